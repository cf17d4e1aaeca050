package AGString;

import AGEngineManager.AG;

import AGInAppPurchases.AGObjectStore;

import AGStore.AGStoreObject;

import EltaTia.ObjectStore;

import java.util.Locale;

/**
 * The store price of ObjectStore product number objectStoreIndex, read each time: the store's
 * price when the store knows the product, else its dollar price as "$x.xx".
 */
public class AGBasicStringPricePurchase extends AGBasicString
{
    public int objectStoreIndex;

    public AGBasicStringPricePurchase(int objectStoreIndex)
    {
        super(null);
        this.objectStoreIndex = objectStoreIndex;
    }

    @Override
    public String get()
    {
        AGObjectStore product = ObjectStore.getByNum(objectStoreIndex);
        if (AG.EM() != null && AG.EM().ST() != null && product.stringIDStore != null)
        {
            AGStoreObject storeObject = AG.EM().ST().getObject(product.stringIDStore);
            if (storeObject != null && storeObject.price != null && storeObject.price.get() != null)
            {
                return storeObject.price.get();
            }
        }
        return String.format(Locale.US, "$%.2f", product.priceInDollars);
    }
}
