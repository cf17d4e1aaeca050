package AGMathemathics;

/**
 * A piece of a texture sheet: its rect in sheet pixels and the sheet's size. The renderer is a
 * stand-in, so a texture is only this rect.
 */
public class AG2DRectTexture {

    public AG2DRect original;
    public float originalWidth;
    public float originalHeight;

    public AG2DRectTexture(float x, float y, float width, float height, float sheetWidth, float sheetHeight) {
        original = new AG2DRect(x, y, width, height);
        originalWidth = sheetWidth;
        originalHeight = sheetHeight;
    }

    public static AG2DRectTexture AG2DRectTextureMake(float x, float y, float width, float height, float sheetWidth, float sheetHeight) {
        return new AG2DRectTexture(x, y, width, height, sheetWidth, sheetHeight);
    }
}
