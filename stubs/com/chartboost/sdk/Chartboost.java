// Stand-in for the Chartboost SDK's Chartboost class: caches and shows nothing, and tells the delegate each load failed.
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError;

public class Chartboost {

    private static ChartboostDelegate delegate;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void setShouldPrefetchVideoContent(boolean shouldPrefetch) {
    }

    public static void setAutoCacheAds(boolean autoCache) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    /**
     * No ad is ever open, so the back press is never taken.
     */
    public static boolean onBackPressed() {
        return false;
    }

    /**
     * Always false here, unlike Chartboost, which answers true once an interstitial is cached.
     */
    public static boolean hasInterstitial(String location) {
        return false;
    }

    /**
     * Reports NO_AD_FOUND synchronously, before returning; Chartboost reports load results later.
     */
    public static void cacheInterstitial(String location) {
        if (delegate != null) {
            delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
        }
    }

    public static void showInterstitial(String location) {
        cacheInterstitial(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return false;
    }

    public static void cacheRewardedVideo(String location) {
        if (delegate != null) {
            delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
        }
    }

    public static void showRewardedVideo(String location) {
        cacheRewardedVideo(location);
    }
}
