package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;
import Menus.MainMenu;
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
        assertTrue(player.playUntil(150, () -> MainMenu.ref.nivelActual.get() >= 1 && MainMenu.ref.breakedBlocksThisLevel >= 2));
        long level = MainMenu.ref.nivelActual.get();
        long broken = MainMenu.ref.breakedBlocksThisLevel;
        String world = Worlds.selected.key.get();

        player.controller.pause().stop().destroy();
        assertEquals(broken, AGInformationManager.getLong(world + "_breakedBlocksThisLevel", -1));
        assertTrue(AGInformationManager.getDouble(world + "_last_open_time", 0) > 0);

        Player.start();
        assertEquals(level, MainMenu.ref.nivelActual.get().longValue());
        assertEquals(broken, MainMenu.ref.breakedBlocksThisLevel);
    }
}
