/*
 * Puts the Chartboost SDK behind the AGBasicBannerManager contract, so the game can cache, check
 * and show interstitials and rewarded videos at the single home-screen location. The constructor
 * starts the SDK, turns on auto caching and video prefetch, and registers an anonymous delegate.
 * The delegate's callbacks write back into the inherited flags interstitialLoading,
 * interstitialAvailable and interstitialShown, and call the base class's loaded and retry hooks.
 * The host must call the lifecycle methods in step with its activity, because each one forwards
 * that event to the SDK. Availability checks ask the SDK's cache directly and require the matching
 * enabled switch as well.
 */
package QuavaNo;

import AGEngineManager.AG;

import AGString.AGBasicString;

import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import java.util.concurrent.TimeUnit;

public class ChartBoostManager extends AGBasicBannerManager {

    public static final String TAG = "ChartBoostManager";

    /**
     * Holds the same callback object that is passed to Chartboost.setDelegate at the end of the
     * constructor.
     */
    private ChartboostDelegate delegate;


    public ChartBoostManager(final String companyName, final boolean enabledBanners, final boolean enabledInterstitials, final boolean enabledRewardedVideoAd,
                             final boolean logGeneral, final boolean logBanners, final boolean logInterstitials, final boolean logRewardedVideoAds,
                             final boolean autoLoad, final boolean debugMode, final int sessionsToReach, final int interval,
                             final int maximumRetryAttempts, final int retryAttemptPeriod) {
        super(companyName, enabledBanners, enabledInterstitials, enabledRewardedVideoAd, logGeneral, logBanners, logInterstitials, logRewardedVideoAds,
                autoLoad, debugMode, sessionsToReach, interval, maximumRetryAttempts, retryAttemptPeriod);

        // The SDK is started first, so the prefetch, auto-cache and delegate settings below are
        // applied to a started SDK.
        Chartboost.startWithAppId(AG.mainActivity, "", "");
        Chartboost.setShouldPrefetchVideoContent(true);
        // loadInterstitial and loadRewardedVideo still call hasInterstitial or hasRewardedVideo
        // before caching, so they only request an ad when nothing is stored.
        Chartboost.setAutoCacheAds(true);

        // The anonymous delegate writes the manager's inherited fields through selfRef, because
        // inside the delegate `this` refers to the delegate itself.
        final ChartBoostManager selfRef = this;

        delegate = new ChartboostDelegate() {

            // Clears interstitialLoading so a later loadInterstitial can issue a new cache
            // request, sets interstitialShown, and then hands off to the inherited
            // retryLoadInterstitial.
            @Override
            public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
                if (selfRef.logInterstitials) {
                    AG.log(TAG, "didFailToLoadInterstitial");
                }
                selfRef.interstitialLoading = false;
                selfRef.interstitialShown = true;
                selfRef.retryLoadInterstitial();
            }

            @Override
            public void didCacheInterstitial(String location) {
                if (selfRef.logInterstitials) {
                    AG.log(TAG, "didCacheInterstitial");
                }
                // Success is reported to the base class before the flags change; the
                // interstitialAvailable value set here is cleared again by showInterstitial.
                selfRef.interstitialLoadedCorrectly();
                selfRef.interstitialLoading = false;
                selfRef.interstitialAvailable = true;
            }

            // Returning true lets every cached interstitial be shown when it is requested; no
            // gating happens in this callback.
            @Override
            public boolean shouldDisplayInterstitial(String location) {
                return true;
            }

            @Override
            public void didDisplayInterstitial(String location) {
                if (selfRef.logInterstitials) {
                    AG.log(TAG, "didDisplayInterstitial: " + location);
                }
            }

            @Override
            public boolean shouldDisplayRewardedVideo(String location) {
                if (selfRef.logRewardedVideoAds) {
                    AG.log(TAG, "shouldDisplayRewardedVideo: " + location);
                }
                return true;
            }

            @Override public void didDisplayRewardedVideo(String location) {
                if (selfRef.logRewardedVideoAds) {
                    AG.log(TAG, "didDisplayRewardedVideo: " + location);
                }
            }

            // A cached rewarded video is reported through rewardedVideoLoadedCorrectly;
            // isRewardedVideoAdAvailable still asks the SDK directly.
            @Override public void didCacheRewardedVideo(String location) {
                if (selfRef.logRewardedVideoAds) {
                    AG.log(TAG, "didCacheRewardedVideo: " + location);
                }
                selfRef.rewardedVideoLoadedCorrectly();
            }

            @Override
            public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
                if (selfRef.logRewardedVideoAds) {
                    AG.log(TAG, "didFailToLoadRewardedVideo: " + location + ", Error: " + error);
                }
                // A failed video load goes to the inherited retry hook; no local flag is changed
                // first.
                selfRef.retryLoadRewardedVideo();
            }

