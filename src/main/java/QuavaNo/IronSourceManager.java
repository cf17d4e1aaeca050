/*
 * Connects the ironSource mediation SDK to the game's banners, interstitials, rewarded videos and
 * offerwall. initBeforeCreate sets consent, then for each enabled ad type registers a listener and
 * initialises the SDK for that unit; the offerwall is always set up. initBanners builds the banner
 * view and its overlay layout later. Most SDK callbacks post work to the UI thread through
 * AG.mainActivity.runOnUiThread, then update the inherited flags or call QuavaNo.shared() to stop
 * and restart the engine around full-screen ads and to grant rewards. The listeners reach the
 * manager through the static self field, which the constructor sets, so the last instance built
 * receives their updates.
 */
package QuavaNo;

import AGEngineManager.AG;

import AGFacebook.AGFB;

import PrileRel.PrileRel;

import AGGameStatistics.AGGameStatistics;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import AGString.AGBasicString;

import AGTimeManager.AGTimeManager;

import GameManager.GM;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSourceManager extends AGBasicBannerManager {

    private static final String TAG = "IronSourceManager";

    /**
     * Set to null by initBeforeCreate when banners are enabled and created by initBanners;
     * initBanners builds a new banner only while this field is null.
     */
    public IronSourceBannerLayout bannerView;
    /**
     * A full-size RelativeLayout laid over the activity content; its gravity places the banner at
     * the bottom centre.
     */
    RelativeLayout rl;
    /**
     * Written by onOfferwallAvailable and read by showOfferwall. It starts false, so the offerwall
     * cannot open before the SDK reports it as available.
     */
    public boolean offerwallAvailable = false;

    public static IronSourceManager self;

    /**
     * Persisted under "log_first_video_load". Once it is true, the first-video timing event is not
     * logged again in later sessions.
     */
    public boolean logFirstVideoLoad;

    public IronSourceManager(final String companyName, final boolean enabledBanners, final boolean enabledInterstitials, final boolean enabledRewardedVideoAd,
                             final boolean logGeneral, final boolean logBanners, final boolean logInterstitials, final boolean logRewardedVideoAds,
                             final boolean autoLoad, final boolean debugMode, final int sessionsToReach, final int interval,
                             final int maximumRetryAttempts, final int retryAttemptPeriod) {
        super(companyName, enabledBanners, enabledInterstitials, enabledRewardedVideoAd, logGeneral, logBanners, logInterstitials, logRewardedVideoAds,
                autoLoad, debugMode, sessionsToReach, interval, maximumRetryAttempts, retryAttemptPeriod);

        // Stored in the static field so the anonymous SDK listeners in this class can reach the
        // instance.
        self = this;
        logFirstVideoLoad = AGInformationManager.getBoolean("log_first_video_load", false);
    }


    @Override
    public void initBeforeCreate() {
        // Consent is set before any IronSource.init call in this method.
        AGAdsPrivacy.shared().setConsent(true);

        // Resets the view and layout so initBanners will build them. Only the SDK's banner unit is
        // initialised here; the view is created later.
        if (enabledBanners) {
            bannerView = null;
            rl = null;
            IronSource.init(AG.mainActivity, "f2f7eef9", IronSource.AD_UNIT.BANNER);
        }

        if (enabledInterstitials) {
            // The interstitial listener is registered before the interstitial unit is initialised
            // below.
            IronSource.setInterstitialListener(new InterstitialListener() {

                // Posted to the UI thread: reports success to the base class, clears
                // interstitialLoading and marks the ad as available.
                @Override public void onInterstitialAdReady() {
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            self.interstitialLoadedCorrectly();
                            self.interstitialLoading = false;
                            self.interstitialAvailable = true;
                            AG.log(TAG, "ironSource onInterstitialAdReady");
                        }
                    });
                }

                // Clears interstitialLoading so loadInterstitial can request again, and sets
                // interstitialShown; this callback starts no retry.
                @Override public void onInterstitialAdLoadFailed(IronSourceError error) {
                    AG.log(TAG, "ironSource onInterstitialAdLoadFailed: " + error.getErrorMessage());

                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            self.interstitialLoading = false;
                            self.interstitialShown = true;
                        }
                    });
                }

                // Both this callback and onInterstitialAdShowSucceeded stop the engine for the
                // interstitial.
                @Override public void onInterstitialAdOpened() {
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            QuavaNo.shared().stopEngineToShowVideo(QuavaNo.adInterstitial);
                        }
                    });
                }

                // Restarts the engine, then loads the next interstitial at once only when
                // GM.G().intensiveInterstitials is set.
                @Override public void onInterstitialAdClosed() {
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            QuavaNo.shared().restartEngineAfterVideo(QuavaNo.adInterstitial);
                            if (GM.G().intensiveInterstitials){
                                self.loadInterstitial();
                            }
                        }
                    });
                }

                @Override public void onInterstitialAdShowSucceeded() {
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            QuavaNo.shared().stopEngineToShowVideo(QuavaNo.adInterstitial);
                        }
                    });
                }

                // A failed show restarts the engine in the same way the close path does.
                @Override public void onInterstitialAdShowFailed(IronSourceError error) {
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            QuavaNo.shared().restartEngineAfterVideo(QuavaNo.adInterstitial);
                        }
                    });
                }

                @Override public void onInterstitialAdClicked() {
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {

                        }
                    });
                }

            });
            IronSource.init(AG.mainActivity, "f2f7eef9", IronSource.AD_UNIT.INTERSTITIAL);
        }


        // Rewarded videos are set up only when enabled and QuavaNo.haveFreeVideos() returns false.
        // Otherwise only a log line is written and no rewarded listener is registered.
        if (enabledRewardedVideoAd && !QuavaNo.haveFreeVideos()){
            Log.e(TAG, "ironSource - Se inicia video");
            IronSource.setRewardedVideoListener(new RewardedVideoListener() {

                @Override public void onRewardedVideoAdOpened() {
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            QuavaNo.shared().stopEngineToShowVideo(QuavaNo.adRewardedVideo);
                        }
                    });
                }

                @Override public void onRewardedVideoAdClosed() {
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            QuavaNo.shared().restartEngineAfterVideo(QuavaNo.adRewardedVideo);
                        }
                    });
                }

                // videoAvailable is written on the calling thread before the UI task reads it. The
                // task therefore sees the field's value when it runs, which may be newer than this
                // callback's argument.
                @Override public void onRewardedVideoAvailabilityChanged(boolean available) {
                    Log.e(TAG, "onRewardedVideoAvailabilityChanged: " + available);
                    self.videoAvailable = available;

                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            if (self.videoAvailable) {
                                // The first time a video becomes available (across sessions,
                                // through the saved flag), measures the delay since
                                // AGTimeManager.timeFirstLoad, buckets it and logs a single event.
                                if (!self.logFirstVideoLoad) {
                                    self.logFirstVideoLoad = true;
                                    AGInformationManager.saveBoolean("log_first_video_load", true);

                                    final double timePassed = (AGTimeManager.currentSecondsTimeDevice() - AGTimeManager.timeFirstLoad);

                                    String timeRange = "";
                                    // Each bucket includes its upper bound: 5 gives "5_or_less",
                                    // 5.5 and 15 give "5_to_15", 240 gives "180_to_240", and 241
                                    // gives "240_to_max". The lower-bound tests repeat what the
                                    // earlier branches already exclude.
                                    if (timePassed <= 5) {
                                        timeRange = "5_or_less";
                                    } else if (timePassed > 5 && timePassed <= 15) {
                                        timeRange = "5_to_15";
                                    } else if (timePassed > 15 && timePassed <= 30) {
                                        timeRange = "15_to_30";
                                    } else if (timePassed > 30 && timePassed <= 60) {
                                        timeRange = "30_to_60";
                                    } else if (timePassed > 60 && timePassed <= 120) {
                                        timeRange = "60_to_120";
                                    } else if (timePassed > 120 && timePassed <= 180) {
                                        timeRange = "120_to_180";
                                    } else if (timePassed > 180 && timePassed <= 240) {
                                        timeRange = "180_to_240";
                                    } else {
                                        timeRange = "240_to_max";
                                    }

                                    final Bundle params = new Bundle();
                                    params.putString("time_range", timeRange);
                                    PrileRel.shared().logEvent("time_load_first_video", params);

                                    Log.e(TAG, "First Video Loaded At: " + timePassed);

                                }

                                // Runs every time availability turns true, not only for the first
                                // video.
                                self.rewardedVideoLoadedCorrectly();
                            }
                        }
                    });
                }

                @Override public void onRewardedVideoAdStarted() {
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {

                        }
                    });
                }

                @Override public void onRewardedVideoAdEnded() {
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {

                        }
                    });
                }

                // The reward is granted on the UI thread as soon as the SDK reports it, separately
                // from the close callback that restarts the engine.
                @Override public void onRewardedVideoAdRewarded(Placement placement) {
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            QuavaNo.shared().giveRewardedVideoReward();
                        }
                    });
                }

                // A failed show restarts the engine, just as the close callback does.
                @Override public void onRewardedVideoAdShowFailed(IronSourceError error) {
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            QuavaNo.shared().restartEngineAfterVideo(QuavaNo.adRewardedVideo);
                        }
                    });
                }

                @Override public void onRewardedVideoAdClicked(Placement placement) {
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {

                        }
                    });
                }

            });
            // The rewarded unit is initialised after its listener has been registered.
            IronSource.init(AG.mainActivity, "f2f7eef9", IronSource.AD_UNIT.REWARDED_VIDEO);
        } else {
            Log.e(TAG, "ironSource - No se inicia video");
        }


        // Client-side callbacks are turned on before the offerwall listener is set, so credits are
        // delivered to onOfferwallAdCredited.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);

        // Registered whatever the enabled switches are, unlike the other ad types.
        IronSource.setOfferwallListener(new OfferwallListener() {

            @Override public void onOfferwallAvailable(boolean available) {
                // Stored directly, without a UI-thread hop; showOfferwall reads this value.
                self.offerwallAvailable = available;
            }

            @Override public void onOfferwallOpened() {
                AG.mainActivity.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        QuavaNo.shared().stopEngineToShowVideo(QuavaNo.adOfferwall);
                    }
                });
            }

            // Only positive credits trigger statistics, analytics events and the reward. For 20
            // credits, OfferWallPrizesReceived grows by 1, OfferwallTotalEarned by 20, and
            // giveReward receives 20. Returning true reports the credits to the SDK as handled.
            @Override public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
                Log.e("IronSource", "IronSource didReceiveOfferwallCredits: credits: " + credits + ", totalCredits: " + totalCredits + ", totalCreditsFlag: " + totalCreditsFlag);

                if (credits > 0) {
                    AGGameStatistics.get(AGGameStatistics.Constants.OfferWallPrizesReceived).addValue(1L);
                    AGGameStatistics.get(AGGameStatistics.Constants.OfferwallTotalEarned).addValue((long) credits);

                    PrileRel.shared().logEvent("offerwall_prize_received", null);
                    AGFB.sharedFB().logger.logEvent("offerwall_prize_received");
                    PrileRel.shared().appsFlyer_logEvent("offerwall_prize_received");
                    PrileRel.shared().adjust_logEvent("");

                    // The persisted flag makes the first-completion events fire only once.
                    if (!AGInformationManager.getBoolean("primera_offerwall_en_app", false)) {
                        AGInformationManager.saveBoolean("primera_offerwall_en_app", true);
                        PrileRel.shared().appsFlyer_logEvent("first_offerwall_completion");
                        PrileRel.shared().adjust_logEvent("");
                    }

                    // Called directly from this callback, without runOnUiThread, with the title
                    // built from the capitalised "well_done" language string.
                    AG.EM().MMC().secondary.giveReward((long) credits,
                            AGBasicString.capitalize(AGLanguage.shared().get("well_done")),
                            "IronSource Offerwall", "Offerwall", false);
                }
                return true;
            }

            @Override public void onGetOfferwallCreditsFailed(IronSourceError error) {

            }

            @Override public void onOfferwallShowFailed(IronSourceError error) {

            }

            // The engine restart is posted to the UI thread, but updateOfferwall runs directly, so
            // it can run before the restart.
            @Override public void onOfferwallClosed() {
                AG.mainActivity.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        QuavaNo.shared().restartEngineAfterVideo(QuavaNo.adOfferwall);
                    }
                });
                QuavaNo.shared().updateOfferwall();
            }

        });
        IronSource.init(AG.mainActivity, "f2f7eef9", IronSource.AD_UNIT.OFFERWALL);

    }


    @Override
    public void initBanners() {
        // Builds the banner only while bannerView is null and banners are enabled. It expects
        // initBeforeCreate to have initialised the banner unit.
        if (enabledBanners && bannerView == null) {
            bannerView = IronSource.createBanner(AG.mainActivity, ISBannerSize.SMART);
            if (rl == null) {
                rl = new RelativeLayout(AG.mainActivity);
            }
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            // The layout is added over the existing content view with MATCH_PARENT in both
            // directions, then brought to the front so the banner draws above the game.
            AG.mainActivity.addContentView(rl, layoutParams);
            rl.addView(bannerView);
            rl.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            rl.bringToFront();
            // The banner is handed to handleBanner with false before any load result arrives.
            QuavaNo.shared().handleBanner(this, false);

            bannerView.setBannerListener(new BannerListener() {

                // On load, the view is made visible, then both the local and shared loaded flags
                // are set before ManageBanners decides what to show.
                @Override public void onBannerAdLoaded() {
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            self.bannerView.setVisibility(View.VISIBLE);
                            self.bannerLoaded = true;
                            QuavaNo.shared().bannerLoaded(true);
                            QuavaNo.shared().ManageBanners();
                        }
                    });
                }

                // On failure, the flags are cleared and ManageBanners decides what to show; the
                // view stays attached to the layout.
                @Override public void onBannerAdLoadFailed(IronSourceError error) {
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {

                            self.bannerLoaded = false;
                            QuavaNo.shared().bannerLoaded(false);
                            QuavaNo.shared().ManageBanners();
                        }
                    });
                }

                @Override public void onBannerAdScreenPresented() {
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                        }
                    });
                }

                @Override public void onBannerAdScreenDismissed() {
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                        }
                    });
                }

                @Override public void onBannerAdLeftApplication() {
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {

                        }
                    });
                }

                @Override public void onBannerAdClicked() {
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            QuavaNo.shared().bannerClicked();
                        }
                    });
                }

            });

            // The load is requested only after the listener is attached, so its result reaches the
            // callbacks above.
            IronSource.loadBanner(bannerView);
        }
    }

    /**
     * Returns null before initBanners has built the banner.
     */
    @Override public View getBanner() {
        return bannerView;
    }

    /**
     * Detaches the banner from the layout and destroys it through the SDK. bannerView keeps its
     * reference, so initBanners builds nothing until initBeforeCreate sets it back to null.
     */
    @Override
    public void removeBanner() {
        if (enabledBanners) {
            if (rl != null) {
                rl.removeView(bannerView);
            }
            IronSource.destroyBanner(bannerView);
        }
    }

    @Override
    public void initInterstitials() {}

    @Override public boolean isInterstitialAvailable() {
        // Reads enabledInterstitials through the static self and readiness from the SDK, not from
        // the interstitialAvailable flag.
        return (self.enabledInterstitials && IronSource.isInterstitialReady());
    }

    /**
     * The flags change before the show is posted to the UI thread. The method returns true once
     * the show is posted, not once the ad is displayed.
     */
    @Override public boolean showInterstitial() {
        if(logInterstitials) { AG.log(TAG, "ironSource Interstitial - showInterstitial()"); }
        if (isInterstitialAvailable()) {
            interstitialShown = true;
            interstitialAvailable = false;
            AG.mainActivity.runOnUiThread(new Runnable() {
                @Override public void run() {
                    IronSource.showInterstitial();
                }
            });
            return true;
        } else {
            return false;
        }
    }

    @Override public void loadInterstitial() {
        if(logInterstitials) { AG.log(TAG, "ironSource Interstitial - loadInterstitial()"); }
        // Skips the request while one is pending. interstitialLoading stays true until
        // onInterstitialAdReady or onInterstitialAdLoadFailed clears it, and readiness is not
        // checked first.
        if (enabledInterstitials && !interstitialLoading) {
            interstitialShown = false;
            interstitialLoading = true;
            AG.mainActivity.runOnUiThread(new Runnable() {
                @Override public void run() {
                    IronSource.loadInterstitial();
                }
            });
        }
    }

    @Override public void removeInterstitial() {

    }

    @Override public void setBanner(final View banner) {

    }

    @Override public void setInterstitial(final Object interstitial) {

    }


    @Override
    public void initRewardedVideoAd() {
    }

    /**
     * Empty: rewarded video availability arrives through onRewardedVideoAvailabilityChanged rather
     * than being requested here.
     */
    @Override public void loadRewardedVideo() {

    }

    @Override public boolean isRewardedVideoAdAvailable() {
        return (enabledRewardedVideoAd && IronSource.isRewardedVideoAvailable());
    }

    /**
     * Availability is taken once at call time. The show is posted to the UI thread, and the
     * returned value matches the log message.
     */
    @Override public boolean showRewardedVideoAd() {
        final boolean available = isRewardedVideoAdAvailable();
        if (available) {
            AG.mainActivity.runOnUiThread(new Runnable() {
                @Override public void run() {
                    IronSource.showRewardedVideo();
                }
            });

        }
        if (available) {
            if(logRewardedVideoAds) { AG.log(TAG, "Showing ironSource Rewarded Video Ad"); }
        } else {
            if(logRewardedVideoAds) { AG.log(TAG, "No Available ironSource Rewarded Video Ad"); }
        }
        return available;
    }

    /**
     * Does nothing when the SDK has not reported the offerwall as available.
     */
    public void showOfferwall(String placementName) {
        if (offerwallAvailable) {
            IronSource.showOfferwall(placementName);
        }
    }

    /**
     * Asks the SDK for credits; the answer arrives in onOfferwallAdCredited or
     * onGetOfferwallCreditsFailed.
     */
    public void updateOfferWallStatus() {
        IronSource.getOfferwallCredits();
    }

    /**
     * Only resume and pause are forwarded to the SDK; onDestroy is left empty.
     */
    @Override
    public void onResume() {
        IronSource.onResume(AG.mainActivity);
    }

    @Override
    public void onPause() {
        IronSource.onPause(AG.mainActivity);
    }

    @Override
    public void onDestroy() {}
}
