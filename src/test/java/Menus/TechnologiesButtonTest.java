/*
 * Checks when MainMenu shows its technologies button. At level 39 it stays hidden through 3 s of
 * play, and a saved PrimeraMuestraTecnologias flag makes it show at level 1.
 */
package Menus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.zalveria.idleinvaders.Jobs;
import net.zalveria.idleinvaders.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TechnologiesButtonTest
{
    @Test
    public void theButtonWaitsForLevelFortyAndStaysOnceShownEvenAfterAPrestigeResetTheLevel()
    {
        Jobs.pastTutorials(39).commit();
        Player player = Player.start();
        player.play(1);
        Jobs.tapThroughMenus(player);
        // playUntil returns whether the condition held within 3 s of play, so false means the
        // button never showed.
        assertFalse(player.playUntil(3, () -> !MainMenu.ref.technologiesButton.getIsHidden()));
        player.controller.pause().stop().destroy();

        // Shown before (its key saved), it shows again at level 1 with no prestige above 2.
        Jobs.pastTutorials(1).putBoolean("PrimeraMuestraTecnologias", true).commit();
        player = Player.start();
        assertTrue(player.playUntil(3, () -> !MainMenu.ref.technologiesButton.getIsHidden()));
    }
}
