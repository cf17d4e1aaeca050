/*
 * Tests restarting. The first test checks that pausing and destroying the activity saves progress,
 * and that a new start resumes it. The second test quits through the close-app menu and checks
 * that each side button of the new start hangs on the new main screen.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import AGElement.AGElement;
import AGInformationManager.AGInformationManager;
import AGMenuManager.AGMenus;
import Menus.MainMenu;
import NorleTix.BoosterType;
import NorleTix.Worlds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RestartTest
{
    @Test
    public void pausingSavesTheGameAndANewStartResumesAtTheSavedLevel()
    {
        Player player = Player.start();
        // Waits up to 150 seconds of game time for at least two blocks broken at level 1 or
        // higher.
        assertTrue(player.playUntil(150, () -> MainMenu.ref.nivelActual.get() >= 1 && MainMenu.ref.breakedBlocksThisLevel >= 2));
        long level = MainMenu.ref.nivelActual.get();
        long broken = MainMenu.ref.breakedBlocksThisLevel;
        String world = Worlds.selected.key.get();

        player.controller.pause().stop().destroy();
        // Saved keys are prefixed with the world's key; the default of -1 shows the key was
        // written.
        assertEquals(broken, AGInformationManager.getLong(world + "_breakedBlocksThisLevel", -1));
        assertTrue(AGInformationManager.getDouble(world + "_last_open_time", 0) > 0);

        Player.start();
        // The new start must read back the same level and the same broken block count.
        assertEquals(level, MainMenu.ref.nivelActual.get().longValue());
        assertEquals(broken, MainMenu.ref.breakedBlocksThisLevel);
    }

    @Test
    public void quittingAndOpeningAgainInTheSameProcessPutsTheSideButtonsOnTheNewScreen()
    {
        // The double income side button stands from the start once its tutorial is done.
        Jobs.seed().putBoolean("tutorial_double_income_button", true).commit();
        Player player = Player.start();
        assertNotNull(BoosterType.get(BoosterType.Constants.DoubleIncome).refButtonLateral);

        player.back();
        // Back on the main screen opens the close-app menu, and Ok finishes the activity.
        assertEquals(AGMenus.Constants.CloseApp.value, player.menu());
        player.tap(Jobs.withText(Jobs.topMenu(), "Ok"));
        assertTrue(player.controller.get().isFinishing());
        player.controller.pause().stop().destroy();

        Player.start();
        assertNotNull(BoosterType.get(BoosterType.Constants.DoubleIncome).refButtonLateral);
        for (int i = 0; i < BoosterType.limit; i++)
        {
            AGElement button = BoosterType.getByNum(i).refButtonLateral;
            // Any side button that exists must sit under one of the two margin containers of the
            // current MainMenu.ref.
            assertTrue(button == null || button.parent == MainMenu.ref.botonesMargenDerecho || button.parent == MainMenu.ref.botonesMargenIzquierdo);
        }
    }
}
