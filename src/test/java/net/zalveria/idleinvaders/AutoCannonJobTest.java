/*
 * Drives the game through a Player harness to buy the red auto cannon from the cannons tab, see it
 * built and firing, then raise its level 25 at a time past its first evolution and restart to see
 * the saved level rebuild the evolved cannon. The red AutoCannon, MainMenu.ref and
 * AGInformationManager's saved values are the shared state that the taps change and the assertions
 * read. Stars are seeded before Player.start so the start loads them.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import BraraTec.AGCurrency;
import GameElements.Bubble;
import Menus.MainMenu;
import NorleTix.AutoCannon;
import NorleTix.CannonEvolutions;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.Worlds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoCannonJobTest
{
    @Test
    public void aBoughtAutoCannonAppearsFiresEvolvesAndKeepsItsLevelInTheWorld()
    {
        // An earlier play left 100000 stars on Earth.
        Jobs.storage();
        AGInformationManager.saveLong("primary_currency", 100000);
        Player player = Player.start();
        AGCurrency stars = AG.EM().MMC().currency(Worlds.selected.currencyType);
        AutoCannon red = AutoCannon.get(AutoCannon.Constants.Red);
        // No cannon object exists before level 1 is bought.
        assertNull(red.baseCannon);

        player.tap(MainMenu.ref.buttonCannons);
        player.tap(red.refButton);
        assertEquals(GMMenu.Constants.BoosterInfo.value, player.menu());
        // The spend is checked relative to this snapshot: the first level costs 6 stars.
        long spent = stars.currencySpent;
        player.tap(Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.UpgradeAttribute)));
        player.back();
        assertEquals(1, red.levelUpgrade.get().intValue());
        assertEquals(spent + 6, stars.currencySpent);
        // Buying level 1 puts the new cannon into the array that holds the auto cannons.
        assertTrue(MainMenu.ref.autoCannonsArray.elements.contains(red.baseCannon));
        // Passes once any bubble on screen carries the auto-cannon marker checked by
        // firedByAnAutoCannon.
        assertTrue(player.playUntil(10, () -> firedByAnAutoCannon()));

        // 25 levels at a time: level 26, then 51 passes the evolution at level 30 (two barrels)
        for (int i = 0; i < 3; i++)
        {
            // Each tap steps the batch through 1, 5, 10, 25, so three taps from 1 leave it at 25.
            player.tap(Jobs.withObjective(MainMenu.ref.barraMejorasCannons, GMObjective.get(GMObjective.Constants.ChangeLevelMultiplierCannons)));
        }
        player.tap(red.refButton);
        player.tap(Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.UpgradeAttribute)));
        player.back();
        // Level 1 plus a batch of 25 gives 26.
        assertEquals(26, red.levelUpgrade.get().intValue());
        // At 26 the cannon is still below the evolution at level 30, so there is no second barrel.
        assertNull(red.bocaCannon2);
        // Power at level 26 is the baseline for the ratio checked after the next batch.
        double power = red.getBallPowerGeneral().get();
        player.tap(red.refButton);
        player.tap(Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.UpgradeAttribute)));
        player.back();
        // 26 plus 25 gives 51, past level 30.
        assertEquals(51, red.levelUpgrade.get().intValue());
        // The evolution is checked by identity with the shared Red_1 instance.
        assertSame(CannonEvolutions.get(CannonEvolutions.Constants.Red_1), red.cannonEvolution);
        assertNotNull(red.bocaCannon2);
        // Power per second grows with level times fire rate, and the second barrel doubles it
        assertEquals(power * 51 * 51 * 2 / (26 * 26), red.getBallPowerGeneral().get(), power * 1e-4);

        // The level is the world's: a new start loads it and builds the evolved cannon again
        player.controller.pause().stop().destroy();
        Player.start();
        // The saved key joins the attribute name with the world id, so each world keeps its own
        // level.
        assertEquals(51, AGInformationManager.getInt("AttributeLevelRedCannonworld_00", 0));
        assertEquals(51, red.levelUpgrade.get().intValue());
        // The new start builds the second barrel again and puts it back in the cannons array.
        assertTrue(MainMenu.ref.autoCannonsArray.elements.contains(red.bocaCannon2));
    }

    /**
     * Returns true at the first bubble whose shootedCannon is -1, which the test reads as a shot
     * from an auto cannon; returns false when no bubble has it, including when the array is empty.
     */
    static boolean firedByAnAutoCannon()
    {
        for (int i = 0; i < MainMenu.ref.bubblesArray.size(); i++)
        {
            // Every element is cast to Bubble, so any other element type would throw
            // ClassCastException.
            if (((Bubble) MainMenu.ref.bubblesArray.get(i)).shootedCannon == -1)
            {
                return true;
            }
        }
        return false;
    }
}
