package AGElement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGEnumerations.AGObjective;
import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;
import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import org.junit.Test;

/**
 * The element's act queue, its looping effects and the way children follow their parent: the
 * rules behind the game's flying texts, coins, menus' blinking titles and the level-up pulse.
 * Frames are 0.25 s so that times add up exactly.
 */
public class ObjectiveQueueTest
{
    static final double frame = 0.25;

    static AGElement leaf(float x, float y)
    {
        AGElement element = new AGElement(AG2DPoint.AG2DPointMake(x, y), AG2DSize.AG2DSizeMake(10, 10), AGColor.AGColorWhite);
        element.setMovementSpeed(10.0f); // 100 units per second
        return element;
    }

    static AGComposedElement parent(float x, float y)
    {
        return new AGComposedElement(AG2DRectTexture.AG2DRectTextureMake(0, 0, 100, 100, 1024, 1024), AG2DPoint.AG2DPointMake(x, y), 1.0f);
    }

    static AGAct act(AGObjective.Constants objective, boolean wait, float v1, float v2)
    {
        return new AGAct(AGObjective.get(objective), wait, v1, v2);
    }

    @Test
    public void aWaitingActHoldsTheQueueThenHideWaitShowAndDeleteRunInOrder()
    {
        AGComposedElement owner = parent(0, 0);
        AGElement text = leaf(0, 0);
        owner.addElement(text);
        text.addObjective(act(AGObjective.Constants.Center, true, 50, 0));
        text.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Hide)));
        text.addObjective(act(AGObjective.Constants.Wait, true, 0, 1.0f));
        text.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Show)));
        text.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));

        owner.update(frame);
        assertEquals(25.0f, text.shape.center.x, 0.0f);
        owner.update(frame);
        assertEquals(50.0f, text.shape.center.x, 0.0f);
        assertFalse(text.isHidden);
        // The Center act ends on the next frame; Hide then runs and the 1 s Wait starts.
        owner.update(frame);
        assertTrue(text.isHidden);
        for (int i = 0; i < 3; i++)
        {
            owner.update(frame);
            assertTrue(text.isHidden);
            assertEquals(1, owner.elements.size());
        }
        // A full second after it started the Wait ends; Show and DeleteElement run, the owner drops it.
        owner.update(frame);
        assertFalse(text.isHidden);
        assertEquals(0, owner.elements.size());
        assertEquals(0, text.objectives.size());
    }

    @Test
    public void aSequenceRunsItsActsInOrderOnItsOwnerOrOnTheActsOwnElement()
    {
        AGComposedElement owner = parent(0, 0);
        AGElement coin = leaf(0, 0);
        AGElement counter = leaf(100, 0);
        owner.addElement(coin);
        owner.addElement(counter);

        AGActComposed sequence = new AGActComposed(false);
        AGAct moveCounter = act(AGObjective.Constants.Center, true, 100, 50);
        moveCounter.setElement(counter);
        sequence.addObjective(moveCounter);
        sequence.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Hide)));
        sequence.addObjective(act(AGObjective.Constants.Wait, true, 0, 0.5f));
        coin.addObjective(sequence);
        coin.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));

        // The counter glides, the coin stays: the act's own element wins over the queue's owner,
        // and the sequence holds the queue while it waits for the counter.
        owner.update(frame);
        assertEquals(25.0f, counter.shape.center.y, 0.0f);
        assertEquals(0.0f, coin.shape.center.y, 0.0f);
        owner.update(frame);
        assertFalse(coin.isHidden);
        owner.update(frame);
        assertTrue(coin.isHidden);
        assertFalse(counter.isHidden);
        owner.update(frame);
        assertEquals(2, owner.elements.size());
        // Half a second after the Wait began the sequence ends and DeleteElement drops the coin.
        owner.update(frame);
        assertEquals(1, owner.elements.size());
        assertTrue(owner.elements.get(0) == counter);
    }

    @Test
    public void aBlinkLoopsUntilItsEffectIsCleared()
    {
        AGElement title = leaf(0, 0);
        title.colorSpeed = 102.0f; // 1020 per second: a fade takes 0.25 s
        title.applyHideUnhideEffect();

        int fades = 0;
        float alpha = title.color.a;
        for (int i = 0; i < 40; i++)
        {
            title.update(frame);
            if (title.color.a == 0.0f && alpha != 0.0f)
            {
                fades++;
            }
            alpha = title.color.a;
        }
        assertTrue("blinks " + fades, fades >= 3);

        title.clearEffects();
        for (int i = 0; i < 8; i++)
        {
            title.update(frame);
        }
        float settled = title.color.a;
        for (int i = 0; i < 8; i++)
        {
            title.update(frame);
            assertEquals(settled, title.color.a, 0.0f);
        }
    }

    @Test
    public void childrenMoveAndScaleWithTheirParent()
    {
        AGComposedElement panel = parent(100, 100);
        AGComposedElement button = parent(120, 100);
        AGElement label = leaf(130, 110);
        panel.addElement(button);
        button.addElement(label);

        panel.moveCenterAndObjective(10, -20);
        assertEquals(130.0f, button.shape.center.x, 0.0f);
        assertEquals(140.0f, label.shape.center.x, 0.0f);
        assertEquals(90.0f, label.shape.center.y, 0.0f);

        // A glide of the parent carries the children all the way.
        panel.setMovementSpeed(1.0f);
        panel.setObjectiveCenter(110, 180);
        for (int i = 0; i < 50; i++)
        {
            panel.update(frame);
        }
        assertEquals(180.0f, panel.shape.center.y, 0.0f);
        assertEquals(180.0f, button.shape.center.y, 0.0f);
        assertEquals(190.0f, label.shape.center.y, 0.0f);

        // Absolute ratio 0.7 on the button, then 2 on the panel: the button ends at 1.4, its
        // offsets from the panel's centre doubled.
        button.setSizeAndObjective(0.7f);
        panel.setSizeAndObjective(2.0f);
        assertEquals(1.4f, button.shape.size.ratio, 0.0001f);
        assertEquals(140.0f, button.shape.size.width, 0.001f);
        assertEquals(110.0f + 2 * 20.0f, button.shape.center.x, 0.001f);
        assertEquals(180.0f + 2 * 7.0f, label.shape.center.y, 0.001f);
        assertEquals(14.0f, label.shape.size.width, 0.001f);

        // A size objective animates the parent and the children follow to the end.
        panel.setObjectiveSize(1.0f);
        for (int i = 0; i < 40; i++)
        {
            panel.update(frame);
        }
        assertTrue(panel.sizeReachedObjective());
        assertEquals(0.7f, button.shape.size.ratio, 0.0001f);
        assertEquals(130.0f, button.shape.center.x, 0.001f);
    }
}
