// Stand-in for the ads privacy consent: the consent is accepted and passed to no ad network.
package QuavaNo;

public class AGAdsPrivacy
{
    static AGAdsPrivacy singleton;
    
    public static AGAdsPrivacy shared()
    {
        if (singleton == null)
        {
            singleton = new AGAdsPrivacy();
        }
        return singleton;
    }
    
    public void setConsent(boolean consent)
    {
    }
}
