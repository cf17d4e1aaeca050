/*
 * Models one purchasable, levelled upgrade whose level is saved through AGInformationManager and
 * whose next price is cached in priceTotal. The constructor reads the global level key and
 * computes a first price; loadForWorld later swaps in a per-world level, and modifyLevel,
 * modifyLevelGlobal and restart write the level back under the matching key. calculateCurrentPrice
 * picks a pricing rule from the attribute key: fixed tables, a linear base-plus-step, a
 * stars-by-level rule, a summed multi-level price with optional discounts, or the shared table in
 * priceRangeWithExtraLevel. upgradeAttribute and upgradePrestige check or spend, change the level,
 * recompute the price, refresh the attached UpgradeEnumButton and call the
 * updateAfterUpgradeAttribute hook. In this class that hook does nothing, canUpgradePrestige
 * returns false and getBallPowerGeneral returns null.
 */
package NorleTix;

import AGBasics.AGNumber;

import AGButton.AGIcon;

import AGElement.AGComposedElement;
import AGElement.AGElement;

import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGEnumerations.AGEnumBaseWithKey;
import AGEnumerations.AGObjectStoreType;

import PrileRel.PrileRel;

import AGInformationManager.AGInformationManager;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

import AGString.AGBasicString;

import GameElements.LateralButton;
import GameElements.UpgradeEnumButton;

import Menus.MainMenu;

import android.os.Bundle;

/**
 * Base for enumerated upgrades identified by the string key from AGEnumBaseWithKey; several
 * pricing branches and every storage key depend on that key text, so changing a key changes both
 * its price rule and where its saved level is found.
 */
public class EnumUpgradable extends AGEnumBaseWithKey {
    public static final int maxLevelUpgrade = 250;

    // Variables

    public CardType.Constants cardType = CardType.Constants.Common;
    public int initialLevel; // lowest level, used as the starting level
    /**
     * Upper bound checked before every paid or prestige upgrade; a value of exactly 1 also sends
     * calculateCurrentPrice into the linear base-plus-step rule, unless an earlier key test
     * matched.
     */
    public int maxLevel;

    /**
     * Current level, loaded from storage in the constructor and in loadForWorld; every price rule
     * reads it, so it must be updated before calculateCurrentPrice is called.
     */
    public AGNumber<Integer> levelUpgrade;
    public AG2DRectTexture texture;
    /**
     * Optional overlay drawn by composeIcon; the constructor leaves it null, so the icon shows
     * only the base texture until other code assigns this.
     */
    public AG2DRectTexture textureSuperior;
    public AGBasicString nameKey;
    public AGBasicString completeNameKey;
    public AGBasicString descriptionKey;

    //Upgrades
    public boolean availableForUpgrade;
    public boolean canUpgradeFast;
    /**
     * Applied by priceRangeWithExtraLevel only when the current level is 0 and no extra levels are
     * added; the constructor sets it to 1, which leaves that first price unchanged.
     */
    public long initialPriceMultiplier;
    /**
     * Starting price for the linear rule used by Storm, Bullets, StrongBubbles and any other
     * upgrade with maxLevel 1 that no earlier key test caught.
     */
    public long priceBase;
    /**
     * Added once for each level above initialLevel in that linear rule.
     */
    public long priceToAdd;
    /**
     * For example, level 5 with a difference of 2 reads table index 7; a negative difference can
     * push the index below zero, which prices at 1.
     */
    public int priceLevelDifferenceBetweenActual; // price level will be levelUpgrade + priceLevelDifferenceBetweenActual
    /**
     * Cached price of the next purchase; upgradeAttribute spends this stored value, so it must
     * already have been recalculated for the current level when a purchase happens.
     */
    public AGNumber<Long> priceTotal;
    /**
     * Cast to UpgradeEnumButton whenever it is refreshed, so anything stored here must be that
     * type or null.
     */
    public AGElement refButton;
    /**
     * Cast to LateralButton in updateButtonReferences, so only that type or null may be stored
     * here.
     */
    public AGElement refButtonLateral;

    //Extras
    public boolean isTemporal;
    public AGObjectStoreType paymentType;

    // for prestige
    public int prestigeLevelToUnlock;

    public boolean izquierda;
    public boolean slide;
    /**
     * Seconds remaining; updateStats counts it down and clamps it at zero.
     */
    public float timeToRecreateLateralButton;
    /**
     * Saved total under the attribute key followed by "_Insignias"; loaded in the constructor and
     * written on each addInsignias call.
     */
    public int insignias;
    /**
     * Not saved; starts at 0 and rises by exactly one per addInsignias call, whatever amount was
     * added.
     */
    public int insigniasRegaladasAhora;


