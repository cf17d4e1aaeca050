package net.zalveria.idleinvaders;

import static org.robolectric.Shadows.shadowOf;

import AGElement.AGComposedElement;
import AGElement.AGElement;
import AGEngineManager.AG;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGString.AGString;
import AGViewElements.AGViewElement;

import android.app.AlarmManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** What the job tests of group F need: saved state before a start, things to touch, the alarms set. */
final class JobsFSupport
{
    private JobsFSupport()
    {
    }

    /** Lets a test write the game's storage before the app starts (what earlier play saved). */
    static void beforeStart()
    {
        AG.context = RuntimeEnvironment.getApplication();
    }

    static double now()
    {
        return System.currentTimeMillis() / 1000.0;
    }

    /** The view of the menu on top. */
    static AGElement topMenu()
    {
        return AG.EM().AM().topMenuView();
    }

    /** The first visible element under root that matches. */
    static AGElement find(AGElement root, Predicate<AGElement> match)
    {
        if (root == null || root.isHidden)
        {
            return null;
        }
        if (match.test(root))
        {
            return root;
        }
        if (root instanceof AGViewElement)
        {
            AGViewElement view = (AGViewElement) root;
            for (int i = 0; i < view.externalElements.size(); i++)
            {
                AGElement found = find(view.externalElements.get(i), match);
                if (found != null)
                {
                    return found;
                }
            }
        }
        if (root instanceof AGComposedElement)
        {
            AGComposedElement composed = (AGComposedElement) root;
            for (int i = 0; i < composed.elements.size(); i++)
            {
                AGElement found = find(composed.elements.get(i), match);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /** The touchable element that shows the text (the text itself or the button holding it). */
    static AGElement button(AGElement root, String text)
    {
        AGElement label = find(root, e -> e instanceof AGString && text.equalsIgnoreCase(((AGString) e).getText()));
        while (label != null && label.activity == null)
        {
            label = label.parent;
        }
        return label;
    }

    /** The first visible element under root whose activity (or a step of it) runs the objective. */
    static AGElement running(AGElement root, int objective)
    {
        return find(root, e -> runs(e.activity, objective));
    }

    static boolean runs(AGActBasic act, int objective)
    {
        if (act == null)
        {
            return false;
        }
        if (act instanceof AGActComposed)
        {
            AGActComposed composed = (AGActComposed) act;
            for (int i = 0; i < composed.acts.size(); i++)
            {
                if (runs(composed.acts.get(i), objective))
                {
                    return true;
                }
            }
            return false;
        }
        return act.objective != null && act.objective.value == objective;
    }

    /** The local notifications Android holds: code -> hours until it shows. */
    static Map<Integer, Double> notifications()
    {
        AlarmManager alarms = (AlarmManager) AG.context.getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        Map<Integer, Double> hours = new HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled)
        {
            int code = shadowOf(alarm.operation).getSavedIntent().getIntExtra("code", -1);
            hours.put(code, (alarm.getTriggerAtMs() - System.currentTimeMillis()) / 3600000.0);
        }
        return hours;
    }
}
