// Base of the ad companies; on its own it stands in for a company with no ads to give (nothing is ever available).
package QuavaNo;

import AGEngineManager.AG;

import android.view.View;

import java.util.concurrent.TimeUnit;

/**
 * An ad company as QuavaNo sees it. The subclasses override the parts their SDK serves; the
 * priorities order the companies of each ad kind (QuavaNo asks priority 0 first).
 */
public class AGBasicBannerManager
{
    public String companyName;
    
    public boolean enabledBanners;
    public boolean enabledMediumRectangle;
    public boolean enabledInterstitials;
    public boolean enabledRewardedVideoAd;
    
    public boolean logGeneral;
    public boolean logInterstitials;
    public boolean logRewardedVideoAds;
    
    public boolean autoLoad;
    /**
     * How often a failed load is retried (0 or less: never) and after how many seconds.
     */
    public int maximumRetryAttempts;
    public int retryAttemptPeriod;
    
    public int bannerPriority = 0;
    public int mediumRectanglePriority = 0;
    public int interstitialPriority = 0;
    public int videoPriority = 0;
    
    public boolean interstitialLoading = false;
    public boolean interstitialAvailable = false;
    public boolean interstitialShown = false;
    public boolean videoAvailable = false;
    public boolean bannerLoaded = false;
    
    int interstitialRetries = 0;
    int rewardedVideoRetries = 0;
    
    /**
     * Sets the flags, then runs initBeforeCreate() and the init of each enabled ad kind; with
     * autoLoad the first interstitial is requested at once.
     */
    public AGBasicBannerManager(String companyName, boolean enabledBanners, boolean enabledInterstitials, boolean enabledRewardedVideoAd,
                                boolean logGeneral, boolean logBanners, boolean logInterstitials, boolean logRewardedVideoAds,
                                boolean autoLoad, boolean debugMode, int sessionsToReach, int interval,
                                int maximumRetryAttempts, int retryAttemptPeriod)
    {
        this.companyName = companyName;
        this.enabledBanners = enabledBanners;
        this.enabledMediumRectangle = false;
        this.enabledInterstitials = enabledInterstitials;
        this.enabledRewardedVideoAd = enabledRewardedVideoAd;
        this.logGeneral = logGeneral;
        this.logInterstitials = logInterstitials;
        this.logRewardedVideoAds = logRewardedVideoAds;
        this.autoLoad = autoLoad;
        this.maximumRetryAttempts = maximumRetryAttempts;
        this.retryAttemptPeriod = retryAttemptPeriod;
        
        initBeforeCreate();
        
        if (enabledInterstitials)
        {
            initInterstitials();
            if (autoLoad)
            {
                loadInterstitial();
            }
        }
        
        if (enabledRewardedVideoAd)
        {
            initRewardedVideoAd();
        }
    }
    
    /**
     * Runs first in the constructor, before the ad kinds are initialised.
     */
    public void initBeforeCreate()
    {
    }
    
    // LIFE CYCLE -------------------------------------------------------------------------------------------------------------------------------------
    public void onStart()
    {
    }
    
    public void onResume()
    {
    }
    
    public void onPause()
    {
    }
    
    public void onStop()
    {
    }
    
    public void onDestroy()
    {
    }
    
    /**
     * True when the company handled the back press itself.
     */
    public boolean onBackPressed()
    {
        return false;
    }
    
    // BANNERS ----------------------------------------------------------------------------------------------------------------------------------------
    public void initBanners()
    {
    }
    
    public View getBanner()
    {
        return null;
    }
    
    public void removeBanner()
    {
    }
    
    public void setBanner(View banner)
    {
    }
    
    public void initMediumRectangle()
    {
    }
    
    public void removeMediumRectangle()
    {
    }
    
    public View getMediumRectangleBanner()
    {
        return null;
    }
    
    // INTERSTITIALS ----------------------------------------------------------------------------------------------------------------------------------
    public void initInterstitials()
    {
    }
    
    public boolean isInterstitialAvailable()
    {
        return false;
    }
    
    /**
     * True when an interstitial was shown.
     */
    public boolean showInterstitial()
    {
        return false;
    }
    
    public void loadInterstitial()
    {
    }
    
    public void removeInterstitial()
    {
    }
    
    public void setInterstitial(Object interstitial)
    {
    }
    
    public void interstitialLoadedCorrectly()
    {
        interstitialRetries = 0;
    }
    
    /**
     * After a failed load, asks for another one retryAttemptPeriod seconds later, at most
     * maximumRetryAttempts times in a row.
     */
    public void retryLoadInterstitial()
    {
        if (interstitialRetries < maximumRetryAttempts)
        {
            interstitialRetries++;
            scheduleOnUiThread(new Runnable()
            {
                public void run()
                {
                    loadInterstitial();
                }
            });
        }
    }
    
    // REWARDED VIDEO ---------------------------------------------------------------------------------------------------------------------------------
    public void initRewardedVideoAd()
    {
    }
    
    public void loadRewardedVideo()
    {
    }
    
    public boolean isRewardedVideoAdAvailable()
    {
        return false;
    }
    
    /**
     * True when a rewarded video was shown.
     */
    public boolean showRewardedVideoAd()
    {
        return false;
    }
    
    public void rewardedVideoLoadedCorrectly()
    {
        rewardedVideoRetries = 0;
        videoAvailable = true;
    }
    
    public void retryLoadRewardedVideo()
    {
        if (rewardedVideoRetries < maximumRetryAttempts)
        {
            rewardedVideoRetries++;
            scheduleOnUiThread(new Runnable()
            {
                public void run()
                {
                    loadRewardedVideo();
                }
            });
        }
    }
    
    void scheduleOnUiThread(final Runnable task)
    {
        AG.worker.schedule(new Runnable()
        {
            public void run()
            {
                AG.mainActivity.runOnUiThread(task);
            }
        }, Math.max(retryAttemptPeriod, 0), TimeUnit.SECONDS);
    }
}
