package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import AGTimeManager.AGTimeManager;
import Menus.MainMenu;
import NorleTix.AutoCannon;
import NorleTix.BoosterType;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.Prestige;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChallengeRulesTest
{
    static final double day = 86400;

    /** An earlier play in World_00 at the level, with the challenge button already shown once. */
    static void seedPlay(long level)
    {
        Jobs.seedLevel(level);
        AGInformationManager.saveBoolean("tutorial_bonifications", true);
        AGInformationManager.saveBoolean("MostradoSubmenuCards_2", true);
        AGInformationManager.saveBoolean("EnmarcadoDesafio", true);
    }

    static int gemsForLevel(int level)
    {
        return Prestige.gemsChallengeReward(Prestige.prestigeByLevel(level));
    }

    @Test
    public void atTimeOutTheResultsPayTheGemsAndBadgesOfTheTierReached()
    {
        // A challenge started almost a day ago (with its prestige), in which the player reached level 100.
        seedPlay(100);
        double started = AGTimeManager.currentSecondsTime() - day + 60;
        AGInformationManager.saveDouble("TiempoInicioDesafio", started);
        AGInformationManager.saveDouble("lastChallengeFiredAt", started);
        AGInformationManager.saveLong("LastBlockLevelReachedOnChallenge", 100);
        AGInformationManager.saveInt("AttributeLevelPrestige1world_00", 1);
        Player player = Player.start();
        Jobs.tapThroughMenus(player);
        player.play(1);
        player.tap(MainMenu.ref.challengeButton);
        assertEquals(GMMenu.Constants.DesafioIniciado.value, player.menu());

        assertTrue(player.playUntil(70, () -> player.menu() == GMMenu.Constants.DesafioEndResultados.value));
        assertTrue(Jobs.texts(Jobs.topMenu()).contains("Time's up"));
        long gems = AG.EM().MMC().secondary.value.get();
        player.tap(Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.FinishDesafio)));
        player.tap(Jobs.withText(Jobs.topMenu(), "Collect"));
        player.play(3);
        // Level 100 is the fifth tier: 5 gems a tier and one badge a tier.
        assertEquals(gems + 25, AG.EM().MMC().secondary.value.get().longValue());
        assertEquals(GMMenu.Constants.InsigniasDesafio.value, player.menu());
        int badges = BoosterType.get(BoosterType.Constants.CannonPower).insigniasRegaladasAhora;
        for (int i = 0; i < AutoCannon.limit; i++)
        {
            badges += AutoCannon.getByNum(i).insigniasRegaladasAhora;
        }
        assertEquals(5, badges);

        // Below the first tier nothing is paid; the tiers from level 480 on pay 10 gems each.
        assertEquals(0, gemsForLevel(19));
        assertEquals(100, gemsForLevel(480));
    }

    @Test
    public void aNewChallengeWaitsThreeDaysFromTheLastStart()
    {
        seedPlay(21);
        Player player = Player.start();
        Jobs.tapThroughMenus(player);
        // The player comes back to the game when the last challenge started three days ago less 20 seconds.
        double now = AGTimeManager.currentSecondsTime();
        AGInformationManager.saveDouble("lastChallengeFiredAt", now - 3 * day + 20);
        player.controller.pause().resume();
        player.play(1);
        assertFalse(MainMenu.ref.nextChallengeAvailable());
        player.tap(MainMenu.ref.challengeButton);
        assertEquals(GMMenu.Constants.DesafioNoActivable.value, player.menu());

        // The countdown on screen opens the challenge when it runs out.
        assertTrue(player.playUntil(30, () -> player.menu() == GMMenu.Constants.DesafioPreviousStart.value));
        AGInformationManager.saveDouble("lastChallengeFiredAt", now - 3 * day - 1);
        assertTrue(MainMenu.ref.nextChallengeAvailable());
    }
}
