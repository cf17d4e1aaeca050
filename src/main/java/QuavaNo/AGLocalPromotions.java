// Stand-in for the studio's own promotion interstitials: there is nothing to promote, so none is shown.
package QuavaNo;

public class AGLocalPromotions
{
    /**
     * True when a promotion interstitial was shown; here never.
     */
    public static boolean showInterstitial(boolean rewarded)
    {
        return false;
    }
}