    //CannonEvolutions
    public CannonEvolutions cannonEvolution;
    public static EnumUpgradable selected;

    public static int selectedEsCannon;

    public EnumUpgradable(int value_, String key_, AG2DRectTexture texture_, boolean availableForUpgrade_, int initialLevel_, int maxLevel_, String nameKey_, long priceBase_, long priceToAdd_, String completeNameKey_, String descriptionKey_, boolean isTemporal_, int priceLevelDifferenceBetweenActual_, int prestigeLevelToUnlock_, boolean canUpgradeFast_, AGObjectStoreType paymentType_) {
        // The base constructor runs first so that key is set; the storage keys and price branches
        // below all read key.get().
        super(value_, key_);
        /*  Initialization. */
        initialLevel = initialLevel_;
        maxLevel = maxLevel_;
        // Reads the global level key, "AttributeLevel" followed by the attribute key, with
        // initialLevel as the default when nothing is saved.
        levelUpgrade = new AGNumber<Integer>(AGInformationManager.getInt(AGBasicString.concatenate("AttributeLevel", key.get()), initialLevel_));
        // A saved level below initialLevel is raised to it and written back, so later reads of
        // this key start at least at initialLevel.
        if (levelUpgrade.get().intValue() < initialLevel) {
            levelUpgrade.set(initialLevel_);
            //Save information
            AGInformationManager.saveInt(AGBasicString.concatenate("AttributeLevel", key.get()), initialLevel_);
        }
        texture = texture_;
        textureSuperior = null;
        /*  Initialization. */
        nameKey = new AGBasicString(nameKey_);
        /*  Initialization. */
        completeNameKey = new AGBasicString(completeNameKey_);
        /*  Initialization. */
        descriptionKey = new AGBasicString(descriptionKey_);
        /*  Initialization. */
        availableForUpgrade = availableForUpgrade_;
        /*  Initialization. */
        canUpgradeFast = canUpgradeFast_;
        /*  Initialization. */
        initialPriceMultiplier = 1;
        priceBase = priceBase_;
        priceToAdd = priceToAdd_;
        priceLevelDifferenceBetweenActual = priceLevelDifferenceBetweenActual_;
        // Created before calculateCurrentPrice, which writes the result into it.
        priceTotal = new AGNumber<Long>(0L);
        // Must come after the level, maxLevel and every price field are set, since the branches
        // read them; the maxLevel == 1 test would otherwise see 0. Cards and discounts are left
        // out of this first price.
        calculateCurrentPrice(false);
        // Buttons stay null until assigned; every refresh step in this class checks for null
        // before casting.
        refButton = null;
        refButtonLateral = null;
        /*  Initialization. */
        isTemporal = isTemporal_;
        /*  Initialization. */
        paymentType = paymentType_;
        /*  Initialization. */
        prestigeLevelToUnlock = prestigeLevelToUnlock_;
        izquierda = true;
        slide = true;
        // Zero means updateStats has nothing to count down.
        timeToRecreateLateralButton = 0.0f;
        insignias = AGInformationManager.getInt(AGBasicString.concatenate(key.get(), "_Insignias"), 0);
        insigniasRegaladasAhora = 0;
        cannonEvolution = null;
    }

    /**
     * Release the resources of this upgrade.
     */
    @Override
    public void release() {
        // Deletes the number and string holders this object created, drops the button and cannon
        // references without deleting them, then lets the base class release last.
        AGTemplateFunctions.Delete(levelUpgrade);
        AGTemplateFunctions.Delete(nameKey);
        AGTemplateFunctions.Delete(completeNameKey);
        AGTemplateFunctions.Delete(descriptionKey);
        AGTemplateFunctions.Delete(priceTotal);
        /*  Release. */
        refButton = null;
        refButtonLateral = null;
        /*  Release. */
        cannonEvolution = null;
        super.release();
    }

    /**
     * Count down the time left to recreate the lateral button.
     * @param dt elapsed time
     */
    public void updateStats(float dt) {
        /* validate. */
        if (timeToRecreateLateralButton > 0.0f) {
            // Only a positive timer is decremented; for example 0.1 minus a frame of 0.3 gives
            // -0.2, which is clamped to exactly 0.
            timeToRecreateLateralButton = timeToRecreateLateralButton - dt;
            if (timeToRecreateLateralButton <= 0.0f) {
                timeToRecreateLateralButton = 0.0f;
            }
        }
    }

