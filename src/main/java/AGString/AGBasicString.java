package AGString;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import android.util.Log;

/**
 * A mutable string holder (subclasses compute get() from other data) plus the engine's static
 * string helpers.
 */
public class AGBasicString {

    String value;

    public AGBasicString(String value) {
        this.value = value;
    }

    public String get() {
        return value;
    }

    public void set(String value) {
        this.value = value;
    }

    public void release() {
        value = null;
    }

    /**
     * The current text, so a holder passed to %@ prints its text.
     */
    @Override
    public String toString() {
        return get();
    }

    /**
     * Formats with the engine's printf-style specifiers: %@, %d and %ld print the argument
     * (String.valueOf), %f prints it with six decimals and %% prints a percent sign.
     */
    public static String format(String format, Object... args) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c != '%') {
                out.append(c);
                continue;
            }
            c = format.charAt(++i);
            if (c == 'l') {
                c = format.charAt(++i);
            }
            if (c == '%') {
                out.append('%');
            } else if (c == 'f') {
                out.append(String.format(Locale.US, "%f", args[next++]));
            } else {
                out.append(args[next++]);
            }
        }
        return out.toString();
    }

    /**
     * The string with its first letter in upper case; the rest is left as it is.
     */
    public static String capitalize(String string) {
        if (string == null || string.isEmpty()) {
            return string;
        }
        int first = string.codePointAt(0);
        return new StringBuilder().appendCodePoint(Character.toUpperCase(first)).append(string.substring(Character.charCount(first))).toString();
    }

    /**
     * a followed by b; a null side counts as empty.
     */
    public static String concatenate(String a, String b) {
        return (a == null ? "" : a) + (b == null ? "" : b);
    }

    /**
     * Equal texts; false when either side is null.
     */
    public static boolean compareStrings(String a, String b) {
        return a != null && a.equals(b);
    }

    public static String stringValueOfInt(int value) {
        return String.valueOf(value);
    }

    public static String stringValueOfLong(long value) {
        return String.valueOf(value);
    }

    /**
     * The value rounded half up to the given number of decimals, e.g. (1.255f, 2) gives "1.26" and
     * (2.5f, 0) gives "3".
     */
    public static String stringValueOfFloatWithDecimals(float value, int decimals) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return new BigDecimal(Float.toString(value)).setScale(Math.max(0, decimals), RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The integer the text holds, e.g. a menu button's ID.
     */
    public static int intValueOfString(String string) {
        return Integer.parseInt(string);
    }

    /**
     * length characters from start.
     */
    public static String cut(String string, int start, int length) {
        return string.substring(start, start + length);
    }

    /**
     * Lower case.
     */
    public static String minimize(String string) {
        return string == null ? null : string.toLowerCase(Locale.ROOT);
    }

    public static String replaceCharacter(String string, String from, String to) {
        if (string == null || from == null || from.isEmpty()) {
            return string;
        }
        return string.replace(from, to == null ? "" : to);
    }

    public static void log(String format, Object... args) {
        Log.i("AG", format(format, args));
    }
}
