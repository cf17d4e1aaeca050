/*
 * Plays the roulette from its button appearing through a first and a second spin. The first spin
 * is free: it ends on the CleanPrize menu showing +5, and a tap collects the gems, counts one spin
 * in RuletaGiros and returns to the Ruleta menu with 5 of 5 left. The second spin needs a video
 * that is unavailable, so the spin count stays at 1.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGEngineManager.AG;
import AGGameStatistics.AGGameStatistics;
import AGInformationManager.AGInformationManager;
import AGMenuManager.AGMenus;
import Menus.MainMenu;
import NorleTix.GMMenu;
import NorleTix.GMObjective;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouletteJobTest
{
    @Test
    public void theFirstSpinIsFreeAndPaysItsPrizeLaterSpinsNeedAVideo()
    {
        // Two minutes played before; the button comes with the third.
        Jobs.seedLevel(5);
        // The played time is stored before start, so the game begins with two minutes already
        // counted.
        AGInformationManager.saveLong("statistic_played_time", 2);
        Player player = Player.start();
        Jobs.tapThroughMenus(player);
        assertTrue(MainMenu.ref.rouletteButton.isHidden);
        // The button must show within 65 of play; one more second is played before it is tapped.
        assertTrue(player.playUntil(65, () -> !MainMenu.ref.rouletteButton.isHidden));
        player.play(1);

        player.tap(MainMenu.ref.rouletteButton);
        assertEquals(GMMenu.Constants.Ruleta.value, player.menu());
        assertTrue(Jobs.texts(Jobs.topMenu()).contains("Free"));
        player.tap(Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.SpinRoulette)));
        // The prize menu does not open at once after the tap, so the test plays up to 20 until it
        // does.
        assertTrue(player.playUntil(20, () -> player.menu() == GMMenu.Constants.CleanPrize.value));

        // The first spin always stops on 5 gems; a tap anywhere collects them and brings the wheel back.
        assertTrue(Jobs.texts(Jobs.topMenu()).contains("+5"));
        long gems = AG.EM().MMC().secondary.value.get();
        player.tapAt(100, 100);
        player.play(2);
        // The gain is measured against the gems read before the collecting tap, so exactly 5 must
        // arrive.
        assertEquals(gems + 5, AG.EM().MMC().secondary.value.get().longValue());
        assertEquals(1L, AGGameStatistics.get(AGGameStatistics.Constants.RuletaGiros).actualValue.get().longValue());
        assertEquals(GMMenu.Constants.Ruleta.value, player.menu());
        assertTrue(Jobs.texts(Jobs.topMenu()).contains("Remaining: 5/5"));

        // The next spin asks for a video, which the ads configuration does not offer.
        player.tap(Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.SpinRoulette)));
        assertEquals(AGMenus.Constants.RewardedVideoAdNoAvailable.value, player.menu());
        // RuletaGiros still at 1 shows the refused spin was not counted.
        assertEquals(1L, AGGameStatistics.get(AGGameStatistics.Constants.RuletaGiros).actualValue.get().longValue());
    }
}
