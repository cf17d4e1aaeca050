/*
 * Tests Enhancers, which are technologies bought with skill points (currency index 2), and their
 * percentage effects on blocks, storm time, gift price, upgrade prices and prestige stars.
 * setLevel moves a technology to a target level and reprices it. Levels persist between methods,
 * so each test first resets the technologies it uses.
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
public class EnhancersTest
{
    /** Puts the technology at that level (the levels are kept in statics between the methods). */
    static void setLevel(Enhancers enhancer, int level)
    {
        // modifyLevelGlobal takes a difference, so the current level is subtracted to land on the
        // target. calculateCurrentPrice(false) then prices without discounts.
        enhancer.modifyLevelGlobal(level - enhancer.levelUpgrade.get());
        enhancer.calculateCurrentPrice(false);
    }

    @Test
    public void aLevelCostsItsNumberInSkillPointsOnceItsParentHasALevelUpToTwenty()
    {
        Player.start();
        AGCurrency skillPoints = AG.EM().MMC().currencies.get(2);
        Enhancers root = Enhancers.get(Enhancers.Constants.BlocksEnhancer1);
        Enhancers storm = Enhancers.get(Enhancers.Constants.StormEnhancer1);
        setLevel(root, 0);
        setLevel(storm, 0);
        skillPoints.setCurrency(100, true, false, false, false);

        // Locked while the root has no level: nothing is spent.
        storm.upgradeLevel();
        // StormEnhancer1 stays locked until BlocksEnhancer1 has at least level 1.
        assertEquals(0, storm.levelUpgrade.get().intValue());
        assertEquals(100L, skillPoints.value.get().longValue());

        // Levels 1, 2 and 3 cost 1, 2 and 3; then the child opens.
        root.upgradeLevel();
        root.upgradeLevel();
        root.upgradeLevel();
        assertEquals(3, root.levelUpgrade.get().intValue());
        // 1 + 2 + 3 = 6 points spent leaves 94, and the next level is priced at 4.
        assertEquals(94L, skillPoints.value.get().longValue());
        assertEquals(4L, root.priceTotal.get().longValue());
        storm.upgradeLevel();
        assertEquals(1, storm.levelUpgrade.get().intValue());
        // The child's first level costs 1 point.
        assertEquals(93L, skillPoints.value.get().longValue());

        // At level 20 nothing more is bought.
        setLevel(root, 20);
        root.upgradeLevel();
        // Level 20 is the top, so the attempt spends nothing.
        assertEquals(20, root.levelUpgrade.get().intValue());
        assertEquals(93L, skillPoints.value.get().longValue());
    }

    @Test
    public void eachTechnologyAddsItsPercentPerLevelToItsEffect()
    {
        Player.start();
        for (int i = 0; i < Enhancers.limit; i++)
        {
            // Every technology is set to zero so the baselines carry no earlier effect.
            setLevel(Enhancers.getByNum(i), 0);
        }
        BoosterType storm = BoosterType.get(BoosterType.Constants.EnableStorm);
        BoosterType cannonPower = BoosterType.get(BoosterType.Constants.CannonPower);
        cannonPower.modifyLevel(100 - cannonPower.levelUpgrade.get());
        // Setting level 60 fixes the level-based values read as baselines.
        MainMenu.ref.setLevelOfGame(60);
        long blocks = MainMenu.ref.blocksForThisLevel();
        float stormSeconds = storm.getSecondsToGive();
        cannonPower.calculateCurrentPrice(true);
        long price = cannonPower.priceTotal.get();
        long gift = MainMenu.ref.currentPriceForRegaloFlotaPantallaSame();
        long prestigeStars = MainMenu.ref.difNextStarsValue.get();

        // 1% per level: 10% fewer blocks, a 10% longer storm, a gift worth 10% more.
        setLevel(Enhancers.get(Enhancers.Constants.BlocksEnhancer1), 10);
        setLevel(Enhancers.get(Enhancers.Constants.StormEnhancer1), 10);
        setLevel(Enhancers.get(Enhancers.Constants.GiftBoxEnhancer1), 10);
        // 0.5% per level: 10% off upgrades and 10% more prestige stars at level 20.
        setLevel(Enhancers.get(Enhancers.Constants.DiscountEnhancer0_5), 20);
        setLevel(Enhancers.get(Enhancers.Constants.PrestigeEnhancer0_5), 20);
        // Set again so the level-based values are recomputed with the new technologies.
        MainMenu.ref.setLevelOfGame(60);
        cannonPower.calculateCurrentPrice(true);

        // 10 levels x 1% is 10%, so the blocks drop to 90%, rounded.
        assertEquals(Math.round(blocks * 0.9), MainMenu.ref.blocksForThisLevel());
        assertEquals(stormSeconds * 1.1f, storm.getSecondsToGive(), 0.01f);
        assertEquals(Math.round(gift * 1.1), MainMenu.ref.currentPriceForRegaloFlotaPantallaSame());
        assertEquals(Math.round(price * 0.9), cannonPower.priceTotal.get().longValue());
        // The prestige gain rises by 10% of the base, rounded on its own.
        assertEquals(prestigeStars + Math.round(prestigeStars * 0.1), MainMenu.ref.difNextStarsValue.get().longValue());
    }
}
