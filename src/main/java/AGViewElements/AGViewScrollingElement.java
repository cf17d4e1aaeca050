/*
 * Lays out a view's children in one row or in wrapped, centred rows, then lets a drag along the
 * chosen axis slide them inside the margins. addArray sets the axis, places the children and adds
 * them. touchesElement follows a press from began through moved to ended in dragging, scrolling,
 * lastX/lastY and dragged, and once the drag passes the threshold it hands each move to scrollBy.
 * scrollBy measures the children's extent on the axis and clamps the move so the content never
 * leaves a gap at either edge of the window. Layout and scrolling share the edge helpers left,
 * right, top and bottom.
 */
package AGViewElements;

import AGArraysManager.AGArrayList;

import AGElement.AGElement;

import AGEngineManager.AG;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;
import AGMathemathics.AG2DSize;

/**
 * A view whose children (elements) are laid out in a strip or in rows and can be dragged along
 * the strip's axis, within the margins (left = origin.x, top = origin.y, right = size.width,
 * bottom = size.height). A drag longer than a few units scrolls and cancels the press it began
 * as.
 */
public class AGViewScrollingElement extends AGViewElement
{
    /**
     * This is the total distance moved, summed in either direction, before a press becomes a
     * scroll; with 5-unit moves the third one (15 > 12) starts scrolling.
     */
    static final float dragThreshold = 12.0f;

    /**
     * Read as insets rather than as a rect, and the copy keeps the same object.
     */
    public AG2DRect margins;
    /**
     * Set by addArray; until then the view scrolls vertically.
     */
    public boolean horizontal;

    /**
     * True from a began inside the window until ended; moves only count while it is set.
     */
    boolean dragging;
    /**
     * Set once dragged passes dragThreshold; from then on moves scroll and are consumed.
     */
    boolean scrolling;
    /**
     * Pointer position at the previous event, so each move gives the delta since the last event
     * rather than since began.
     */
    float lastX;
    float lastY;
    /**
     * Sum of absolute axis deltas, so back-and-forth jitter also counts towards the threshold.
     */
    float dragged;

    public AGViewScrollingElement(AG2DPoint center, AG2DSize size, AG2DRect margins)
    {
        super(center, size);
        this.margins = margins;
        horizontal = false;
    }

    /**
     * Sets horizontal by hand because init comes from AGViewElement, which cannot know it; the
     * drag fields start at their defaults.
     */
    @Override
    public AGViewScrollingElement copy()
    {
        AGViewScrollingElement copy = new AGViewScrollingElement(shape.center.copy(), shape.size.copy(), margins);
        copy.init(this);
        copy.horizontal = horizontal;
        copy.copyChildrenFrom(this);
        return copy;
    }

    /**
     * The view's box shrunk by the margins, with y growing upwards. For example, centre x 100,
     * width 200 and margins.origin.x 10 give left 10.
     */
    float left()
    {
        return shape.center.x - shape.size.width * 0.5f + margins.origin.x;
    }

    float right()
    {
        return shape.center.x + shape.size.width * 0.5f - margins.size.width;
    }

    float top()
    {
        return shape.center.y + shape.size.height * 0.5f - margins.origin.y;
    }

    float bottom()
    {
        return shape.center.y - shape.size.height * 0.5f + margins.size.height;
    }