    /**
     * Modify the level of upgrade for the selected world.
     * @param level levels to add
     */
    public void modifyLevel(int level) {
        // Adds the delta as given, which may be negative, with no range check, and saves under the
        // per-world key of Worlds.selected, the same key loadForWorld reads back.
        levelUpgrade.set(levelUpgrade.get().intValue() + level);
        AGInformationManager.saveInt(this.key_for_world(Worlds.selected.value), levelUpgrade.get().intValue());
    }

    /**
     * Modify the global level of upgrade.
     * @param level levels to add
     */
    public void modifyLevelGlobal(int level) {
        // Same arithmetic as modifyLevel, but saved under the global key the constructor reads
        // rather than a per-world key.
        levelUpgrade.set(levelUpgrade.get().intValue() + level);
        AGInformationManager.saveInt(AGBasicString.concatenate("AttributeLevel", key.get()), levelUpgrade.get().intValue());
    }

    /**
     * Create the icon for the text button.
     */
    public AGElement composeIcon(float posX, float posY, float objWidth) {
        // The base element is sized by objWidth; an overlay, when present, is placed at the same
        // point and added as a child.
        AGComposedElement ret = new AGComposedElement(texture, AG2DPoint.AG2DPointMake(posX, posY), objWidth);

        /* validate. */
        if (textureSuperior != null) {
            AGIcon icon = new AGIcon(textureSuperior, AG2DPoint.AG2DPointMake(posX, posY), 1.0f);
            // Scales the overlay so its height becomes 65% of the base element's: with a base 100
            // units tall and an overlay 40 tall, the factor is 65 / 40 = 1.625.
            icon.setSizeAndObjective(ret.shape.size.height * 0.65f / icon.shape.size.height);

            ret.addElement(icon);
        }
        return ret;
    }

