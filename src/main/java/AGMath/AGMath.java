package AGMath;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

import AGArraysManager.AGArrayList;

import AGMathemathics.AG2DPoint;

public class AGMath {

    static Random generator = new Random();

    // ---- Random

    /**
     * A whole number from min to max, both included (min when max is not above it).
     */
    public static int random(int min, int max) {
        if (max <= min) {
            return min;
        }
        return min + generator.nextInt(max - min + 1);
    }

    public static float random(float min, float max) {
        return min + generator.nextFloat() * (max - min);
    }

    public static double randomd(double min, double max) {
        return min + generator.nextDouble() * (max - min);
    }

    // ---- Rounding: roundd/roundl/rounddd/rounddf round half up, ...Baja rounds down, ...Alza up

    public static int roundd(double value) {
        return (int) Math.round(value);
    }

    public static long roundl(double value) {
        return Math.round(value);
    }

    public static double rounddd(double value) {
        return Math.floor(value + 0.5);
    }

    public static float rounddf(double value) {
        return (float) Math.floor(value + 0.5);
    }

    public static float roundfAlza(double value) {
        return (float) Math.ceil(value);
    }

    public static float roundfBaja(double value) {
        return (float) Math.floor(value);
    }

    public static double rounddBaja(double value) {
        return Math.floor(value);
    }

    /**
     * The remainder of value / divisor (Java %, so it takes the sign of value).
     */
    public static double residuo(double value, double divisor) {
        return value % divisor;
    }

    public static double elevarNumeroA(double value, double exponent) {
        return Math.pow(value, exponent);
    }

    public static float maxFloat(float a, float b) {
        return Math.max(a, b);
    }

    // ---- Letter reductions
    // A number is split into a mantissa below 1000 and a letter for its power of 1000: none, then
    // K (10^3), M (10^6), B (10^9), T (10^12), then two lower-case letters aa (10^15), ab (10^18),
    // ..., az, ba, ... The mantissa is cut (not rounded) to 2 decimals and its trailing zeros are
    // dropped: 999 -> "999", 1000 -> "1K", 1234 -> "1.23K", 999999 -> "999.99K", 1.5e6 -> "1.5M".
    // reduceByLetterNumber/Letter return the two halves of reduceByLetterComplete.

    public static String reduceByLetterComplete(double value) {
        return reduceByLetterCompleteWithDecimals(value, 2);
    }

    public static String reduceByLetterCompleteWithDecimals(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        BigDecimal mantissa = mantissa(value, decimals).stripTrailingZeros();
        return mantissa.toPlainString() + letter(powerOfThousand(value));
    }

    public static double reduceByLetterNumber(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return mantissa(value, 2).doubleValue();
    }

    public static String reduceByLetterLetter(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "";
        }
        return letter(powerOfThousand(value));
    }

    static int powerOfThousand(double value) {
        BigDecimal exact = BigDecimal.valueOf(Math.abs(value));
        if (exact.compareTo(BigDecimal.valueOf(1000)) < 0) {
            return 0;
        }
        int integerDigits = exact.precision() - exact.scale();
        return (integerDigits - 1) / 3;
    }

    static BigDecimal mantissa(double value, int decimals) {
        return BigDecimal.valueOf(value).movePointLeft(3 * powerOfThousand(value)).setScale(Math.max(0, decimals), RoundingMode.DOWN);
    }

    static String letter(int power) {
        switch (power) {
            case 0: return "";
            case 1: return "K";
            case 2: return "M";
            case 3: return "B";
            case 4: return "T";
            default:
                int index = power - 5;
                return "" + (char) ('a' + index / 26 % 26) + (char) ('a' + index % 26);
        }
    }

    // ---- Vectors and angles (y up; angles counter-clockwise from +x)

    /**
     * The direction of (vx, vy) in degrees, from 0 up to 360.
     */
    public static double angleOfVectorInAngles(double vx, double vy) {
        return Math.toDegrees(angleOfVectorInRadians(vx, vy));
    }

    /**
     * The direction of (vx, vy) in radians, from 0 up to 2 PI.
     */
    public static double angleOfVectorInRadians(double vx, double vy) {
        double angle = Math.atan2(vy, vx);
        return angle < 0 ? angle + 2 * Math.PI : angle;
    }

    public static double radiansToVectorX(double radians) {
        return Math.cos(radians);
    }

    public static double radiansToVectorY(double radians) {
        return Math.sin(radians);
    }

    public static double angleToRadians(double degrees) {
        return Math.toRadians(degrees);
    }

    public static float cosf(float radians) {
        return (float) Math.cos(radians);
    }

    public static float sinf(float radians) {
        return (float) Math.sin(radians);
    }

    /**
     * Adds count points of a sine wave running from `from` to `to` (the first point is `from`, the
     * last `to` when cycles is a multiple of 0.5). Along the line, point i is at progress
     * t = (i / (count - 1))^ease; sideways (to the line's right) it is offset by
     * amplitude * sin(2 PI * cycles * t), never more than width either way.
     */
    public static void waveSinePoints(AGArrayList<AG2DPoint> out, AG2DPoint from, AG2DPoint to, float width, float cycles, float ease, float amplitude, int count) {
        float dx = to.x - from.x;
        float dy = to.y - from.y;
        float unitX = AG2DPoint.vectorUnitariXFloats(from.x, from.y, to.x, to.y);
        float unitY = AG2DPoint.vectorUnitariYFloats(from.x, from.y, to.x, to.y);
        float rightX = AG2DPoint.perpendicularDerechaX(unitX, unitY);
        float rightY = AG2DPoint.perpendicularDerechaY(unitX, unitY);
        float limit = Math.abs(width);
        for (int i = 0; i < count; i++) {
            double t = count > 1 ? Math.pow((double) i / (count - 1), ease) : 0;
            double offset = Math.max(-limit, Math.min(limit, amplitude * Math.sin(2 * Math.PI * cycles * t)));
            out.add(AG2DPoint.AG2DPointMake((float) (from.x + dx * t + rightX * offset), (float) (from.y + dy * t + rightY * offset)));
        }
    }
}
