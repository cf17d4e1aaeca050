// Stand-in for the ironSource SDK's IronSource class: loads and shows nothing, and answers each request with the listener's not-available callback.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {

    public enum AD_UNIT {
        BANNER,
        INTERSTITIAL,
        REWARDED_VIDEO,
        OFFERWALL
    }

    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static OfferwallListener offerwallListener;

    private static IronSourceError noAds() {
        return new IronSourceError("ironSource is not available");
    }

    /**
     * Rewarded video and the offerwall report themselves unavailable once init has returned.
     */
    public static void init(Activity activity, String appKey, final AD_UNIT... adUnits) {
        // The callbacks are posted to the main looper and read the listener fields when they run,
        // so a listener still unset at that moment gets no call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                for (AD_UNIT adUnit : adUnits) {
                    if (adUnit == AD_UNIT.REWARDED_VIDEO && rewardedVideoListener != null) {
                        rewardedVideoListener.onRewardedVideoAvailabilityChanged(false);
                    } else if (adUnit == AD_UNIT.OFFERWALL && offerwallListener != null) {
                        offerwallListener.onOfferwallAvailable(false);
                    }
                }
            }
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        if (banner.bannerListener != null) {
            banner.bannerListener.onBannerAdLoadFailed(noAds());
        }
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void loadInterstitial() {
        // Fails synchronously, before returning, unlike ironSource, which loads in the background
        // and calls onInterstitialAdReady when done.
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdLoadFailed(noAds());
        }
    }

    public static void showInterstitial() {
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdShowFailed(noAds());
        }
    }

    public static boolean isRewardedVideoAvailable() {
        return false;
    }

    public static void showRewardedVideo() {
        if (rewardedVideoListener != null) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(noAds());
        }
    }

    public static void showOfferwall(String placementName) {
        if (offerwallListener != null) {
            offerwallListener.onOfferwallShowFailed(noAds());
        }
    }

    public static void getOfferwallCredits() {
        if (offerwallListener != null) {
            offerwallListener.onGetOfferwallCreditsFailed(noAds());
        }
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
