/*
 * Pins the number formatting in AGMath: the letter reductions (K, M, B, T, then two-letter
 * suffixes from 1e15), the split number and letter forms agreeing with the complete form, and the
 * rounding helpers with their directions.
 */
package AGMath;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

import AGString.AGBasicString;

public class AGMathTest {

    @Test
    public void letterReductionsAtTheBoundaries() {
        assertEquals("999", AGMath.reduceByLetterComplete(999));
        assertEquals("1K", AGMath.reduceByLetterComplete(1000));
        // 1.239 thousand is shown as 1.23K, cut off at two decimals rather than rounded up to
        // 1.24K.
        assertEquals("1.23K", AGMath.reduceByLetterComplete(1239));
        // 999999 stays 999.99K instead of rounding up to 1000K or 1M.
        assertEquals("999.99K", AGMath.reduceByLetterComplete(999999));
        assertEquals("1.5M", AGMath.reduceByLetterComplete(1500000L));
        assertEquals("2B", AGMath.reduceByLetterComplete(2e9));
        assertEquals("1T", AGMath.reduceByLetterComplete(1e12));
        assertEquals("1aa", AGMath.reduceByLetterComplete(1e15));
        assertEquals("5.5ab", AGMath.reduceByLetterComplete(5.5e18));
        assertEquals("1.15K", AGMath.reduceByLetterComplete(1150));
        // With one decimal, 1.29 thousand is cut to 1.2K, not rounded to 1.3K.
        assertEquals("1.2K", AGMath.reduceByLetterCompleteWithDecimals(1290, 1));
    }

    @Test
    public void numberAndLetterAgreeWithComplete() {
        double[] values = {0, 7, 999, 1000, 1150, 123456, 999999, 1500000, 2.5e9, 3.21e13, 4.2e16};
        for (double value : values) {
            // The number part goes through two-decimal formatting and BigDecimal strips trailing
            // zeros, so 1150 becomes "1.15" and 1000 becomes "1" before the letter is appended.
            String number = AGBasicString.stringValueOfFloatWithDecimals((float) AGMath.reduceByLetterNumber(value), 2);
            String split = new BigDecimal(number).stripTrailingZeros().toPlainString() + AGMath.reduceByLetterLetter(value);
            assertEquals(split, AGMath.reduceByLetterComplete(value));
        }
        assertEquals(1.5, AGMath.reduceByLetterNumber(1500000), 0);
        assertEquals("M", AGMath.reduceByLetterLetter(1500000));
        // Below a thousand the letter part is empty.
        assertEquals("", AGMath.reduceByLetterLetter(999));
    }

    @Test
    public void residuoAndRounding() {
        assertEquals(0, AGMath.residuo(Long.valueOf(12), 3), 0);
        // 13 mod 4 leaves 1; 12 mod 3 above leaves 0.
        assertEquals(1, AGMath.residuo(13L, 4.0), 0);
        // Half up for roundd/roundl/rounddd/rounddf; Baja floors, Alza ceils.
        assertEquals(3, AGMath.roundd(2.5f));
        assertEquals(2, AGMath.roundd(2.4));
        // The result is past the int range: 9999999999.5 rounds half up to 10000000000.
        assertEquals(10000000000L, AGMath.roundl(9999999999.5));
        assertEquals(3.0, AGMath.rounddd(2.5), 0);
        assertEquals(2.0f, AGMath.rounddf(1.6), 0);
        assertEquals(2.0f, AGMath.roundfBaja(2.9f), 0);
        // 47L / 20L is integer division and is already 2 before roundfBaja sees it.
        assertEquals(2.0f, AGMath.roundfBaja(47L / 20L), 0);
        assertEquals(3.0f, AGMath.roundfAlza(2.1f), 0);
        // rounddBaja floors 7.9 down to 7.
        assertEquals(7.0, AGMath.rounddBaja(7.9f), 0);
    }
}
