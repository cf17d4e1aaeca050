// Stand-in for the connection to the studio's server (online currency saves): there is no server here, so every request fails as if offline.
package AGConnections;

import AGArraysManager.AGArrayList;

import AGBasics.AGDoubleString;

import AGEngineManager.AG;

public class AGConnectionWithVoids
{
    static final String TAG = "AGConnectionWithVoids";
    
    /**
     * Sends nothing, runs onFailure (when given) and returns false.
     */
    public static boolean connectTo(Object target, String url, boolean post, AGArrayList<AGDoubleString> params, Runnable onSuccess, Runnable onFailure)
    {
        AG.log(TAG, "No network: " + url);
        
        if (onFailure != null)
        {
            onFailure.run();
        }
        return false;
    }
}
