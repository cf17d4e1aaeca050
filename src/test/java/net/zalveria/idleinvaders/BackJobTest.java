/*
 * Checks the back key: with a menu open it closes that menu, and with none open it asks to close
 * the app, where Cancel keeps the activity and Ok finishes it.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGMenuManager.AGMenus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackJobTest
{
    @Test
    public void backClosesTheOpenMenuOrElseAsksToCloseTheApp()
    {
        Player player = Player.start();
        player.tap(OptionsJobTest.optionsButton());
        player.play(0.2);
        assertEquals(AGMenus.Constants.Options.value, player.menu());

        player.back();
        // -1 means no menu is open.
        assertEquals(-1, player.menu());

        player.back();
        player.play(0.1);
        assertEquals(AGMenus.Constants.CloseApp.value, player.menu());
        player.tap(Jobs.withText(Jobs.topMenu(), "Cancel"));
        player.play(0.1);
        assertEquals(-1, player.menu());
        // Cancel leaves the activity running.
        assertFalse(player.controller.get().isFinishing());

        player.back();
        player.play(0.1);
        player.tap(Jobs.withText(Jobs.topMenu(), "Ok"));
        // Ok finishes the activity.
        assertTrue(player.controller.get().isFinishing());
    }
}