            @Override
            public void didDismissRewardedVideo(String location) {
                if (selfRef.logRewardedVideoAds) {
                    AG.log(TAG, "didDismissRewardedVideo: " + location);
                }
            }

            // Five seconds after a rewarded video closes, a task on AG.worker caches a new video,
            // but only if none is stored yet for the home screen.
            @Override
            public void didCloseRewardedVideo(String location) {
                if (selfRef.logRewardedVideoAds) {
                    AG.log(TAG, "didCloseRewardedVideo: " + location);
                }

                Runnable task = new Runnable() {
                    public void run() {
                        if (!Chartboost.hasRewardedVideo(CBLocation.LOCATION_HOME_SCREEN)) {
                            Chartboost.cacheRewardedVideo(CBLocation.LOCATION_HOME_SCREEN);
                        }
                    }
                };

                AG.worker.schedule(task, 5, TimeUnit.SECONDS);
            }

            @Override
            public void didClickRewardedVideo(String location) {
                if (selfRef.logRewardedVideoAds) {
                    AG.log(TAG, "didClickRewardedVideo: " + location);
                }
            }

            // The reward goes through QuavaNo.shared() when the video completes; the SDK's reward
            // amount is only logged.
            @Override
            public void didCompleteRewardedVideo(String location, int reward) {
                if (selfRef.logRewardedVideoAds) {
                    AG.log(TAG, "didCompleteRewardedVideo: " + location + ", Reward: " + reward);
                }
                QuavaNo.shared().giveRewardedVideoReward();
            }

            // The dismiss, close and click callbacks change no state, because interstitial
            // availability is read from hasInterstitial each time.
            @Override
            public void didDismissInterstitial(String location) {

            }

            @Override
            public void didCloseInterstitial(String location) {

            }

            @Override
            public void didClickInterstitial(String location) {

            }

            // Returning true lets every cache request go ahead.
            @Override
            public boolean shouldRequestInterstitial(String location) {
                return true;
            }

            @Override
            public void willDisplayInterstitial(String location) {

            }

