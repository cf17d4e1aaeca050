/*
 * Drives a seeded game to check that a video asked for from the GemsByVideo side button or from
 * the level-up menu ends in the no-video menu and pays no currency. It then adds an ad network
 * that always has an interstitial and counts how many level-ups show one. levelUpAndClose fills
 * the user-level bar, taps level-up, then closes the LevelUp menu and whatever opens after it.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;

import AGEngineManager.AG;
import AGEnumerations.AGObjective;
import AGGameStatistics.AGGameStatistics;
import AGMenuManager.AGMenus;
import Menus.MainMenu;
import NorleTix.BoosterType;
import NorleTix.GMMenu;
import QuavaNo.QuavaNo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideosJobTest
{
    static void levelUpAndClose(Player player)
    {
        // A value this large fills the bar whatever the current level needs, so the level-up
        // button can be tapped.
        MainMenu.ref.setPercentageLevelUserTopCompleted(100000);
        player.tap(MainMenu.ref.levelUpButton);
        assertEquals(GMMenu.Constants.LevelUp.value, player.menu());
        player.tap(Jobs.closeButton());
        Jobs.closeMenus(player);
    }

    @Test
    public void videosAreNotAvailableAsConfiguredAndTheLevelUpInterstitialKeepsItsCooldown()
    {
        // A long play has reached user level 15 and filled its bar.
        Jobs.seed().putInt("world_00_levelUserTop", 15).putInt("world_00_currentBlocksLevelUserTop", 100000).commit();
        Player player = Player.start();
        AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).addValue(6L);
        player.play(1);

        player.tap(BoosterType.get(BoosterType.Constants.GemsByVideo).refButtonLateral);
        player.tap(Jobs.withObjective(Jobs.topMenu(), AGObjective.get(AGObjective.Constants.ShowRewardedVideo)));
        assertEquals(AGMenus.Constants.RewardedVideoAdNoAvailable.value, player.menu());
        Jobs.closeMenus(player);
        player.tap(MainMenu.ref.levelUpButton);
        // Stars are read before the video attempt so the check after backing out proves a failed
        // video paid nothing.
        long stars = AG.EM().MMC().primary.value.get();
        player.tap(Jobs.withObjective(Jobs.topMenu(), AGObjective.get(AGObjective.Constants.ShowRewardedVideo)));
        assertEquals(AGMenus.Constants.RewardedVideoAdNoAvailable.value, player.menu());
        player.back();
        // Gems must stay at zero and stars unchanged once the failed video's menu is left.
        assertEquals(0L, AG.EM().MMC().secondary.value.get().longValue());
        assertEquals(stars, AG.EM().MMC().primary.value.get().longValue());

        // From here an ad network has an interstitial ready whenever the ads manager asks.
        Jobs.FilledAdNetwork network = new Jobs.FilledAdNetwork();
        // The network is registered only now, so the level-ups before this point could show no
        // interstitial.
        QuavaNo.shared().companies.add(network);
        player.play(50);
        player.tap(Jobs.closeButton());
        Jobs.closeMenus(player);
        assertEquals(16, MainMenu.ref.levelUserTop);
        assertEquals(0, network.interstitialsShown);
        // The first level-up after the level reaches 16 shows one interstitial.
        levelUpAndClose(player);
        assertEquals(1, network.interstitialsShown);
        // Then 200 s between two.
        levelUpAndClose(player);
        // The second level-up, right after, shows none, while the level still rises to 18.
        assertEquals(1, network.interstitialsShown);
        assertEquals(18, MainMenu.ref.levelUserTop);
    }
}
