// Drawing is the renderer stand-in here: draw()/drawText() only pass on to the children.
package AGElement;

import AGArraysManager.AGArrayList;

import AGEngineFunctions.AGEngineFunctions;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DRectTexturesArray;
import AGMathemathics.AGColor;

/**
 * An element with children. Children follow its moves, scale with it about its centre and turn
 * with it; they are updated after it, drawn after it and touched before it (last added first). A
 * child with eliminat set is dropped and released during the update.
 */
public class AGComposedElement extends AGDynamicElement
{
    /**
     * The only child list unless a subclass overrides childListCount() and childList(); every loop
     * in this class reaches the children through those two methods.
     */
    public AGArrayList<AGElement> elements;
    /**
     * When set, turning this element turns every child about this element's centre.
     */
    public boolean fixRotationCenter;

    public AGComposedElement(AG2DRectTexture texture, AG2DPoint center, float scale)
    {
        super(texture, center, scale);
        elements = new AGArrayList<AGElement>();
        fixRotationCenter = false;
    }

    @Override
    public AGComposedElement copy()
    {
        // The order matters: construct, then init(this), then copyChildrenFrom(this). The children
        // are copied one by one with their own copy(), so the copy shares no child with this
        // element.
        AGComposedElement copy = new AGComposedElement(texCoords, shape.center.copy(), shape.size.ratio);
        copy.init(this);
        copy.copyChildrenFrom(this);
        return copy;
    }

    @Override
    public void init(AGElement backUp)
    {
        super.init(backUp);
        if (backUp instanceof AGComposedElement)
        {
            fixRotationCenter = ((AGComposedElement)backUp).fixRotationCenter;
        }
    }

    /**
     * Adds copies of source's children, list by list.
     */
    public void copyChildrenFrom(AGComposedElement source)
    {
        // Only the lists both elements have are copied. For example, if source has 3 lists and
        // this element has 1, only list 0 is copied and the rest are skipped.
        int count = Math.min(childListCount(), source.childListCount());
        for (int l = 0; l < count; l++)
        {
            AGArrayList<AGElement> from = source.childList(l);
            AGArrayList<AGElement> to = childList(l);
            for (int i = 0; i < from.size(); i++)
            {
                AGElement child = from.get(i).copy();
                // The parent is reset so the copied child follows the copy rather than source.
                child.parent = this;
                to.add(child);
            }
        }
    }

    /**
     * The lists holding children, in update and draw order (subclasses add lists).
     */
    public int childListCount()
    {
        // Loops run over indexes 0 to childListCount() - 1, so this base class has exactly one
        // list.
        return 1;
    }

    public AGArrayList<AGElement> childList(int index)
    {
        // The index is ignored here, so any index returns elements.
        return elements;
    }

    @Override
    public void addElement(AGElement element)
    {
        element.parent = this;
        elements.add(element);
    }

    /**
     * Builds the 9 pieces of a composed texture, w by h centred on this element, into list (see
     * AGEngineFunctions.composeWithTexture for their order); this element's size becomes w by h.
     */
    public void initWithComposedTexture(AG2DRectTexturesArray texture, AGArrayList<AGElement> list, float width, float height, AGColor color, float scale)
    {
        // The pieces are placed around the current centre. The size is written afterwards, so
        // getArea() and hit tests see w by h even though the texture rect is unchanged.
        AGEngineFunctions.composeWithTexture(shape.center.x, shape.center.y, texture, list, width, height, color, scale);
        shape.size.width = width;
        shape.size.height = height;
    }

    @Override
    public void release()
    {
        // Each list is emptied after its children are released, so no released child can still be
        // reached through this element before super.release() runs.
        for (int l = 0; l < childListCount(); l++)
        {
            AGArrayList<AGElement> list = childList(l);
            for (int i = 0; i < list.size(); i++)
            {
                list.get(i).release();
            }
            list.clear();
        }
        super.release();
    }

    @Override
    public void update(double dt)
    {
        super.update(dt);
        // Children update after this element, so they start from its position for this frame.
        updateChildren(dt);
    }

    public void updateChildren(double dt)
    {
        for (int l = 0; l < childListCount(); l++)
        {
            AGArrayList<AGElement> list = childList(l);
            for (int i = 0; i < list.size(); i++)
            {
                AGElement child = list.get(i);
                // The parent is set again on every update, so a child that was moved here from
                // another element still follows this one.
                child.parent = this;
                child.update(dt);
            }
            // Removal runs backwards so the indexes still to be visited do not shift. The bound
            // check skips any index past the end if the list shrank while children were being
            // released.
            for (int i = list.size() - 1; i >= 0; i--)
            {
                if (i < list.size() && list.get(i).eliminat)
                {
                    AGElement child = list.remove(i);
                    child.release();
                }
            }
        }
    }

