package NorleTix;

import AGBasics.AGNumber;

import AGButton.AGIcon;

import AGElement.AGComposedElement;
import AGElement.AGElement;

import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGEnumerations.AGObjectStoreType;

import AGInformationManager.AGInformationManager;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

import AGMenuManager.AGMenu;

import AGString.AGBasicString;

import ElveVik.Tx;

import GameElements.UpgradeEnumButton;

import Menus.MainMenu;

/**
 * The card collection. A card is won in copies (bought with gems, gifted or in offers) and its
 * copies raise its level from 1 to 5; the level picks its percentage in cardValues. A card only
 * counts while it sits in one of the active slots. Cards are global: level, copies and the active
 * flag are saved without a world in the key, and Worlds.loadWorld never reloads them.
 */
public class Cards extends EnumUpgradable {
    public enum Constants
    {
        StarsQuality, StarsQuality2, StarsQuality3, StarsQuality4, StarsQuality5,
        PowerQuality, PowerQuality2, PowerQuality3, PowerQuality5,
        SpeedQuality, SpeedQuality3,
        DiscountCard, DiscountCard2, DiscountCard3, DiscountCard4, DiscountCard5,
        StormQuality, GiftBoxQuality, GiftBoxTime, OrbsQuality2, MachineGunQuality2,
        LIMIT;

        /**
         * The index in the cards table equals this ordinal, so both orders must match.
         */
        public int value = ordinal();
    }

    public static final int limit = Constants.LIMIT.value;

    public static final int maxCardLevel = 5;
    public static final int initialActiveCards = 2;

    /**
     * Copies owned to reach each level: 1 copy is level 1, 3 are level 2, ... 15 are level 5.
     */
    public static final int[] copiesForLevel = {1, 3, 6, 10, 15};

    /**
     * Percent per level 1..5 by rarity (discount cards have their own, smaller rows).
     */
    static final int[] valuesCommon = {5, 10, 15, 20, 25};
    static final int[] valuesRare = {10, 20, 30, 40, 50};
    static final int[] valuesRareRare = {15, 30, 45, 60, 75};
    static final int[] valuesEpic = {25, 50, 75, 100, 125};
    static final int[] valuesLegendary = {50, 100, 150, 200, 250};

    /**
     * Open slots in the active-cards bar. GMObjective raises it when a slot is bought and saves it
     * under the same key.
     */
    public static int totalActiveCards = AGInformationManager.getInt("totalActiveCards", initialActiveCards);

    public boolean active;
    /**
     * Copies owned. "New card discovered" is level 1 with one copy.
     */
    public AGNumber<Integer> currentCardsCount;
    /**
     * Percent given at levels 1 to 5.
     */
    public int[] cardValues;

