/*
 * Sends the game's analytics to Firebase Analytics, GameAnalytics and AppsFlyer through one shared
 * instance that is created on first use. onCreate() must run before any Firebase helper, because
 * it is what sets mFirebaseAnalytics; it also configures and initialises GameAnalytics and then
 * starts AppsFlyer. The combined log methods pass each event to the Firebase helper first and the
 * GameAnalytics helper second, while the AppsFlyer helpers are called directly by other code. The
 * funnel helper keeps a saved flag for each event id, so an id is sent only while its flag is
 * still unset.
 */
package PrileRel;

import AGEngineFunctions.AGEngineFunctions;
import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGInformationManager.AGInformationManager;

import AGMath.AGMath;

import AGStore.AGStoreObject;

import AGString.AGBasicString;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.gameanalytics.sdk.GAProgressionStatus;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PrileRel {

    
    public final static String TAG = "PrileRel";
    static PrileRel singleton;
    public FirebaseAnalytics mFirebaseAnalytics;
    
    
    /**
     * Tracks whether the shared instance exists. It is a separate flag rather than a null check,
     * so after shutDown() the next shared() call builds a fresh instance even though singleton
     * still holds the old reference.
     */
    static boolean initialized = false;
    /**
     * Builds the instance lazily on the first call and returns that same instance until shutDown()
     * clears the flag.
     */
    public static PrileRel shared() {
        if (!initialized) {
            singleton = new PrileRel();
            initialized = true;
        }
        return singleton;
    }
    
    /**
     * Hands the instance to AGTemplateFunctions.Delete and clears the flag. The field itself is
     * not nulled; shared() replaces it on its next call.
     */
    public static void shutDown() {
        if (initialized && singleton != null) {
            AGTemplateFunctions.Delete(PrileRel.singleton);
            initialized = false;
        }
    }
    public void onPause() {
    }

    public void onResume() {
    }
    
    //Life cycle:
    public void onCreate() {
        //Analytics Firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(AG.mainActivity);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        
        //Analytics GA
        GameAnalytics.configureBuild(AGEngineFunctions.getAppVersion());
        // GameAnalytics is given the build version from configureBuild() on the line above before
        // it is initialised, so the version is attached from the first event on.
        GameAnalytics.initializeWithGameKey(AG.mainActivity, 
                "YOUR_GAMEANALYTICS_GAME_KEY", 
                "YOUR_GAMEANALYTICS_SECRET_KEY");
        
        // AppsFlyer starts last, after both analytics services are set up.
        appsFlyer_onCreate();
    }
    
    public void release() {}
    
    
    //Events for every analytics service:
    public void logEvent(String eventName, Bundle params) {
        // Firebase is always called first and GameAnalytics second, with the same name and bundle.
        firebase_logEvent(eventName, params);
        GA_logEvent(eventName, params);
    }
    public void logLevelStart(String levelName) {
        firebase_logLevelStart(levelName);
        GA_logLevelStart(levelName);
    }
    public void logLevelEnd(String levelName, boolean success) {
        firebase_logLevelEnd(levelName, success);
        GA_logLevelEnd(levelName, success);
    }
    public void logStartPurchase(AGStoreObject priceItem) {
        firebase_logStartPurchase();
        GA_logStartPurchase();
    }
    public void logPurchase(AGStoreObject priceItem, Purchase purchase) {
        firebase_logPurchase();
        GA_logPurchase(priceItem, purchase);
    }
    
    
    //Firebase Analytics - Events:
    public void firebase_setScreenName(String screenName, String screenClass) {
        mFirebaseAnalytics.setCurrentScreen(AG.mainActivity, screenName, screenClass);
    }
    /**
     * Builds an event-name string: the result of minimize has each space and each hyphen replaced
     * by an underscore, and is then cut to its first 40 characters. For example, a 50-character
     * result keeps characters 0 to 39; anything 40 characters or shorter is returned whole.
     */
    public String firebase_prepareStringForName(String str) {
        String str2 = AGBasicString.replaceCharacter(
                AGBasicString.replaceCharacter(AGBasicString.minimize(str), " ", "_"), 
                "-", "_");
        if (str2.length() > 40)
            str2 = AGBasicString.cut(str2, 0, 40);
        return str2;
    }
    public void firebase_logEvent(String eventName, Bundle params) {
        mFirebaseAnalytics.logEvent(eventName, params);
    }
    public void firebase_logLevelStart(String levelName) {
        Bundle bundle = new Bundle();
        bundle.putString("level_name", levelName);
        mFirebaseAnalytics.logEvent("level_start", bundle);
        
    }
    public void firebase_logLevelEnd(String levelName, boolean success_ended) {
        Bundle bundle = new Bundle();
        bundle.putString("level_name", levelName);
        // The outcome is stored as a long, 1 for success and 0 for failure, rather than as a
        // boolean.
        bundle.putLong("success", success_ended ? 1 : 0);
        mFirebaseAnalytics.logEvent("level_end", bundle);
        
    }
    public void firebase_logPurchase() {
        
    }
    public void firebase_logStartPurchase() {
        // Sends the event with no parameters (a null bundle).
        firebase_logEvent("start_purchase", null);
    }
    
    
    //GameAnalytics:
    public void adjust_logEvent(String eventToken) {
    }
    public void adjust_logPurchase(double price, String currency) {
    }
    public void GA_logEvent(String eventName, Bundle params) {
        //TO DO... Register GA event
    }
    public void GA_logPurchase(AGStoreObject priceItem, Purchase purchase) {
        // This fallback is reported whenever no view is current at the time of purchase.
        String screenName = "non_specified";
        
        if (AG.EM().VM().actualView != null)
            screenName = AG.EM().VM().actualView.viewName.get();
        
        // The amount is sent in hundredths of the price. For example, 1.99 becomes roundd(199.0) =
        // 199. The product id fills both the item-type and item-id slots, and the purchase's
        // original JSON and signature are passed along with the store name "google_play".
        GameAnalytics.addBusinessEventWithCurrency(priceItem.price_currency_code.get(), 
                AGMath.roundd(priceItem.priceFloatValue*100), 
                priceItem.productId.get(), priceItem.productId.get(), 
                screenName, purchase.getOriginalJson(), "google_play", purchase.getSignature());
    }
    void GA_logStartPurchase() {
        
    }
    /**
     * Sends a design event at most once per event id. The key is "<eventId>_GameAnalytics", and it
     * is saved as true before the event goes out, so any later call with the same id only reads
     * the flag and returns.
     */
    public void GA_logFunnelEvent(String eventId) {
        boolean alreadySent = AGInformationManager.getBoolean(
                AGBasicString.format("%@_GameAnalytics", eventId), 
                false);
        if (!alreadySent) {
            AGBasicString.log("GameAnalytics Funnel Event: %@", eventId);
            AGInformationManager.saveBoolean(
                    AGBasicString.format("%@_GameAnalytics", eventId), 
                    true);
            
            //Events for Game Analytics
            GameAnalytics.addDesignEventWithEventId(eventId);
        }
    }
    public void GA_logLevelStart(String levelName) {
        GameAnalytics.addProgressionEventWithProgressionStatus(
                GAProgressionStatus.Start, levelName);
    }
    public void GA_logLevelEnd(String levelName, boolean success) {
        // A successful level end maps to Complete and a failed one to Fail; both use the same
        // level name as the start event.
        GameAnalytics.addProgressionEventWithProgressionStatus(
                success ? GAProgressionStatus.Complete : GAProgressionStatus.Fail, 
                        levelName);
    }
    
    
    
    
    //AppsFlyer
    public void appsFlyer_onCreate() {
    	Log.e("AppsFlyer", "appsFlyer_onCreate 2");
        /* SDK - Init the lib */
        Log.e("AppsFlyer", "appsFlyer_onCreate");
    	// Initialises the SDK with no conversion listener. start() below needs this init call to
    	// have happened first.
    	AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, AG.context);

    	// The listener only writes the result to the log; a failed launch report is not retried
    	// here.
    	AppsFlyerLib.getInstance().start(AG.context, "YOUR_APPSFLYER_DEV_KEY", new AppsFlyerRequestListener() {

    	    @Override
    	    public void onSuccess() {
    	        Log.e("AppsFlyer", "Launch sent successfully, got 200 response code from server");
    	    }

    	    @Override
    	    public void onError(int code, String description) {
    	        Log.e("AppsFlyer", "Launch failed to be sent:\n" +
    	                    "Error code: " + code + "\n"
    	                    + "Error description: " + description);
    	    }
    	});
    }
    public void appsFlyer_logEvent(String eventName) {
    	// Logs the event with no values map.
    	AppsFlyerLib.getInstance().logEvent(AG.context, eventName, null);
    }
    
    public void appsFlyer_logEventWithParams(String eventName, Map<String, Object> eventParams) {
    	AppsFlyerLib.getInstance().logEvent(AG.context, eventName, eventParams);
    }
    
    /**
     * Sends an "af_purchase" event whose map holds the product id, the currency code and the
     * price. The price is boxed as a Float under "af_revenue".
     */
    public void appsflyer_logPurchase(String product_id, float price, String currency) {
    	
    	Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_content_id", product_id);
        eventValue.put("af_currency", currency);
        eventValue.put("af_revenue", price); 
        
    	AppsFlyerLib.getInstance().logEvent(AG.context, "af_purchase", eventValue, new AppsFlyerRequestListener() {

    	    @Override
    	    public void onSuccess() {
    	        Log.e("AppsFlyer", "Revenue Event sent successfully");
    	    }

    	    @Override
    	    public void onError(int code, String description) {
    	        Log.e("AppsFlyer", "Revenue Event failed to be sent:\n" +
    	                    "Error code: " + code + "\n"
    	                    + "Error description: " + description);
    	    }
    	});
    }
    
    public void appsflyer_logAdRevenue(String pricePoint, double price) {
    	Log.e(TAG, "appsflyer_logAdRevenue");
    	// The currency is always USD, taken from Locale.US, and the mediation network is always
    	// ironsource; no extra parameters are sent.
    	AppsFlyerAdRevenue.logAdRevenue(pricePoint, MediationNetwork.ironsource, Currency.getInstance(Locale.US), price, null);
    }
}
