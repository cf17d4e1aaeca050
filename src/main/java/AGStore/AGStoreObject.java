package AGStore;

import AGInAppPurchases.AGObjectStore;

import AGString.AGBasicString;

import java.util.Locale;

/**
 * The price details of a product sold through the store. No store answers here, so the price is
 * the product's own dollar price.
 */
public class AGStoreObject
{
    public AGBasicString productId;
    public AGBasicString price;
    public AGBasicString price_currency_code;
    public float priceFloatValue;
    
    public AGStoreObject(AGObjectStore product)
    {
        productId = new AGBasicString(product.stringIDStore);
        priceFloatValue = (float)product.priceInDollars;
        price_currency_code = new AGBasicString("USD");
        price = new AGBasicString(String.format(Locale.US, "$%.2f", product.priceInDollars));
    }
}
