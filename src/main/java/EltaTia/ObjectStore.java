/*
 * Keeps a fixed catalogue of in-app store items indexed by the Constants enum and applies the
 * in-game effects of a finished purchase. Lookups go through get, getByNum or getByID, all of
 * which index the static objects array. procesarCompra receives a store ID and compares it against
 * each catalogue entry's stringIDStore, running the matching branch's effects on menus, Stars,
 * Cards or currencies. getStarMultiplierValue is a separate helper that rolls a random star
 * multiplier from the Stars whose level is above zero.
 */
package EltaTia;

import AGConstants.AGConstants;

import AGElement.AGComposedElement;
import AGElement.AGElement;

import AGEngineManager.AG;

import AGEnumerations.AGObjectStoreType;

import AGInAppPurchases.AGObjectStore;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

import AGString.AGBasicString;

import ElveVik.Tx;

import NorleTix.CardType;
import NorleTix.Cards;
import NorleTix.GMMenu;
import NorleTix.Stars;

import Menus.MainMenu;

/**
 * Store item that adds its own icon layout to the base store object; every instance lives in the
 * objects table.
 */
public class ObjectStore extends AGObjectStore {
    /**
     * Each constant's value is its ordinal and is used directly as an index into objects, so the
     * two lists must stay in the same order.
     */
    static public enum Constants {
        Null,
        Pack_Lives,
        Expand_lives,
        Half_time_replenish,
        RemoveADS,
        StarX2,
        StarX3,
        StarX4,
        StarX5,
        StarX10,
        StarX25,
        Gems1,
        Gems2,
        Gems3,
        Gems4,
        Gems5,
        Gems6,
        SkillPoints,
        LIMIT;

        public int value;

        Constants() {
            value = ordinal();
        }
    }
    /**
     * Equals the number of real entries (18), which is also the length of objects.
     */
    static public final int limit = Constants.LIMIT.value;
    /**
     * Arguments follow the constructor: index, store ID, icon texture, amount, name, description
     * key, consumable flag, currency type and price. The first four entries have a null store ID.
     */
    static public ObjectStore[] objects = {
            new ObjectStore(Constants.Null.value, null, AG2DRectTexture.AG2DRectTextureMake(0, 0, 0, 0, 0, 0), 0, "name", "description", false, AGObjectStoreType.Others, 0),
            new ObjectStore(Constants.Pack_Lives.value, null, AG2DRectTexture.AG2DRectTextureMake(0, 0, 0, 0, 1024, 1024), 20, "name", "pack_lives_description", true, AGObjectStoreType.Lives, 0),
            new ObjectStore(Constants.Expand_lives.value, null, AG2DRectTexture.AG2DRectTextureMake(354, 166, 85, 103, 1024, 1024), 200, "name", "expand_lives_description", false, AGObjectStoreType.Lives, 0),
            new ObjectStore(Constants.Half_time_replenish.value, null, AG2DRectTexture.AG2DRectTextureMake(0, 0, 0, 0, 1024, 1024), 200, "name", "half_time_replenish_description", false, AGObjectStoreType.Lives, 0),
            new ObjectStore(Constants.RemoveADS.value, "remove_ads_idle_invaders", Tx.iconRemoveADS, 0, "Remove ADS", "description", false, AGObjectStoreType.Others, 9.0f),
            new ObjectStore(Constants.StarX2.value, "star_x2_ii", Tx.star_x2, 0, "Stars X2", "description", false, AGObjectStoreType.Others, 1.5f),
            new ObjectStore(Constants.StarX3.value, "star_x3_ii", Tx.star_x3, 0, "Stars X3", "description", false, AGObjectStoreType.Others, 2.8),
            new ObjectStore(Constants.StarX4.value, "star_x4_ii", Tx.star_x4, 0, "Stars X4", "description", false, AGObjectStoreType.Others, 4.0f),
            new ObjectStore(Constants.StarX5.value, "star_x5_ii", Tx.star_x5, 0, "Stars X5", "description", false, AGObjectStoreType.Others, 5.5f),
            new ObjectStore(Constants.StarX10.value, "star_x10_ii", Tx.star_x10, 0, "Stars X10", "description", false, AGObjectStoreType.Others, 12.5f),
            new ObjectStore(Constants.StarX25.value, "star_x25_ii", Tx.star_x25, 0, "Stars X25", "description", false, AGObjectStoreType.Others, 21.0f),
            new ObjectStore(Constants.Gems1.value, "gems_pack_1_ii", AGConstants.textureSecondaryCurrency, 100, "Gems Pack 1", "description", true, AGObjectStoreType.SecondaryCurrency, 3.5f),
            new ObjectStore(Constants.Gems2.value, "gems_pack_2_ii", AGConstants.textureSecondaryCurrency, 225, "Gems Pack 2", "description", true, AGObjectStoreType.SecondaryCurrency, 7.0f),
            new ObjectStore(Constants.Gems3.value, "gems_pack_3_ii", AGConstants.textureSecondaryCurrency, 500, "Gems Pack 3", "description", true, AGObjectStoreType.SecondaryCurrency, 14.0f),
            new ObjectStore(Constants.Gems4.value, "gems_pack_4_ii", AGConstants.textureSecondaryCurrency, 800, "Gems Pack 4", "description", true, AGObjectStoreType.SecondaryCurrency, 21.0f),
            new ObjectStore(Constants.Gems5.value, "gems_pack_5_ii", AGConstants.textureSecondaryCurrency, 1400, "Gems Pack 5", "description", true, AGObjectStoreType.SecondaryCurrency, 35.0f),
            new ObjectStore(Constants.Gems6.value, "gems_pack_6_ii", AGConstants.textureSecondaryCurrency, 3000, "Gems Pack 6", "description", true, AGObjectStoreType.SecondaryCurrency, 70.0f),
            new ObjectStore(Constants.SkillPoints.value, "skill_points_pack_ii", Tx.relampago, 10, "Skill Points", "description", true, AGObjectStoreType.CurrencyIdx2, 10.0f)
    };

