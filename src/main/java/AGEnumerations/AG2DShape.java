package AGEnumerations;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;

/**
 * The geometry of an element: its centre (the point object it was given, updated in place), its
 * size with the scale ratio, and the shape used for hit tests.
 */
public class AG2DShape
{
    public enum Constants
    {
        Rectangle,
        Ellipse
    }

    public AG2DPoint center;
    public AG2DSize size;
    public Constants collisionShape;

    public AG2DShape(AG2DPoint center, AG2DSize size)
    {
        this.center = center;
        this.size = size;
        this.collisionShape = Constants.Rectangle;
    }
}
