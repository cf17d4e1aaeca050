// Stand-in for Google Play Billing's BillingFlowParams: names the product a purchase flow is for.
package com.android.billingclient.api;

public class BillingFlowParams {

    public static final class Builder {
        private String productId;

        private Builder() {
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(productId);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private final String productId;

    private BillingFlowParams(String productId) {
        this.productId = productId;
    }
}
