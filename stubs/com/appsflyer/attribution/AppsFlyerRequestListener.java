// Stand-in for the AppsFlyer SDK's AppsFlyerRequestListener: answer to a send (nothing is sent here).
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String description);
}
