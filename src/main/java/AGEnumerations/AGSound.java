package AGEnumerations;

import AGEngineManager.AG;

/**
 * The engine's sounds. Playing goes to the sound manager (a stand-in for the sound device).
 * Game sounds (NorleTix.GMSound) number their ids after AGSound.limit + 1.
 */
public class AGSound extends AGEnumBase
{
    public enum Constants
    {
        PopupClick,
        LIMIT;

        public int value = ordinal();
    }

    public static final int limit = Constants.LIMIT.value;

    static AGSound[] sounds = new AGSound[]{
        new AGSound(Constants.PopupClick.value)
    };

    public AGSound(int value)
    {
        super(value);
    }

    public static AGSound get(Constants constant)
    {
        return sounds[constant.value];
    }

    public void playSound()
    {
        AG.EM().SM().playSound(this);
    }
}
