/*
 * Checks that a pause saves enough for a new start to bring the game back as it was left. The test
 * stores Earth progress keys, starts the game, closes the opening menus and switches to Mars
 * through the map. It gains gems and world coins, buys one FasterLaunch level and adds DoublePower
 * time. After the controller is paused, stopped and destroyed, a fresh Player.start must restore
 * the selected world, gems, stars, coins, the FasterLaunch level, DoublePower time within 0.5 and
 * Earth's level 30.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import AGElement.AGElement;
import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import BraraTec.AGCurrency;
import Menus.MainMenu;
import NorleTix.BoosterType;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.Worlds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** RestartTest covers the level and the blocks broken; this covers the rest of what a pause saves. */
@RunWith(RobolectricTestRunner.class)
public class SavingJobTest
{
    /**
     * Presses back at most six times, playing 0.5 after each so the menu can close, and stops once
     * menu() reports a negative value, meaning no menu is open.
     */
    static void closeMenus(Player player)
    {
        for (int i = 0; i < 6 && player.menu() >= 0; i++)
        {
            player.back();
            player.play(0.5);
        }
    }

    @Test
    public void aNewStartBringsBackTheWorldCurrenciesBoostersAndTimers()
    {
        // What a long play on Earth saved: level 30, the stars for Mars, the tutorial and hints seen.
        Jobs.storage();
        AGInformationManager.saveLong("world_00_ActualLevelPlaying", 30);
        AGInformationManager.saveLong("primary_currency", 100000);
        AGInformationManager.saveInt("TutorialStepActual", 1);
        AGInformationManager.saveBoolean("MostradoSubmenuCards_2", true);
        AGInformationManager.saveBoolean("EnmarcadoDesafio", true);
        AGInformationManager.saveBoolean("tutorial_bonifications", true);

        Player player = Player.start();
        closeMenus(player);
        // The map button may be hidden just after start, so the test waits up to 10 for it.
        assertTrue(player.playUntil(10, () -> !MainMenu.ref.mapButton.isHidden));
        player.play(1);
        player.tap(MainMenu.ref.mapButton);
        player.play(0.5);
        assertEquals(GMMenu.Constants.WorldSelect.value, player.menu());
        // Mars is picked by the text it shows in the world-select menu.
        player.tap(Jobs.withText(Jobs.topMenu(), "Mars"));
        player.play(0.5);
        assertEquals(Worlds.Constants.World_01.value, Worlds.selected.value);

        // On Mars: gems from a gift, a FasterLaunch level bought with coins, a video's DoublePower time.
        AG.EM().MMC().secondary.addCurrency(25, true, false, false, null, null);
        AGCurrency coins = AG.EM().MMC().currency(Worlds.selected.currencyType);
        coins.addCurrency(1000, true, false, false, null, null);
        BoosterType fasterLaunch = BoosterType.get(BoosterType.Constants.FasterLaunch);
        // The later check expects exactly 25 gems, so no gems may be held before the gift, and the
        // level is read before buying so the +1 counts only this purchase.
        int level = fasterLaunch.getLevelUpgrade();
        player.tap(fasterLaunch.refButton);
        player.play(0.3);
        AGElement buy = Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.UpgradeAttribute));
        assertNotNull(buy);
        player.tap(buy);
        assertEquals(level + 1, fasterLaunch.getLevelUpgrade());
        BoosterType.get(BoosterType.Constants.DoublePower).addTimeToTemporalBooster();
        // Three seconds of play let DoublePower time run, so its value is only checked to lie
        // strictly between 0 and 300.
        player.play(3);
        // The expected values are read after the last play, since play keeps changing stars, coins
        // and booster time.
        long stars = AG.EM().MMC().primary.value.get();
        long coinsLeft = coins.value.get();
        float doublePower = BoosterType.get(BoosterType.Constants.DoublePower).acumulatedTime.get();
        assertTrue(doublePower > 0 && doublePower < 300);

        // The controller runs pause, stop and destroy in that order; the pause is where the saving
        // happens.
        player.controller.pause().stop().destroy();
        Player.start();
        assertEquals(Worlds.Constants.World_01.value, Worlds.selected.value);
        assertEquals(25, AG.EM().MMC().secondary.value.get().longValue());
        assertEquals(stars, AG.EM().MMC().primary.value.get().longValue());
        assertEquals(coinsLeft, AG.EM().MMC().currency(Worlds.selected.currencyType).value.get().longValue());
        assertEquals(level + 1, BoosterType.get(BoosterType.Constants.FasterLaunch).getLevelUpgrade());
        // The 0.5 tolerance allows DoublePower time to move slightly between the read and the
        // save.
        assertEquals(doublePower, BoosterType.get(BoosterType.Constants.DoublePower).acumulatedTime.get(), 0.5f);
        assertEquals(30, Worlds.get(Worlds.Constants.World_00).actualLevel());
    }
}
