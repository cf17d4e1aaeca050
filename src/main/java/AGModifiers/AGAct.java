package AGModifiers;

import AGEnumerations.AGBasicObjective;

/**
 * An act with two values; with wait the element's queue holds until the objective is finished.
 */
public class AGAct extends AGActBasic
{
    public AGAct(AGBasicObjective objective, boolean wait, float value, float value2)
    {
        super(objective);
        this.wait = wait;
        this.v1 = value;
        this.v2 = value2;
    }

    @Override
    public AGAct copy()
    {
        AGAct copy = new AGAct(objective, wait, v1, v2);
        copy.init(this);
        return copy;
    }
}
