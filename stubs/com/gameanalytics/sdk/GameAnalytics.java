// Stand-in for the GameAnalytics SDK's GameAnalytics class: accepts events and sends nothing.
package com.gameanalytics.sdk;

import android.app.Activity;

public class GameAnalytics {

    public static void configureBuild(String build) {
    }

    /**
     * Both keys are ignored here; GameAnalytics uses them to start its session.
     */
    public static void initializeWithGameKey(Activity activity, String gameKey, String secretKey) {
    }

    public static void addBusinessEventWithCurrency(String currency, int amount, String itemType, String itemId, String cartType, String receipt, String store, String signature) {
    }

    public static void addDesignEventWithEventId(String eventId) {
    }

    public static void addProgressionEventWithProgressionStatus(GAProgressionStatus progressionStatus, String progression01) {
    }
}
