package net.zalveria.idleinvaders;

import AGElement.AGComposedElement;
import AGElement.AGElement;

import AGEngineManager.AG;

import AGString.AGString;

import AGViewElements.AGViewElement;
import AGViewElements.AGViewManaged;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Helpers of the cards, technologies and worlds job tests: seeding what a long play would have
 * saved, and finding the buttons a player would touch.
 */
public class JobsCSupport
{
    /** The game's storage, to seed before Player.start(). */
    public static SharedPreferences.Editor seed()
    {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AGInformationManager", Context.MODE_PRIVATE).edit();
    }

    /**
     * What a play up to that Earth level has saved: the level, and the one-shot tutorials it has
     * been through (first steps, cards tab, challenge, prestige, perks, map), so that no tutorial
     * frame holds the buttons.
     */
    public static SharedPreferences.Editor seedPlayedTo(long level)
    {
        return seed().putLong("world_00_ActualLevelPlaying", level).putInt("TutorialStepActual", 1)
                .putBoolean("MostradoSubmenuCards_2", true).putBoolean("TutorialCartasConRegalo1_2", true)
                .putBoolean("EnmarcadoDesafio", true).putBoolean("Tutorial_upgrade_prestige", true)
                .putBoolean("tutorial_bonifications", true).putBoolean("tutorial_maps_button", true);
    }

    /** Taps the first active element of each menu on top (its close or OK button) until none is open. */
    public static void closeMenus(Player player)
    {
        for (int i = 0; i < 10 && topMenu() != null; i++)
        {
            List<AGElement> buttons = all(topMenu(), e -> !e.getIsHidden() && e.getCanTouch() && e.activity != null);
            player.tap(buttons.get(0));
            player.play(1);
        }
    }

    /** Every element under root (itself included) that the test holds, in tree order. */
    public static List<AGElement> all(AGElement root, Predicate<AGElement> test)
    {
        List<AGElement> found = new ArrayList<>();
        collect(root, test, found);
        return found;
    }

    static void collect(AGElement element, Predicate<AGElement> test, List<AGElement> found)
    {
        if (element == null || element.eliminat)
        {
            return;
        }
        if (test.test(element))
        {
            found.add(element);
        }
        if (element instanceof AGViewManaged)
        {
            for (int i = 0; i < ((AGViewManaged) element).decorationElements.size(); i++)
            {
                collect(((AGViewManaged) element).decorationElements.get(i), test, found);
            }
        }
        if (element instanceof AGComposedElement)
        {
            for (int i = 0; i < ((AGComposedElement) element).elements.size(); i++)
            {
                collect(((AGComposedElement) element).elements.get(i), test, found);
            }
        }
        if (element instanceof AGViewElement)
        {
            for (int i = 0; i < ((AGViewElement) element).externalElements.size(); i++)
            {
                collect(((AGViewElement) element).externalElements.get(i), test, found);
            }
        }
    }

    /** The first shown element under root whose tap runs the objective with that value. */
    public static AGElement withObjective(AGElement root, int objective)
    {
        List<AGElement> found = all(root, e -> !e.getIsHidden() && e.activity != null && e.activity.objective != null && e.activity.objective.value == objective);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The view of the menu on top, or null. */
    public static AGViewManaged topMenu()
    {
        int size = AG.EM().AM().buttonsMenuSuperior.size();
        return size == 0 ? null : (AGViewManaged) AG.EM().AM().buttonsMenuSuperior.get(size - 1);
    }

    /** All the texts under root, to tell what a menu shows. */
    public static String texts(AGElement root)
    {
        StringBuilder text = new StringBuilder();
        for (AGElement e : all(root, e -> e instanceof AGString))
        {
            String t = ((AGString) e).getText();
            if (t != null && !t.isEmpty())
            {
                text.append(t).append(" | ");
            }
        }
        return text.toString();
    }
}
