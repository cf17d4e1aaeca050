// Stand-in for Facebook sign-in, sync and event logging: nobody is signed in, nothing is synced and events are dropped.
package AGFacebook;

public class AGFB
{
    public static class LocalUser
    {
        public long num_id = 0;
    }
    
    public static class Logger
    {
        public void logEvent(String eventName)
        {
        }
    }
    
    static AGFB singleton;
    
    public static AGFB sharedFB()
    {
        if (singleton == null)
        {
            singleton = new AGFB();
        }
        return singleton;
    }
    
    public static boolean canSyncWithBBDD()
    {
        return false;
    }
    
    public LocalUser localUser = new LocalUser();
    public Logger logger = new Logger();
}
