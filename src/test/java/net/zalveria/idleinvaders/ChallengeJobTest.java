/*
 * Seeds a level-21 play and walks the challenge through its menus: DesafioPreviousStart,
 * DesafioStart and StartDesafio begin it, DesafioIniciado, DesafioEndPreviousTime and
 * FinishDesafio end it early. Starting is checked through the saved start time, one prestige, the
 * level reset to 1 and a day-long countdown. Ending is checked through the badges menu, unchanged
 * gems, the cleared start time and the completed count. A last tap shows the button refusing a new
 * challenge.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import AGTimeManager.AGTimeManager;
import Menus.MainMenu;
import NorleTix.GMGameStatistics;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.Prestige;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChallengeJobTest
{
    @Test
    public void theChallengeStartsWithAPrestigeRunsADayAndEndsEarlyWithItsResults()
    {
        // An earlier play reached level 21 in World_00 and saw the one-time hints of the levels before.
        Jobs.seedLevel(21);
        AGInformationManager.saveBoolean("tutorial_bonifications", true);
        AGInformationManager.saveBoolean("MostradoSubmenuCards_2", true);
        Player player = Player.start();
        Jobs.tapThroughMenus(player);

        // The button starts hidden; the test waits up to 5 for it to appear.
        assertTrue(player.playUntil(5, () -> !MainMenu.ref.challengeButton.isHidden));
        player.play(1);
        player.tap(MainMenu.ref.challengeButton);
        assertEquals(GMMenu.Constants.DesafioPreviousStart.value, player.menu());
        player.tap(Jobs.withMenu(Jobs.topMenu(), GMMenu.Constants.DesafioStart.value));
        assertEquals(GMMenu.Constants.DesafioStart.value, player.menu());

        // The saved start time must be at least this value, which shows it was written by the tap.
        double before = AGTimeManager.currentSecondsTime();
        player.tap(Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.StartDesafio)));
        player.play(0.3);
        assertTrue(AGInformationManager.getDouble("TiempoInicioDesafio", -1) >= before);
        assertEquals(1, Prestige.prestigeLevel());
        // Starting the challenge takes one prestige and resets the current level to 1.
        assertEquals(1L, MainMenu.ref.nivelActual.get().longValue());
        // 86400 seconds is one day; the delta of 60 absorbs the time played since the start.
        assertEquals(86400, MainMenu.ref.tiempoRestanteDesafio.get(), 60);

        player.play(10);
        player.tap(MainMenu.ref.challengeButton);
        assertEquals(GMMenu.Constants.DesafioIniciado.value, player.menu());
        player.tap(Jobs.withMenu(Jobs.topMenu(), GMMenu.Constants.DesafioEndPreviousTime.value));
        assertEquals(GMMenu.Constants.DesafioEndPreviousTime.value, player.menu());
        // Gems are read here so the test can show that ending at level 1 pays nothing.
        long gems = AG.EM().MMC().secondary.value.get();
        player.tap(Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.FinishDesafio)));

        // Below level 20 the challenge pays no gems and no badges.
        assertEquals(GMMenu.Constants.InsigniasDesafio.value, player.menu());
        assertTrue(Jobs.texts(Jobs.topMenu()).contains("No badges this time"));
        assertEquals(gems, AG.EM().MMC().secondary.value.get().longValue());
        assertFalse(MainMenu.ref.isChallengeEnabled());
        // -1 is the stored start time once no challenge is running.
        assertEquals(-1.0, AGInformationManager.getDouble("TiempoInicioDesafio", 0), 0);
        // Ending early still counts as a completed challenge.
        assertEquals(1L, GMGameStatistics.get(GMGameStatistics.Constants.DesafiosCompletados).actualValue.get().longValue());
        player.tap(Jobs.withText(Jobs.topMenu(), "End challenge"));
        assertEquals(-1, player.menu());

        player.tap(MainMenu.ref.challengeButton);
        // Right after a challenge, the button opens the menu saying no new challenge can start.
        assertEquals(GMMenu.Constants.DesafioNoActivable.value, player.menu());
    }
}
