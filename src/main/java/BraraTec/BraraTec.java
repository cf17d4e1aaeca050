package BraraTec;

import AGArraysManager.AGArrayList;

import AGConstants.AGConstants;

import AGEnumerations.AGObjectStoreType;

import AGString.AGBasicString;

import EltaTia.ObjectStore;

/**
 * The currency manager (AG.EM().MMC()): the primary currency (stars), the secondary currency
 * (gems) and the extra currencies the game adds to currencies (CurrencyIdx2..5).
 */
public class BraraTec
{
    public AGCurrency primary;
    public AGCurrency secondary;
    /**
     * The currency the store, the need-currency menu and video rewards work on.
     */
    public AGCurrency selected;
    /**
     * Index i holds the currency of store type i: 0 primary, 1 secondary, 2..5 CurrencyIdx2..5.
     */
    public AGArrayList<AGCurrency> currencies;
    
    public BraraTec()
    {
        // A saved amount wins; a new player starts with 0 of each.
        primary = new AGCurrency(new AGBasicString("prefix_currency1_singular"), new AGBasicString("prefix_currency1"), new AGBasicString("currency1_singular"), new AGBasicString("currency1"),
                                 new AGBasicString("primary_currency"), 0, AGConstants.texturePrimaryCurrency, ObjectStore.get(ObjectStore.Constants.Gems1), AGObjectStoreType.PrimaryCurrency, "primary_currency", false, false);
        primary.initProductsList();
        
        secondary = new AGCurrency(new AGBasicString("prefix_currency2_singular"), new AGBasicString("prefix_currency2"), new AGBasicString("currency2_singular"), new AGBasicString("currency2"),
                                   new AGBasicString("secondary_currency"), 0, AGConstants.textureSecondaryCurrency, ObjectStore.get(ObjectStore.Constants.Gems1), AGObjectStoreType.SecondaryCurrency, "secondary_currency", false, true);
        secondary.initProductsList();
        
        selected = secondary;
        
        currencies = new AGArrayList<AGCurrency>();
        currencies.add(primary);
        currencies.add(secondary);
    }
    
    /**
     * Returns null for a type that is not a currency, or an extra currency not added yet.
     */
    public AGCurrency currency(AGObjectStoreType type)
    {
        int index;
        
        switch (type)
        {
            case PrimaryCurrency: index = 0; break;
            case SecondaryCurrency: index = 1; break;
            case CurrencyIdx2: index = 2; break;
            case CurrencyIdx3: index = 3; break;
            case CurrencyIdx4: index = 4; break;
            case CurrencyIdx5: index = 5; break;
            default: return null;
        }
        
        if (index < currencies.size())
        {
            return currencies.get(index);
        }
        return null;
    }
    
    /**
     * Runs every frame: offer timers and the gradual adding of pending amounts.
     */
    public void update(double dt)
    {
        for (int i = 0; i < currencies.size(); i++)
        {
            currencies.get(i).update(dt);
        }
    }
}
