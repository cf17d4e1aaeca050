/*
 * Positions are shared instances picked by constant, and positionOfSquare turns one into a point
 * of a rectangle.
 */
package AGRelations;

import AGEnumerations.AGEnumBase;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;

/**
 * A place on a rectangle: positionOfSquare gives that point of the given rect.
 */
public class AGRelationPosition extends AGEnumBase
{
    public enum Constants
    {
        Left,       // middle of the left edge
        TopRight,   // top-right corner
        LIMIT;

        public int value = ordinal();
    }

    public static final int limit = Constants.LIMIT.value;

    /**
     * One entry per constant before LIMIT, in declaration order, so a constant's ordinal indexes
     * its instance.
     */
    static AGRelationPosition[] positions = new AGRelationPosition[]{
        new AGRelationPosition(Constants.Left.value),
        new AGRelationPosition(Constants.TopRight.value)
    };

    public AGRelationPosition(int value)
    {
        super(value);
    }

    public static AGRelationPosition get(Constants constant)
    {
        return positions[constant.value];
    }

    public AG2DPoint positionOfSquare(AG2DRect rect)
    {
        if (value == Constants.TopRight.value)
        {
            return AG2DPoint.AG2DPointMake(rect.X2(), rect.Y2());
        }
        // Every value but TopRight lands here: with X1 10, Y1 20 and height 40 this gives (10,
        // 40).
        return AG2DPoint.AG2DPointMake(rect.X1(), rect.Y1() + rect.size.height * 0.5f);
    }
}
