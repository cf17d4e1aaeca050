/*
 * The promote helper runs MainMenu's offer check, plays 0.2 s so a menu can open, records the top
 * menu and closes it. The wait between offers is faked by moving the saved time under lastShown
 * back. Paying for packs narrows which offer can still appear.
 */
package Menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGGameStatistics.AGGameStatistics;
import AGInformationManager.AGInformationManager;
import AGTimeManager.AGTimeManager;
import NorleTix.GMMenu;

import net.zalveria.idleinvaders.Jobs;
import net.zalveria.idleinvaders.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * MainMenu.checkPromoteInAppPurchase: from 8 minutes played, at most one offer each 20 minutes,
 * only for packs not bought yet.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoteInAppPurchaseTest
{
    /**
     * Saved key holding the seconds time of the last offer shown; the helpers read and rewrite it
     * directly.
     */
    static final String lastShown = "TimePromotionsInAppPurchases_1";

    static int promote(Player player)
    {
        MainMenu.ref.checkPromoteInAppPurchase();
        player.play(0.2);
        // Gives -1 when no menu opened.
        int shown = player.menu();
        Jobs.closeMenus(player);
        return shown;
    }

    static void twentyMinutesPass()
    {
        // 1201 s is one second past 20 minutes, so the saved time reads as old enough for another
        // offer.
        AGInformationManager.saveDouble(lastShown, AGInformationManager.getDouble(lastShown, 0) - 1201.0);
    }

    @Test
    public void oneOfferForAPackNotBoughtEveryTwentyMinutesFromEightMinutesPlayed()
    {
        Player player = Player.start();
        AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).addValue(7L);
        // Seven played minutes are below the eight needed, so no menu opens.
        assertEquals(-1, promote(player));

        AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).addValue(1L);
        int first = promote(player);
        assertTrue(first == GMMenu.Constants.BeginnerOffer.value || first == GMMenu.Constants.EpicOffer.value || first == GMMenu.Constants.LegendaryOffer.value);
        // Showing the offer saves the current time, within 5 s, which blocks the check right after
        // it.
        assertEquals(AGTimeManager.currentSecondsTime(), AGInformationManager.getDouble(lastShown, 0), 5.0);
        assertEquals(-1, promote(player));

        twentyMinutesPass();
        Jobs.pay("gems_pack_1_ii");
        Jobs.pay("gems_pack_4_ii");
        Jobs.closeMenus(player);
        // With packs 1 and 4 bought, only the legendary offer is left to show.
        assertEquals(GMMenu.Constants.LegendaryOffer.value, promote(player));

        // Every pack bought: nothing pops up, and the time of the last offer stays.
        twentyMinutesPass();
        double last = AGInformationManager.getDouble(lastShown, 0);
        Jobs.pay("gems_pack_5_ii");
        Jobs.closeMenus(player);
        assertEquals(-1, promote(player));
        assertEquals(last, AGInformationManager.getDouble(lastShown, 0), 0.0);
    }
}
