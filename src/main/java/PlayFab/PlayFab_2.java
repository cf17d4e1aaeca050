/*
 * Wraps the PlayFab client API in a lazily created singleton returned by shared().
 * anonymousLogin() builds a device-ID login request and runs its FutureTask. update() polls that
 * task so that onLoginComplete() can record the outcome in isLoggedIn and playerID through
 * connected(). ValidatePurchase() sends a Google Play receipt for validation and, on success,
 * passes the purchase to several purchase-logging calls. CompileErrorsFromResult() turns any
 * PlayFab error into one string, and callers read a null return as success.
 */
package PlayFab;

import AGEngineFunctions.AGEngineFunctions;
import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import PrileRel.PrileRel;

import AGInAppPurchases.AGObjectStore;

import AGString.AGBasicString;

import EltaTia.ObjectStore;

import Kongregate.Kongregate;

import com.android.billingclient.api.Purchase;
import com.playfab.PlayFabClientAPI;
import com.playfab.PlayFabClientModels;
import com.playfab.PlayFabErrors;
import com.playfab.PlayFabSettings;

import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

public class PlayFab_2 {


    public static boolean initialized = false;
    public static PlayFab_2 singleton;

    /**
     * Creates the instance on first use; after shutDown() clears the flag, the next call builds a
     * fresh one.
     */
    public static PlayFab_2 shared() {
        if (!initialized) {
            singleton = new PlayFab_2();
            initialized = true;
        }
        return singleton;
    }

    public static void shutDown() {

        if (initialized) {
            if (singleton != null) {
                AGTemplateFunctions.Delete(singleton);
                singleton = null;
                initialized = false;
            }
        }
    }


    public PlayFab_2() {

        PlayFabSettings.TitleId = "YOUR_PLAYFAB_TITLE_ID";
    }

    public void release() {

        AGTemplateFunctions.Delete(playerID);
    }

    public void update() {

        // Must be called regularly after anonymousLogin(); onLoginComplete() fires only once
        // because it clears isLogging.
        if (isLogging) if (loginTask != null) if (loginTask.isDone()) onLoginComplete();
    }

    public void onResume() {
    }

    public boolean isLogging = false;
    public boolean isLoggedIn = false;
    /**
     * Set by anonymousLogin() and read by update() and onLoginComplete(); playerID holds the
     * PlayFab id, or null after a failed login.
     */
    public FutureTask<PlayFabErrors.PlayFabResult<PlayFabClientModels.LoginResult>> loginTask = null;
    public AGBasicString playerID = new AGBasicString(null);

    void connected(boolean loggedIn, String playFabId) {
        isLoggedIn = loggedIn;
        playerID.set(playFabId);
    }

    public void anonymousLogin() {

        // Ignores a second request while one is pending, so loginTask is not replaced in the
        // middle of a login.
        if (isLogging) return;
        PlayFabClientModels.LoginWithAndroidDeviceIDRequest request = new PlayFabClientModels.LoginWithAndroidDeviceIDRequest();
        request.CreateAccount = true;
        request.AndroidDeviceId = AGEngineFunctions.UDID();
        request.AndroidDevice = AGEngineFunctions.deviceName();
        request.OS = AGEngineFunctions.deviceOSVersion();
        request.TitleId = "YOUR_PLAYFAB_TITLE_ID";

        loginTask = null;
        loginTask = PlayFabClientAPI.LoginWithAndroidDeviceIDAsync(request);
        // FutureTask.run() executes the request on the calling thread, so the task is already done
        // when isLogging is set, and the next update() completes the login.
        loginTask.run();

        isLogging=true;
    }


    public void onLoginComplete() {
        isLogging=false;
        PlayFabErrors.PlayFabResult<PlayFabClientModels.LoginResult> result = null;
        try {
            // get() throws if the request failed; the catch marks the player as disconnected and
            // leaves result null, so neither branch below runs.
            result = loginTask.get();
        } catch (Exception e) {
            AG.log("PlayFab", "Exception in PlayFab api call: " + e);
            shared().connected(false, null);
        }
        // A result with neither Result nor Error set leaves the login state unchanged.
        if (result != null && result.Result != null) {
            AG.log("PlayFab", "Login PlayFab correcto, Error:" + result.Error + ", Result: " + result.Result + ", result.Result.PlayFabId: " + result.Result.PlayFabId);
            shared().connected(true, result.Result.PlayFabId);
        } else if (result != null && result.Error != null) {
            AG.log("PlayFab", "Login PlayFab incorrecto, Error:" + result.Error);
            AG.log("PlayFab", CompileErrorsFromResult(result));
            shared().connected(false, null);
        }


    }

    private <RT> String CompileErrorsFromResult(PlayFabErrors.PlayFabResult<RT> result) {

        // Null here means no error, which callers treat as success.
        if (result == null || result.Error == null)
            return null;

        String errors = "";

        if (result.Error.errorMessage != null)
            errors += result.Error.errorMessage;

        // Each detail message becomes its own line: message Invalid with details {ReceiptJson:
        // [missing]} gives Invalid, then ReceiptJson: missing on a new line.
        if (result.Error.errorDetails != null)
            for (Map.Entry<String, List<String>> error : result.Error.errorDetails.entrySet())
                for (String message : error.getValue())
                    errors += "\n" + error.getKey() + ": " + message;

        return errors;
    }

    public void getUserInventory() {
        // Blocking call; the inventory is walked only when no error was reported.
        PlayFabErrors.PlayFabResult<PlayFabClientModels.GetUserInventoryResult> result = PlayFabClientAPI.GetUserInventory(new PlayFabClientModels.GetUserInventoryRequest());

        String errors = CompileErrorsFromResult(result);
        boolean success = (errors == null);

        if (success) {
            for (int i = 0; i < result.Result.Inventory.size(); i++) {
                PlayFabClientModels.ItemInstance item = result.Result.Inventory.get(i);
            }
        }
    }

    public boolean ValidatePurchase(String product, String transactionReceipt, String signature, String currencyCode, Long price, Purchase purchase) {

        AG.log("Playfab","sku : " + product);
        AG.log("Playfab","currencyCode: "+ currencyCode);
        AG.log("Playfab","purchasePrice "+ price);


        PlayFabClientModels.ValidateGooglePlayPurchaseRequest request = new PlayFabClientModels.ValidateGooglePlayPurchaseRequest();
        request.ReceiptJson = transactionReceipt;
        request.Signature = signature;
        request.CurrencyCode = currencyCode;
        request.PurchasePrice = price;
        // Blocking validation call; the price and currency code are passed through unchanged from
        // the caller.
        PlayFabErrors.PlayFabResult<PlayFabClientModels.ValidateGooglePlayPurchaseResult> result = PlayFabClientAPI.ValidateGooglePlayPurchase(request);

        String errors = CompileErrorsFromResult(result);
        boolean success = (errors == null);

        if (success) {
            // Looks up the store entry by the purchase's first SKU and logs its dollar price only
            // when a real entry, not the Null constant, is found.
            AGObjectStore o = ObjectStore.getByID(purchase.getSkus().get(0));
            if(o != null && o.value != ObjectStore.Constants.Null.value) {
                PrileRel.shared().adjust_logPurchase(o.priceInDollars, purchase.getOrderId());
                PrileRel.shared().appsflyer_logPurchase(product, (float) o.priceInDollars, "USD");
            }
        }

        // Validation success alone decides both the logging below and the return value.
        success = (CompileErrorsFromResult(result) == null);

        if (success) {
            Kongregate.shared().logPurchase(purchase, AG.EM().ST().contextOffer.get());
        }

        return success;
    }


}
