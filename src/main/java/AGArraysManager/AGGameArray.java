// Drawing is the renderer stand-in here: draw options are kept, draw() only calls the elements' stand-in draws.
package AGArraysManager;

import AGElement.AGElement;

import AGEngineManager.AG;

import AGTextureManager.AGTexture;

/**
 * A layer of elements drawn from one texture atlas. update() updates every element and then drops
 * and releases those with eliminat set; touchesArray() offers a touch to the elements, top-most
 * (last) first, when the layer takes touches.
 */
public class AGGameArray
{
    public AGTexture texture;
    public AGArrayList<AGElement> elements;
    public boolean receivesTouches;
    /**
     * The constructor's two flags and init()'s last six: drawing options (renderer stand-in), kept
     * as given.
     */
    public boolean[] drawFlags;

    public AGGameArray(AGTexture texture, boolean flag1, boolean flag2)
    {
        this.texture = texture;
        elements = new AGArrayList<AGElement>();
        receivesTouches = false;
        drawFlags = new boolean[]{flag1, flag2, false, false, false, false, false, false};
    }

    public void init(boolean receivesTouches, boolean flag2, boolean flag3, boolean flag4, boolean flag5, boolean flag6, boolean flag7)
    {
        this.receivesTouches = receivesTouches;
        drawFlags = new boolean[]{drawFlags[0], drawFlags[1], flag2, flag3, flag4, flag5, flag6, flag7};
    }

    public void add(AGElement element)
    {
        elements.add(element);
    }

    public void addAt(AGElement element, int index)
    {
        elements.addAt(element, index);
    }

    public AGElement get(int index)
    {
        return elements.get(index);
    }

    public int size()
    {
        return elements.size();
    }

    /**
     * Releases every element and empties the layer.
     */
    public void deleteElements()
    {
        for (int i = 0; i < elements.size(); i++)
        {
            elements.get(i).release();
        }
        elements.clear();
    }

    public void update(double dt)
    {
        for (int i = 0; i < elements.size(); i++)
        {
            elements.get(i).update(dt);
        }
        for (int i = elements.size() - 1; i >= 0; i--)
        {
            if (i < elements.size() && elements.get(i).eliminat)
            {
                AGElement element = elements.remove(i);
                element.release();
            }
        }
    }

    /**
     * Draws the visible elements, then their texts.
     */
    public void draw()
    {
        for (int i = 0; i < elements.size(); i++)
        {
            if (!elements.get(i).isHidden)
            {
                elements.get(i).draw();
            }
        }
        drawText();
    }

    public void drawText()
    {
        for (int i = 0; i < elements.size(); i++)
        {
            if (!elements.get(i).isHidden)
            {
                elements.get(i).drawText();
            }
        }
    }

    /**
     * Returns whether the touch was taken: by an element's activity, or by hitting a visible,
     * touchable element of the layer (so the layers below do not get it).
     */
    public boolean touchesArray(boolean began, boolean moved, boolean ended)
    {
        if (!receivesTouches)
        {
            return false;
        }
        for (int i = elements.size() - 1; i >= 0; i--)
        {
            if (i >= elements.size())
            {
                continue;
            }
            AGElement element = elements.get(i);
            if (element.touchesElement(began, moved, ended))
            {
                return true;
            }
            if (!element.isHidden && element.getCanTouch() && element.containsPoint(AG.EM().SCM().point))
            {
                return true;
            }
        }
        return false;
    }
}
