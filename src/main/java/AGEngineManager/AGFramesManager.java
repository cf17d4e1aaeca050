package AGEngineManager;

/**
 * Frame times. timeThisFrame is the game time of the frame (real time scaled by timeSpeed),
 * timeThisFrameNoModified the real time, both in seconds.
 */
public class AGFramesManager
{
    public double timeThisFrame;
    public double timeThisFrameNoModified;
    public float timeSpeed;
    
    public AGFramesManager()
    {
        timeThisFrame = 0;
        timeThisFrameNoModified = 0;
        timeSpeed = 1.0f;
    }
    
    public void changeTimeSpeed(float speed)
    {
        timeSpeed = speed;
    }
    
    /**
     * Starts a frame that lasted deltaTime real seconds.
     */
    public void tick(double deltaTime)
    {
        timeThisFrameNoModified = deltaTime;
        timeThisFrame = deltaTime * timeSpeed;
    }
}
