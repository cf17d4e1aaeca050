package AGEnumerations;

import AGString.AGBasicString;

/**
 * An enum-like table entry with a text key (a language or storage key), set before the
 * subclass constructor body runs.
 */
public class AGEnumBaseWithKey extends AGEnumBase
{
    public AGBasicString key;

    public AGEnumBaseWithKey(int value, String key)
    {
        super(value);
        this.key = new AGBasicString(key);
    }

    @Override
    public void release()
    {
        key = null;
        super.release();
    }
}
