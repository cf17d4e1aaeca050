/*
 * Runs the main play screen for the selected world. initialize reads the saved world, offline
 * booster time and challenge clocks, lays out the playfield, cannon, background and the off-screen
 * cards panel, and then calls startGame. startGame builds the tab row, bars and top bar through
 * generateGameMenu and spawns the first rows through createNewRows. Each frame, Update advances
 * timers and booster offers; while inGame holds, it also retargets every auto cannon, spawns rows
 * and picks the fall speed from the lowest block. nextLevel and setLevelOfGame keep level progress
 * and persist it through Worlds.selected and AGInformationManager. The instance is published in
 * the static ref, and the check methods touch buttons that generateTopMenu creates, so that method
 * must run before them.
 */
package Menus;
import AGArraysManager.AGArrayList;
import AGArraysManager.AGGameArray;

import AGBasics.AGNumber;

import AGButton.AGButtonComposed;
import AGButton.AGButton;
import AGButton.AGIcon;
import AGConstants.AGConstants;
import AGDailyReward.AGDailyReward;

import AGDrawableColorElements.AGDrawableSquare;

import AGElement.AGComposedElement;
import AGElement.AGDrawableElement;
import AGElement.AGElement;
import AGEngineFunctions.AGEngineFunctions;
import AGEngineFunctions.AGTemplateFunctions;
import AGEngineManager.AG;
import AGEnumerations.AGFontStyle;
import AGEnumerations.AGObjectStoreType;
import AGEnumerations.AGObjective;
import AGEnumerations.AGSound;
import AGEnumerations.AGStringAlign;
import AGFacebook.AGFB;
import AGGameStatistics.AGGameStatistics;

import AGInformationManager.AGInformationManager;
import AGLanguage.AGLanguage;

import AGMainViewInterface.AGMainViewInterface;
import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;
import AGMathemathics.AGRotation;
import AGMenuManager.AGMenu;
import AGMenuManager.AGMenus;
import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeColor;
import AGModifiers.AGActChangeView;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;
import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGString;

import AGTextureManager.AGTexture;

import AGTimeManager.AGTimeManager;
import AGViewElements.AGProgressBar;
import AGViewElements.AGViewElement;
import AGViewElements.AGViewScrollingElement;
import EltaTia.ObjectStore;
import ElveVik.ElveVik;
import ElveVik.Tx;
import GameElements.Block;
import GameElements.Cannon;
import GameElements.LateralButton;
import GameElements.UpgradeEnumButton;
import GameManager.GM;
import Kongregate.Kongregate;

import NorleTix.AutoCannon;
import NorleTix.BlockColor;
import NorleTix.BlockType;
import NorleTix.Bonifications;
import NorleTix.BoosterType;
import NorleTix.CardType;
import NorleTix.Cards;
import NorleTix.Enhancers;
import NorleTix.GMFont;
import NorleTix.GMGameStatistics;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.Prestige;
import NorleTix.Stars;
import NorleTix.Worlds;
import PrileRel.PrileRel;
import QuavaNo.QuavaNo;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