    /**
     * Stores the next price in priceTotal. Branches are tested in order and the first match wins,
     * so the key tests come before the maxLevel == 1 test; for example, a StarMultiplier upgrade
     * with maxLevel 1 still uses its own table. includeCards affects only the FasterLaunch and
     * CannonPower branch.
     */
    public void calculateCurrentPrice(boolean includeCards) {
        /* validate. */
        if (AGBasicString.compareStrings("StarMultiplier", key.get())) {
            /* validate. */
            if (levelUpgrade.get() == 0) {
                // StarMultiplier uses a fixed price per level; levels 0 and 1 share the first
                // price, and any level above 10 or below 0 falls to the final else.
                priceTotal.set(2500L);
            } else if (levelUpgrade.get() == 1) {
                priceTotal.set(2500L);
            } else if (levelUpgrade.get() == 2) {
                priceTotal.set(10000L);
            } else if (levelUpgrade.get() == 3) {
                priceTotal.set(50000L);
            } else if (levelUpgrade.get() == 4) {
                priceTotal.set(350000L);
            } else if (levelUpgrade.get() == 5) {
                priceTotal.set(1500000L);
            } else if (levelUpgrade.get() == 6) {
                priceTotal.set(6000000L);
            } else if (levelUpgrade.get() == 7) {
                priceTotal.set(20000000L);
            } else if (levelUpgrade.get() == 8) {
                priceTotal.set(50000000L);
            } else if (levelUpgrade.get() == 9) {
                priceTotal.set(120000000L);
            } else if (levelUpgrade.get() == 10) {
                priceTotal.set(400000000L);
            } else {
                priceTotal.set(500000000L);
            }
        } else if (AGBasicString.compareStrings("Discount", key.get())) {
            /* validate. */
            if (levelUpgrade.get() == 0) {
                // Discount has its own table; level 10 and every unlisted level share the same top
                // price.
                priceTotal.set(50000L);
            } else if (levelUpgrade.get() == 1) {
                priceTotal.set(150000L);
            } else if (levelUpgrade.get() == 2) {
                priceTotal.set(500000L);
            } else if (levelUpgrade.get() == 3) {
                priceTotal.set(1500000L);
            } else if (levelUpgrade.get() == 4) {
                priceTotal.set(5000000L);
            } else if (levelUpgrade.get() == 5) {
                priceTotal.set(15000000L);
            } else if (levelUpgrade.get() == 6) {
                priceTotal.set(45000000L);
            } else if (levelUpgrade.get() == 7) {
                priceTotal.set(120000000L);
            } else if (levelUpgrade.get() == 8) {
                priceTotal.set(360000000L);
            } else if (levelUpgrade.get() == 9) {
                priceTotal.set(900000000L);
            } else if (levelUpgrade.get() == 10) {
                priceTotal.set(1600000000L);
            } else {
                priceTotal.set(1600000000L);
            }
        } else if (AGBasicString.compareStrings("StarsFactory", key.get())) {
            // Prices the next level: at level 3 it asks BoosterType.maxStarsByLevel for 4 and
            // rounds the result to a long.
            priceTotal.set(AGMath.roundl(BoosterType.maxStarsByLevel(levelUpgrade.get().intValue() + 1)));
        } else if (AGBasicString.compareStrings("Storm", key.get())) {
            // Counts only levels above initialLevel, never fewer than zero.
            int level = levelUpgrade.get().intValue() - initialLevel;
            if (level < 0) {
                level = 0;
            }
            // priceToAdd is long, so the product is computed in long; priceBase 100, priceToAdd
            // 50, level 6 and initialLevel 2 give 100 + 4 × 50 = 300.
            long ret = priceBase + (level * priceToAdd);
            priceTotal.set(ret);
        } else if (maxLevel == 1 || AGBasicString.compareStrings("Bullets", key.get()) || AGBasicString.compareStrings("StrongBubbles", key.get())) {
            /* Base price plus a fixed amount per level. */
            int level = levelUpgrade.get().intValue() - initialLevel;
            // Same formula as Storm, shared by Bullets, StrongBubbles and every remaining key with
            // maxLevel 1.
            if (level < 0) {
                level = 0;
            }
            long ret = priceBase + (level * priceToAdd);
            priceTotal.set(ret);
        } else if (AGBasicString.compareStrings("FasterLaunch", key.get()) || AGBasicString.compareStrings("CannonPower", key.get())) {
            /* Sum the prices of every level bought at once. */
            long ret = 0;
            // Number of levels priced together: read from storage with default 1, then replaced by
            // the live menu value whenever MainMenu.ref exists.
            int valueUpgradeCannons = AGInformationManager.getInt("valueUpgradeCannonsKey", 1);

            /* Validate. */
            if (Menus.MainMenu.ref != null) {
                valueUpgradeCannons = Menus.MainMenu.ref.valueUpgradeCannons.get();
            }
            /* Iterate. */
            for (int i = 0; i < valueUpgradeCannons; i++) {
                // Price i levels beyond the current one; with 3 levels the total sums the prices
                // for extra levels 0, 1 and 2.
                long price = priceRangeWithExtraLevel(i);
                /* validate. */
                if (includeCards) {
                    // The listed discount sources are summed into one fraction and subtracted from
                    // 1; each card contributes its multiplier's excess over 1.0, and the booster
                    // value is turned from percent by 0.01. A 10% booster, one card at 1.15 and
                    // the rest at zero give 1 - (0.10 + 0.15) = 0.75.
                    float discount = 1.0f - (BoosterType.discountToApply() * 0.01f + (Cards.get(Cards.Constants.DiscountCard).getPercentageMultiplier() - 1.0f) + Enhancers.get(Enhancers.Constants.DiscountEnhancer0_5).applyValueCalculatedForGame() + (Cards.get(Cards.Constants.DiscountCard2).getPercentageMultiplier() - 1.0f) + (Cards.get(Cards.Constants.DiscountCard3).getPercentageMultiplier() - 1.0f) + (Cards.get(Cards.Constants.DiscountCard4).getPercentageMultiplier() - 1.0f) + (Cards.get(Cards.Constants.DiscountCard5).getPercentageMultiplier() - 1.0f) + Bonifications.get(Bonifications.Constants.Discount5).percentageEnabled());
                    /* Validate. */
                    if (discount < 0.1f) {
                        // Caps the combined reduction at 90%, however large the sources sum.
                        discount = 0.1f;
                    }
                    // A price of 400 with discount 0.75 becomes 300; the floor below keeps a small
                    // price from rounding down to 0.
                    price = AGMath.roundl(price * discount);
                    /* Validate. */
                    if (price < 1) {
                        price = 1;
                    }
                }
                ret += price;
            }
            // If the stored or menu level count is zero or negative, the loop never runs and the
            // price becomes 0.
            priceTotal.set(ret);
        } else {
            /* Calculate. */
            priceTotal.set(priceRange());
        }
    }

    /**
     * Calculate the price to upgrade.
     */
    public long priceRange() {
        // Price of the very next level, with no look-ahead.
        return priceRangeWithExtraLevel(0);
    }

