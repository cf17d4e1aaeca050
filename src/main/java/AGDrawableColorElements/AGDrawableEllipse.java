// Drawing is the renderer stand-in here: the flat fill is not drawn; size, colour and hits are real.
package AGDrawableColorElements;

import AGElement.AGDrawableElement;

import AGEnumerations.AG2DShape;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

/**
 * A flat-colour ellipse filling the given size; hit tests use the ellipse.
 */
public class AGDrawableEllipse extends AGDrawableElement
{
    public AGDrawableEllipse(AG2DPoint center, AG2DSize size, AGColor color)
    {
        super(center, size, color);
        shape.collisionShape = AG2DShape.Constants.Ellipse;
    }

    @Override
    public AGDrawableEllipse copy()
    {
        AGDrawableEllipse copy = new AGDrawableEllipse(shape.center.copy(), shape.size.copy(), color);
        copy.init(this);
        return copy;
    }
}
