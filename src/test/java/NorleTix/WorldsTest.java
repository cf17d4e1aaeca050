/*
 * Tests unlocking worlds from the world-select menu and through unlockWorld, paid in the previous
 * world's currency. It also checks that each world keeps its own upgrade levels and that the
 * selected world survives a restart.
 */
package NorleTix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import AGElement.AGElement;
import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import BraraTec.AGCurrency;
import Menus.MainMenu;

import net.zalveria.idleinvaders.Jobs;
import net.zalveria.idleinvaders.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorldsTest
{
    @Test
    public void aWorldIsBoughtWithThePreviousWorldsCurrencyAndOnlyWhenItCovers()
    {
        Player player = Player.start();

        // While Mars is locked, Sagitarius A only asks to unlock the world before it.
        AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.WorldSelect), true);
        player.play(0.5);
        // Picks the third composed button with an activity in the world-select menu.
        AGElement sagitarius = Jobs.all(Jobs.topMenu(), e -> e instanceof AGButton.AGButtonComposed && e.activity != null).get(2);
        sagitarius.activity.applyModifier(sagitarius);
        player.play(0.5);
        assertTrue(Jobs.texts(Jobs.topMenu()).contains("Unlock the previous world first."));
        AG.EM().MM().removeAllMenus();

        // Sagitarius A is paid in Mars's coins, not in the stars Earth is played for.
        Worlds world = Worlds.get(Worlds.Constants.World_02);
        long price = 3000000L;
        AGCurrency currency = AG.EM().MMC().currency(world.unlockCurrency);
        // The unlock currency is the one World_01 is played for, not the selected world's.
        assertSame(AG.EM().MMC().currency(Worlds.get(Worlds.Constants.World_01).currencyType), currency);
        assertEquals(price, world.unlockPrice);

        // One short: nothing is spent and the world stays locked.
        MainMenu view = MainMenu.ref;
        // One below the 3,000,000 price.
        currency.setCurrency(price - 1, true, false, false, false);
        world.unlockWorld();
        player.play(0.5);
        assertTrue(world.isLocked);
        assertEquals(price - 1, currency.value.get().longValue());
        // The same MainMenu instance means no new view was opened.
        assertSame(view, MainMenu.ref);

        // Covered: the price is spent, the unlock is saved and the world is opened.
        currency.setCurrency(price + 5, true, false, false, false);
        world.unlockWorld();
        player.play(0.5);
        assertFalse(world.isLocked);
        // The unlock is saved under the world key plus "locked_stat".
        assertFalse(AGInformationManager.getBoolean(world.key.get() + "locked_stat", true));
        // 3,000,005 minus the 3,000,000 price leaves 5.
        assertEquals(5L, currency.value.get().longValue());
        assertSame(world, Worlds.selected);
        // Opening the world replaces MainMenu with a new view.
        assertNotSame(view, MainMenu.ref);
    }

    @Test
    public void eachWorldKeepsItsOwnUpgradesAndTheChosenWorldIsKeptForTheNextStart()
    {
        Player player = Player.start();
        BoosterType cannonPower = BoosterType.get(BoosterType.Constants.CannonPower);
        int initial = cannonPower.levelUpgrade.get();
        // Adds 5 levels on the starting world.
        cannonPower.modifyLevel(5);

        Worlds.selectWorld(Worlds.Constants.World_01.value);
        player.play(0.5);
        // World_01 starts from the initial level, without the 5 added on the other world.
        assertEquals(initial, cannonPower.levelUpgrade.get().intValue());
        cannonPower.modifyLevel(2);

        Worlds.selectWorld(Worlds.Constants.World_00.value);
        player.play(0.5);
        // Back on World_00, its 5 added levels are still there.
        assertEquals(initial + 5, cannonPower.levelUpgrade.get().intValue());

        Worlds.selectWorld(Worlds.Constants.World_01.value);
        player.play(0.5);
        player.controller.pause().stop().destroy();
        Player.start();
        assertSame(Worlds.get(Worlds.Constants.World_01), Worlds.selected);
        // After the restart World_01 is still selected, with its own 2 added levels.
        assertEquals(initial + 2, cannonPower.levelUpgrade.get().intValue());
    }
}
