/*
 * Tests BoosterType timed grants: their cap, their saved time, and how timers run down in and out
 * of the game. It also checks effects seen through the cannon's ballPowerGeneral, the gem currency
 * and star currencyEarned. Each effect is measured against a baseline taken after a short play, so
 * its factor reads as a ratio of the base.
 */
package NorleTix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import BraraTec.AGCurrency;
import GameElements.Cannon;
import Menus.MainMenu;

import net.zalveria.idleinvaders.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoosterTypeTest
{
    @Test
    public void grantsAddTimeUpToSixGrantsAndAwayOnlyDoubleIncomeCountsDown()
    {
        Player.start();
        BoosterType power = BoosterType.get(BoosterType.Constants.DoublePower);
        BoosterType income = BoosterType.get(BoosterType.Constants.DoubleIncome);
        for (int i = 0; i < 7; i++)
        {
            // Each grant adds 300 s. The seventh grant is dropped because the total stops at six
            // grants, 1800 s.
            power.addTimeToTemporalBooster();
        }
        assertEquals(6 * 300f, power.acumulatedTime.get(), 0f);
        // The capped time is also saved under the booster's own key.
        assertEquals(6 * 300f, AGInformationManager.getFloat(power.saveKeyTemporal(), 0f), 0f);
        income.addTimeToTemporalBooster();
        // One double income grant is 14400 s, four hours.
        assertEquals(14400f, income.acumulatedTime.get(), 0f);

        // Away from the game only double income runs down; in the game every timer does
        BoosterType.updateTemporalBoosters(3600f, false);
        // With false (away), double power keeps its 1800 s while double income loses 3600 s,
        // leaving 10800 s.
        assertEquals(1800f, power.acumulatedTime.get(), 0f);
        assertEquals(10800f, income.acumulatedTime.get(), 0f);
        BoosterType.updateTemporalBoosters(1000f, true);
        // With true every timer runs, so 1800 s minus 1000 s leaves 800 s.
        assertEquals(800f, power.acumulatedTime.get(), 0f);
    }

    @Test
    public void stormSpeedAndGemsDoTheirWorkWhenGranted()
    {
        Player player = Player.start();
        Cannon cannon = MainMenu.ref.cannon;
        // A short play lets the cannon compute its base ballPowerGeneral before any effect.
        player.play(0.2);
        double ball = cannon.ballPowerGeneral.get();

        BoosterType.get(BoosterType.Constants.DoubleSpeed).addTimeToTemporalBooster();
        player.play(0.1);
        // Double speed doubles the ball power once a tick of play applies it.
        assertEquals(ball * 2, cannon.ballPowerGeneral.get(), ball * 1e-6);
        // Cleared so the storm check starts from the base power alone.
        BoosterType.get(BoosterType.Constants.DoubleSpeed).acumulatedTime.set(0f);

        // The storm: 90 seconds of a cannon one type above the best owned with power balls,
        // shooting 2.5 times faster (its power counts 3.5 times, the power balls 2, two barrels 2)
        BoosterType.get(BoosterType.Constants.EnableStorm).addTimeToTemporalBooster();
        assertEquals(90f, BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get(), 0f);
        assertEquals(1, cannon.cannonType);
        assertTrue(cannon.powerBallsEnabled());
        player.play(0.1);
        // 3.5 x 2 x 2 is 14 times the base power.
        assertEquals(ball * 3.5 * 2 * 2, cannon.ballPowerGeneral.get(), ball * 1e-6);

        // Gems by video keeps no time: it gives 4 gems
        AGCurrency gems = AG.EM().MMC().secondary;
        long held = gems.value.get();
        BoosterType.get(BoosterType.Constants.GemsByVideo).addTimeToTemporalBooster();
        assertEquals(0f, BoosterType.get(BoosterType.Constants.GemsByVideo).acumulatedTime.get(), 0f);
        // The gems arrive during play, so the test waits up to 10 s for exactly four more.
        assertTrue(player.playUntil(10, () -> gems.value.get() == held + 4));
    }

    @Test
    public void starBlocksPayTheStarMultiplierTimesTheDoubleIncome()
    {
        Player.start();
        AGCurrency stars = AG.EM().MMC().currency(Worlds.selected.currencyType);
        BoosterType star = BoosterType.get(BoosterType.Constants.Star);
        BoosterType.extraStarsDeciamls = 0f;
        long earned = stars.currencyEarned.get();
        star.applyEffect(100, 100, 1);
        // One star block's award with no multiplier; the later sums are counted in this unit.
        long unit = stars.currencyEarned.get() - earned;
        assertTrue(unit > 0);

        BoosterType.get(BoosterType.Constants.StarMultiplier).levelUpgrade.set(3);
        earned = stars.currencyEarned.get();
        star.applyEffect(100, 100, 1);
        // Multiplier level 3 makes one block worth 3 units.
        assertEquals(3 * unit, stars.currencyEarned.get() - earned);

        BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime.set(60f);
        earned = stars.currencyEarned.get();
        star.applyEffect(100, 100, 1);
        BoosterType.get(BoosterType.Constants.BigStar).applyEffect(100, 100, 1);
        // Double income turns 3 units into 6 per star block. The big star adds 18 units, three
        // times a star block.
        assertEquals(6 * unit + 18 * unit, stars.currencyEarned.get() - earned);
    }

    @Test
    public void theHighestMultiCannonOwnedBecomesTheCannonAndQuintupleHitsFiveHundredTimesHarder()
    {
        Player player = Player.start();
        Cannon cannon = MainMenu.ref.cannon;
        player.play(0.2);
        double ball = cannon.ballPowerGeneral.get();

        BoosterType.get(BoosterType.Constants.TripleCannon).upgradeAttribute(1, true, false);
        BoosterType.get(BoosterType.Constants.DoubleCannon).upgradeAttribute(1, true, false);
        // Granting the double cannon after the triple still leaves type 2: the highest one owned
        // decides, not the last one granted.
        assertEquals(2, cannon.cannonType);
        BoosterType.get(BoosterType.Constants.CuadrupleCannon).upgradeAttribute(1, true, false);
        player.play(0.1);
        // The quadruple gives ball x 4 x 4, sixteen times the base power.
        assertEquals(ball * 4 * 4, cannon.ballPowerGeneral.get(), ball * 1e-6);
        BoosterType.get(BoosterType.Constants.QuintupleCannon).upgradeAttribute(1, true, false);
        assertEquals(4, cannon.cannonType);
        player.play(0.1);
        // The quintuple gives 500 x 5, 2500 times the base power.
        assertEquals(ball * 500 * 5, cannon.ballPowerGeneral.get(), ball * 1e-6);
        int shots = MainMenu.ref.bubblesArray.size();
        cannon.shoot(1f);
        // One shot from the quintuple cannon adds five bubbles.
        assertEquals(shots + 5, MainMenu.ref.bubblesArray.size());
    }
}
