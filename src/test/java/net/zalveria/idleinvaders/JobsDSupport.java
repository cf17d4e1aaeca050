package net.zalveria.idleinvaders;

import AGElement.AGComposedElement;
import AGElement.AGElement;
import AGEngineManager.AG;
import AGEnumerations.AGBasicObjective;
import AGInformationManager.AGInformationManager;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;
import AGString.AGString;

import org.robolectric.RuntimeEnvironment;

import java.util.function.Predicate;

/**
 * Helpers of the job tests of group D (challenge, roulette, gift box, rewarded block, daily reward).
 */
public class JobsDSupport
{
    /** Opens the app's storage before the start, to seed what a longer play would have saved. */
    public static void storage()
    {
        AG.context = RuntimeEnvironment.getApplication();
    }

    /** Seeds a level reached in World_00 by an earlier play, whose first start went through the tutorial. */
    public static void seedLevel(long level)
    {
        storage();
        AGInformationManager.saveLong("world_00_ActualLevelPlaying", level);
        AGInformationManager.saveInt("TutorialStepActual", 1);
        // The technologies button's first showing (framed) is behind the player too.
        AGInformationManager.saveBoolean("PrimeraMuestraTecnologias", true);
    }

    /** Takes what the start shows (daily gift, level cards): taps Collect, or closes, until no menu is open. */
    public static void takeStartGifts(Player player)
    {
        player.play(0.3);
        for (int i = 0; i < 10 && player.menu() >= 0; i++)
        {
            AGElement button = findByText(topMenuView(), "Collect");
            if (button != null)
            {
                player.tap(button);
            }
            else
            {
                player.back();
            }
            player.play(0.3);
        }
    }

    /** The view of the menu on top. */
    public static AGElement topMenuView()
    {
        return AG.EM().AM().topMenuView();
    }

    /** The first element under root whose activity runs the objective (directly, in a sequence or as a video's reward). */
    public static AGElement findByObjective(AGElement root, AGBasicObjective objective)
    {
        return find(root, element -> element.activity != null && runs(element.activity, act -> act.objective != null && act.objective.value == objective.value));
    }

    /** The first element under root whose activity opens the menu. */
    public static AGElement findByMenu(AGElement root, int menu)
    {
        return find(root, element -> element.activity != null && runs(element.activity, act -> act instanceof AGActMenuManagerBasic && ((AGActMenuManagerBasic) act).menu.value == menu));
    }

    /** The first element with an activity under root that holds the text. */
    public static AGElement findByText(AGElement root, String text)
    {
        return find(root, element -> element.activity != null && texts(element).contains(text));
    }

    /** All texts under root, one a line. */
    public static String texts(AGElement root)
    {
        StringBuilder text = new StringBuilder();
        find(root, element ->
        {
            if (element instanceof AGString && ((AGString) element).getText() != null)
            {
                text.append(((AGString) element).getText()).append('\n');
            }
            return false;
        });
        return text.toString();
    }

    static AGElement find(AGElement root, Predicate<AGElement> test)
    {
        if (test.test(root))
        {
            return root;
        }
        if (root instanceof AGComposedElement && ((AGComposedElement) root).elements != null)
        {
            AGComposedElement composed = (AGComposedElement) root;
            for (int i = 0; i < composed.elements.size(); i++)
            {
                AGElement found = find(composed.elements.get(i), test);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean runs(AGActBasic act, Predicate<AGActBasic> test)
    {
        if (test.test(act) || (act.videoRewardActivity != null && runs(act.videoRewardActivity, test)))
        {
            return true;
        }
        if (act instanceof AGActComposed)
        {
            AGActComposed composed = (AGActComposed) act;
            for (int i = 0; i < composed.acts.size(); i++)
            {
                if (runs(composed.acts.get(i), test))
                {
                    return true;
                }
            }
        }
        return false;
    }
}