    /**
     * Adds the elements in order. Unless keepPositions, they are placed from the left margin in
     * one row (isHorizontal) or in centred rows from the top margin, spacing apart.
     */
    public void addArray(AGArrayList<AGElement> list, boolean flag, boolean isHorizontal, boolean keepPositions, float spacing)
    {
        // Stored even with keepPositions, so scrolling follows the requested axis.
        horizontal = isHorizontal;
        if (!keepPositions)
        {
            if (isHorizontal)
            {
                // Horizontal strip with no wrapping: each left edge sits at x, vertically centred
                // on the view. Widths 40 and 60 with spacing 10 from left 0 give centres 20 and
                // 80.
                float x = left();
                for (int i = 0; i < list.size(); i++)
                {
                    AGElement element = list.get(i);
                    float width = element.getArea().size.width;
                    element.setCenterAndObjective(x + width * 0.5f, shape.center.y);
                    x += width + spacing;
                }
            }
            else
            {
                float y = top();
                int i = 0;
                while (i < list.size())
                {
                    // one row: as many as fit between the margins (at least one)
                    int end = i;
                    float rowWidth = 0.0f;
                    float rowHeight = 0.0f;
                    while (end < list.size())
                    {
                        AG2DRect area = list.get(end).getArea();
                        // The first element of a row is always taken, so one wider than the window
                        // gets a row of its own and the outer loop still advances.
                        float width = rowWidth + (end > i ? spacing : 0.0f) + area.size.width;
                        if (end > i && width > right() - left())
                        {
                            break;
                        }
                        rowWidth = width;
                        rowHeight = Math.max(rowHeight, area.size.height);
                        end++;
                    }
                    // Centres the row between the margins: a row 40 + 10 + 40 = 90 wide in a
                    // window from 0 to 200 starts at x 55.
                    float x = (left() + right()) * 0.5f - rowWidth * 0.5f;
                    for (int j = i; j < end; j++)
                    {
                        AGElement element = list.get(j);
                        float width = element.getArea().size.width;
                        // All centres in a row sit on its middle line, half the tallest height
                        // below y.
                        element.setCenterAndObjective(x + width * 0.5f, y - rowHeight * 0.5f);
                        x += width + spacing;
                    }
                    y -= rowHeight + spacing;
                    i = end;
                }
            }
        }
        // Adding happens after placing, in list order, whatever keepPositions says.
        for (int i = 0; i < list.size(); i++)
        {
            addElement(list.get(i));
        }
    }

    @Override
    public boolean touchesElement(boolean began, boolean moved, boolean ended)
    {
        // Drops any drag in progress so the view cannot resume a stale one later.
        if (isHidden || !canTouch)
        {
            dragging = false;
            scrolling = false;
            return super.touchesElement(began, moved, ended);
        }
        AG2DPoint point = AG.EM().SCM().point;
        if (began)
        {
            // A press outside the window never drags, but it still reaches the base call at the
            // end.
            dragging = insideView(point);
            scrolling = false;
            lastX = point.x;
            lastY = point.y;
            dragged = 0.0f;
        }
        else if (moved && dragging)
        {
            // Only the axis component counts, so sideways motion neither scrolls nor adds to
            // dragged.
            float delta = horizontal ? point.x - lastX : point.y - lastY;
            lastX = point.x;
            lastY = point.y;
            dragged += Math.abs(delta);
            if (!scrolling && dragged > dragThreshold)
            {
                scrolling = true;
                // Runs once per drag, at the threshold, so the press the drag began as is
                // cancelled before any scrolling.
                cancelTouch();
            }
            if (scrolling)
            {
                scrollBy(delta);
                return true;
            }
        }
        else if (ended && dragging)
        {
            dragging = false;
            if (scrolling)
            {
                scrolling = false;
                // Cancelled again at release and the ending consumed, so no child treats the end
                // of a scroll as a tap.
                cancelTouch();
                return true;
            }
        }
        return super.touchesElement(began, moved, ended);
    }

    /**
     * Moves the children by delta along the axis, keeping the content over the window between
     * the margins (no move when it all fits).
     */
    public void scrollBy(float delta)
    {
        // With no children the sentinels below would never be replaced.
        if (elements.size() == 0)
        {
            return;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < elements.size(); i++)
        {
            AG2DRect area = elements.get(i).getArea();
            min = Math.min(min, horizontal ? area.X1() : area.Y1());
            max = Math.max(max, horizontal ? area.X2() : area.Y2());
        }
        // In the vertical case bottom is the low edge, since y grows upwards.
        float windowMin = horizontal ? left() : bottom();
        float windowMax = horizontal ? right() : top();
        // Content that fits in the window never scrolls, so a short list cannot be pushed away.
        if (max - min <= windowMax - windowMin)
        {
            return;
        }
        // With window 0..100, content -50..100 and delta +80, this cuts delta to 50, and the next
        // check leaves it.
        if (min + delta > windowMin)
        {
            delta = windowMin - min;
        }
        if (max + delta < windowMax)
        {
            delta = windowMax - max;
        }
        for (int i = 0; i < elements.size(); i++)
        {
            // Moves each child directly rather than through moveChildren, so moveAttachedElements
            // does not stop scrolling.
            elements.get(i).moveCenterAndObjective(horizontal ? delta : 0.0f, horizontal ? 0.0f : delta);
        }
    }
}
