/*
 * Defines the fixed set of playable worlds as an enum-indexed table, each with its display
 * textures, currency, map placement and unlock cost. Whether a world is locked is read from
 * persistent storage when the table is built, and unlockWorld writes it back. Most other per-world
 * progress is stored under keys built from the world's key plus a suffix, through paired getter
 * and save methods. selectWorld saves the current game's stats, records the chosen index, sets
 * selected and opens a new MainMenu. loadWorld then pulls each Prestige, BoosterType, AutoCannon
 * and Bonifications entry's state for this world.
 */
package NorleTix;

import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGEnumerations.AGEnumBaseWithKey;
import AGEnumerations.AGObjectStoreType;

import AGInformationManager.AGInformationManager;

import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AGColor;

import AGString.AGBasicString;

import ElveVik.Tx;

import Menus.MainMenu;

/**
 * Each world's value and key come from the base class; its storage keys are derived from this.key.
 */
public class Worlds extends AGEnumBaseWithKey {
    /**
     * Storage key under which selectWorld records the selected world's index.
     */
    static public final String selectedWorldMemoryKey = "selectedWorldMemoryKey";

    /**
     * Each value is its ordinal and indexes mundos directly, so the table must follow this order.
     */
    public enum Constants {
        World_00,
        World_01,
        World_02,
        World_03,
        World_04,
        World_Event,
        LIMIT;

        public int value;

        Constants() {
            value = ordinal();
        }
    }

    /**
     * Number of real worlds (6), matching the length of mundos.
     */
    public static final int limit = Constants.LIMIT.value;
    /**
     * Stays null until the first selectWorld call, which is why that call skips saving stats the
     * first time.
     */
    public static Worlds selected = null;

    /**
     * Arguments follow the constructor. defaultIsLocked is only a fallback, because the saved
     * locked state wins. World_Event reuses World_02's background rectangle.
     */
    public static Worlds[] mundos = {
            new Worlds(Constants.World_00, "world_00",
                    AG2DRectTexture.AG2DRectTextureMake(2, 1, 324, 510, 1024, 1024),
                    AGColor.AGColorMake(0, 0, 0, 225),
                    AGObjectStoreType.PrimaryCurrency,
                    Tx.starWhite, Tx.starIconWhite,
                    "stars_x", "stars_quality", "stars_quality_description",
                    978, 1238, 200, 200, false, "Earth", Tx.world_00, 0, AGObjectStoreType.PrimaryCurrency),
            new Worlds(Constants.World_01, "world_01",
                    AG2DRectTexture.AG2DRectTextureMake(330, 1, 324, 510, 1024, 1024),
                    AGColor.AGColorMake(0, 0, 0, 225),
                    AGObjectStoreType.CurrencyIdx3,
                    Tx.coinWhite, Tx.coinWhiteCards,
                    "coins_x", "coins_quality", "coins_quality_description",
                    296.0f, 1447.0f, 225.0f, 225.0f, true, "Mars", Tx.world_01, 100000, AGObjectStoreType.PrimaryCurrency),
            new Worlds(Constants.World_02, "world_02",
                    AG2DRectTexture.AG2DRectTextureMake(658, 1, 324, 510, 1024, 1024),
                    AGColor.AGColorMake(0, 0, 0, 225),
                    AGObjectStoreType.CurrencyIdx4,
                    Tx.coinRelampagoWhite, Tx.coinRelampagoWhiteCards,
                    "coins_x", "coins_quality", "coins_quality_description",
                    1584.0f, 1371.0f, 205.0f, 205.0f, true, "Sagitarius A", Tx.world_02, 3000000, AGObjectStoreType.CurrencyIdx3),
            new Worlds(Constants.World_03, "world_03",
                    AG2DRectTexture.AG2DRectTextureMake(2, 513, 324, 510, 1024, 1024),
                    AGColor.AGColorMake(0, 0, 0, 225),
                    AGObjectStoreType.PrimaryCurrency,
                    Tx.starWhite, Tx.starIconWhite,
                    "stars_x", "stars_quality", "stars_quality_description",
                    296.0f, 1447.0f, 225.0f, 225.0f, true, "Ceres", Tx.world_03, 25000000, AGObjectStoreType.CurrencyIdx4),
            new Worlds(Constants.World_04, "world_04",
                    AG2DRectTexture.AG2DRectTextureMake(330, 513, 324, 510, 1024, 1024),
                    AGColor.AGColorMake(0, 0, 0, 225),
                    AGObjectStoreType.CurrencyIdx5,
                    Tx.coinIngotWhite, Tx.coinWhiteCards,
                    "coins_x", "coins_quality", "coins_quality_description",
                    296.0f, 1447.0f, 225.0f, 225.0f, true, "Neptune", Tx.world_05, 350000000, AGObjectStoreType.PrimaryCurrency),
            new Worlds(Constants.World_Event, "world_event",
                    AG2DRectTexture.AG2DRectTextureMake(658, 1, 324, 510, 1024, 1024),
                    AGColor.AGColorMake(0, 0, 0, 225),
                    AGObjectStoreType.CurrencyIdx3,
                    Tx.coinWhite, Tx.coinWhiteCards,
                    "coins_x", "coins_quality", "coins_quality_description",
                    1584.0f, 1371.0f, 205.0f, 205.0f, false, "Cygnus B", Tx.world_06, 0, AGObjectStoreType.PrimaryCurrency)
    };

