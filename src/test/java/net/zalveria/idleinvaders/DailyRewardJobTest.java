/*
 * Seeds a level-14 play, plays until level 15 and expects a Reward menu offering 250 stars.
 * Collecting pays them. A restart on the same day finds ElveVik.DailyReward already set and opens
 * no menu, so the gift comes once per day.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import AGMenuManager.AGMenus;
import ElveVik.ElveVik;
import Menus.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyRewardJobTest
{
    @Test
    public void reachingLevelFifteenGivesTheDaysGiftOncePerDay()
    {
        // An earlier play reached level 14 with upgraded cannons and saw the cards hint.
        Jobs.seedLevel(14);
        // Speed and power at level 15 let play reach level 15 within the 300 limit of playUntil
        // below.
        AGInformationManager.saveInt("AttributeLevelFasterLaunchworld_00", 15);
        AGInformationManager.saveInt("AttributeLevelCannonPowerworld_00", 15);
        AGInformationManager.saveBoolean("MostradoSubmenuCards_2", true);
        Player player = Player.start();
        player.play(1);
        // The flag is false before the gift, and no menu is open.
        assertFalse(ElveVik.DailyReward);
        assertEquals(-1, player.menu());

        assertTrue(player.playUntil(300, () -> MainMenu.ref.nivelActual.get() >= 15));
        player.play(0.2);
        assertEquals(AGMenus.Constants.Reward.value, player.menu());
        assertTrue(Jobs.texts(Jobs.topMenu()).contains("250 stars"));
        long stars = AG.EM().MMC().primary.value.get();
        player.tap(Jobs.withText(Jobs.topMenu(), "Collect"));
        player.play(3);
        // The check uses at least rather than equality because income during the 3 played after
        // Collect can add more stars.
        assertTrue(AG.EM().MMC().primary.value.get() >= stars + 250);

        // Back on the same day: no second gift.
        player.controller.pause().stop().destroy();
        player = Player.start();
        player.play(1);
        // The same-day start loads the flag as set, so no Reward menu opens.
        assertTrue(ElveVik.DailyReward);
        assertEquals(-1, player.menu());
    }
}