    /**
     * Entry i must be built with the Constants whose ordinal is i, since get() and getByNum()
     * index this array directly. The numbered suffix is the rarity: 1 common, 2 rare, 3 rare-rare,
     * 4 epic, 5 legendary. The StarsQuality names, descriptions and overlay icon are replaced per
     * world by MainMenu.initialize.
     */
    public static Cards cards[] = new Cards[]{
        new Cards(Constants.StarsQuality, "CardStarsQuality", Tx.baseBoosterCirculoBlanco, CardType.Constants.Common, "stars_quality", "stars_quality_description", valuesCommon),
        new Cards(Constants.StarsQuality2, "CardStarsQuality2", Tx.baseBoosterCirculoBlanco, CardType.Constants.Rare, "stars_quality", "stars_quality_description", valuesRare),
        new Cards(Constants.StarsQuality3, "CardStarsQuality3", Tx.baseBoosterCirculoBlanco, CardType.Constants.RareRare, "stars_quality", "stars_quality_description", valuesRareRare),
        new Cards(Constants.StarsQuality4, "CardStarsQuality4", Tx.baseBoosterCirculoBlanco, CardType.Constants.Epic, "stars_quality", "stars_quality_description", valuesEpic),
        new Cards(Constants.StarsQuality5, "CardStarsQuality5", Tx.baseBoosterCirculoBlanco, CardType.Constants.Legendary, "stars_quality", "stars_quality_description", valuesLegendary),

        new Cards(Constants.PowerQuality, "CardPowerQuality", Tx.cannonPowerIcon, CardType.Constants.Common, "power_quality", "power_quality_description", valuesCommon),
        new Cards(Constants.PowerQuality2, "CardPowerQuality2", Tx.cannonPowerIcon, CardType.Constants.Rare, "power_quality", "power_quality_description", valuesRare),
        new Cards(Constants.PowerQuality3, "CardPowerQuality3", Tx.cannonPowerIcon, CardType.Constants.RareRare, "power_quality", "power_quality_description", valuesRareRare),
        new Cards(Constants.PowerQuality5, "CardPowerQuality5", Tx.cannonPowerIcon, CardType.Constants.Legendary, "power_quality", "power_quality_description", valuesLegendary),

        new Cards(Constants.SpeedQuality, "CardSpeedQuality", Tx.fasterLaunchIcon, CardType.Constants.Common, "speed_quality", "speed_quality_description", valuesCommon),
        new Cards(Constants.SpeedQuality3, "CardSpeedQuality3", Tx.fasterLaunchIcon, CardType.Constants.RareRare, "speed_quality", "speed_quality_description", valuesRareRare),

        new Cards(Constants.DiscountCard, "CardDiscount", Tx.dollarIcon, CardType.Constants.Common, "discount_card", "discount_explanation", new int[]{1, 2, 3, 4, 5}),
        new Cards(Constants.DiscountCard2, "CardDiscount2", Tx.dollarIcon, CardType.Constants.Rare, "discount_card", "discount_explanation", new int[]{2, 4, 6, 8, 10}),
        new Cards(Constants.DiscountCard3, "CardDiscount3", Tx.dollarIcon, CardType.Constants.RareRare, "discount_card", "discount_explanation", new int[]{3, 6, 9, 12, 15}),
        new Cards(Constants.DiscountCard4, "CardDiscount4", Tx.dollarIcon, CardType.Constants.Epic, "discount_card", "discount_explanation", new int[]{4, 8, 12, 16, 20}),
        new Cards(Constants.DiscountCard5, "CardDiscount5", Tx.dollarIcon, CardType.Constants.Legendary, "discount_card", "discount_explanation", new int[]{5, 10, 15, 20, 25}),

        new Cards(Constants.StormQuality, "CardStormQuality", Tx.stormIcon, CardType.Constants.Rare, "storm_quality", "storm_quality_description", valuesRare),
        new Cards(Constants.GiftBoxQuality, "CardGiftBoxQuality", Tx.giftBoxCard, CardType.Constants.Common, "gift_box_quality", "gift_box_quality_description", valuesCommon),
        new Cards(Constants.GiftBoxTime, "CardGiftBoxTime", Tx.giftBoxTime, CardType.Constants.Common, "gift_box_time", "gift_box_time_description", valuesCommon),
        new Cards(Constants.OrbsQuality2, "CardOrbsQuality2", Tx.autoCannonWhiteOrb, CardType.Constants.Rare, "orbs_quality", "orbs_quality_explanation", valuesRare),
        new Cards(Constants.MachineGunQuality2, "CardMachineGunQuality2", Tx.machineGunMulticolor, CardType.Constants.Rare, "machine_gun_quality", "machine_gun_quality_explanation", valuesRare)
    };

    public Cards(Constants card, String key, AG2DRectTexture texture, CardType.Constants cardType, String nameKey, String descriptionKey, int[] cardValues)
    {
        // Level 0 up to maxCardLevel, read from the global level key "AttributeLevel<key>".
        super(card.value, key, texture,
                true, 0, maxCardLevel, nameKey, 0L, 0L, nameKey, descriptionKey, false, 0, 0, false, AGObjectStoreType.SecondaryCurrency);

        this.cardType = cardType;
        this.cardValues = cardValues;
        if (card.value <= Constants.StarsQuality5.value)
        {
            // The world currency icon goes on top; MainMenu swaps it for the selected world's.
            textureSuperior = Tx.starIconWhite;
        }
        currentCardsCount = new AGNumber<Integer>(AGInformationManager.getInt(AGBasicString.concatenate(this.key.get(), "_cards_count"), 0));
        // Only an owned card can sit in a slot.
        active = levelUpgrade.get() > 0 && AGInformationManager.getBoolean(AGBasicString.concatenate(this.key.get(), "_active"), false);
    }

