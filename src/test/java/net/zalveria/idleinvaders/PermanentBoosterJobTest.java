/*
 * Buys five boosters from the Upgrades tab and checks each one's price and effect. buy scrolls to
 * the booster, taps it, buys it in the info menu, and returns the cost as the change in the
 * currency's spent total. shot scans the live bubbles for one matching a barrel and a colour mode.
 * The player and stars fields are set in the test before buy is called, because buy reads both.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import BraraTec.AGCurrency;
import GameElements.Bubble;
import GameElements.Cannon;
import Menus.MainMenu;
import NorleTix.AutoCannon;
import NorleTix.BoosterType;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.Worlds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermanentBoosterJobTest
{
    Player player;
    AGCurrency stars;

    @Test
    public void theUpgradesTabBuysBoostersThatChangeStarsPricesAndTheMainCannon()
    {
        // An earlier play left two million stars and the cannon's power at level 28 on Earth.
        Jobs.storage();
        // Two million covers the five buys: 2500 + 50000 + 25000 + 100000 + 1000000 = 1177500.
        AGInformationManager.saveLong("primary_currency", 2000000);
        AGInformationManager.saveInt("AttributeLevelCannonPowerworld_00", 28);
        player = Player.start();
        stars = AG.EM().MMC().currency(Worlds.selected.currencyType);
        Cannon cannon = MainMenu.ref.cannon;
        player.tap(MainMenu.ref.buttonUpgrades);

        assertEquals(2500, buy(BoosterType.Constants.StarMultiplier));
        // Texts are joined with "|", so the button's first text must be "Stars x2".
        assertTrue(Jobs.texts(BoosterType.get(BoosterType.Constants.StarMultiplier).refButton, "|").startsWith("Stars x2|"));

        // Discount takes 2% off the prices of the cannons (the boosters' own prices are fixed)
        assertEquals(300, BoosterType.get(BoosterType.Constants.CannonPower).priceTotal.get().longValue());
        assertEquals(7500, AutoCannon.get(AutoCannon.Constants.Multicolor1).priceTotal.get().longValue());
        assertEquals(50000, buy(BoosterType.Constants.Discount));
        // 2% off 300 is 294, and 2% off 7500 is 7350.
        assertEquals(294, BoosterType.get(BoosterType.Constants.CannonPower).priceTotal.get().longValue());
        assertEquals(7350, AutoCannon.get(AutoCannon.Constants.Multicolor1).priceTotal.get().longValue());

        assertEquals(25000, buy(BoosterType.Constants.DoubleCannon));
        assertEquals(1, cannon.cannonType);
        // The double cannon fires from barrel 1; this waits up to 5 seconds for a plain bubble
        // from it.
        assertTrue(player.playUntil(5, () -> shot(1, false)));

        assertEquals(100000, buy(BoosterType.Constants.MultiColor));
        assertTrue(player.playUntil(5, () -> shot(0, true)));

        double ball = cannon.ballPowerGeneral.get();
        assertEquals(1000000, buy(BoosterType.Constants.PowerBalls));
        // Power balls double the ball power, checked within a millionth of the value.
        assertEquals(ball * 2, cannon.ballPowerGeneral.get(), ball * 1e-6);
    }

    /** Opens the booster from the Upgrades bar, buys it in BoosterInfo, closes it; tells what it cost. */
    long buy(BoosterType.Constants constant)
    {
        BoosterType booster = BoosterType.get(constant);
        // Scrolled into view first, because the tap lands on the button's centre.
        Jobs.scrollTo(player, MainMenu.ref.barraMejorasUpgrades, booster.refButton);
        player.tap(booster.refButton);
        assertEquals(GMMenu.Constants.BoosterInfo.value, player.menu());
        // The spent total is read before and after the purchase, so any stars gained meanwhile do
        // not affect the cost.
        long spent = stars.currencySpent;
        player.tap(Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.UpgradeAttribute)));
        player.back();
        // Exactly one level must have been bought above the booster's initial level.
        assertEquals(1, booster.levelUpgrade.get() - booster.initialLevel);
        return stars.currencySpent - spent;
    }

    /** A new shot of the main cannon from the given barrel, multicolour or not. */
    static boolean shot(int barrel, boolean multicolor)
    {
        for (int i = 0; i < MainMenu.ref.bubblesArray.size(); i++)
        {
            Bubble bubble = (Bubble) MainMenu.ref.bubblesArray.get(i);
            // Returns true for the first bubble from that barrel with that colour mode; false if
            // none is on screen.
            if (bubble.shootedCannon == barrel && bubble.isMulticolor == multicolor)
            {
                return true;
            }
        }
        return false;
    }
}
