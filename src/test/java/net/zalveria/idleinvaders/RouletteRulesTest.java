/*
 * Checks roulette rules without playing the wheel. spin uses reflection to swap AGMath's static
 * random generator for one that always returns the given draw. It applies the SpinRoulette act to
 * a bare element, restores the generator and returns the first AGActMenuManagerBasic queued on
 * that element. assertPrize checks that menu is CleanPrize with the expected amount and that the
 * selected currency matches. nextSpinIs moves RuletaGiros so the next spin has a given number. The
 * second test writes spin and refill-time values to show the Ruleta menu locked before four hours
 * have passed and refilled to five after.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGElement.AGComposedElement;
import AGElement.AGElement;
import AGEngineManager.AG;
import AGEnumerations.AGObjectStoreType;
import AGGameStatistics.AGGameStatistics;
import AGInformationManager.AGInformationManager;
import AGMath.AGMath;
import AGMathemathics.AG2DPoint;
import AGModifiers.AGActBasic;
import AGModifiers.AGActMenuManagerBasic;
import AGTimeManager.AGTimeManager;
import AGConstants.AGConstants;
import Menus.MainMenu;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.Worlds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class RouletteRulesTest
{
    /** Spins a wheel with the random draw fixed; returns the prize menu the spin queues. */
    static AGActMenuManagerBasic spin(int draw) throws Exception
    {
        // The field is private and static, so setAccessible is needed and get and set take null as
        // the instance.
        Field generator = AGMath.class.getDeclaredField("generator");
        generator.setAccessible(true);
        Object random = generator.get(null);
        // The replacement ignores its bound, so a draw only means something if it lies inside the
        // bound the spin passes.
        generator.set(null, new Random()
        {
            @Override
            public int nextInt(int bound)
            {
                return draw;
            }
        });
        AGElement wheel = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1.0f);
        new AGActBasic(GMObjective.get(GMObjective.Constants.SpinRoulette)).applyModifier(wheel);
        generator.set(null, random);
        // Returns the first menu act queued on the element, or null if the spin queued none.
        for (int i = 0; i < wheel.objectives.size(); i++)
        {
            if (wheel.objectives.get(i) instanceof AGActMenuManagerBasic)
            {
                return (AGActMenuManagerBasic) wheel.objectives.get(i);
            }
        }
        return null;
    }

    static void assertPrize(int draw, long amount, AGObjectStoreType currency) throws Exception
    {
        AGActMenuManagerBasic prize = spin(draw);
        assertEquals(GMMenu.Constants.CleanPrize.value, prize.menu.value);
        assertEquals("draw " + draw, amount, prize.menu.useValue);
        assertEquals("draw " + draw, currency, AG.EM().MMC().selected.currencyType);
    }

    /** The next spin is the n-th one ever. */
    static void nextSpinIs(long n)
    {
        // RuletaGiros counts spins done, so the next spin is count + 1; adding n - 1 - current
        // sets it to n - 1, so a count of 0 and n of 27 adds 26.
        AGGameStatistics.get(AGGameStatistics.Constants.RuletaGiros).addValue(n - 1 - AGGameStatistics.get(AGGameStatistics.Constants.RuletaGiros).actualValue.get());
    }

    @Test
    public void aSpinPaysTheSlotItsDrawFallsInExceptOnTheSeventhAndTwentySeventhSpin() throws Exception
    {
        Jobs.seedLevel(5);
        Player.start();
        // The first spin, always 5 gems, is RouletteJobTest's.
        nextSpinIs(2);
        // Star prizes are checked as multiples of this price, read after start so it reflects the
        // seeded level 5.
        long price = MainMenu.ref.currentPriceForRegaloFlotaPantallaSame();
        AGObjectStoreType stars = Worlds.selected.currencyType;
        AGObjectStoreType gems = AGObjectStoreType.SecondaryCurrency;

        // Five draws pay the price itself, 3 gems, 1.75 times the price, 5 gems and 2.5 times the
        // price, the multiples rounded by AGMath.roundl.
        assertPrize(220, price, stars);
        assertPrize(370, 3, gems);
        assertPrize(630, AGMath.roundl(1.75f * price), stars);
        assertPrize(700, 5, gems);
        assertPrize(950, AGMath.roundl(2.5f * price), stars);
        // Draws 631 and 951, each one above a draw that paid stars, both pay 8 gems.
        assertPrize(631, 8, gems);
        assertPrize(951, 8, gems);
        nextSpinIs(27);
        // With the counter set so this is the 27th spin, even draw 0 pays 8 gems.
        assertPrize(0, 8, gems);
        // Read with a default of 6, the spins-available key must end at -2, eight below that
        // default after the eight spins here.
        assertEquals(6 - 8, AGInformationManager.getInt("RouleteSpinsAvailable", 6));
    }

    @Test
    public void usedUpSpinsComeBackAsFiveFourHoursAfterTheLastRefill()
    {
        Jobs.seedLevel(5);
        Player player = Player.start();
        Jobs.tapThroughMenus(player);
        // The player spun before and has used the five spins of a refill made 4 h less a minute ago.
        AGGameStatistics.get(AGGameStatistics.Constants.RuletaGiros).addValue(6);
        AGInformationManager.saveInt("RouleteSpinsAvailable", 0);
        // The last refill is placed 4 h less 60 s ago, so the menu must show Next: and its spin
        // element must not take touches.
        AGInformationManager.saveDouble("TiempoRestartRuleta", AGTimeManager.currentSecondsTime() - 4 * 3600 + 60);

        AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.Ruleta), true);
        player.play(0.3);
        assertTrue(Jobs.texts(Jobs.topMenu()).contains("Next: "));
        assertFalse(Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.SpinRoulette)).getCanTouch());
        player.back();

        double refill = AGTimeManager.currentSecondsTime();
        // One second past four hours: reopening refills to 5 and stores a new refill time no
        // earlier than now.
        AGInformationManager.saveDouble("TiempoRestartRuleta", refill - 4 * 3600 - 1);
        AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.Ruleta), true);
        player.play(0.3);
        assertTrue(Jobs.texts(Jobs.topMenu()).contains("Remaining: 5/5"));
        assertTrue(Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.SpinRoulette)).getCanTouch());
        assertEquals(5, AGInformationManager.getInt("RouleteSpinsAvailable", -1));
        // A stored time at or after the reopen moment shows the refill time was moved forward
        // rather than kept.
        assertTrue(AGInformationManager.getDouble("TiempoRestartRuleta", 0) >= refill);
    }
}
