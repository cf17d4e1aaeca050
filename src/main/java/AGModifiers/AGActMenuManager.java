package AGModifiers;

import AGElement.AGElement;

import AGEnumerations.AGButtonState;
import AGEnumerations.AGObjective;

import AGMenuManager.AGMenu;

import AGRelations.AGRelationPosition;

/**
 * Closes the menu view (sets its eliminat) and opens a copy of another menu in its place, e.g.
 * the back button of a menu opened from Options. The button state and the position say where the
 * view's managed button sits.
 */
public class AGActMenuManager extends AGActBasic
{
    public AGMenu menu;
    public AGElement view;
    public AGButtonState buttonState;
    public AGRelationPosition position;
    public boolean replaceShown;

    public AGActMenuManager(AGMenu menu, AGElement view, AGButtonState buttonState, AGRelationPosition position, boolean replaceShown)
    {
        super(AGObjective.get(AGObjective.Constants.MenuManager));
        this.menu = menu;
        this.view = view;
        this.buttonState = buttonState;
        this.position = position;
        this.replaceShown = replaceShown;
    }

    @Override
    public AGActMenuManager copy()
    {
        AGActMenuManager copy = new AGActMenuManager(menu, view, buttonState, position, replaceShown);
        copy.init(this);
        return copy;
    }

    @Override
    public void release()
    {
        menu = null;
        view = null;
        super.release();
    }
}
