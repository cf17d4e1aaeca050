// Stand-in for an app of the studio's cross-promotion ads (none exist here).
package QuavaNo;

public class AGAppInfo
{
    /**
     * Called when the player comes back to the game, to check whether the promoted app was installed.
     */
    public void comeBack()
    {
    }
}
