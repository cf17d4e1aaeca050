// Stand-in for Yodo1's event reporting: nothing is reported.
package Yodo1;

import java.util.Map;

public class AGYodo1Manager
{
    /**
     * Null until shared() first runs.
     */
    static AGYodo1Manager singleton;
    
    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static AGYodo1Manager shared()
    {
        if (singleton == null)
        {
            singleton = new AGYodo1Manager();
        }
        return singleton;
    }
    
    public void logEventWithParameters(String eventName, Map<String, Object> parameters)
    {
    }
}
