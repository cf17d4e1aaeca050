/*
 * An act under the AddMenu objective that holds a menu and a replaceShown flag. copy() builds a
 * new act on the same menu reference and takes the base state through init.
 */
package AGModifiers;

import AGEnumerations.AGObjective;

import AGMenuManager.AGMenu;

/**
 * Opens a copy of the menu: AG.EM().MM().addMenu(menu.copy(), replaceShown).
 */
public class AGActMenuManagerBasic extends AGActBasic
{
    public AGMenu menu;
    public boolean replaceShown;

    public AGActMenuManagerBasic(AGMenu menu, boolean replaceShown)
    {
        super(AGObjective.get(AGObjective.Constants.AddMenu));
        this.menu = menu;
        this.replaceShown = replaceShown;
    }

    @Override
    public AGActMenuManagerBasic copy()
    {
        AGActMenuManagerBasic copy = new AGActMenuManagerBasic(menu, replaceShown);
        copy.init(this);
        return copy;
    }

    @Override
    public void release()
    {
        // Drops the menu reference before the base class releases its own state.
        menu = null;
        super.release();
    }
}