    public AG2DRectTexture backgroundTexture;
    public AGColor topSpaceColor;
    /**
     * Currency that this world's cards and icons refer to; it is separate from unlockCurrency.
     */
    public AGObjectStoreType currencyType;
    public AG2DRectTexture currencyWhiteIcon;
    public AG2DRectTexture currencyWhiteIconCards;
    public String currencyName_xKey;
    public String currencyNameCard_xKey;
    public String currencyDescriptionCard_xKey;

    public float xCenterWorld;
    public float yCenterWorld;
    public float widthWorld;
    public float heightWorld;

    /**
     * Loaded from storage in the constructor and changed only by unlockWorld.
     */
    public boolean isLocked;
    /**
     * Amount of unlockCurrency that unlockWorld spends.
     */
    public long unlockPrice;
    public AGObjectStoreType unlockCurrency;

    /**
     * Owned by this world and deleted in release.
     */
    public AGBasicString name;
    public AG2DRectTexture world_texture;

    public Worlds(Constants existingConstant, String stringKeyConstant, AG2DRectTexture backgroundTexture,
                  AGColor topSpaceColor, AGObjectStoreType currencyType, AG2DRectTexture currencyWhiteIcon,
                  AG2DRectTexture currencyWhiteIconCards, String currencyName_xKey, String currencyNameCard_xKey,
                  String currencyDescription_xKey, float xCenterWorld, float yCenterWorld,
                  float widthWorld, float heightWorld, boolean defaultIsLocked, String nameKey, AG2DRectTexture world_texture, long unlockPrice, AGObjectStoreType unlockCurrency) {
        super(existingConstant.value, stringKeyConstant);
        this.backgroundTexture = backgroundTexture;
        this.topSpaceColor = topSpaceColor;
        this.currencyType = currencyType;
        this.currencyWhiteIcon = currencyWhiteIcon;
        this.currencyWhiteIconCards = currencyWhiteIconCards;
        this.currencyName_xKey = currencyName_xKey;
        this.currencyNameCard_xKey = currencyNameCard_xKey;
        this.currencyDescriptionCard_xKey = currencyDescription_xKey;
        this.xCenterWorld = xCenterWorld;
        this.yCenterWorld = yCenterWorld;
        this.widthWorld = widthWorld;
        this.heightWorld = heightWorld;
        // The suffix is appended with no separator, so a key of world_00 reads
        // world_00locked_stat, while the getters below use suffixes that start with an underscore.
        this.isLocked = AGInformationManager.getBoolean(AGBasicString.concatenate(this.key.get(), "locked_stat"), defaultIsLocked);
        this.unlockPrice = unlockPrice;
        this.unlockCurrency = unlockCurrency;
        this.name = new AGBasicString(nameKey);
        this.world_texture = world_texture;
    }

    @Override
    public void release() {
        // The name is freed before the base release.
        AGTemplateFunctions.Delete(this.name);
        super.release();
    }

    /**
     * Should run after selected is set, because each subsystem loads state for this.value.
     */
    public void loadWorld() {
        for (int i = 0; i < Prestige.limit; i++) {
            Prestige.getByNum(i).loadForWorld(this.value);
        }

        for (int i = 0; i < BoosterType.limit; i++) {
            BoosterType boosterType = BoosterType.getByNum(i);
            // Non-temporal boosters load per-world state. Temporal boosters read their accumulated
            // time from saveKeyTemporal, a key that does not involve this.value, with 0 as the
            // default.
            if (!boosterType.isTemporal) {
                boosterType.loadForWorld(this.value);
            } else {
                boosterType.acumulatedTime.set(AGInformationManager.getFloat(boosterType.saveKeyTemporal(), 0));
            }
        }

        for (int i = 0; i < AutoCannon.limit; i++) {
            AutoCannon.getByNum(i).loadForWorld(this.value);
        }

        for (int i = 0; i < Bonifications.limit; i++) {
            Bonifications.getByNum(i).loadForWorld(this.value);
        }
    }

