package AGBasics;

import AGEngineFunctions.AGTemplateFunctions;

import AGString.AGBasicString;

/**
 * A key/value pair of strings, e.g. a parameter of an online request.
 */
public class AGDoubleString {

    public AGBasicString key;
    public AGBasicString value;

    public AGDoubleString(AGBasicString key, AGBasicString value) {
        this.key = key;
        this.value = value;
    }

    public void release() {
        AGTemplateFunctions.Delete(key);
        AGTemplateFunctions.Delete(value);
        key = null;
        value = null;
    }
}
