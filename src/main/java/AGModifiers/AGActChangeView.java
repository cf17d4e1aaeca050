package AGModifiers;

import AGEnumerations.AGObjective;

import AGMainViewInterface.AGMainViewInterface;

/**
 * Changes to the view (applied by the view manager at the start of the next frame).
 */
public class AGActChangeView extends AGActBasic
{
    public AGMainViewInterface view;

    public AGActChangeView(AGMainViewInterface view)
    {
        super(AGObjective.get(AGObjective.Constants.ChangeView));
        this.view = view;
    }

    @Override
    public AGActChangeView copy()
    {
        AGActChangeView copy = new AGActChangeView(view);
        copy.init(this);
        return copy;
    }

    @Override
    public void release()
    {
        view = null;
        super.release();
    }
}
