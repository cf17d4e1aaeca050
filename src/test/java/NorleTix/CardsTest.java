/*
 * Tests how Cards copies map to levels, and how only active cards feed the multipliers read by
 * BoosterType, the star and power helpers, and upgrade prices. It also tests how MainMenu's
 * active-slot buttons sell one more slot. The static buySlot helper taps the button that follows
 * the open slots.
 */
package NorleTix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGEngineManager.AG;
import GameElements.UpgradeEnumButton;
import Menus.MainMenu;

import net.zalveria.idleinvaders.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardsTest
{
    @Test
    public void copiesRaiseALevelUpToFiveAndOnlyAnActiveCardChangesTheMultiplierItNames()
    {
        Player.start();
        // A rare card: 1 copy is level 1, 6 copies level 3, copies past 15 are not kept.
        Cards stormCard = Cards.get(Cards.Constants.StormQuality);
        BoosterType storm = BoosterType.get(BoosterType.Constants.EnableStorm);
        float stormSeconds = storm.getSecondsToGive();
        stormCard.addCards(false, 2);
        // Two copies give level 1; six copies give level 3.
        assertEquals(1, stormCard.levelUpgrade.get().intValue());
        stormCard.addCards(false, 4);
        assertEquals(3, stormCard.levelUpgrade.get().intValue());
        // The card is held but not active, so the storm time is unchanged.
        assertEquals(stormSeconds, storm.getSecondsToGive(), 0.01f);
        stormCard.enableDisableCard(true);
        // Active at level 3, the card makes the storm last 30% longer.
        assertEquals(stormSeconds * 1.3f, storm.getSecondsToGive(), 0.01f);
        stormCard.addCards(false, 20);
        assertEquals(15, stormCard.currentCardsCount.get().intValue());
        // 6 + 20 copies keep only 15, which is level 5, so the storm lasts 50% longer.
        assertEquals(stormSeconds * 1.5f, storm.getSecondsToGive(), 0.01f);
        stormCard.enableDisableCard(false);
        // Disabling the card removes its bonus at once.
        assertEquals(stormSeconds, storm.getSecondsToGive(), 0.01f);

        // Star cards add up (common 5% + rare 10%), and the Stars10 perk adds its 10%.
        Cards.get(Cards.Constants.StarsQuality).addCards(false, 1);
        Cards.get(Cards.Constants.StarsQuality).enableDisableCard(true);
        Cards.get(Cards.Constants.StarsQuality2).addCards(false, 1);
        Cards.get(Cards.Constants.StarsQuality2).enableDisableCard(true);
        assertEquals(1.15f, Cards.starsExtraByCards(), 0.0001f);
        Bonifications.get(Bonifications.Constants.Stars10).enabledBonifications = 1;
        // Stars10 adds another 10%: 1.15 + 0.10 = 1.25.
        assertEquals(1.25f, Cards.starsExtraByCards(), 0.0001f);
        Bonifications.get(Bonifications.Constants.Stars10).enabledBonifications = 0;

        // The orbs card raises the power of orb auto cannons only.
        int orb = 0;
        // Finds the index of the first auto cannon flagged isOrb.
        while (!AutoCannon.getByNum(orb).isOrb)
        {
            orb++;
        }
        Cards.get(Cards.Constants.OrbsQuality2).addCards(false, 1);
        Cards.get(Cards.Constants.OrbsQuality2).enableDisableCard(true);
        assertEquals(1.1f, Cards.powerExtraByCards(false, orb), 0.0001f);
        // A query that is not for an orb cannon gets no bonus.
        assertEquals(1.0f, Cards.powerExtraByCards(true, -1), 0.0001f);

        // A discount card re-prices the upgrades at once (5% off at level 1 of the legendary one).
        BoosterType cannonPower = BoosterType.get(BoosterType.Constants.CannonPower);
        cannonPower.modifyLevel(100 - cannonPower.levelUpgrade.get());
        cannonPower.calculateCurrentPrice(true);
        long price = cannonPower.priceTotal.get();
        Cards.get(Cards.Constants.DiscountCard5).addCards(false, 1);
        Cards.get(Cards.Constants.DiscountCard5).enableDisableCard(true);
        // Enabling the card re-prices immediately, to 95% of the old price rounded.
        assertEquals(Math.round(price * 0.95), cannonPower.priceTotal.get().longValue());
        Cards.get(Cards.Constants.DiscountCard5).enableDisableCard(false);
        assertEquals(price, cannonPower.priceTotal.get().longValue());
    }

    @Test
    public void eachNewSlotCostsFiftyGemsMoreUpToFifteenSlots()
    {
        Player player = Player.start();
        // The fifteenth slot, with 12 bought before, costs 650 and no slot is for sale after it.
        Cards.totalActiveCards = 14;
        // A fresh MainMenu rebuilds the slot buttons for the new slot count.
        AG.EM().VM().changeView(new MainMenu());
        player.play(0.5);
        AG.EM().MMC().secondary.addCurrency(650, true, false, true, "store", "gems");
        buySlot();
        // The 650 gems are spent in full.
        assertEquals(0L, AG.EM().MMC().secondary.value.get().longValue());
        assertEquals(15, Cards.totalActiveCards);
        for (int i = 0; i < MainMenu.ref.activeCards.elements.size(); i++)
        {
            UpgradeEnumButton slot = (UpgradeEnumButton) MainMenu.ref.activeCards.elements.get(i);
            // After the fifteenth slot no button is for sale: each one either takes a card or
            // holds one.
            assertFalse(slot.purchaseHueco);
            assertTrue(slot.activableCard || slot.propiedad != null);
        }
    }

    /** Taps the slot for sale (the one after the open slots). */
    static void buySlot()
    {
        // Index totalActiveCards is the first button after the open slots; the assert checks that
        // it is for sale.
        UpgradeEnumButton slot = (UpgradeEnumButton) MainMenu.ref.activeCards.elements.get(Cards.totalActiveCards);
        assertTrue(slot.purchaseHueco);
        slot.activity.applyModifier(slot);
    }
}
