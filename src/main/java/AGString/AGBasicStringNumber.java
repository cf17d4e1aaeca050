package AGString;

import AGBasics.AGNumber;

import AGMath.AGMath;

import AGModifiers.AGActComposed;

import java.util.Locale;

/**
 * A live label: get() formats its number each time it is read. Without a number it shows numero,
 * a countdown in seconds that runs down with update() when isAffectedByTime and applies
 * activityWhen0 once when it reaches 0.
 * Formats: preText first; a value of 0 shows stringWhenValueIs0 when that is set; time numbers
 * (seconds) read "05:30" / "1:05:30" (twoValues: "1:05"), or with letters "1h 05m 30s" (twoValues:
 * "1h 05m"; minuteLetters is the length of the minute unit: 1 "m", 3 "min"); other numbers are
 * whole, or shortened with a letter ("1.2K") when reduceWithLetters.
 */
public class AGBasicStringNumber<T> extends AGBasicString
{
    public AGNumber<?> number;
    public AGBasicString preText;
    public AGBasicString stringWhenValueIs0;
    public boolean reduceWithLetters;
    public boolean isTimeNumber;
    public boolean letters;
    public int minuteLetters;
    public boolean twoValues;

    public double numero;
    public boolean isAffectedByTime;
    public AGActComposed activityWhen0;
    boolean firedWhen0;

    public AGBasicStringNumber(AGNumber<?> number)
    {
        super(null);
        this.number = number;
        preText = new AGBasicString("");
        stringWhenValueIs0 = new AGBasicString(null);
        reduceWithLetters = false;
        isTimeNumber = false;
        letters = false;
        minuteLetters = 1;
        twoValues = false;
        numero = 0.0;
        isAffectedByTime = false;
        activityWhen0 = null;
        firedWhen0 = false;
    }

    @Override
    public void release()
    {
        number = null;
        activityWhen0 = null;
        super.release();
    }

    public void update(double dt)
    {
        if (number == null && isAffectedByTime && !firedWhen0)
        {
            numero -= dt;
            if (numero <= 0.0)
            {
                numero = 0.0;
                firedWhen0 = true;
                if (activityWhen0 != null)
                {
                    activityWhen0.applyModifier(null);
                }
            }
        }
    }

    double value()
    {
        if (number == null)
        {
            return numero;
        }
        Object v = number.get();
        return v instanceof Number ? ((Number)v).doubleValue() : 0.0;
    }

    @Override
    public String get()
    {
        String pre = preText.get() != null ? preText.get() : "";
        double v = value();
        boolean zero = isTimeNumber ? Math.ceil(v) <= 0.0 : v == 0.0;
        if (zero && stringWhenValueIs0.get() != null && stringWhenValueIs0.get().length() > 0)
        {
            return pre + stringWhenValueIs0.get();
        }
        if (isTimeNumber)
        {
            return pre + formatTime((long)Math.ceil(Math.max(0.0, v)));
        }
        if (reduceWithLetters)
        {
            return pre + AGMath.reduceByLetterComplete(v);
        }
        return pre + AGBasicString.stringValueOfLong(Math.round(v));
    }

    String formatTime(long seconds)
    {
        long days = seconds / 86400;
        long hours = (seconds % 86400) / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;

        if (!letters)
        {
            long totalHours = seconds / 3600;
            if (totalHours > 0)
            {
                return twoValues ? String.format(Locale.US, "%d:%02d", totalHours, minutes) : String.format(Locale.US, "%d:%02d:%02d", totalHours, minutes, secs);
            }
            return String.format(Locale.US, "%02d:%02d", minutes, secs);
        }

        String minuteUnit = minuteLetters >= 3 ? "min" : "m";
        long[] values = new long[]{days, hours, minutes, secs};
        String[] units = new String[]{"d", "h", minuteUnit, "s"};
        int first = 0;
        while (first < 3 && values[first] == 0)
        {
            first++;
        }
        int last = twoValues ? Math.min(first + 1, 3) : 3;
        StringBuilder text = new StringBuilder();
        for (int i = first; i <= last; i++)
        {
            if (text.length() > 0)
            {
                text.append(' ');
            }
            text.append(i == first ? String.valueOf(values[i]) : String.format(Locale.US, "%02d", values[i]));
            text.append(units[i]);
        }
        return text.toString();
    }
}
