/*
 * Checks the stars factory, whose production follows from the time stored under the world_00
 * factory key. awayFor moves that time back by a number of hours. The game then opens the
 * StarsFactoryCollect menu when production is worth collecting. Closing it or paying gems credits
 * the stars, measured through earnedWhileHeld against the earned count read before the tap, and
 * resets production to zero. At level 1 the rate is 19 stars an hour, so 2 hours make 38.
 */
package net.zalveria.idleinvaders;

import static net.zalveria.idleinvaders.Jobs.*;
import static org.junit.Assert.assertEquals;

import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import AGTimeManager.AGTimeManager;
import Menus.MainMenu;
import NorleTix.BoosterType;
import NorleTix.GMMenu;
import NorleTix.GMObjective;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StarsFactoryJobTest
{
    /**
     * The menu value expected while stars wait to be collected; -1 means no menu is open.
     */
    static final int collect = GMMenu.Constants.StarsFactoryCollect.value;

    /** The factory's clock as a player away for this many hours left it. */
    static void awayFor(double hours)
    {
        // The stored time goes back hours * 3600 seconds, so 2 hours put it 7200 s before now.
        AGInformationManager.saveDouble("world_00_stars_factory", AGTimeManager.currentSecondsTime() - hours * 3600);
    }

    @Test
    public void theCollectMenuOpensAtTheStartAndClosingItPaysTheProductionOnceAndResetsTheFactory()
    {
        storage();
        awayFor(2);
        Player player = Player.start();

        assertEquals(collect, player.menu());
        long produced = BoosterType.producedStars();
        assertEquals(38, produced); // 2 h at 19 stars an hour (level 1)
        long earned = stars().currencyEarned.get();
        player.tap(closeButton());

        assertEquals(produced, earnedWhileHeld(player, earned));
        assertEquals(-1, player.menu());
        // Production at zero after collecting shows the factory clock was reset.
        assertEquals(0, BoosterType.producedStars());
    }

    @Test
    public void onResumeTenGemsPayThreeTimes()
    {
        storage();
        Player player = Player.start();
        assertEquals(-1, player.menu());

        awayFor(2);
        player.controller.pause();
        // The player started with nothing to collect, so pause and resume are what make the game
        // check the factory again.
        player.controller.resume();
        player.play(0.3);
        assertEquals(collect, player.menu());

        // With 10 gems (standing for gems bought): x3.
        AG.EM().MMC().secondary.addCurrency(12, true, false, false, null, null);
        long earned = stars().currencyEarned.get();
        player.tap(withObjective(topMenu(), GMObjective.get(GMObjective.Constants.GetRewardWithGems)));

        // Three times the 38 produced is 114 stars.
        assertEquals(3 * 38, earnedWhileHeld(player, earned));
        // 12 gems went in and 2 are left, so the triple reward cost 10.
        assertEquals(2, AG.EM().MMC().secondary.value.get().longValue());
        assertEquals(-1, player.menu());
        assertEquals(0, BoosterType.producedStars());
    }

    @Test
    public void theRateGrowsWithTheCubeOfTheLevelTheCapIs24HoursAndTheMenuWaitsForOnePercent()
    {
        storage();
        Player player = Player.start();

        // The cap at level 2 is 3600, which is 24 hours at 150 an hour.
        assertEquals(19, BoosterType.starsPerHourByLevel(1));
        assertEquals(150, BoosterType.starsPerHourByLevel(2));
        assertEquals(3600, BoosterType.maxStarsByLevel(2));
        // 30 hours is past the 24-hour cap, so production equals maxStars.
        awayFor(30);
        assertEquals(BoosterType.maxStars(), BoosterType.producedStars());

        awayFor(0.2); // 4 stars: under 1% of the 456 cap
        // 1% of the 456 cap is 4.56; the 4 stars made in 0.2 h stay below it, so no menu opens.
        MainMenu.ref.checkStarsFactoryToOpen();
        player.play(0.2);
        assertEquals(-1, player.menu());
        awayFor(0.25); // 5 stars
        // 0.25 h at 19 an hour gives 5 stars, above 4.56, so the collect menu opens.
        MainMenu.ref.checkStarsFactoryToOpen();
        player.play(0.2);
        assertEquals(collect, player.menu());
    }

    @Test
    public void doubleIncomeTimeAddsItsBonusToEveryWayOfCollecting()
    {
        // Double income running (4 h held, 2 h away): the bonus is the production again.
        storage();
        awayFor(2);
        // The last open time is 2 h back and 4 h of DoubleIncome were held, so it covered the
        // whole absence and doubles the 38 to 76.
        AGInformationManager.saveDouble("world_00_last_open_time", AGTimeManager.currentSecondsTime() - 7200);
        AGInformationManager.saveFloat("world_00DoubleIncomeTimeOfTemporal", 4 * 3600);
        Player player = Player.start();
        long earned = stars().currencyEarned.get();
        player.tap(closeButton());
        assertEquals(2 * 38, earnedWhileHeld(player, earned));

        // Double income ran out while away (1 h held, 2 h away): the bonus is that hour's production.
        awayFor(2);
        AGInformationManager.saveDouble("world_00_last_open_time", AGTimeManager.currentSecondsTime() - 7200);
        AGInformationManager.saveFloat("world_00DoubleIncomeTimeOfTemporal", 3600);
        player = Player.start();
        // Only 1 h of DoubleIncome was held against 2 h away, so the start finds it used up.
        assertEquals(0, BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime.get(), 0);
        player.play(8);
        // 38 + 19 = 57: the two hours' production plus the one doubled hour's bonus.
        assertEquals(38 + 19, BoosterType.producedStarsByFactory.get(), 0);
        earned = stars().currencyEarned.get();
        player.tap(closeButton());
        assertEquals(38 + 19, earnedWhileHeld(player, earned));
    }
}
