package AGModifiers;

import AGEnumerations.AGObjective;

import AGMenuManager.AGMenu;

/**
 * Opens a copy of the menu: AG.EM().MM().addMenu(menu.copy(), flag).
 */
public class AGActMenuManagerBasic extends AGActBasic
{
    public AGMenu menu;
    public boolean flag;

    public AGActMenuManagerBasic(AGMenu menu, boolean flag)
    {
        super(AGObjective.get(AGObjective.Constants.AddMenu));
        this.menu = menu;
        this.flag = flag;
    }

    @Override
    public AGActMenuManagerBasic copy()
    {
        AGActMenuManagerBasic copy = new AGActMenuManagerBasic(menu, flag);
        copy.init(this);
        return copy;
    }

    @Override
    public void release()
    {
        menu = null;
        super.release();
    }
}
