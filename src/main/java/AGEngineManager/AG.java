package AGEngineManager;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ScheduledExecutorService;

import net.zalveria.idleinvaders.MainActivity;

/**
 * Static access to the engine: the engine manager, the activity that runs the game, its context
 * and a worker for delayed tasks.
 */
public class AG
{
    public static MainActivity mainActivity;
    public static Context context;
    public static ScheduledExecutorService worker;
    /**
     * Set by the activity once start-up is done; until then nothing touches the menu layers.
     */
    public static boolean initializedCompleted = false;
    
    static AGEngineManager engineManager;
    
    /**
     * The engine manager, null until the activity has created it.
     */
    public static AGEngineManager EM()
    {
        return engineManager;
    }
    
    public static void log(String tag, String message)
    {
        Log.d(tag, message == null ? "null" : message);
    }
}
