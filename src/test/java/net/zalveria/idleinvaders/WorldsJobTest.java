package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGButton.AGButtonComposed;
import AGElement.AGElement;
import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import Menus.MainMenu;
import NorleTix.Worlds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorldsJobTest
{
    @Test
    public void theMapButtonAtLevelThirtyOpensTheWorldsWhereAWorldIsUnlockedAndEachKeepsItsLevel()
    {
        // Earth played to level 30; Mars's level 7 stands for its own saved progress.
        Jobs.pastTutorials(30).putLong("world_01_ActualLevelPlaying", 7).commit();
        Player player = Player.start();
        player.play(1);
        Jobs.tapThroughMenus(player);
        assertTrue(player.playUntil(5, () -> !MainMenu.ref.mapButton.getIsHidden()));
        player.play(1);

        // The map lists the worlds; Mars costs 100K stars, which the player lacks.
        player.tap(MainMenu.ref.mapButton);
        assertEquals("WorldSelect", Player.menuName(player.menu()));
        assertTrue(Jobs.texts(Jobs.topMenu()).contains("Mars | Unlock: | 100K"));
        player.tap(worldButtons().get(1));
        assertTrue(Jobs.texts(Jobs.topMenu()).contains("Not enough stars."));
        Jobs.tapThroughMenus(player);
        assertTrue(Worlds.get(Worlds.Constants.World_01).isLocked);

        // With the stars (given as a long play would), the unlock spends them and opens Mars.
        long stars = AG.EM().MMC().primary.value.get();
        AG.EM().MMC().primary.addCurrency(100000, true, false, false, "test", "long play");
        player.tap(MainMenu.ref.mapButton);
        player.tap(worldButtons().get(1));
        player.play(0.5);
        assertEquals(stars, AG.EM().MMC().primary.value.get().longValue());
        assertFalse(AGInformationManager.getBoolean("world_01locked_stat", true));
        assertEquals("Mars", Worlds.selected.name.get());
        assertEquals(7L, MainMenu.ref.nivelActual.get().longValue());

        // Selecting Earth again rebuilds the game at Earth's own level.
        assertTrue(player.playUntil(5, () -> !MainMenu.ref.mapButton.getIsHidden()));
        player.play(1);
        MainMenu mars = MainMenu.ref;
        player.tap(MainMenu.ref.mapButton);
        player.tap(worldButtons().get(0));
        player.play(0.5);
        assertTrue(MainMenu.ref != mars);
        assertEquals("Earth", Worlds.selected.name.get());
        assertEquals(30L, MainMenu.ref.nivelActual.get().longValue());
    }

    /** The rows of the open WorldSelect menu, Earth first. */
    static List<AGElement> worldButtons()
    {
        return Jobs.all(Jobs.topMenu(), e -> e instanceof AGButtonComposed && e.activity != null);
    }
}
