package AGEnumerations;

import NorleTix.GMFont;

/**
 * A text style: one per game font (GMFont.Constants), used by AGString and the font manager.
 */
public class AGFontStyle extends AGEnumBase
{
    public GMFont.Constants font;

    static AGFontStyle[] styles;

    public AGFontStyle(GMFont.Constants font)
    {
        super(font.value);
        this.font = font;
    }

    public static AGFontStyle get(GMFont.Constants font)
    {
        // Built on first use, so the engine does not depend on the game's class order.
        if (styles == null)
        {
            GMFont.Constants[] fonts = GMFont.Constants.values();
            styles = new AGFontStyle[GMFont.limit];
            for (int i = 0; i < GMFont.limit; i++)
            {
                styles[i] = new AGFontStyle(fonts[i]);
            }
        }
        return styles[font.value];
    }
}
