/*
 * Game-specific manager that extends AGGM: initialize() creates one shared instance, G() returns
 * it, and its constructor sets inherited menu and reward options. initGameConfiguration() turns on
 * statistics for the primary and secondary currencies and registers four extra AGCurrency objects.
 * addLocalNotifications() schedules reminders from star production and a stored challenge
 * timestamp. It also owns a GMLevelManager, which LM() exposes and release() deletes before the
 * base release runs. Most per-frame and view hooks are empty overrides.
 */
package GameManager;

import AGArraysManager.AGGameArray;

import AGEngineFunctions.AGEngineFunctions;
import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGEnumerations.AGObjectStoreType;

import CalmeVo.AGGM;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import AGMath.AGMath;

import AGMathemathics.AG2DRect;
import AGMathemathics.AGColor;

import BraraTec.AGCurrency;

import AGString.AGBasicString;
import AGString.AGString;

import AGTimeManager.AGTimeManager;

import ElveVik.ElveVik;
import ElveVik.Tx;

import NorleTix.BoosterType;
import NorleTix.GMMenu;
import NorleTix.Worlds;

import EltaTia.ObjectStore;

@SuppressWarnings("ALL")
public class GM extends AGGM {

    /**
     * Creates the shared instance only on the first call and keeps it on later calls; until this
     * runs, G() returns null.
     */
    public static void initialize() {
        if (!initialized) {
            sharedGameManager = new GM();
            initialized = true;
        }
    }

