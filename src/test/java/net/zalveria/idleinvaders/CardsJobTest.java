package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import GameElements.UpgradeEnumButton;
import Menus.MainMenu;
import NorleTix.Cards;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardsJobTest
{
    @Test
    public void theCardsTabOpensAtLevelTenTheFirstCardIsFreeAndPaidCardsSlotsAndActiveCardsWork()
    {
        // A player at level 9 past the first tutorial step: the cards tab does not open yet.
        Jobs.playedTo(9).commit();
        Player player = Player.start();
        player.tap(MainMenu.ref.buttonCards);
        assertTrue(MainMenu.ref.barraMejorasCards.getIsHidden());
        player.controller.pause().stop().destroy();

        // At level 10 it opens: the cards bar, the panel of slots and the cards tutorial.
        Jobs.seed().putLong("world_00_ActualLevelPlaying", 10).commit();
        player = Player.start();
        double power = MainMenu.ref.cannon.ballPowerGeneral.get();
        player.play(1);
        player.tap(MainMenu.ref.buttonCards);
        assertFalse(MainMenu.ref.barraMejorasCards.getIsHidden());
        assertFalse(MainMenu.ref.cardsMenu.getIsHidden());
        Jobs.tapThroughMenus(player);

        // The first card is free: the power card, shown in its info menu.
        Cards powerCard = Cards.get(Cards.Constants.PowerQuality);
        player.tap(MainMenu.ref.buyCardButton);
        assertEquals(1, powerCard.levelUpgrade.get().intValue());
        assertEquals(0L, AG.EM().MMC().secondary.value.get().longValue());
        assertEquals("BoosterInfoCards", Player.menuName(player.menu()));
        Jobs.tapThroughMenus(player);

        // Scrolled into view, a tap puts it in a slot; back in the game the cannon hits 5% harder.
        UpgradeEnumButton cardButton = (UpgradeEnumButton) powerCard.refButton;
        float barX = MainMenu.ref.barraMejorasCards.shape.center.x;
        float barY = MainMenu.ref.barraMejorasCards.shape.center.y;
        player.drag(barX + 200, barY, barX + 200 - (cardButton.shape.center.x - barX), barY);
        player.tap(cardButton);
        assertTrue(powerCard.active);
        assertNotNull(MainMenu.ref.activeCardReference(powerCard.value));
        player.tap(MainMenu.ref.buttonCannons);
        player.play(1);
        assertEquals(power * 1.05, MainMenu.ref.cannon.ballPowerGeneral.get(), 1e-4);

        // Gems bought in the store pay the next card (20), a rare card (60) and a new slot (50).
        AG.EM().MMC().secondary.addCurrency(140, true, false, true, "store", "gems");
        player.tap(MainMenu.ref.buttonCards);
        player.play(1);
        player.tap(MainMenu.ref.buyCardButton);
        assertEquals(120L, AG.EM().MMC().secondary.value.get().longValue());
        assertEquals("BoosterInfoCards", Player.menuName(player.menu()));
        Jobs.tapThroughMenus(player);
        player.tap(MainMenu.ref.buyRareCardButton);
        assertEquals(60L, AG.EM().MMC().secondary.value.get().longValue());
        Jobs.tapThroughMenus(player);
        UpgradeEnumButton slot = (UpgradeEnumButton) MainMenu.ref.activeCards.elements.get(2);
        assertTrue(slot.purchaseHueco);
        player.tap(slot);
        assertEquals(10L, AG.EM().MMC().secondary.value.get().longValue());
        assertEquals(3, AGInformationManager.getInt("totalActiveCards", 0));
        assertTrue(slot.activableCard);

        // Short of gems, the rare card opens the gems shop instead.
        player.tap(MainMenu.ref.buyRareCardButton);
        assertEquals(10L, AG.EM().MMC().secondary.value.get().longValue());
        assertEquals("NeedCurrency", Player.menuName(player.menu()));
    }
}
