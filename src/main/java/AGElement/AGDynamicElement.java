package AGElement;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

/**
 * A drawable element whose sprite can change (setTexCoords keeps the ratio).
 */
public class AGDynamicElement extends AGDrawableElement
{
    public AGDynamicElement(AG2DRectTexture texture, AG2DPoint center, float scale)
    {
        super(texture, center, scale);
    }

    @Override
    public AGDynamicElement copy()
    {
        AGDynamicElement copy = new AGDynamicElement(texCoords, shape.center.copy(), shape.size.ratio);
        copy.init(this);
        return copy;
    }

    public void setTexCoords(AG2DRectTexture texture)
    {
        texCoords = texture;
        shape.size.width = texture.original.size.width * shape.size.ratio;
        shape.size.height = texture.original.size.height * shape.size.ratio;
    }

    /**
     * Only composed elements hold children (AGComposedElement overrides this); it is declared here
     * because fields typed AGDynamicElement hold composed elements.
     */
    public void addElement(AGElement element)
    {
        throw new UnsupportedOperationException("AGDynamicElement has no children: use AGComposedElement");
    }
}
