package AGButton;

import AGConstants.AGConstants;

import AGElement.AGElement;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexturesArray;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

/**
 * A button drawn from a composed texture: w by h, built from 9 pieces that are its first 9
 * children (order in AGEngineFunctions.composeWithTexture); scale sizes the corners, the ratio
 * starts at 1.
 */
public class AGButtonComposed extends AGButton
{
    public AG2DRectTexturesArray composedTexture;
    public float textureScale;

    public AGButtonComposed(AG2DPoint center, AG2DSize size, AG2DRectTexturesArray texture, AGColor color, float scale)
    {
        super(AGConstants.textureNull, center);
        composedTexture = texture;
        textureScale = scale;
        initWithComposedTexture(texture, elements, size.width, size.height, color, scale);
    }

    /**
     * The copy is built without pieces; the pieces come with the copied children.
     */
    @Override
    public AGButtonComposed copy()
    {
        AGButtonComposed copy = new AGButtonComposed(shape.center.copy(), AG2DSize.AG2DSizeMake(shape.size.width, shape.size.height), composedTexture, color, textureScale);
        copy.elements.clear();
        copy.init(this);
        copy.copyChildrenFrom(this);
        return copy;
    }

    @Override
    public void init(AGElement backUp)
    {
        super.init(backUp);
        if (backUp instanceof AGButtonComposed)
        {
            composedTexture = ((AGButtonComposed)backUp).composedTexture;
            textureScale = ((AGButtonComposed)backUp).textureScale;
        }
    }
}
