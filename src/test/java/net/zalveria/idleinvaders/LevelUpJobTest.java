/*
 * Checks the user level bar and its level-up menu: when the bar fills, the level button shows, and
 * its menu pays stars, raises the level and sets a new target. userLevel saves the bar for
 * world_00 after storage() has opened the game's storage and before Player.start(), so the game
 * starts with those values. The tests check two rules by number. The reward is (level + 1)^2 x
 * 0.75 x 3, paid once on closing the menu or three times for gems. The bar's target is 30 + 5 x
 * level blocks, capped at 300. earnedWhileHeld keeps stars from broken blocks out of the measured
 * reward.
 */
package net.zalveria.idleinvaders;

import static net.zalveria.idleinvaders.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import Menus.MainMenu;
import NorleTix.GMMenu;
import NorleTix.GMObjective;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelUpJobTest
{
    /** The user level and its bar as a long play left them. */
    static void userLevel(int level, int blocks, int target)
    {
        AGInformationManager.saveInt("world_00_levelUserTop", level);
        AGInformationManager.saveInt("world_00_currentBlocksLevelUserTop", blocks);
        AGInformationManager.saveInt("world_00_blocksTillNextLevelUserTop", target);
    }

    @Test
    public void aFullBarShowsTheLevelButtonWhoseMenuPaysTheRewardAndRaisesTheSavedLevel()
    {
        storage();
        // With 34 of 35 blocks the button starts hidden, and one more broken block shows it within
        // the 60 seconds.
        userLevel(1, 34, 35);
        Player player = Player.start();
        assertTrue(MainMenu.ref.levelUpButton.getIsHidden());

        assertTrue(player.playUntil(60, () -> !MainMenu.ref.levelUpButton.getIsHidden()));
        player.tap(MainMenu.ref.levelUpButton);
        player.play(0.2);
        assertEquals(GMMenu.Constants.LevelUp.value, player.menu());
        long earned = stars().currencyEarned.get();
        player.tap(closeButton());

        // At level 1: (1 + 1)^2 = 4, then 4 x 0.75 = 3, then 3 x 3 = 9 stars.
        assertEquals(9, earnedWhileHeld(player, earned)); // (1 + 1)^2 x 0.75 x 3
        assertEquals(2, MainMenu.ref.levelUserTop);
        assertEquals(2, AGInformationManager.getInt("world_00_levelUserTop", 0));
        // The target rises from 35 to 40, which is 30 + 5 x 2 for the new level 2.
        assertEquals(40, AGInformationManager.getInt("world_00_blocksTillNextLevelUserTop", 0));
        assertTrue(MainMenu.ref.levelUpButton.getIsHidden());
    }

    @Test
    public void theRewardGrowsWithTheLevelAndTheGemsPayTriple()
    {
        storage();
        userLevel(16, 110, 110);
        Player player = Player.start();
        // 17^2 x 0.75 x 3 = 650.25, which the price gives as 650.
        assertEquals(650, MainMenu.ref.currentPriceForLevelUserTop()); // 17^2 x 0.75 x 3

        // 10 gems (standing for gems bought): three times the reward, one level up.
        player.tap(MainMenu.ref.levelUpButton);
        player.play(0.2);
        // Exactly 10 gems are added, so the check below that 0 remain shows the gem button costs
        // 10.
        AG.EM().MMC().secondary.addCurrency(10, true, false, false, null, null);
        long earned = stars().currencyEarned.get();
        player.tap(withObjective(topMenu(), GMObjective.get(GMObjective.Constants.GetRewardWithGems)));
        assertEquals(3 * 650, earnedWhileHeld(player, earned));
        assertEquals(0, AG.EM().MMC().secondary.value.get().longValue());
        assertEquals(17, AGInformationManager.getInt("world_00_levelUserTop", 0));
        // At level 17 the target is 30 + 5 x 17 = 115 blocks.
        assertEquals(115, MainMenu.ref.blocksTillNextLevelUserTop);
        assertEquals(-1, player.menu());

        // From level 16 closing also asks for an interstitial first; it still pays and levels up.
        MainMenu.ref.setPercentageLevelUserTopCompleted(115); // 115 blocks broken
        // Filling the bar to its new 115-block target shows the button again for the next level
        // up.
        player.tap(MainMenu.ref.levelUpButton);
        player.play(0.2);
        earned = stars().currencyEarned.get();
        player.tap(closeButton());
        // At level 17: 18^2 = 324, then 324 x 0.75 = 243, then 243 x 3 = 729.
        assertEquals(729, earnedWhileHeld(player, earned)); // 18^2 x 0.75 x 3
        assertEquals(18, MainMenu.ref.levelUserTop);

        // The bar's target grows by 5 blocks a level up to 300.
        MainMenu.ref.levelUserTop = 54;
        // At level 54 the target is 30 + 5 x 54 = 300, exactly the cap. At level 60 the formula
        // gives 330, and the cap keeps it at 300.
        assertEquals(300, MainMenu.ref.blocksForLevelUserTop());
        MainMenu.ref.levelUserTop = 60;
        assertEquals(300, MainMenu.ref.blocksForLevelUserTop());
    }

    @Test
    public void onACoinWorldTheRewardButtonsNameItsCoins()
    {
        // Mars, unlocked and selected, pays coins; its user level bar is full.
        Jobs.seed().putInt("selectedWorldMemoryKey", 1).putBoolean("world_01locked_stat", false)
                .putInt("world_01_levelUserTop", 1).putInt("world_01_currentBlocksLevelUserTop", 35)
                .putInt("world_01_blocksTillNextLevelUserTop", 35).commit();
        Player player = Player.start();
        player.tap(MainMenu.ref.levelUpButton);
        player.play(0.2);
        assertEquals(GMMenu.Constants.LevelUp.value, player.menu());
        String texts = texts(topMenu());
        // texts() ends every string with " | ", so this matches the two labels exactly and not as
        // parts of longer text.
        assertTrue(texts, texts.contains("x3 Coins | ") && texts.contains("x2 Coins | "));
    }
}
