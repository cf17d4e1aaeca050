// Drawing is the renderer stand-in here: clipping and the base (showBase) are not drawn; touch clipping is real.
package AGViewElements;

import AGArraysManager.AGArrayList;

import AGConstants.AGConstants;

import AGElement.AGComposedElement;
import AGElement.AGElement;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;

/**
 * A window of the given size: its children (elements) are clipped to it, so they only get touches
 * that fall inside it; external elements are attached to the view without clipping. showBase
 * (draw the view's own background) is drawing only.
 */
public class AGViewElement extends AGComposedElement
{
    public AGArrayList<AGElement> externalElements;
    public boolean showBase;
    /**
     * When false, moving the view leaves its children where they are.
     */
    public boolean moveAttachedElements;

    public AGViewElement(AG2DPoint center, AG2DSize size)
    {
        super(AGConstants.textureNull, center, 1.0f);
        shape.size.setValues(size.width, size.height, 1.0f);
        externalElements = new AGArrayList<AGElement>();
        showBase = true;
        moveAttachedElements = true;
    }

    @Override
    public AGViewElement copy()
    {
        AGViewElement copy = new AGViewElement(shape.center.copy(), shape.size.copy());
        copy.init(this);
        copy.copyChildrenFrom(this);
        return copy;
    }

    @Override
    public void init(AGElement backUp)
    {
        super.init(backUp);
        if (backUp instanceof AGViewElement)
        {
            showBase = ((AGViewElement)backUp).showBase;
            moveAttachedElements = ((AGViewElement)backUp).moveAttachedElements;
        }
    }

    @Override
    public int childListCount()
    {
        return 2;
    }

    @Override
    public AGArrayList<AGElement> childList(int index)
    {
        return index == 0 ? elements : externalElements;
    }

    public void addExternalElement(AGElement element)
    {
        element.parent = this;
        externalElements.add(element);
    }

    @Override
    public void moveChildren(float dx, float dy)
    {
        if (moveAttachedElements)
        {
            super.moveChildren(dx, dy);
        }
    }

    @Override
    public boolean touchesChildren(AG2DPoint point, boolean began, boolean moved, boolean ended)
    {
        for (int l = childListCount() - 1; l >= 0; l--)
        {
            AGArrayList<AGElement> list = childList(l);
            if (list == elements && !insideView(point))
            {
                continue;
            }
            for (int i = list.size() - 1; i >= 0; i--)
            {
                if (i < list.size() && list.get(i).touchesElement(began, moved, ended))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean insideView(AG2DPoint point)
    {
        float halfWidth = shape.size.width * 0.5f;
        float halfHeight = shape.size.height * 0.5f;
        return point.x >= shape.center.x - halfWidth && point.x <= shape.center.x + halfWidth && point.y >= shape.center.y - halfHeight && point.y <= shape.center.y + halfHeight;
    }
}
