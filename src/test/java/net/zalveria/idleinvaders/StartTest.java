/*
 * Starts the game and checks that the MainMenu view comes up with a cannon, blocks and elements in
 * the bottom bar. It then plays up to 150 until the current level reaches 1, which must have
 * raised the selected world's currency and stored 1 under that world's level-playing key.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import Menus.MainMenu;
import NorleTix.Worlds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    @Test
    public void theStartBringsUpMainMenuAndTheCannonBreaksBlocksForStarsAndLevels()
    {
        Player player = Player.start();

        assertEquals("MainMenu", AG.EM().VM().actualView.viewName.get());
        assertNotNull(MainMenu.ref.cannon);
        assertTrue(MainMenu.ref.blockArray.size() > 0);
        assertTrue(MainMenu.ref.botoneraInferior.elements.size() > 0);
        // The currency is read before any play so the later check proves that breaking blocks
        // paid.
        long stars = AG.EM().MMC().currency(Worlds.selected.currencyType).value.get();

        assertTrue(player.playUntil(150, () -> MainMenu.ref.nivelActual.get() >= 1));

        assertTrue(AG.EM().MMC().currency(Worlds.selected.currencyType).value.get() > stars);
        // The key is the selected world's key followed by _ActualLevelPlaying, read with a default
        // of 0.
        assertEquals(1L, AGInformationManager.getLong(Worlds.selected.key.get() + "_ActualLevelPlaying", 0));
    }
}
