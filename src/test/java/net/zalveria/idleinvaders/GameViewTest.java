package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import AGElement.AGComposedElement;
import AGElement.AGElement;
import AGEngineManager.AG;
import AGMenuManager.AGMenus;
import AGModifiers.AGActMenuManagerBasic;
import Menus.MainMenu;

import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The game view as the player meets it: where a finger's move goes (a button or the cannon),
 * touches while an ad blocks them or the system cancels them, and the frame time after a stall.
 */
@RunWith(RobolectricTestRunner.class)
public class GameViewTest
{
    /** The element in the tree whose activity opens the menu. */
    static AGElement opener(AGElement element, int menu)
    {
        if (element.activity instanceof AGActMenuManagerBasic && ((AGActMenuManagerBasic)element.activity).menu.value == menu)
        {
            return element;
        }
        if (element instanceof AGComposedElement)
        {
            for (int i = 0; i < ((AGComposedElement)element).elements.size(); i++)
            {
                AGElement found = opener(((AGComposedElement)element).elements.get(i), menu);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aMoveTheButtonsDoNotTakeTurnsTheCannonAndBlockedTouchesDoNothing()
    {
        Player player = Player.start();
        int options = AGMenus.get(AGMenus.Constants.Options).value;
        AGElement button = opener(MainMenu.ref.gameView, options);
        assertNotNull(button);
        float x = MainMenu.ref.cannon.shape.center.x;
        float y = MainMenu.ref.cannon.shape.center.y;

        // Over a button the move is taken and the cannon keeps its aim; over the field it turns.
        player.touch(MotionEvent.ACTION_DOWN, x, y + 300);
        player.touch(MotionEvent.ACTION_MOVE, x + 300, y + 300);
        assertEquals(40.0f, MainMenu.ref.cannon.bocaCannon.getRotationAngle(), 0.01f);
        player.touch(MotionEvent.ACTION_MOVE, button.shape.center.x, button.shape.center.y);
        assertEquals(40.0f, MainMenu.ref.cannon.bocaCannon.getRotationAngle(), 0.01f);
        player.touch(MotionEvent.ACTION_MOVE, x, y + 300);
        assertEquals(0.0f, MainMenu.ref.cannon.bocaCannon.getRotationAngle(), 0.01f);
        player.touch(MotionEvent.ACTION_UP, x, y + 300);

        // While an ad blocks touches neither the button nor the cannon hears the finger.
        AG.EM().blockTouches = true;
        player.tap(button);
        player.play(0.2);
        assertEquals(-1, player.menu());
        float aim = MainMenu.ref.cannon.bocaCannon.getRotationAngle();
        player.touch(MotionEvent.ACTION_DOWN, x + 300, y + 300);
        player.touch(MotionEvent.ACTION_MOVE, x + 300, y + 300);
        assertEquals(aim, MainMenu.ref.cannon.bocaCannon.getRotationAngle(), 0.01f);
        player.touch(MotionEvent.ACTION_UP, x + 300, y + 300);
        AG.EM().blockTouches = false;

        // A gesture the system cancels is no tap.
        player.touch(MotionEvent.ACTION_DOWN, button.shape.center.x, button.shape.center.y);
        player.touch(MotionEvent.ACTION_CANCEL, button.shape.center.x, button.shape.center.y);
        player.play(0.2);
        assertEquals(-1, player.menu());

        player.tap(button);
        player.play(0.2);
        assertEquals(options, player.menu());
        // The open menu takes every touch: the cannon does not turn under it.
        aim = MainMenu.ref.cannon.bocaCannon.getRotationAngle();
        player.touch(MotionEvent.ACTION_DOWN, x + 300, y + 300);
        player.touch(MotionEvent.ACTION_MOVE, x + 300, y + 300);
        assertEquals(aim, MainMenu.ref.cannon.bocaCannon.getRotationAngle(), 0.01f);
    }

    @Test
    public void aFrameAfterAStallGetsATenthOfASecondScaledByTheTimeSpeed()
    {
        Player.start();
        AG.EM().FM().changeTimeSpeed(1.3f);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.1, AG.EM().FM().timeThisFrameNoModified, 1e-9);
        assertEquals(0.1 * 1.3f, AG.EM().FM().timeThisFrame, 1e-6);
    }
}
