package AGArraysManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGButton.AGButton;
import AGElement.AGComposedElement;
import AGElement.AGElement;
import AGEngineManager.AG;
import AGEngineManager.AGEngineManager;
import AGEnumerations.AG2DShape;
import AGEnumerations.AGBasicObjective;
import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGModifiers.AGActBasic;
import AGViewElements.AGViewManaged;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * How a touch finds the button it belongs to: the routing every tap of the game goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class TouchDispatchTest
{
    static final AG2DRectTexture square100 = AG2DRectTexture.AG2DRectTextureMake(0, 0, 100, 100, 1024, 1024);
    static final AG2DRectTexture square0 = AG2DRectTexture.AG2DRectTextureMake(0, 0, 0, 0, 1024, 1024);

    /** Notes which element each tap ran its activity on. */
    final List<AGElement> fired = new ArrayList<AGElement>();

    AGGameArray layer;

    @Before
    public void startEngine()
    {
        AG.context = RuntimeEnvironment.getApplication();
        new AGEngineManager();
        layer = new AGGameArray(null, true, true);
        layer.init(true, false, false, true, false, true, false);
        AG.EM().AM().addArray(layer);
    }

    AGButton button(float x, float y)
    {
        AGButton button = new AGButton(square100, AG2DPoint.AG2DPointMake(x, y));
        button.setActivity(new AGActBasic(new AGBasicObjective(-1, false, false)
        {
            @Override
            public void activityObjective(AGActBasic act, AGElement elem)
            {
                fired.add(elem);
            }
        }));
        return button;
    }

    boolean touch(boolean began, boolean moved, boolean ended, float x, float y)
    {
        AG.EM().SCM().point.x = x;
        AG.EM().SCM().point.y = y;
        return AG.EM().AM().touchesArrayManager(began, moved, ended);
    }

    /** A finger down and up at one point; returns whether the release was taken. */
    boolean tap(float x, float y)
    {
        touch(true, false, false, x, y);
        return touch(false, false, true, x, y);
    }

    AGElement tapped(float x, float y)
    {
        fired.clear();
        tap(x, y);
        assertTrue("fired " + fired.size(), fired.size() <= 1);
        return fired.isEmpty() ? null : fired.get(0);
    }

    @Test
    public void aTapGoesToTheTopMostVisibleTouchableElementUnderIt()
    {
        AGButton panel = button(300, 300);
        panel.shape.size.setValues(300, 300, 1.0f);
        AGButton under = button(300, 300);
        AGButton over = button(300, 300);
        AGComposedElement group = new AGComposedElement(square0, AG2DPoint.AG2DPointMake(400, 400), 1.0f);
        AGButton inGroup = button(400, 400);
        panel.addElement(under);
        panel.addElement(over);
        panel.addElement(group);
        group.addElement(inGroup);
        layer.add(panel);

        // Children first, the last added first; where no child is hit the parent takes it.
        assertTrue(tapped(300, 300) == over);
        assertTrue(tapped(200, 200) == panel);
        assertTrue(tapped(400, 400) == inGroup);

        over.setIsHidden(true);
        assertTrue(tapped(300, 300) == under);
        under.setCanTouch(false);
        assertTrue(tapped(300, 300) == panel);
        // A hidden or untouchable parent hides its whole subtree from touches.
        group.setIsHidden(true);
        assertTrue(tapped(400, 400) == panel);
        group.setIsHidden(false);
        group.setCanTouch(false);
        assertTrue(tapped(400, 400) == panel);
        panel.setCanTouch(false);
        assertTrue(tapped(300, 300) == null);
        assertTrue(tapped(200, 200) == null);

        // Of two layers the one registered last is asked first.
        panel.setCanTouch(true);
        AGGameArray top = new AGGameArray(null, true, true);
        top.init(true, false, false, false, false, false, false);
        AGButton cover = button(300, 300);
        top.add(cover);
        AG.EM().AM().addArray(top);
        assertTrue(tapped(300, 300) == cover);
    }

    @Test
    public void hitShapesAndThePressReleaseRule()
    {
        // An invisible button of no size takes taps on its children's area only with fullArea.
        AGButton invisible = button(100, 100);
        invisible.shape.size.setValues(0, 0, 1.0f);
        AGElement star = new AGElement(AG2DPoint.AG2DPointMake(150, 100), AG2DSize.AG2DSizeMake(40, 40), AGMathemathics.AGColor.AGColorWhite);
        invisible.addElement(star);
        layer.add(invisible);
        assertTrue(tapped(160, 110) == null);
        invisible.fullArea = true;
        assertTrue(tapped(160, 110) == invisible);

        // An ellipse is hit inside its curve, not in the corners of its box.
        AGButton block = button(500, 500);
        block.shape.collisionShape = AG2DShape.Constants.Ellipse;
        layer.add(block);
        assertTrue(tapped(500, 545) == block);
        assertTrue(tapped(540, 540) == null);

        // The activity runs only for a touch that began and ended on the button.
        fired.clear();
        touch(true, false, false, 500, 500);
        touch(false, true, false, 700, 700);
        touch(false, false, true, 700, 700);
        touch(true, false, false, 700, 700);
        touch(false, false, true, 500, 500);
        assertEquals(0, fired.size());
        touch(true, false, false, 500, 500);
        touch(false, true, false, 700, 700);
        touch(false, false, true, 500, 500);
        assertEquals(0, fired.size());
    }

    @Test
    public void theTakenAnswerAnOpenMenuAndBlockedTouches()
    {
        AGButton buy = button(100, 100);
        AGElement picture = new AGElement(AG2DPoint.AG2DPointMake(400, 100), AG2DSize.AG2DSizeMake(100, 100), AGMathemathics.AGColor.AGColorWhite);
        layer.add(picture);
        layer.add(buy);

        // Taken: a button, or a visible touchable element of a layer; not taken: empty space.
        assertTrue(tap(100, 100));
        assertTrue(touch(false, true, false, 400, 100));
        assertFalse(touch(false, true, false, 600, 600));
        picture.setIsHidden(true);
        assertFalse(touch(false, true, false, 400, 100));

        // Blocked touches are not taken and run nothing.
        AG.EM().blockTouches = true;
        assertTrue(tapped(100, 100) == null);
        assertFalse(tap(100, 100));
        AG.EM().blockTouches = false;

        // An open menu takes every touch, even outside itself; the layers under it get none.
        AGViewManaged menu = new AGViewManaged(AG2DPoint.AG2DPointMake(360, 640), AG2DSize.AG2DSizeMake(200, 200));
        AGButton ok = button(360, 640);
        menu.addElement(ok);
        AG.EM().AM().buttonsMenuSuperior.add(menu);
        assertTrue(tapped(100, 100) == null);
        assertTrue(tap(600, 600));
        assertTrue(tapped(360, 640) == ok);
        // A menu being closed takes nothing any more.
        menu.eliminat = true;
        assertTrue(tapped(100, 100) == buy);
    }
}
