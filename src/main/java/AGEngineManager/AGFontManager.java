// Stand-in for the font renderer: keeps the font state callers set and read, draws no text.
package AGEngineManager;

import AGEnumerations.AGFontStyle;
import AGEnumerations.AGStringAlign;

import AGMathemathics.AGColor;

import AGTextureManager.AGTexture;

/**
 * Callers set the font through chooseFont and the public fields. Both draw methods ignore every
 * argument and return nothing, so text calls leave this state unchanged.
 */
public class AGFontManager
{
    public AGTexture fontTexture;
    public AGColor textColor;
    public float textSize;
    public AGFontStyle actualFont;
    
    public AGFontManager()
    {
        fontTexture = new AGTexture();
        // Until chooseFont runs, actualFont stays null, while the colour starts opaque white and
        // the size at 1.
        textColor = AGColor.AGColorMake(255, 255, 255, 255);
        textSize = 1.0f;
        actualFont = null;
    }
    
    public void chooseFont(AGFontStyle font)
    {
        actualFont = font;
    }
    
    public void drawTextInRectWithValues(String text, AGStringAlign align, float x, float y, float width, float height, float size, AGFontStyle font,
                                         AGColor color, AGColor shadowColor, float shadowX, float shadowY, float strokeSize, AGColor strokeColor)
    {
    }
    
    public void drawTextAtPoint1(String text, float x, float y, AGStringAlign align)
    {
    }
}
