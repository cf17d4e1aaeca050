package AGViewElements;

import AGArraysManager.AGArrayList;

import AGButton.AGButton;

import AGElement.AGElement;

import AGEnumerations.AGButtonState;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;

import java.util.EnumMap;

/**
 * The view of an open menu: decoration (drawn first), content (elements, not clipped for
 * touches) and external elements, plus the managed corner buttons (one per AGButtonState, one
 * shown at a time). Its ID is the menu's value; eliminat closes the menu.
 */
public class AGViewManaged extends AGViewElement
{
    public AGArrayList<AGElement> decorationElements;
    public EnumMap<AGButtonState, AGButton> managedButtons;

    public AGViewManaged(AG2DPoint center, AG2DSize size)
    {
        super(center, size);
        decorationElements = new AGArrayList<AGElement>();
        managedButtons = new EnumMap<AGButtonState, AGButton>(AGButtonState.class);
    }

    @Override
    public AGViewManaged copy()
    {
        AGViewManaged copy = new AGViewManaged(shape.center.copy(), shape.size.copy());
        copy.init(this);
        copy.copyChildrenFrom(this);
        return copy;
    }

    @Override
    public int childListCount()
    {
        return 3;
    }

    @Override
    public AGArrayList<AGElement> childList(int index)
    {
        return index == 0 ? decorationElements : (index == 1 ? elements : externalElements);
    }

    public void addDecorationElement(AGElement element)
    {
        element.parent = this;
        decorationElements.add(element);
    }

    /**
     * Registers the button shown in that state (added as an external element); shown now when
     * active.
     */
    public void addManagedButtonState(AGButtonState state, AGButton button, boolean active)
    {
        managedButtons.put(state, button);
        button.setIsHidden(!active);
        addExternalElement(button);
    }

    @Override
    public void release()
    {
        managedButtons.clear();
        super.release();
    }

    /**
     * A menu view's content takes every touch inside the menu, so it is not clipped.
     */
    @Override
    public boolean insideView(AG2DPoint point)
    {
        return true;
    }

    /**
     * The menu view holding element (element itself included), or null.
     */
    public static AGViewManaged enclosingView(AGElement element)
    {
        AGElement e = element;
        while (e != null)
        {
            if (e instanceof AGViewManaged)
            {
                return (AGViewManaged)e;
            }
            e = e.parent;
        }
        return null;
    }
}
