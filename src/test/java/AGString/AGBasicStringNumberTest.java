/*
 * Checks that AGBasicStringNumber re-reads its bound AGNumber on every read, showing plain digits,
 * letter-reduced amounts, or times in colon or letter style. It also checks that a countdown
 * driven through AGString.update lowers its own number and runs its zero act a single time.
 */
package AGString;

import static org.junit.Assert.assertEquals;

import AGBasics.AGNumber;
import AGElement.AGElement;
import AGEnumerations.AGBasicObjective;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import org.junit.Test;

/**
 * The live labels the game binds to its numbers: prices and stars with letters, booster and
 * challenge timers, and the roulette's countdown to its next spins.
 */
public class AGBasicStringNumberTest
{
    @Test
    public void aLabelFormatsItsNumberEachTimeItIsRead()
    {
        AGNumber<Double> stars = new AGNumber<Double>(1234.0);
        AGBasicStringNumber<Double> price = new AGBasicStringNumber<Double>(stars);
        price.reduceWithLetters = true;
        price.preText.set("x");
        // 1234 reduced with letters is 1.23 thousands, so the prefix and number read "x1.23K".
        // Setting the bound number to 2,500,000 changes the next read to "x2.5M" without
        // rebinding.
        assertEquals("x1.23K", price.get());
        stars.set(2500000.0);
        assertEquals("x2.5M", price.get());

        AGBasicStringNumber<Long> level = new AGBasicStringNumber<Long>(new AGNumber<Long>(1234L));
        // Without reduceWithLetters a long shows all of its digits.
        assertEquals("1234", level.get());

        AGNumber<Float> seconds = new AGNumber<Float>(330.0f);
        AGBasicStringNumber<Float> timer = new AGBasicStringNumber<Float>(seconds);
        timer.isTimeNumber = true;
        timer.stringWhenValueIs0.set("-");
        assertEquals("05:30", timer.get());
        seconds.set(3930.0f);
        // 3930 s is 1 h, 5 min and 30 s. With twoValues set, only the two leading parts "1:05"
        // remain.
        assertEquals("1:05:30", timer.get());
        timer.twoValues = true;
        assertEquals("1:05", timer.get());
        // Part of a second left still shows a second; nothing left shows the zero text.
        seconds.set(0.4f);
        // 0.4 s rounds up to a whole second rather than falling to the zero text.
        assertEquals("00:01", timer.get());
        seconds.set(0.0f);
        assertEquals("-", timer.get());

        timer.letters = true;
        timer.twoValues = false;
        seconds.set(3930.0f);
        assertEquals("1h 05m 30s", timer.get());
        timer.twoValues = true;
        assertEquals("1h 05m", timer.get());
        seconds.set(90061.0f);
        // 90061 s is one day (86400 s) plus 3661 s, so the two leading letter parts are days and
        // hours.
        assertEquals("1d 01h", timer.get());
        timer.twoValues = false;
        timer.minuteLetters = 3;
        seconds.set(125.0f);
        // minuteLetters set to 3 turns the minute suffix into "min": 125 s reads "2min 05s".
        assertEquals("2min 05s", timer.get());
    }

    /**
     * An objective that only counts how often its act runs, so the test can see the countdown fire
     * exactly once.
     */
    static class Count extends AGBasicObjective
    {
        int runs;

        Count()
        {
            super(-1, false, false);
        }

        @Override
        public void activityObjective(AGActBasic act, AGElement elem)
        {
            runs++;
        }
    }

    @Test
    public void aCountdownRunsDownWithItsTextAndFiresItsActOnceAtZero()
    {
        Count reopen = new Count();
        AGActComposed atZero = new AGActComposed(false);
        atZero.addObjective(new AGActBasic(reopen));

        // Built with no bound number, so the countdown keeps its value in numero and lowers it as
        // updates arrive.
        AGBasicStringNumber<Double> next = new AGBasicStringNumber<Double>(null);
        next.isTimeNumber = true;
        next.letters = true;
        next.numero = 61.5;
        next.isAffectedByTime = true;
        next.activityWhen0 = atZero;
        next.preText.set("Next: ");

        AGString label = new AGString(AGMathemathics.AG2DPoint.AG2DPointMake(0, 0), AGMathemathics.AG2DSize.AG2DSizeMake(100, 20), null);
        label.setBasicString(next);
        // 61.5 s shows as 1m 02s because a part second counts as a whole one. After 1 s, 60.5 s
        // shows 1m 01s.
        assertEquals("Next: 1m 02s", label.getText());
        label.update(1.0);
        assertEquals("Next: 1m 01s", label.getText());
        label.update(60.0);
        assertEquals(0, reopen.runs);
        label.update(0.5);
        // After 60 s, 0.5 s remain and the act has not run. The last 0.5 s reaches zero and runs
        // it.
        assertEquals(1, reopen.runs);
        assertEquals("Next: 0s", label.getText());
        label.update(1.0);
        label.update(1.0);
        // Further updates while at zero do not run the act again.
        assertEquals(1, reopen.runs);
    }
}
