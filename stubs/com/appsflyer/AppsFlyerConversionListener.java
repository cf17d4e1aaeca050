// Stand-in for the AppsFlyer SDK's AppsFlyerConversionListener: the game passes none.
package com.appsflyer;

public interface AppsFlyerConversionListener {
}
