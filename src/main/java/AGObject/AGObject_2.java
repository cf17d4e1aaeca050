package AGObject;

/**
 * Base of the engine's long-lived objects (the game manager CalmeVo.AGGM extends it).
 */
public class AGObject_2
{
    public AGObject_2()
    {
    }
    
    public void release()
    {
    }
}
