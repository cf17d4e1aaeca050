package AGDailyReward;

import AGEngineFunctions.AGEngineFunctions;

import AGEngineManager.AG;

import AGEnumerations.AGObjectStoreType;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import AGTimeManager.AGTimeManager;

import BraraTec.AGCurrency;

import ElveVik.ElveVik;

import GameManager.GM;

import android.util.Pair;

import java.util.TimeZone;

/**
 * The daily reward: once ElveVik.DailyReward is on, the first check of each calendar day gives the
 * day's gift of ElveVik.giftsArray. Consecutive days walk through the table and wrap around; a
 * missed day starts again at the first gift.
 */
public class AGDailyReward
{
    static final String lastDayKey = "DailyRewardLastDay";
    static final String lastGiftKey = "DailyRewardLastGift";
    public static final int localNotificationDailyRewardCode = 500;
    
    static final long millisPerDay = 24L * 60L * 60L * 1000L;
    
    /**
     * The local time in milliseconds, from the engine clock.
     */
    static long localMillis()
    {
        long millis = (long)(AGTimeManager.currentSecondsTime() * 1000.0);
        return millis + TimeZone.getDefault().getOffset(millis);
    }
    
    /**
     * The number of the current local calendar day.
     */
    static long today()
    {
        return Math.floorDiv(localMillis(), millisPerDay);
    }
    
    public static void checkDailyReward()
    {
        if (!ElveVik.DailyReward)
        {
            return;
        }
        
        long day = today();
        long lastDay = AGInformationManager.getLong(lastDayKey, -1);
        if (day == lastDay)
        {
            return;
        }
        
        int gift = 0;
        if (lastDay >= 0 && day == lastDay + 1)
        {
            gift = (AGInformationManager.getInt(lastGiftKey, -1) + 1) % ElveVik.giftsArray.length;
        }
        
        AGInformationManager.saveLong(lastDayKey, day);
        AGInformationManager.saveInt(lastGiftKey, gift);
        
        Pair<Integer, AGObjectStoreType> giftPair = ElveVik.giftsArray[gift];
        AGCurrency currency = AG.EM().MMC().currency(giftPair.second);
        if (currency != null)
        {
            currency.giveReward(giftPair.first.longValue(), null, "Daily Reward", "Daily Reward Day " + (gift + 1), false);
        }
        
        GM.G().dailyRewardGift(gift);
    }
    
    /**
     * Schedules a reminder for the start of the next day, when the next gift can be collected.
     */
    public static void onPause()
    {
        if (!ElveVik.DailyReward)
        {
            return;
        }
        
        long millisToNextDay = (today() + 1) * millisPerDay - localMillis();
        float hours = (float)(millisToNextDay / 3600000.0);
        AGEngineFunctions.addGeneralNotification(hours, AGLanguage.shared().get("daily_reward"), AGLanguage.shared().get("collect_reward"), localNotificationDailyRewardCode);
    }
}