    /**
     * Passes an empty string as the third argument of the base constructor; every other argument
     * is forwarded unchanged.
     */
    public ObjectStore(int existingObject, String storeID, AG2DRectTexture texture, int amount, String nameString, String descString, boolean consumable, AGObjectStoreType currencyType, double price) {
        super(existingObject, storeID, "", texture, amount, nameString, descString, consumable, currencyType, price);
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public AGElement icon(final AG2DPoint pos, final float minW, final float minH, final float maxW, final float maxH) {

        // The icon is built from this entry's texture at pos and then scaled to fit the given
        // bounds below.
        AGComposedElement retorno = new AGComposedElement(this.texture, pos, 2f);

        final String RemoveADS = ObjectStore.get(Constants.RemoveADS).stringIDStore;

        //Pack publicitario
        if (this.stringIDStore != null) {
            if (RemoveADS != null && AGBasicString.compareStrings(this.stringIDStore, ObjectStore.get(Constants.RemoveADS).stringIDStore)) {

            }
        }

        //Agrando si es muy chico
        if (retorno.shape.size.width < minW) {
            // The scale factor is the bound divided by the texture's original size, so a minW of
            // 100 with an original width of 50 gives a factor of 2.
            retorno.setSizeAndObjective(minW / retorno.texCoords.original.size.width);
        }
        if (retorno.shape.size.height < minH) {
            retorno.setSizeAndObjective(minH / retorno.texCoords.original.size.height);
        }
        //Achico si es muy grande
        if (retorno.shape.size.width > maxW) {
            // The shrink checks run after the grow checks, so when a minimum and a maximum
            // conflict the maximum wins.
            retorno.setSizeAndObjective(maxW / retorno.texCoords.original.size.width);
        }
        if (retorno.shape.size.height > maxH) {
            retorno.setSizeAndObjective(maxH / retorno.texCoords.original.size.height);
        }

        // Returns a new element on each call, so the caller owns it.
        return retorno;
    }

    /**
     * Passing LIMIT indexes one past the end of objects and throws ArrayIndexOutOfBoundsException.
     */
    static public ObjectStore get(Constants constant) {
        return ObjectStore.objects[constant.value];
    }

    static public ObjectStore getByNum(int num) {
        return ObjectStore.objects[num];
    }

    /**
     * A negative or too-large num is rethrown as IllegalArgumentException. A num equal to limit
     * still returns LIMIT, because values() includes it.
     */
    static public Constants getConstant(int num) throws IllegalArgumentException {
        try {
            return Constants.values()[num];
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException("Unknown enum ObjectStore.Constants :" + num);
        }
    }

    /**
     * Scans every entry without stopping early, so the last match wins. When nothing matches, it
     * returns the Null entry, so callers get an object rather than null.
     */
    static public ObjectStore getByID(String id) {
        ObjectStore retorno = ObjectStore.get(Constants.Null);
        for (int i = 0; i < ObjectStore.limit; i++) {
            ObjectStore store = ObjectStore.get(ObjectStore.getConstant(i));
            if (AGBasicString.compareStrings(id, store.stringIDStore)) {
                retorno = store;
            }
        }

        return retorno;
    }

    /**
     * Each branch compares idd against one entry's store ID and runs independently. Gems2, Gems3
     * and Gems6 have no branch here, so they get no extra effect from this method.
     */
    static public void procesarCompra(String idd, boolean suscription) {

        if (AGBasicString.compareStrings(idd, ObjectStore.get(ObjectStore.Constants.RemoveADS).stringIDStore)) {
            // The menu and button updates need a current view; when there is none, the remove-ads
            // purchase has no visible effect here.
            if (AG.EM().VM().actualView != null) {
                // If either booster video menu is showing or about to be created, both are removed
                // and only the double-income variant is added back.
                if (AG.EM().MM().menuShowingOrToCreate(GMMenu.Constants.BoosterInfoVideo) || AG.EM().MM().menuShowingOrToCreate(GMMenu.Constants.BoosterInfoVideoDoubleIncome)) {
                    AG.EM().MM().removeMenu(GMMenu.Constants.BoosterInfoVideo.value);
                    AG.EM().MM().removeMenu(GMMenu.Constants.BoosterInfoVideoDoubleIncome.value);

                    AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.BoosterInfoVideoDoubleIncome), false);
                }
                // The button refresh runs only when the current view's name is exactly "MainMenu",
                // because MainMenu.ref is dereferenced directly.
                if (AGBasicString.compareStrings("MainMenu", AG.EM().VM().actualView.viewName.get())) {
                    MainMenu.ref.checkShowRemoveAdsButton();
                }
            }
        }

