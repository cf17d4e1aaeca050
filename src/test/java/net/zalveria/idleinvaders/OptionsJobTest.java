/*
 * Tests the options menu as a player reaches it from the main screen. The test toggles Sound and
 * Notifications, checks the engine flag and the saved booleans, and checks that the choices
 * survive a full restart.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import AGElement.AGElement;
import AGEngineFunctions.AGEngineFunctions;
import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import AGMenuManager.AGMenus;
import AGModifiers.AGActMenuManagerBasic;
import Menus.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsJobTest
{
    static AGElement optionsButton()
    {
        // The button is found by what it does, an activity that opens the Options menu, rather
        // than by its text.
        return Jobs.find(MainMenu.ref.gameView, e -> e.activity instanceof AGActMenuManagerBasic
                && ((AGActMenuManagerBasic) e.activity).menu == AGMenus.get(AGMenus.Constants.Options));
    }

    @Test
    public void theOptionsButtonOpensTheTogglesWhichSwitchAndAreSaved()
    {
        Player player = Player.start();
        player.tap(optionsButton());
        player.play(0.2);
        assertEquals(AGMenus.Constants.Options.value, player.menu());
        AGElement sound = Jobs.withText(Jobs.topMenu(), "Sound");
        AGElement notifications = Jobs.withText(Jobs.topMenu(), "Notifications");
        assertNotNull(sound);
        assertNotNull(notifications);
        assertTrue(AG.EM().SM().soundEnabled);

        player.tap(sound);
        player.tap(notifications);
        assertFalse(AG.EM().SM().soundEnabled);
        // getBoolean defaults to true here, so a false result proves that a false value was
        // actually saved.
        assertFalse(AGInformationManager.getBoolean("soundEnabled", true));
        assertFalse(AGInformationManager.getBoolean(AGEngineFunctions.notificationsEnabledKey, true));
        // A toggle that is off is drawn at colour value 0.5.
        assertEquals(0.5f, sound.colorValue, 0.01f);

        player.tap(sound);
        assertTrue(AG.EM().SM().soundEnabled);
        // Sound is switched on and off again, so it ends off before the restart.
        player.tap(sound);
        player.back();
        assertEquals(-1, player.menu());

        // The whole lifecycle is run down, and the new start must read the choices back from
        // storage.
        player.controller.pause().stop().destroy();
        player = Player.start();
        assertFalse(AG.EM().SM().soundEnabled);
        player.tap(optionsButton());
        player.play(0.2);
        assertEquals(0.5f, Jobs.withText(Jobs.topMenu(), "Notifications").colorValue, 0.01f);
    }
}
