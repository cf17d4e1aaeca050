/*
 * A childless sprite whose copy() builds a new icon from the same texture rect, a copied centre
 * and the current ratio, then lets init(this) bring over the rest.
 */
package AGButton;

import AGElement.AGDynamicElement;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

/**
 * A plain sprite.
 */
public class AGIcon extends AGDynamicElement
{
    public AGIcon(AG2DRectTexture texture, AG2DPoint center, float scale)
    {
        super(texture, center, scale);
    }

    @Override
    public AGIcon copy()
    {
        AGIcon copy = new AGIcon(texCoords, shape.center.copy(), shape.size.ratio);
        copy.init(this);
        return copy;
    }
}
