// Stand-in for Google Play Billing's Purchase: a receipt JSON and its signature; nothing here creates one.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {

    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
        JSONObject parsed;
        try {
            parsed = new JSONObject(originalJson);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        json = parsed;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * The receipt's "productId", as a one-element list (empty when the receipt has none).
     */
    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        if (json.has("productId")) {
            skus.add(json.optString("productId"));
        }
        return skus;
    }

    public String getOrderId() {
        return json.optString("orderId");
    }
}
