/*
 * Adds played time to the statistics so that offers unlock, then buys through both offer entries.
 * Tapping buy only closes the menu. Gems and cards arrive only when Jobs.pay hands billing an OK
 * answer for the product: 800 gems and five quality-4 cards for the epic pack. One more minute of
 * play and a pause and resume bring up an offer not yet bought. Its purchase date is saved, and
 * buying it without pay credits nothing.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGEngineManager.AG;
import AGEnumerations.AGObjective;
import AGGameStatistics.AGGameStatistics;
import AGInformationManager.AGInformationManager;
import Menus.MainMenu;
import NorleTix.Cards;
import NorleTix.GMMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OffersJobTest
{
    @Test
    public void theEpicOfferButtonAndThePromotionPopUpOpenOffersThatBuyThroughBilling()
    {
        Player player = Player.start();
        // Seven minutes played.
        AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).addValue(7L);
        // The button must be unhidden and at a positive x before a tap on its centre can reach it.
        assertTrue(player.playUntil(5, () -> !MainMenu.ref.oferta_epic.isHidden && MainMenu.ref.oferta_epic.shape.center.x > 0));

        player.tap(MainMenu.ref.oferta_epic);
        assertEquals(GMMenu.Constants.EpicOffer.value, player.menu());
        player.tap(Jobs.withObjective(Jobs.topMenu(), AGObjective.get(AGObjective.Constants.Comprar)));
        assertEquals(-1, player.menu());
        // The buy tap alone credits nothing; billing's answer is still pending.
        assertEquals(0L, AG.EM().MMC().secondary.value.get().longValue());

        // The player pays for the pack: its gems, its five cards, and the button goes.
        Jobs.pay("gems_pack_4_ii");
        assertEquals(800L, AG.EM().MMC().secondary.value.get().longValue());
        assertEquals(5, Cards.get(Cards.Constants.StarsQuality4).currentCardsCount.get().intValue());
        assertTrue(player.playUntil(2, () -> MainMenu.ref.oferta_epic.isHidden));

        // Eight minutes played: back in the game, one of the offers not bought yet pops up.
        AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).addValue(1L);
        // The pop-up comes on returning to the game, so a pause followed by a resume stands in for
        // leaving and coming back.
        player.controller.pause().resume();
        player.play(0.2);
        int offer = player.menu();
        // menuName puts a readable menu name in the failure message.
        assertTrue(Player.menuName(offer), offer == GMMenu.Constants.BeginnerOffer.value || offer == GMMenu.Constants.LegendaryOffer.value);
        assertTrue(AGInformationManager.getDouble("TimePromotionsInAppPurchases_1", 0) > 0);
        player.tap(Jobs.withObjective(Jobs.topMenu(), AGObjective.get(AGObjective.Constants.Comprar)));
        assertEquals(-1, player.menu());
        // No pay call follows this buy, so the gems stay at the 800 from the epic pack.
        assertEquals(800L, AG.EM().MMC().secondary.value.get().longValue());
    }
}
