package net.zalveria.idleinvaders;

import AGElement.AGComposedElement;
import AGElement.AGElement;
import AGEngineManager.AG;
import AGEnumerations.AGBasicObjective;
import AGEnumerations.AGButtonState;
import AGModifiers.AGActComposed;
import AGViewElements.AGViewManaged;
import BraraTec.AGCurrency;
import NorleTix.Worlds;

import org.robolectric.RuntimeEnvironment;

/**
 * Helpers of the job tests of group B (factory, level-up, prestige, perks): storage before the
 * start, the open menu and its buttons.
 */
final class JobsBSupport
{
    /** Opens the storage before the start, to seed what a long play would have saved. */
    static void storage()
    {
        AG.context = RuntimeEnvironment.getApplication();
    }

    /** The view of the menu on top. */
    static AGViewManaged topMenu()
    {
        return (AGViewManaged) AG.EM().AM().buttonsMenuSuperior.get(AG.EM().AM().buttonsMenuSuperior.size() - 1);
    }

    /** The menu's close button (the red cross in its corner). */
    static AGElement closeButton()
    {
        return topMenu().managedButtons.get(AGButtonState.Close);
    }

    /** The first element under root whose activity, or the first act of its sequence, has this objective. */
    static AGElement button(AGElement root, AGBasicObjective objective)
    {
        if (root.activity != null && (root.activity.objective == objective
                || root.activity instanceof AGActComposed && ((AGActComposed) root.activity).acts.size() > 0 && ((AGActComposed) root.activity).acts.get(0).objective == objective))
        {
            return root;
        }
        if (root instanceof AGComposedElement)
        {
            for (int i = 0; i < ((AGComposedElement) root).elements.size(); i++)
            {
                AGElement found = button(((AGComposedElement) root).elements.get(i), objective);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /** Closes, with their close buttons, the menus the start opens (a gifted card, the daily reward). */
    static void closeMenus(Player player)
    {
        for (int i = 0; i < 10 && player.menu() != -1; i++)
        {
            player.tap(closeButton());
            player.play(0.3);
        }
    }

    /** The world's currency: stars on Earth. */
    static AGCurrency stars()
    {
        return AG.EM().MMC().currency(Worlds.selected.currencyType);
    }

    /**
     * Lets a reward fly into the currency counter with the cannon held (as the game holds it while
     * it frames a button), so no block's stars mix in; returns what the stars earned meanwhile.
     */
    static long earnedWhileHeld(Player player, long before)
    {
        Menus.MainMenu.ref.gamePaused = true;
        player.play(3);
        Menus.MainMenu.ref.gamePaused = false;
        return stars().currencyEarned.get() - before;
    }
}
