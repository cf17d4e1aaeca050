/*
 * Maps each Constants entry to an RGBA colour through a static table indexed by the entry's
 * ordinal, so get and getByNum read the same array.
 */
package NorleTix;

import AGEnumerations.AGEnumBase;

import AGMathemathics.AGColor;

public class BlockColor extends AGEnumBase
{
    public AGColor color;

    public BlockColor(Constants info, AGColor color)
    {
        super(info.value);

        this.color = color;
    }

    @Override
    public void release()
    {
        super.release();
    }

    /**
     * These colour fields sit above blockColors because Java runs static initializers in textual
     * order; if the table came first, it would capture null colours.
     */
    public static AGColor red = AGColor.AGColorMake(248, 29, 61, 255);
    public static AGColor green = AGColor.AGColorMake(148, 229, 30, 255);
    public static AGColor blue = AGColor.AGColorMake(32, 173, 245, 255);
    public static AGColor yellow = AGColor.AGColorMake(255, 212, 38, 255);

    /**
     * LIMIT is the last constant, so limit is the count of real colours (4), not a valid index.
     */
    public static final int limit = Constants.LIMIT.value;

    public static BlockColor[] blockColors =
            {
                    new BlockColor(Constants.Red, red),
                    new BlockColor(Constants.Green, green),
                    new BlockColor(Constants.Blue, blue),
                    new BlockColor(Constants.Yellow, yellow)
            };

    public static BlockColor get(Constants info)
    {
        return blockColors[info.value];
    }

    /**
     * index must lie in 0..limit-1; passing limit or more throws ArrayIndexOutOfBoundsException.
     */
    public static BlockColor getByNum(int index)
    {
        return blockColors[index];
    }

    public enum Constants
    {
        Red,
        Green,
        Blue,
        Yellow,
        LIMIT;

        public int value;

        Constants()
        {
            // value mirrors ordinal, so the blockColors entries must stay in the same order as
            // these constants.
            value = ordinal();
        }
    }
}
