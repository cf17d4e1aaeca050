package AGInAppPurchases;

import AGButton.AGIcon;

import AGElement.AGElement;

import AGEngineManager.AG;

import AGEnumerations.AGObjectStoreType;

import AGInformationManager.AGInformationManager;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

import AGString.AGBasicString;

import BraraTec.AGCurrency;

/**
 * A product of the store catalogue (EltaTia.ObjectStore). Products with a store ID are sold
 * through AG.EM().ST(); the number of times each was bought is kept across launches.
 */
public class AGObjectStore
{
    public int value;
    public String stringIDStore;
    public AG2DRectTexture texture;
    /**
     * The amount of the product's currency a pack gives, before coinsValueCalculated().
     */
    public int amount;
    public boolean consumable;
    public AGObjectStoreType type;
    public double priceInDollars;
    public int purchasedCounter;
    
    // Products that are paid with an ad or an offer instead of money.
    public boolean rewardedVideoAd;
    public boolean customInterstitialRewarded;
    public boolean tapjoyOfferwall;
    
    /**
     * otherStoreID, nameString and descString are not used here (the store shows no product
     * names of its own).
     */
    public AGObjectStore(int value, String storeID, String otherStoreID, AG2DRectTexture texture, int amount, String nameString,
                         String descString, boolean consumable, AGObjectStoreType type, double price)
    {
        this.value = value;
        stringIDStore = storeID;
        this.texture = texture;
        this.amount = amount;
        this.consumable = consumable;
        this.type = type;
        priceInDollars = price;
        
        rewardedVideoAd = false;
        customInterstitialRewarded = false;
        tapjoyOfferwall = false;
        
        // Only products with a store ID can be bought, so only they have a saved counter.
        purchasedCounter = (stringIDStore != null) ? AGInformationManager.getInt(purchasedCounterKey(), 0) : 0;
    }
    
    public void release()
    {
    }
    
    String purchasedCounterKey()
    {
        return AGBasicString.concatenate(stringIDStore, "_purchasedCounter");
    }
    
    /**
     * Counts one more purchase and saves the counter.
     */
    public void addPurchase()
    {
        purchasedCounter++;
        if (stringIDStore != null)
        {
            AGInformationManager.saveInt(purchasedCounterKey(), purchasedCounter);
        }
    }
    
    public AGElement icon(AG2DPoint pos, float minW, float minH, float maxW, float maxH)
    {
        return new AGIcon(texture, pos, 1.0f);
    }
    
    /**
     * The amount a purchase gives. While the product's currency has a double offer running, paid
     * packs give twice their amount.
     */
    public int coinsValueCalculated()
    {
        int coins = amount;
        
        if (!rewardedVideoAd && !customInterstitialRewarded && !tapjoyOfferwall && AG.EM() != null && AG.EM().MMC() != null)
        {
            AGCurrency currency = AG.EM().MMC().currency(type);
            if (currency != null && currency.timeDoubleOffer.get() > 0)
            {
                coins *= 2;
            }
        }
        
        return coins;
    }
    
    /**
     * A consumable can always be bought again; anything else only until it has been bought once.
     */
    public boolean isAvailable()
    {
        return consumable || purchasedCounter <= 0;
    }
}