    /**
     * Calculate the price to upgrade, looking the given number of levels ahead.
     */
    public long priceRangeWithExtraLevel(int level) {
        /* Based in an array. */
        int valueBaseToCheckLevel = levelUpgrade.get().intValue() + priceLevelDifferenceBetweenActual + level;
        // Index = current level + priceLevelDifferenceBetweenActual + look-ahead; level 3 with
        // offset 0 and look-ahead 0 reads index 3, which holds 3.
        long priceUpgradeRaw = 0;

        /* Validate. */
        if (valueBaseToCheckLevel < 0) {
            /* Return the first. */
            priceUpgradeRaw = 1;
        } else if (valueBaseToCheckLevel >= 0 && valueBaseToCheckLevel < 844) {
            // Indices 0 to 843 read this table, for example index 11 gives 15; negative indices
            // price at 1 and indices of 844 or more take the fixed top price below.
            long array[] = {1, 1, 3, 3, 4, 5, 6, 7, 8, 9, 10, 15, 20, 25, 35, 50, 75, 100, 125, 150, 175, 200, 225, 250, 300, 350, 400, 450, 500, 600, 700, 800, 900, 1000, 1100, 1200, 1300, 1400, 1500, 1600, 1700, 1800, 1900, 2000, 2200, 2400, 2600, 2800, 3000, 3200, 3400, 3600, 3800, 4000, 4250, 4500, 4750, 5000, 5250, 5500, 5750, 6000, 6250, 6500, 6750, 7000, 7500, 8000, 8500, 9000, 9500, 10000, 10500, 11000, 11500, 12000, 12500, 13000, 13500, 14000, 14500, 15000, 15500, 16000, 16500, 17000, 17500, 18000, 18500, 19000, 19500, 20000, 20500, 21000, 21500, 22000, 22500, 23000, 23500, 24000, 24500, 25000, 25500, 26000, 26500, 27000, 27500, 28000, 28500, 29000, 29500, 30000, 30500, 31000, 31500, 32000, 32500, 33000, 33500, 34000, 34500, 35000, 36000, 37000, 38000, 39000, 40000, 41000, 42000, 43000, 44000, 45000, 46000, 47000, 48000, 49000, 50000, 51000, 52000, 53000, 54000, 55000, 56000, 57000, 58000, 59000, 60000, 61000, 62000, 63000, 64000, 65000, 66000, 67000, 68000, 69000, 70000, 71000, 72000, 73000, 74000, 75000, 76000, 77000, 78000, 79000, 80000, 81000, 82000, 83000, 84000, 85000, 86000, 87000, 88000, 89000, 90000, 92000, 94000, 96000, 98000, 100000, 102500, 105000, 107500, 110000, 112500, 115000, 117500, 120000, 122500, 125000, 127500, 130000, 132500, 135000, 137500, 140000, 142500, 145000, 147500, 150000, 152500, 155000, 157500, 160000, 162500, 165000, 167500, 170000, 172500, 175000, 177500, 180000, 182500, 185000, 187500, 190000, 192500, 195000, 197500, 200000, 202500, 205000, 207500, 210000, 212500, 215000, 217500, 220000, 222500, 225000, 227500, 230000, 232500, 235000, 237500, 240000, 242500, 245000, 247500, 250000, 252500, 255000, 257500, 260000, 262500, 265000, 267500, 270000, 272500, 275000, 277500, 280000, 282500, 285000, 287500, 290000, 292500, 295000, 297500, 300000, 305000, 310000, 315000, 320000, 325000, 330000, 335000, 340000, 345000, 350000, 360000, 370000, 380000, 390000, 400000, 410000, 420000, 430000, 440000, 450000, 460000, 470000, 480000, 490000, 500000, 510000, 520000, 530000, 540000, 550000, 560000, 570000, 580000, 590000, 600000, 615000, 630000, 645000, 660000, 675000, 690000, 705000, 720000, 735000, 750000, 765000, 780000, 795000, 810000, 825000, 840000, 855000, 870000, 885000, 900000, 920000, 940000, 960000, 980000, 1000000, 1025000, 1050000, 1075000, 1100000, 1125000, 1150000, 1175000, 1200000, 1225000, 1250000, 1275000, 1300000, 1325000, 1350000, 1375000, 1400000, 1425000, 1450000, 1475000, 1500000, 1525000, 1550000, 1575000, 1600000, 1625000, 1650000, 1675000, 1700000, 1725000, 1750000, 1775000, 1800000, 1825000, 1850000, 1875000, 1900000, 1925000, 1950000, 1975000, 2000000, 2025000, 2050000, 2075000, 2100000, 2125000, 2150000, 2175000, 2200000, 2225000, 2250000, 2275000, 2300000, 2325000, 2350000, 2375000, 2400000, 2425000, 2450000, 2475000, 2500000, 2550000, 2600000, 2650000, 2700000, 2750000, 2800000, 2850000, 2900000, 2950000, 3000000, 3050000, 3100000, 3150000, 3200000, 3250000, 3300000, 3350000, 3400000, 3450000, 3500000, 3550000, 3600000, 3650000, 3700000, 3750000, 3800000, 3850000, 3900000, 3950000, 4000000, 4050000, 4100000, 4150000, 4200000, 4250000, 4300000, 4350000, 4400000, 4450000, 4500000, 4550000, 4600000, 4650000, 4700000, 4750000, 4800000, 4850000, 4900000, 4950000, 5000000, 5100000, 5200000, 5300000, 5400000, 5500000, 5600000, 5700000, 5800000, 5900000, 6000000, 6100000, 6200000, 6300000, 6400000, 6500000, 6600000, 6700000, 6800000, 6900000, 7000000, 7100000, 7200000, 7300000, 7400000, 7500000, 7600000, 7700000, 7800000, 7900000, 8000000, 8100000, 8200000, 8300000, 8400000, 8500000, 8600000, 8700000, 8800000, 8900000, 9000000, 9100000, 9100000, 9200000, 9300000, 9400000, 9500000, 9600000, 9700000, 9800000, 9900000, 10000000, 10200000, 10400000, 10600000, 10800000, 11000000, 11200000, 11400000, 11600000, 11800000, 12000000, 12200000, 12400000, 12600000, 12800000, 13000000, 13200000, 13400000, 13600000, 13800000, 14000000, 14200000, 14400000, 14600000, 14800000, 15000000, 15200000, 15400000, 15600000, 15800000, 16000000, 16200000, 16400000, 16600000, 16800000, 17000000, 17200000, 17400000, 17600000, 17800000, 18000000, 18200000, 18400000, 18600000, 18800000, 19000000, 19200000, 19400000, 19600000, 19800000, 20000000, 20250000, 20500000, 20750000, 21000000, 21250000, 21500000, 21750000, 22000000, 22250000, 22500000, 22750000, 23000000, 23250000, 23500000, 23750000, 24000000, 24250000, 24500000, 24750000, 25000000, 25250000, 25500000, 25750000, 26000000, 26250000, 26500000, 26750000, 27000000, 27250000, 27500000, 27750000, 28000000, 28500000, 29000000, 29500000, 30000000, 30500000, 31000000, 31500000, 32000000, 32500000, 33000000, 33500000, 34000000, 34500000, 35000000, 35500000, 36000000, 36500000, 37000000, 37500000, 38000000, 38500000, 39000000, 39500000, 40000000, 40500000, 41000000, 41500000, 42000000, 42500000, 43000000, 43500000, 44000000, 44500000, 45000000, 45500000, 46000000, 46500000, 47000000, 47500000, 48000000, 48500000, 49000000, 49500000, 50000000, 50500000, 51000000, 51500000, 52000000, 52500000, 53000000, 53500000, 54000000, 54500000, 55000000, 55500000, 56000000, 56500000, 57000000, 57500000, 58000000, 58500000, 59000000, 59500000, 60000000, 60500000, 61000000, 61500000, 62000000, 62500000, 63000000, 63500000, 64000000, 64500000, 65000000, 65500000, 66000000, 66500000, 67000000, 67500000, 68000000, 68500000, 69000000, 69500000, 70000000, 70500000, 71000000, 71500000, 72000000, 72500000, 73000000, 73500000, 74000000, 74500000, 75000000, 76000000, 77000000, 78000000, 79000000, 80000000, 81000000, 82000000, 83000000, 84000000, 85000000, 86000000, 87000000, 88000000, 89000000, 90000000, 91000000, 92000000, 93000000, 94000000, 95000000, 96000000, 97000000, 98000000, 99000000, 100000000, 102000000, 104000000, 106000000, 108000000, 110000000, 112000000, 114000000, 116000000, 118000000, 120000000, 122000000, 124000000, 126000000, 128000000, 130000000, 132000000, 134000000, 136000000, 138000000, 140000000, 142000000, 144000000, 146000000, 148000000, 150000000, 152000000, 154000000, 156000000, 158000000, 160000000, 162000000, 164000000, 166000000, 168000000, 170000000, 172000000, 174000000, 176000000, 178000000, 180000000, 182000000, 184000000, 186000000, 188000000, 190000000, 192000000, 194000000, 196000000, 198000000, 200000000, 203000000, 207000000, 210000000, 213000000, 217000000, 220000000, 223000000, 227000000, 230000000, 233000000, 237000000, 240000000, 243000000, 247000000, 250000000, 253000000, 257000000, 260000000, 263000000, 267000000, 270000000, 273000000, 277000000, 280000000, 283000000, 287000000, 290000000, 293000000, 297000000, 300000000, 303000000, 307000000, 310000000, 313000000, 317000000, 320000000, 323000000, 327000000, 330000000, 333000000, 337000000, 340000000, 343000000, 347000000, 350000000, 353000000, 357000000, 360000000, 363000000, 367000000, 370000000, 373000000, 377000000, 380000000, 383000000, 387000000, 390000000, 393000000, 397000000, 400000000, 403000000, 407000000, 410000000, 413000000, 417000000, 420000000, 423000000, 427000000, 430000000, 433000000, 437000000, 440000000, 443000000, 447000000, 450000000, 453000000, 457000000, 460000000, 463000000, 467000000, 470000000, 473000000, 477000000, 480000000, 483000000, 487000000, 490000000, 493000000, 497000000, 500000000, 505000000, 510000000, 515000000, 520000000, 525000000, 530000000, 535000000, 540000000, 545000000, 550000000, 555000000, 560000000, 565000000, 570000000, 575000000, 580000000, 585000000, 590000000, 595000000, 600000000};
            /* Access. */
            priceUpgradeRaw = array[valueBaseToCheckLevel];
        } else {
            /* Beyond the table, use its last price. */
            priceUpgradeRaw = 600000000L;
        }

        /* validate. */
        if (priceUpgradeRaw <= 0) {
            // Keeps any price at 1 or more before the first-purchase multiplier.
            priceUpgradeRaw = 1;
        }
        // The multiplier applies only to the purchase from level 0 with no look-ahead, so in a
        // summed multi-level price only the first term is scaled.
        if (levelUpgrade.get() == 0 && level == 0) {
            priceUpgradeRaw *= initialPriceMultiplier;
        }

        return priceUpgradeRaw;
    }

