package AGStore;

import AGArraysManager.AGArrayList;

import AGEngineManager.AG;

import AGEnumerations.AGObjectStoreType;

import AGInAppPurchases.AGObjectStore;

import AGString.AGBasicString;

import BraraTec.AGCurrency;

import EltaTia.ObjectStore;

import PlayFab.PlayFab_2;

import PrileRel.PrileRel;

import QuavaNo.QuavaNo;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * The store (AG.EM().ST()): sells the ObjectStore products through Google Play Billing and
 * applies the purchases billing reports as paid.
 */
public class AGStore implements PurchasesUpdatedListener
{
    static final String TAG = "AGStore";
    
    /**
     * The products that have a store ID, in catalogue order.
     */
    public AGArrayList<AGObjectStore> products;
    public AGArrayList<AGStoreObject> storeObjects;
    /**
     * Where the current offer was shown, reported with the purchase.
     */
    public AGBasicString contextOffer;
    
    BillingClient billingClient;
    
    public AGStore()
    {
        products = new AGArrayList<AGObjectStore>();
        storeObjects = new AGArrayList<AGStoreObject>();
        contextOffer = new AGBasicString(null);
        
        for (int i = 0; i < ObjectStore.limit; i++)
        {
            ObjectStore product = ObjectStore.getByNum(i);
            if (product.stringIDStore != null)
            {
                products.add(product);
                storeObjects.add(new AGStoreObject(product));
            }
        }
    }
    
    public void setContextOffer(String context)
    {
        contextOffer.set(context);
    }
    
    /**
     * Returns null when no product has this store ID.
     */
    public AGStoreObject getObject(String storeId)
    {
        for (int i = 0; i < storeObjects.size(); i++)
        {
            if (AGBasicString.compareStrings(storeId, storeObjects.get(i).productId.get()))
            {
                return storeObjects.get(i);
            }
        }
        return null;
    }
    
    BillingClient billingClient()
    {
        if (billingClient == null)
        {
            billingClient = BillingClient.newBuilder(AG.context).setListener(this).build();
        }
        return billingClient;
    }
    
    /**
     * A rewarded-video product is paid by watching a video; any other product with a store ID
     * starts a billing flow, whose result arrives in onPurchasesUpdated.
     */
    public void buy(AGObjectStore product)
    {
        if (product.rewardedVideoAd)
        {
            AGCurrency currency = AG.EM().MMC().currency(product.type);
            if (currency != null)
            {
                AG.EM().MMC().selected = currency;
            }
            QuavaNo.shared().showRewardedVideoAd(null, contextOffer.get(), product.stringIDStore);
            return;
        }
        
        AGStoreObject storeObject = getObject(product.stringIDStore);
        if (storeObject == null)
        {
            AG.log(TAG, "Product not sold in the store: " + product.value);
            return;
        }
        
        PrileRel.shared().logStartPurchase(storeObject);
        
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductId(product.stringIDStore).build();
        BillingResult result = billingClient().launchBillingFlow(AG.mainActivity, params);
        AG.log(TAG, "Billing flow for " + product.stringIDStore + ": " + result.getResponseCode());
    }
    
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
    {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null)
        {
            for (int i = 0; i < purchases.size(); i++)
            {
                processPurchase(purchases.get(i));
            }
        }
        else
        {
            AG.log(TAG, "Purchase not completed: " + billingResult.getResponseCode());
        }
    }
    
    /**
     * Reports the purchase, then applies it: the store credits the amount of a primary or secondary
     * currency pack and turns off ads for RemoveADS; ObjectStore.procesarCompra applies the rest.
     * The counter goes up last, so procesarCompra still sees a first purchase as one.
     */
    void processPurchase(Purchase purchase)
    {
        if (purchase.getSkus().isEmpty())
        {
            AG.log(TAG, "Purchase without a product ID");
            return;
        }
        
        String productId = purchase.getSkus().get(0);
        AGObjectStore product = ObjectStore.getByID(productId);
        AGStoreObject storeObject = getObject(productId);
        if (product.value == ObjectStore.Constants.Null.value || storeObject == null)
        {
            AG.log(TAG, "Purchase of an unknown product: " + productId);
            return;
        }
        
        // Validation only reports the purchase; billing has already said it is paid. The price
        // goes in cents.
        PlayFab_2.shared().ValidatePurchase(productId, purchase.getOriginalJson(), purchase.getSignature(), storeObject.price_currency_code.get(),
                                            Long.valueOf(Math.round(product.priceInDollars * 100.0)), purchase);
        
        if (product.type == AGObjectStoreType.PrimaryCurrency || product.type == AGObjectStoreType.SecondaryCurrency)
        {
            AG.EM().MMC().currency(product.type).addCurrency(product.coinsValueCalculated(), true, true, true, contextOffer.get(), productId);
        }
        
        if (AGBasicString.compareStrings(productId, ObjectStore.get(ObjectStore.Constants.RemoveADS).stringIDStore))
        {
            QuavaNo.shared().removeAds();
        }
        
        ObjectStore.procesarCompra(productId, false);
        
        product.addPurchase();
        
        PrileRel.shared().logPurchase(storeObject, purchase);
    }
}
