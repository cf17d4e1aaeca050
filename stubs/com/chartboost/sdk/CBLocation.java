// Stand-in for the Chartboost SDK's CBLocation: the ad location name the game uses.
package com.chartboost.sdk;

public class CBLocation {
    public static final String LOCATION_HOME_SCREEN = "Home Screen";
}
