// Stand-in for Kongregate's event and purchase reporting: nothing is reported.
package Kongregate;

import com.android.billingclient.api.Purchase;

import java.util.Map;

public class Kongregate
{
    /**
     * Created on the first call to shared and reused after that.
     */
    static Kongregate singleton;
    
    public static Kongregate shared()
    {
        if (singleton == null)
        {
            singleton = new Kongregate();
        }
        return singleton;
    }
    
    /**
     * Has an empty body, so the data map and event name are ignored.
     */
    public void logKongregateEvent(Map<String, Object> data, String eventName)
    {
    }
    
    public void logAdjustEvent(String token)
    {
    }
    
    public void logPurchase(Purchase purchase, String context)
    {
    }
}