    @Override
    public void release()
    {
        AGTemplateFunctions.Delete(currentCardsCount);
        cardValues = null;
        super.release();
    }

    public static Cards get(Constants card)
    {
        return cards[card.value];
    }

    public static Cards getByNum(int index)
    {
        return cards[index];
    }

    // *** What a card gives

    /**
     * Percent of the current level, or 0 before the first copy.
     */
    public int getPercentageReward()
    {
        int level = levelUpgrade.get();
        if (level <= 0)
        {
            return 0;
        }
        return cardValues[(level > maxCardLevel ? maxCardLevel : level) - 1];
    }

    /**
     * 1 plus the card's fraction while it is active, else 1 (adds nothing). Level 3 of a rare
     * card in a slot gives 1.30.
     */
    public float getPercentageMultiplier()
    {
        if (!active || levelUpgrade.get() <= 0)
        {
            return 1.0f;
        }
        return 1.0f + getPercentageReward() * 0.01f;
    }

    /**
     * Sum of the active cards' fractions from first to last, inclusive.
     */
    static float extraOfCards(Constants first, Constants last)
    {
        float extra = 0.0f;
        for (int i = first.value; i <= last.value; i++)
        {
            extra += getByNum(i).getPercentageMultiplier() - 1.0f;
        }
        return extra;
    }

    /**
     * Multiplier of the stars won from star blocks: the star cards plus the Stars10 perk.
     */
    public static float starsExtraByCards()
    {
        return 1.0f + extraOfCards(Constants.StarsQuality, Constants.StarsQuality5)
                + Bonifications.get(Bonifications.Constants.Stars10).percentageEnabled();
    }

    /**
     * Multiplier of the firing rate of every cannon: the speed cards plus the CannonsSpeed10 perk.
     */
    public static float speedExtraByCards()
    {
        return 1.0f + extraOfCards(Constants.SpeedQuality, Constants.SpeedQuality3)
                + Bonifications.get(Bonifications.Constants.CannonsSpeed10).percentageEnabled();
    }

    /**
     * Multiplier of the shot power: the power cards plus the CannonsPower10 perk for every cannon.
     * An auto cannon (autoCannonValue >= 0) that is an orb or a machine gun also gets its own card
     * and perk (OrbsQuality2 and Orbs10, MachineGunQuality2 and MachineGun10).
     */
    public static float powerExtraByCards(boolean mainCannon, int autoCannonValue)
    {
        float extra = extraOfCards(Constants.PowerQuality, Constants.PowerQuality5)
                + Bonifications.get(Bonifications.Constants.CannonsPower10).percentageEnabled();
        if (!mainCannon && autoCannonValue >= 0 && autoCannonValue < AutoCannon.limit)
        {
            AutoCannon autoCannon = AutoCannon.getByNum(autoCannonValue);
            if (autoCannon.isOrb)
            {
                extra += (get(Constants.OrbsQuality2).getPercentageMultiplier() - 1.0f)
                        + Bonifications.get(Bonifications.Constants.Orbs10).percentageEnabled();
            }
            if (autoCannon.isMachineGun)
            {
                extra += (get(Constants.MachineGunQuality2).getPercentageMultiplier() - 1.0f)
                        + Bonifications.get(Bonifications.Constants.MachineGun10).percentageEnabled();
            }
        }
        return 1.0f + extra;
    }

    // *** Prices, in gems

    public static long getCardPrice()
    {
        return 20L;
    }

    public static long getRareCardPrice()
    {
        return 60L;
    }

