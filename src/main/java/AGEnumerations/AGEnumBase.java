package AGEnumerations;

/**
 * Base of the engine's and the game's enum-like tables: one instance per constant, keyed by value.
 */
public class AGEnumBase
{
    public int value;

    public AGEnumBase(int value)
    {
        this.value = value;
    }

    public void release()
    {
    }
}
