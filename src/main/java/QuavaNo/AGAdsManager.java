// Stand-in for the studio's cross-promotion ads: there are no apps to promote, so promotions stay off and nothing is ever shown.
package QuavaNo;

import AGArraysManager.AGArrayList;

public class AGAdsManager extends AGBasicBannerManager
{
    /**
     * Starts false, and no method in this class sets it to true.
     */
    public boolean promotionsEnabled = false;
    
    /**
     * Starts empty and nothing here adds to it, so haveAppsToPromote stays false unless a caller
     * fills the list through getAppsToPromote.
     */
    AGArrayList<AGAppInfo> appsToPromote = new AGArrayList<AGAppInfo>();
    
    public AGAdsManager(String companyName, boolean enabledBanners, boolean enabledInterstitials, boolean enabledRewardedVideoAd,
                        boolean logGeneral, boolean logBanners, boolean logInterstitials, boolean logRewardedVideoAds,
                        boolean autoLoad, boolean debugMode, int sessionsToReach, int interval,
                        int maximumRetryAttempts, int retryAttemptPeriod)
    {
        super(companyName, enabledBanners, enabledInterstitials, enabledRewardedVideoAd, logGeneral, logBanners, logInterstitials, logRewardedVideoAds,
              autoLoad, debugMode, sessionsToReach, interval, maximumRetryAttempts, retryAttemptPeriod);
    }
    
    public AGArrayList<AGAppInfo> getAppsToPromote()
    {
        // Hands back the field itself, so QuavaNo.onResume walks the live list.
        return appsToPromote;
    }
    
    public boolean haveAppsToPromote()
    {
        return appsToPromote.size() > 0;
    }
    
    /**
     * QuavaNo.onResume calls this and requestPromotionsEnabled on each resume.
     */
    public void recoverRewards()
    {
    }
    
    public void requestPromotionsEnabled()
    {
    }
    
    /**
     * QuavaNo calls this when the daily rewarded-video count resets or reaches its limit.
     */
    public void updatePromotionsCounter()
    {
    }
    
    /**
     * QuavaNo.update calls this every frame once agAds is set.
     */
    public void update(double deltaTime)
    {
    }
}