        if (AGBasicString.compareStrings(idd, ObjectStore.get(ObjectStore.Constants.StarX2).stringIDStore)) {
            {
                // Each star pack raises its matching Stars entry by one level, then closes every
                // open menu.
                Stars.get(Stars.Constants.Stars2).upgradeAttribute(1, false, true);
                AG.EM().MM().removeAllMenus();
            }
        }

        if (AGBasicString.compareStrings(idd, ObjectStore.get(ObjectStore.Constants.StarX3).stringIDStore)) {
            {
                Stars.get(Stars.Constants.Stars3).upgradeAttribute(1, false, true);
                AG.EM().MM().removeAllMenus();
            }
        }

        if (AGBasicString.compareStrings(idd, ObjectStore.get(ObjectStore.Constants.StarX4).stringIDStore)) {
            {
                Stars.get(Stars.Constants.Stars4).upgradeAttribute(1, false, true);
                AG.EM().MM().removeAllMenus();
            }
        }

        if (AGBasicString.compareStrings(idd, ObjectStore.get(ObjectStore.Constants.StarX5).stringIDStore)) {
            {
                Stars.get(Stars.Constants.Stars5).upgradeAttribute(1, false, true);
                AG.EM().MM().removeAllMenus();
            }
        }

        if (AGBasicString.compareStrings(idd, ObjectStore.get(ObjectStore.Constants.StarX10).stringIDStore)) {
            {
                Stars.get(Stars.Constants.Stars10).upgradeAttribute(1, false, true);
                AG.EM().MM().removeAllMenus();
            }
        }