    /**
     * Delegates teardown to deleteAll() on the shared instance, and only after initialize() has
     * run, so calling it earlier does nothing.
     */
    public static void shutDown() {

        if (initialized) {
            sharedGameManager.deleteAll();
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static GM G() {
        return sharedGameManager;
    }

    public static void resetUser() {
    }

    /**
     * Static flag and instance pair behind initialize(), G() and shutDown().
     */
    static boolean initialized = false;
    static GM sharedGameManager;
    //Constantes de proceso
    /////////////////////////////////////////////////////

    GMLevelManager levelManager = new GMLevelManager();

    public GMLevelManager LM() {
        return levelManager;
    }

    @Override
    public void release() {
        // The level manager is deleted before super.release(), so the base cleanup runs last.
        AGTemplateFunctions.Delete(levelManager);
        super.release();
    }

    public GM() {

        // super() runs first, so the assignments below overwrite whatever the base constructor
        // left in these inherited fields.
        super();
        titleTextSize = 1.3f;
        optionsMenuButtonTextColor = AGColor.Constants.NoStrokeWhite_Grey;
        optionsMenuButtonSize = 1.4f;
        margenMenusConScrollingView = AG2DRect.AG2DRectMake(0, 20, 0, 20);
        maxMenuRatio = 0.875f;
        limitVideosXDay = 3500 ;
        intensiveInterstitials = false;
        retention_7days_reward_enabled = true;
    }


    //Funciones de proceso
    /////////////////////////////////////////////////////
    @Override
    public void initVariables() {
        super.initVariables();
    }

    public void initButtons(AGGameArray Buttons, AGGameArray Texts) {

    }

    public void clearView() {


    }

    public void deleteAll() {


    }

    public void draw() {

    }

    public void update(double dt) {


    }

    public void updateGeneral(double dt) {

    }

    @Override
    public void onPause() {

        super.onPause();

    }

    public long gameStars() {
        
        // Reports the current level of World_01 as the star count, so progress in any other world
        // does not change this value.
        return Worlds.get(Worlds.Constants.World_01).actualLevel();
    }

    //Funciones de interfaz
    /////////////////////////////////////////////////////

    public boolean firstLoadCondition() {

        return true;
    }

    public void fixButtonsByOrientationChange(float oldW, float oldH, float actualW, float actualH) {


    }

    @Override
    public void initGameConfiguration() {

        // Base configuration runs first. The four currencies below are then appended to the
        // currencies list in this order, and each one is built, given statistics and its product
        // list before it is added.
        super.initGameConfiguration();

        AG.EM().MMC().primary.isEnabledStatistics = true;
        AG.EM().MMC().secondary.isEnabledStatistics = true;

        // Stored under CurrencyIdx2; it is the only currency here given a specifiedGMMenu, the
        // BuySkillPointsNeedCurrency menu.
        AGCurrency currency1 = new AGCurrency(new AGBasicString("prefix_currency3_singular"), new AGBasicString("prefix_currency3"), new AGBasicString("currency3_singular"), new AGBasicString("currency3"),
                new AGBasicString("skill_points_1f"), 10, Tx.relampago, ObjectStore.get(ObjectStore.Constants.SkillPoints), AGObjectStoreType.CurrencyIdx2, null, false, false);
        currency1.isEnabledStatistics = true;
        currency1.initProductsList();
        currency1.specifiedGMMenu = GMMenu.Constants.BuySkillPointsNeedCurrency.value;
        AG.EM().MMC().currencies.add(currency1);


        // The next three currencies share their first four keys and differ in the fifth key, the
        // texture and the store index (CurrencyIdx3, 4 and 5).
        AGCurrency currency2 = new AGCurrency(new AGBasicString("prefix_currency2_singular"), new AGBasicString("prefix_currency2"), new AGBasicString("currency4_singular"), new AGBasicString("currency4"),
                new AGBasicString("coins_currency"), 6, Tx.coin, ObjectStore.get(ObjectStore.Constants.SkillPoints), AGObjectStoreType.CurrencyIdx3, null, false, false);
        currency2.isEnabledStatistics = true;
        currency2.initProductsList();
        AG.EM().MMC().currencies.add(currency2);

        AGCurrency currency3 = new AGCurrency(new AGBasicString("prefix_currency2_singular"), new AGBasicString("prefix_currency2"), new AGBasicString("currency4_singular"), new AGBasicString("currency4"),
                new AGBasicString("coins_relampago_currency"), 6, Tx.coinRelampago, ObjectStore.get(ObjectStore.Constants.SkillPoints), AGObjectStoreType.CurrencyIdx4, null, false, false);
        currency3.isEnabledStatistics = true;
        currency3.initProductsList();
        AG.EM().MMC().currencies.add(currency3);

        AGCurrency currency4 = new AGCurrency(new AGBasicString("prefix_currency2_singular"), new AGBasicString("prefix_currency2"), new AGBasicString("currency4_singular"), new AGBasicString("currency4"),
                new AGBasicString("coins_ingot_currency"), 6, Tx.coinIngot, ObjectStore.get(ObjectStore.Constants.SkillPoints), AGObjectStoreType.CurrencyIdx5, null, false, false);
        currency4.isEnabledStatistics = true;
        currency4.initProductsList();
        AG.EM().MMC().currencies.add(currency4);

    }

    @Override
    public void configureSubtitleInformationMenu(AGString subtitleString) {

        subtitleString.colorize(AGColor.Constants.NoStrokeWhite_Grey);
    }

    @Override
    public void configureTextTreasuresChest(AGString treasuresChest) {

        treasuresChest.colorize(AGColor.Constants.CleanWhite);
    }

    @Override
    public void rewardFor_7days_inactive() {

        // The reward is three times maxStarsCurrentPrestige(), widened to long by 3L; for example,
        // 200 gives 600.
        AG.EM().MMC().primary.giveReward(BoosterType.maxStarsCurrentPrestige() * 3L, null, "Inactivity Menu", "Comeback Reward - 7 days", false);
    }

    @Override
    public void addLocalNotifications() {

        super.addLocalNotifications();
        // The stars notification is scheduled only while a world is selected. Its delay in hours
        // is the stars left before the maximum divided by the hourly rate: max 1000, produced 400
        // and 50 per hour give 12 hours.
        if (Worlds.selected != null) {
            float hoursLS = AGMath.rounddf(BoosterType.maxStars() - BoosterType.producedStars()) / AGMath.rounddf( BoosterType.starsPerHour());
            AGEngineFunctions.addGeneralNotification(hoursLS, AGLanguage.shared().get("stars_factory_limit"), AGBasicString.capitalize(AGLanguage.shared().get("collect")), ElveVik.localNotificationStarsFactoryCode);
        }

        if (AGInformationManager.getBoolean("EnmarcadoDesafio", false)) {
            // Hours until three days after lastChallengeFiredAt. A challenge fired one day ago
            // gives (-86400 + 259200) / 3600 = 48. With no stored time, the default of four days
            // ago yields -24.
            float hoursDsafio = (float) ((AGInformationManager.getDouble("lastChallengeFiredAt", AGTimeManager.currentSecondsTime() - 4 * 24 * 60 * 60) + 3 * 24 * 60 * 60 - AGTimeManager.currentSecondsTime()) / 3600.0);
            AGEngineFunctions.addGeneralNotification(hoursDsafio, AGLanguage.shared().get("new_challenge_available"), AGBasicString.capitalize(AGLanguage.shared().get("Play")), ElveVik.localNotificationDesafio24);
        }

    }
}
