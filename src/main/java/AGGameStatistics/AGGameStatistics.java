/*
 * Keeps named long counters that survive launches. Each Constants entry is the index of one shared
 * object in objects, and get(constant) hands that same instance to every caller. Each object loads
 * its saved value through AGInformationManager when the class is first used. addValue then adds to
 * that value and writes the new total back.
 */
package AGGameStatistics;

import AGBasics.AGNumber;

import AGInformationManager.AGInformationManager;

/**
 * A counter kept across launches under its key. NorleTix.GMGameStatistics adds the game's own
 * counters with values after limit + 1.
 */
public class AGGameStatistics
{
    static public enum Constants
    {
        PlayedTime,
        InitiatedGames,
        RuletaGiros,
        OfferWallPrizesReceived,
        OfferwallTotalEarned,
        InterstitialsMostrados,
        RewardedVideosMostrados,
        LIMIT;
        
        /**
         * Set from the ordinal, so it is also the index into objects; LIMIT gets 7, the count of
         * real counters.
         */
        public int value;
        
        Constants()
        {
            value = ordinal();
        }
    }
    static public final int limit = Constants.LIMIT.value;
    
    /**
     * Entries must follow the ordinal order, because get reads objects[constant.value]; get(LIMIT)
     * is past the end.
     */
    static AGGameStatistics[] objects = {
        new AGGameStatistics(Constants.PlayedTime.value, "statistic_played_time"),
        new AGGameStatistics(Constants.InitiatedGames.value, "statistic_initiated_games"),
        new AGGameStatistics(Constants.RuletaGiros.value, "statistic_ruleta_giros"),
        new AGGameStatistics(Constants.OfferWallPrizesReceived.value, "statistic_offerwall_prizes_received"),
        new AGGameStatistics(Constants.OfferwallTotalEarned.value, "statistic_offerwall_total_earned"),
        new AGGameStatistics(Constants.InterstitialsMostrados.value, "statistic_interstitials_mostrados"),
        new AGGameStatistics(Constants.RewardedVideosMostrados.value, "statistic_rewarded_videos_mostrados")
    };
    
    public int value;
    public String key;
    public AGNumber<Long> actualValue;
    
    public AGGameStatistics(int value, String key)
    {
        this.value = value;
        this.key = key;
        // Runs while the class is being initialized, so AG.context must already be set. A key
        // never saved starts at 0.
        actualValue = new AGNumber<Long>(AGInformationManager.getLong(key, 0));
    }
    
    static public AGGameStatistics get(Constants constant)
    {
        return objects[constant.value];
    }
    
    /**
     * Adds to the counter and saves it at once.
     */
    public void addValue(long amount)
    {
        // Plain long addition: a negative amount lowers the counter, and the sum wraps on
        // overflow.
        actualValue.set(actualValue.get() + amount);
        AGInformationManager.saveLong(key, actualValue.get());
    }
}
