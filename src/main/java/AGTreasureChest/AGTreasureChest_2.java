package AGTreasureChest;

/**
 * The treasure chest's background hook. The game's chest is a button timer in MainMenu, so there
 * is nothing to schedule when the app goes to the background.
 */
public class AGTreasureChest_2
{
    public static void onPause()
    {
    }
}