    /**
     * Does nothing when the balance is too low, leaving the world locked and the menu open.
     */
    public void unlockWorld() {
        if(AG.EM().MMC().currency(this.unlockCurrency).canSpend(unlockPrice)) {
            AG.EM().MMC().currency(this.unlockCurrency).spendCurrency(unlockPrice, true, true, "buy_world", "buy_world");
            this.isLocked = false;
            // The storage write is needed because the constructor reads this key on the next
            // start; without it, the world would lock again.
            AGInformationManager.saveBoolean(AGBasicString.concatenate(this.key.get(), "locked_stat"), false);
            AG.EM().MM().removeMenuByNumber(GMMenu.Constants.WorldSelect.value);
            // Closes the world selection menu first, then switches to this world, which replaces
            // the view with a new MainMenu.
            Worlds.selectWorld(this.value);
        }
    }

    /**
     * Defaults to 1 when nothing has been saved for this world. The block level reached and user
     * top level also default to 1, while the other counters default to 0.
     */
    public long worldMaxLevel() {
        return AGInformationManager.getLong(AGBasicString.concatenate(this.key.get(), "_max_level"), 1L);
    }

    public void saveWorldMaxLevel(long value) {
        AGInformationManager.saveLong(AGBasicString.concatenate(this.key.get(), "_max_level"), value);
    }

    public long blockLevelReached() {
        return AGInformationManager.getLong(AGBasicString.concatenate(this.key.get(), "_block_level_reached"), 1L);
    }

    public void saveBlockLevelReached(long value) {
        AGInformationManager.saveLong(AGBasicString.concatenate(this.key.get(), "_block_level_reached"), value);
    }

    public long xtraStarsByPrestige() {
        return AGInformationManager.getLong(AGBasicString.concatenate(this.key.get(), "_XtraStarsByPrestige"), 0L);
    }

    public void saveXtraStarsByPrestige(long value) {
        AGInformationManager.saveLong(AGBasicString.concatenate(this.key.get(), "_XtraStarsByPrestige"), value);
    }

    /**
     * Each getter and save pair shares one suffix, so renaming a suffix on one side makes
     * previously saved data unreadable.
     */
    public long actualLevel() {
        return AGInformationManager.getLong(AGBasicString.concatenate(this.key.get(), "_ActualLevelPlaying"), 0L);
    }

    public void saveActualLevel(long value) {
        AGInformationManager.saveLong(AGBasicString.concatenate(this.key.get(), "_ActualLevelPlaying"), value);
    }

    public long breakedBlocksThisLevel() {
        return AGInformationManager.getLong(AGBasicString.concatenate(this.key.get(), "_breakedBlocksThisLevel"), 0L);
    }

    public void saveBreakedBlocksThisLevel(long value) {
        AGInformationManager.saveLong(AGBasicString.concatenate(this.key.get(), "_breakedBlocksThisLevel"), value);
    }

    public int levelUserTop() {
        return AGInformationManager.getInt(AGBasicString.concatenate(this.key.get(), "_levelUserTop"), 1);
    }

    public void saveLevelUserTop(int value) {
        AGInformationManager.saveInt(AGBasicString.concatenate(this.key.get(), "_levelUserTop"), value);
    }

    public int currentBlocksLevelUserTop() {
        return AGInformationManager.getInt(AGBasicString.concatenate(this.key.get(), "_currentBlocksLevelUserTop"), 0);
    }

    public void saveCurrentBlocksLevelUserTop(int value) {
        AGInformationManager.saveInt(AGBasicString.concatenate(this.key.get(), "_currentBlocksLevelUserTop"), value);
    }

    public int blocksTillNextLevelUserTop() {
        // The default is evaluated before the lookup, so MainMenu.ref must be non-null even when a
        // value is already saved.
        return AGInformationManager.getInt(AGBasicString.concatenate(this.key.get(), "_blocksTillNextLevelUserTop"), MainMenu.ref.blocksForLevelUserTop());
    }

    public void saveBlocksTillNextLevelUserTop(int value) {
        AGInformationManager.saveInt(AGBasicString.concatenate(this.key.get(), "_blocksTillNextLevelUserTop"), value);
    }

    /**
     * No range check: an idx outside 0 to limit - 1 throws from getByNum only after the index has
     * been saved.
     */
    public static void selectWorld(int idx) {
        // Saves the outgoing world's stats before selected changes, so they are written under the
        // previous world's keys.
        if (Worlds.selected != null) {
            if (MainMenu.ref != null) {
                MainMenu.ref.saveGameStats();
            }
        }

        // Recording the index lets the selection be restored from selectedWorldMemoryKey later.
        AGInformationManager.saveInt(selectedWorldMemoryKey, idx);
        Worlds.selected = Worlds.getByNum(idx);
        AG.EM().VM().changeView(new MainMenu());
    }

    /**
     * Passing LIMIT throws, because mundos has only limit entries.
     */
    public static Worlds get(Constants constant) {
        return Worlds.mundos[constant.value];
    }

    public static Worlds getByNum(int index) {
        return Worlds.mundos[index];
    }
}
