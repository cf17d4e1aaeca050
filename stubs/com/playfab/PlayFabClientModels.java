// Stand-in for the PlayFab SDK's PlayFabClientModels: the request and result types the game uses.
package com.playfab;

import java.util.ArrayList;

public class PlayFabClientModels {

    public static class LoginWithAndroidDeviceIDRequest {
        public Boolean CreateAccount;
        public String AndroidDeviceId;
        public String AndroidDevice;
        public String OS;
        public String TitleId;
    }

    /**
     * Only PlayFabId is kept; PlayFab's LoginResult also carries the session ticket and more.
     */
    public static class LoginResult {
        public String PlayFabId;
    }

    public static class GetUserInventoryRequest {
    }

    public static class ItemInstance {
    }

    public static class GetUserInventoryResult {
        public ArrayList<ItemInstance> Inventory;
    }

    public static class ValidateGooglePlayPurchaseRequest {
        public String ReceiptJson;
        public String Signature;
        public String CurrencyCode;
        public Long PurchasePrice;
    }

    public static class ValidateGooglePlayPurchaseResult {
    }
}