    /**
     * Upgrade the ability.
     */
    public void upgradeAttribute(int level, boolean isFree, boolean isGlobal) {
        /* Validate. */
        if (levelUpgrade.get() < maxLevel && (AG.EM().MMC().currency(Worlds.selected.currencyType).canSpend(priceTotal.get()) || isFree)) {
            // Reached only below maxLevel and when the selected world's currency can cover
            // priceTotal or the upgrade is free; free upgrades skip spending, paid ones spend the
            // cached price computed before the level changes.
            if (!isFree) {
                /* Erase the respective money. */
                AG.EM().MMC().currency(Worlds.selected.currencyType).spendCurrency(priceTotal.get(), true, true, "In Game", AGBasicString.format("Upgrade Attribute %@", key.get()));
            }
            // isGlobal chooses the storage key: the global key or the selected world's key.
            if (isGlobal) {
                modifyLevelGlobal(level);
            } else {
                modifyLevel(level);
            }
            /* Recalculate the current price. */
            calculateCurrentPrice(true);
            /* validate. */
            if (refButton != null) {
                ((UpgradeEnumButton) refButton).initButton();
            }
            // The subclass hook runs only after the new price and the refreshed button reflect the
            // new level.
            updateAfterUpgradeAttribute();
            /* Setup. */
            Bundle params = new Bundle();

            params.putString("type", key.get());
            // Logged with the attribute key as "type" for each successful upgrade, free ones
            // included.
            PrileRel.shared().logEvent("upgrade_attribute", params);

            /* Check if needs to reactive booster menu. */
            if (AG.EM().MM().isShowingMenu && !isFree && AG.EM().MM().actualMenuShowed() == GMMenu.Constants.BoosterInfo.value) {
                /* Reactive. */
                AG.EM().MM().removeMenu(GMMenu.Constants.BoosterInfo.value);
                // The BoosterInfo menu is removed and added again only after a paid upgrade while
                // it is the menu being shown.
                AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.BoosterInfo), true);
            }
        }
    }

    /**
     * Upgrade the prestige.
     */
    public void upgradePrestige() {
        /* Validate. */
        if (levelUpgrade.get() < maxLevel && canUpgradePrestige()) {
            /* Rate the game. */
            AG.EM().rateGame();

            /* Apply modification. */
            modifyLevel(1);
            /* Recalculate the current price. */
            calculateCurrentPrice(true);
            /* validate. */
            if (refButton != null) {
                ((UpgradeEnumButton) refButton).initButton();
            }
            // This method proceeds only when canUpgradePrestige returns true, which in this class
            // it never does; when it does, exactly one level is added on the per-world key, the
            // game is rated, and the price is recomputed with cards.
            updateAfterUpgradeAttribute();

            /* Analitycs */
            Bundle params = new Bundle();
            params.putString("type", key.get());
            // Logged with the attribute key as "type" under a separate event name from attribute
            // upgrades.
            PrileRel.shared().logEvent("upgrade_prestige", params);

            /* Check if needs to reactive booster menu. */
            if (AG.EM().MM().isShowingMenu && AGBasicString.intValueOfString(AG.EM().AM().buttonsMenuSuperior.get(AG.EM().AM().buttonsMenuSuperior.size() - 1).getID()) == GMMenu.Constants.BoosterInfo.value) {
                /* Reactive. */
                AG.EM().MM().removeMenu(GMMenu.Constants.BoosterInfo.value);
                // Here the shown menu is found from the ID of the last entry in
                // buttonsMenuSuperior, parsed as an int, so that list must not be empty when a
                // menu is showing.
                AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.BoosterInfo), true);
            }
            // Requires MainMenu.ref to be set; the game restarts before a new MainMenu view
            // replaces the current one.
            MainMenu.ref.restartGame();
            AG.EM().VM().changeView(new MainMenu());
        }
    }

    /**
     * Restart the level.
     */
    public void restart() {
        /* Prepare the Cannon. */
        cannonEvolution = null;

        /* Restore the level to initial. */
        levelUpgrade.set(initialLevel);
        /* Modify in information manager. */
        AGInformationManager.saveInt(key_for_world(Worlds.selected.value), levelUpgrade.get().intValue());
        /* Recalculate the current price. */
        calculateCurrentPrice(false);
        /* validate. */
        if (refButton != null) {
            ((UpgradeEnumButton) refButton).initButton();
        }
    }

    /**
     * Whether the prestige upgrade is available.
     */
    public boolean canUpgradePrestige() {
        // In this class upgradePrestige therefore never passes its check; a subclass must override
        // this to allow prestige upgrades.
        return false;
    }

    /**
     * Retrieve the final value for ball power.
     */
    public AGNumber<Double> getBallPowerGeneral() {
        // Callers of this base version receive null and must handle it.
        return null;
    }

    /**
     * Retrieve the reminder of seconds to Give.
     */
    public float getSecondsToGive() {
        /* Return number of seconds. */
        return 0;
    }

    /**
     * Perform any action after a upgrade.
     */
    public void updateAfterUpgradeAttribute() {
    }

    /**
     * Update the button references.
     */
    public void updateButtonReferences() {
        /* validate. */
        if (refButton != null) {
            ((UpgradeEnumButton) refButton).initButton();
        }
        /* validate. */
        if (refButtonLateral != null) {
            // A disabled lateral button is removed; an enabled one is left in place.
            if (((LateralButton) refButtonLateral).enabled == false) {
                ((LateralButton) refButtonLateral).deleteButtonDinamically(true);
            }
        }
    }

    /**
     * Retrieve the card type.
     */
    public CardType getCardType() {
        // Maps the cardType constant, Common unless changed, to its CardType object.
        return CardType.get(cardType);
    }

    /**
     * Retrieve the current level of upgrade.
     */
    public int getLevelUpgrade() {
        // Unboxes the stored Integer into an int.
        return levelUpgrade.get();
    }

    /**
     * Ads this number of insignias.
     * @param numberInsignias number of insignias to add
     */
    public void addInsignias(int numberInsignias) {
        // Any int is added as given; the new total is saved right away, then the button is
        // refreshed.
        insignias += numberInsignias;
        /* Save that.  */
        AGInformationManager.saveInt(AGBasicString.concatenate(key.get(), "_Insignias"), insignias);


        // Counts calls rather than insignias, so adding 5 at once raises this by 1.
        insigniasRegaladasAhora++;

        /* validate. */
        if (refButton != null) {
            ((UpgradeEnumButton) refButton).initButton();
        }
    }

    /**
     * Create a key based in a world and this ability.
     * @param world world number
     */
    public String key_for_world(int world) {
        // Per-world key: the pattern filled with the attribute key and then the world's key from
        // Worlds.getByNum, so each world keeps a level separate from the global key.
        return AGBasicString.format("AttributeLevel%@%@", key.get(), Worlds.getByNum(world).key.get());
    }

    /**
     * Load the properties for that world.
     * @param world world number
     */
    public void loadForWorld(int world) {
        /* Get. */
        levelUpgrade.set(AGInformationManager.getInt(key_for_world(world), initialLevel));
        /* Never below the initial level. */
        if (levelUpgrade.get() < initialLevel) {
            // Same clamp as the constructor, but written back under the per-world key.
            levelUpgrade.set(initialLevel);
            AGInformationManager.saveInt(key_for_world(world), initialLevel);
        }
        /* Recalculate the price. */
        calculateCurrentPrice(false);

        /* No button assign. */
        refButton = null;
        // Button and cannon references are cleared, so buttons must be attached again after a
        // world switch before refreshes reach them.
        refButtonLateral = null;
        /* No object. */
        cannonEvolution = null;
    }
}
