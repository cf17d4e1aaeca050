package NorleTix;

/**
 * The game's fonts. The engine keeps one AGFontStyle per constant (AGFontStyle.get(GMFont.Constants)).
 */
public class GMFont
{
    public enum Constants
    {
        Helvetica,
        Foo,
        LIMIT;

        public int value = ordinal();
    }

    public static final int limit = Constants.LIMIT.value;
}