    /**
     * 50 gems for the first slot bought, 100 for the second, and so on.
     */
    public static long getPriceToUnlockNewSlot()
    {
        int bought = totalActiveCards - initialActiveCards;
        return 50L * ((bought < 0 ? 0 : bought) + 1);
    }

    // *** Which cards can still be won

    boolean isAvailable()
    {
        return levelUpgrade.get() < maxLevel;
    }

    static boolean availableOfType(CardType.Constants type)
    {
        for (int i = 0; i < limit; i++)
        {
            Cards card = getByNum(i);
            if (card.cardType == type && card.isAvailable())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * True while a common or rare card is not at its top level (the normal card pack).
     */
    public static boolean availableCardsForPurchaseNormalAndRare()
    {
        return availableOfType(CardType.Constants.Common) || availableOfType(CardType.Constants.Rare);
    }

    /**
     * True while a rare-rare, epic or legendary card is not at its top level (the rare card pack).
     */
    public static boolean availableCardsForPurchaseRareAndEpic()
    {
        return availableOfType(CardType.Constants.RareRare) || availableOfType(CardType.Constants.Epic) || availableOfType(CardType.Constants.Legendary);
    }

    /**
     * A random card of that rarity that is not at its top level, or null.
     */
    static Cards randomAvailableOfType(CardType.Constants type)
    {
        int count = 0;
        for (int i = 0; i < limit; i++)
        {
            if (getByNum(i).cardType == type && getByNum(i).isAvailable())
            {
                count++;
            }
        }
        if (count == 0)
        {
            return null;
        }
        int pick = AGMath.random(0, count - 1);
        for (int i = 0; i < limit; i++)
        {
            Cards card = getByNum(i);
            if (card.cardType == type && card.isAvailable())
            {
                if (pick == 0)
                {
                    return card;
                }
                pick--;
            }
        }
        return null;
    }

    /**
     * The first rarity of the list, in order, that still has a card to win.
     */
    static Cards randomAvailableOfTypes(CardType.Constants[] types)
    {
        for (int i = 0; i < types.length; i++)
        {
            Cards card = randomAvailableOfType(types[i]);
            if (card != null)
            {
                return card;
            }
        }
        return null;
    }

    // *** Giving cards. showInfoMenu opens the card's info menu (BoosterInfoCards);
    // refreshInterface refreshes its buttons and the prices in the main view (the store's
    // purchase processing passes false).

    /**
     * Normal pack: common 75%, rare 25%; falls back to the other rarity when one is complete.
     */
    public static void giveCard(boolean showInfoMenu, boolean refreshInterface)
    {
        Cards card;
        if (AGMath.random(0, 99) < 75)
        {
            card = randomAvailableOfTypes(new CardType.Constants[]{CardType.Constants.Common, CardType.Constants.Rare});
        }
        else
        {
            card = randomAvailableOfTypes(new CardType.Constants[]{CardType.Constants.Rare, CardType.Constants.Common});
        }
        if (card != null)
        {
            card.receiveCards(1, showInfoMenu, refreshInterface);
        }
    }

    /**
     * Rare pack: rare-rare 65%, epic 28%, legendary 7%; falls back to the other two rarities.
     */
    public static void giveRareCard(boolean showInfoMenu, boolean refreshInterface)
    {
        int roll = AGMath.random(0, 99);
        CardType.Constants[] order;
        if (roll < 65)
        {
            order = new CardType.Constants[]{CardType.Constants.RareRare, CardType.Constants.Epic, CardType.Constants.Legendary};
        }
        else if (roll < 93)
        {
            order = new CardType.Constants[]{CardType.Constants.Epic, CardType.Constants.RareRare, CardType.Constants.Legendary};
        }
        else
        {
            order = new CardType.Constants[]{CardType.Constants.Legendary, CardType.Constants.Epic, CardType.Constants.RareRare};
        }
        Cards card = randomAvailableOfTypes(order);
        if (card != null)
        {
            card.receiveCards(1, showInfoMenu, refreshInterface);
        }
    }

    public static void giveCardByID(int id, boolean showInfoMenu, boolean refreshInterface)
    {
        getByNum(id).receiveCards(1, showInfoMenu, refreshInterface);
    }

    /**
     * A random card of that rarity; when that rarity is complete, a random card still to win of
     * any rarity, so a bought card is never lost.
     */
    public static void giveCardOfType(CardType.Constants type, boolean showInfoMenu, boolean refreshInterface)
    {
        Cards card = randomAvailableOfType(type);
        if (card == null)
        {
            card = randomAvailableOfTypes(new CardType.Constants[]{CardType.Constants.Common, CardType.Constants.Rare, CardType.Constants.RareRare, CardType.Constants.Epic, CardType.Constants.Legendary});
        }
        if (card != null)
        {
            card.receiveCards(1, showInfoMenu, refreshInterface);
        }
    }

    /**
     * Adds copies of this card; showInfoMenu also refreshes the main view.
     */
    public void addCards(boolean showInfoMenu, int amount)
    {
        receiveCards(amount, showInfoMenu, showInfoMenu);
    }

    /**
     * Level reached with that many copies (0 with none).
     */
    public static int levelForCopies(int copies)
    {
        int level = 0;
        for (int i = 0; i < maxCardLevel; i++)
        {
            if (copies >= copiesForLevel[i])
            {
                level = i + 1;
            }
        }
        return level;
    }

    void receiveCards(int amount, boolean showInfoMenu, boolean refreshInterface)
    {
        // Copies past the top level are not kept.
        int copies = currentCardsCount.get() + amount;
        if (copies > copiesForLevel[maxCardLevel - 1])
        {
            copies = copiesForLevel[maxCardLevel - 1];
        }
        currentCardsCount.set(copies);
        AGInformationManager.saveInt(AGBasicString.concatenate(key.get(), "_cards_count"), copies);

        int newLevel = levelForCopies(copies);
        if (newLevel > levelUpgrade.get())
        {
            modifyLevelGlobal(newLevel - levelUpgrade.get());
        }

        if (refreshInterface)
        {
            refreshInterface();
        }
        if (showInfoMenu)
        {
            AGMenu menu = GMMenu.get(GMMenu.Constants.BoosterInfoCards).copy();
            menu.useValue = value;
            AG.EM().MM().addMenu(menu, true);
        }
    }

    /**
     * Puts the card in or out of the active slots (the slot button itself is changed by the caller).
     */
    public void enableDisableCard(boolean enable)
    {
        active = enable && levelUpgrade.get() > 0;
        AGInformationManager.saveBoolean(AGBasicString.concatenate(key.get(), "_active"), active);
        refreshInterface();
    }

    boolean isDiscountCard()
    {
        return value >= Constants.DiscountCard.value && value <= Constants.DiscountCard5.value;
    }

    /**
     * Refreshes this card's list button and slot, and the prices a discount card changes. Only
     * while the main view is up (MainMenu.ref is cleared when it is released).
     */
    void refreshInterface()
    {
        if (MainMenu.ref == null)
        {
            return;
        }
        if (refButton != null)
        {
            ((UpgradeEnumButton) refButton).initButton();
        }
        if (MainMenu.ref.activeCards != null && active)
        {
            UpgradeEnumButton slot = MainMenu.ref.activeCardReference(value);
            if (slot != null)
            {
                slot.initButton();
            }
        }
        if (isDiscountCard())
        {
            BoosterType.updateBoosterPrices();
            AutoCannon.updateCannonPrices();
        }
    }

    /**
     * A face-down card of that rarity: the card tinted with color and a smaller copy on top
     * tinted with topColor (as in the offers).
     */
    public static AGElement composeQuestionCardOfQuality(int cardTypeValue, float x, float y)
    {
        CardType type = CardType.getByNum(cardTypeValue);
        AGComposedElement card = new AGComposedElement(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(x, y), 1.0f);
        card.setColorAndObjective(type.color);
        AGIcon top = new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(x, y), 1.4f / 1.525f);
        top.setColorAndObjective(type.topColor);
        card.addElement(top);
        return card;
    }
}
