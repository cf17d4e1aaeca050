// Stand-in for Google Play Billing's BillingClient: billing is unavailable here, so no purchase ever completes.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;

        private BillingResponseCode() {
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * Always answers BILLING_UNAVAILABLE, and tells the listener the same with a null purchase
     * list before returning.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = BillingResult.newBuilder().setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE).build();
        if (listener != null) {
            listener.onPurchasesUpdated(result, null);
        }
        return result;
    }
}
