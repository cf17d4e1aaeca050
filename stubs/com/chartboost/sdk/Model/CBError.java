// Stand-in for the Chartboost SDK's CBError: the reason an ad failed to load.
package com.chartboost.sdk.Model;

public class CBError {

    public enum CBImpressionError {
        NO_AD_FOUND
    }
}
