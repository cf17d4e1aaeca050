package AGString;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.IllegalFormatException;
import java.util.Locale;

import android.util.Log;

/**
 * A mutable string holder (subclasses compute get() from other data) plus the engine's static
 * string helpers.
 */
public class AGBasicString {

    private String value;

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
     * Formats with the engine's printf-style specifiers: %@ prints any object (String.valueOf),
     * %d/%i/%u/%ld/%lld print integers, %f/%e/%g print decimals, %s, %c, %x, %o and %% as usual,
     * with flags, width and precision. Numbers are converted loosely (a float given to %d is
     * rounded, a number string is parsed) and a specifier with no argument left is kept as text,
     * so this never throws on its arguments.
     */
    public static String format(String format, Object... args) {
        if (format == null) {
            return null;
        }
        if (args == null) {
            args = new Object[0];
        }
        StringBuilder out = new StringBuilder();
        int next = 0;
        int length = format.length();
        int i = 0;
        while (i < length) {
            char c = format.charAt(i);
            if (c != '%') {
                out.append(c);
                i++;
                continue;
            }
            if (i + 1 < length && format.charAt(i + 1) == '%') {
                out.append('%');
                i += 2;
                continue;
            }
            // %[flags][width][.precision][length]conversion
            int j = i + 1;
            while (j < length && "-+ 0#".indexOf(format.charAt(j)) >= 0) {
                j++;
            }
            while (j < length && Character.isDigit(format.charAt(j))) {
                j++;
            }
            if (j < length && format.charAt(j) == '.') {
                j++;
                while (j < length && Character.isDigit(format.charAt(j))) {
                    j++;
                }
            }
            String options = format.substring(i + 1, j);
            while (j < length && "hlqLzjt".indexOf(format.charAt(j)) >= 0) {
                j++;
            }
            if (j >= length) {
                out.append(format, i, length);
                break;
            }
            char conversion = format.charAt(j);
            if ("@dDiuUoOxXfFeEgGsScC".indexOf(conversion) < 0 || next >= args.length) {
                out.append(format, i, j + 1);
            } else {
                out.append(convert(conversion, options, args[next++]));
            }
            i = j + 1;
        }
        return out.toString();
    }

    private static String convert(char conversion, String options, Object arg) {
        String widthOnly = options.replaceAll("\\..*", "").replace("#", "");
        switch (conversion) {
            case 'd': case 'D': case 'i': case 'u': case 'U':
                Long integer = toLong(arg);
                return integer != null ? javaFormat("%" + widthOnly + "d", integer, String.valueOf(integer)) : text(arg, options);
            case 'o': case 'O': case 'x': case 'X':
                Long bits = toLong(arg);
                char javaConversion = conversion == 'O' ? 'o' : conversion;
                return bits != null ? javaFormat("%" + options.replaceAll("\\..*", "") + javaConversion, bits, Long.toString(bits, 16)) : text(arg, options);
            case 'f': case 'F': case 'e': case 'E': case 'g': case 'G':
                Double decimal = toDouble(arg);
                char floatConversion = conversion == 'F' ? 'f' : conversion;
                return decimal != null ? javaFormat("%" + options + floatConversion, decimal, String.valueOf(decimal)) : text(arg, options);
            case 'c': case 'C':
                if (arg instanceof Number) {
                    return text(String.valueOf((char) ((Number) arg).intValue()), options);
                }
                return text(arg, options);
            default:
                return text(arg, options);
        }
    }

    /**
     * %@ / %s: an object's text; a whole Float or Double prints without ".0".
     */
    private static String text(Object arg, String options) {
        String text;
        if (arg == null) {
            text = "(null)";
        } else if ((arg instanceof Double || arg instanceof Float) && isWhole(((Number) arg).doubleValue())) {
            text = String.valueOf((long) ((Number) arg).doubleValue());
        } else {
            text = String.valueOf(arg);
        }
        if (options.isEmpty()) {
            return text;
        }
        // Only the '-' flag applies to text; width and precision are kept.
        int flags = 0;
        while (flags < options.length() && "-+ 0#".indexOf(options.charAt(flags)) >= 0) {
            flags++;
        }
        String pattern = "%" + (options.substring(0, flags).contains("-") ? "-" : "") + options.substring(flags) + "s";
        return javaFormat(pattern, text, text);
    }

    private static boolean isWhole(double value) {
        return !Double.isInfinite(value) && value == Math.rint(value) && Math.abs(value) < 9.0e18;
    }

    private static String javaFormat(String pattern, Object value, String fallback) {
        try {
            return String.format(Locale.US, pattern, value);
        } catch (IllegalFormatException e) {
            return fallback;
        }
    }

    private static Long toLong(Object arg) {
        if (arg instanceof Double || arg instanceof Float || arg instanceof BigDecimal) {
            double value = ((Number) arg).doubleValue();
            return Double.isNaN(value) ? null : Math.round(value);
        }
        if (arg instanceof Number) {
            return ((Number) arg).longValue();
        }
        if (arg instanceof Boolean) {
            return ((Boolean) arg) ? 1L : 0L;
        }
        if (arg instanceof String) {
            Double parsed = parse((String) arg);
            return parsed != null ? Math.round(parsed) : null;
        }
        return null;
    }

    private static Double toDouble(Object arg) {
        if (arg instanceof Number) {
            return ((Number) arg).doubleValue();
        }
        if (arg instanceof String) {
            return parse((String) arg);
        }
        return null;
    }

    private static Double parse(String text) {
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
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
     * The integer at the start of the text (after spaces, with an optional sign), 0 when there is
     * none; clamped to the int range.
     */
    public static int intValueOfString(String string) {
        if (string == null) {
            return 0;
        }
        String text = string.trim();
        int i = 0;
        boolean negative = false;
        if (i < text.length() && (text.charAt(i) == '-' || text.charAt(i) == '+')) {
            negative = text.charAt(i) == '-';
            i++;
        }
        long value = 0;
        while (i < text.length() && Character.isDigit(text.charAt(i))) {
            value = Math.min(value * 10 + (text.charAt(i) - '0'), (long) Integer.MAX_VALUE + 1);
            i++;
        }
        value = negative ? -value : value;
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }

    /**
     * length characters from start, clamped to the text.
     */
    public static String cut(String string, int start, int length) {
        if (string == null) {
            return null;
        }
        int from = Math.max(0, Math.min(start, string.length()));
        int to = Math.max(from, Math.min(string.length(), from + Math.max(0, length)));
        return string.substring(from, to);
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
        Log.i("AG", String.valueOf(format(format, args)));
    }
}
