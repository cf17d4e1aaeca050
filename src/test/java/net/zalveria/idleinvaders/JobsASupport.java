package net.zalveria.idleinvaders;

import AGElement.AGComposedElement;
import AGElement.AGElement;
import AGEngineManager.AG;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGString.AGString;
import AGViewElements.AGViewElement;
import AGViewElements.AGViewScrollingElement;
import NorleTix.GMObjective;

import org.robolectric.RuntimeEnvironment;

/** What jobs group A needs around the player: saved state before the start, and what to touch. */
final class JobsASupport
{
    private JobsASupport()
    {
    }

    /** Lets a test write what an earlier play would have saved, before Player.start(). */
    static void saveBeforeStart()
    {
        AG.context = RuntimeEnvironment.getApplication();
    }

    /** The view of the menu on top. */
    static AGElement topMenu()
    {
        return AG.EM().AM().buttonsMenuSuperior.get(AG.EM().AM().buttonsMenuSuperior.size() - 1);
    }

    /** The button in the menu on top whose activity (or the reward of its video) runs the objective. */
    static AGElement menuButton(GMObjective.Constants objective)
    {
        return find(topMenu(), objective);
    }

    /** Drags the bar until the element's centre is inside it, as a player scrolls a bottom bar. */
    static void scrollTo(Player player, AGViewScrollingElement bar, AGElement element)
    {
        float y = bar.shape.center.y;
        float right = bar.shape.center.x + bar.shape.size.width * 0.3f;
        for (int i = 0; i < 20 && element.shape.center.x > right; i++)
        {
            player.drag(right, y, bar.shape.center.x - bar.shape.size.width * 0.3f, y);
            player.play(0.3);
        }
    }

    /** The texts shown under root, each followed by "|". */
    static String texts(AGElement root)
    {
        StringBuilder text = new StringBuilder();
        if (root instanceof AGString && !root.isHidden)
        {
            text.append(((AGString) root).getText()).append('|');
        }
        if (root instanceof AGComposedElement)
        {
            AGComposedElement composed = (AGComposedElement) root;
            for (int i = 0; i < composed.elements.size(); i++)
            {
                text.append(texts(composed.elements.get(i)));
            }
        }
        return text.toString();
    }

    /** The first visible element under root whose activity (or a step of it) has the objective. */
    static AGElement find(AGElement root, GMObjective.Constants objective)
    {
        if (root.isHidden)
        {
            return null;
        }
        if (runs(root.activity, GMObjective.get(objective).value))
        {
            return root;
        }
        if (root instanceof AGViewElement)
        {
            AGViewElement view = (AGViewElement) root;
            for (int i = 0; i < view.externalElements.size(); i++)
            {
                AGElement found = find(view.externalElements.get(i), objective);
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
                AGElement found = find(composed.elements.get(i), objective);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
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
        return (act.objective != null && act.objective.value == objective) || runs(act.videoRewardActivity, objective);
    }
}
