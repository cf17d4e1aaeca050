package AGModifiers;

import AGEnumerations.AGObjective;

import AGMathemathics.AGColor;

/**
 * Adds an RGBA delta to the element's objective colour (AddColorObjectives); with wait, until
 * the colour has got there.
 */
public class AGActChangeColor extends AGActBasic
{
    public AGColor colorForUse;

    public AGActChangeColor(AGObjective objective, boolean wait, AGColor delta)
    {
        super(objective);
        this.wait = wait;
        colorForUse = delta.copy();
    }

    @Override
    public AGActChangeColor copy()
    {
        AGActChangeColor copy = new AGActChangeColor((AGObjective)objective, wait, colorForUse);
        copy.init(this);
        return copy;
    }
}