    @Override
    public void draw()
    {
        // A hidden element also hides all its children, whatever their own isHidden flags say.
        if (isHidden)
        {
            return;
        }
        // This element is drawn first, so its children appear on top of it.
        super.draw();
        for (int l = 0; l < childListCount(); l++)
        {
            AGArrayList<AGElement> list = childList(l);
            for (int i = 0; i < list.size(); i++)
            {
                if (!list.get(i).isHidden)
                {
                    list.get(i).draw();
                }
            }
        }
    }

    @Override
    public void drawText()
    {
        if (isHidden)
        {
            return;
        }
        super.drawText();
        for (int l = 0; l < childListCount(); l++)
        {
            AGArrayList<AGElement> list = childList(l);
            for (int i = 0; i < list.size(); i++)
            {
                if (!list.get(i).isHidden)
                {
                    list.get(i).drawText();
                }
            }
        }
    }

    @Override
    public void moveChildren(float dx, float dy)
    {
        for (int l = 0; l < childListCount(); l++)
        {
            AGArrayList<AGElement> list = childList(l);
            for (int i = 0; i < list.size(); i++)
            {
                list.get(i).shiftCenterAndObjective(dx, dy);
            }
        }
    }

    @Override
    public void rotateChildren(float delta)
    {
        // A zero turn is skipped, so no child gets an addRotation call.
        if (delta == 0.0f)
        {
            return;
        }
        for (int l = 0; l < childListCount(); l++)
        {
            AGArrayList<AGElement> list = childList(l);
            for (int i = 0; i < list.size(); i++)
            {
                // The pivot is this element's centre when fixRotationCenter is set and null
                // otherwise, which leaves the pivot choice to addRotation.
                list.get(i).addRotation(delta, fixRotationCenter ? shape.center : null);
            }
        }
    }

    @Override
    public void scaleAbout(float px, float py, float f)
    {
        // The same pivot is passed down to every child, so the whole group scales as one about px,
        // py.
        super.scaleAbout(px, py, f);
        for (int l = 0; l < childListCount(); l++)
        {
            AGArrayList<AGElement> list = childList(l);
            for (int i = 0; i < list.size(); i++)
            {
                list.get(i).scaleAbout(px, py, f);
            }
        }
    }

    /**
     * With fullArea, the box around this element (when it has a size) and all its children.
     */
    @Override
    public AG2DRect getArea()
    {
        AG2DRect own = super.getArea();
        if (!fullArea)
        {
            return own;
        }
        // The element counts as empty only when both dimensions are 0 or less, as with textureNull
        // containers. Its own rect is then dropped and the first child's area seeds the box. For
        // example, an empty element at (50, 50) with children spanning x 0..10 and 20..40 gets a
        // box of x 0..40, not 0..50.
        boolean empty = shape.size.width <= 0.0f && shape.size.height <= 0.0f;
        float x1 = own.X1(), y1 = own.Y1(), x2 = own.X2(), y2 = own.Y2();
        for (int l = 0; l < childListCount(); l++)
        {
            AGArrayList<AGElement> list = childList(l);
            for (int i = 0; i < list.size(); i++)
            {
                AG2DRect area = list.get(i).getArea();
                if (empty)
                {
                    x1 = area.X1();
                    y1 = area.Y1();
                    x2 = area.X2();
                    y2 = area.Y2();
                    empty = false;
                }
                else
                {
                    x1 = Math.min(x1, area.X1());
                    y1 = Math.min(y1, area.Y1());
                    x2 = Math.max(x2, area.X2());
                    y2 = Math.max(y2, area.Y2());
                }
            }
        }
        // The corners are turned back into origin plus size. An empty element with no children
        // returns its own rect unchanged.
        return AG2DRect.AG2DRectMake(x1, y1, x2 - x1, y2 - y1);
    }

    @Override
    public boolean touchesChildren(AG2DPoint point, boolean began, boolean moved, boolean ended)
    {
        // Lists and children are walked last to first, the reverse of draw order, so whatever is
        // drawn on top is asked first. The first child that takes the touch ends the search.
        for (int l = childListCount() - 1; l >= 0; l--)
        {
            AGArrayList<AGElement> list = childList(l);
            for (int i = list.size() - 1; i >= 0; i--)
            {
                // The bound check covers a list that shrank while an earlier touchesElement call
                // was running.
                if (i < list.size() && list.get(i).touchesElement(began, moved, ended))
                {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void cancelTouch()
    {
        // The touch is cancelled on this element first and then on every child, so no child is
        // left holding a press.
        super.cancelTouch();
        for (int l = 0; l < childListCount(); l++)
        {
            AGArrayList<AGElement> list = childList(l);
            for (int i = 0; i < list.size(); i++)
            {
                list.get(i).cancelTouch();
            }
        }
    }

    @Override
    public void applyColorAndObjectiveValue(float value)
    {
        // The same value is applied to this element and then passed unchanged to every child in
        // every list.
        super.applyColorAndObjectiveValue(value);
        for (int l = 0; l < childListCount(); l++)
        {
            AGArrayList<AGElement> list = childList(l);
            for (int i = 0; i < list.size(); i++)
            {
                list.get(i).applyColorAndObjectiveValue(value);
            }
        }
    }
}
