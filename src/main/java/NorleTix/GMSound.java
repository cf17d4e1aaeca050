package NorleTix;

import AGEnumerations.AGSound;

/**
 * The game's sounds. Their ids follow on after the engine's own sound ids, so the two sets never
 * overlap; playing goes through AGSound.playSound().
 */
public class GMSound extends AGSound
{
    public enum Constants
    {
        GetStar,
        BlockPop,
        BoosterEnabled,
        LIMIT;

        public int value = ordinal() + AGSound.limit + 1;
    }

    /**
     * Number of game sounds before LIMIT.
     */
    public static final int limit = Constants.LIMIT.value - AGSound.limit - 1;

    /**
     * Indexed by ordinal, so entries stay in the enum order.
     */
    static GMSound[] gameSounds = new GMSound[]{
        new GMSound(Constants.GetStar.value),
        new GMSound(Constants.BlockPop.value),
        new GMSound(Constants.BoosterEnabled.value)
    };

    public GMSound(int value)
    {
        super(value);
    }

    public static GMSound get(Constants constant)
    {
        return gameSounds[constant.value - AGSound.limit - 1];
    }
}
