package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

@RunWith(RobolectricTestRunner.class)
public class CannonUpgradeJobTest
{
    @Test
    public void theCannonsTabBuysSpeedAndPowerInBatchesWithTheWorldsStars()
    {
        // An earlier play left 20000 stars and the cannon's power at level 28 on Earth.
        Jobs.storage();
        AGInformationManager.saveLong("primary_currency", 20000);
        AGInformationManager.saveInt("AttributeLevelCannonPowerworld_00", 28);
        Player player = Player.start();
        AGCurrency stars = AG.EM().MMC().currency(Worlds.selected.currencyType);
        BoosterType speed = BoosterType.get(BoosterType.Constants.FasterLaunch);
        BoosterType power = BoosterType.get(BoosterType.Constants.CannonPower);

        player.tap(MainMenu.ref.buttonCannons);
        player.tap(speed.refButton);
        assertEquals(GMMenu.Constants.BoosterInfo.value, player.menu());
        long spent = stars.currencySpent;
        player.tap(Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.UpgradeAttribute)));
        assertEquals(2, speed.levelUpgrade.get().intValue());
        assertEquals(spent + 1, stars.currencySpent);
        assertEquals(0.5f, MainMenu.ref.cannon.getDefaultTimeToShoot(), 1e-6f);
        player.back();

        // The x1/5/10/25/50 button: five levels cost the sum of the next five table prices
        assertEquals(300, power.priceTotal.get().longValue());
        player.tap(Jobs.withObjective(MainMenu.ref.barraMejorasCannons, GMObjective.get(GMObjective.Constants.ChangeLevelMultiplierCannons)));
        assertEquals(5, MainMenu.ref.valueUpgradeCannons.get().intValue());
        assertEquals(300 + 350 + 400 + 450 + 500, power.priceTotal.get().longValue());
        double ball = MainMenu.ref.cannon.ballPowerGeneral.get();
        player.tap(power.refButton);
        player.tap(Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.UpgradeAttribute)));
        assertEquals(33, power.levelUpgrade.get().intValue());
        assertEquals(spent + 1 + 2000, stars.currencySpent);
        assertEquals(33, AGInformationManager.getInt("AttributeLevelCannonPowerworld_00", 0));
        player.back();
        // Level 30 is the first evolution of the main cannon: its power doubles on top of the level
        assertEquals(ball * 33 * 2 / 28, MainMenu.ref.cannon.ballPowerGeneral.get(), ball * 1e-6);

        // Fifty levels cost more than the player holds: nothing is bought, and the game opens no
        // currency menu for stars (upgradeAttribute has no shortage branch)
        for (int i = 0; i < 3; i++)
        {
            player.tap(Jobs.withObjective(MainMenu.ref.barraMejorasCannons, GMObjective.get(GMObjective.Constants.ChangeLevelMultiplierCannons)));
        }
        assertEquals(50, AGInformationManager.getInt("valueUpgradeCannonsKey", 0));
        assertTrue(power.priceTotal.get() > stars.value.get());
        player.tap(power.refButton);
        player.tap(Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.UpgradeAttribute)));
        assertEquals(33, power.levelUpgrade.get().intValue());
        assertEquals(spent + 1 + 2000, stars.currencySpent);
        assertEquals(GMMenu.Constants.BoosterInfo.value, player.menu());
        player.back();
        // After 50 the batch goes back to 1
        player.tap(Jobs.withObjective(MainMenu.ref.barraMejorasCannons, GMObjective.get(GMObjective.Constants.ChangeLevelMultiplierCannons)));
        assertEquals(1, AGInformationManager.getInt("valueUpgradeCannonsKey", 0));
        assertEquals(600, power.priceTotal.get().longValue());
    }
}