        if (AGBasicString.compareStrings(idd, ObjectStore.get(ObjectStore.Constants.StarX25).stringIDStore)) {
            {
                Stars.get(Stars.Constants.Stars25).upgradeAttribute(1, false, true);
                AG.EM().MM().removeAllMenus();
            }
        }

        if (AGBasicString.compareStrings(idd, ObjectStore.get(ObjectStore.Constants.Gems1).stringIDStore)) {
            // Bonus cards are given only while purchasedCounter is zero or below, so the result
            // depends on whether the counter has already been updated for this purchase when this
            // method is called.
            if (ObjectStore.get(ObjectStore.Constants.Gems1).purchasedCounter <= 0) {
                for (int i = 0; i < 3; i++) {
                    Cards.giveCardOfType(CardType.Constants.Rare, false, false);
                }
            }
        }

        if (AGBasicString.compareStrings(idd, ObjectStore.get(ObjectStore.Constants.Gems4).stringIDStore)) {
            if (ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter <= 0) {
                Cards.get(Cards.Constants.StarsQuality4).addCards(false, 5);
            }
        }

        if (AGBasicString.compareStrings(idd, ObjectStore.get(ObjectStore.Constants.Gems5).stringIDStore)) {
            if (ObjectStore.get(ObjectStore.Constants.Gems5).purchasedCounter <= 0) {
                Cards.get(Cards.Constants.PowerQuality5).addCards(false, 5);
            }
        }

        if (AGBasicString.compareStrings(idd, ObjectStore.get(ObjectStore.Constants.SkillPoints).stringIDStore)) {
            // The skill points pack adds 250 to the secondary currency and 10 to the currency at
            // index 2.
            AG.EM().MMC().secondary.addCurrency(250L, true, true, true, "skill_points", "skill_points_offer");
            AG.EM().MMC().currencies.get(2).addCurrency(10L, true, true, true, "skill_points", "skill_points_offer");
        }
    }

    /**
     * Returns 1 unless the random roll succeeds, in which case it returns the starsMultiplier of a
     * randomly chosen star with a level above zero.
     */
    static public int getStarMultiplierValue() {
        int starMultiplier = 1;

        int starsWithLevel = 0;
        // The count covers every Stars index, including 0.
        for (int i = 0; i < Stars.limit; i++) {
            boolean hasLevel = Stars.getByNum(i).levelUpgrade.get().intValue() > 0;
            starsWithLevel += hasLevel ? 1 : 0;
        }

        int probabilityPercent = 0;
        // Maps the count to a success chance, for example 3 levelled stars gives 65 and 6 or more
        // gives 95.
        if (starsWithLevel <= 1) {
            probabilityPercent = 0;
        } else if (starsWithLevel == 2) {
            probabilityPercent = 50;
        } else if (starsWithLevel == 3) {
            probabilityPercent = 65;
        } else if (starsWithLevel == 4) {
            probabilityPercent = 75;
        } else if (starsWithLevel == 5) {
            probabilityPercent = 90;
        } else {
            probabilityPercent = 95;
        }


        // The count check also blocks the case where probabilityPercent is 0 and the roll lands on
        // 0, which would otherwise pass the <= test.
        if (AGMath.random(0, 100) <= probabilityPercent && starsWithLevel >= 2) {
            boolean findedOne = false;

            // Draws indexes from 1 to limit - 1 until it finds a levelled star. With at least two
            // levelled stars counted, at least one lies in that range.
            while (!findedOne) {
                Stars star = Stars.getByNum(AGMath.random(1, Stars.limit - 1));

                if (star.getLevelUpgrade() > 0) {
                    starMultiplier = star.starsMultiplier;
                    findedOne = true;
                }
            }
        }

        return starMultiplier;
    }
}
