/*
 * Runs the game under Robolectric and checks which element the AM manager holds in
 * elementoEnmarcado, along with the tutorial keys saved through AGInformationManager. Each test
 * starts the game, checks the highlight and its saved flag, then destroys the controller and
 * starts again. The second start has only the stored keys to go on, and it must not frame
 * anything.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import AGElement.AGElement;
import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import Menus.MainMenu;
import NorleTix.BoosterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialJobTest
{
    @Test
    public void theFirstStartFramesFasterLaunchAndANewStartDoesNot()
    {
        Player player = Player.start();
        AGElement fasterLaunch = BoosterType.get(BoosterType.Constants.FasterLaunch).refButton;

        assertSame(fasterLaunch, AG.EM().AM().elementoEnmarcado);
        assertEquals(1, AGInformationManager.getInt("TutorialStepActual", 0));
        assertTrue(AGInformationManager.getBoolean("tutorial_step_completed_0", false));

        player.tap(fasterLaunch);
        assertNull(AG.EM().AM().elementoEnmarcado);
        assertFalse(fasterLaunch.enmarcado);

        // The teardown goes through pause, stop and destroy in lifecycle order before the fresh
        // Player.start.
        player.controller.pause().stop().destroy();
        Player.start();
        assertNull(AG.EM().AM().elementoEnmarcado);
        assertEquals(1, AGInformationManager.getInt("TutorialStepActual", 0));
    }

    @Test
    public void theCardsHintAtLevelTenShowsOnce()
    {
        // A player who finished the tutorial and reached level 10.
        Jobs.storage();
        // With step 1 already saved, the first-start Faster Launch highlight is skipped, which
        // leaves the level-ten cards hint as the framed element.
        AGInformationManager.saveInt("TutorialStepActual", 1);
        AGInformationManager.saveLong("world_00_ActualLevelPlaying", 10);

        Player player = Player.start();
        assertSame(MainMenu.ref.buttonCards, AG.EM().AM().elementoEnmarcado);
        assertTrue(MainMenu.ref.gamePaused);
        assertTrue(AGInformationManager.getBoolean("MostradoSubmenuCards_2", false));

        player.controller.pause().stop().destroy();
        Player.start();
        assertNull(AG.EM().AM().elementoEnmarcado);
        assertFalse(MainMenu.ref.gamePaused);
    }
}
