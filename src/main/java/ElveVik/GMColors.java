package ElveVik;

import AGMathemathics.AGColor;

/**
 * Extra colours of the game's palette (star multiplier tints in Tx.starTextureColorByValue).
 */
public class GMColors
{
    public static AGColor colorAzul = AGColor.AGColorMake(64, 128, 255, 255);
    public static AGColor colorRojo = AGColor.AGColorMake(255, 72, 72, 255);
    public static AGColor colorCyan = AGColor.AGColorMake(0, 228, 255, 255);
}
