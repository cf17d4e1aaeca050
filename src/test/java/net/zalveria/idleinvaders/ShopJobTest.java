/*
 * Follows three ways into a purchase, where billing answers without paying until Jobs.pay is
 * called. The gems frame opens the currency store with six gem packs, and tapping one adds
 * nothing. The shop tab must list a button for each Stars pack, and buying Stars2 raises its level
 * only once pay is called with StarX2's store id. A triple reward with no gems opens NeedCurrency
 * with Gems1 selected, and tapping its price returns to LevelUp with gems still at zero.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import AGElement.AGElement;
import AGEngineManager.AG;
import AGMenuManager.AGMenus;
import EltaTia.ObjectStore;
import GameElements.UpgradeEnumButton;
import Menus.MainMenu;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.Stars;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopJobTest
{
    @Test
    public void theGemsFrameTheShopTabAndAShortageLeadToBillingWhichAnswersUnpaid()
    {
        // A long play has filled the user-level bar, so the level-up button shows.
        Jobs.seed().putInt("world_00_currentBlocksLevelUserTop", 100000).commit();
        Player player = Player.start();

        // marcoHardCurrency is the element tapped to open the currency store.
        player.tap(MainMenu.ref.marcoHardCurrency);
        assertEquals(AGMenus.Constants.CurrencyStore.value, player.menu());
        for (String amount : new String[]{"x100", "x225", "x500", "x800", "x1400", "x3000"})
        {
            assertNotNull(amount, Jobs.withText(Jobs.topMenu(), amount));
        }
        player.tap(Jobs.withText(Jobs.topMenu(), "x100"));
        // A tap on a pack only asks billing: neither the gems nor the pack's purchase counter
        // move.
        assertEquals(0L, AG.EM().MMC().secondary.value.get().longValue());
        assertEquals(0, ObjectStore.get(ObjectStore.Constants.Gems1).purchasedCounter);
        player.back();

        player.tap(MainMenu.ref.buttonShop);
        // Pack numbers run from Stars2 up to Stars.limit exclusive, and each must have an
        // UpgradeEnumButton in barraMejorasShop.
        for (int i = Stars.Constants.Stars2.value; i < Stars.limit; i++)
        {
            Stars pack = Stars.getByNum(i);
            assertNotNull(pack.key.get(), Jobs.find(MainMenu.ref.barraMejorasShop, e -> e instanceof UpgradeEnumButton && ((UpgradeEnumButton) e).propiedad == pack));
        }
        player.tap(Stars.get(Stars.Constants.Stars2).refButton);
        assertEquals(GMMenu.Constants.BoosterInfo.value, player.menu());
        player.tap(Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.UpgradeAttribute)));
        // The level stays 0 because the buy only starts billing.
        assertEquals(0, Stars.get(Stars.Constants.Stars2).getLevelUpgrade());

        // The player pays what billing was asked for: the pack's star multiplier is bought.
        Jobs.pay(ObjectStore.get(ObjectStore.Constants.StarX2).stringIDStore);
        // The level becomes 1 only when the payment for StarX2's store id arrives.
        assertEquals(1, Stars.get(Stars.Constants.Stars2).getLevelUpgrade());
        Jobs.closeMenus(player);

        // 10 gems for a triple reward, with none: NeedCurrency offers the smallest pack that covers it.
        player.tap(MainMenu.ref.levelUpButton);
        AGElement triple = Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.GetRewardWithGems));
        player.tap(triple);
        assertEquals(AGMenus.Constants.NeedCurrency.value, player.menu());
        assertEquals(ObjectStore.get(ObjectStore.Constants.Gems1), AG.EM().MM().selectedProduct);
        // Tapping the price starts billing, which does not pay, so the LevelUp menu comes back and
        // gems stay at zero.
        player.tap(Jobs.withText(Jobs.topMenu(), "$3.50"));
        assertEquals(GMMenu.Constants.LevelUp.value, player.menu());
        assertEquals(0L, AG.EM().MMC().secondary.value.get().longValue());
    }
}
