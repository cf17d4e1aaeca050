// Stand-in for the AppsFlyer SDK's AppsFlyerLib: accepts events and sends nothing.
package com.appsflyer;

import android.content.Context;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Map;

public class AppsFlyerLib {

    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        return this;
    }

    /**
     * The listener is never called here; AppsFlyer reports success or error to it.
     */
    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues, AppsFlyerRequestListener listener) {
    }
}
