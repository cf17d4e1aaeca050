package NorleTix;

import AGGameStatistics.AGGameStatistics;

/**
 * The game's own counters, kept like the engine's statistics. Their ids follow on after the
 * engine's statistic ids.
 */
public class GMGameStatistics extends AGGameStatistics
{
    public enum Constants
    {
        RewardedBlocksCreated,
        DesafiosCompletados,
        LIMIT;

        public int value = ordinal() + AGGameStatistics.limit + 1;
    }

    /**
     * Number of game counters before LIMIT.
     */
    public static final int limit = Constants.LIMIT.value - AGGameStatistics.limit - 1;

    /**
     * Indexed by ordinal, so entries stay in the enum order.
     */
    static GMGameStatistics[] gameStatistics = new GMGameStatistics[]{
        new GMGameStatistics(Constants.RewardedBlocksCreated.value, "statistic_rewarded_blocks_created"),
        new GMGameStatistics(Constants.DesafiosCompletados.value, "statistic_desafios_completados")
    };

    public GMGameStatistics(int value, String key)
    {
        super(value, key);
    }

    public static GMGameStatistics get(Constants constant)
    {
        return gameStatistics[constant.value - AGGameStatistics.limit - 1];
    }
}
