package GameManager;

/**
 * The level manager slot of GM (GM.LM()). Levels are run by MainMenu (setLevelOfGame, nextLevel,
 * blocksForThisLevel), so this holds no state of its own.
 */
public class GMLevelManager
{
    public GMLevelManager()
    {
    }

    public void release()
    {
    }
}
