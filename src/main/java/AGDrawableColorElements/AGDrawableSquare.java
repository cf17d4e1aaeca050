// Drawing is the renderer stand-in here: the flat fill is not drawn; size, colour and hits are real.
package AGDrawableColorElements;

import AGElement.AGDrawableElement;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

/**
 * A flat-colour rectangle of the given size.
 */
public class AGDrawableSquare extends AGDrawableElement
{
    public AGDrawableSquare(AG2DPoint center, AG2DSize size, AGColor color)
    {
        super(center, size, color);
    }

    @Override
    public AGDrawableSquare copy()
    {
        AGDrawableSquare copy = new AGDrawableSquare(shape.center.copy(), shape.size.copy(), color);
        copy.init(this);
        return copy;
    }
}