            @Override public void willDisplayVideo(String location) {
                if (selfRef.logRewardedVideoAds) {
                    AG.log(TAG, "willDisplayVideo: " + location);
                }
            }

        };

        // The delegate is registered before the SDK's onCreate is called with the same activity.
        Chartboost.setDelegate(delegate);
        Chartboost.onCreate(AG.mainActivity);
    }


    /**
     * Each lifecycle hook logs when logGeneral is set and forwards the event to Chartboost with
     * AG.mainActivity, the activity used at start-up.
     */
    @Override public void onStart() {
        if(logGeneral) { AG.log(TAG, "onStart()"); }
        Chartboost.onStart(AG.mainActivity);
    }

    @Override public void onResume() {
        if(logGeneral) { AG.log(TAG, "onResume()"); }
        Chartboost.onResume(AG.mainActivity);
    }

    @Override public void onPause() {
        if(logGeneral) { AG.log(TAG, "onPause()"); }
        Chartboost.onPause(AG.mainActivity);
    }

    @Override public void onStop() {
        if(logGeneral) { AG.log(TAG, "onStop()"); }
        Chartboost.onStop(AG.mainActivity);
    }

    @Override
    public void onDestroy() {
        if(logGeneral) { AG.log(TAG, "onDestroy()"); }
        Chartboost.onDestroy(AG.mainActivity);
    }

    /**
     * Returns the SDK's answer, so the host can tell whether the back press was consumed by the
     * SDK.
     */
    @Override public boolean onBackPressed() {
        return Chartboost.onBackPressed();
    }


    /**
     * Empty: auto caching is on, and loadInterstitial requests caching on demand.
     */
    @Override
    public void initInterstitials() {
    }

    /**
     * Reads the SDK's cache rather than the interstitialAvailable flag; it needs both a stored ad
     * and enabledInterstitials.
     */
    @Override public boolean isInterstitialAvailable() {
        return (Chartboost.hasInterstitial(CBLocation.LOCATION_HOME_SCREEN) && enabledInterstitials);
    }

    /**
     * Sets interstitialShown and clears interstitialAvailable before asking the SDK to show the
     * ad. It returns false and changes nothing when no ad is stored or interstitials are disabled.
     */
    @Override public boolean showInterstitial() {
        if (isInterstitialAvailable()) {
            interstitialShown = true;
            interstitialAvailable = false;
            Chartboost.showInterstitial(CBLocation.LOCATION_HOME_SCREEN);
            return true;
        } else {
            return false;
        }
    }

    @Override public void loadInterstitial() {
        // Requests a cache only when nothing is stored, no request is pending and interstitials
        // are enabled. interstitialLoading stays true until didCacheInterstitial or
        // didFailToLoadInterstitial clears it.
        if (!Chartboost.hasInterstitial(CBLocation.LOCATION_HOME_SCREEN) && !interstitialLoading && enabledInterstitials) {
            interstitialLoading = true;
            Chartboost.cacheInterstitial(CBLocation.LOCATION_HOME_SCREEN);
        }
    }

    @Override public void removeInterstitial() {

    }

    /**
     * Empty: this manager keeps no interstitial object of its own.
     */
    @Override public void setInterstitial(final Object interstitial) {

    }


    @Override
    public void initRewardedVideoAd() {
        // The first rewarded video cache starts only when rewarded videos are enabled.
        if(enabledRewardedVideoAd) {
            loadRewardedVideo();
        }
    }

    /**
     * Caches only when nothing is stored for the home screen. The enabled check is made by
     * initRewardedVideoAd and isRewardedVideoAdAvailable, not here.
     */
    @Override public void loadRewardedVideo() {
        if (!Chartboost.hasRewardedVideo(CBLocation.LOCATION_HOME_SCREEN)) {
            Chartboost.cacheRewardedVideo(CBLocation.LOCATION_HOME_SCREEN);
        }
    }

    @Override public boolean isRewardedVideoAdAvailable() {
        return (enabledRewardedVideoAd && Chartboost.hasRewardedVideo(CBLocation.LOCATION_HOME_SCREEN));
    }

    /**
     * Returns whether a show was requested. Both log messages fill the %@ placeholder with
     * companyName through AGBasicString.log.
     */
    @Override public boolean showRewardedVideoAd() {
        final boolean available = isRewardedVideoAdAvailable();
        if (available) {
            Chartboost.showRewardedVideo(CBLocation.LOCATION_HOME_SCREEN);
        }
        if (available) {
            if(logRewardedVideoAds) { AGBasicString.log("Showing %@ Rewarded Video Ad", companyName); }
        } else {
            if(logRewardedVideoAds) { AGBasicString.log("No Available %@ Rewarded Video Ad", companyName); }
        }
        return available;
    }
}
