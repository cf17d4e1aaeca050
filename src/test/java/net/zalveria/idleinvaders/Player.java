package net.zalveria.idleinvaders;

import static org.robolectric.Shadows.shadowOf;

import AGElement.AGElement;
import AGEngineManager.AG;
import AGMainViewInterface.AGMainViewInterface;
import AGMath.AGMath;
import AGMenuManager.AGMenus;
import BraraTec.AGCurrency;
import Menus.MainMenu;
import NorleTix.GMMenu;
import NorleTix.Worlds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Plays the app as a player does: starts the manifest's launcher activity, lets game time run,
 * touches the screen, and tells what the screen holds.
 */
public class Player
{
    public ActivityController<? extends Activity> controller;

    @SuppressWarnings("unchecked")
    public static Player start()
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Player player = new Player();
        try
        {
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            player.controller = Robolectric.buildActivity(launcher, launch).setup();
        }
        catch (ClassNotFoundException e)
        {
            throw new IllegalStateException(e);
        }
        player.play(0.1);
        return player;
    }

    /** Runs the game's frame loop for the given seconds of game time. */
    public void play(double seconds)
    {
        long millis = Math.round(seconds * 1000);
        while (millis > 0)
        {
            long step = Math.min(millis, 1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            millis -= step;
        }
    }

    /** Runs frames until the condition holds, for at most the given seconds; tells whether it held. */
    public boolean playUntil(double seconds, java.util.function.BooleanSupplier condition)
    {
        for (double t = 0; t < seconds; t += 0.1)
        {
            if (condition.getAsBoolean())
            {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }

    /** A finger down and up on the element's centre, with a frame between. */
    public void tap(AGElement element)
    {
        tapAt(element.shape.center.x, element.shape.center.y);
    }

    public void tapAt(float x, float y)
    {
        touch(MotionEvent.ACTION_DOWN, x, y);
        play(0.05);
        touch(MotionEvent.ACTION_UP, x, y);
        play(0.05);
    }

    /** A drag from one canvas point to another. */
    public void drag(float x1, float y1, float x2, float y2)
    {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= 10; i++)
        {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
            play(0.02);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        play(0.05);
    }

    /** Sends a touch at a canvas point (y up) as the screen's pixels (y down). */
    public void touch(int action, float x, float y)
    {
        GameView view = ((MainActivity) controller.get()).glView;
        float w = view.getWidth() > 0 ? view.getWidth() : AG.EM().SCM().screenWidth;
        float h = view.getHeight() > 0 ? view.getHeight() : AG.EM().SCM().screenHeight;
        float px = x * w / AG.EM().SCM().canvasWidth();
        float py = (AG.EM().SCM().canvasHeight() - y) * h / AG.EM().SCM().canvasHeight();
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public void back()
    {
        controller.get().onBackPressed();
        play(0.1);
    }

    /** The value of the menu on top, or -1. */
    public int menu()
    {
        return AG.EM().MM().actualMenuShowed();
    }

    public static String menuName(int value)
    {
        if (value < 0)
        {
            return "none";
        }
        if (value < AGMenus.limit)
        {
            return AGMenus.Constants.values()[value].name();
        }
        if (value == AGMenus.limit)
        {
            return "information";
        }
        return GMMenu.getConstant(value).name();
    }

    /** What the screen holds: the view, the open menu, the level, the blocks broken and each currency. */
    public String screen()
    {
        StringBuilder text = new StringBuilder();
        AGMainViewInterface view = AG.EM().VM().actualView;
        text.append("view: ").append(view == null ? "none" : view.viewName.get()).append('\n');
        text.append("menu: ").append(menuName(menu())).append('\n');
        if (MainMenu.ref != null)
        {
            text.append("world: ").append(Worlds.selected.name.get()).append('\n');
            text.append("level: ").append(MainMenu.ref.nivelActual.get()).append('\n');
            text.append("blocks broken this level: ").append(MainMenu.ref.breakedBlocksThisLevel)
                    .append(" of ").append(MainMenu.ref.blocksToBreakUntilNextLevel).append('\n');
        }
        for (int i = 0; i < AG.EM().MMC().currencies.size(); i++)
        {
            AGCurrency currency = AG.EM().MMC().currencies.get(i);
            text.append(currency.name(2)).append(" (").append(currency.key.get()).append("): ").append(AGMath.roundl(currency.value.get())).append('\n');
        }
        return text.toString();
    }
}
