package AGEnumerations;

import AGElement.AGElement;

import AGModifiers.AGActBasic;

/**
 * What an act does. The engine's objectives (AGObjective) and the game's (NorleTix.GMObjective)
 * extend this; an act calls activityObjective when it is applied and asks isFinished while it
 * waits.
 */
public class AGBasicObjective extends AGEnumBase
{
    public boolean option;
    public boolean linkedObj;

    public AGBasicObjective(int value, boolean option, boolean linkedObj)
    {
        super(value);
        this.option = option;
        this.linkedObj = linkedObj;
    }

    /**
     * Does the objective's work on elem (the act's element, else the element running the act;
     * may be null).
     */
    public void activityObjective(AGActBasic act, AGElement elem)
    {
    }

    public boolean isFinished(AGActBasic act, AGElement elem)
    {
        return true;
    }
}
