/*
 * Tests perk picks. Picks become due by level, and the plus button turns green while a pick is
 * waiting. pick taps the first offer carrying the EnableBonification objective and returns the
 * perk behind it. Counts are saved per perk under "enabled_cantity" plus the perk key plus
 * "world_00", and they are checked against both memory and storage.
 */
package net.zalveria.idleinvaders;

import static net.zalveria.idleinvaders.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import AGElement.AGElement;
import AGInformationManager.AGInformationManager;
import AGMath.AGMath;
import Menus.MainMenu;
import NorleTix.Bonifications;
import NorleTix.BoosterType;
import NorleTix.GMMenu;
import NorleTix.GMObjective;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PerksJobTest
{
    /**
     * Every perk offer in the open menu carries this objective.
     */
    static final GMObjective enable = GMObjective.get(GMObjective.Constants.EnableBonification);

    static boolean green()
    {
        // A green channel of 238 is taken as the colour the button shows while a pick is due.
        return MainMenu.ref.botonBonificaciones.objectiveColor.g == 238;
    }

    /** Taps the first offer of the open perks menu; returns the perk picked. */
    static Bonifications pick(Player player)
    {
        AGElement offer = withObjective(topMenu(), enable);
        // The offer's activity value, rounded, is the perk's number.
        Bonifications picked = Bonifications.getByNum(Math.round(offer.activity.value()));
        assertTrue(picked.canSelectBonification);
        player.tap(offer);
        player.play(0.2);
        assertEquals(GMMenu.Constants.BonificationsMenu.value, player.menu());
        return picked;
    }

    @Test
    public void atLevel45ThePlusButtonOffersTwoPicksThatAreSavedThenNoMore()
    {
        storage();
        // With one pick per 20 levels, level 45 gives 45 / 20 = 2 picks.
        AGInformationManager.saveLong("world_00_ActualLevelPlaying", 45);
        Player player = Player.start();
        closeMenus(player);
        assertTrue(green());

        player.tap(MainMenu.ref.botonBonificaciones);
        player.play(0.2);
        assertEquals(GMMenu.Constants.BonificationsMenu.value, player.menu());
        Bonifications first = pick(player);
        assertEquals(1, first.enabledBonifications);
        assertEquals(1, AGInformationManager.getInt("enabled_cantity" + first.key.get() + "world_00", 0));
        assertTrue(green());

        Bonifications second = pick(player);
        assertEquals(2, Bonifications.totalEnabledNotifications());
        // Picking the same perk twice makes its saved count 2 instead of 1.
        assertEquals(first == second ? 2 : 1, AGInformationManager.getInt("enabled_cantity" + second.key.get() + "world_00", 0));
        // After two picks the menu holds no offers at all.
        assertNull(withObjective(topMenu(), enable));
        assertFalse(Bonifications.hasSelectedBonificationsToImprove());
        assertFalse(green());
    }

    @Test
    public void aPickIsDueEvery20LevelsOffersThreeDifferentPerksAndAppliesIt()
    {
        storage();
        // Level 19 gives 0 picks due; Discount5 has already been picked 9 times.
        AGInformationManager.saveLong("world_00_ActualLevelPlaying", 19);
        AGInformationManager.saveInt("AttributeLevelFasterLaunchworld_00", 60);
        AGInformationManager.saveInt("enabled_cantityDiscount5world_00", 9); // 45% off already
        Player player = Player.start();
        closeMenus(player);
        assertFalse(Bonifications.canEnableNewBonification());
        // 199 / 20 = 9 picks due, matching the 9 made, so nothing is due; at 200 the tenth pick is
        // due.
        MainMenu.ref.setLevelOfGame(199); // 9 picks due, 9 made
        assertFalse(Bonifications.canEnableNewBonification());
        MainMenu.ref.setLevelOfGame(200);
        assertTrue(Bonifications.canEnableNewBonification());
        assertTrue(green());

        // Three different offers, never a tenth Discount5.
        for (int i = 0; i < 30; i++)
        {
            Bonifications.selectBonificationsToImprove();
            int offers = 0;
            // Counts every perk flagged as offered; exactly three must be flagged.
            for (int k = 0; k < Bonifications.limit; k++)
            {
                offers += Bonifications.getByNum(k).canSelectBonification ? 1 : 0;
            }
            assertEquals(3, offers);
            assertFalse(Bonifications.get(Bonifications.Constants.Discount5).canSelectBonification);
        }

        // Each Discount5 takes 5% more off the prices.
        BoosterType faster = BoosterType.get(BoosterType.Constants.FasterLaunch);
        long raw = faster.priceRange();
        // Nine Discount5 picks take 45% off, so a raw price of 1000 becomes 550, and a tenth pick
        // brings it to 500.
        assertEquals(AGMath.roundl(raw * (1.0f - 0.45f)), faster.priceTotal.get().longValue());
        Bonifications.get(Bonifications.Constants.Discount5).enableBonification();
        assertEquals(AGMath.roundl(raw * (1.0f - 0.5f)), faster.priceTotal.get().longValue());

        // PrestigeMultiplier adds 10% of the next prestige's gain.
        long next = MainMenu.ref.nextStarsValueCalculated.get().longValue();
        long gain = MainMenu.ref.difNextStarsValue.get().longValue();
        Bonifications.get(Bonifications.Constants.PrestigeMultiplier).enableBonification();
        // With a gain of 58, 10% rounds to 6 and is added to the next prestige's stars value.
        assertEquals(next + Math.round(gain * 0.1), MainMenu.ref.nextStarsValueCalculated.get().longValue());
        assertNotEquals(0, MainMenu.ref.extraStarsByBonification);
    }
}
