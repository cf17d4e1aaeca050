package AGMathemathics;

/**
 * The pieces of a composed (9- or 6-slice) texture, in the order they were given.
 */
public class AG2DRectTexturesArray {

    public int count;
    public AG2DRectTexture[] textures;

    public AG2DRectTexturesArray(int count, AG2DRectTexture[] textures) {
        this.count = count;
        this.textures = textures;
    }

    public static AG2DRectTexturesArray AG2DRectTexturesArrayMake(int count, AG2DRectTexture[] textures) {
        return new AG2DRectTexturesArray(count, textures);
    }
}
