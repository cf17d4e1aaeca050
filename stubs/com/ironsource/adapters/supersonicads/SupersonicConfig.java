// Stand-in for the ironSource SDK's SupersonicConfig: accepts the offerwall settings and keeps nothing.
package com.ironsource.adapters.supersonicads;

public class SupersonicConfig {

    private static final SupersonicConfig config = new SupersonicConfig();

    private SupersonicConfig() {
    }

    public static SupersonicConfig getConfigObj() {
        return config;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
    }
}
