/*
 * Pairs each alien Constants entry with a base texture, an overlay texture and a collision shape,
 * and stores them in a static table indexed by the entry's ordinal. get, getByNum and getRandom
 * all read that one array, and every shown entry uses an Ellipse collision shape.
 */
package NorleTix;

import AGEnumerations.AG2DShape;
import AGEnumerations.AGEnumBase;

import AGMath.AGMath;

import AGMathemathics.AG2DRectTexture;

import ElveVik.Tx;

public class BlockType extends AGEnumBase
{
    public AG2DRectTexture base;
    public AG2DRectTexture ojo;
    public AG2DShape.Constants collisionShape;

    public BlockType(Constants info, AG2DRectTexture base, AG2DRectTexture ojo, AG2DShape.Constants collisionShape)
    {
        super(info.value);

        this.base = base;
        this.ojo = ojo;
        this.collisionShape = collisionShape;
    }

    @Override
    public void release()
    {
        super.release();
    }

    /**
     * LIMIT is declared last, so limit counts the four alien types and is itself out of range as
     * an index.
     */
    public static final int limit = Constants.LIMIT.value;

    /**
     * The table holds the Tx references as read when BlockType is initialized; if those Tx fields
     * are reassigned later, these entries keep the earlier textures.
     */
    public static BlockType[] blockTypes =
            {
                    new BlockType(Constants.Alien1, Tx.baseAlien1, Tx.ojoBlancoAlien1, AG2DShape.Constants.Ellipse),
                    new BlockType(Constants.Alien2, Tx.baseAlien2, Tx.ojoBlancoAlien2, AG2DShape.Constants.Ellipse),
                    new BlockType(Constants.Alien3, Tx.baseAlien3, Tx.ojoBlancoAlien3, AG2DShape.Constants.Ellipse),
                    new BlockType(Constants.Alien4, Tx.baseAlien4, Tx.ojoBlancoAlien4, AG2DShape.Constants.Ellipse)
            };

    public static BlockType getRandom()
    {
        // Passes 0 and limit - 1 (0 and 3) as bounds, so the index stays inside the four-entry
        // table as long as random returns a value within them.
        return blockTypes[AGMath.random(0, limit - 1)];
    }

    public static BlockType get(Constants info)
    {
        return blockTypes[info.value];
    }

    public static BlockType getByNum(int index)
    {
        return blockTypes[index];
    }

    public enum Constants
    {
        Alien1,
        Alien2,
        Alien3,
        Alien4,
        LIMIT;

        public int value;

        Constants()
        {
            value = ordinal();
        }
    }
}
