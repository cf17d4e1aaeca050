/*
 * Tests upgrade prices summed over a batch of five levels. It covers the first-purchase
 * multiplier, the Discount booster cap, the 90% cap on all discounts together with a floor of 1
 * per level, and refusal past the maximum level.
 */
package NorleTix;

import static org.junit.Assert.assertEquals;

import AGEngineManager.AG;
import BraraTec.AGCurrency;
import Menus.MainMenu;

import net.zalveria.idleinvaders.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpgradePricesTest
{
    @Test
    public void aBatchCarriesTheFirstPurchaseMultiplierOnceAndTheDiscountsStopAt20And90Percent()
    {
        Player.start();
        // Every upgrade price is now summed over 5 levels.
        MainMenu.ref.valueUpgradeCannons.set(5);
        BoosterType power = BoosterType.get(BoosterType.Constants.CannonPower);
        BoosterType discount = BoosterType.get(BoosterType.Constants.Discount);
        AutoCannon red = AutoCannon.get(AutoCannon.Constants.Red);
        power.levelUpgrade.set(28);

        // Only the first level ever bought carries the cannon's first-purchase multiplier (x6)
        red.calculateCurrentPrice(true);
        // Only the first level carries the x6 multiplier; the other four keep their normal price.
        assertEquals(6 + 1 + 1 + 1 + 3, red.priceTotal.get().longValue());

        // The Discount booster: 2% a level, no more than 20% from level 10 on
        discount.levelUpgrade.set(10);
        power.calculateCurrentPrice(true);
        // Without discount the levels cost 300 + 350 + 400 + 450 + 500 = 2000. At 20% off, each
        // level costs 80% of that.
        assertEquals(240 + 280 + 320 + 360 + 400, power.priceTotal.get().longValue());
        discount.levelUpgrade.set(15);
        power.calculateCurrentPrice(true);
        // Level 15 would give 30% off, but the cap holds it at 20%.
        assertEquals(240 + 280 + 320 + 360 + 400, power.priceTotal.get().longValue());

        // All five discount cards at their top level add 75%: together no more than 90% off,
        // and a level never costs less than 1
        for (int i = Cards.Constants.DiscountCard.value; i <= Cards.Constants.DiscountCard5.value; i++)
        {
            Cards.getByNum(i).levelUpgrade.set(5);
            Cards.getByNum(i).active = true;
        }
        power.calculateCurrentPrice(true);
        // 20% + 75% is 95%, capped at 90%. Each level costs a tenth, 200 in total.
        assertEquals(30 + 35 + 40 + 45 + 50, power.priceTotal.get().longValue());
        red.calculateCurrentPrice(true);
        // After 90% off, each of the red cannon's five levels would fall below 1, so the floor of
        // 1 makes the total 5.
        assertEquals(5, red.priceTotal.get().longValue());
        // Without the discounts (as the game prices at load) the full sum stands
        power.calculateCurrentPrice(false);
        // Pricing without discounts brings back the 2000 sum.
        assertEquals(2000, power.priceTotal.get().longValue());
    }

    @Test
    public void nothingIsBoughtPastTheMaximumLevel()
    {
        Player.start();
        AGCurrency stars = AG.EM().MMC().currency(Worlds.selected.currencyType);
        BoosterType doubleCannon = BoosterType.get(BoosterType.Constants.DoubleCannon);
        BoosterType multiplier = BoosterType.get(BoosterType.Constants.StarMultiplier);

        stars.setCurrency(1000000000L, true, false, false, false);
        doubleCannon.upgradeAttribute(1, false, false);
        doubleCannon.upgradeAttribute(1, false, false);
        assertEquals(1, doubleCannon.levelUpgrade.get().intValue());
        // The second upgrade would pass the maximum level of 1, so the 25000 price is charged only
        // once.
        assertEquals(1000000000L - 25000, stars.value.get().longValue());

        multiplier.levelUpgrade.set(10);
        multiplier.calculateCurrentPrice(true);
        multiplier.upgradeAttribute(1, false, false);
        assertEquals(10, multiplier.levelUpgrade.get().intValue());
        // Level 10 is the top for the multiplier, which then multiplies stars by 10.
        assertEquals(10, BoosterType.starsMultiplierValueOnUpdate());
    }
}
