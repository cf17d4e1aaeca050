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

    public AGGameArray(AGTexture texture, boolean drawFlag0, boolean drawFlag1)
    {
        this.texture = texture;
        elements = new AGArrayList<AGElement>();
        receivesTouches = false;
        drawFlags = new boolean[]{drawFlag0, drawFlag1, false, false, false, false, false, false};
    }

    public void init(boolean receivesTouches, boolean drawFlag2, boolean drawFlag3, boolean drawFlag4, boolean drawFlag5, boolean drawFlag6, boolean drawFlag7)
    {
        this.receivesTouches = receivesTouches;
        drawFlags = new boolean[]{drawFlags[0], drawFlags[1], drawFlag2, drawFlag3, drawFlag4, drawFlag5, drawFlag6, drawFlag7};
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