/**
 * Main game screen for Worlds.selected. It holds the game area, cannon, side button columns,
 * background and the off-screen active-cards menu, and publishes itself in ref when initialized.
 *
 * Main menu view that builds its draw layers, loads its own background texture and picks the
 * buttons shown in its options menu.
 *
 * Main screen holding the top bar (currency frames, level progress, level-up box, options) and the
 * side menu buttons.
 *
 * This is the main window view. Its methods build the bottom bars inside botoneraInferior, all
 * sized from the width of gameArea.
 *
 * Main view holding the lateral button columns on both sides of gameArea, the card purchase
 * buttons and the one-time card gifts.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MainMenu extends AGMainViewInterface {


    // View name handed to the parent constructor; every MainMenu, including the one built by
    // copy(), is constructed with this same name.
    public static final String TAG = "MainMenu";
    // Static handle to the live instance. initialize sets it after super.initialize() and release
    // clears it. startGame, restartGame and fingerCannonShot reach the cannon, the block array and
    // the game area through it, so those calls only work on an initialized view.
    public static MainMenu ref;
    
    /**
     * Seconds between challenges: 60*60*24*3 = 259200, three days. It is measured against
     * AGTimeManager.currentSecondsTime().
     */
    public static final int timeToNextChallenge = 60*60*24*3;
    // One challenge lasts 60*60*24 = 86400 seconds. onResume adds it to startingTimeDesafio to
    // rebuild tiempoRestanteDesafio, and initialize writes the same 86400 as a literal for that
    // sum.
    public static final int duracionDesafio = 60*60*24*1;

    // Seconds left in the running challenge, or 0 when none runs. Update counts it down with
    // timeThisFrameNoModified and clamps it at 0; at that point it swaps the DesafioIniciado menu
    // for DesafioEndResultados. isChallengeEnded reads this value.
    public AGNumber<Float> tiempoRestanteDesafio = null;
    // Seconds until a new challenge may start. Update counts it down only while it is positive, so
    // a negative start value, which the default stored time produces in onResume and initialize,
    // never triggers the DesafioPreviousStart menu.
    public AGNumber<Float> tiempoHastaSiguienteDesafio = null;

    // Design width of the playfield. calculateGameRatio divides the usable width by it, so a
    // length written as n * gameRatioCalculated means n units of a 660-unit-wide layout. gameArea
    // starts as a 660 by 660 square scaled by that ratio.
    public static float gameWidth = 660;
    // Height of the tab row. generateGameMenu replaces the 42 default with
    // bottomSubMenuButtonsHeight of the game width before the tabs, the prestige panel or the
    // cannon multiplier button read it.
    public static float heightBaseSuperior = 42;

    // Array created after super.initArrays and drawn after cardsMenuArray in Render, so its
    // contents cover the cards panel. creaRegaloFlotaPantalla puts the floating gift box here.
    public AGGameArray superiorMenusSuperiores;

    // Four scrolling bars that the createBarraMejoras methods build at the same spot inside
    // botoneraInferior. showBarraMejoras hides each one whose flag is false; the prestige tab uses
    // submenuPrestige instead of a scrolling bar.
    public AGViewScrollingElement barraMejorasCannons, barraMejorasUpgrades, barraMejorasShop, barraMejorasCards;
    // Width of the full blue bar in baseStorm. generateGameMenu measures it in unscaled units and
    // then multiplies it by gameRatioCalculated to match the scaled group.
    // setPercentageLevelCompleted sets barraAzulCorte to a fraction of it.
    public float widthBar;

    // Loaded from backgrounds.png in initTextures; backgroundImageArray is created with this
    // texture object.
    public AGTexture background;
    public AGGameArray backgroundArray, backgroundImageArray;

    // Draw arrays filled by this view. blockArray must hold only Block elements, because Update
    // and fingerCannonShot cast every entry to Block.
    public AGGameArray blockArray, mainCannonArray, autoCannonsArray, cardsMenuArray;
    public AGGameArray bubblesArray, specialEffects;
    // Edges of gameAreaRect, cached once in initialize: X1 and X2 give left and right, Y1 the
    // bottom and Y2 the top. Y grows upward: rows spawn above limitSuperior and move down toward
    // the cannon, which sits just above limitInferior.
    public float limitDerecho, limitIzquierdo, limitInferior, limitSuperior;

    // View holding the three blue bar pieces. setPercentageLevelCompleted narrows it while keeping
    // its left edge on izquierdaAzul's left edge, so only the completed share of the bar remains
    // inside it.
    public AGViewElement barraAzulCorte;
    public AGIcon izquierdaAzul;

    // The five tab buttons built in generateGameMenu, in the order upgrades, cannons, cards,
    // prestige, shop. showBarraMejoras dims every tab except the selected one to 0.75.
    public AGButtonComposed buttonCannons, buttonUpgrades, buttonShop, buttonCards, buttonPrestige;

    // gameView is null until the first generateGameMenu and holds the top bar and the level bar
    // group. inGame and checkStarsFactoryToOpen need it to exist and be shown.
    public AGComposedElement gameView, submenuPrestige;
    // timeThisGame counts seconds in play since startGame or restartGame reset it.
    // timeToLoadInterstitial is set to -1 in initialize.
    public float timeThisGame, timeToLoadInterstitial;


    // While true, inGame returns false, which stops the per-frame play logic in Update. Update
    // sets it when it first highlights the cards tab at level 10, and showBarraMejoras clears it
    // when the cards panel opens.
    public boolean gamePaused;

    // botonesMargenIzquierdo and botonesMargenDerecho are the side columns, 58 design units inside
    // each game edge, into which addElementToBotoneraLateral stacks LateralButton elements.
    // cardsMenu is the full-width cards panel that waits one canvas width off-screen to the left.
    public AGComposedElement botonesMargenIzquierdo, botonesMargenDerecho, avisoPrestige, avisoPrestigeCompleto, cardsMenu;
    // Red dot on challengeButton. checkShowChallengeButton shows it once a running challenge has
    // ended.
    public AGIcon avisoChallenge;
    // Scrolling row of exactly 15 card slots made in initialize. availableButtonToActive and
    // activeCardReference index slots 0 to 14 directly.
    public AGViewScrollingElement activeCards;
    // Wall-clock second at which the running challenge began, persisted as TiempoInicioDesafio; -1
    // when none runs. isChallengeEnabled is simply startingTimeDesafio > 0.
    public double startingTimeDesafio;
    // In-memory copy of the EnmarcadoDesafio flag, which lets checkShowChallengeButton frame the
    // challenge button only once. nextChallengeAvailable and the prestige tutorial in nextLevel
    // read the stored flag instead.
    public boolean enmarcadoDesafio;

    // gameArea is the hidden reference rectangle of the playfield. gameAreaColored is a
    // transparent copy of the same size used for colour changes, and topSpaceArea and
    // bottomBannerArea fill the bands above and below it.
    public AGDrawableSquare bottomBannerArea, topSpaceArea, gameArea, gameAreaColored;
    // Copy of gameArea's rectangle, taken once its final height and centre are known; layout code
    // later reads this copy.
    public AG2DRect gameAreaRect;
    // levelStringProgreso shows levelUserTop in the top bar; lvlActualString shows nivelActual on
    // the level bar.
    public AGString levelStringProgreso, lvlActualString;
    // Orange fill of the user level box. setPercentageLevelUserTopCompleted resizes it and hides
    // the box when the user level is full.
    public AGIcon rellenoColorProgresoNivel;
    public AGComposedElement baseProgresoNivel;

    // Screen pixels per design unit, from calculateGameRatio. Nearly every size in this class is a
    // design value times this ratio.
    public float gameRatioCalculated;

    // Buttons built by generateTopMenu and generateGameMenu. The side ones start off-screen and
    // slide in when Update or the check methods decide to show them.
    public AGButton mapButton, botonBonificaciones, oferta_gems1_cards3, oferta_epic, rouletteButton, technologiesButton, removeAdsButton, treasuresButton, challengeButton;
    // Group that holds the level progress bar below the top edge of the game. It is built at
    // unscaled sizes and then scaled once by gameRatioCalculated.
    public AGButton baseStorm;

    // levelUpButton covers the user level box and shows when that level is full. prestigeButton
    // opens the RestartGameByPrestige menu from the prestige panel.
    public AGButtonComposed levelUpButton, prestigeButton;

    // doubleIncomeButtonDirect is the large button above the level bar, rebuilt whole by
    // changeDoubleIncomeButtonGUI. The two buy buttons sit at the bottom of the cards panel and
    // are replaced whole by their create methods.
    public AGButtonComposed doubleIncomeButtonDirect, buyCardButton, buyRareCardButton;
    // doubleIncomeMiniString1 and 2 are the x2 badges on the two soft currency frames.
    // inactiveText shows stars per hour, and prestigeAvisoChallenge replaces prestigeButton while
    // a challenge runs.
    public AGString doubleIncomeMiniString1, doubleIncomeMiniString2, inactiveText, prestigeAvisoChallenge;

    // Dark clear colour and playfield colour, both assigned in initialize before
    // super.initialize().
    public AGColor backgroundColor, gameColor;

    // Blocks needed to finish the current level, from blocksForThisLevel, and blocks broken so
    // far. setPercentageLevelCompleted draws their ratio, and nextLevel resets the broken count to
    // 0.
    public long blocksToBreakUntilNextLevel;
    public long breakedBlocksThisLevel;

    // initialTutorial starts false, so the first inGame frame calls createTutorial once per
    // session. tutorialStep is persisted as TutorialStepActual.
    public boolean initialTutorial;
    public int tutorialStep;

    // State machine for createNewRows. 0 and 1 pick fixed opening layouts, and 2 and 2.5 pick
    // fixed coloured rows during a player's first games. Any other value picks the random layouts,
    // which add 2 on each call and scale block strength. startGame, nextLevel and restartGame
    // reset it from difficultEvolutionByLevel.
    public double difficultEvolution;
    // 1 normally. blocksForThisLevel lowers it to 0.1, 0.2, 0.25 or 0.35 while a prestige is
    // active and the level is still below its priceBase. createNewRows uses its inverse to allow
    // more star blocks per batch.
    public float percentageReducedExtra;
    // haVistoMenuTecnologias comes from PrimeraMuestraTecnologias and also lifts removeAdsButton
    // one slot. mostradoSubMenuBoostersByVideo records that the cards tab has been unlocked and is
    // persisted as MostradoSubmenuCards_2.
    public boolean haVistoMenuTecnologias, mostradoSubMenuBoostersByVideo;

    // Top-bar currency frames: the soft currency frame in the middle, the hard currency frame to
    // its right, and an inactive soft frame to its left that shows the hourly rate.
    public AGButtonComposed marcoSoftCurrency, marcoSoftCurrencyInactive, marcoHardCurrency;
    // Container for the tab row and the scrolling bars, centred at y = bottomSpace().
    // moveBarraMejorasTo moves its objective up from there.
    public AGComposedElement botoneraInferior;

    // The player's cannon, placed at the bottom centre in initialize. Touches move it, and Update
    // sets its target to the lowest block.
    public Cannon cannon;
    // nextStarsValueCalculated is the star multiplier a prestige would give at the current level,
    // and difNextStarsValue is its gain over starsValueCalculated. Both are shown through bound
    // labels in the prestige panel.
    public AGNumber<Integer> nextStarsValueCalculated, difNextStarsValue;
    // Running total of the damage dealt by finger taps; startGame and restartGame reset it to 0.
    public AGNumber<Double> score;
    // Seconds until the next floating gift box; Update counts it down.
    public float timeGiftBox;
    // Seconds until createNewRows may turn a big star block into a rewarded block. It starts at 75
    // and is reset to 90 after each rewarded block.
    public float timeTillNextRewardedBlock;
    // Cooldowns that Update counts down and clamps at 0. Update resets them to 90 and 180 when it
    // offers the treasures button or the gems-by-video button.
    public float timeTillNextTreasuresButton;
    public float timeTillNextGemsByVideo;
    // End of the floating gift box's path: the horizontal canvas centre, 200 below the canvas
    // bottom, so the box leaves the screen before it is deleted.
    public AG2DPoint finOndaRegalo;
    // Number of createNewRows calls in this game; startGame and restartGame reset it.
    public int createdRows;
    // Current block level, shared by reference with lvlActualString and the prestige panel label,
    // so setting it updates both labels.
    public AGNumber<Long> nivelActual;
    // Best score, persisted as HighScoreGame. saveHighScore only raises it; restartGame sets it to
    // 0.
    public long highScore;
    // Seconds in play this session. The show-button checks wait until it reaches 0.5.
    public float initialTime;
    // Highest block level this world has reached. startGame raises it to at least the active
    // prestige's priceBase, and regalaCartaByBlockLevel accepts it in place of nivelActual.
    public long blockLevelReached;
    // Fall speed factor that Update chooses each frame from the height of the lowest block;
    // startGame and restartGame reset it to 1.
    public float downAcceleration;
    // Stars added to the next prestige by bonifications and enhancers; each setLevelOfGame
    // recomputes it from zero.
    public int extraStarsByBonification;
    // Star multiplier for the highest block level reached, from
    // Prestige.calculateStarsValueForLevel in startGame. The next value is never allowed below it.
    public int starsValueCalculated;
    public long extraStarsByPrestige;
    // User level progress: blocks counted toward the next user level, the level itself, and the
    // blocks it needs. saveGameStats, restartGame and levelUpUser save all three to
    // Worlds.selected.
    public int currentBlocksLevelUserTop;
    public int levelUserTop;
    public int blocksTillNextLevelUserTop;
    // Reset to 0 by startGame and restartGame.
    public int lastRowCreatedBooster;


    // Purchase multiplier shown as x N on the button above the cannon bar. It is loaded from
    // valueUpgradeCannonsKey with a default of 1.
    public AGNumber<Integer> valueUpgradeCannons;

    @Override
    public void release() {

        // Only an initialized view owns the numbers and references cleared below; an uninitialized
        // one goes straight to super.release().
        if (initialized){

            ref = null;

            // BoosterType and AutoCannon entries are shared statics that outlive this view. Their
            // pointers to this view's buttons and cannon pieces are cleared so they stop referring
            // to released elements.
            for (int i = 0; i < BoosterType.limit; i++){
                BoosterType.getByNum(i).refButton = null;
                BoosterType.getByNum(i).refButtonLateral = null;
            }
            AGTemplateFunctions.Delete(valueUpgradeCannons);
            // The challenge numbers are null-checked because initialize creates them partway
            // through; the other numbers are deleted unconditionally.
            if(tiempoRestanteDesafio != null){
                AGTemplateFunctions.Delete(tiempoRestanteDesafio);
            }
            if(tiempoHastaSiguienteDesafio != null){
                AGTemplateFunctions.Delete(tiempoHastaSiguienteDesafio);
            }
            AGTemplateFunctions.Delete(nextStarsValueCalculated);
            AGTemplateFunctions.Delete(difNextStarsValue);
            AGTemplateFunctions.Delete(score);
            // The colours are only dropped; initialize makes new ones.
            backgroundColor = null;
            gameColor = null;

            AGTemplateFunctions.Delete(nivelActual);
            AGTemplateFunctions.Delete(finOndaRegalo);

            for (int i = 0; i < AutoCannon.limit; i++) {
                AutoCannon.getByNum(i).baseCannon = null;
                AutoCannon.getByNum(i).bocaCannon = null;
                AutoCannon.getByNum(i).bocaCannon2 = null;
            }
        }

        super.release();

    }

    @Override
    public MainMenu copy() {
        // Builds a fresh instance and passes this one to init, which adds nothing beyond the
        // parent's init.
        MainMenu backUp = new MainMenu();
        backUp.init(this);
        return backUp;
    }

    public void init(MainMenu backUp) {
        super.init(backUp);
    }

    public MainMenu() {
        super(TAG);
    }

    @Override
    public void onResume() {
        // The parent resumes first. The stars factory and the in-app offers are then re-checked,
        // and both challenge clocks are rebuilt from wall time so that time spent away counts.
        super.onResume();

        checkStarsFactoryToOpen();
        checkPromoteInAppPurchase();

        // Null until initialize has run, so an earlier resume skips both clocks. Example: a start
        // at 1000 with now at 50000 gives 1000 + 86400 - 50000 = 37400 seconds left. A challenge
        // that ended while away gives a negative value, which Update treats as ended.
        if (tiempoRestanteDesafio != null){
            double t = 0;

            if(startingTimeDesafio > 0){
                t = ((startingTimeDesafio + duracionDesafio) - AGTimeManager.currentSecondsTime());
            }
            tiempoRestanteDesafio.set((float) t);
        }


        if (tiempoHastaSiguienteDesafio != null){
            // Without a stored challenge time, assume the last one fired four challenge durations ago
            double start = AGInformationManager.getDouble("lastChallengeFiredAt", AGTimeManager.currentSecondsTime() - duracionDesafio * 4);

            // Example: a last challenge at 0 with now at 100000 gives 0 + 259200 - 100000 = 159200
            // seconds. With the default of four durations ago the result is -86400, which Update
            // never counts down.
            tiempoHastaSiguienteDesafio.set((float) ((start + timeToNextChallenge) - AGTimeManager.currentSecondsTime()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause persists the world's open time, user level progress, broken blocks and
        // temporal boosters through saveGameStats.
        saveGameStats();
    }

    // Setup order matters. The world is loaded first, then offline booster time, colours,
    // super.initialize(), the numbers, the playfield rectangle, the cannon and background, the
    // cards panel, startGame, the card slots and finally the prestige upgrade floors. ref is
    // published before startGame because startGame reads MainMenu.ref.cannon.
    @Override
    public void initialize()
    {
        // The world must be loaded before anything below reads Worlds.selected; the saved index
        // defaults to World_00.
        Worlds.selected=Worlds.getByNum(AGInformationManager.getInt("selectedWorldMemoryKey", Worlds.Constants.World_00.value));
        Worlds.selected.loadWorld();
        // Copies the double income booster's stored time into a static before
        // updateTemporalBoosters below spends the offline seconds.
        BoosterType.secondsToRewardOfflineStarsFactory=BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime.get().floatValue();
        
        //Seconds passed since this world was last opened.
        double now=AGTimeManager.currentSecondsTime();
        float timeSinceLastOpen=(float)(now-AGInformationManager.getDouble(AGBasicString.concatenate(Worlds.selected.key.get(), "_last_open_time"), now));
        // With no saved open time the default is the same current time, so elapsed time is 0 on
        // the first open of a world.
        BoosterType.updateTemporalBoosters(timeSinceLastOpen, false);
        // When true, checkTechnologiesStatus shows the technologies button as soon as its other
        // guards pass, and generateTopMenu places removeAdsButton one slot higher.
        haVistoMenuTecnologias=AGInformationManager.getBoolean("PrimeraMuestraTecnologias", false);
        
        // Assigned before super.initialize(); initBasicParameters uses backgroundColor as the
        // clear colour.
        backgroundColor=AGColor.AGColorMake(28,28,28,255);
        gameColor=AGColor.AGColorMake(41,42,43,255);
        
        super.initialize();
        // Created before ref is published and before blocksForThisLevel, difficultEvolutionByLevel
        // and setLevelOfGame read it.
        nivelActual=new AGNumber(Worlds.selected.actualLevel());
        ref=this;
        valueUpgradeCannons = new AGNumber(AGInformationManager.getInt("valueUpgradeCannonsKey", 1));
        
        // The StarMultiplier booster and the five StarsQuality cards are shared statics. They are
        // rebound here to the selected world's currency texture, name keys and description key, so
        // they change whenever the world changes.
        BoosterType.get(BoosterType.Constants.StarMultiplier).textureSuperior=AG.EM().MMC().currency(Worlds.selected.currencyType).texture;
        BoosterType.get(BoosterType.Constants.StarMultiplier).nameKey.set(Worlds.selected.currencyName_xKey);
        BoosterType.get(BoosterType.Constants.StarMultiplier).completeNameKey.set(Worlds.selected.currencyName_xKey);
        
        Cards.get(Cards.Constants.StarsQuality).nameKey.set(Worlds.selected.currencyNameCard_xKey);
        Cards.get(Cards.Constants.StarsQuality).completeNameKey.set(Worlds.selected.currencyNameCard_xKey);
        Cards.get(Cards.Constants.StarsQuality).textureSuperior=Worlds.selected.currencyWhiteIconCards;
        Cards.get(Cards.Constants.StarsQuality).descriptionKey.set(Worlds.selected.currencyDescriptionCard_xKey);
        
        Cards.get(Cards.Constants.StarsQuality2).nameKey.set(Worlds.selected.currencyNameCard_xKey);
        Cards.get(Cards.Constants.StarsQuality2).completeNameKey.set(Worlds.selected.currencyNameCard_xKey);
        Cards.get(Cards.Constants.StarsQuality2).textureSuperior=Worlds.selected.currencyWhiteIconCards;
        Cards.get(Cards.Constants.StarsQuality2).descriptionKey.set(Worlds.selected.currencyDescriptionCard_xKey);
        
        Cards.get(Cards.Constants.StarsQuality3).nameKey.set(Worlds.selected.currencyNameCard_xKey);
        Cards.get(Cards.Constants.StarsQuality3).completeNameKey.set(Worlds.selected.currencyNameCard_xKey);
        Cards.get(Cards.Constants.StarsQuality3).textureSuperior=Worlds.selected.currencyWhiteIconCards;
        Cards.get(Cards.Constants.StarsQuality3).descriptionKey.set(Worlds.selected.currencyDescriptionCard_xKey);

        Cards.get(Cards.Constants.StarsQuality4).nameKey.set(Worlds.selected.currencyNameCard_xKey);
        Cards.get(Cards.Constants.StarsQuality4).completeNameKey.set(Worlds.selected.currencyNameCard_xKey);
        Cards.get(Cards.Constants.StarsQuality4).textureSuperior=Worlds.selected.currencyWhiteIconCards;
        Cards.get(Cards.Constants.StarsQuality4).descriptionKey.set(Worlds.selected.currencyDescriptionCard_xKey);
        
        Cards.get(Cards.Constants.StarsQuality5).nameKey.set(Worlds.selected.currencyNameCard_xKey);
        Cards.get(Cards.Constants.StarsQuality5).completeNameKey.set(Worlds.selected.currencyNameCard_xKey);
        Cards.get(Cards.Constants.StarsQuality5).textureSuperior=Worlds.selected.currencyWhiteIconCards;
        Cards.get(Cards.Constants.StarsQuality5).descriptionKey.set(Worlds.selected.currencyDescriptionCard_xKey);
        
        // The Stars10 bonification gets the same white icon and description.
        Bonifications.get(Bonifications.Constants.Stars10).textureSuperior=Worlds.selected.currencyWhiteIconCards;
        Bonifications.get(Bonifications.Constants.Stars10).descriptionKey.set(Worlds.selected.currencyDescriptionCard_xKey);
        
        // Same rule as restartGame: the daily reward is enabled once a prestige is active or the
        // level is at least 15. nextLevel turns it on when level 15 is reached later.
        if(Prestige.getEnabled()!=null || nivelActual.get()>=15) ElveVik.DailyReward=true;
        AGDailyReward.checkDailyReward();
        
        initialTime=0.0f;
        // -1 means no challenge. The sums below use 86400, which equals duracionDesafio, and
        // 86400*3 and 86400*4, the same figures onResume uses, so both paths build the same
        // clocks.
        startingTimeDesafio=AGInformationManager.getDouble("TiempoInicioDesafio", -1.0);
        tiempoRestanteDesafio=new AGNumber(startingTimeDesafio>0 ? (float)(startingTimeDesafio+86400-AGTimeManager.currentSecondsTime()) : 0.0f);
        tiempoHastaSiguienteDesafio=new AGNumber((float)(AGInformationManager.getDouble("lastChallengeFiredAt", AGTimeManager.currentSecondsTime()-86400*4)+86400*3-AGTimeManager.currentSecondsTime()));
        
        // Persisted step; createTutorial acts only on step 0.
        tutorialStep=AGInformationManager.getInt("TutorialStepActual", 0);
        
        // Until this is true, generateGameMenu and showBarraMejoras keep the cards tab dimmed.
        mostradoSubMenuBoostersByVideo=AGInformationManager.getBoolean("MostradoSubmenuCards_2", false);
        if(Prestige.getEnabled()!=null)//Cuando empieza un nuevo prestigio....
        {
            // Step 100 matches no case in createTutorial, so the tutorial stays off during a
            // prestige.
            tutorialStep=100;
        }
        
        // generateGameMenu builds gameView only when it is null, so clearing it here gives this
        // initialize a fresh one.
        avisoPrestigeCompleto=null;
        gameView=null;
        cannon=null;
        
        //************* initialize all the variables here with default values.******//
        
        gamePaused=false;
        score=new AGNumber(0.0);
        difficultEvolution=0;
        createdRows=0;
        
        lastRowCreatedBooster=0;
        downAcceleration=1;
        timeThisGame=0;
        
        levelUserTop=Worlds.selected.levelUserTop();
        currentBlocksLevelUserTop=Worlds.selected.currentBlocksLevelUserTop();
        blocksTillNextLevelUserTop=Worlds.selected.blocksTillNextLevelUserTop();
        
        finOndaRegalo=AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, -200);
        // Delay before the first gift box: 120 seconds when PlayedTime is 0. Otherwise random(30,
        // 40) when free videos are available, else random(7, 14).
        timeGiftBox= AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get()==0?120:(QuavaNo.haveFreeVideos()?AGMath.random(30, 40):AGMath.random(7, 14));
        timeToLoadInterstitial=-1;
        percentageReducedExtra =1;
        breakedBlocksThisLevel=Worlds.selected.breakedBlocksThisLevel();
        // Reads nivelActual, set above, and also sets percentageReducedExtra as a side effect.
        blocksToBreakUntilNextLevel=blocksForThisLevel();
        nextStarsValueCalculated=new AGNumber(0);
        difNextStarsValue=new AGNumber(0);
        highScore=AGInformationManager.getLong("HighScoreGame", 0);
        timeTillNextGemsByVideo=0;
        // The first rewarded block may appear after 75 seconds.
        timeTillNextRewardedBlock=75;
        // Example: a 1080 by 1920 canvas gives 1920 / 1.34 = 1432.8; the smaller of that and 1080
        // is 1080, and 1080 / 660 = 1.636.
        gameRatioCalculated=calculateGameRatio();
        // Starts as a 660 by 660 square scaled by the ratio (1080 by 1080 in the example). Its
        // height is replaced below once the bands are known. It stays hidden and serves only as
        // the reference rectangle.
        gameArea=new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()*0.5f), AG2DSize.AG2DSizeMake(gameWidth, 660), gameColor);
        gameArea.setSizeAndObjective(gameRatioCalculated);
        
        gameArea.setIsHidden(true);
        backgroundArray.add(gameArea);
        
        // Transparent overlay with the same rectangle; colorSpeed 20 sets the rate of its colour
        // changes.
        gameAreaColored=new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()*0.5f), AG2DSize.AG2DSizeMake(gameWidth, 660), AGColor.AGColorTransparent0);
        gameAreaColored.setSizeAndObjective(gameRatioCalculated);
        gameAreaColored.colorSpeed=20.0f;
        backgroundArray.add(gameAreaColored);
        
        // Top band of height topSpace(width) = width * 0.11025, placed against the canvas top
        // below iphoneXTopMargin(). Example: a width of 1080 gives about 119 pixels.
        topSpaceArea=new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()-topSpace(gameArea.shape.size.width)*0.5f-AGEngineFunctions.iphoneXTopMargin()), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), topSpace(gameArea.shape.size.width)), Worlds.selected.topSpaceColor);
        buttonsMenu.add(topSpaceArea);
        
        //after the top space create the rest of the ground to fill the screen up to the total height.
        if(AGMath.roundd(topSpaceArea.getArea().Y2())<AGMath.roundd(AG.EM().SCM().canvasHeight()))
        {
            // The fill reaches from 2 pixels inside the band's top edge up to the canvas top, so
            // no seam shows between them.
            float filHeight=AG.EM().SCM().canvasHeight()-topSpaceArea.getArea().Y2()+2;
            AGDrawableSquare background=new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()-filHeight*0.5f), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), filHeight), backgroundColor);
            buttonsMenu.add(background);
        }
        
        // Anchored at y = bottomSpace(). Its children are placed in absolute coordinates below
        // that line, and moveBarraMejorasTo moves the whole group up from there.
        botoneraInferior=new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, bottomSpace()), 1);
        botoneraInferior.setUpdateSpeed(4*bottomSpace());
        
        // Banner band as tall as bottomSpace(): the banner margin, the bar row, the tab row and 2
        // extra pixels. Example with width 1080 and no margin: 1 + 412.8 + 79.4 + 1 = 494.2.
        bottomBannerArea=new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, bottomSpace()*0.5f), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), bottomSpace()), backgroundColor);
        botoneraInferior.addElement(bottomBannerArea);
        
        // The game gets the height left between the bands. Example: 1920 - 119.1 - 494.2 = 1306.7,
        // centred at 1 + 412.8 + 79.4 + 653.4 = 1146.6, so its top edge lies about against the top
        // band.
        gameArea.shape.size.height=AG.EM().SCM().canvasHeight()-topSpaceArea.shape.size.height-bottomBannerArea.shape.size.height-AGEngineFunctions.iphoneXTopMargin();
        gameAreaColored.shape.size.height=gameArea.shape.size.height;
        gameArea.setCenterAndObjective(AG.EM().SCM().canvasWidth()*0.5f, bannerBottomSpace()+bottomButtonsHeight(gameArea.shape.size.width)+bottomSubMenuButtonsHeight(gameArea.shape.size.width)+gameArea.shape.size.height*0.5f);
        gameAreaColored.setCenterAndObjective(gameArea.shape.center.x, gameArea.shape.center.y);
        
        // The limits are cached once here; nothing below recomputes them if gameArea moves.
        gameAreaRect=gameArea.getArea();
        limitDerecho=gameAreaRect.X2();
        limitIzquierdo=gameAreaRect.X1();
        limitSuperior=gameAreaRect.Y2();
        limitInferior=gameAreaRect.Y1();
        
        // Cannon at the bottom centre, 3 * 1.4 design units above the bottom edge, scaled by 1.4 *
        // ratio.
        AG2DPoint cannonPoint=AG2DPoint.AG2DPointMake(gameAreaRect.centerX(), gameAreaRect.Y1()+gameRatioCalculated*3*1.4f);
        cannon=new Cannon(cannonPoint, gameAreaRect, gameRatioCalculated*1.4f);
        mainCannonArray.add(cannon);
        
        // The side columns sit 58 design units inside each game edge, centred vertically on the
        // game.
        botonesMargenDerecho=new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(limitDerecho-gameRatioCalculated*58, gameArea.shape.center.y), 1);
        buttonsMenu.add(botonesMargenDerecho);
        botonesMargenIzquierdo=new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(limitIzquierdo+gameRatioCalculated*58, gameArea.shape.center.y), 1);
        buttonsMenu.add(botonesMargenIzquierdo);
        
        // Storm button at startup when PlayedTime >= 10, prestige level >= 3 and
        // AGMath.residuo(PlayedTime, 4) == 0, or whenever storm time is still accumulated.
        // Example: PlayedTime 12 qualifies and 14 does not.
        if((AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get()>=10 && Prestige.prestigeLevel()>=3 && AGMath.residuo(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get(), 4)==0) || BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get()>0) BoosterType.get(BoosterType.Constants.EnableStorm).createLateralButton(false, 30);
        
        // DoublePower and DoubleSpeed follow the same scheme offset by 2 and 3. With PlayedTime 6
        // only DoublePower's test passes; with 7 only DoubleSpeed's does.
        if((AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get()>=1 && AGMath.residuo(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get()-2, 4)==0) || BoosterType.get(BoosterType.Constants.DoublePower).acumulatedTime.get()>0) BoosterType.get(BoosterType.Constants.DoublePower).createLateralButton(false, 30);
        if((AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get()>=1 && AGMath.residuo(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get()-3, 4)==0) || BoosterType.get(BoosterType.Constants.DoubleSpeed).acumulatedTime.get()>0) BoosterType.get(BoosterType.Constants.DoubleSpeed).createLateralButton(false, 30);
        
        AG2DRectTexture backgroundTexture=Worlds.selected.backgroundTexture;
        // Background image centred 432 design units above the cannon and scaled to the game width.
        AGDrawableElement backgroundImage=new AGDrawableElement(backgroundTexture, AG2DPoint.AG2DPointMake(gameArea.shape.center.x, cannon.shape.center.y+(gameRatioCalculated*432)), 1);
        backgroundImage.setSizeAndObjective(gameArea.shape.size.width/backgroundImage.shape.size.width);
        backgroundImageArray.add(backgroundImage);
        
        //Fill the space above the background image with its top row of pixels stretched.
        float restOfHeight= AG.EM().SCM().canvasHeight()-backgroundImage.getArea().Y2();
        // Clamped so an image taller than the remaining space gives a zero-height strip rather
        // than a negative one.
        if(restOfHeight< 0) restOfHeight=0;
        backgroundTexture= AG2DRectTexture.AG2DRectTextureMake(backgroundTexture.original.origin.x, backgroundTexture.original.origin.y, backgroundTexture.original.size.width, 1, 1024, 1024);
        AGDrawableElement backgroundImageResto=new AGDrawableElement(backgroundTexture, AG2DPoint.AG2DPointMake(backgroundImage.shape.center.x, backgroundImage.getArea().Y2()+restOfHeight*0.5f), 1);
        backgroundImageResto.shape.size.width=backgroundImage.shape.size.width;
        backgroundImageResto.shape.size.height=restOfHeight;
        backgroundImageArray.add(backgroundImageResto);
        
        // The cards panel waits one canvas width plus 2 to the left of the game, hidden, as wide
        // as the canvas and as tall as the game. Its update speed of 8 canvas widths governs how
        // fast showBarraMejoras slides it.
        cardsMenu=new AGComposedElement(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(gameArea.shape.center.x-AG.EM().SCM().canvasWidth()-2, gameArea.shape.center.y+1), 1);
        cardsMenu.shape.size.width= AG.EM().SCM().canvasWidth();
        cardsMenu.shape.size.height=gameArea.shape.size.height;
        cardsMenu.setColorAndObjective(gameColor);
        cardsMenu.setUpdateSpeed(8*(AG.EM().SCM().canvasWidth()));
        cardsMenu.setIsHidden(true);
        cardsMenuArray.add(cardsMenu);
        
        // Builds gameView, the tabs, the bars and the first rows. activeCards and the buy buttons
        // are made after it, so nothing reached from startGame may use them.
        startGame();
        
        // Title placed 43% of the panel height above the panel centre.
        AGString titLabel=new AGString(AG2DPoint.AG2DPointMake(cardsMenu.shape.center.x, cardsMenu.shape.center.y+cardsMenu.shape.size.height*0.43f), AG2DSize.AG2DSizeMake(cardsMenu.shape.size.width*0.5f, cardsMenu.shape.size.height*0.08f), AGBasicString.capitalize(AGLanguage.shared().get("active_plural_femenino")));
        titLabel.setTextSizeAndObjective(cardsMenu.shape.size.height*0.00165f);
        cardsMenu.addElement(titLabel);
        
        AGIcon lateralIcon;
        float offset=gameRatioCalculated*300;//distance from the title center to the outer end of each line.
        float iconWidth=titLabel.shape.center.x+titLabel.getWidth()*0.5f+gameRatioCalculated*16-(titLabel.shape.center.x+offset);//width of the icon.
        lateralIcon=new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(titLabel.shape.center.x+offset+iconWidth*0.5f, titLabel.shape.center.y), 0.1f);
        lateralIcon.shape.size.width=iconWidth;
        lateralIcon.shape.size.height=gameRatioCalculated*2;
        cardsMenu.addElement(lateralIcon);
        
        offset=gameRatioCalculated*300;
        iconWidth=titLabel.shape.center.x-titLabel.getWidth()*0.5f-gameRatioCalculated*16-(titLabel.shape.center.x-offset);//width of the icon.
        lateralIcon=new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(titLabel.shape.center.x-offset+iconWidth*0.5f, titLabel.shape.center.y), 0.1f);
        lateralIcon.shape.size.width=iconWidth;
        lateralIcon.shape.size.height=gameRatioCalculated*2;
        cardsMenu.addElement(lateralIcon);
        
        // 1.5% of the game width, used both as the side margin and as the gap between slots.
        float scrollMarginX=gameArea.shape.size.width*0.015f;
        AG2DRect scrollMargins=AG2DRect.AG2DRectMake(scrollMarginX, 0.0f, scrollMarginX, 0.0f);
        // Slot row 57.5% of the panel height tall, centred 10% of the panel height above the panel
        // centre.
        activeCards=new AGViewScrollingElement(AG2DPoint.AG2DPointMake(cardsMenu.shape.center.x, cardsMenu.shape.center.y+cardsMenu.shape.size.height*0.20f*0.5f), AG2DSize.AG2DSizeMake(gameArea.shape.size.width, cardsMenu.shape.size.height*0.575f), scrollMargins);
        cardsMenu.addElement(activeCards);
        
        AGArrayList<AGElement> auxCard=new AGArrayList<>();
        // Always 15 slots. The first Cards.totalActiveCards slots get visible true, the slot at
        // that index gets nextOne true, and the rest get both false. Example: totalActiveCards 3
        // makes slots 0 to 2 visible and slot 3 the next one.
        for(int i=0;i<15;i++)
        {
            boolean visible=i<Cards.totalActiveCards;
            boolean nextOne=i==Cards.totalActiveCards;
            UpgradeEnumButton buton=new UpgradeEnumButton(null, 4, visible, nextOne, false, true, false);
            // Scaled so that 3.7 slots span the row width.
            buton.setSizeAndObjective(activeCards.shape.size.width/3.7f/buton.shape.size.width);
            auxCard.add(buton);
        }
        // Added with the same 1.5% spacing as the margins.
        activeCards.addArray(auxCard, false,false,false, scrollMarginX);
        
        // Active cards fill free slots in card order. When no slot is free,
        // availableButtonToActive returns null and that card gets no slot.
        for(int i=0;i<Cards.limit;i++)
        {
            Cards card=Cards.getByNum(i);
            if(card.active)
            {
                UpgradeEnumButton upgrade=availableButtonToActive();
                if(upgrade!=null)
                {
                    upgrade.changeCardButton(card,4,false, false);
                }
            }
        }
        
        AGIcon hIcon;
        offset=gameRatioCalculated*300;//same distance as the title lines above.
        iconWidth=(titLabel.shape.center.x+offset)-(titLabel.shape.center.x-offset);//spans from the left line's outer end to the right line's outer end.
        hIcon=new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(activeCards.shape.center.x, activeCards.shape.center.y-activeCards.shape.size.height*0.5f-(gameRatioCalculated*16)), 0.1f);
        hIcon.shape.size.width=iconWidth;
        hIcon.shape.size.height=gameRatioCalculated*2;
        cardsMenu.addElement(hIcon);
        
        // Cleared first because each create method flags an existing button eliminat before
        // building a new one.
        buyCardButton=null;
        buyRareCardButton=null;
        createBuyCardsButton();
        createBuyRareCardsButton();
        
        AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get().longValue();
        
        //Raise the starting upgrades up to the minimum levels given by the prestige.
        int levelForStarFactory=BoosterType.levelForStarsFactoryByPrestige();
        int levelForCannonUpgrades=BoosterType.initialStarsFactoryLevel(4);
        // Each upgrade is raised by all its missing levels in a single call. Example: StarsFactory
        // at level 2 with a floor of 5 gets upgradeAttribute(3, true, false).
        if(BoosterType.get(BoosterType.Constants.StarsFactory).getLevelUpgrade()<levelForStarFactory)
        {
            BoosterType.get(BoosterType.Constants.StarsFactory).upgradeAttribute(levelForStarFactory-BoosterType.get(BoosterType.Constants.StarsFactory).getLevelUpgrade(), true, false);
        }
        if(BoosterType.get(BoosterType.Constants.CannonPower).getLevelUpgrade()<levelForCannonUpgrades)
        {
            BoosterType.get(BoosterType.Constants.CannonPower).upgradeAttribute(levelForCannonUpgrades-BoosterType.get(BoosterType.Constants.CannonPower).getLevelUpgrade(), true, false);
        }
        if(BoosterType.get(BoosterType.Constants.FasterLaunch).getLevelUpgrade()<levelForCannonUpgrades)
        {
            BoosterType.get(BoosterType.Constants.FasterLaunch).upgradeAttribute(levelForCannonUpgrades-BoosterType.get(BoosterType.Constants.FasterLaunch).getLevelUpgrade(), true, false);
        }
        
        // Lets the first inGame frame of Update call createTutorial.
        initialTutorial=false;
        QuavaNo.shared().updateOfferwall();
    }

    @Override
    public void initBasicParameters()
     {
         super.initBasicParameters();

         // backgroundColor must already be set; initialize assigns it before super.initialize().
         AGEngineFunctions.setClearColor(backgroundColor);
     }

    @Override
    public void initArrays()
    {
         // backgroundImageArray draws with this view's own background texture; every other array
         // here uses atlasButtonsTexture. Each array is registered with AM() as it is created.
         backgroundImageArray = new AGGameArray(background, true, true);
         backgroundImageArray.init(false, false, false, true, false, true, false);
         AG.EM().AM().addArray(backgroundImageArray);

         backgroundArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
         backgroundArray.init(false, false, false, true, false, true, false);
         AG.EM().AM().addArray(backgroundArray);

         bubblesArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
         bubblesArray.init(false, false, false, true, false, true, false);
         AG.EM().AM().addArray(bubblesArray);

         mainCannonArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
         mainCannonArray.init(false, false, false, true, false, true, false);
         AG.EM().AM().addArray(mainCannonArray);
         autoCannonsArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
         autoCannonsArray.init(false, false, false, true, false, true, false);
         AG.EM().AM().addArray(autoCannonsArray);

         blockArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
         blockArray.init(true, false, false, true, false, true, false);
         AG.EM().AM().addArray(blockArray);
         specialEffects = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
         specialEffects.init(false, false, false, true, false, true, false);
         AG.EM().AM().addArray(specialEffects);

         // Arrays created after the parent's arrays are drawn on top of them
         super.initArrays();

         cardsMenuArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
         cardsMenuArray.init(true, false, false, true, false, true, false);
         AG.EM().AM().addArray(cardsMenuArray);

         superiorMenusSuperiores = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
         superiorMenusSuperiores.init(true, false, false, true, false, true, false);
         AG.EM().AM().addArray(superiorMenusSuperiores);
    }

    @Override
    public void initTextures()
    {
        super.initTextures();
        // Loaded after the parent's textures and added to TM()'s texture list.
        background = new AGTexture();
        background.loadTexture("backgrounds.png");
        AG.EM().TM().texturesArray.add(background);
    }

    @Override
    public void menuOptions(AGArrayList<AGElement> menuArray, AGElement backgroundImage, AGElement previousSuperiorMenu, AGMenu menuToAdd)
    {
         // This view's options menu offers only the sound and notification buttons; the sound
         // button gets false as its last flag.
         soundMenuButton(menuArray, backgroundImage, previousSuperiorMenu, menuToAdd, false);
         notificationsMenuButton(menuArray, backgroundImage, previousSuperiorMenu, menuToAdd);
    }


    // Runs every frame in two parts. Timers, booster offers and offer buttons advance in every
    // state. Play logic (tutorial, gift box, targeting, row spawning, fall speed, cannons and
    // boosters) runs only while inGame is true.
    @Override
    public void Update()
    {
        // The parent updates first; the stars factory tick then runs every frame, even with a menu
        // open.
        super.Update();

        //Actualizar si en la oleada actual hay que hacer que las estrellas crezcan
        BoosterType.updateStarsFactory();

        // The challenge clocks subtract timeThisFrameNoModified, while the gift and video timers
        // below subtract timeThisFrame.
        if(tiempoRestanteDesafio.get() > 0)
        {
            tiempoRestanteDesafio.set(tiempoRestanteDesafio.get() - (float) AG.EM().FM().timeThisFrameNoModified);

            if(tiempoRestanteDesafio.get() <= 0)
            {
                tiempoRestanteDesafio.set((float)0);

                //Mostrar menú de fin de desafío
                if(AG.EM().MM().actualMenuShowed() == GMMenu.Constants.DesafioIniciado.value)
                {
                    // The results menu replaces the current one only if the running-challenge menu
                    // is the one showing. Otherwise the end is picked up later through
                    // isChallengeEnded.
                    AG.EM().MM().removeAllMenus();
                    AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.DesafioEndResultados), true);
                }
            }
        }

        if(tiempoHastaSiguienteDesafio.get() > 0)
        {
            tiempoHastaSiguienteDesafio.set((float) (tiempoHastaSiguienteDesafio.get() - AG.EM().FM().timeThisFrameNoModified));

            if(tiempoHastaSiguienteDesafio.get() <= 0)
            {
                tiempoHastaSiguienteDesafio.set((float)0);

                //Mostrar menú de tiempo restante hasta el desafío
                if(AG.EM().MM().actualMenuShowed() == GMMenu.Constants.DesafioNoActivable.value)
                {
                    // Likewise, the not-yet-available menu is swapped for the pre-start menu once
                    // the wait reaches 0.
                    AG.EM().MM().removeAllMenus();
                    AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.DesafioPreviousStart), true);
                }
            }
        }

        // Storm offers need PlayedTime of at least 10 and a prestige level of at least 3.
        if(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() >= 10 && Prestige.prestigeLevel() >= 3)
        {
            //Storm
            if(AGMath.residuo(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get(),3) == 0 && BoosterType.get(BoosterType.Constants.EnableStorm).refButtonLateral == null && BoosterType.get(BoosterType.Constants.EnableStorm).timeToRecreateLateralButton < 5 && BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get() <= 0)
            {
                // Offered when PlayedTime is a multiple of 3, no storm button exists, the recreate
                // timer is below 5 and no storm time is left. Setting the timer to 120 keeps this
                // test false until that timer falls below 5 again.
                BoosterType.get(BoosterType.Constants.EnableStorm).createLateralButton(false,30);
                BoosterType.get(BoosterType.Constants.EnableStorm).timeToRecreateLateralButton = 120;
            }
        }

        //booster DoubleIncome
        if(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() >= 2)
        {
            AGElement refButtonLateralDoubleIncome = BoosterType.get(BoosterType.Constants.DoubleIncome).refButtonLateral;
        }

        //booster DoubleDMG
        if(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() >= 1 && AGMath.residuo((AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() -2), 3) == 0 && BoosterType.get(BoosterType.Constants.DoublePower).refButtonLateral == null && BoosterType.get(BoosterType.Constants.DoublePower).timeToRecreateLateralButton < 5 && BoosterType.get(BoosterType.Constants.DoublePower).acumulatedTime.get() <= 0)
        {
            // DoublePower uses PlayedTime - 2 (2, 5, 8…) and DoubleSpeed below uses PlayedTime - 3
            // (3, 6, 9…), with the same guards and the same 120 timer as storm.
            BoosterType.get(BoosterType.Constants.DoublePower).createLateralButton(false,30);
            BoosterType.get(BoosterType.Constants.DoublePower).timeToRecreateLateralButton = 120;
        }

        //booster DoubleSpeed
        if(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() >= 1 && AGMath.residuo((AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() -3), 3) == 0 && BoosterType.get(BoosterType.Constants.DoubleSpeed).refButtonLateral == null && BoosterType.get(BoosterType.Constants.DoubleSpeed).timeToRecreateLateralButton < 5 && BoosterType.get(BoosterType.Constants.DoubleSpeed).acumulatedTime.get() <= 0)
        {
            BoosterType.get(BoosterType.Constants.DoubleSpeed).createLateralButton(false, 30);
            BoosterType.get(BoosterType.Constants.DoubleSpeed).timeToRecreateLateralButton = 120;
        }

        //MARK:Actualiza el botón de regalar gemas por ver un vídeo
        if(timeTillNextGemsByVideo > 0)
        {
            // Each cooldown clamps at 0, so the <= tests below see an exact zero.
            timeTillNextGemsByVideo -= AG.EM().FM().timeThisFrame;
            if(timeTillNextGemsByVideo < 0)
                timeTillNextGemsByVideo = 0;
        }

        //MARK:Actualiza el tiempo hasta el siguiente bloque de recompensa por ver un vídeo
        if(timeTillNextRewardedBlock > 0)
        {
            timeTillNextRewardedBlock -= AG.EM().FM().timeThisFrame;
            if(timeTillNextRewardedBlock < 0)
                timeTillNextRewardedBlock = 0;
        }

        //MARK:Actualiza el botón de regalar cofres por ver un vídeo
        if(timeTillNextTreasuresButton > 0)
        {
            timeTillNextTreasuresButton -= AG.EM().FM().timeThisFrame;
            if(timeTillNextTreasuresButton < 0)
                timeTillNextTreasuresButton = 0;
        }

        //Campaña publicitaria
        if(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() > 1 && AGMath.residuo(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get(), 6) == 0 && timeTillNextGemsByVideo <= 0 && BoosterType.get(BoosterType.Constants.GemsByVideo).refButtonLateral == null)
        {
            // The gems-by-video button is offered when PlayedTime > 1 and a multiple of 6, the
            // cooldown is over and no such button exists. The 180-second cooldown starts at the
            // same moment.
            timeTillNextGemsByVideo = 180;
            BoosterType.get(BoosterType.Constants.GemsByVideo).createLateralButton(true,30);
        }

        //Mostrar ruleta en caja central
        if(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() >= 3 && this.rouletteButton.getIsHidden())
        {
            // Revealed once and slid from off-screen left to 0.525 of its width from the left
            // edge.
            this.rouletteButton.setIsHidden(false);
            this.rouletteButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, this.rouletteButton.shape.size.width * 0.525f, this.rouletteButton.shape.center.y));
        }

        //Ocultar tras primera compra el boton oferta_gems1_cards3
        if(ObjectStore.get(ObjectStore.Constants.Gems1).purchasedCounter > 0 && !this.oferta_gems1_cards3.getIsHidden())
        {
            // The beginner offer hides after the first Gems1 purchase. The epic offer below shows
            // from PlayedTime 7 until Gems4 has been bought.
            this.oferta_gems1_cards3.setIsHidden(true);
        }

        //Mostrar el botón oferta epic si el tiempo jugado es al menos 7 y aún no se ha comprado el pack de epics
        if(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() >= 7 && this.oferta_epic.getIsHidden() && ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter <= 0)
        {
            this.oferta_epic.setIsHidden(false);
            this.oferta_epic.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, this.oferta_epic.shape.size.width * 0.525f, this.oferta_epic.shape.center.y));
        }

        //Ocultar tras primera compra el boton oferta epics
        if(ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter > 0 && !this.oferta_epic.getIsHidden())
        {
            this.oferta_epic.setIsHidden(true);
        }

        // Temporal boosters tick every frame with true, unlike the offline catch-up in initialize,
        // which passes false.
        BoosterType.updateTemporalBoosters((float) AG.EM().FM().timeThisFrame, true);

        // Everything below needs inGame: game view shown, no menu, cards panel hidden and no
        // pause.
        if(inGame())
        {
            //Tiempo que se lleva en partida
            this.initialTime += AG.EM().FM().timeThisFrame;

            // Each of these checks returns early until initialTime reaches 0.5.
            checkTechnologiesStatus();

            checkShowChallengeButton();

            checkShowRemoveAdsButton();

            checkShowMapButton();

            //MARK:Actualiza el botón de regalar cofres por ver un vídeo
            if(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() > 1 && AGMath.residuo(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get(), 2)==0 && timeTillNextTreasuresButton <= 1)
                timeTillNextTreasuresButton = 90;

            //Actualizar el tiempo en el que se creará la nueva caja. Actualiza el botón de regalo por ver un vídeo
            if(timeGiftBox > 0)
            {
                // The GiftBoxTime card multiplier speeds up the countdown; a multiplier of 1.5
                // spends 1.5 seconds per second.
                timeGiftBox -= AG.EM().FM().timeThisFrame * Cards.get(Cards.Constants.GiftBoxTime).getPercentageMultiplier();
                if(timeGiftBox <= 0)
                {
                    // The next box comes in random(70, 100) seconds, plus 60 when free videos are
                    // available, and the current box is created at once.
                    timeGiftBox = AGMath.random(70,100);
                    //Si hay vídeos gratuitos para ver esperar antes de crearla
                    if(QuavaNo.haveFreeVideos())
                        timeGiftBox += 60;
                    creaRegaloFlotaPantalla();
                }
            }

            if(!this.initialTutorial)
            {
                // Set before the call, so createTutorial runs once per session.
                this.initialTutorial = true;
                createTutorial();
            }

            //Mostrar una sola vez el submenú de cartas a partir del nivel 10
            if(!mostradoSubMenuBoostersByVideo)
            {
                if(nivelActual.get() >= 10 && !AG.EM().MM().menuShowingOrToCreate())
                {
                    // Pauses play, which makes inGame false, then dims and frames the cards tab
                    // and saves the flag so this happens only once. showBarraMejoras clears the
                    // pause when the panel opens.
                    this.gamePaused = true;
                    this.buttonCards.applyColorAndObjectiveValue(0.75f);
                    this.buttonCards.setCanTouch(true);
                    this.mostradoSubMenuBoostersByVideo = true;
                    AGInformationManager.saveBoolean("MostradoSubmenuCards_2", true);
                    this.buttonCards.enmarca();
                }
            }

            this.timeThisGame += AG.EM().FM().timeThisFrame;

            if(blockArray.size() > 0)
            {
                // blockHightMax ends as the block with the largest y, the top of the stack.
                // blockHightMin ends as the one with the smallest y, the one nearest the cannon.
                AGElement blockHightMax = blockArray.get(0);
                AGElement blockHightMin = blockArray.get(0);

                //Reinicia los objetivos de disparo de todos los cañones
                int i;
                // -1, -1 means no target, so every auto cannon and the main cannon start each
                // frame untargeted.
                for(i = 0 ; i < AutoCannon.limit ; i++)
                {
                    AutoCannon.getByNum(i).xObjectiveBlock = -1;
                    AutoCannon.getByNum(i).yObjectiveBlock = -1;
                }
                cannon.xObjectiveBlock = -1;
                cannon.yObjectiveBlock = -1;

                for(i = 0 ; i < blockArray.size() ; i++)
                {
                    Block bloque = (Block) blockArray.get(i);
                    if(bloque.shape.center.y > blockHightMax.shape.center.y)
                        blockHightMax = bloque;
                    if(bloque.shape.center.y < blockHightMin.shape.center.y)
                        blockHightMin = bloque;

                    // Only blocks whose bottom edge is below the game's top edge take part, so
                    // rows still entering from above are ignored.
                    if(bloque.shape.center.y - bloque.shape.size.height * 0.5f < limitSuperior)
                    {
                        int blockYAbovePoints = (bloque.shape.center.y < limitSuperior ? -1 : (bloque.shape.center.y == limitSuperior ? 0 : +1));

                        // Each colour has one record, and every cannon of that colour later copies
                        // the target chosen on it here.
                        AutoCannon autoGuideCannon = AutoCannon.getByBlockColor(bloque.blockColor.value);

                        //Determinar el bloque al que disparará el autocañón de este color
                        if(autoGuideCannon.xObjectiveBlock == -1 && autoGuideCannon.yObjectiveBlock == -1)
                        {
                            //Si no hay objetivo establecerlo como el bloque actual
                            autoGuideCannon.xObjectiveBlock = bloque.shape.center.x;
                            autoGuideCannon.yObjectiveBlock = bloque.shape.center.y;
                        }
                        else if(bloque.shape.center.y < autoGuideCannon.yObjectiveBlock)
                        {
                            //Si el bloque está más abajo de objetivo actual
                            // establecerlo como nuevo objetivo
                            autoGuideCannon.xObjectiveBlock = bloque.shape.center.x;
                            autoGuideCannon.yObjectiveBlock = bloque.shape.center.y;
                        }
                        else if(bloque.shape.center.y == autoGuideCannon.yObjectiveBlock)
                        {
                            //Si el bloque está en la misma Y pero más cerca del cañón, cambiar el objetivo
                            if(autoGuideCannon.levelUpgrade.get() > 0)
                            {
                                // On equal height, the candidate wins if it is nearer this
                                // cannon's base than the current target. Cannons that are not
                                // upgraded keep the first block found at that height.
                                float hipotenusa = AG2DPoint.getDistanceBetweenPoints(bloque.shape.center, autoGuideCannon.baseCannon.shape.center);

                                float hipotenusa_1 = AG2DPoint.distanceBetweenPointsFloats(autoGuideCannon.xObjectiveBlock, autoGuideCannon.yObjectiveBlock, autoGuideCannon.baseCannon.shape.center.x, autoGuideCannon.baseCannon.shape.center.y);

                                if(hipotenusa < hipotenusa_1)
                                {
                                    autoGuideCannon.xObjectiveBlock = bloque.shape.center.x;
                                    autoGuideCannon.yObjectiveBlock = bloque.shape.center.y;
                                }
                            }
                        }
                    }
                }

                //Los railgun mejorados apuntan al bloque más bajo
                if((AutoCannon.get(AutoCannon.Constants.RailGunDerecha).levelUpgrade.get() > 0))
                {
                    AutoCannon.get(AutoCannon.Constants.RailGunDerecha).xObjectiveBlock = blockHightMin.shape.center.x;
                    AutoCannon.get(AutoCannon.Constants.RailGunDerecha).yObjectiveBlock = blockHightMin.shape.center.y;
                }

                if((AutoCannon.get(AutoCannon.Constants.RailGunIzquierda).levelUpgrade.get() > 0))
                {
                    AutoCannon.get(AutoCannon.Constants.RailGunIzquierda).xObjectiveBlock = blockHightMin.shape.center.x;
                    AutoCannon.get(AutoCannon.Constants.RailGunIzquierda).yObjectiveBlock = blockHightMin.shape.center.y;
                }

                //Actualizar punto de objetivo para los cañones todos de un tipo que apuntan al mismo lugar
                for(i = AutoCannon.Constants.RedOrb.value ; i < AutoCannon.Constants.RedOrb.value +4 ; i++)
                {
                    // Each of the four consecutive cannons starting at RedOrb copies the target
                    // held by the record getByBlockColor gives for its colour. The machine gun,
                    // missile and plane groups below repeat this.
                    AutoCannon cannon = AutoCannon.getByNum(i);
                    cannon.xObjectiveBlock = AutoCannon.getByBlockColor(cannon.blockColor.value).xObjectiveBlock;
                    cannon.yObjectiveBlock = AutoCannon.getByBlockColor(cannon.blockColor.value).yObjectiveBlock;
                }

                for(i = AutoCannon.Constants.RedMachineGun.value ; i < AutoCannon.Constants.RedMachineGun.value +4 ; i++)
                {
                    AutoCannon cannon = AutoCannon.getByNum(i);
                    cannon.xObjectiveBlock = AutoCannon.getByBlockColor(cannon.blockColor.value).xObjectiveBlock;
                    cannon.yObjectiveBlock = AutoCannon.getByBlockColor(cannon.blockColor.value).yObjectiveBlock;
                }

                for(i = AutoCannon.Constants.RedMissileLauncher.value ; i < AutoCannon.Constants.RedMissileLauncher.value +4 ; i++)
                {
                    AutoCannon cannon = AutoCannon.getByNum(i);
                    cannon.xObjectiveBlock = AutoCannon.getByBlockColor(cannon.blockColor.value).xObjectiveBlock;
                    cannon.yObjectiveBlock = AutoCannon.getByBlockColor(cannon.blockColor.value).yObjectiveBlock;
                }

                for(i = AutoCannon.Constants.RedPlane.value ; i < AutoCannon.Constants.RedPlane.value +4 ; i++)
                {
                    AutoCannon cannon = AutoCannon.getByNum(i);
                    cannon.xObjectiveBlock = AutoCannon.getByBlockColor(cannon.blockColor.value).xObjectiveBlock;
                    cannon.yObjectiveBlock = AutoCannon.getByBlockColor(cannon.blockColor.value).yObjectiveBlock;
                }

                //Establecer como objetivo al bloque más bajo único del juego todos los multicolor
                cannon.xObjectiveBlock = blockHightMin.shape.center.x;
                cannon.yObjectiveBlock = blockHightMin.shape.center.y;

                //Cañones multicolores
                for(i = 0 ; i < AutoCannon.limit ; i++)
                {
                    AutoCannon cannon = AutoCannon.getByNum(i);
                    // Upgraded multicolour cannons ignore colour and take the lowest block, like
                    // the main cannon.
                    if(cannon.levelUpgrade.get() > 0 && cannon.isMulticolor)
                    {
                        cannon.xObjectiveBlock = blockHightMin.shape.center.x;
                        cannon.yObjectiveBlock = blockHightMin.shape.center.y;
                    }
                }

                // Game height in design units divided by 680. Example: 1306.7 / 1.636 / 680 ≈
                // 1.174. The thresholds below scale by the ratio times this value.
                float cuadriculaCannonWidth = this.gameArea.shape.size.height / this.gameRatioCalculated / 680;

                //MARK:Condiciones para crear filas de bloques
                if(blockHightMax.shape.center.y < this.limitSuperior+(150*this.gameRatioCalculated*cuadriculaCannonWidth))
                {
                    // A new batch spawns above the highest block once it comes within 150 scaled
                    // units of the top edge. Example: 150 * 1.636 * 1.174 ≈ 288 pixels above
                    // limitSuperior.
                    createNewRows(blockHightMax.shape.center.y);
                }

                //Aceleración de bajada según la altura del bloque más bajo
                if(blockHightMin.shape.center.y > this.limitSuperior-(100*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 12;
                else if(blockHightMin.shape.center.y <= this.limitSuperior-(100*this.gameRatioCalculated*cuadriculaCannonWidth) && blockHightMin.shape.center.y >= this.limitSuperior-(145*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 11;
                else if(blockHightMin.shape.center.y <= this.limitSuperior-(145*this.gameRatioCalculated*cuadriculaCannonWidth) && blockHightMin.shape.center.y >= this.limitSuperior-(170*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 10;
                else if(blockHightMin.shape.center.y <= this.limitSuperior-(170*this.gameRatioCalculated*cuadriculaCannonWidth) && blockHightMin.shape.center.y >= this.limitSuperior-(200*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 8.50f;
                else if(blockHightMin.shape.center.y <= this.limitSuperior-(200*this.gameRatioCalculated*cuadriculaCannonWidth) && blockHightMin.shape.center.y >= this.limitSuperior-(230*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 6.95f;
                else if(blockHightMin.shape.center.y <= this.limitSuperior-(230*this.gameRatioCalculated*cuadriculaCannonWidth) && blockHightMin.shape.center.y >= this.limitSuperior-(260*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 5.95f;
                else if(blockHightMin.shape.center.y <= this.limitSuperior-(260*this.gameRatioCalculated*cuadriculaCannonWidth) && blockHightMin.shape.center.y >= this.limitSuperior-(300*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 4.90f;
                else if(blockHightMin.shape.center.y <= this.limitSuperior-(300*this.gameRatioCalculated*cuadriculaCannonWidth) && blockHightMin.shape.center.y >= this.limitSuperior-(340*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 3.90f;
                else if(blockHightMin.shape.center.y <= this.limitSuperior-(340*this.gameRatioCalculated*cuadriculaCannonWidth) && blockHightMin.shape.center.y >= this.limitSuperior-(380*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 2.75f;
                else if(blockHightMin.shape.center.y <= this.limitSuperior-(380*this.gameRatioCalculated*cuadriculaCannonWidth) && blockHightMin.shape.center.y >= this.limitSuperior-(410*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 1.75f;
                else if(blockHightMin.shape.center.y <= this.limitSuperior-(410*this.gameRatioCalculated*cuadriculaCannonWidth) && blockHightMin.shape.center.y >= this.limitSuperior-(430*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 0.80f;
                else
                    downAcceleration = 0;
                // The tiers run from 12 while the lowest block is less than 100 scaled units below
                // the top edge, down to 0.80 at 410–430 units and 0 beyond, so blocks fall fastest
                // while far from the cannon. Every tier is then raised by 17.5%. Example: a lowest
                // block 120 units down gives 11 * 1.175 = 12.925.
                downAcceleration *= 1.175f;
            }

            // Auto cannons, prestige and every booster's stats advance only while inGame.
            AutoCannon.updateAutoCannons((float) AG.EM().FM().timeThisFrame);

            Prestige.updatePrestige((float) AG.EM().FM().timeThisFrame);

            for(int i = 0 ; i < BoosterType.limit ; i++)
                BoosterType.getByNum(i).updateStats((float) AG.EM().FM().timeThisFrame);
        }
    }

    @Override
    public void Render()
    {
        super.Render();

        // Layers are drawn back to front: background image, background, aim line, blocks, cannon,
        // bubbles, effects, auto cannons, UI, cards panel, the floating array and the superior
        // arrays. Each later layer covers the earlier ones. finishAllDraws is called right after
        // the background image alone.
        backgroundImageArray.draw();
        AG.EM().DM().finishAllDraws();

        backgroundArray.draw();
        drawDirectionLine();

        blockArray.draw();
        mainCannonArray.draw();
        bubblesArray.draw();
        specialEffects.draw();
        autoCannonsArray.draw();
        buttonsMenu.draw();
        cardsMenuArray.draw();
        superiorMenusSuperiores.draw();
        AG.EM().AM().drawArrayOfSuperior();
        AG.EM().AM().arrayElementosSuperiores.draw();
    }

    @Override
    public void touchesBegan()
    {
        // Only UI arrays receive the touch start; the cannon reacts to drags.
        AG.EM().AM().touchesArrayManager(true, false, false);
    }

    @Override
    public void touchesMoved()
    {
        // The cannon follows the finger only when no UI element took the move. movingCannon stays
        // true until touchesEnded.
        if (!AG.EM().AM().touchesArrayManager(false, true, false))
        {
            cannon.moveCannon(AG.EM().SCM().point.x, AG.EM().SCM().point.y);
            cannon.movingCannon = true;
        }
    }

    @Override
    public void touchesEnded()
    {
        super.touchesEnded();
        cannon.movingCannon = false;
    }

    // Builds the tab row and its five panels, the top bar, the double income button, the level bar
    // group and the bonifications button. It reuses gameView if it exists but always creates new
    // tabs and bars.
    public void generateGameMenu()
    {
        // Pixel gap between neighbouring tabs.
        float space_between_buttons = 2f;

        // Tab height from the game width; a width of 1080 gives 79.4.
        heightBaseSuperior = bottomSubMenuButtonsHeight(gameArea.shape.size.width);

        if (gameView == null)
        {
            gameView = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * .5f, AG.EM().SCM().canvasHeight() * .5f), 1);
            buttonsMenu.add(gameView);
        }
        gameView.setIsHidden(false);

        // Auto cannon visuals are composed before the cannon bar builds its buttons.
        for (int j = 0; j < AutoCannon.limit; j++)
        {
            AutoCannon autoCannon = AutoCannon.getByNum(j);
            autoCannon.composeVisuals();
        }

        // Five tabs plus four 2-pixel gaps span about the game width: 1080 * 0.2 - 1.35 = 214.65,
        // and 5 * 214.65 + 8 = 1081.25.
        float widthMinorButton = gameArea.shape.size.width * .2f - 1.35f;

        for (int j = 0; j < 5; j++)
        {
            float centerYButton = bannerBottomSpace() + bottomButtonsHeight(gameArea.shape.size.width) + heightBaseSuperior * .5f;

            // Tab j's centre x is the game's left edge plus j widths and j gaps, minus 1, plus
            // half a width. The centre y sits just above the bar row.
            AGButtonComposed buttonBlue = new AGButtonComposed(AG2DPoint.AG2DPointMake(gameArea.getArea().X1() + (float)j * widthMinorButton - 1.00f + widthMinorButton * .5f + (float)j * space_between_buttons, centerYButton - 1), AG2DSize.AG2DSizeMake(widthMinorButton, heightBaseSuperior), Tx.textureMenuBlueGradientShort, AGColor.AGColorWhite, .3f * bottomSpaceBetweenButtons());

            buttonBlue.sizeToAdd = 0f;
            buttonBlue.colorPressed = .5f;
            buttonBlue.colorUnpressed = .5f;

            botoneraInferior.addElement(buttonBlue);

            AG2DRectTexture iconTexture;
            GMObjective.Constants constantEvent;
            // The index decides which field each tab fills and which fill objective it fires: 0
            // upgrades, 1 cannons, 2 cards, 3 prestige, 4 shop.
            if (j == 0)
            {
                iconTexture = Tx.iconBoosters;
                buttonUpgrades = buttonBlue;
                constantEvent = GMObjective.Constants.FillBarraMejorasWithUpgrades;
            }
            else if (j == 1)
            {
                iconTexture = Tx.iconCannons;
                buttonCannons = buttonBlue;
                constantEvent = GMObjective.Constants.FillBarraMejorasWithCannons;
            }
            else if (j == 2)
            {
                iconTexture = Tx.iconCards;
                buttonCards = buttonBlue;
                constantEvent = GMObjective.Constants.FillBarraMejorasWithCards;
            }
            else if (j == 3)
            {
                iconTexture = Tx.iconPrestige;
                buttonPrestige = buttonBlue;
                constantEvent = GMObjective.Constants.FillBarraMejorasWithPrestige;
            }
            else
            {
                iconTexture = Tx.iconShop;
                buttonShop = buttonBlue;
                constantEvent = GMObjective.Constants.FillBarraMejorasWithStore;
            }

            AGIcon icon = new AGIcon(iconTexture, AG2DPoint.AG2DPointMake(buttonBlue.shape.center.x, buttonBlue.shape.center.y), 1);
            // Icon scaled to 60% of the tab height.
            icon.setSizeAndObjective(heightBaseSuperior * .6f / icon.shape.size.height);
            buttonBlue.addElement(icon);

            if (j == 3)
            {
                // Red dot at the upper left of the prestige icon, scaled from the icon's ratio.
                avisoPrestige = new AGComposedElement(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(buttonBlue.shape.center.x - icon.shape.size.width * .675f, icon.shape.center.y + icon.shape.size.height * .35f), icon.shape.size.ratio * .325f);
                avisoPrestige.setColorAndObjective(AGColor.AGColorRed);
                buttonBlue.addElement(avisoPrestige);
            }
            AGActBasic eventTouch = new AGActBasic(GMObjective.get(constantEvent));
            buttonBlue.setActivity(eventTouch);
        }

        if (!mostradoSubMenuBoostersByVideo)
        {
            // The cards tab stays dim and untouchable until Update sets
            // mostradoSubMenuBoostersByVideo.
            buttonCards.applyColorAndObjectiveValue(.25f);
            buttonCards.setCanTouch(false);
        }

        // Each bar adds itself to botoneraInferior. createBarraMejorasPrestige and the cannon
        // multiplier button read heightBaseSuperior, set above.
        createBarraMejorasUpgrades();
        createBarraMejorasCannons();
        createBarraMejorasPrestige();
        createBarraMejorasShop();
        createBarraMejorasCards();


        // Must run before showBarraMejoras below, which enables or disables the side buttons this
        // creates.
        generateTopMenu();

        // botoneraInferior joins buttonsMenu only once its children exist.
        buttonsMenu.add(botoneraInferior);


        // Centred 39 design units below the game's top edge and 242 by 62 design units in size.
        doubleIncomeButtonDirect = new AGButtonComposed(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * .5f, gameAreaRect.Y2() - gameRatioCalculated * 39f), AG2DSize.AG2DSizeMake(242f * gameRatioCalculated, 62f * gameRatioCalculated), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, gameRatioCalculated);
        gameView.addElement(doubleIncomeButtonDirect);

        // The first two creations, counted under first_double_direct_createds, open the booster
        // info menu directly; later ones go through a rewarded video.
        int veces = AGInformationManager.getInt("first_double_direct_createds", 0);
        if (veces < 2)
        {
            AGInformationManager.saveInt("first_double_direct_createds",veces + 1);

            AGActComposed compositeEvent = new AGActComposed( false);
            compositeEvent.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster), false, BoosterType.Constants.DoubleIncome.value, 0));
            compositeEvent.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BoosterInfoVideoDoubleIncome), true));
            doubleIncomeButtonDirect.setActivity(compositeEvent);
        }
        else
        {
            // On reward, the booster gets time added, is selected, and its info menu opens.
            AGActBasic eventBotonPublicidad = AGActBasic.showRewardedVideo("in_game", "enable_booster");

            AGActComposed compuestoAumentarDuracionRecompensa = new AGActComposed( false);
            compuestoAumentarDuracionRecompensa.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.AddTimeToTemporalBooster), false, BoosterType.Constants.DoubleIncome.value, 0));
            compuestoAumentarDuracionRecompensa.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster), false, BoosterType.Constants.DoubleIncome.value, 0));
            compuestoAumentarDuracionRecompensa.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BoosterInfoVideoDoubleIncome), true));

            eventBotonPublicidad.setVideoRewardActivity(compuestoAumentarDuracionRecompensa);

            doubleIncomeButtonDirect.setActivity(eventBotonPublicidad);
        }

        // Builds the button's look from the booster's current time.
        changeDoubleIncomeButtonGUI();


        // Level bar group, 40 design units below the top edge. Its parts use fixed unscaled
        // offsets (240 by 100, grey caps at ±90) and are scaled together further down.
        baseStorm = new AGButton(AGConstants.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * .5f, gameAreaRect.Y2() - gameRatioCalculated * 40f));

        // Created untouchable, so its UpgradeAvailablePrestige activity does not fire while
        // touches stay off.
        baseStorm.fullArea = true;
        baseStorm.setCanTouch(false);
        gameView.addElement(baseStorm);

        baseStorm.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.UpgradeAvailablePrestige)));

        baseStorm.shape.size.width = 240;
        baseStorm.shape.size.height = 100;

        AGIcon izquierdaGris = new AGIcon(Tx.stormGrisIzquierda, AG2DPoint.AG2DPointMake(baseStorm.shape.center.x - 90f, baseStorm.shape.center.y), 1);
        baseStorm.addElement(izquierdaGris);
        AGIcon derechaGris = new AGIcon(Tx.stormGrisIzquierda, AG2DPoint.AG2DPointMake(baseStorm.shape.center.x + 90f, baseStorm.shape.center.y), 1);
        derechaGris.invertedH = true;
        baseStorm.addElement(derechaGris);
        AGIcon medioGris = new AGIcon(Tx.stormGrisCentro, AG2DPoint.AG2DPointMake(baseStorm.shape.center.x, baseStorm.shape.center.y), 1);
        // Middle grey piece stretched to fill the gap between the two caps.
        medioGris.shape.size.width = derechaGris.getArea().X1() - izquierdaGris.getArea().X2();
        baseStorm.addElement(medioGris);

        // The blue pieces sit at ±86 with scale 0.975, inside the grey ones, so the grey shows
        // around them.
        izquierdaAzul = new AGIcon(Tx.stormAzulIzquierda, AG2DPoint.AG2DPointMake(baseStorm.shape.center.x - 86f, baseStorm.shape.center.y), .975f);
        AGIcon derechaAzul = new AGIcon(Tx.stormAzulIzquierda, AG2DPoint.AG2DPointMake(baseStorm.shape.center.x + 86f, baseStorm.shape.center.y), .975f);
        derechaAzul.invertedH = true;
        AGIcon medioAzul = new AGIcon(Tx.stormAzulCentro, AG2DPoint.AG2DPointMake(izquierdaAzul.getArea().X2() + (derechaAzul.getArea().X1() - izquierdaAzul.getArea().X2()) * .5f, baseStorm.shape.center.y), .975f);
        medioAzul.shape.size.width = derechaAzul.getArea().X1() - izquierdaAzul.getArea().X2();

        // Full blue width from the left cap's left edge to the right cap's right edge, still
        // unscaled.
        widthBar = derechaAzul.getArea().X2() - izquierdaAzul.getArea().X1();
        barraAzulCorte = new AGViewElement( AG2DPoint.AG2DPointMake(izquierdaAzul.getArea().X1() + widthBar * .5f, medioAzul.shape.center.y), AG2DSize.AG2DSizeMake(widthBar, medioAzul.shape.size.height));
        barraAzulCorte.showBase = false;
        barraAzulCorte.setCanTouch(false);
        baseStorm.addElement(barraAzulCorte);

        // The blue pieces go inside barraAzulCorte, so narrowing it shows part of the bar.
        barraAzulCorte.addElement(izquierdaAzul);
        barraAzulCorte.addElement(derechaAzul);
        barraAzulCorte.addElement(medioAzul);

        lvlActualString = new AGString(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * .5f, barraAzulCorte.shape.center.y - 1), AG2DSize.AG2DSizeMake(barraAzulCorte.shape.size.width * .8f, barraAzulCorte.shape.size.height), null);
        // Bound to nivelActual, so the label follows level changes without setText.
        AGBasicStringNumber<Long> strCurrentLvl = new AGBasicStringNumber<>(nivelActual);
        strCurrentLvl.preText.set(AGBasicString.concatenate(AGBasicString.capitalize(AGLanguage.shared().get("level")), ": "));
        lvlActualString.setBasicString(strCurrentLvl);
        lvlActualString.setTextSizeAndObjective(.7f);
        baseStorm.addElement(lvlActualString);

        // Prestige-ready overlay, hidden by default: a hand with a finger and a blinking Prestige
        // + text.
        avisoPrestigeCompleto = new AGComposedElement( AGConstants.textureNull, baseStorm.shape.center.copy(), 1);
        avisoPrestigeCompleto.setCanTouch(false);
        baseStorm.addElement(avisoPrestigeCompleto);
        avisoPrestigeCompleto.setIsHidden(true);

        AGComposedElement manoAdmiracionStorm = new AGComposedElement( AGConstants.textureMano, AG2DPoint.AG2DPointMake(baseStorm.shape.center.x + 70, baseStorm.shape.center.y - 40), 1);
        manoAdmiracionStorm.setMovementSpeed(5f);
        avisoPrestigeCompleto.addElement(manoAdmiracionStorm);

        manoAdmiracionStorm.addElement(new AGIcon(AGConstants.textureDedo[0], AG2DPoint.AG2DPointMake(manoAdmiracionStorm.shape.center.x + AGConstants.displaceDedo[0].x, manoAdmiracionStorm.shape.center.y + AGConstants.displaceDedo[0].y), 1));
        AGActComposed eventManoAdmiracion = new AGActComposed(true);
        // A repeating pair of moves of ±45 * 1.075 design units makes the hand bob diagonally.
        eventManoAdmiracion.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.MoveObjectiveCenter), true, gameRatioCalculated * 45f * 1.075f, gameRatioCalculated * -45f * 1.075f));
        eventManoAdmiracion.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.MoveObjectiveCenter), true, -45f * gameRatioCalculated * 1.075f, gameRatioCalculated * 45f * 1.075f));
        manoAdmiracionStorm.addEffect(eventManoAdmiracion);
        manoAdmiracionStorm.setSizeAndObjective(0.75f);


        AGString textoPrestigeStorm = new AGString(AG2DPoint.AG2DPointMake(baseStorm.shape.center.x, baseStorm.shape.center.y - 1), AG2DSize.AG2DSizeMake(medioAzul.shape.size.width, medioAzul.shape.size.height), AGBasicString.concatenate(AGBasicString.capitalize(AGLanguage.shared().get("prestige")), " +"));
        textoPrestigeStorm.colorize(AGColor.Constants.CleanWhite);
        textoPrestigeStorm.setTextSizeAndObjective(.675f);
        textoPrestigeStorm.setUpdateSpeed(250);
        avisoPrestigeCompleto.addElement(textoPrestigeStorm);

        // A repeating alpha change of -255 and then +255 makes the text blink.
        AGActComposed evSubirOBajarTextoVecesStorm = new AGActComposed( true);
        evSubirOBajarTextoVecesStorm.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0,0,0,-255)));
        evSubirOBajarTextoVecesStorm.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0,0,0,255)));
        textoPrestigeStorm.addEffect(evSubirOBajarTextoVecesStorm);

        AGString maxLevelString = new AGString(AG2DPoint.AG2DPointMake(baseStorm.shape.center.x, baseStorm.shape.center.y - baseStorm.shape.size.height * .35f), AG2DSize.AG2DSizeMake(baseStorm.getArea().size.width * .7f, baseStorm.getArea().size.height * .8f), AGBasicString.format("Max: %ld", Worlds.selected.worldMaxLevel()));
        maxLevelString.setTextSizeAndObjective(.55f);
        baseStorm.addElement(maxLevelString);

        // Before the double income tutorial, the direct button is hidden. After it, the booster's
        // side button is ensured and the level bar drops 60 design units to leave room.
        if (!AGInformationManager.getBoolean("tutorial_double_income_button", false))
        {
            doubleIncomeButtonDirect.setIsHidden(true);
        }
        else
        {
            if (BoosterType.get(BoosterType.Constants.DoubleIncome).refButtonLateral == null)
            {
                BoosterType.get(BoosterType.Constants.DoubleIncome).createLateralButton(false, -1);
            }
            baseStorm.moveCenterAndObjective(0, -gameRatioCalculated*60f);
        }

        // Scales the whole group by the ratio; widthBar is multiplied by the same factor to match.
        baseStorm.setSizeAndObjective(gameRatioCalculated * 1f);
        barraAzulCorte.moveAttachedElements = false;
        widthBar *= gameRatioCalculated * 1f;

        // Opens with the cannon bar selected.
        showBarraMejoras(false, true, false, false, false);

        // Both calls need avisoPrestige, avisoPrestigeCompleto, lvlActualString and
        // barraAzulCorte, all made above.
        setAvisoPrestigeHidden();

        setPercentageLevelCompleted();


        //Meter aqui el botón de las bonificaciones
        botonBonificaciones = new AGButton(  Tx.iconPlus,  AG2DPoint.AG2DPointMake(baseStorm.shape.center.x + baseStorm.getArea().size.width * .5f, baseStorm.shape.center.y));
        // Plus button at the level bar's right end, scaled to 0.825 of the ratio and pushed out by
        // a quarter of its width.
        botonBonificaciones.setSizeAndObjective(gameRatioCalculated * 0.825f);
        botonBonificaciones.moveCenterAndObjective(botonBonificaciones.shape.size.width * .25f, 0);
        botonBonificaciones.setActivity( new AGActMenuManagerBasic(  GMMenu.get(GMMenu.Constants.BonificationsMenu), true));

        gameView.addElement(botonBonificaciones);

        // The group, the plus button and each blue piece move left by 15% of (a quarter of the
        // button width + half the bar width), each moved separately. Example: a 40-pixel button
        // and a 240-pixel bar shift by 0.15 * (10 + 120) = 19.5 pixels.
        float porcentageMenosTamaño = 0.15f;
        botonBonificaciones.moveCenterAndObjective(-(botonBonificaciones.shape.size.width * .25f + baseStorm.getArea().size.width * .5f) * porcentageMenosTamaño, 0);
        baseStorm.moveCenterAndObjective(-(botonBonificaciones.shape.size.width * .25f + baseStorm.getArea().size.width * .5f) * porcentageMenosTamaño, 0);
        barraAzulCorte.moveCenterAndObjective(-(botonBonificaciones.shape.size.width * .25f + baseStorm.getArea().size.width * .5f) * porcentageMenosTamaño, 0);
        izquierdaAzul.moveCenterAndObjective(-(botonBonificaciones.shape.size.width * .25f + baseStorm.getArea().size.width * .5f) * porcentageMenosTamaño, 0);
        derechaAzul.moveCenterAndObjective(-(botonBonificaciones.shape.size.width * .25f + baseStorm.getArea().size.width * .5f) * porcentageMenosTamaño, 0);
        medioAzul.moveCenterAndObjective(-(botonBonificaciones.shape.size.width * .25f + baseStorm.getArea().size.width * .5f) * porcentageMenosTamaño, 0);

        // Gives any cards already due; needs avisoPrestigeCompleto, created above.
        regalaCartas();
    }


    // Builds a primary-currency frame at the origin and moves it to (centerX, centerY) at the end;
    // the caller adds the returned layer.
    public AGComposedElement generateStarsButton(float centerX, float centerY, boolean isPrimaryCurrency)
    {
        AGComposedElement starsLayer = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0,0), 1);
        starsLayer.fullArea = true;


        // Full-area touch target carrying the open-store action; the frame itself takes no
        // touches.
        AGButton stars = new AGButton(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0,0));
        stars.fullArea = true;
        stars.touchEffect = false;

        AGActBasic starsEvent = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenCurrencyStore) );
        starsEvent.currency = AG.EM().MMC().primary;
        starsEvent.setSound(AGSound.get(AGSound.Constants.PopupClick));

        stars.setActivity(starsEvent);

        float widthStar = 180;
        float heightStar = 48;
        // Frame of 180 by 48 around the origin.
        AGButtonComposed botonStarXStar = new AGButtonComposed(stars.shape.center.copy(), AG2DSize.AG2DSizeMake(widthStar, heightStar), Tx.textureMarcoComplex, AGColor.AGColorWhite, 1.2f);
        botonStarXStar.setCanTouch(false);

        starsLayer.addElement(botonStarXStar);


        AGIcon imageCurrency = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(stars.shape.center.x - botonStarXStar.shape.size.width * .425f, stars.shape.center.y), .675f);
        stars.addElement(imageCurrency);



        AGString textoMoneyText = new AGString(botonStarXStar.shape.center.copy(), AG2DSize.AG2DSizeMake(botonStarXStar.shape.size.width - 46f, botonStarXStar.shape.size.height - heightStar * .25f), null);
        textoMoneyText.haveShadow = false;
        textoMoneyText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);

        // Bound to the primary currency's value number, so the text follows balance changes.
        AGBasicStringNumber stringNumberMoney = new AGBasicStringNumber<>(AG.EM().MMC().primary.value);
        textoMoneyText.setBasicString(stringNumberMoney);
        textoMoneyText.setTextSizeAndObjective(1.1f);
        textoMoneyText.setCenterAndObjective(textoMoneyText.shape.center.x - 4f, textoMoneyText.shape.center.y - 2f);

        stars.addElement(textoMoneyText);


        AGButton botonMasRectangular = new AGButton(Tx.iconPlus, AG2DPoint.AG2DPointMake(stars.shape.center.x + botonStarXStar.shape.size.width * .365f, stars.shape.center.y));
        // The plus button gets its own copy of the same action.
        botonMasRectangular.setActivity(starsEvent.copy());
        botonMasRectangular.setSizeAndObjective(0.775f);

        starsLayer.addElement(botonMasRectangular);

        // stars is added last so it sits over the frame.
        starsLayer.addElement(stars);
        // All parts were made around the origin, so one move places them together.
        starsLayer.setCenterAndObjective(centerX ,centerY);
        return  starsLayer;
    }
    
    // Builds the top bar (currency frames, options, user level box and level-up button) and the
    // side buttons. The side buttons start off-screen, and Update and the check methods reveal
    // them.
    public void generateTopMenu()
    {
        //CREARLO TODO RELATIVO AL SPACE AREA
        float maxSize = this.topSpace(gameArea.shape.size.width);
        // size is 1% of the top band; a band of 119.1 gives 1.19.
        float size = maxSize * 0.01f;

        //NIVEL
        float heightNivel = topSpaceArea.shape.size.height * 0.675f;
        // The level box is 67.5% of the band tall and 5% wider than it is tall.
        float widthNivel = heightNivel * 1.05f;
        // Currency frames are 22.5% of the game width wide and 27.5% as tall as they are wide.
        // Example: 243 by 66.8, with sizeShow 1.57.
        float width = gameArea.shape.size.width * 0.225f;
        float height = width * 0.275f;
        float coeficiente = 0.0235f;
        float sizeShow = height * coeficiente;

        float divisor = 20.0f;
        marcoHardCurrency = new AGButtonComposed(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f - divisor, topSpaceArea.shape.center.y), AG2DSize.AG2DSizeMake(width, height), Tx.textureMarcoComplex, AGColor.AGColorWhite, sizeShow);
        marcoHardCurrency.fullArea = true;
        marcoHardCurrency.sizeToAdd = 0.0f;
        gameView.addElement(marcoHardCurrency);

        // Points the hard currency's refObjective at this frame's centre. size_dynamicAdd becomes
        // 90% of the frame height divided by the currency texture's height.
        AG.EM().MMC().secondary.refObjective = marcoHardCurrency.shape.center;
        AG.EM().MMC().secondary.size_dynamicAdd = (marcoHardCurrency.getArea().size.height /AG.EM().MMC().secondary.texture.original.size.height) * 0.9f;

       AGActBasic gemsActivity = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenCurrencyStore));
        
        gemsActivity.currency = AG.EM().MMC().secondary;
        gemsActivity.setSound(AGSound.get(AGSound.Constants.PopupClick));
        marcoHardCurrency.setActivity(gemsActivity);
        
        //GEMA DRAW
        AGIcon gemaIcon = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(marcoHardCurrency.shape.center.x - marcoHardCurrency.shape.size.width * 0.5f, marcoHardCurrency.shape.center.y), size* 0.785f);
        // Icon centred on the frame's left edge, then moved right by 35% of its width.
        gemaIcon.moveCenterAndObjective(+gemaIcon.shape.size.width* 0.35f, 0.0f);
        marcoHardCurrency.addElement(gemaIcon);
        
        AGString maxString = new AGString(AG2DPoint.AG2DPointMake(marcoHardCurrency.shape.center.x + marcoHardCurrency.shape.size.width * 0.06f, marcoHardCurrency.shape.center.y + 1.0f), AG2DSize.AG2DSizeMake(marcoHardCurrency.shape.size.width * 0.635f, marcoHardCurrency.shape.size.height - 12.0f), null);
        maxString.haveShadow = false;
        maxString.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        AGBasicStringNumber basicString = new AGBasicStringNumber(AG.EM().MMC().secondary.value);
        // reduceWithLetters is set on both balance numbers.
        basicString.reduceWithLetters = true;
        maxString.setBasicString(basicString);
        maxString.setTextSizeAndObjective(height * 0.02f);
        maxString.setCenterAndObjective(maxString.shape.center.x - 4.0f, maxString.shape.center.y - 2.0f);
        marcoHardCurrency.addElement(maxString);

        AGIcon gemaIncreaseIcon = new AGIcon(Tx.iconPlusWhiteBlue, AG2DPoint.AG2DPointMake(marcoHardCurrency.shape.center.x + marcoHardCurrency.shape.size.width * 0.5f, marcoHardCurrency.shape.center.y), sizeShow);
        gemaIncreaseIcon.moveCenterAndObjective(-gemaIncreaseIcon.shape.size.width* 0.3f, 0.0f);
        marcoHardCurrency.addElement(gemaIncreaseIcon);
        
        //SWIPE
        marcoSoftCurrency = new AGButtonComposed(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f - divisor, topSpaceArea.shape.center.y), AG2DSize.AG2DSizeMake(width, height), Tx.textureMarcoComplex, AGColor.AGColorWhite, sizeShow);
        marcoSoftCurrency.fullArea = true;
        marcoSoftCurrency.sizeToAdd = 0.0f;
        // The soft frame carries an open-store action but is created untouchable.
        marcoSoftCurrency.setCanTouch(false);
        gameView.addElement(marcoSoftCurrency);

        AG.EM().MMC().currency(Worlds.selected.currencyType).refObjective = marcoSoftCurrency.shape.center;
        // Same binding for the world's soft currency; the height ratio uses the primary texture's
        // height.
        AG.EM().MMC().currency(Worlds.selected.currencyType).size_dynamicAdd = (marcoSoftCurrency.getArea().size.height /AG.EM().MMC().primary.texture.original.size.height) * 0.9f;

        AGActBasic softActivity = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenCurrencyStore));
        softActivity.currency = AG.EM().MMC().currency(Worlds.selected.currencyType);
        softActivity.setSound(AGSound.get(AGSound.Constants.PopupClick));
        marcoSoftCurrency.setActivity(softActivity);
        
        //swipe DRAW
        AGIcon softIcon = new AGIcon(AG.EM().MMC().currency(Worlds.selected.currencyType).texture, AG2DPoint.AG2DPointMake(marcoSoftCurrency.shape.center.x - marcoSoftCurrency.shape.size.width * 0.5f, marcoSoftCurrency.shape.center.y), 1.0f);
        // Matched to the gem icon's height.
        softIcon.setSizeAndObjective(gemaIcon.shape.size.height / softIcon.shape.size.height);
        softIcon.moveCenterAndObjective(+softIcon.shape.size.width* 0.35f, 0.0f);
        marcoSoftCurrency.addElement(softIcon);
        
        AGString maxStringSoft = new AGString(AG2DPoint.AG2DPointMake(marcoSoftCurrency.shape.center.x + marcoSoftCurrency.shape.size.width * 0.11f, marcoSoftCurrency.shape.center.y + 1.0f), AG2DSize.AG2DSizeMake(marcoSoftCurrency.shape.size.width * 0.635f, marcoSoftCurrency.shape.size.height - 12.0f), null);
        maxStringSoft.haveShadow = false;
        maxStringSoft.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        AGBasicStringNumber basicStringMax = new AGBasicStringNumber(AG.EM().MMC().currency(Worlds.selected.currencyType).value);
        basicStringMax.reduceWithLetters = true;
        maxStringSoft.setBasicString(basicStringMax);
        maxStringSoft.setTextSizeAndObjective(height * 0.02f);
        maxStringSoft.setCenterAndObjective(maxStringSoft.shape.center.x - 4.0f, maxStringSoft.shape.center.y - 2.0f);
        marcoSoftCurrency.addElement(maxStringSoft);

        // Final arrangement: the soft frame moves 12.5% of a frame width to the right and the hard
        // frame sits 1.05 widths to its right. The inactive frame, built next, goes 1.05 widths to
        // its left.
        marcoSoftCurrency.moveCenterAndObjective(marcoHardCurrency.getArea().size.width * 0.125f, 0.0f);
        marcoHardCurrency.setCenterAndObjective(marcoSoftCurrency.shape.center.x + marcoHardCurrency.getArea().size.width * 1.05f, marcoHardCurrency.shape.center.y);
        
        //SWIPE INACTIVO
        marcoSoftCurrencyInactive = new AGButtonComposed(AG2DPoint.AG2DPointMake(marcoSoftCurrency.shape.center.x - marcoHardCurrency.getArea().size.width* 1.05f, topSpaceArea.shape.center.y), AG2DSize.AG2DSizeMake(width, height), Tx.textureMarcoComplex, AGColor.AGColorWhite, sizeShow);
        marcoSoftCurrencyInactive.fullArea = true;
        marcoSoftCurrencyInactive.sizeToAdd = 0.0f;
        marcoSoftCurrencyInactive.setCanTouch(false);
        gameView.addElement(marcoSoftCurrencyInactive);
        
        //swipe INACTIVO DRAW
        AGIcon softIcon2 = new AGIcon(AG.EM().MMC().currency(Worlds.selected.currencyType).texture, AG2DPoint.AG2DPointMake(marcoSoftCurrencyInactive.shape.center.x - marcoSoftCurrencyInactive.shape.size.width * 0.5f, marcoSoftCurrencyInactive.shape.center.y), 1.0f);
        softIcon2.setSizeAndObjective(gemaIcon.shape.size.height / softIcon2.shape.size.height);
        softIcon2.moveCenterAndObjective(+softIcon2.shape.size.width* 0.35f, 0.0f);
        marcoSoftCurrencyInactive.addElement(softIcon2);
        
        // The hourly rate text is fixed at creation; setLevelOfGame rewrites it with setText.
        inactiveText = new AGString(AG2DPoint.AG2DPointMake(marcoSoftCurrencyInactive.shape.center.x + marcoSoftCurrencyInactive.shape.size.width * 0.11f, marcoSoftCurrencyInactive.shape.center.y + 1.0f), AG2DSize.AG2DSizeMake(marcoSoftCurrencyInactive.shape.size.width * 0.635f, marcoSoftCurrencyInactive.shape.size.height - 12.0f),AGBasicString.concatenate(AGMath.reduceByLetterCompleteWithDecimals(BoosterType.starsPerHour(), 1),"/h"));
        inactiveText.haveShadow = false;
        inactiveText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        inactiveText.setTextSizeAndObjective(height * 0.02f);
        inactiveText.setCenterAndObjective(inactiveText.shape.center.x - 4.0f, inactiveText.shape.center.y - 2.0f);
        marcoSoftCurrencyInactive.addElement(inactiveText);

        
        // x2 badges under the two soft frames. They are hidden below when double income has no
        // time left, and changeDoubleIncomeButtonGUI toggles them afterwards.
        this.doubleIncomeMiniString1 = new AGString(AG2DPoint.AG2DPointMake(marcoSoftCurrency.shape.center.x - marcoSoftCurrency.shape.size.width * 0.29f, marcoSoftCurrency.shape.center.y - marcoSoftCurrency.shape.size.height * 0.54f), AG2DSize.AG2DSizeMake(20.0f, 12.0f),"x2");
        this.doubleIncomeMiniString1.setTextSizeAndObjective(marcoSoftCurrency.shape.size.height * 0.0095f);
        marcoSoftCurrency.addElement(this.doubleIncomeMiniString1);
        
        this.doubleIncomeMiniString2 = new AGString(AG2DPoint.AG2DPointMake(marcoSoftCurrencyInactive.shape.center.x - marcoSoftCurrencyInactive.shape.size.width * 0.29f, marcoSoftCurrencyInactive.shape.center.y - marcoSoftCurrencyInactive.shape.size.height * 0.54f), AG2DSize.AG2DSizeMake(20.0f, 12.0f),"x2");
        this.doubleIncomeMiniString2.setTextSizeAndObjective(marcoSoftCurrencyInactive.shape.size.height * 0.0095f);
        marcoSoftCurrencyInactive.addElement(this.doubleIncomeMiniString2);
        
        if(BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime.get().floatValue() <= 0.0f)
        {
            doubleIncomeMiniString1.setIsHidden(true);
            doubleIncomeMiniString2.setIsHidden(true);
        }
        
        //OPCIONES ICON

        AGButton opciones_button = new AGButton(Tx.iconOptions, AG2DPoint.AG2DPointMake(gameAreaRect.X1() + 40.0f * size, marcoSoftCurrency.shape.center.y));
        // Options button 40 size units to the right of the game's left edge.
        opciones_button.setSizeAndObjective(size);
        opciones_button.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Options), false));
        gameView.addElement(opciones_button);
        
        //INDICADOR DE PROGRESON DE NIVEL
        baseProgresoNivel = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(gameAreaRect.X2() - size * 20.0f - widthNivel * 0.5f, marcoSoftCurrency.shape.center.y), 1.0f);
        baseProgresoNivel.fullArea = true;
        gameView.addElement(baseProgresoNivel);

        AGEngineFunctions.composeWithTexture(baseProgresoNivel.shape.center.x, baseProgresoNivel.shape.center.y, Tx.textureBaseLevelSuperiorBlanco, baseProgresoNivel.elements, widthNivel * 1.1f, heightNivel * 0.85f, AGColor.AGColorWhite, widthNivel * 0.009f);

        // Orange fill sized from 78.5% of the box height and 92% of the base width;
        // setPercentageLevelUserTopCompleted narrows it.
        rellenoColorProgresoNivel = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(baseProgresoNivel.shape.center.x, baseProgresoNivel.shape.center.y + heightNivel * 0.01f), (heightNivel * 0.85f * 0.785f)/Tx.blockSquareWhiteInside.original.size.height);
        rellenoColorProgresoNivel.setColorAndObjective(AGColor.AGColorOrange);
        rellenoColorProgresoNivel.shape.size.width = (baseProgresoNivel.getArea().size.width * 0.92f);
        baseProgresoNivel.addElement(rellenoColorProgresoNivel);

        levelStringProgreso = new AGString(baseProgresoNivel.shape.center.copy(), AG2DSize.AG2DSizeMake((widthNivel * 0.9f) * 1.15f, heightNivel * 0.80f), AGBasicString.format("%d", levelUserTop));
        levelStringProgreso.moveCenterAndObjective(0.0f, -heightNivel * 0.025f);
        levelStringProgreso.haveShadow = false;
        levelStringProgreso.setTextSizeAndObjective((size * 0.65f) *1.55f);
        baseProgresoNivel.addElement(levelStringProgreso);
        

        //CARTEL DE NIVEL
        levelUpButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(gameAreaRect.X2() - size * 15.0f - widthNivel * 0.5f, topSpaceArea.shape.center.y), AG2DSize.AG2DSizeMake(widthNivel, heightNivel), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
        gameView.addElement(levelUpButton);

        AGIcon iconShow = new AGIcon(AG.EM().MMC().currency(Worlds.selected.currencyType).texture, levelUpButton.shape.center.copy(), 1.0f);
        iconShow.setSizeAndObjective((levelUpButton.shape.size.height * 0.6f) / iconShow.shape.size.height);
        levelUpButton.addElement(iconShow);

        levelUpButton.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.LevelUp), true));
        levelUpButton.setIsHidden(true);
        // Adding 0 blocks just applies the current fill, or shows the button if the level is
        // already full.
        this.setPercentageLevelUserTopCompleted(0);

        gameAreaRect.X1();
        gameAreaRect.X2();
        gameAreaRect.Y2();
        

        //BOTONES MENU 
        treasuresButton = new AGButton(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(0.0f,0.0f));
        treasuresButton.sizeToAdd = 0.0f;
        treasuresButton.setUpdateSpeed(gameRatioCalculated * 400.0f);
        
        AGIcon cofreIcon = new AGIcon(AGConstants.textureCofre8h, AG2DPoint.AG2DPointMake(treasuresButton.shape.center.x - 1.0f, treasuresButton.shape.center.y), 1.35f);
        treasuresButton.addElement(cofreIcon);
        treasuresButton.setSizeAndObjective(gameRatioCalculated * 0.825f);
        // y = bottomSpace() + 0.45 bar heights + 1.75 button heights.
        treasuresButton.setCenterAndObjective(AG.EM().SCM().canvasWidth() + treasuresButton.shape.size.width  , bottomSpace() + bottomButtonsHeight(gameArea.shape.size.width) * 0.45f + treasuresButton.shape.size.height * 1.75f);
        
        // A touch opens the gift menu and sends the button back off-screen.
        AGActComposed golpeCofreTodoEnUno = new AGActComposed(false);
        golpeCofreTodoEnUno.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.GiftBox), true));
        golpeCofreTodoEnUno.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, AG.EM().SCM().canvasWidth() + treasuresButton.shape.size.width, treasuresButton.shape.center.y));
        treasuresButton.setActivity(golpeCofreTodoEnUno); 
        this.buttonsMenu.add(treasuresButton);

        //ruletaBoton
        rouletteButton = new AGButton(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(-treasuresButton.shape.size.width, bottomSpace() + bottomButtonsHeight(gameArea.shape.size.width) * 0.45f + treasuresButton.shape.size.height * 0.75f));
        rouletteButton.isHiddenElementOnly = true;
        rouletteButton.setIsHidden(true);
        rouletteButton.invertedH = true;
        rouletteButton.sizeToAdd = 0.0f;
        rouletteButton.shape.size.height *= 0.775f;
        rouletteButton.setUpdateSpeed(gameRatioCalculated * 400.0f);
        rouletteButton.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.Ruleta), true));
        
        AGIcon circulo1Icon = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(rouletteButton.shape.center.x - 1.0f, rouletteButton.shape.center.y + 1.0f), 1.0f);
        circulo1Icon.setSizeAndObjective((rouletteButton.shape.size.width * 0.775f) / circulo1Icon.shape.size.width);
        rouletteButton.addElement(circulo1Icon);
        AGIcon ruletaIcon = new AGIcon(AGConstants.textureIconRuleta, AG2DPoint.AG2DPointMake(rouletteButton.shape.center.x - 1.0f, rouletteButton.shape.center.y), 1.20f);
        rouletteButton.addElement(ruletaIcon);
        rouletteButton.setSizeAndObjective(gameRatioCalculated * 0.825f);
        
        this.buttonsMenu.add(rouletteButton);

        //mapaBoton
        mapButton = new AGButton(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() + treasuresButton.shape.size.width, rouletteButton.shape.center.y));
        mapButton.isHiddenElementOnly = true;
        mapButton.setIsHidden(true);
        mapButton.invertedH = true;
        mapButton.sizeToAdd = 0.0f;
        mapButton.shape.size.height *= 0.775f;
        mapButton.setUpdateSpeed(gameRatioCalculated * 400.0f);
        
        // Saves the world stats before opening world select.
        AGActComposed mapaActivity = new AGActComposed(false);
        mapaActivity.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.SaveWorldStats)));
        mapaActivity.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.WorldSelect), true));
        mapButton.setActivity(mapaActivity);
        
        AGIcon circuloIcon = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(mapButton.shape.center.x - 1.0f, mapButton.shape.center.y + 1.0f), 1.0f);
        circuloIcon.setSizeAndObjective((mapButton.shape.size.width * 0.775f) / circuloIcon.shape.size.width);
        mapButton.addElement(circuloIcon);
        AGIcon cohete = new AGIcon(Tx.iconRocketMap, AG2DPoint.AG2DPointMake(mapButton.shape.center.x - 1.0f, mapButton.shape.center.y), 1.05f);
        mapButton.addElement(cohete);
        
        mapButton.setSizeAndObjective(gameRatioCalculated * 0.825f);
        this.buttonsMenu.add(mapButton);
        // May reveal the button immediately if its conditions already hold.
        this.checkShowMapButton();

        //Technologies button
        float marginYBetweenButtons = treasuresButton.shape.center.y - rouletteButton.shape.center.y;
        technologiesButton = new AGButton(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(-treasuresButton.shape.size.width, treasuresButton.shape.center.y));
        technologiesButton.setActivity(new AGActChangeView(new TechnologiesMenu()));
        technologiesButton.setIsHidden(true);
        technologiesButton.invertedH = true;
        technologiesButton.sizeToAdd = 0.0f;
        technologiesButton.setUpdateSpeed(gameRatioCalculated * 400.0f);
        AGIcon icon = new AGIcon(Tx.relampago, AG2DPoint.AG2DPointMake(technologiesButton.shape.center.x, technologiesButton.shape.center.y), 1.0f);
        icon.setSizeAndObjective((technologiesButton.shape.size.height * 0.65f) / icon.shape.size.height);
        technologiesButton.addElement(icon);
        technologiesButton.setSizeAndObjective(gameRatioCalculated * 0.825f);
        this.buttonsMenu.add(technologiesButton);
        this.checkTechnologiesStatus();
        
        //Challenge button
        challengeButton = new AGButton(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() + treasuresButton.shape.size.width, treasuresButton.shape.center.y));
        challengeButton.isHiddenElementOnly = true;
        challengeButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.BotonDesafio)));
        challengeButton.setIsHidden(true);
        challengeButton.invertedH = true;
        challengeButton.sizeToAdd = 0.0f;
        challengeButton.setUpdateSpeed(gameRatioCalculated * 400.0f);
        AGIcon trofeoIcon = new AGIcon(Tx.trofeoBordeBlanco, AG2DPoint.AG2DPointMake(challengeButton.shape.center.x, challengeButton.shape.center.y), 1.0f);
        trofeoIcon.setSizeAndObjective((challengeButton.shape.size.height * 0.70f) / trofeoIcon.shape.size.height);
        challengeButton.addElement(trofeoIcon);
        challengeButton.setSizeAndObjective(gameRatioCalculated * 0.825f);
        this.buttonsMenu.add(challengeButton);
        
        
        AGIcon menosCircleRed = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(challengeButton.shape.center.x + challengeButton.shape.size.width * 0.4f, challengeButton.shape.center.y + challengeButton.shape.size.height * 0.4f), challengeButton.shape.size.ratio * 0.35f);
        menosCircleRed.setColorAndObjective(AGColor.AGColorRed);
        avisoChallenge = menosCircleRed;
        challengeButton.addElement(menosCircleRed);
        this.checkShowChallengeButton();
        
        //Remove ADS button
        removeAdsButton = new AGButton(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(-treasuresButton.shape.size.width, treasuresButton.shape.center.y + (this.haVistoMenuTecnologias?marginYBetweenButtons:0.0f)));
        removeAdsButton.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.RemoveADS),true));
        removeAdsButton.isHiddenElementOnly = true;
        removeAdsButton.setIsHidden(true);
        removeAdsButton.invertedH = true;
        removeAdsButton.sizeToAdd = 0.0f;
        removeAdsButton.setUpdateSpeed(gameRatioCalculated * 400.0f);
        
        AGIcon circuloRemoveAdsIcon = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(removeAdsButton.shape.center.x, removeAdsButton.shape.center.y + 1.0f), 1.0f);
        circuloRemoveAdsIcon.setSizeAndObjective((removeAdsButton.shape.size.width * 0.775f) / circuloRemoveAdsIcon.shape.size.width);
        removeAdsButton.addElement(circuloRemoveAdsIcon);
        
        AGIcon icon2 = new AGIcon(Tx.iconRemoveADS, AG2DPoint.AG2DPointMake(removeAdsButton.shape.center.x, removeAdsButton.shape.center.y), 1.0f);
        icon2.setSizeAndObjective((removeAdsButton.shape.size.height * 0.70f) / icon2.shape.size.height);
        removeAdsButton.addElement(icon2);
        removeAdsButton.shape.size.height *= 0.775f;
        removeAdsButton.setSizeAndObjective(gameRatioCalculated * 0.825f);
        this.buttonsMenu.add(removeAdsButton);
        this.checkShowRemoveAdsButton();
        
        //Oferta EPIC
        oferta_epic = new AGButton(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(-treasuresButton.shape.size.width, treasuresButton.shape.center.y + marginYBetweenButtons));
        // With ads disabled, the epic offer takes the remove-ads slot.
        if(!QuavaNo.adsEnabled)
            oferta_epic.setCenterAndObjective(oferta_epic.shape.center.x, removeAdsButton.shape.center.y);
        oferta_epic.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.EpicOffer),true));
        oferta_epic.isHiddenElementOnly = true;
        oferta_epic.setIsHidden(true);
        oferta_epic.invertedH = true;
        oferta_epic.sizeToAdd = 0.0f;
        oferta_epic.setUpdateSpeed(gameRatioCalculated * 400.0f);
        
        AGIcon cuadradoIconOfertaOroIzquierda = new AGIcon(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(oferta_epic.shape.center.x+1.0f, oferta_epic.shape.center.y), 1.0f);
        cuadradoIconOfertaOroIzquierda.setSizeAndObjective((oferta_epic.shape.size.width * 0.55f) / cuadradoIconOfertaOroIzquierda.shape.size.width);
        oferta_epic.addElement(cuadradoIconOfertaOroIzquierda);
        
        AGIcon question_cardButtonEpicOffer = new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(oferta_epic.shape.center.x+1.0f, oferta_epic.shape.center.y), 1.0f);
        question_cardButtonEpicOffer.setSizeAndObjective((oferta_epic.shape.size.height * 0.775f) / question_cardButtonEpicOffer.shape.size.height);
        question_cardButtonEpicOffer.shape.size.height -= 1.0f;
        oferta_epic.addElement(question_cardButtonEpicOffer);
        
        AGElement cardOroIcon = Cards.composeQuestionCardOfQuality(CardType.Constants.Epic.value, oferta_epic.shape.center.x+1.0f, oferta_epic.shape.center.y);
        cardOroIcon.setSizeAndObjective((oferta_epic.shape.size.height * 0.70f) / cardOroIcon.shape.size.height);
        oferta_epic.addElement(cardOroIcon);
        
        oferta_epic.shape.size.height *= 0.775f;
        oferta_epic.setSizeAndObjective(gameRatioCalculated * 0.825f);
        this.buttonsMenu.add(oferta_epic);
        
        
        //Oferta principiante
        oferta_gems1_cards3 = new AGButton(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(-treasuresButton.shape.size.width, treasuresButton.shape.center.y + marginYBetweenButtons * 2.0f));
        oferta_gems1_cards3.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BeginnerOffer),true));
        oferta_gems1_cards3.isHiddenElementOnly = true;
        oferta_gems1_cards3.setIsHidden(true);
        oferta_gems1_cards3.invertedH = true;
        oferta_gems1_cards3.sizeToAdd = 0.0f;
        oferta_gems1_cards3.setUpdateSpeed(gameRatioCalculated * 400.0f);
        
        AGIcon cuadradoCard1 = new AGIcon(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(oferta_gems1_cards3.shape.center.x+1.0f, oferta_gems1_cards3.shape.center.y), 1.0f);
        cuadradoCard1.setSizeAndObjective((oferta_gems1_cards3.shape.size.width * 0.55f) / cuadradoCard1.shape.size.width);
        oferta_gems1_cards3.addElement(cuadradoCard1);
        
        AGIcon interrogante = new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(oferta_gems1_cards3.shape.center.x+1.0f, oferta_gems1_cards3.shape.center.y), 1.0f);
        interrogante.setSizeAndObjective((oferta_gems1_cards3.shape.size.height * 0.775f) / interrogante.shape.size.height);
        interrogante.shape.size.height -= 1.0f;
        oferta_gems1_cards3.addElement(interrogante);
    
        AGElement card = Cards.composeQuestionCardOfQuality(CardType.Constants.Rare.value, oferta_gems1_cards3.shape.center.x+1.0f, oferta_gems1_cards3.shape.center.y);
        card.setSizeAndObjective((oferta_gems1_cards3.shape.size.height * 0.70f) / card.shape.size.height);
        oferta_gems1_cards3.addElement(card);
        
        oferta_gems1_cards3.shape.size.height *= 0.775f;
        oferta_gems1_cards3.setSizeAndObjective(gameRatioCalculated * 0.825f);
        this.buttonsMenu.add(oferta_gems1_cards3);
        if(ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter > 0)
            oferta_gems1_cards3.setCenterAndObjective(oferta_gems1_cards3.shape.center.x, treasuresButton.shape.center.y);
    }
	
	// Saves the per-world open time, which initialize reads back to compute offline seconds, then
	// user level progress, broken blocks and temporal boosters.
	public void saveGameStats() {
		AGInformationManager.saveDouble(AGBasicString.concatenate(Worlds.selected.key.get(),"_last_open_time"), AGTimeManager.currentSecondsTime());
		
		Worlds.selected.saveLevelUserTop(levelUserTop);
		Worlds.selected.saveCurrentBlocksLevelUserTop(currentBlocksLevelUserTop);
		Worlds.selected.saveBlocksTillNextLevelUserTop(blocksTillNextLevelUserTop);
		Worlds.selected.saveBreakedBlocksThisLevel(breakedBlocksThisLevel);
		
		BoosterType.saveTemporalBoosters();
	}
	// Sets and persists the block level and rebuilds the prestige preview from it. startGame calls
	// it on the current level and nextLevel calls it on the next one.
	public void setLevelOfGame(long n) {
		extraStarsByBonification = 0; //Reset value
		
		// Example: starsValueCalculated 10, a level value of 14 and a prestige extra of 2 give
		// next 16 and difference 6. A 0.5 PrestigeMultiplier adds AGMath.roundd(6 * 0.5) = 3 to
		// both, giving 19 and 9.
		nivelActual.set(n);
		
		Worlds.selected.saveActualLevel(nivelActual.get());
		
		nextStarsValueCalculated.set(Prestige.calculateStarsValueForLevel(nivelActual.get().intValue()));
		
		// The preview never drops below the current multiplier.
		if(nextStarsValueCalculated.get().intValue()<starsValueCalculated) {
			nextStarsValueCalculated.set(starsValueCalculated);
		}
		
		nextStarsValueCalculated.set(nextStarsValueCalculated.get().intValue() + Prestige.calculateExtraByPrestige(nivelActual.get().intValue()));
		
		difNextStarsValue.set(nextStarsValueCalculated.get().intValue()-starsValueCalculated);
		
		if(Bonifications.get(Bonifications.Constants.PrestigeMultiplier).enabledBonifications>0 || Enhancers.get(Enhancers.Constants.PrestigeEnhancer0_5).isEnabled()) {
			if(Bonifications.get(Bonifications.Constants.PrestigeMultiplier).enabledBonifications>0) {
				extraStarsByBonification += AGMath.roundd(difNextStarsValue.get()*Bonifications.get(Bonifications.Constants.PrestigeMultiplier).percentageEnabled());
			}
			
			if(Enhancers.get(Enhancers.Constants.PrestigeEnhancer0_5).isEnabled()) {
				extraStarsByBonification += AGMath.roundd(difNextStarsValue.get()*Enhancers.get(Enhancers.Constants.PrestigeEnhancer0_5).applyValueCalculatedForGame());
			}
			
			difNextStarsValue.set(difNextStarsValue.get()+extraStarsByBonification);
			nextStarsValueCalculated.set(nextStarsValueCalculated.get()+extraStarsByBonification);
		}
		
		// Raises the stars factory to this level's floor by the missing levels.
		int levelUpgradeFactory = BoosterType.levelForStarsFactoryByPrestigeByLevel(nivelActual.get().intValue());

		if(BoosterType.get(BoosterType.Constants.StarsFactory).getLevelUpgrade()<levelUpgradeFactory) {
			BoosterType.get(BoosterType.Constants.StarsFactory).upgradeAttribute(levelUpgradeFactory-BoosterType.get(BoosterType.Constants.StarsFactory).getLevelUpgrade(), true, false);
		}
		
		// Null-checked because inactiveText exists only after generateTopMenu.
		if(inactiveText!=null)inactiveText.setText(AGBasicString.concatenate(AGMath.reduceByLetterCompleteWithDecimals(BoosterType.starsPerHour(), 1),"/h"));
		
		checkBonificationsButtonStatus();
	}

	// Advances one level and runs the per-level side effects in order: gifts, tutorials,
	// analytics, challenge tracking, progress reset and difficulty.
	public void nextLevel(){
		setLevelOfGame(nivelActual.get()+1);
		
		// The daily reward switches on the first time level 15 is reached.
		if(ElveVik.DailyReward == false && nivelActual.get()>=15) {
			ElveVik.DailyReward = true;
			AGDailyReward.checkDailyReward();
		}
		
		regalaCartas();
		
		// Level 12 runs the double income tutorial once: the direct button appears, the level bar
		// and plus button drop 60 design units, and the booster's side button is created.
		if(nivelActual.get()==12 && AGInformationManager.getBoolean("tutorial_double_income_button",false) == false){
			AGInformationManager.saveBoolean("tutorial_double_income_button", true);
			
			doubleIncomeButtonDirect.setIsHidden(false);
			
			baseStorm.moveCenterAndObjective(0,-60*gameRatioCalculated);
			botonBonificaciones.moveCenterAndObjective(0,-60*gameRatioCalculated);
			
			BoosterType doubleIncome = BoosterType.get(BoosterType.Constants.DoubleIncome);
			
			doubleIncome.createLateralButton(false, -1);
			doubleIncomeButtonDirect.enmarca();
		}
		
		// Milestone levels are logged through PrileRel and AGFB with the level as the value.
		if(nivelActual.get()==10 || nivelActual.get()==20 || nivelActual.get()==50 || nivelActual.get()==100 || nivelActual.get()==150 || nivelActual.get()==200 || nivelActual.get()==250 || nivelActual.get()==300 || nivelActual.get()==350 || nivelActual.get()==400 || nivelActual.get()==500) {
			Bundle params = new Bundle();
			params.putString("cantity",AGBasicString.stringValueOfLong(nivelActual.get()));

			PrileRel.shared().logEvent("reached_block_level", params);
			AGFB.sharedFB().logger.logEvent(AGBasicString.format("reached block level %@",AGBasicString.stringValueOfLong(nivelActual.get())));
		}
		
		// During a running challenge, the level reached is stored for finalizaDesafio's reward.
		if(isChallengeEnabled() && !isChallengeEnded()) {
			AGInformationManager.saveLong("LastBlockLevelReachedOnChallenge",nivelActual.get());
		}
		
		// The new level starts empty; its target and bar are recomputed below.
		breakedBlocksThisLevel = 0;
		Worlds.selected.saveBreakedBlocksThisLevel(breakedBlocksThisLevel);
		
		blocksToBreakUntilNextLevel = blocksForThisLevel();
		
		setPercentageLevelCompleted();
		difficultEvolution = difficultEvolutionByLevel();
		
		setAvisoPrestigeHidden();
		
		// Frames the prestige tab once, at level 23 or above with no prestige, after the challenge
		// button has been framed and while nothing else is framed.
		if(nivelActual.get()>=23 && Prestige.prestigeLevel()==0 && AGInformationManager.getBoolean("Tutorial_upgrade_prestige",false)==false && AGInformationManager.getBoolean("EnmarcadoDesafio",false)==true && AG.EM().AM().elementoEnmarcado==null) {
			AGInformationManager.saveBoolean("Tutorial_upgrade_prestige", true);
			buttonPrestige.enmarca();
		}
	}
	
	// Blocks to break for the current level. It also sets percentageReducedExtra, which
	// createNewRows reads.
	public long blocksForThisLevel() {
		// Table lookup by level, then plus 25. Example: level 1 gives 20 + 25 = 45, level 12 gives
		// 30 + 25 = 55, and level 250 gives 190 + 25 = 215.
		long blocks = 35;
		
		
		if(nivelActual.get()<5)blocks = 20;
		else if(nivelActual.get()>=5 && nivelActual.get()<10)blocks = 25;
		else if(nivelActual.get()>=10 && nivelActual.get()<15)blocks = 30;
		else if(nivelActual.get()>=15 && nivelActual.get()<20)blocks = 35;
		else if(nivelActual.get()>=20 && nivelActual.get()<30)blocks = 40;
		else if(nivelActual.get()>=30 && nivelActual.get()<40)blocks = 50;
		else if(nivelActual.get()>=40 && nivelActual.get()<50)blocks = 60;
		else if(nivelActual.get()>=50 && nivelActual.get()<60)blocks = 70;
		else if(nivelActual.get()>=60 && nivelActual.get()<70)blocks = 80;
		else if(nivelActual.get()>=70 && nivelActual.get()<80)blocks = 85;
		else if(nivelActual.get()>=80 && nivelActual.get()<90)blocks = 95;
		else if(nivelActual.get()>=90 && nivelActual.get()<100)blocks = 105;
		else if(nivelActual.get()>=100 && nivelActual.get()<110)blocks = 115;
		else if(nivelActual.get()>=110 && nivelActual.get()<120)blocks = 120;
		else if(nivelActual.get()>=120 && nivelActual.get()<130)blocks = 125;
		else if(nivelActual.get()>=130 && nivelActual.get()<140)blocks = 130;
		else if(nivelActual.get()>=140 && nivelActual.get()<150)blocks = 135;
		else if(nivelActual.get()>=150 && nivelActual.get()<160)blocks = 140;
		else if(nivelActual.get()>=160 && nivelActual.get()<170)blocks = 145;
		else if(nivelActual.get()>=170 && nivelActual.get()<180)blocks = 150;
		else if(nivelActual.get()>=180 && nivelActual.get()<190)blocks = 155;
		else if(nivelActual.get()>=190 && nivelActual.get()<200)blocks = 160;
		else if(nivelActual.get()>=200 && nivelActual.get()<210)blocks = 165;
		else if(nivelActual.get()>=210 && nivelActual.get()<220)blocks = 170;
		else if(nivelActual.get()>=220 && nivelActual.get()<230)blocks = 175;
		else if(nivelActual.get()>=230 && nivelActual.get()<240)blocks = 180;
		else if(nivelActual.get()>=240 && nivelActual.get()<250)blocks = 185;
		else if(nivelActual.get()>=250 && nivelActual.get()<260)blocks = 190;
		else if(nivelActual.get()>=260 && nivelActual.get()<270)blocks = 195;
		else if(nivelActual.get()>=270 && nivelActual.get()<280)blocks = 200;
		else if(nivelActual.get()>=280 && nivelActual.get()<290)blocks = 205;
		else if(nivelActual.get()>=290 && nivelActual.get()<300)blocks = 210;
		else if(nivelActual.get()>=300 && nivelActual.get()<310)blocks = 215;
		else if(nivelActual.get()>=310 && nivelActual.get()<320)blocks = 220;
		else if(nivelActual.get()>=320 && nivelActual.get()<330)blocks = 225;
		else if(nivelActual.get()>=330 && nivelActual.get()<340)blocks = 230;
		else if(nivelActual.get()>=340 && nivelActual.get()<350)blocks = 235;
		else if(nivelActual.get()>=350 && nivelActual.get()<360)blocks = 240;
		else if(nivelActual.get()>=360 && nivelActual.get()<370)blocks = 245;
		else if(nivelActual.get()>=370 && nivelActual.get()<380)blocks = 255;
		else if(nivelActual.get()>=380 && nivelActual.get()<390)blocks = 260;
		else if(nivelActual.get()>=390 && nivelActual.get()<400)blocks = 265;
		else if(nivelActual.get()>=400 && nivelActual.get()<410 || nivelActual.get()>=410 && nivelActual.get()<420 || nivelActual.get()>=420 && nivelActual.get()<430)blocks = 270;
		else if(nivelActual.get()>=430 && nivelActual.get()<440 || nivelActual.get()>=440 && nivelActual.get()<450)blocks = 280;
		else if(nivelActual.get()>=450 && nivelActual.get()<460 || nivelActual.get()>=460 && nivelActual.get()<470)blocks = 290;
		else if(nivelActual.get()>=470 && nivelActual.get()<480 || nivelActual.get()>=480 && nivelActual.get()<490)blocks = 300;
		else if(nivelActual.get()>=490 && nivelActual.get()<500 || nivelActual.get()>=500 && nivelActual.get()<515)blocks = 310;
		else if(nivelActual.get()>=515 && nivelActual.get()<530 || nivelActual.get()>=530 && nivelActual.get()<550)blocks = 320;
		else if(nivelActual.get()>=550 && nivelActual.get()<570 || nivelActual.get()>=570 && nivelActual.get()<590)blocks = 330;
		else if(nivelActual.get()>=590 && nivelActual.get()<610 || nivelActual.get()>=610 && nivelActual.get()<630)blocks = 340;
		else if(nivelActual.get()>=630 && nivelActual.get()<650 || nivelActual.get()>=650 && nivelActual.get()<670)blocks = 350;
		else if(nivelActual.get()>=670 && nivelActual.get()<690 || nivelActual.get()>=690 && nivelActual.get()<730)blocks = 360;
		else if(nivelActual.get()>=730 && nivelActual.get()<770 || nivelActual.get()>=770 && nivelActual.get()<820)blocks = 370;
		else if(nivelActual.get()>=820 && nivelActual.get()<870 || nivelActual.get()>=870 && nivelActual.get()<900)blocks = 380;
		else if(nivelActual.get()>=900 && nivelActual.get()<930 || nivelActual.get()>=930 && nivelActual.get()<960)blocks = 390;
		else if(nivelActual.get()>=960 || nivelActual.get()<990)blocks = 400;
		
		blocks += 25;
		
		// Reset on every call, so the value only reflects the current level and prestige.
		percentageReducedExtra = 1f;
		Prestige oldPrestige = Prestige.getEnabled();
		
		if(oldPrestige!=null) {
			// While a prestige is active and the level is below its priceBase, blocks drop to 70%
			// times a factor: 0.1 under 50% of priceBase, 0.2 under 66%, 0.25 under 80%, 0.35
			// under 95%, and 1 otherwise. Example: priceBase 100 and level 40 give 85 * 0.7 * 0.1
			// = 5.95 before AGMath.roundd.
			if(nivelActual.get()<oldPrestige.priceBase) {
				
				if(nivelActual.get()<oldPrestige.priceBase * 0.5f) {
					percentageReducedExtra = 0.1f;
				}
				else if(nivelActual.get()<oldPrestige.priceBase * 0.66f) {
					percentageReducedExtra = 0.2f;
				}
				else if(nivelActual.get()<oldPrestige.priceBase * 0.8f) {
					percentageReducedExtra = 0.25f;
				}
				else if(nivelActual.get()<oldPrestige.priceBase * 0.95f) {
					percentageReducedExtra = 0.35f;
				}
				
				blocks = AGMath.roundd(blocks*0.7f*percentageReducedExtra);
			}
		}
		
		// BlocksEnhancer1 removes its fraction; a value of 0.2 leaves 80% of the blocks.
		if(Enhancers.get(Enhancers.Constants.BlocksEnhancer1).isEnabled()) {
			return AGMath.roundd(blocks*(1f-Enhancers.get(Enhancers.Constants.BlocksEnhancer1).applyValueCalculatedForGame()));
		}
		return blocks;
	}
      
  // Difficulty for the current level: a per-band base times the level times (prestige level * 1.1
  // + 1). The bands from level 450 up use long literals, which the conditional converts to double.
  public double difficultEvolutionByLevel()
  {
    double entero = 0;
    entero = nivelActual.get() < 5 ? 2.50d : (nivelActual.get() >= 5 && nivelActual.get() < 8) ? 3.d : (nivelActual.get() >= 8 && nivelActual.get() < 12) ? 4.d : (nivelActual.get() >= 12 && nivelActual.get() < 16) ? 5.5d : (nivelActual.get() >= 16 && nivelActual.get() < 20) ? 7.d : (nivelActual.get() >= 20 && nivelActual.get() < 30) ? 28.d : (nivelActual.get() >= 30 && nivelActual.get() < 35) ? 31.d : (nivelActual.get() >= 35 && nivelActual.get() < 40) ? 34.d : (nivelActual.get() >= 40 && nivelActual.get() < 50) ? 62.d : (nivelActual.get() >= 50 && nivelActual.get() < 55) ? 66.d : (nivelActual.get() >= 55 && nivelActual.get() < 60) ? 70.d : (nivelActual.get() >= 60 && nivelActual.get() < 70) ? 130.d : (nivelActual.get() >= 70 && nivelActual.get() < 75) ? 150.d : (nivelActual.get() >= 75 && nivelActual.get() < 80) ? 170.d : (nivelActual.get() >= 80 && nivelActual.get() < 90) ? 280.d : (nivelActual.get() >= 90 && nivelActual.get() < 95) ? 320.d : (nivelActual.get() >= 95 && nivelActual.get() < 100) ? 360.d : (nivelActual.get() >= 100 && nivelActual.get() < 115) ? 540.d : (nivelActual.get() >= 115 && nivelActual.get() < 120) ? 660.d : (nivelActual.get() >= 120 && nivelActual.get() < 125) ? 810.d : (nivelActual.get() >= 125 && nivelActual.get() < 135) ? 1388.d : (nivelActual.get() >= 135 && nivelActual.get() < 145) ? 1510.d : (nivelActual.get() >= 145 && nivelActual.get() < 150) ? 1750.d : (nivelActual.get() >= 150 && nivelActual.get() < 155) ? 2550.d : (nivelActual.get() >= 155 && nivelActual.get() < 160) ? 3150.d : (nivelActual.get() >= 160 && nivelActual.get() < 170) ? 3500.d : (nivelActual.get() >= 170 && nivelActual.get() < 175) ? 4350.d : (nivelActual.get() >= 175 && nivelActual.get() < 185) ? 6200.d : (nivelActual.get() >= 185 && nivelActual.get() < 193) ? 6980.d : (nivelActual.get() >= 193 && nivelActual.get() < 200) ? 8180.d : (nivelActual.get() >= 200 && nivelActual.get() < 210) ? 11550.d : (nivelActual.get() >= 210 && nivelActual.get() < 220) ? 12350.d : (nivelActual.get() >= 220 && nivelActual.get() < 225) ? 14050.d : (nivelActual.get() >= 225 && nivelActual.get() < 230) ? 25200.d : (nivelActual.get() >= 230 && nivelActual.get() < 235) ? 27300.d : (nivelActual.get() >= 235 && nivelActual.get() < 242) ? 30400.d : (nivelActual.get() >= 242 && nivelActual.get() < 250) ? 36550.d : (nivelActual.get() >= 250 && nivelActual.get() < 260) ? 66350.d : (nivelActual.get() >= 260 && nivelActual.get() < 270) ? 70850.d : (nivelActual.get() >= 270 && nivelActual.get() < 275) ? 87100.d : (nivelActual.get() >= 275 && nivelActual.get() < 280) ? 300350.d : (nivelActual.get() >= 280 && nivelActual.get() < 290) ? 360850.d : (nivelActual.get() >= 290 && nivelActual.get() < 300) ? 415100.d : (nivelActual.get() >= 300 && nivelActual.get() < 310) ? 1740000.d : (nivelActual.get() >= 310 && nivelActual.get() < 320) ? 2518000.d : (nivelActual.get() >= 320 && nivelActual.get() < 325) ? 3350000.d : (nivelActual.get() >= 325 && nivelActual.get() < 330) ? 4650000.d : (nivelActual.get() >= 330 && nivelActual.get() < 336) ? 12650000.d : (nivelActual.get() >= 336 && nivelActual.get() < 342) ? 12950000.d : (nivelActual.get() >= 342 && nivelActual.get() < 348) ? 13550000.d : (nivelActual.get() >= 348 && nivelActual.get() < 354) ? 14050000.d : (nivelActual.get() >= 354 && nivelActual.get() < 360) ? 15250000.d : (nivelActual.get() >= 360 && nivelActual.get() < 366) ? 42250000.d : (nivelActual.get() >= 366 && nivelActual.get() < 372) ? 45250000.d : (nivelActual.get() >= 372 && nivelActual.get() < 378) ? 47250000.d : (nivelActual.get() >= 378 && nivelActual.get() < 384) ? 50250000.d : (nivelActual.get() >= 384 && nivelActual.get() < 390) ? 56250000.d : (nivelActual.get() >= 390 && nivelActual.get() < 396) ? 182500000.d : (nivelActual.get() >= 396 && nivelActual.get() < 402) ? 205250000.d : (nivelActual.get() >= 402 && nivelActual.get() < 408) ? 230250000.d : (nivelActual.get() >= 408 && nivelActual.get() < 414) ? 255250000.d : (nivelActual.get() >= 414 && nivelActual.get() < 420) ? 280250000.d : (nivelActual.get() >= 420 && nivelActual.get() < 426) ? 940250000.d : (nivelActual.get() >= 426 && nivelActual.get() < 432) ? 1010250000.d : (nivelActual.get() >= 432 && nivelActual.get() < 438) ? 1060250000.d : (nivelActual.get() >= 438 && nivelActual.get() < 444) ? 1120250000.d : (nivelActual.get() >= 444 && nivelActual.get() < 450) ? 1200250000.d : (nivelActual.get() >= 450 && nivelActual.get() < 456) ? 3450250000l : (nivelActual.get() >= 456 && nivelActual.get() < 462) ? 3780250000l : (nivelActual.get() >= 462 && nivelActual.get() < 468) ? 3950250000l : (nivelActual.get() >= 468 && nivelActual.get() < 474) ? 4150250000l : (nivelActual.get() >= 474 && nivelActual.get() < 480) ? 4310250000l : (nivelActual.get() >= 480 && nivelActual.get() < 486) ? 9250250000l : (nivelActual.get() >= 486 && nivelActual.get() < 492) ? 9450250000l : (nivelActual.get() >= 492 && nivelActual.get() < 498) ? 9850250000l : (nivelActual.get() >= 498 && nivelActual.get() < 504) ? 10050250000l : (nivelActual.get() >= 504 && nivelActual.get() < 510) ? 10150250000l : (nivelActual.get() >= 510 && nivelActual.get() < 516) ? 35650250000l : (nivelActual.get() >= 516 && nivelActual.get() < 522) ? 36050250000l : (nivelActual.get() >= 522 && nivelActual.get() < 528) ? 36350250000l : (nivelActual.get() >= 528 && nivelActual.get() < 534) ? 36750250000l : (nivelActual.get() >= 534 && nivelActual.get() < 540) ? 37050250000l : (nivelActual.get() >= 540 && nivelActual.get() < 546) ? 102050250000l : (nivelActual.get() >= 546 && nivelActual.get() < 552) ? 108050250000l : (nivelActual.get() >= 552 && nivelActual.get() < 558) ? 116050250000l : (nivelActual.get() >= 558 && nivelActual.get() < 564) ? 128050250000l : (nivelActual.get() >= 564 && nivelActual.get() < 570) ? 140050250000l : (nivelActual.get() >= 570 && nivelActual.get() < 580) ? 402050250000l : (nivelActual.get() >= 580 && nivelActual.get() < 590) ? 428050250000l : (nivelActual.get() >= 590 && nivelActual.get() < 600) ? 456050250000l : (nivelActual.get() >= 600 && nivelActual.get() < 610) ? 1356050250000l : (nivelActual.get() >= 610 && nivelActual.get() < 620) ? 1456050250000l : (nivelActual.get() >= 620 && nivelActual.get() < 630) ? 1556050250000l : (nivelActual.get() >= 630 && nivelActual.get() < 640) ? 4556050250000l : (nivelActual.get() >= 640 && nivelActual.get() < 650) ? 4856050250000l : (nivelActual.get() >= 650 && nivelActual.get() < 660) ? 5256050250000l : (nivelActual.get() >= 660 && nivelActual.get() < 670) ? 14556050250000l : (nivelActual.get() >= 670 && nivelActual.get() < 680) ? 15556050250000l : (nivelActual.get() >= 680 && nivelActual.get() < 690) ? 16556050250000l : (nivelActual.get() >= 690 && nivelActual.get() < 700) ? 46556050250000l : (nivelActual.get() >= 700 && nivelActual.get() < 710) ? 51556050250000l : (nivelActual.get() >= 710 && nivelActual.get() < 720) ? 56556050250000l : (nivelActual.get() >= 720 && nivelActual.get() < 730) ? 164556050250000l : (nivelActual.get() >= 730 && nivelActual.get() < 740) ? 179556050250000l : (nivelActual.get() >= 740 && nivelActual.get() < 750) ? 192556050250000l : (nivelActual.get() >= 750 && nivelActual.get() < 760) ? 762556050250000l : (nivelActual.get() >= 760 && nivelActual.get() < 770) ? 802556050250000l : (nivelActual.get() >= 770 && nivelActual.get() < 780) ? 852556050250000l : (nivelActual.get() >= 780 && nivelActual.get() < 790) ? 2452556050250000l : (nivelActual.get() >= 790 && nivelActual.get() < 800) ? 2952556050250000l : (nivelActual.get() >= 800 && nivelActual.get() < 810) ? 3452556050250000l : (nivelActual.get() >= 810 && nivelActual.get() < 820) ? 9452556050250000l : (nivelActual.get() >= 820 && nivelActual.get() < 830) ? 10452556050250000l : (nivelActual.get() >= 830 && nivelActual.get() < 840) ? 11952556050250000l : (nivelActual.get() >= 840 && nivelActual.get() < 850) ? 39952556050250000l : (nivelActual.get() >= 850 && nivelActual.get() < 860) ? 44952556050250000l : (nivelActual.get() >= 860 && nivelActual.get() < 870) ? 51952556050250000l : (nivelActual.get() >= 870 && nivelActual.get() < 880) ? 151952556050250000l : (nivelActual.get() >= 880 && nivelActual.get() < 890) ? 171952556050250000l : (nivelActual.get() >= 890 && nivelActual.get() < 900) ? 191952556050250000l : (nivelActual.get() >= 900 && nivelActual.get() < 910) ? 691952556050250000l : (nivelActual.get() >= 910 && nivelActual.get() < 920) ? 741952556050250000l : (nivelActual.get() >= 920 && nivelActual.get() < 930) ? 791952556050250000l : (nivelActual.get() >= 930 && nivelActual.get() < 940) ? 2191952556050250000l : (nivelActual.get() >= 940 && nivelActual.get() < 950) ? 2391952556050250000l : (nivelActual.get() >= 950 && nivelActual.get() < 960) ? 2691952556050250000l : (nivelActual.get() >= 960 && nivelActual.get() < 970) ? 7991952556050250000l : (nivelActual.get() >= 970 && nivelActual.get() < 980) ? 8491952556050250000l : (nivelActual.get() >= 980 && nivelActual.get() < 990) ? 9091952556050250000l : 27091952556050250000.d;
    
    double sobreentero = (double)nivelActual.get();
    // Example: level 25 falls in the 20–30 band, and 28 * 25 = 700.
    double sobrante = entero*sobreentero;
    
    // nextP is the larger of the stored prestige level and one past the prestige this level
    // belongs to, or 0 when the level belongs to none.
    Prestige p = Prestige.prestigeByLevel((int) (long) nivelActual.get());
    int nextP = Prestige.prestigeLevel();
    int nextLevel = p != null ? p.value+1 : 0;
    // use the higher of the stored prestige level and the one reached by this level
    if (nextP < nextLevel)
    {
      nextP = nextLevel;
    }
    
    double multiplier = 1.1d;
    // Example: nextP 2 gives 2 * 1.1 + 1 = 3.2, so level 25 yields 700 * 3.2 = 2240.
    double prestige_multiplierValue = nextP*multiplier + 1;
    
    sobrante = sobrante * prestige_multiplierValue;
    
    return sobrante;
  }
  
  // Starts a game in an already initialized view: it reads the reached level, resets counters,
  // builds the UI, applies the level and spawns the first rows.
  public void startGame()
  {
    enmarcadoDesafio = AGInformationManager.getBoolean("EnmarcadoDesafio", false);
    blockLevelReached = Worlds.selected.blockLevelReached();
    Prestige pre = Prestige.getEnabled();
    // blockLevelReached is raised to the active prestige's priceBase, so the star multiplier
    // counts from there.
    if (pre !=null && blockLevelReached < pre.priceBase)
        blockLevelReached = pre.priceBase;
    extraStarsByPrestige = Worlds.selected.xtraStarsByPrestige();
    starsValueCalculated = Prestige.calculateStarsValueForLevel((int)blockLevelReached);

    // Sets the time speed to 1.3.
    AG.EM().FM().changeTimeSpeed(1.3f);
    GM.G().continuedWithVideo = false;
    
    score.set(0d);
    // Difficulty from the current level; createNewRows reads it.
    difficultEvolution = difficultEvolutionByLevel();

    createdRows = 0;
    lastRowCreatedBooster = 0;
    downAcceleration = 1;
    timeThisGame = 0;
    
    // Auto cannons are prepared before their bar buttons are built.
    for (int k=0; k < AutoCannon.limit; k++)
      AutoCannon.getByNum(k).prepareForGame();
    
    // The UI comes first: setLevelOfGame and createNewRows below use its labels, the bonifications
    // button, the cannon and limitSuperior.
    generateGameMenu();
    
    setLevelOfGame(nivelActual.get());
    
    // The first batch spawns from the top edge.
    createNewRows(limitSuperior);
    
    // Storm time left over from before puts the cannon in its hyper state.
    if (BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get().floatValue() > 0)
      MainMenu.ref.cannon.enableHyperState();
    
    checkStarsFactoryToOpen();
    checkPromoteInAppPurchase();
  }
  
  // True only when gameView exists and shows, no menu shows, the cards panel is hidden and the
  // game is not paused. cardsMenu must exist before the first call.
  public boolean inGame()
  {
    if (gameView != null && !gameView.getIsHidden() && !AG.EM().MM().isShowingMenu && cardsMenu.getIsHidden() && !gamePaused)
      return true;
    return false;
  }
  
  public void saveHighScore(long highscore)
  {
    // Only a higher value replaces HighScoreGame and is persisted.
    if (highscore > highScore)
    {
      highScore = highscore;
      AGInformationManager.saveLong("HighScoreGame", highScore);
    }
  }
  
  public float standardBlockSize()
  {
    // Example: ratio 1.636 gives 2.37; createNewRows scales textures and gaps by this size.
    return gameRatioCalculated*1.45f;
  }

  
  public float calculateGameRatio()
  {
    // Width is capped at height / 1.34, and the result is pixels per design unit. Example: 1080 by
    // 1920 gives 1080 / 660 = 1.636; 1536 by 2048 gives min(1528.4, 1536) / 660 = 2.316.
    float maxWidthByHeight = AG.EM().SCM().canvasHeight() / 1.34f;
    float balancearFinalRatio = maxWidthByHeight < AG.EM().SCM().canvasWidth() ? maxWidthByHeight : AG.EM().SCM().canvasWidth();
    
    return balancearFinalRatio / gameWidth;
  }
  
  public float bannerBottomSpace()
  {
    // The iphoneXBottomMargin value in pixels plus 1, or just 1 when there is no margin.
    float bottomSpace = 0;
    
    if (AGEngineFunctions.iphoneXBottomMargin() != 0)
      bottomSpace = AGEngineFunctions.iphoneXBottomMargin() * AG.EM().SCM().screenRatio;
    
    return bottomSpace+1f;
  }
  
  public float bottomSpace()
  {
    // Height of everything below the game: banner, tab row, bar row and 1. It reads gameArea's
    // width, so gameArea must exist.
    return bannerBottomSpace()+bottomSubMenuButtonsHeight(gameArea.shape.size.width)+bottomButtonsHeight(gameArea.shape.size.width)+1f;
  }
  
  public float bottomButtonsHeight(float gameWidth)
  {
    // Bar height is 0.3822 of the width passed in (the parameter hides the static gameWidth),
    // capped at a share of canvas height that grows with the aspect ratio. Example: width 1080
    // gives 412.8; 1920 / 1080 = 1.78 picks 0.265, so the cap is 508.8 and 412.8 stays.
    float factor = gameWidth * 0.0735f * 5.2f;
    
    float divisor = 0.21f;
    float altos = AG.EM().SCM().canvasHeight() / AG.EM().SCM().canvasWidth();
    
    //pongo las especiales manualmente.
    if (altos >= 0 && altos <= 1.4f)
      divisor = 0.21f;
    else if (altos > 1.4f && altos <= 1.45f)
      divisor = 0.22f;
    else if (altos > 1.45f && altos <= 1.5f)
      divisor = 0.23f;
    else if (altos > 1.5f && altos <= 1.55f)
      divisor = 0.24f;
    else if (altos > 1.55f && altos <= 1.6f)
      divisor = 0.25f;
    //--
    else
      divisor =0.265f;
    
    
    if (factor > AG.EM().SCM().canvasHeight() * divisor)
      factor = AG.EM().SCM().canvasHeight() * divisor;
    
    return factor;
  }
  
  // Gap between bar buttons, 1.4% of the bar height; 412.8 gives 5.78.
  public float bottomSpaceBetweenButtons()
  {
    return bottomButtonsHeight(gameArea.shape.size.width) * (14.f/1000f);
  }
    
    // Spawns one batch of blocks relative to yWhereCreate, with the layout chosen by
    // difficultEvolution, and advances difficultEvolution for the next call.
    public void createNewRows(float yWhereCreate)
    {
        // isize is the scaled bubble texture width and hsize 1.8 times its scaled height; cells
        // are isize + 4 block sizes apart horizontally.
        float baseBlockSize = standardBlockSize();
        float isize = Tx.burbujaAlien.original.size.width * baseBlockSize;
        float hsize = Tx.burbujaAlien.original.size.height * baseBlockSize * 1.8f;
        // Local copy, so the branch is chosen on the value at entry even though the field changes
        // inside.
        double difficultEvolution = this.difficultEvolution;
        this.createdRows++;
        int enemyCount = 4;
        if (createdRows > 12)
        {
            enemyCount = 3;
        }
        if (createdRows > 24)
        {
            enemyCount = 2;
        }
        int boosterRowInc = enemyCount + this.lastRowCreatedBooster;
        
        // Value 0: two rows of seven red blocks placed downward from yWhereCreate, each worth
        // exactly the red piecesTouchValue, with stars on both top corners; the field then becomes
        // 1.
        if (difficultEvolution == 0)
        {
            this.difficultEvolution = 1;
            for (int y = 0; y < 2; y ++)
            {
                for (int x = 0; x < 7; x ++)
                {
                    // x = 6 block sizes in from the left edge, plus half a cell, plus x cells of
                    // isize + 4 sizes; every layout uses this same formula.
                    Block block = new Block(BlockType.getRandom(),
                                             AG2DPoint.AG2DPointMake((x * 4.0f * baseBlockSize) + (baseBlockSize *  6) + limitIzquierdo + (isize * 0.5f) + (x * isize), (yWhereCreate - (baseBlockSize *  6) - (y * 4.0f * baseBlockSize) - (hsize * 0.5f) - (hsize * y))),
                                             baseBlockSize,
                                             cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)),
                                             BlockColor.get(BlockColor.Constants.Red)
                                             );
                    if ((x == 0 && y == 0) || (x == 6 && y == 0))
                    {
                        block.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                    }
                    blockArray.add(block);
                    
                }
            }
        } else if (difficultEvolution == 1)
        {
            // Value 1: two rows of five red blocks at x 1 to 5 above yWhereCreate, with a star at
            // the right end of the first row. Each is worth 1.2 times a value between 1.5 and 2
            // times the red value (red value 10 gives 18 to 24). The field then becomes 2.
            for (int y = 0; y < 2; y ++)
            {
                for (int x = 1; x < 6; x ++)
                {
                    double blockValue = AGMath.rounddd(AGMath.randomd(cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red))  +  (cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red))  *  (0.50f * difficultEvolution)), cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red))  +  (cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red))  *  (1.0f * difficultEvolution))) * 1.2);
                    
                    Block block = new Block(BlockType.getRandom(),
                    AG2DPoint.AG2DPointMake(((x * 4.0f * baseBlockSize) + (baseBlockSize *  6) + limitIzquierdo + (isize * 0.5f) + (x * isize)), (yWhereCreate + (baseBlockSize *  (y + 1) * 4.0f) + hsize + (hsize * y))),
                                     baseBlockSize,
                                     blockValue,
                                     BlockColor.get(BlockColor.Constants.Red)
                                     );
                    
                    if (x == 5 && y == 0)
                    {
                        block.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                    }
                    blockArray.add(block);
                }
            }
            this.difficultEvolution = 2;
        } else if ((difficultEvolution != 2 && difficultEvolution != 2.5) || AGGameStatistics.get(AGGameStatistics.Constants.InitiatedGames).actualValue.get() > 2)
        {
            // Random layouts run for any value other than 2 and 2.5, and for those too after more
            // than two initiated games. calcTipoNivel 0–6 gives standard, 7–12 light, and the rest
            // hard.
            int calcTipoNivel = AGMath.random(0, 15);
            // Star cap per batch: round(1 / percentageReducedExtra), plus 2 while reduced, and at
            // least 2. Example: 0.1 gives 10 + 2 = 12; 1 gives 1, raised to 2.
            int maxBoostPerRow = (AGMath.roundd(1.0f / percentageReducedExtra));
            
            if (percentageReducedExtra < 1)
            {
                maxBoostPerRow += 2;
            }
            
            if (maxBoostPerRow < 2)
            {
                maxBoostPerRow = 2;
            }
            
            if (calcTipoNivel <= 6)//standard
            {
                int boostAddedThisRow = 0;
                
                for (int y = 0; y < 2; y ++)
                {
                    for (int x = 0; x < 7; x ++)
                    {
                        int fillRoll = AGMath.random(0, 10);
                        int thresholdRoll = AGMath.random(0, 10);
                        
                        // Sets how full the row is. Each cell is filled if fillRoll is at most 7 or 9,
                        // depending on thresholdRoll. The light layout uses 6 or 8, so it places fewer
                        // blocks.
                        if (fillRoll <= (thresholdRoll <= 5 ? 7 : 9))
                        {
                            // Random colour from every BlockColor. Strength is random between (1 +
                            // 0.05 * difficultEvolution) and (1 + difficultEvolution) times that
                            // colour's value. Example: value 10 and difficulty 4 give 12 to 50.
                            BlockColor colorSpec = BlockColor.getByNum(AGMath.random(0, BlockColor.limit - 1));
                            
                            double blockValue = AGMath.randomd(cannon.piecesTouchValue(colorSpec)  +  (cannon.piecesTouchValue(colorSpec)  *  (0.05f * difficultEvolution)), cannon.piecesTouchValue(colorSpec)  +  (cannon.piecesTouchValue(colorSpec)  *  (1.00f * difficultEvolution)));
                            
                            Block block = new Block(BlockType.getRandom(),
                            AG2DPoint.AG2DPointMake((x * 4.0f * baseBlockSize) +  (baseBlockSize *  6) + limitIzquierdo + (isize * 0.5f) + (x * isize), (yWhereCreate + (baseBlockSize *  (y + 1) * 4.0f) + hsize + (hsize * y))),
                                                     baseBlockSize,
                                                     blockValue,
                                                     colorSpec
                                                     );
                            
                            // First star roll: random(0, 100) must be at most 22 * maxBoostAux,
                            // where maxBoostAux is 2 when the cap is 3 or more.
                            int maxBoostAux = (maxBoostPerRow >= 3 ? 2 : 1);
                            
                            if (AGMath.random(0, 100) <= (22 * maxBoostAux) && boostAddedThisRow < maxBoostPerRow)
                            {
                                boostAddedThisRow ++;
                                
                                block.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                            }
                            
                            // Second roll against 90 while the cap allows; in this layout it
                            // applies to every row.
                            if (y >= 0 && boostAddedThisRow < maxBoostPerRow && AGMath.random(0, 100) <= 90)
                            {
                                boostAddedThisRow ++;
                                
                                block.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                            }
                            blockArray.add(block);
                        }
                    }
                }
            } else if (calcTipoNivel > 6 && calcTipoNivel <= 12)//light
            {
                int boostAddedThisRow = 0;
                
                for (int y = 0; y < 2; y ++)
                {
                    for (int x = 0; x < 7; x ++)
                    {
                        int fillRoll = AGMath.random(0, 10);
                        int thresholdRoll = AGMath.random(0, 10);
                        
                        // Light layout: fill thresholds of 6 or 8 fill fewer cells than the
                        // standard ones. The star roll is 18 * maxBoostAux, where maxBoostAux is 3
                        // when the cap is 3 or more.
                        if (fillRoll <= (thresholdRoll <= 5 ? 6 : 8))
                        {
                            BlockColor colorSpec = BlockColor.getByNum(AGMath.random(0, BlockColor.limit - 1));
                            
                            double blockValue = AGMath.randomd(cannon.piecesTouchValue(colorSpec)  +  (cannon.piecesTouchValue(colorSpec)  *  (0.05f * difficultEvolution)), cannon.piecesTouchValue(colorSpec)  +  (cannon.piecesTouchValue(colorSpec)  *  (1.00f * difficultEvolution)));
                            
                            Block block = new Block(BlockType.getRandom(),
                                                     AG2DPoint.AG2DPointMake((x * 4.0f * baseBlockSize) +  (baseBlockSize *  6) + limitIzquierdo + (isize * 0.5f) + (x * isize), (yWhereCreate + (baseBlockSize *  (y + 1) * 4.0f) + hsize + (hsize * y))),
                                                     baseBlockSize,
                                                     blockValue,
                                                     colorSpec
                                                     );
                            
                            int maxBoostAux = (maxBoostPerRow >= 3 ? 3 : 1);
                            
                            if (AGMath.random(0, 100) <= (18 * maxBoostAux) && boostAddedThisRow < maxBoostPerRow)
                            {
                                boostAddedThisRow ++;
                                
                                block.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                            }
                            
                            if (y >= 0 && boostAddedThisRow < maxBoostPerRow && AGMath.random(0, 100) <= 90)
                            {
                                boostAddedThisRow ++;
                                
                                block.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                            }
                            blockArray.add(block);
                        }
                    }
                }
            } else//hard
            {
                // Hard layout: three rows, with blocks only in a column band chosen by
                // columnLayout. 0 keeps x 3–6, 1 keeps x 0–1 and 5–6, and 2 keeps x 0–3.
                int columnLayout = AGMath.random(0, 2);
                int boostAddedThisRow = 0;
                
                for (int y = 0; y < 3; y ++)
                {
                    for (int x = 0; x < 7; x ++)
                    {
                        int fillRoll = AGMath.random(0, 10);
                        int thresholdRoll = AGMath.random(0, 10);
                        
                        if (fillRoll <= (thresholdRoll <= 5 ? 6 : 8) && ((columnLayout == 0 && x >= 3) || (columnLayout == 1 && (x > 4 || x < 2)) || (columnLayout == 2 && x <= 3)))
                        {
                            BlockColor colorSpec = BlockColor.getByNum(AGMath.random(0, BlockColor.limit - 1));
                            
                            double blockValue = AGMath.randomd(cannon.piecesTouchValue(colorSpec)  +  (cannon.piecesTouchValue(colorSpec)  *  (0.05f * difficultEvolution)), cannon.piecesTouchValue(colorSpec)  +  (cannon.piecesTouchValue(colorSpec)  *  (1.00f * difficultEvolution)));
                            
                            Block block = new Block(BlockType.getRandom(),
                                                     AG2DPoint.AG2DPointMake((x * 4.0f * baseBlockSize) +  (baseBlockSize *  6) + limitIzquierdo + (isize * 0.5f) + (x * isize), (yWhereCreate + (baseBlockSize *  (y + 1) * 4.0f) + hsize + (hsize * y))),
                                                     baseBlockSize,
                                                     blockValue,
                                                     colorSpec
                                                     );
                            
                            int maxBoostAux = (maxBoostPerRow >= 3 ? 2 : 1);
                            
                            if (AGMath.random(0, 100) <= (29 * maxBoostAux) && boostAddedThisRow < maxBoostPerRow)
                            {
                                boostAddedThisRow ++;
                                
                                block.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                            }
                            
                            // In the hard layout the 90 roll applies from the second row up.
                            if (y >= 1 && boostAddedThisRow < maxBoostPerRow && AGMath.random(0, 100) <= 90)
                            {
                                boostAddedThisRow ++;
                                
                                block.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                            }
                            blockArray.add(block);
                        }
                        
                        // One big star block per batch, in the band left empty: (1,1) for layout
                        // 0, (3,1) for 1 and (5,1) for 2. None of these cells passes the band test
                        // above.
                        if ((columnLayout == 0 && (x == 1 && y == 1)) || (columnLayout == 1 && (x == 3 && y == 1)) || (columnLayout == 2 && (x == 5 && y == 1)))
                        {
                            BlockColor colorSpec = BlockColor.getByNum(AGMath.random(0, BlockColor.limit - 1));
                            
                            // Worth the colour value plus value * 0.55 * difficulty * 4.5.
                            // Example: value 10 and difficulty 4 give 10 + 99 = 109 before
                            // AGMath.roundl. It is drawn 1.6 times larger.
                            long blockValue = AGMath.roundl(cannon.piecesTouchValue(colorSpec)  +  (cannon.piecesTouchValue(colorSpec)  *  (0.55f * difficultEvolution)) * 4.5f);
                            
                            Block block = new Block(BlockType.getRandom(),
                                                     AG2DPoint.AG2DPointMake((x * 4.0f * baseBlockSize) +  (baseBlockSize *  6) + limitIzquierdo + (isize * 0.5f) + (x * isize), (yWhereCreate + (baseBlockSize *  (y + 1) * 4.0f) + hsize + (hsize * y))),
                                                     baseBlockSize * 1.6f,
                                                     blockValue,
                                                     colorSpec
                                                     );
                            
                            block.boosterType = (BoosterType.get(BoosterType.Constants.BigStar));
                            
                            // Becomes a rewarded block when PlayedTime is at least twice the count
                            // of rewarded blocks created and the rewarded timer is at most 1; the
                            // timer then restarts at 90.
                            if (AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() >= GMGameStatistics.get(GMGameStatistics.Constants.RewardedBlocksCreated).actualValue.get() * 2 && this.timeTillNextRewardedBlock <= 1)
                            {
                                this.timeTillNextRewardedBlock = 90;
                                
                                // Both flags read the count before the increment below. Video
                                // blocks come at counts 4, 8, 12 and so on. The isFree flag is
                                // set only for the very first rewarded block, when the count is 0.
                                boolean showVideoBlock = (AGMath.residuo(GMGameStatistics.get(GMGameStatistics.Constants.RewardedBlocksCreated).actualValue.get(), (double)4) == 0 && GMGameStatistics.get(GMGameStatistics.Constants.RewardedBlocksCreated).actualValue.get() > 1);
                                boolean isFree = (!showVideoBlock && GMGameStatistics.get(GMGameStatistics.Constants.RewardedBlocksCreated).actualValue.get() < 1);
                                
                                // Video blocks carry 4 + random(0, 1); the others carry twice a
                                // gift box price.
                                block.convertToSpecialBlock(showVideoBlock ? (4 + AGMath.random(0, 1)) : AGMath.roundl((currentPriceForRegaloFlotaPantalla() * 2.0f)), isFree, showVideoBlock);
                                
                                GMGameStatistics.get(GMGameStatistics.Constants.RewardedBlocksCreated).addValue(1);
                            }
                            
                            blockArray.add(block);
                        }
                    }
                }
            }
            // Every random batch raises difficulty by 2, so later batches get stronger blocks.
            this.difficultEvolution += 2;
        } else
        {
            // Values 2 and 2.5 during a player's first two games: two fixed rows of seven blocks
            // at four times the red value. 2 makes x 0–3 green and the rest yellow, with stars on
            // the top corners. 2.5 makes every block blue. The field then gains 0.5, so 2 leads to
            // 2.5 and 2.5 to 3.
            Prestige prestigeEnabled = Prestige.getEnabled();
            BlockColor colorSpec = BlockColor.get(BlockColor.Constants.Green);
            
            if (difficultEvolution == 2.5)
            {
                colorSpec = BlockColor.get(BlockColor.Constants.Blue);
            }
    
            for (int y = 0; y < 2; y ++)
            {
                for (int x = 0; x < 7; x ++)
                {
                    if (difficultEvolution == 2)
                    {
                        if (x <= 3)
                        {
                            colorSpec = BlockColor.get(BlockColor.Constants.Green);
                        } else {
                            colorSpec = BlockColor.get(BlockColor.Constants.Yellow);
                        }
                    }
    
                    Block block = new Block(BlockType.getRandom(),
                                             AG2DPoint.AG2DPointMake((x * 4.0f * baseBlockSize) +  (baseBlockSize *  6) + limitIzquierdo + (isize * 0.5f) + (x * isize), (yWhereCreate + (baseBlockSize *  (y + 1) * 4.0f) + hsize + (hsize * y))),
                             baseBlockSize,
                             cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)) + (cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)) * 3),
                             colorSpec
                             );
        
                    if (difficultEvolution == 2)
                    {
                        if ((x == 0 && y == 0) || (x == 6 && y == 0))
                        {
                            block.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                        }
                    }
    
                    // With a prestige active, stars go on alternate cells: even x in the first row
                    // and odd x in the second.
                    if (prestigeEnabled != null)
                    {
                        if (y == 0)
                        {
                            if (x % 2 == 0)
                            {
                                block.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                            }
                        } else {
                            if (x % 2 == 1)
                            {
                                block.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                            }
                        }
                    }
                    
                    blockArray.add(block);
                }
            }
            this.difficultEvolution += 0.5;
        }
    }
    
    // Draws 24 dots along the aim from just beyond the barrel, bouncing them off the side walls;
    // it does nothing outside play.
    public void drawDirectionLine()
    {
        if (inGame() && cannon != null)
        {
            // Step between dots: 30 design units along the aim vector (vxCentral, vyCentral).
            float vpseudoX = (gameRatioCalculated * 30.0f) * cannon.vxCentral;
            float vpseudoY = (gameRatioCalculated * 30.0f) * cannon.vyCentral;
            
            // The first dot is placed relative to a start point 1.25 barrel heights out from the
            // cannon centre.
            float lastX = cannon.shape.center.x + ((cannon.vxCentral * cannon.baseCannon.shape.size.height) * 1.25f);
            float lastY = cannon.shape.center.y + ((cannon.vyCentral * cannon.baseCannon.shape.size.height) * 1.25f);
            
            int lineaPuntosTotalPuntos = 24;
            
            float sizePoint = (Tx.blockCircleWhite.original.size.width * 0.10f) * gameRatioCalculated;
            // The wall test uses the ball's radius, larger when power balls are on, while the dots
            // themselves are drawn at 10% of the circle texture.
            float diametro = (Tx.blockCircleWhite.original.size.width * (cannon.powerBallsEnabled() ? 0.35f : 0.25f)) * gameRatioCalculated;
    
            for (int point = 0; point < lineaPuntosTotalPuntos; point ++)
            {
                float cadx = lastX + (vpseudoX);
                float cady = lastY + (vpseudoY);
                float radio = (diametro * 0.5f);
                
                if (cadx - radio <= limitIzquierdo)//LINEA IZQUIERDA
                {
                    float cadx2 = (limitIzquierdo + radio);
                    
                    // Pulls the dot back along its step to where the ball touches the wall, then
                    // flips the horizontal step. Example: a step of (-10, 20) overshooting by 4
                    // moves the dot 4 right and 8 down.
                    cady += ((cadx2 - cadx) / vpseudoX) * vpseudoY;
                    
                    cadx = cadx2;
                    
                    vpseudoX = -vpseudoX;
                }
                
                if (cadx + radio >= limitDerecho)//LINEA DERECHA
                {
                    float cadx2 = (limitDerecho - radio);//correcion
                    
                    // Same correction at the right wall.
                    cady -= ((cadx - cadx2) / vpseudoX) * vpseudoY;
                    
                    cadx = cadx2;
                    
                    vpseudoX = -vpseudoX;
                }
    
                AG.EM().TM().drawInCenterWithClipWithColor2(cadx, cady, sizePoint, sizePoint, Tx.blockCircleWhite, AGColor.AGColorTransparent50, AGRotation.AGRotation0, false, false);
                
                // Each dot starts from the previous one, so a bounce carries on to later dots.
                lastX = cadx;
                lastY = cady;
            }
        }
    }
    
    // Shares the localized beat_score text with highScore, plus a fixed link, through
    // shareContent.
    public void shareFinishedGame()
    {
        AGEngineFunctions.shareContent(AGBasicString.format("%@: %ld!", AGLanguage.shared().get("beat_score"), highScore), "http://app-link.example/game");
    }
    public void setPercentageLevelCompleted()
    {
        // Fraction of the level done. The bar keeps its left edge on izquierdaAzul's left edge and
        // is widthBar times the fraction wide. Example: 10 of 55 blocks is 0.18, so a 392-pixel
        // bar shows about 71 pixels.
        float calculatedSize = (AGMath.rounddf(breakedBlocksThisLevel) / AGMath.rounddf(blocksToBreakUntilNextLevel));
        
        barraAzulCorte.setCenterAndObjective((izquierdaAzul.getArea().X1() + ((widthBar * 0.5f) * calculatedSize)), barraAzulCorte.shape.center.y);
        
        barraAzulCorte.shape.size.width = (widthBar * calculatedSize);
    }
    
    // Zero and negative amounts are ignored; positive ones are queued on the world's currency.
    public void addStarsToCurrency(long starsToAdd)
    {
        if (starsToAdd > 0)
        {
            AG.EM().MMC().currency(Worlds.selected.currencyType).addCurrencyPendingToAdd(starsToAdd, false, null, null);
        }
    }
    // Upgrades bar: temporal boosters first, then the permanent boosters listed after the cannons.
    public void createBarraMejorasUpgrades()
    {
        // The gap between buttons is also the bar's side margin.
        float space = bottomSpaceBetweenButtons();
        
        AG2DRect marginRect = AG2DRect.AG2DRectMake(space,
                                                    0,
                                                    space,
                                                    0);
        
        barraMejorasUpgrades = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, bannerBottomSpace() + (bottomButtonsHeight(gameArea.shape.size.width) * 0.5f)),
                                                          AG2DSize.AG2DSizeMake(gameArea.shape.size.width, bottomButtonsHeight(gameArea.shape.size.width)),
                                                          marginRect);
        barraMejorasUpgrades.showBase = true;
        
        AGColor colorScrollAux = AGColor.AGColorMake(72, 86, 104, 255);
        
        barraMejorasUpgrades.setColorAndObjective(colorScrollAux);
        
        botoneraInferior.addElement(barraMejorasUpgrades);
        
        AGArrayList<AGElement> elementsButtons = new AGArrayList<>();
        
        // Temporal upgrades that are not paid with rewarded videos
        for (int i = 0; i < BoosterType.limit; i++)
        {
            // First pass: temporal boosters available for upgrade that are not paid with rewarded
            // videos, in menu order.
            BoosterType booster = BoosterType.getByUpgradesMenuOrder(i);
            
            booster.calculateCurrentPrice(true);
            
            if (!booster.availableForUpgrade || !booster.isTemporal || booster.paymentType == AGObjectStoreType.RewardedVideo)
            {
                continue;
            }
            
            UpgradeEnumButton buttonCreated = null;
            
            buttonCreated = new UpgradeEnumButton(booster,
                                                  0,
                                                  false,
                                                  false,
                                                  true,
                                                  true,
                                                  false);
            
            // Buttons are 8 pixels shorter than the bar.
            float heightDesired = (barraMejorasUpgrades.shape.size.height - 8);
            
            buttonCreated.setSizeAndObjective(heightDesired / buttonCreated.shape.size.height);
    
            elementsButtons.add(buttonCreated);
        }
    
        for (int i = 0; i < BoosterType.limit; i++)
        {
            // Second pass: permanent boosters flagged afterCannons and unlocked at the current
            // prestige level. The other permanent boosters go into the cannon bar.
            BoosterType booster = BoosterType.getByUpgradesMenuOrder(i);
        
            booster.calculateCurrentPrice(true);
        
            //SI ES TEMPORAL, NO VALE MOSTRAR
            if (!booster.availableForUpgrade || booster.isTemporal || !booster.afterCannons || booster.prestigeLevelToUnlock > Prestige.prestigeLevel())
            {
                continue;
            }
        
            UpgradeEnumButton buttonCreated = null;
        
            buttonCreated = new UpgradeEnumButton(booster,
                                                  0,
                                                  false,
                                                  false,
                                                  true,
                                                  true,
                                                  false);
        
            float heightDesired = (barraMejorasUpgrades.shape.size.height - 8);
        
            buttonCreated.setSizeAndObjective(heightDesired / buttonCreated.shape.size.height);
        
            elementsButtons.add(buttonCreated);
        }
        
        barraMejorasUpgrades.addArray(elementsButtons, false, true, false, space);
    }
    
    //crea la barra de mejoras de boosters y cannons
    public void createBarraMejorasCannons()
    {
        // Bar with the permanent boosters not flagged afterCannons, then the auto cannons, plus
        // the purchase multiplier button above it.
        float espacioEntreBotones = bottomSpaceBetweenButtons();
        AG2DRect boundsContent = AG2DRect.AG2DRectMake(espacioEntreBotones, 0, espacioEntreBotones, 0); //rect con info de donde estan los bounds (limites) del contenido de la barra desplazable
        this.barraMejorasCannons = new AGViewScrollingElement(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), bannerBottomSpace() + (bottomButtonsHeight(this.gameArea.shape.size.width) * 0.5f)), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width, bottomButtonsHeight(this.gameArea.shape.size.width)), boundsContent); //creamos la barra
        this.barraMejorasCannons.showBase = true; //esta barra tiene un base (dibujo) propio, debemos mostrarlo
        {
            AGColor colorbarraBase = AGColor.AGColorMake(72, 86, 104, 255);
            this.barraMejorasCannons.setColorAndObjective(colorbarraBase); //le colocamos color azul
        }
        this.botoneraInferior.addElement(this.barraMejorasCannons); //la agregamos al elemento
        {
            AGArrayList<AGElement> mejoras = new AGArrayList(); //preparamos un array para las mejoras
            for (int mejoraIndex = 0; mejoraIndex < BoosterType.limit; mejoraIndex++) //recorremos todos los boosters
            {
                BoosterType tipoMejoraCorrecta = BoosterType.getByUpgradesMenuOrder(mejoraIndex);
                tipoMejoraCorrecta.calculateCurrentPrice(true);
                if ((tipoMejoraCorrecta.availableForUpgrade) && (tipoMejoraCorrecta.isTemporal == false) && (tipoMejoraCorrecta.afterCannons == false) && (tipoMejoraCorrecta.prestigeLevelToUnlock <= Prestige.prestigeLevel())) //si debe estar disponible para mejorar y no es temporal (no debe mostrarse en el menu de mejoras)
                {
                    UpgradeEnumButton button = new UpgradeEnumButton(tipoMejoraCorrecta, 0, false, false, true, true, false); //creamos un boton
                    float height = (this.barraMejorasCannons.shape.size.height - 8) / button.shape.size.height; //calculamos el tamaño para que encaje exacto en height
                    button.setSizeAndObjective(height); //la ponemos en el tamaño calculado
                    mejoras.add(button); //la agregamos a la lista
                }
            }
            // Auto cannons follow the boosters and use mode 1 instead of 0.
            for (int mejoraIndex = 0; mejoraIndex < AutoCannon.limit; mejoraIndex++) //recorremos todos los cannons
            {
                AutoCannon tipoMejoraCorrecta = AutoCannon.getByNum(mejoraIndex);
                tipoMejoraCorrecta.calculateCurrentPrice(true);
                if ((tipoMejoraCorrecta.availableForUpgrade) && (tipoMejoraCorrecta.isTemporal == false) && (tipoMejoraCorrecta.prestigeLevelToUnlock <= Prestige.prestigeLevel())) //si debe estar disponible para mejorar y no es temporal (no debe mostrarse en el menu de mejoras)
                {
                    UpgradeEnumButton button = new UpgradeEnumButton(tipoMejoraCorrecta, 1, false, false, true, true, false); //creamos un boton
                    float height = (this.barraMejorasCannons.shape.size.height - 8) / button.shape.size.height; //calculamos el tamaño para que encaje exacto en height
                    button.setSizeAndObjective(height); //la ponemos en el tamaño calculado
                    mejoras.add(button); //la agregamos a la lista
                }
            }
            
            this.barraMejorasCannons.addArray(mejoras, false, true, false, espacioEntreBotones); //agregamos las mejoras
        }
        
        {
            // Multiplier button above the bar's top edge, moved right by 45% of its width and up
            // by heightBaseSuperior, and attached with addExternalElement instead of addArray.
            AGButton multiplierButton = new AGButton(Tx.halfTextureButtonMenu, AG2DPoint.AG2DPointMake(0, (this.barraMejorasCannons.shape.center.y) + (this.barraMejorasCannons.shape.size.height * 0.5f))); //creamos este boton
            multiplierButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.ChangeLevelMultiplierCannons)));
            multiplierButton.invertedH = true;
            multiplierButton.sizeToAdd = 0f;
            multiplierButton.setUpdateSpeed(this.gameRatioCalculated * 400f);

            AGString auxString = new AGString(multiplierButton.shape.center.copy(), multiplierButton.shape.size.copy(), null);
            auxString.moveCenterAndObjective(0, -1);
            auxString.setTextSizeAndObjective(0.7f);
            auxString.colorize(AGColor.Constants.CleanBlack);

            // Bound to valueUpgradeCannons, so the label reads x N.
            AGBasicStringNumber preString = new AGBasicStringNumber(this.valueUpgradeCannons);
            preString.preText.set("x ");
            auxString.setBasicString(preString);

            multiplierButton.addElement(auxString);

            multiplierButton.setSizeAndObjective(this.gameRatioCalculated * 0.925f);
            multiplierButton.moveCenterAndObjective(multiplierButton.shape.size.width * 0.45f, (multiplierButton.shape.size.height * 0.5f) + heightBaseSuperior);
            this.barraMejorasCannons.addExternalElement(multiplierButton);

        }

    }
    
    // Prestige panel: title, explanation, level, current and next star multipliers, and the
    // prestige button or the challenge warning in its place.
    public void createBarraMejorasPrestige()
    {
        // Reference height (bottomSpace plus one bar height minus the tab row); every size below
        // is a share of it.
        float heightPrestige = (bottomSpace() + bottomButtonsHeight(this.gameArea.shape.size.width)) - heightBaseSuperior;
        
        this.submenuPrestige = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), bannerBottomSpace() + (bottomButtonsHeight(this.gameArea.shape.size.width) * 0.5f)), 1); //creamos la barra
        this.botoneraInferior.addElement(this.submenuPrestige); //la agregamos al elemento
        
        AGString labelPrestigeTitle = new AGString(AG2DPoint.AG2DPointMake(this.gameArea.getArea().X1() + (this.gameArea.getArea().size.width * 0.195f), bottomSpace()), AG2DSize.AG2DSizeMake(this.gameArea.getArea().size.width * 0.35f, bottomButtonsHeight(this.gameArea.shape.size.width) * 0.10f), AGLanguage.shared().get("prestige_mayus")); //preparamos el texto con el titulo
        labelPrestigeTitle.moveCenterAndObjective(0, -heightBaseSuperior - (labelPrestigeTitle.shape.size.height * 1.85f)); //movemos el texto hasta su posicion
        labelPrestigeTitle.alignment = AGStringAlign.IzquierdaCentrado; //alineamos a la izquierda
        labelPrestigeTitle.setTextSizeAndObjective(labelPrestigeTitle.shape.size.height * 0.04f); //aplicamos un tamaño al texto
        this.submenuPrestige.addElement(labelPrestigeTitle); //lo agregamos escena
        
        {
            float height = labelPrestigeTitle.getArea().Y2() + (labelPrestigeTitle.shape.size.height * 1.25f) + (bottomButtonsHeight(this.gameArea.shape.size.width) * 1.40f);
            AGColor colorbarraBase = AGColor.AGColorMake(72, 86, 104, 255);
            // Background square reaching from 1.4 bar heights below the origin up past the title.
            // showBarraMejoras lifts the whole bottom group by 1.4 bar heights when this panel
            // shows.
            AGDrawableSquare fondoPrestige = new AGDrawableSquare(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), (height * 0.5f) - (bottomButtonsHeight(this.gameArea.shape.size.width) * 1.40f)), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), height), colorbarraBase);
            this.submenuPrestige.addElement(fondoPrestige); //agregamos el area del fondo
        }
        
        {
            float porcentajeHeight = heightPrestige * 0.14f;
            
            AGString labelPrestigeExplanation1 = new AGString(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), labelPrestigeTitle.shape.center.y - (labelPrestigeTitle.shape.size.height * 1.55f) - (porcentajeHeight * 0.5f)), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width * 0.90f, porcentajeHeight), AGBasicString.format(AGLanguage.shared().get("prestige_explanation_1"), AG.EM().MMC().currency(Worlds.selected.currencyType).name(2))); //preparamos el texto con la explicacion del prestige
            labelPrestigeExplanation1.haveShadow = false;
            labelPrestigeExplanation1.setTextSizeAndObjective(labelPrestigeTitle.getTextSize() * 0.65f); //aplicamos un tamaño al texto
            this.submenuPrestige.addElement(labelPrestigeExplanation1); //lo agregamos escena
            
            float porcentajeHeightSmall = heightPrestige * 0.09f; //altura de las lineas siguientes
            
            AGString labelPrestigeExplanation2 = new AGString(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), labelPrestigeExplanation1.shape.center.y - (labelPrestigeExplanation1.shape.size.height * 0.5f) - (porcentajeHeightSmall * 0.5f) - (labelPrestigeTitle.shape.size.height * 0.25f)), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width * 0.90f, porcentajeHeightSmall), AGLanguage.shared().get("prestige_explanation_2")); //preparamos el texto con la explicacion del prestige
            labelPrestigeExplanation2.haveShadow = false;
            labelPrestigeExplanation2.setTextSizeAndObjective(labelPrestigeTitle.getTextSize() * 0.65f); //aplicamos un tamaño al texto
            this.submenuPrestige.addElement(labelPrestigeExplanation2); //lo agregamos escena
            
            AGString labelLevel = new AGString(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), labelPrestigeExplanation2.shape.center.y - (labelPrestigeExplanation2.shape.size.height * 0.5f) - (porcentajeHeightSmall * 0.5f) - (labelPrestigeTitle.shape.size.height * 0.35f)), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width * 0.375f, porcentajeHeightSmall), AGLanguage.shared().get("Level")); //preparamos el texto del nivel
            labelLevel.haveShadow = false;
            labelLevel.alignment = AGStringAlign.Center; //centramos el texto
            labelLevel.setTextSizeAndObjective(labelPrestigeTitle.getTextSize() * 0.8f); //aplicamos un tamaño al texto
            this.submenuPrestige.addElement(labelLevel); //lo agregamos escena
            
            AGString labelLevelFuture = new AGString(AG2DPoint.AG2DPointMake(labelLevel.shape.center.x, labelLevel.shape.center.y + 1), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width * 0.15f, porcentajeHeightSmall), null); //preparamos el texto con el valor del nivel
            labelLevelFuture.haveShadow = false;
            labelLevelFuture.setColorAndObjective(AGColor.AGColorCyan);
            labelLevelFuture.alignment = AGStringAlign.Center; //centramos el texto
            labelLevelFuture.setTextSizeAndObjective(labelPrestigeTitle.getTextSize() * 0.8f); //aplicamos un tamaño al texto
            this.submenuPrestige.addElement(labelLevelFuture); //lo agregamos escena
            
            {
                // Bound to nivelActual, so the value follows level changes.
                labelLevelFuture.setBasicString(new AGBasicStringNumber(this.nivelActual)); //el texto muestra el nivel actual
            }
            
            // Label and value are pushed apart by half of each other's width plus 8 pixels.
            labelLevelFuture.moveCenterAndObjective(labelLevel.getWidth() * 0.5f + 8, 0);
            labelLevel.moveCenterAndObjective(-(labelLevelFuture.getWidth() * 0.5f) - 8, 1);
            
            {
                float centerDistance = heightPrestige * 0.20f;
                
                // The left value is a fixed string of the current multiplier. The right one is
                // bound to nextStarsValueCalculated and follows setLevelOfGame.
                AGString labelbarsLeft = new AGString(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f) - centerDistance, labelLevel.shape.center.y - (labelLevel.shape.size.height * 0.5f * 5.35f) - (porcentajeHeightSmall * 0.5f) - (labelPrestigeTitle.shape.size.height * 0.35f)), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width * 0.15f, porcentajeHeightSmall), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(this.starsValueCalculated))); //preparamos el texto con el valor actual
                labelbarsLeft.haveShadow = false;
                labelbarsLeft.setColorAndObjective(AGColor.AGColorCyan);
                labelbarsLeft.setTextSizeAndObjective(labelPrestigeTitle.getTextSize() * 0.90f); //aplicamos un tamaño al texto
                this.submenuPrestige.addElement(labelbarsLeft); //lo agregamos escena
                
                AGString labelbarsRight = new AGString(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f) + centerDistance, labelLevel.shape.center.y - (labelLevel.shape.size.height * 0.5f * 5.35f) - (porcentajeHeightSmall * 0.5f) - (labelPrestigeTitle.shape.size.height * 0.35f)), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width * 0.15f, porcentajeHeightSmall), null); //preparamos el texto con el valor siguiente
                labelbarsRight.haveShadow = false;
                labelbarsRight.setColorAndObjective(AGColor.AGColorCyan);
                labelbarsRight.setTextSizeAndObjective(labelPrestigeTitle.getTextSize() * 0.90f * 1.25f); //aplicamos un tamaño al texto
                this.submenuPrestige.addElement(labelbarsRight); //lo agregamos escena
                
                {
                    AGBasicStringNumber preString = new AGBasicStringNumber(this.nextStarsValueCalculated); //preparamos la variable que comparte el valor
                    preString.preText.set("x"); //colocamos una x antes del numero
                    labelbarsRight.setBasicString(preString); //aplicamos el texto con la variable a usar
                }
                
                float widthToUse = heightPrestige * 0.0015f;
                
                AGIcon iconLeftCurrency = new AGIcon(AG.EM().MMC().currency(Worlds.selected.currencyType).texture,AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f) - centerDistance, labelLevel.shape.center.y - (labelLevel.shape.size.height * 0.5f * 2.5f) - (porcentajeHeightSmall * 0.5f) - (labelPrestigeTitle.shape.size.height * 0.35f)), widthToUse); //creamos la imagen del dinero
                this.submenuPrestige.addElement(iconLeftCurrency);
                
                // Three play icons between the two currency icons, 5% of the reference height
                // apart.
                for (int i = 0; i < 3; i++)
                {
                    float widthSeparation = heightPrestige * 0.05f;
                    AGIcon iconLeftStar = new AGIcon(Tx.playIcon, AG2DPoint.AG2DPointMake(((AG.EM().SCM().canvasWidth() * 0.5f) - widthSeparation + (widthSeparation * i)), labelLevel.shape.center.y - (labelLevel.shape.size.height * 0.5f * 2.5f) - (porcentajeHeightSmall * 0.5f) - (labelPrestigeTitle.shape.size.height * 0.35f)), heightPrestige * 0.00125f); //creamos los iconos entre las dos monedas
                    this.submenuPrestige.addElement(iconLeftStar);
                }
                
                AGIcon iconRightCurrency = new AGIcon(AG.EM().MMC().currency(Worlds.selected.currencyType).texture,AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f) + centerDistance, labelLevel.shape.center.y - (labelLevel.shape.size.height * 0.5f * 2.5f) - (porcentajeHeightSmall * 0.5f) - (labelPrestigeTitle.shape.size.height * 0.35f)), widthToUse * 1.35f); //creamos la imagen del dinero
                this.submenuPrestige.addElement(iconRightCurrency);
            }
            
            {
                this.prestigeButton = new AGButtonComposed(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), labelLevel.shape.center.y - (labelLevel.shape.size.height * 0.5f * 10.0f) - (porcentajeHeightSmall * 0.5f) - (labelPrestigeTitle.shape.size.height * 0.35f)), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width * 0.45f, heightPrestige * 0.185f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f); //creamos el boton de prestige
                this.submenuPrestige.addElement(this.prestigeButton); //lo agregamos escena
                
                AGString labelButton = new AGString(AG2DPoint.AG2DPointMake(this.prestigeButton.shape.center.x, this.prestigeButton.shape.center.y), AG2DSize.AG2DSizeMake(this.prestigeButton.shape.size.width * 0.85f, this.prestigeButton.shape.size.height * 0.80f), AGBasicString.capitalize(AGLanguage.shared().get("prestige"))); //preparamos el texto
                GMMenu.configureTextForMenu2(labelButton); //configuramos el texto para el menu
                labelButton.setTextSizeAndObjective(labelPrestigeTitle.getTextSize() * 1.15f); //aplicamos un tamaño al texto
                this.prestigeButton.addElement(labelButton); //lo agregamos al boton
                
                this.prestigeButton.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.RestartGameByPrestige), true)); //hacemos que el boton nos lleve al menu de prestige (donde se reinicia el juego)
                
                //agregamos aviso de prestige bloqueado durante challenge
                {
                    // Warning shown in place of prestigeButton while a challenge runs;
                    // showBarraMejoras toggles the two.
                    this.prestigeAvisoChallenge = new AGString(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), this.prestigeButton.shape.center.y), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width * 0.90f, this.prestigeButton.shape.size.height), AGLanguage.shared().get("challenge_active"));
                    this.prestigeAvisoChallenge.setColorAndObjective(AGColor.AGColorRed);
                    this.prestigeAvisoChallenge.haveShadow = false;
                    this.prestigeAvisoChallenge.setIsHidden(true);
                    this.prestigeAvisoChallenge.setTextSizeAndObjective(labelPrestigeTitle.getTextSize() * 0.80f);
                    this.submenuPrestige.addElement(this.prestigeAvisoChallenge);
                }
            }
        }
        
    }
    // Same bar layout as the cannon bar, filled with every Stars entry available for upgrade, in
    // mode 3.
    public void createBarraMejorasShop()
    {
        float espacioEntreBotones = bottomSpaceBetweenButtons();
        AG2DRect boundsContent = AG2DRect.AG2DRectMake(espacioEntreBotones, 0, espacioEntreBotones, 0); //rect con info de donde estan los bounds (limites) del contenido de la barra desplazable
        this.barraMejorasShop = new AGViewScrollingElement(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), bannerBottomSpace() + (bottomButtonsHeight(this.gameArea.shape.size.width) * 0.5f)), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width, bottomButtonsHeight(this.gameArea.shape.size.width)), boundsContent); //creamos la barra
        this.barraMejorasShop.showBase = true; //esta barra tiene un base (dibujo) propio, debemos mostrarlo
        {
            AGColor colorbarraBase = AGColor.AGColorMake(72, 86, 104, 255);
            this.barraMejorasShop.setColorAndObjective(colorbarraBase); //le colocamos color azul
        }
        this.botoneraInferior.addElement(this.barraMejorasShop); //la agregamos al elemento
        {
            AGArrayList<AGElement> mejoras = new AGArrayList(); //preparamos un array para las mejoras
            for (int mejoraIndex = 0; mejoraIndex < Stars.limit; mejoraIndex++) //recorremos todas las mejoras de estrellas
            {
                Stars tipoMejoraCorrecta = Stars.getByNum(mejoraIndex);
                if (tipoMejoraCorrecta.availableForUpgrade) //si debe estar disponible para mejorar
                {
                    UpgradeEnumButton button = new UpgradeEnumButton(tipoMejoraCorrecta, 3, false, false, true, true, false); //creamos un boton
                    float height = (this.barraMejorasShop.shape.size.height - 8) / button.shape.size.height; //calculamos el tamaño para que encaje exacto en height
                    button.setSizeAndObjective(height); //la ponemos en el tamaño calculado
                    mejoras.add(button); //la agregamos a la lista
                }
            }
            
            this.barraMejorasShop.addArray(mejoras, false, true, false, espacioEntreBotones); //agregamos las mejoras
        }
    }
    // Same bar layout, filled with every card available for upgrade, in mode 4 like the active
    // card slots.
    public void createBarraMejorasCards()
    {
        float espacioEntreBotones = bottomSpaceBetweenButtons();
        AG2DRect boundsContent = AG2DRect.AG2DRectMake(espacioEntreBotones, 0, espacioEntreBotones, 0); //rect con info de donde estan los bounds (limites) del contenido de la barra desplazable
        this.barraMejorasCards = new AGViewScrollingElement(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), bannerBottomSpace() + (bottomButtonsHeight(this.gameArea.shape.size.width) * 0.5f)), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width, bottomButtonsHeight(this.gameArea.shape.size.width)), boundsContent); //creamos la barra
        this.barraMejorasCards.showBase = true; //esta barra tiene un base (dibujo) propio, debemos mostrarlo
        {
            AGColor colorbarraBase = AGColor.AGColorMake(72, 86, 104, 255);
            this.barraMejorasCards.setColorAndObjective(colorbarraBase); //le colocamos color azul
        }
        this.botoneraInferior.addElement(this.barraMejorasCards); //la agregamos al elemento
        {
            AGArrayList<AGElement> mejoras = new AGArrayList(); //preparamos un array para las mejoras
            for (int mejoraIndex = 0; mejoraIndex < Cards.limit; mejoraIndex++) //recorremos todas las cartas
            {
                Cards tipoMejoraCorrecta = Cards.getByNum(mejoraIndex);
                if (tipoMejoraCorrecta.availableForUpgrade) //si debe estar disponible para mejorar
                {
                    UpgradeEnumButton button = new UpgradeEnumButton(tipoMejoraCorrecta, 4, false, false, true, true, false); //creamos un boton
                    float height = (this.barraMejorasCards.shape.size.height - 8) / button.shape.size.height; //calculamos el tamaño para que encaje exacto en height
                    button.setSizeAndObjective(height); //la ponemos en el tamaño calculado
                    mejoras.add(button); //la agregamos a la lista
                }
            }
            
            this.barraMejorasCards.addArray(mejoras, false, true, false, espacioEntreBotones); //agregamos las mejoras
        }
    }
	
	// Sets only the objective, so the group moves at the update speed set in initialize.
	public void moveBarraMejorasToOriginalPosition()
	{
		botoneraInferior.setObjectiveCenter(botoneraInferior.shape.center.x, bottomSpace());
	}
	
	// value is added above the resting y; showBarraMejoras passes 1.4 bar heights for the prestige
	// panel.
	public void moveBarraMejorasTo(float value)
	{
		botoneraInferior.setObjectiveCenter(botoneraInferior.shape.center.x, bottomSpace() + value);
	}
	
	// Selects which bottom panels show and restyles the tabs. generateTopMenu and generateGameMenu
	// must have run first, since this touches their buttons and panels.
	public void showBarraMejoras(boolean showUpgrades, boolean showCannons, boolean showPrestige, boolean showShop, boolean showCards)
    {
		// While the prestige or cards panel is open, the side offer buttons take no touches.
		if(showPrestige || showCards)
		{
			oferta_epic.setCanTouch(false);
			oferta_gems1_cards3.setCanTouch(false);
			rouletteButton.setCanTouch(false);
			treasuresButton.setCanTouch(false);
			challengeButton.setCanTouch(false);
		}
		
		else
		{
			oferta_epic.setCanTouch(true);
			oferta_gems1_cards3.setCanTouch(true);
			rouletteButton.setCanTouch(true);
			treasuresButton.setCanTouch(true);
			challengeButton.setCanTouch(true);
		}
		
		if(showPrestige)
		{
			// The prestige panel lifts the bottom group by 1.4 bar heights.
			moveBarraMejorasTo((bottomButtonsHeight(gameArea.shape.size.width) * 1.40f));
			
			// During a challenge the prestige button is replaced by the warning.
			if(isChallengeEnabled())
			{
				prestigeButton.setIsHidden(true);
				prestigeAvisoChallenge.setIsHidden(false);
			}
			else
			{
				prestigeButton.setIsHidden(false);
				prestigeAvisoChallenge.setIsHidden(true);
			}
		}
		else
		{
			moveBarraMejorasToOriginalPosition();
		}
		
		if(showCards)
		{
            // Opening the cards panel clears the pause set by the level-10 highlight.
            if(gamePaused)
            {
                gamePaused = false;
            }

            // The side columns stop taking touches; the panel is then shown and slid to the game
            // centre.
            enableDisableBotoneraLateralTouches(true, false);
            enableDisableBotoneraLateralTouches(false, false);
			cardsMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Show)));
			cardsMenu.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, (this.gameArea.shape.center.x), cardsMenu.shape.center.y));
			
			// Once, from level 10 after the cards tab is unlocked, shows a tutorial with one
			// question card per CardType; accepting it frames buyCardButton.
			if(!AGInformationManager.getBoolean("TutorialCartasConRegalo1_2", false) && nivelActual.get() >= 10 && mostradoSubMenuBoostersByVideo)
			{
				AGInformationManager.saveBoolean("TutorialCartasConRegalo1_2", true);
				//Explicación 1 pack de carta detrás
				AGComposedElement packCard = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1);
				packCard.fullArea = true;
				for(int i = 0; i < CardType.limit; i++)
				{
					packCard.addElement(Cards.composeQuestionCardOfQuality(i, ((i * 75) + 23), 0));
				}
				packCard.setSizeAndObjective(1.1f);
				
				AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.EnmarcadoBoton));
				act.setElement(buyCardButton);
				AGMenus.createInformationMenuWithAcceptActAndCloseAndElement(packCard, null, AGBasicString.capitalize(AGLanguage.shared().get("cards")), "", AGLanguage.shared().get("cards_tutorial"), true, true, false, act, null);
			}
		}
		
		else
		{
            enableDisableBotoneraLateralTouches(true, true);
            enableDisableBotoneraLateralTouches(false, true);
			// Closing slides the panel right by a canvas width, hides it and then jumps it to the
			// left side, so it always enters from the left.
			cardsMenu.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, (gameArea.shape.center.x + AG.EM().SCM().canvasWidth() + 2), cardsMenu.shape.center.y));
			cardsMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Hide)));
			cardsMenu.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAndObjective), true, (gameArea.shape.center.x - AG.EM().SCM().canvasWidth() - 2), cardsMenu.shape.center.y));
		}
		 
		// Exactly the flagged panels show; several true flags show several.
		barraMejorasUpgrades.setIsHidden(!showUpgrades);
		barraMejorasCannons.setIsHidden(!showCannons);
		submenuPrestige.setIsHidden(!showPrestige);
		barraMejorasShop.setIsHidden(!showShop);
		barraMejorasCards.setIsHidden(!showCards);
		
		// Unselected tabs are dimmed to 0.75 in their current, pressed and unpressed colours.
		buttonUpgrades.applyColorAndObjectiveValue(!showUpgrades ? 0.75f : 1);
		buttonCannons.applyColorAndObjectiveValue(!showCannons ? 0.75f : 1);
		buttonCards.applyColorAndObjectiveValue(!showCards ? 0.75f : 1);
		buttonPrestige.applyColorAndObjectiveValue(!showPrestige ? 0.75f : 1);
		buttonShop.applyColorAndObjectiveValue(!showShop ? 0.75f : 1);
		
		buttonUpgrades.colorPressed = !showUpgrades ? 0.75f : 1;
		buttonCannons.colorPressed = !showCannons ? 0.75f : 1;
		buttonCards.colorPressed = !showCards ? 0.75f : 1;
		buttonPrestige.colorPressed = !showPrestige ? 0.75f : 1;
		buttonShop.colorPressed = !showShop ? 0.75f : 1;
		
		buttonUpgrades.colorUnpressed = !showUpgrades ? 0.75f : 1;
		buttonCannons.colorUnpressed = !showCannons ? 0.75f : 1;
		buttonCards.colorUnpressed = !showCards ? 0.75f : 1;
		buttonPrestige.colorUnpressed = !showPrestige ? 0.75f : 1;
		buttonShop.colorUnpressed = !showShop ? 0.75f : 1;
		
		// A locked cards tab is dimmed further to 0.25.
		if(!mostradoSubMenuBoostersByVideo)
		{
			buttonCards.applyColorAndObjectiveValue(0.25f);
		}
	}

	//MARK: RESTART GAME
	
	public void restartGame()
	{
		// The level before the reset decides the daily reward at the end.
		long levelBeforeRestart = this.nivelActual.get();
		//Guardamos unos elementos
		AGInformationManager.saveDouble(AGBasicString.concatenate(Worlds.selected.key.get(), "_last_open_time"), AGTimeManager.currentSecondsTime());
		
		// Saves temporal boosters and restarts every bonification. User level progress is then
		// saved and survives the restart.
		BoosterType.saveTemporalBoosters();
		for(int k = 0; k < Bonifications.limit; k++)
		{
			Bonifications.getByNum(k).restartBonification();
		}
		
		Worlds.selected.saveLevelUserTop(this.levelUserTop);
		Worlds.selected.saveCurrentBlocksLevelUserTop(this.currentBlocksLevelUserTop);
		Worlds.selected.saveBlocksTillNextLevelUserTop(this.blocksTillNextLevelUserTop);
		
		//Estrellas acumuladas
		AGInformationManager.saveLong("AcumulatedStarsCurrency", 0);
		
		//Reiniciar el nivel actual
		Worlds.selected.saveActualLevel(1);
		Worlds.selected.saveBreakedBlocksThisLevel(0);
		
		//Puntuación más alta
		AGInformationManager.saveLong("HighScoreGame", 0);
		
		// In memory the game returns to level 1 with an empty score and counters; the world's
		// currency is set to 6 and highScore to 0.
		this.breakedBlocksThisLevel = 0;
		this.nivelActual.set((long) 1);
		this.score.set(0.0);
		this.difficultEvolution = this.difficultEvolutionByLevel();
		this.createdRows = 0;
		this.lastRowCreatedBooster = 0;
		this.downAcceleration = 1;
		this.timeThisGame = 0.0000f;
		this.blocksToBreakUntilNextLevel = this.blocksForThisLevel();
		AG.EM().MMC().currency(Worlds.selected.currencyType).setCurrency(6L, true, true, false, false);
		this.highScore = 0; 
		
		// Every auto cannon and every non-temporal booster restarts; temporal boosters keep their
		// time.
		for(int i = 0; i < AutoCannon.limit; i++)
		{
			AutoCannon.getByNum(i).restart();
		}
		
		for(int i = 0; i < BoosterType.limit; i++)
		{
			if(!BoosterType.getByNum(i).isTemporal)
			{
				BoosterType.getByNum(i).restart();
			}
		}
		
		this.cannon.setDefaultValues(0, 0);
		// Old blocks are deleted before the first batch respawns from the top edge.
		this.blockArray.deleteElements(); 
		this.createNewRows(this.limitSuperior);
		
		if(BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get().floatValue() > 0)
		{
			ref.cannon.enableHyperState();
		}
		
		// Same daily reward rule as initialize, applied with the level from before the reset.
		if(Prestige.getEnabled() != null || levelBeforeRestart >= 15)
		{
			ElveVik.DailyReward = true;
		}
		
		AGDailyReward.checkDailyReward();
	}
	
	// With the game view shown, opens the collect menu once produced stars reach 1% of the maximum
	// and that menu is not already showing or queued. Example: a maximum of 5000 opens it at 50.
	public void checkStarsFactoryToOpen()
	{
		if(this.gameView != null && !gameView.getIsHidden())
		{			
			if(BoosterType.producedStars() >= ((0.01f) * BoosterType.maxStars()))
			{
				boolean sePuedeAbrir = !AG.EM().MM().menuShowingOrToCreate(GMMenu.Constants.StarsFactoryCollect);
				
				if(sePuedeAbrir)
				{
					AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.StarsFactoryCollect), false);
				}
			}
		}
	}
	// Shows at most one offer per 1200 seconds (3 * 400), and only from PlayedTime 8. The stored
	// time defaults to 1500 seconds ago, so the first check passes the time test.
	public void checkPromoteInAppPurchase()
	{
		double t1 = AGTimeManager.currentSecondsTime();
		double t2 = AGInformationManager.getDouble("TimePromotionsInAppPurchases_1", (AGTimeManager.currentSecondsTime()) - 1500.0f);
		
		if(t1 - t2 > (3 * 400.0f) && AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() >= 8)
		{
			boolean buscaCompra = false;
			
			// Random tries first: Gems1 on random(0, 20) <= 3, then Gems5 on <= 5. Otherwise the
			// first unpurchased of Gems4, Gems1 and Gems5 is shown. buscaCompra stops further
			// offers after the first.
			if(ObjectStore.get(ObjectStore.Constants.Gems1).purchasedCounter <= 0)
			{
				if(AGMath.random(0, 20) <= 3)
				{
					AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.BeginnerOffer), true);
					buscaCompra = true;
					// Send Analytics.
					Bundle bundleX = new Bundle();
					bundleX.putString("type", "Gems1");
					PrileRel.shared().logEvent("promote_in_app_purchase", bundleX);
				}
			}
			
			if(ObjectStore.get(ObjectStore.Constants.Gems5).purchasedCounter <= 0)
			{
				if(!buscaCompra && AGMath.random(0, 20) <= 5)
				{
					AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.LegendaryOffer), true);
					buscaCompra = true;
					// Send Analytics.
					Bundle bundleX = new Bundle();
					bundleX.putString("type", "Gems5");
					PrileRel.shared().logEvent("promote_in_app_purchase", bundleX);
				}
			}
			
			if(ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter <= 0 && !buscaCompra)
			{
				AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.EpicOffer), true);
				buscaCompra = true;
				// Send Analytics.
				Bundle bundleX = new Bundle();
				bundleX.putString("type", "Gems4");
				PrileRel.shared().logEvent("promote_in_app_purchase", bundleX);
			}
			
			if(ObjectStore.get(ObjectStore.Constants.Gems1).purchasedCounter <= 0 && !buscaCompra)
			{
				AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.BeginnerOffer), true);
				buscaCompra = true;
				// Send Analytics.
				Bundle bundleX = new Bundle();
				bundleX.putString("type", "Gems1");
				PrileRel.shared().logEvent("promote_in_app_purchase", bundleX);
			}
			
			if(ObjectStore.get(ObjectStore.Constants.Gems5).purchasedCounter <= 0 && !buscaCompra)
			{
				AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.LegendaryOffer), true);
				buscaCompra = true;
				// Send Analytics.
				Bundle bundleX = new Bundle();
				bundleX.putString("type", "Gems5");
				PrileRel.shared().logEvent("promote_in_app_purchase", bundleX);
			}
			
			// The time is stored only when an offer was shown, so a check that shows nothing
			// leaves the next check free to try.
			if(buscaCompra) {AGInformationManager.saveDouble("TimePromotionsInAppPurchases_1", AGTimeManager.currentSecondsTime());}
		}
	}

	// Calls canUpgradePrestige on the next prestige (one past the active one, or 0) when that
	// index exists, then hides both prestige warnings and shows the level label.
	public void setAvisoPrestigeHidden()
	{
		Prestige p = Prestige.getEnabled();

		int nivelNext = 0;

		if(p != null)
		{
			nivelNext = p.value + 1;
		}

		if(nivelNext < Prestige.limit)
		{
			Prestige.getByNum(nivelNext).canUpgradePrestige();
		}

		avisoPrestige.setIsHidden(true);
		avisoPrestigeCompleto.setIsHidden(true);
		lvlActualString.setIsHidden(false);
	}
	
	// Only step 0 has an action: it frames the FasterLaunch button, logs the step to Kongregate
	// once, and advances. Any other step, including 100 after a prestige, does nothing.
	public void createTutorial()
	{
		boolean siguiente = false;
		switch(this.tutorialStep)
		{
			case 0:
			{
				BoosterType.get(BoosterType.Constants.FasterLaunch).refButton.enmarca();

				if(!AGInformationManager.getBoolean("tutorial_step_completed_0", false))
				{
					AGInformationManager.saveBoolean("tutorial_step_completed_0", true);
					// Send tutorial step data to Kongregate
					Map<String, Object> parameters = new HashMap<String, Object>();
					parameters.put("step_number", 1);
					parameters.put("tutorial_type", "tutorial");

					Kongregate.shared().logKongregateEvent(parameters, "tutorial_step_ends");
				}
				
				siguiente = true;
			}
		}
		
		if(siguiente)
		{
			nextTutorialStep();
		}
	}
	
	// Advances the step and persists it as TutorialStepActual.
	public void nextTutorialStep()
	{
		this.tutorialStep++;
		AGInformationManager.saveInt("TutorialStepActual", this.tutorialStep);
	}
    
    @Override
    public void vipLevelUp()
    {
        // Booster and auto cannon prices are recomputed after a VIP level change.
        BoosterType.updateBoosterPrices();
        AutoCannon.updateCannonPrices();
    }
	
	// Adds blocks to the user level. At or past the target it clamps, shows the level-up button
	// with a grow effect and hides the box; the button is framed for user level 1 in World_00.
	public void setPercentageLevelUserTopCompleted(int blocks)
	{
		this.currentBlocksLevelUserTop += blocks;
		if(this.currentBlocksLevelUserTop >= this.blocksTillNextLevelUserTop)
		{
			this.currentBlocksLevelUserTop = this.blocksTillNextLevelUserTop;
			
			if(levelUpButton.getIsHidden())
			{
				levelUpButton.setIsHidden(false);
				levelUpButton.applyNormalToBigEffect();
				
				if(this.levelUserTop == 1 && Worlds.selected.value == Worlds.Constants.World_00.value)
				{
					levelUpButton.enmarca();
				}
			}
			baseProgresoNivel.setIsHidden(true);
		}
		
		else
		{
			// Below the target, a shown level-up button has its effects cleared, is reset to size
			// 1 and is hidden.
			if(!levelUpButton.getIsHidden())
			{
				levelUpButton.clearEffects();
				levelUpButton.setSizeAndObjective(1.0f);
				levelUpButton.setIsHidden(true);
			}
			
			AG2DRect rectBase = baseProgresoNivel.getArea();
			float procenOfsetX = 0.08f; 
			float procenRellenoX = 0.92f; 
			float percentX = AGMath.rounddf(this.currentBlocksLevelUserTop)/AGMath.rounddf(this.blocksTillNextLevelUserTop); 
			float langoX = rectBase.size.width * procenRellenoX;
			// The fill starts 4% of the base width in and spans 92% of the width times the
			// fraction. Example: a base of 100 with 30 of 60 gives centre X1 + 4 + 23 and width
			// 46.
			float centerX = rectBase.X1() + 0.5f * rectBase.size.width * procenOfsetX + ((0.5f * langoX) * percentX);
			rellenoColorProgresoNivel.setCenterAndObjective(centerX, rellenoColorProgresoNivel.shape.center.y);
			rellenoColorProgresoNivel.shape.size.width =  langoX * percentX;
			baseProgresoNivel.setIsHidden(false);
		}
	}
	
	// 5 blocks per user level plus 30, capped at 300. Example: level 3 needs 45, and from level 54
	// on it is 300.
	public int blocksForLevelUserTop()
	{
		int blocksFast = ((this.levelUserTop * 5) + 30);
		if(blocksFast > 300)
		{
			return 300; 
		}
		
		return blocksFast;
	}
	
	// (L + 1)² * 0.75 * (2P + 3) * the prestige extra multiplier, for user level L and prestige
	// level P. Example: L 3 and P 0 give 4 * 3 * 3 = 36 before the multiplier.
	public long currentPriceForLevelUserTop()
	{
		float prestige = ((float)Prestige.prestigeLevel() * 2.0f) + 3.0f;

		float worldNextMultiplier = ((float)this.levelUserTop + 1) * 0.75f;
		float nextLevel = ((float)this.levelUserTop + 1);
		long value = AGMath.roundl(nextLevel * worldNextMultiplier * prestige * Prestige.extraMultipierByPrestigeLevel());
		return value;
	}
	
	// Moves to the next user level with empty progress and a new target, saves all three values,
	// refreshes the box and label, and logs user_level_up.
	public void levelUpUser()
	{
		this.levelUserTop++;
		this.currentBlocksLevelUserTop = 0;
		this.blocksTillNextLevelUserTop = blocksForLevelUserTop();
		Worlds.selected.saveLevelUserTop(levelUserTop);
		Worlds.selected.saveCurrentBlocksLevelUserTop(currentBlocksLevelUserTop);
		Worlds.selected.saveBlocksTillNextLevelUserTop(blocksTillNextLevelUserTop);
		this.setPercentageLevelUserTopCompleted(0);
		levelStringProgreso.setText(AGBasicString.format("%d", this.levelUserTop));
		
		// Send Analytics.
		Bundle bundle = new Bundle();
		bundle.putString("level", AGBasicString.stringValueOfInt(levelUserTop));
		PrileRel.shared().logEvent("user_level_up", bundle);
	}

	public long currentPriceForRegaloFlotaPantalla()
	{
		//Precio aleatorio según el premio máximo de estrellas, como mínimo el precio del nivel de usuario
		float percentChest = AGMath.random(8, 15) * 0.10f;
		// Example: a draw of 12 gives 1.2 times the maximum star prize.
		long price = AGMath.roundl(BoosterType.maxStarsForPrize() * percentChest);

		// Floored at the current user level price.
		if(price < currentPriceForLevelUserTop())
		{
			price = AGMath.roundl((float) (currentPriceForLevelUserTop()));
		}

		// Scaled by the GiftBoxQuality multiplier plus the GiftBoxEnhancer1 value.
		return AGMath.roundl(price * ((Cards.get(Cards.Constants.GiftBoxQuality).getPercentageMultiplier() ) + (Enhancers.get(Enhancers.Constants.GiftBoxEnhancer1).applyValueCalculatedForGame())));
	}

	// Spawns a touchable gift box that drifts down on a sine path and deletes itself below the
	// screen.
	public void creaRegaloFlotaPantalla()
	{
		// Starts centred, 150 design units above the canvas top.
		AGButton buttonRes = new AGButton(AGConstants.textureNull, AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), AG.EM().SCM().canvasHeight() + (gameRatioCalculated * 150.0f)));
		buttonRes.fullArea = true;
		
		// A touch opens the gift menu and deletes the box.
		AGActComposed activity = new AGActComposed(false);
		activity.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.GiftBox), true));
		activity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
		buttonRes.setActivity(activity);
		superiorMenusSuperiores.add(buttonRes);

		buttonRes.setUpdateSpeed(gameRatioCalculated * 100.0f);

		AGComposedElement brillo = AGMenus.createBrillo(buttonRes.shape.center.x, buttonRes.shape.center.y);
		buttonRes.addElement(brillo);
		buttonRes.addElement(new AGIcon(Tx.giftBox, AG2DPoint.AG2DPointMake(buttonRes.shape.center.x, buttonRes.shape.center.y), 2.25f));
		buttonRes.setSizeAndObjective(gameRatioCalculated * 0.575f);

		int res = 100;
		AGArrayList<AG2DPoint> route = new AGArrayList<AG2DPoint>();
		float fullSizeByWidth = (gameArea.shape.size.width * 0.40f);
		// 100 points on a sine wave from the start to finOndaRegalo, with sizes from 40% of the
		// game width, become Center objectives in order, followed by DeleteElement. An untouched
		// box therefore crosses the screen and is removed below it.
		AGMath.waveSinePoints(route, buttonRes.shape.center, finOndaRegalo, fullSizeByWidth, 2.50f, 1.00f, fullSizeByWidth * 0.75f, res); 
		for(int i = 0; i < res; i++)
		{
			AG2DPoint point = route.get(i);
			buttonRes.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, point.x, point.y));
		}
		buttonRes.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));

		// The route can be deleted once its coordinates have been passed into the objectives.
		AGTemplateFunctions.Delete(route);
	}

    // 1.1 times the maximum star prize, raised to 1.1 times the user level price when below 60% of
    // that price, then scaled by the same gift box multipliers.
    public long currentPriceForRegaloFlotaPantallaSame()
    {
        long priceTopFromMaxRow = AGMath.roundl(BoosterType.maxStarsForPrize() * 1.10f);
        if (priceTopFromMaxRow < (currentPriceForLevelUserTop()) * 0.60f)
            priceTopFromMaxRow = AGMath.roundl(currentPriceForLevelUserTop() * 1.10f);

        return AGMath.roundl(priceTopFromMaxRow
                * (Cards.get(Cards.Constants.GiftBoxQuality).getPercentageMultiplier() + Enhancers.get(Enhancers.Constants.GiftBoxEnhancer1).applyValueCalculatedForGame()));
    }

    // Gap between side buttons, 7 design units.
    public float margenVerticalEntreBotonesLaterales()
    {
        return gameRatioCalculated * 7.00f;
    }

    // Stacks element at the bottom of a side column and repacks the column.
    public void addElementToBotoneraLateral(AGElement element, boolean isLeft, boolean fromOutside)
    {
        AGComposedElement container;

        if (isLeft)
        {
            container = botonesMargenIzquierdo;
        }
        else
        {
            container = botonesMargenDerecho;
        }

        // In an empty column the first slot starts 30 design units below the game's top edge;
        // otherwise it starts 7 units under the last element's bottom.
        float botonTop = gameArea.getArea().Y2() - gameRatioCalculated * 30.00f;

        if (container.elements.size() > 0)
        {
            AGElement lastElement = container.elements.get(container.elements.size() - 1);
            botonTop = lastElement.shape.center.y - lastElement.getArea().size.height * 0.50f
                    - margenVerticalEntreBotonesLaterales();

        }

        element.setUpdateSpeed(gameRatioCalculated * 400.00f);
        float elementTop = botonTop - element.getArea().size.height * 0.50f;
        // The objective is the stacked spot. With fromOutside the element jumps off-screen on its
        // side and slides in.
        element.setCenterAndObjective(container.shape.center.x, elementTop);
        container.addElement(element);
        // Start outside the screen on the side of the column so it slides in
        if (fromOutside)
        {
            float startXCoord = isLeft ? -element.getArea().size.width * 1.10f : (AG.EM().SCM().canvasWidth() + element.getArea().size.width * 1.10f);
            element.setCenter(startXCoord, element.shape.center.y);
        }
        // Repacking may move this element and the ones added earlier.
        updateBotoneraLateral(isLeft);
    }

    /**
     * Re-Posiciona los elementos de la botonera lateral (botonesMargenIzquierdo / botonesMargenDerecho)
     * @param isLeft
     */
    public void updateBotoneraLateral(boolean isLeft)
    {
        // Repacks from 15 design units below the game's top edge. Every element is cast to
        // LateralButton, so the columns may hold only those.
        float startY = gameArea.getArea().Y2() - gameRatioCalculated * 15.00f;
        AGComposedElement container;

        if (isLeft)
        {
            container = botonesMargenIzquierdo;
        }
        else
        {
            container = botonesMargenDerecho;
        }

        float tempY = startY;

        for (int i = 0; i < container.elements.size(); i++)
        {
            LateralButton button = (LateralButton) container.elements.get(i);
            // Live buttons below the current slot move so their top meets it, and the slot moves
            // down by their height plus the gap. Buttons being deleted, or already at or above the
            // slot, are skipped and take no space.
            if (!button.eliminat && !button.preparingToDelete && button.shape.center.y < tempY)
            {
                button.setObjectiveCenter(button.getObjectiveCenter().x, tempY - button.getArea().size.height * 0.50f);
                tempY -= ((button.getArea().size.height * 1.00f) + margenVerticalEntreBotonesLaterales());
            }
        }
    }

    /**
     * Activa o desactiva los toques de los elementos de la botonera lateral
     * @param isLeft
     * @param status
     */
    public void enableDisableBotoneraLateralTouches(boolean isLeft, boolean status)
    {
        AGComposedElement container;

        if (isLeft)
        {
            container = botonesMargenIzquierdo;
        }
        else
        {
            container = botonesMargenDerecho;
        }

        // Applies status to every element in the column.
        for (int i = 0; i < container.elements.size(); i++)
        {
            container.elements.get(i).setCanTouch(status);
        }
    }

    // Returns the first of the 15 slots that has no card, is activable and is not a purchase slot,
    // or null if none is.
    public UpgradeEnumButton availableButtonToActive()
    {
        UpgradeEnumButton buttonFounded = null;
        for (int i = 0; i < 15; i++)
        {
            if (buttonFounded == null)
            {
                UpgradeEnumButton button = (UpgradeEnumButton) activeCards.elements.get(i);
                if (
                        button.propiedad == null
                                && button.activableCard
                                && !button.purchaseHueco
                )
                    buttonFounded = button;
            }
        }
        return buttonFounded;
    }

    // Returns the first of the 15 slots showing the card whose value equals tag, or null.
    public UpgradeEnumButton activeCardReference(int tag)
    {
        UpgradeEnumButton buttonFounded = null;
        for (int i = 0; i < 15; i++)
        {
            if (buttonFounded == null)
            {
                UpgradeEnumButton button = (UpgradeEnumButton) activeCards.elements.get(i);
                if (
                        button.propiedad != null
                                && !button.activableCard
                                && !button.purchaseHueco
                                && button.propiedad.value == tag
                )

                    buttonFounded = button;
            }
        }
        return buttonFounded;
    }

    public void createBuyCardsButton()
    {
        // A previous button is flagged eliminat and dropped before the new one is built.
        if (buyCardButton != null)
        {
            buyCardButton.eliminat = true;
            buyCardButton = null;
        }

        float buyCardButtonHeight;
        {
            // Height is 16.5% of the panel, reduced so that 5.25 heights fit in 80% of the panel
            // width. The button is 0.55 of that width and sits left of the slot row's centre.
            buyCardButtonHeight = (cardsMenu.shape.size.height * 0.165f);
            if (buyCardButtonHeight * 5.25f > cardsMenu.shape.size.width * 0.80f)
                buyCardButtonHeight = (cardsMenu.shape.size.width * 0.80f / 5.25f);
        }

        float buyCardButtonWidth = buyCardButtonHeight * 5.25f;

        buyCardButton = new AGButtonComposed(
                AG2DPoint.AG2DPointMake(activeCards.shape.center.x - buyCardButtonWidth * 0.60f * 0.475f,
                        cardsMenu.shape.center.y - cardsMenu.shape.size.height * 0.36f),
                AG2DSize.AG2DSizeMake(buyCardButtonWidth * 0.55f, buyCardButtonHeight),
                Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, gameRatioCalculated
        );
        buyCardButton.sizeToAdd = 0.05f;
        cardsMenu.addElement(buyCardButton);
        buyCardButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.BuyCard)));

        // Card
        AGElement card = Cards.composeQuestionCardOfQuality(CardType.Constants.Common.value,
                buyCardButton.shape.center.x - buyCardButton.shape.size.width * 0.335f,
                buyCardButton.shape.center.y + buyCardButton.shape.size.height * 0.025f);

        card.setSizeAndObjective(buyCardButton.shape.size.height * 0.60f / card.shape.size.height);
        card.setRotationAndObjective(-14.00f);
        buyCardButton.addElement(card);

        AGElement card2 = Cards.composeQuestionCardOfQuality(CardType.Constants.Rare.value,
                buyCardButton.shape.center.x - buyCardButton.shape.size.width * 0.185f,
                buyCardButton.shape.center.y + buyCardButton.shape.size.height * 0.025f);

        card2.setSizeAndObjective(buyCardButton.shape.size.height * 0.60f / card2.shape.size.height);
        card2.setRotationAndObjective(5.00f);

        buyCardButton.addElement(card2);

        // Until TutorialCartasConRegalo2_2 is set the button shows 1 x with the cards; afterwards
        // it shows x, the card price and the hard currency icon.
        if (!AGInformationManager.getBoolean("TutorialCartasConRegalo2_2", false))
        {
            // Cantidad
            AGString quantityLabel = new AGString(
                    AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x - buyCardButton.shape.size.width * 0.23f,
                            buyCardButton.shape.center.y)
                    , AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width * 0.15f,
                    buyCardButton.shape.size.height * 0.60f),
                    "1"
            );
            quantityLabel.colorize(AGColor.Constants.NoStrokeWhite_Green);
            quantityLabel.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.0145f);
            buyCardButton.addElement(quantityLabel);

            // Multiplicador
            AGString multiplierLabel = new AGString(
                    AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x - buyCardButton.shape.size.width * 0.115f,
                            buyCardButton.shape.center.y + buyCardButton.shape.size.height * 0.025f)
                    , AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width * 0.15f,
                    buyCardButton.shape.size.height * 0.60f), "x"
            );
            multiplierLabel.colorize(AGColor.Constants.NoStrokeWhite_Green);
            multiplierLabel.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.011f);
            buyCardButton.addElement(multiplierLabel);

            card.moveCenterAndObjective(buyCardButton.shape.size.width * 0.40f, 0.00f);
            card2.moveCenterAndObjective(buyCardButton.shape.size.width * 0.40f, 0.00f);
        }
        else
        {
            // Multiplicador
            AGString multiplierLabel = new AGString(
                    AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x,
                            buyCardButton.shape.center.y + buyCardButton.shape.size.height * 0.025f)
                    , AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width * 0.15f,
                    buyCardButton.shape.size.height * 0.60f), "x"
            );
            multiplierLabel.colorize(AGColor.Constants.NoStrokeWhite_Green);
            multiplierLabel.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.009f);
            buyCardButton.addElement(multiplierLabel);

            // Precio
            AGString priceLabel = new AGString(
                    AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x
                            + buyCardButton.shape.size.width * 0.17f, buyCardButton.shape.center.y)
                    , AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width * 0.165f,
                    buyCardButton.shape.size.height * 0.60f),
                    AGBasicString.stringValueOfLong(Cards.getCardPrice()
                    ));
            priceLabel.colorize(AGColor.Constants.NoStrokeWhite_Green);
            priceLabel.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.012f);
            buyCardButton.addElement(priceLabel);

            // Ficha
            AGIcon coinIcon = new AGIcon(
                    AG.EM().MMC().secondary.texture,
                    AG2DPoint.AG2DPointMake(priceLabel.shape.center.x + priceLabel.getWidth() * 0.55f, buyCardButton.shape.center.y),
                    buyCardButton.shape.size.height * 0.006f
            );
            coinIcon.moveCenterAndObjective(coinIcon.shape.size.width * 0.70f, 0.00f);
            buyCardButton.addElement(coinIcon);

        }

        // Hidden when no common or rare card can be bought.
        if (!Cards.availableCardsForPurchaseNormalAndRare()) buyCardButton.setIsHidden(true);
    }

    // Mirror of createBuyCardsButton to the right of the centre, with an 82.5% width limit, three
    // fanned cards and always a price.
    void createBuyRareCardsButton()
    {
        if (buyRareCardButton != null)
        {
            buyRareCardButton.eliminat = true;
            buyRareCardButton = null;
        }

        float buyCardButtonHeight;
        {
            buyCardButtonHeight = (cardsMenu.shape.size.height * 0.165f);
            if (buyCardButtonHeight * 5.25f > cardsMenu.shape.size.width * 0.825f)
                buyCardButtonHeight = (cardsMenu.shape.size.width * 0.825f / 5.25f);
        }

        float buyCardButtonWidth = buyCardButtonHeight * 5.25f;

        buyRareCardButton = new AGButtonComposed(
                AG2DPoint.AG2DPointMake(activeCards.shape.center.x + buyCardButtonWidth * 0.60f * 0.475f,
                        cardsMenu.shape.center.y - cardsMenu.shape.size.height * 0.36f),
                AG2DSize.AG2DSizeMake(buyCardButtonWidth * 0.55f, buyCardButtonHeight),
                Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, gameRatioCalculated
        );
        buyRareCardButton.sizeToAdd = 0.05f;
        cardsMenu.addElement(buyRareCardButton);
        buyRareCardButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.BuyRareCard)));

        // Carta rare
        AGElement card = Cards.composeQuestionCardOfQuality(CardType.Constants.RareRare.value,
                buyRareCardButton.shape.center.x - buyRareCardButton.shape.size.width * 0.340f,
                buyRareCardButton.shape.center.y + buyRareCardButton.shape.size.height * 0.010f);

        card.setSizeAndObjective(buyRareCardButton.shape.size.height * 0.60f / card.shape.size.height);
        card.setRotationAndObjective(-24.00f);
        buyRareCardButton.addElement(card);

        // Carta Epic
        AGElement card2 = Cards.composeQuestionCardOfQuality(CardType.Constants.Epic.value,
                buyRareCardButton.shape.center.x - buyRareCardButton.shape.size.width * 0.250f,
                buyRareCardButton.shape.center.y + buyRareCardButton.shape.size.height * 0.060f);

        card2.setSizeAndObjective(buyRareCardButton.shape.size.height * 0.60f / card2.shape.size.height);
        card2.setRotationAndObjective(0.00f);
        buyRareCardButton.addElement(card2);

        // Carta Legendaria
        AGElement card3 = Cards.composeQuestionCardOfQuality(CardType.Constants.Legendary.value,
                buyRareCardButton.shape.center.x - buyRareCardButton.shape.size.width * 0.160f,
                buyRareCardButton.shape.center.y + buyRareCardButton.shape.size.height * 0.01f);

        card3.setSizeAndObjective(buyRareCardButton.shape.size.height * 0.60f / card3.shape.size.height);
        card3.setRotationAndObjective(18.00f);
        buyRareCardButton.addElement(card3);

        // Multiplicador
        AGString multiplierLabel = new AGString(
                AG2DPoint.AG2DPointMake(buyRareCardButton.shape.center.x,
                        buyRareCardButton.shape.center.y + buyRareCardButton.shape.size.height * 0.025f)
                , AG2DSize.AG2DSizeMake(buyRareCardButton.shape.size.width * 0.15f,
                buyRareCardButton.shape.size.height * 0.60f), "x"
        );
        multiplierLabel.colorize(AGColor.Constants.NoStrokeWhite_Green);
        multiplierLabel.setTextSizeAndObjective(buyRareCardButton.shape.size.height * 0.009f);
        buyRareCardButton.addElement(multiplierLabel);

        // Precio
        AGString priceLabel = new AGString(
                AG2DPoint.AG2DPointMake(buyRareCardButton.shape.center.x
                        + buyRareCardButton.shape.size.width * 0.160f, buyRareCardButton.shape.center.y)
                , AG2DSize.AG2DSizeMake(buyRareCardButton.shape.size.width * 0.200f,
                buyRareCardButton.shape.size.height * 0.6f),
                AGBasicString.stringValueOfLong(Cards.getRareCardPrice()
                ));
        priceLabel.colorize(AGColor.Constants.NoStrokeWhite_Green);
        priceLabel.setTextSizeAndObjective(buyRareCardButton.shape.size.height * 0.012f);
        buyRareCardButton.addElement(priceLabel);

        // Ficha
        AGIcon coinIcon = new AGIcon(
                AG.EM().MMC().secondary.texture,
                AG2DPoint.AG2DPointMake(priceLabel.shape.center.x + priceLabel.getWidth() * 0.55f, buyRareCardButton.shape.center.y),
                buyRareCardButton.shape.size.height * 0.006f
        );
        coinIcon.moveCenterAndObjective(coinIcon.shape.size.width * 0.70f, 0.00f);
        buyRareCardButton.addElement(coinIcon);

        // Hidden when no rare or epic card can be bought.
        if (!Cards.availableCardsForPurchaseRareAndEpic()) buyRareCardButton.setIsHidden(true);
    }

    // Gives cardType once, keyed by tag, when the prestige level reaches prestigeNum and the
    // prestige overlay is hidden. The text uses priceBase of prestige prestigeNum - 1, so
    // prestigeNum must be at least 1.
    public void regalaCarta(String tag, int prestigeNum, Cards.Constants cardType)
    {
        if (Prestige.prestigeLevel() >= prestigeNum)
        {
            if (!AGInformationManager.getBoolean(tag, false)
                    && avisoPrestigeCompleto.getIsHidden()
            )
            {
                Prestige prestige = Prestige.getByNum(prestigeNum - 1);
                // Saved before the menu opens, so the gift is offered only once even if the menu
                // is dismissed.
                AGInformationManager.saveBoolean(tag, true);

                AGComposedElement composed = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0.00f, 0.00f), 1.00f);
                composed.fullArea = true;
                composed.addElement(Cards.composeQuestionCardOfQuality(Cards.get(cardType).cardType.value, 25.00f, 0.00f));
                composed.setSizeAndObjective(1.1f);
                // Accepting runs GiveCardByID with the card's value.
                AGMenus.createInformationMenuWithAcceptActAndCloseAndElement(
                        composed,
                        null,
                        AGBasicString.capitalize(AGLanguage.shared().get("cards")),
                        "",
                        AGBasicString.format(AGLanguage.shared().get("card_reward_by_prestige"), prestige.priceBase),
                        true,
                        true,
                        false,
                        new AGAct(GMObjective.get(GMObjective.Constants.GiveCardByID), false, cardType.value, 0.00f),
                        null
                );
            }
        }
    }

    // Same one-time gift, due once the current level or the highest reached level meets
    // levelBlock. Example: levelBlock 25 with blockLevelReached 40 is already due at level 1.
    public void regalaCartaByBlockLevel(String tag, int levelBlock, Cards.Constants cardType)
    {
        if ((nivelActual.get() >= levelBlock
                || blockLevelReached >= levelBlock)
                && !AGInformationManager.getBoolean(tag, false)
                && avisoPrestigeCompleto.getIsHidden()
        )
        {
            AGInformationManager.saveBoolean(tag, true);

            AGComposedElement composed = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0.00f, 0.00f), 1.00f);
            composed.fullArea = true;
            composed.addElement(Cards.composeQuestionCardOfQuality(Cards.get(cardType).cardType.value, 25.00f, 0.00f));
            composed.setSizeAndObjective(1.1f);
            AGMenus.createInformationMenuWithAcceptActAndCloseAndElement(
                    composed,
                    null,
                    AGBasicString.capitalize(AGLanguage.shared().get("cards")),
                    "",
                    AGBasicString.format(AGLanguage.shared().get("card_reward_by_prestige"), levelBlock),
                    true,
                    true,
                    false,
                    new AGAct(GMObjective.get(GMObjective.Constants.GiveCardByID), false, cardType.value, 0.00f),
                    null
            );
        }
    }



    // Thresholds per world; several gifts may be due at once, each opening its own menu.
    public void regalaCartas()
    {
        if(Worlds.selected.value == Worlds.Constants.World_00.value)
        {
            regalaCartaByBlockLevel("regalo_card_world1_0", 25, Cards.Constants.SpeedQuality);
            regalaCartaByBlockLevel("regalo_card_world1_1", 50, Cards.Constants.DiscountCard);
            regalaCartaByBlockLevel("regalo_card_world1_2", 75, Cards.Constants.StarsQuality2);
            regalaCartaByBlockLevel("regalo_card_world1_3", 100, Cards.Constants.StormQuality);
            regalaCartaByBlockLevel("regalo_card_world1_4", 150, Cards.Constants.DiscountCard2);
            regalaCartaByBlockLevel("regalo_card_world1_5", 200, Cards.Constants.PowerQuality3);
            regalaCartaByBlockLevel("regalo_card_world1_6", 275, Cards.Constants.SpeedQuality3);
            regalaCartaByBlockLevel("regalo_card_world1_7", 350, Cards.Constants.DiscountCard3);
            regalaCartaByBlockLevel("regalo_card_world1_8", 500, Cards.Constants.PowerQuality5);
            regalaCartaByBlockLevel("regalo_card_world1_9", 750, Cards.Constants.DiscountCard5);
        }
        if(Worlds.selected.value == Worlds.Constants.World_01.value)
        {
            regalaCartaByBlockLevel("regalo_card_world2_0", 35, Cards.Constants.GiftBoxQuality);
            regalaCartaByBlockLevel("regalo_card_world2_1", 100, Cards.Constants.PowerQuality);
            regalaCartaByBlockLevel("regalo_card_world2_2", 300, Cards.Constants.StormQuality);
            regalaCartaByBlockLevel("regalo_card_world2_3", 500, Cards.Constants.OrbsQuality2);
            regalaCartaByBlockLevel("regalo_card_world2_4", 800, Cards.Constants.MachineGunQuality2);
            regalaCartaByBlockLevel("regalo_card_world2_5", 1200, Cards.Constants.PowerQuality3);
            regalaCartaByBlockLevel("regalo_card_world2_6", 1500, Cards.Constants.PowerQuality5);
        }
        if(Worlds.selected.value == Worlds.Constants.World_02.value)
        {
            regalaCartaByBlockLevel("regalo_card_world3_0", 40, Cards.Constants.PowerQuality);
            regalaCartaByBlockLevel("regalo_card_world3_1", 120, Cards.Constants.GiftBoxQuality);
            regalaCartaByBlockLevel("regalo_card_world3_2", 360, Cards.Constants.OrbsQuality2);
            regalaCartaByBlockLevel("regalo_card_world3_3", 720, Cards.Constants.SpeedQuality3);
            regalaCartaByBlockLevel("regalo_card_world3_4", 1250, Cards.Constants.StarsQuality4);
        }

        if(Worlds.selected.value == Worlds.Constants.World_03.value)
        {
            regalaCartaByBlockLevel("regalo_card_world4_0", 50, Cards.Constants.StarsQuality);
            regalaCartaByBlockLevel("regalo_card_world4_1", 150, Cards.Constants.PowerQuality2);
            regalaCartaByBlockLevel("regalo_card_world4_2", 450, Cards.Constants.SpeedQuality3);
            regalaCartaByBlockLevel("regalo_card_world4_3", 1200, Cards.Constants.StarsQuality4);
        }
    }



    // Saves the start as both the running challenge start and the last challenge time. The reward
    // level restarts at 1, the prestige level goes up and all menus close.
    public void iniciaDesafio()
    {
        startingTimeDesafio = AGTimeManager.currentSecondsTime();
        AGInformationManager.saveDouble("TiempoInicioDesafio", startingTimeDesafio);
        AGInformationManager.saveDouble("lastChallengeFiredAt", startingTimeDesafio);
        AGInformationManager.saveLong("LastBlockLevelReachedOnChallenge", 1);
        Prestige.upgradePrestigeLevel();
        AG.EM().MM().removeAllMenus();
    }



    // The gem reward comes from the prestige matching the last level reached in the challenge; a
    // reward of 0 gives nothing.
    public void finalizaDesafio()
    {
        int challengeReward = Prestige.gemsChallengeReward(Prestige.prestigeByLevel((int)(AGInformationManager.getLong("LastBlockLevelReachedOnChallenge", 1))));

        AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.InsigniasDesafio), true);

        if(challengeReward > 0)
        {
            AG.EM().MMC().secondary.giveReward(challengeReward, AGBasicString.capitalize(AGLanguage.shared().get("challenge_reward")), "challenge", "challenge_reward", false);
        }

        // Clears the challenge, so isChallengeEnabled turns false and the clock reads 0.
        startingTimeDesafio = -1;
        AGInformationManager.saveDouble("TiempoInicioDesafio", startingTimeDesafio);
        tiempoRestanteDesafio.set(0f);
        PrileRel.shared().logEvent("desafio_finalizado", null);


        // Counts completions and logs the milestone counts through PrileRel and AGFB.
        GMGameStatistics.get(GMGameStatistics.Constants.DesafiosCompletados).addValue(1);
        long challengesCompletedCantity = GMGameStatistics.get(GMGameStatistics.Constants.DesafiosCompletados).actualValue.get();

        if(    challengesCompletedCantity ==  3
                || challengesCompletedCantity ==  5
                || challengesCompletedCantity ==  10
                || challengesCompletedCantity ==  15
                || challengesCompletedCantity ==  20
                || challengesCompletedCantity ==  25
                || challengesCompletedCantity ==  30
                || challengesCompletedCantity ==  35
                || challengesCompletedCantity ==  40
                || challengesCompletedCantity ==  45
                || challengesCompletedCantity ==  50
                || challengesCompletedCantity ==  75
                )
        {
            Bundle params = new Bundle();
            params.putString("cantity", AGBasicString.stringValueOfLong(challengesCompletedCantity));
            PrileRel.shared().logEvent("total_desafios", params);

            AGFB.sharedFB().logger.logEvent(AGBasicString.format("total_desafios_%@", AGBasicString.stringValueOfLong(challengesCompletedCantity)));
        }
    }

    // False after finalizaDesafio and by default, since both leave startingTimeDesafio at -1.
    public boolean isChallengeEnabled()
    {
        return startingTimeDesafio > 0;
    }

    // True while a challenge is still marked running but its time is 0 or less, which is when the
    // red dot shows.
    public boolean isChallengeEnded()
    {
        return isChallengeEnabled() && !(tiempoRestanteDesafio.get() > 0);
    }

    // Only after the challenge button has been framed and with no challenge running. Then it is
    // true once more than 259200 seconds have passed since the last challenge; a last challenge at
    // 0 with now at 300000 is available.
    public boolean nextChallengeAvailable()
    {
        boolean value = false;
        if(AGInformationManager.getBoolean("EnmarcadoDesafio", false))
        {
            if(!isChallengeEnabled())
            {
                // Without a stored value, behave as if the last challenge started four days ago
                double TotalDesafiosJugados = AGInformationManager.getDouble("lastChallengeFiredAt", (AGTimeManager.currentSecondsTime() - 86400*4));
                // A new challenge is available three days after the last one started
                if(    AGTimeManager.currentSecondsTime() - TotalDesafiosJugados >
                        86400 * 3)
                {
                    value = true;
                }
            }
        }
        return value;
    }

    // Tap damage: the first block under the finger loses ballPowerGeneral, and the same amount is
    // added to score.
    public void fingerCannonShot()
    {
        if(inGame())
        {
            // A 2 by 2 probe at the touch point, deleted at the end.
            AGElement fingerPoint = (new AGElement(AG.EM().SCM().point.copy(), AG2DSize.AG2DSizeMake(2, 2), AGColor.AGColorWhite));

            boolean shoot = false;
            for(int i = 0; i < ref.blockArray.size(); i++)
            {
                if(!shoot)
                {
                    Block blockChecked = ((Block)ref.blockArray.get(i));
                    // Blocks whose bottom is below the game's top edge plus 5% of its height can
                    // be hit.
                    if(blockChecked.shape.center.y - blockChecked.shape.size.height * 0.5f < ref.gameArea.shape.center.y + ref.gameArea.shape.size.height * 0.55f)
                    {
                        if(!blockChecked.eliminat)
                        {
                            if(AGEngineFunctions.collision_ElementVsElement(fingerPoint, blockChecked))
                            {
                                // Rewarded blocks absorb the tap without damage but still end the
                                // search.
                                if(!blockChecked.haveRewardByVideo)
                                {
                                    // With less than 1 left, the block is zeroed and explodes.
                                    blockChecked.touchesValue -= cannon.ballPowerGeneral.get();
                                    ref.score.set(AGMath.rounddd(ref.score.get() + cannon.ballPowerGeneral.get()));
                                    if(blockChecked.touchesValue < 1)
                                    {
                                        blockChecked.touchesValue = 0;
                                        blockChecked.explosion(true);
                                    }
                                }
                                shoot = true;
                            }
                        }
                    }
                }
            }
            AGTemplateFunctions.Delete(fingerPoint);
        }
    }

    // Needs level 21 or an active prestige, World_00, nothing framed, no menu and half a second of
    // play.
    public void checkShowChallengeButton()
    {
        if(    (nivelActual.get() >= 21 || Prestige.getEnabled() != null)
                && AG.EM().AM().elementoEnmarcado == null
                && !AG.EM().MM().menuShowingOrToCreate()
                && initialTime >= 0.5f
                && Worlds.selected.value == Worlds.Constants.World_00.value
            )
        {
            // The first pass slides the button in to 0.525 widths from the right edge. Later
            // passes frame it once and show the red dot when the running challenge has ended.
            if(challengeButton.isHidden)
            {
                challengeButton.setIsHidden(false);
                challengeButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, AG.EM().SCM().canvasWidth() - challengeButton.shape.size.width * 0.525f, challengeButton.shape.center.y));
            }
            else
            {
                if(!enmarcadoDesafio && !AG.EM().MM().menuShowingOrToCreate())
                {
                    enmarcadoDesafio = true;
                    AGInformationManager.saveBoolean("EnmarcadoDesafio", true);
                    challengeButton.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.EnmarcadoBoton)));
                }
                if(    isChallengeEnabled()
                        && isChallengeEnded()
                    )
                {
                    avisoChallenge.setIsHidden(false);
                }
                else
                {
                    avisoChallenge.setIsHidden(true);
                }

            }
        }
    }

    // With ads on, slides in from the left from PlayedTime 5. With ads off, a shown button slides
    // back off-screen and hides.
    public void checkShowRemoveAdsButton()
    {
        if(QuavaNo.adsEnabled)
        {
            if(     AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() >= 5
                            && removeAdsButton.isHidden
                    )
            {
                removeAdsButton.setIsHidden(false);
                removeAdsButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, removeAdsButton.shape.size.width * 0.525f, removeAdsButton.shape.center.y));
            }
        }
        else
        {
            if(!removeAdsButton.isHidden)
            {
                removeAdsButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, - removeAdsButton.shape.size.width, removeAdsButton.shape.center.y));
                removeAdsButton.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Hide)));
            }
        }
    }

    // Green when a new bonification can be enabled, picking bonifications to improve first if none
    // are picked, and framed the first time. White otherwise.
    public void checkBonificationsButtonStatus()
    {
        if(Bonifications.canEnableNewBonification())
        {
            if(!Bonifications.hasSelectedBonificationsToImprove())
            {
                Bonifications.selectBonificationsToImprove();
            }

            botonBonificaciones.setColorAndObjective(AGColor.AGColorGreenLight);

            if(!AGInformationManager.getBoolean("tutorial_bonifications", false))
            {
                AGInformationManager.saveBoolean("tutorial_bonifications", true);
                botonBonificaciones.enmarca();
            }
        }
        else
        {
            botonBonificaciones.setColorAndObjective(AGColor.AGColorWhite);
        }
    }
    public void checkTechnologiesStatus()
    {
        // Shown once it has been shown before, or at level 40, or with prestige above Prestige2.
        // Once shown, this method never hides the button.
        if(technologiesButton.getIsHidden()
                && AG.EM().AM().elementoEnmarcado == null
                && !AG.EM().MM().menuShowingOrToCreate()
                && initialTime >= 0.5f
                && (haVistoMenuTecnologias || nivelActual.get() >= 40 || Prestige.prestigeLevel() >= Prestige.Constants.Prestige2.value + 1)
                )
        {
            technologiesButton.setIsHidden(false);
            // Slides to 0.45 widths from the left edge; the first showing is saved and framed.
            technologiesButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, technologiesButton.shape.size.width * 0.45f, technologiesButton.shape.center.y));

            if(!AGInformationManager.getBoolean("PrimeraMuestraTecnologias", false))
            {
                AGInformationManager.saveBoolean("PrimeraMuestraTecnologias", true);
                technologiesButton.enmarca();
            }
        }
    }

    // Shown once World_00's max or current level reaches 30, behind the usual nothing-framed,
    // no-menu and half-second guards, and framed the first time.
    public void checkShowMapButton()
    {
        if((Worlds.get(Worlds.Constants.World_00).worldMaxLevel() >= 30
                || Worlds.get(Worlds.Constants.World_00).actualLevel() >= 30)
                && mapButton.isHidden
                && AG.EM().AM().elementoEnmarcado == null
                && !AG.EM().MM().menuShowingOrToCreate()
                && initialTime >= 0.5f
                )
        {
            mapButton.setIsHidden(false);
            mapButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, AG.EM().SCM().canvasWidth() - mapButton.shape.size.width * 0.525f, mapButton.shape.center.y));

            if(!AGInformationManager.getBoolean("tutorial_maps_button", false))
            {
                AGInformationManager.saveBoolean("tutorial_maps_button", true);
                mapButton.enmarca();
            }
        }
    }

    // 11.025% of the value passed; callers pass gameArea's width, and 1080 gives 119.07.
    public float topSpace(float screenHeight)
    {
        return (screenHeight * 0.0735f) * 1.5f;
    }

    // 7.35% of the value passed; callers pass gameArea's width, and 1080 gives 79.38.
    public float bottomSubMenuButtonsHeight(float screenHeight)
    {
        return screenHeight * 0.0735f;
    }
    public void centerTextOfObtainAcumulatedStarsButton()
    {

    }


    // Does nothing before generateGameMenu makes the button. Otherwise it rebuilds every child: a
    // grey base, then either the running view or the idle view.
    public void changeDoubleIncomeButtonGUI()
    {
        if(doubleIncomeButtonDirect != null)
        {
            doubleIncomeButtonDirect.elements.deleteElements();
            doubleIncomeButtonDirect.initWithComposedTexture(Tx.textureMenuGreenButtonGradient, doubleIncomeButtonDirect.elements, doubleIncomeButtonDirect.shape.size.width, doubleIncomeButtonDirect.shape.size.height, AGColor.AGColorGrey ,    gameRatioCalculated);

            if(BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime.get() > 0)
            {
                // Green progress bar bound to the booster's accumulated time on a scale from 0 to
                // getSecondsToGive * maxAccumulatedTemporals, drawn over the grey base and taking
                // no touches.
                AGProgressBar bar = (new AGProgressBar<>(AG2DPoint.AG2DPointMake(doubleIncomeButtonDirect.shape.center.x, doubleIncomeButtonDirect.shape.center.y), AG2DSize.AG2DSizeMake(doubleIncomeButtonDirect.shape.size.width, doubleIncomeButtonDirect.shape.size.height) , BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime , null , 0 , BoosterType.get(BoosterType.Constants.DoubleIncome).getSecondsToGive() * BoosterType.maxAccumulatedTemporals,    0));
                bar.initWithComposedTexture(Tx.textureMenuGreenButtonGradient, bar.elements, doubleIncomeButtonDirect.shape.size.width, doubleIncomeButtonDirect.shape.size.height, AGColor.AGColorWhite, gameRatioCalculated);
                bar.setCanTouch(false);
                doubleIncomeButtonDirect.addElement(bar);




                AGString doubleIncomeText = (new AGString(AG2DPoint.AG2DPointMake(doubleIncomeButtonDirect.shape.center.x, doubleIncomeButtonDirect.shape.center.y - 1), AG2DSize.AG2DSizeMake(doubleIncomeButtonDirect.shape.size.width * 0.58f, doubleIncomeButtonDirect.shape.size.height * 0.85f),  null));


                // Text bound to the same number, formatted as time with letters.
                AGBasicStringNumber textNumber = (new AGBasicStringNumber<>(BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime));
                textNumber.isTimeNumber = true;
                textNumber.letters = true;
                textNumber.minuteLetters = 1;
                textNumber.twoValues = true;
                doubleIncomeText.setBasicString(textNumber);





                doubleIncomeText.setTextSizeAndObjective(gameRatioCalculated * 0.75f);
                doubleIncomeButtonDirect.addElement(doubleIncomeText);

                // A black play icon offset by 1 design unit under a white one gives a shadow.
                AGIcon buttonPlayIcon = (new AGIcon(Tx.playIcon, AG2DPoint.AG2DPointMake(doubleIncomeButtonDirect.shape.center.x + gameRatioCalculated * 1, doubleIncomeButtonDirect.shape.center.y - gameRatioCalculated * 1), gameRatioCalculated * 0.7f));
                buttonPlayIcon.setColorAndObjective(AGColor.AGColorBlack);
                doubleIncomeButtonDirect.addElement(buttonPlayIcon);

                AGIcon buttonPlayIcon2 = (new AGIcon(Tx.playIcon, AG2DPoint.AG2DPointMake(doubleIncomeButtonDirect.shape.center.x , doubleIncomeButtonDirect.shape.center.y), gameRatioCalculated * 0.7f));
                doubleIncomeButtonDirect.addElement(buttonPlayIcon2);




                // The icons move left of the text by 21 design units plus half the text width, and
                // the text moves right by 21.
                buttonPlayIcon2.moveCenterAndObjective(- gameRatioCalculated * 21 - doubleIncomeText.getWidth() * 0.5f + buttonPlayIcon2.shape.size.width * 0.5f , 0);
                buttonPlayIcon.moveCenterAndObjective(- gameRatioCalculated * 21 - doubleIncomeText.getWidth() * 0.5f + buttonPlayIcon2.shape.size.width * 0.5f , 0);
                doubleIncomeText.moveCenterAndObjective(    gameRatioCalculated * 21, 0);


                // The x2 badges follow whether double income is running.
                if(doubleIncomeMiniString1 != null && doubleIncomeMiniString2 != null)
                {
                    doubleIncomeMiniString1.setIsHidden(false);
                    doubleIncomeMiniString2.setIsHidden(false);

                }


            }
            else
            {
                // Idle view: the localized booster label with the same play icon layout.
                AGString doubleIncomeText = (new AGString(AG2DPoint.AG2DPointMake(doubleIncomeButtonDirect.shape.center.x, doubleIncomeButtonDirect.shape.center.y), AG2DSize.AG2DSizeMake(doubleIncomeButtonDirect.shape.size.width * 0.58f, doubleIncomeButtonDirect.shape.size.height * 0.85f), AGBasicString.capitalize(AGLanguage.shared().get("booster")) ));
                doubleIncomeText.setTextSizeAndObjective(gameRatioCalculated * 0.75f);
                doubleIncomeButtonDirect.addElement(doubleIncomeText);

                AGIcon buttonPlayIcon = (new AGIcon(Tx.playIcon, AG2DPoint.AG2DPointMake(doubleIncomeButtonDirect.shape.center.x + gameRatioCalculated * 1, doubleIncomeButtonDirect.shape.center.y - gameRatioCalculated * 1), gameRatioCalculated * 0.7f));
                buttonPlayIcon.setColorAndObjective(AGColor.AGColorBlack);
                doubleIncomeButtonDirect.addElement(buttonPlayIcon);

                AGIcon buttonPlayIcon2 = (new AGIcon(Tx.playIcon, AG2DPoint.AG2DPointMake(doubleIncomeButtonDirect.shape.center.x , doubleIncomeButtonDirect.shape.center.y), gameRatioCalculated * 0.7f));
                doubleIncomeButtonDirect.addElement(buttonPlayIcon2);

                buttonPlayIcon2.moveCenterAndObjective(- gameRatioCalculated * 21 - doubleIncomeText.getWidth() * 0.5f   +  buttonPlayIcon2.shape.size.width * 0.5f, 0);
                buttonPlayIcon.moveCenterAndObjective(- gameRatioCalculated * 21 - doubleIncomeText.getWidth() * 0.5f + buttonPlayIcon2.shape.size.width * 0.5f , 0);
                doubleIncomeText.moveCenterAndObjective(    gameRatioCalculated * 21, 0);


                if(doubleIncomeMiniString1 != null && doubleIncomeMiniString2 != null)
                {
                    doubleIncomeMiniString1.setIsHidden(true);
                    doubleIncomeMiniString2.setIsHidden(true);

                }
            }
        }
    }

    @Override
    public boolean onBackPressed()
    {
        // If neither a menu nor the parent consumed back, the close-app menu opens; the parent's
        // result is returned unchanged.
        boolean onBackPressed = super.onBackPressed();
        if(!onBackPressed)
        {
            AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CloseApp), true);
        }
        return onBackPressed;
    }
}
