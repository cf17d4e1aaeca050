package NorleTix;

import AGArraysManager.AGArrayList;

import AGElement.AGElement;

import AGEngineManager.AG;

import AGEnumerations.AGObjectStoreType;

import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AGColor;

import AGString.AGBasicString;

import BraraTec.AGCurrency;

import ElveVik.Tx;

/**
 * The technology tree (TechnologiesMenu), paid in skill points (AG.EM().MMC().currencies.get(2)).
 * Each technology adds percentPerLevel percent per level (the number in its name, 1 or 0.5) to one
 * effect: fewer blocks per level, more stars at the next prestige, a dearer gift, a longer storm,
 * cheaper upgrades. A technology can be upgraded once the one it hangs from (previousConnectionID,
 * -1 for the root) has a level. Levels are global, not per world.
 */
public class Enhancers extends EnumUpgradable {
    public enum Constants
    {
        BlocksEnhancer1,
        DiscountEnhancer0_5,
        StormEnhancer1,
        GiftBoxEnhancer1,
        PrestigeEnhancer0_5,
        LIMIT;

        /**
         * The index in the enhancers table equals this ordinal, so both orders must match.
         */
        public int value = ordinal();
    }

    public static final int limit = Constants.LIMIT.value;

    public static final int maxEnhancerLevel = 20;

    /**
     * Colour of a technology (and of the line to it) that can be bought, and of one still locked.
     */
    public static AGColor colorSkillPoints = AGColor.AGColorMake(255, 212, 38, 255);
    public static AGColor colorLocked = AGColor.AGColorMake(96, 100, 106, 255);

    public float percentPerLevel;
    /**
     * value of the technology this one hangs from, -1 for the root.
     */
    public int previousConnectionID;
    /**
     * Place in the tree, in canvas units at game ratio 1 from the centre of the map.
     */
    public float mapX;
    public float mapY;
    /**
     * Its MapButton while the technologies view is up.
     */
    public AGElement mapButtonRef;
    /**
     * The dots of the line from the previous technology to this one.
     */
    public AGArrayList<AGElement> connectionsArray;

    /**
     * Entry i must be built with the Constants whose ordinal is i.
     */
    public static Enhancers enhancers[] = new Enhancers[]{
        new Enhancers(Constants.BlocksEnhancer1, "BlocksEnhancer1", Tx.bombIcon, "enhancer_blocks", "enhancer_blocks_description", 1.0f, -1, 0.0f, 190.0f),
        new Enhancers(Constants.DiscountEnhancer0_5, "DiscountEnhancer0_5", Tx.dollarIcon, "enhancer_discount", "enhancer_discount_description", 0.5f, Constants.BlocksEnhancer1.value, -150.0f, 40.0f),
        new Enhancers(Constants.StormEnhancer1, "StormEnhancer1", Tx.stormIcon, "enhancer_storm", "enhancer_storm_description", 1.0f, Constants.BlocksEnhancer1.value, 150.0f, 40.0f),
        new Enhancers(Constants.GiftBoxEnhancer1, "GiftBoxEnhancer1", Tx.giftBoxCard, "enhancer_gift_box", "enhancer_gift_box_description", 1.0f, Constants.DiscountEnhancer0_5.value, -150.0f, -120.0f),
        new Enhancers(Constants.PrestigeEnhancer0_5, "PrestigeEnhancer0_5", Tx.starsMultiplierIcon, "enhancer_prestige", "enhancer_prestige_description", 0.5f, Constants.StormEnhancer1.value, 150.0f, -120.0f)
    };

    public Enhancers(Constants enhancer, String key, AG2DRectTexture texture, String nameKey, String descriptionKey, float percentPerLevel, int previousConnectionID, float mapX, float mapY)
    {
        // Level 0 up to maxEnhancerLevel, read from the global level key "AttributeLevel<key>".
        super(enhancer.value, key, texture,
                true, 0, maxEnhancerLevel, nameKey, 0L, 0L, nameKey, descriptionKey, false, 0, 0, false, AGObjectStoreType.CurrencyIdx2);

        this.percentPerLevel = percentPerLevel;
        this.previousConnectionID = previousConnectionID;
        this.mapX = mapX;
        this.mapY = mapY;
        this.mapButtonRef = null;
        this.connectionsArray = new AGArrayList<AGElement>();
    }

    @Override
    public void release()
    {
        mapButtonRef = null;
        connectionsArray.clear();
        connectionsArray = null;
        super.release();
    }

    public static Enhancers get(Constants enhancer)
    {
        return enhancers[enhancer.value];
    }

    public static Enhancers getByNum(int index)
    {
        return enhancers[index];
    }

    /**
     * Skill points for the given level (level 1 costs 1, level 7 costs 7).
     */
    public static long enhancerPriceByLevel(int level)
    {
        return level < 1 ? 1L : (long)level;
    }

    /**
     * priceTotal is the price of the next level.
     */
    @Override
    public void calculateCurrentPrice(boolean includeCards)
    {
        priceTotal.set(enhancerPriceByLevel(levelUpgrade.get() + 1));
    }

    /**
     * Fraction the game adds: level * percentPerLevel / 100 (level 4 of a 0.5 technology gives
     * 0.02), 0 before the first level.
     */
    public float applyValueCalculatedForGame()
    {
        return levelUpgrade.get() * percentPerLevel * 0.01f;
    }

    public boolean isEnabled()
    {
        return levelUpgrade.get() > 0;
    }

    /**
     * The root, or one whose previous technology has a level.
     */
    public boolean isUnlocked()
    {
        return previousConnectionID < 0 || getByNum(previousConnectionID).isEnabled();
    }

    /**
     * Skill-point colour when it can be bought, grey while locked.
     */
    public AGColor colorOfCurrency()
    {
        return isUnlocked() ? colorSkillPoints : colorLocked;
    }

    /**
     * Buys the next level with skill points. Short of them, the currency's need-currency menu
     * opens (BuySkillPointsNeedCurrency). Nothing happens while locked or at the top level.
     */
    public void upgradeLevel()
    {
        if (!isUnlocked() || levelUpgrade.get() >= maxLevel)
        {
            return;
        }
        AGCurrency skillPoints = AG.EM().MMC().currencies.get(2);
        long price = priceTotal.get();
        if (skillPoints.canSpend(price))
        {
            skillPoints.spendCurrency(price, true, true, "Technologies Menu", AGBasicString.format("Upgrade Enhancer %@", key.get()));
            modifyLevelGlobal(1);
            calculateCurrentPrice(false);
        }
        else
        {
            skillPoints.createMenuBuyForCantity(price, "Technologies Menu - Upgrade Enhancer");
        }
    }
}
