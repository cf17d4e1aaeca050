/*
 * Robolectric tests of starting the app after time away. Each test first sets saved timestamps
 * back by a chosen number of seconds and only then calls Player.start, because the values are
 * seeded before the app starts. The tests then check three things: the stars the factory has made,
 * the time left on the timed boosters, and the come-back Reward menu. awayFor moves the pause
 * time, the world's last open time and the factory time back together, so the factory, the
 * boosters and the reward all see the same absence.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import AGMenuManager.AGMenus;
import GameManager.GM;
import NorleTix.BoosterType;
import NorleTix.GMMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineJobTest
{
    /**
     * One day in seconds, 86400, so 8 * day is 691200 seconds.
     */
    static final double day = 24 * 3600;

    /** The app went to the background this long ago, and its world was last open then. */
    static void awayFor(double seconds)
    {
        // Called before the saves, as every seeding test here does.
        Jobs.storage();
        AGInformationManager.saveDouble("engine_paused_at", Jobs.now() - seconds);
        AGInformationManager.saveDouble("world_00_last_open_time", Jobs.now() - seconds);
        AGInformationManager.saveDouble("world_00_stars_factory", Jobs.now() - seconds);
    }

    static float timeLeft(BoosterType.Constants booster)
    {
        return BoosterType.get(booster).acumulatedTime.get();
    }

    @Test
    public void afterEightDaysAwayTheFactoryIsFullDoubleIncomeIsOverAndTheComeBackRewardIsPaid()
    {
        // Eight days is past both the seven-day reward threshold tested below and the factory's
        // 24-hour cap.
        awayFor(8 * day);
        // Two hours of double income were left when the player went away.
        AGInformationManager.saveFloat("world_00DoubleIncomeTimeOfTemporal", 7200);

        Player player = Player.start();
        // Half a second of game time lets the menus opened at startup appear.
        player.play(0.5);
        long max = BoosterType.maxStars();
        // The gift is three times the current-prestige maximum; if that maximum were 100, the text
        // would read "Here is your gift: 300 stars".
        long reward = 3 * BoosterType.maxStarsCurrentPrestige();
        // The factory collect menu is on top first, and the Reward menu only shows once it is
        // closed.
        assertEquals(GMMenu.Constants.StarsFactoryCollect.value, player.menu());
        assertEquals(max, BoosterType.producedStars());
        // The 7200 seconds left are used up by 691200 seconds away, so no tolerance is needed.
        assertEquals(0, timeLeft(BoosterType.Constants.DoubleIncome), 0);

        player.back();
        assertEquals(AGMenus.Constants.Reward.value, player.menu());
        assertTrue(Jobs.texts(Jobs.topMenu()).contains("Here is your gift: " + reward + " stars"));
        player.back();
        assertEquals(-1, player.menu());

        player.play(5);
        long stars = AG.EM().MMC().primary.value.get();
        // The lower bound needs both payouts landed; the upper bound fails if the factory's stars
        // were credited twice.
        assertTrue(stars >= max + reward && stars < 2 * max + reward);
    }

    @Test
    public void theFactoryCountsTheHoursAwayUpToItsCapAndOnlyDoubleIncomeRunsDownAway()
    {
        awayFor(3600);
        AGInformationManager.saveFloat("world_00DoubleIncomeTimeOfTemporal", 7200);
        AGInformationManager.saveFloat("world_00DoublePowerTimeOfTemporal", 300);
        Player player = Player.start();
        assertEquals(BoosterType.starsPerHour(), BoosterType.producedStars());
        // 7200 left minus 3600 away gives 3600, within one second.
        assertEquals(3600, timeLeft(BoosterType.Constants.DoubleIncome), 1);
        // Double power keeps its 300 seconds, because only double income counts down while away.
        assertEquals(300, timeLeft(BoosterType.Constants.DoublePower), 1);

        // producedStars reads the saved factory time each call, so rewriting it changes the result
        // at once: 5 hours gives 5 times the hourly rate.
        AGInformationManager.saveDouble("world_00_stars_factory", Jobs.now() - 5 * 3600);
        assertEquals(5 * BoosterType.starsPerHour(), BoosterType.producedStars());
        AGInformationManager.saveDouble("world_00_stars_factory", Jobs.now() - 30 * 3600);
        // 30 hours away is capped at 24 hours of production.
        assertEquals(24 * BoosterType.starsPerHour(), BoosterType.producedStars());

        player.controller.pause().stop().destroy();
        // The 3600 seconds still left are less than the 10800 seconds of this second absence, so
        // double income runs out.
        awayFor(3 * 3600);
        Player.start();
        assertEquals(0, timeLeft(BoosterType.Constants.DoubleIncome), 0);
        assertEquals(300, timeLeft(BoosterType.Constants.DoublePower), 1);
    }

    @Test
    public void theComeBackRewardNeedsSevenDaysAway()
    {
        Player player = Player.start();
        // 6.9 days and 7 days plus a minute sit just either side of the threshold, and paid holds
        // the matching outcome.
        double[] away = {6.9 * day, 7 * day + 60};
        boolean[] paid = {false, true};
        for (int i = 0; i < away.length; i++)
        {
            // The pause time is overwritten between pause and resume, so the resume measures the
            // chosen absence.
            player.controller.pause();
            AGInformationManager.saveDouble("engine_paused_at", Jobs.now() - away[i]);
            player.controller.resume();
            player.play(0.2);
            assertEquals(paid[i], AG.EM().MM().menuShowingOrToCreate(AGMenus.Constants.Reward.value));
            // Removed so the next round's check cannot be met by the previous round's menu.
            AG.EM().MM().removeMenu(AGMenus.Constants.Reward.value);
        }

        // With the 14-day reward on (this game leaves it off and empty) it replaces the 7-day one.
        GM.G().retention_14days_reward_enabled = true;
        player.controller.pause();
        AGInformationManager.saveDouble("engine_paused_at", Jobs.now() - 15 * day);
        player.controller.resume();
        player.play(0.2);
        // Fifteen days away with the 14-day reward on gives no Reward menu.
        assertFalse(AG.EM().MM().menuShowingOrToCreate(AGMenus.Constants.Reward.value));
        // Set back to false once the check is done.
        GM.G().retention_14days_reward_enabled = false;
    }
}
