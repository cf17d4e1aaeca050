/*
 * Tests prestige, which restarts the run. prestige taps through the Prestige tab, its button and
 * the confirm objective, and checks that a new MainMenu has replaced the old one. The tests check
 * what is reset (level, auto cannons, perks) and what carries over (extra stars, tier, user level,
 * booster time), both in memory and in storage.
 */
package net.zalveria.idleinvaders;

import static net.zalveria.idleinvaders.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;
import Menus.MainMenu;
import NorleTix.AutoCannon;
import NorleTix.Bonifications;
import NorleTix.BoosterType;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.Prestige;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrestigeJobTest
{
    /** The Prestige tab, its prestige button, then OK in RestartGameByPrestige; returns the new MainMenu. */
    static MainMenu prestige(Player player)
    {
        // Kept so the restart can be shown to have built a new main menu.
        MainMenu old = MainMenu.ref;
        player.tap(MainMenu.ref.buttonPrestige);
        player.play(0.5);
        player.tap(MainMenu.ref.prestigeButton);
        player.play(0.2);
        assertEquals(GMMenu.Constants.RestartGameByPrestige.value, player.menu());
        player.tap(withObjective(topMenu(), GMObjective.get(GMObjective.Constants.UpgradeSelectedPrestige)));
        player.play(0.2);
        assertNotSame(old, MainMenu.ref);
        return MainMenu.ref;
    }

    static int savedLevel(AutoCannon cannon)
    {
        // A default of -1 tells a missing save apart from a saved level 0.
        return AGInformationManager.getInt(cannon.key_for_world(0), -1);
    }

    @Test
    public void prestigeRestartsTheRunAtLevelOneAndRaisesTheStarsValueAndTheTier()
    {
        // A run that reached block level 45 with user level 7, a perk and double income time left.
        storage();
        AGInformationManager.saveLong("world_00_ActualLevelPlaying", 45);
        AGInformationManager.saveInt("world_00_levelUserTop", 7);
        AGInformationManager.saveInt("enabled_cantityPrestigeMultiplierworld_00", 1);
        AGInformationManager.saveFloat("world_00DoubleIncomeTimeOfTemporal", 1000);
        Player player = Player.start();
        closeMenus(player);
        earnedWhileHeld(player, 0); // the gifts opened at the start land
        // Bought in this run (free here): an auto cannon and star multiplier levels.
        AutoCannon.getByNum(0).upgradeAttribute(1, true, false);
        BoosterType.get(BoosterType.Constants.StarMultiplier).upgradeAttribute(2, true, false);
        // Before prestige the stars value is 1.
        assertEquals(1, MainMenu.ref.starsValueCalculated);

        MainMenu menu = prestige(player);

        assertEquals(1, menu.nivelActual.get().longValue());
        assertEquals(1, AGInformationManager.getLong("world_00_ActualLevelPlaying", 0));
        // Six stars are on hand after the restart.
        assertEquals(6, stars().value.get().longValue());
        assertEquals(Prestige.get(Prestige.Constants.Prestige2), Prestige.getEnabled());
        // 16 = the extras of Prestige1 and 2 (6 + 10), plus the perk's 10% of the gain (58): 6
        assertEquals(22, menu.extraStarsByPrestige);
        assertEquals(22, AGInformationManager.getLong("world_00_XtraStarsByPrestige", 0));
        // The base value of 44 plus the 22 extra gives 66.
        assertEquals(44 + 22, menu.starsValueCalculated);
        assertEquals(0, AutoCannon.getByNum(0).levelUpgrade.get().intValue());
        // The auto cannon is reset both in memory and in storage.
        assertEquals(0, savedLevel(AutoCannon.getByNum(0)));
        // The star multiplier keeps the level bought.
        assertEquals(1, BoosterType.get(BoosterType.Constants.StarMultiplier).levelUpgrade.get().intValue());
        // Perk picks are cleared by prestige.
        assertEquals(0, Bonifications.get(Bonifications.Constants.PrestigeMultiplier).enabledBonifications);
        assertEquals(7, menu.levelUserTop);
        // Of the 1000 seconds of double income, more than 900 are still left.
        assertTrue(BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime.get() > 900);
        // Prestige2 starts the factory at level 10 and the cannon upgrades at level 8.
        assertEquals(10, BoosterType.get(BoosterType.Constants.StarsFactory).levelUpgrade.get().intValue());
        assertEquals(8, BoosterType.get(BoosterType.Constants.CannonPower).levelUpgrade.get().intValue());
        assertEquals(8, BoosterType.get(BoosterType.Constants.FasterLaunch).levelUpgrade.get().intValue());
    }

    @Test
    public void aPrestigeBelowTheBestLevelAddsExtraStarsButNoTier()
    {
        storage();
        AGInformationManager.saveLong("world_00_ActualLevelPlaying", 45);
        Player player = Player.start();
        closeMenus(player);
        prestige(player);
        // A first prestige from level 45 gives 16 extra stars.
        assertEquals(16, MainMenu.ref.extraStarsByPrestige);

        // Level 30 is below the best of 45, so it gives 6 more extra stars but no new tier.
        MainMenu.ref.setLevelOfGame(30); // level 30 reached again
        assertEquals(6, Prestige.calculateExtraByPrestige(30));
        prestige(player);

        assertEquals(16 + 6, MainMenu.ref.extraStarsByPrestige);
        assertEquals(Prestige.get(Prestige.Constants.Prestige2), Prestige.getEnabled());
        // The best block level reached stays 45.
        assertEquals(45, AGInformationManager.getLong("world_00_block_level_reached", 0));
        // Level 19 gives nothing.
        assertEquals(0, Prestige.calculateExtraByPrestige(19));
    }
}
