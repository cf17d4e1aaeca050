package Menus;
import AGArraysManager.AGGameArray;

import AGBasics.AGNumber;

import AGButton.AGButtonComposed;
import AGButton.AGButton_2;
import AGButton.AGIcon;

import AGDrawableColorElements.AGDrawableSquare;

import AGElement.AGComposedElement;
import AGEngineFunctions.AGTemplateFunctions;

import AGInformationManager.AGInformationManager_2;

import AGMainViewInterface.AGMainViewInterface_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;
import AGMathemathics.AGColor;
import AGString.AGString_2;

import AGTextureManager.AGTexture;

import AGTimeManager.AGTimeManager_2;
import AGViewElements.AGViewElement;
import AGViewElements.AGViewScrollingElement;
import GameElements.Cannon;

import NorleTix.AutoCannon;
import NorleTix.BoosterType;

public class MainMenu extends AGMainViewInterface_2 {


    public static final String TAG = "MainMenu";
    public static MainMenu ref;
    
    /**
     * Seconds between challenges: 60*60*24*3 = 259200, three days. It is measured against
     * AGTimeManager_2.currentSecondsTime().
     */
    public static final int timeToNextChallenge = 60*60*24*3;
    /**
     * Length of one challenge in seconds: 86400, one day.
     */
    public static final int duracionDesafio = 60*60*24*1;

    public AGNumber<Float> tiempoRestanteDesafio = null;
    public AGNumber<Float> tiempoHastaSiguienteDesafio = null;

    public static float gameWidth = 660;
    public static float heightBaseSuperior = 42;

    public AGGameArray superiorMenusSuperiores;

    public AGViewScrollingElement barraMejorasCannons, barraMejorasUpgrades, barraMejorasShop, barraMejorasCards;
    public float widthBar;

    public AGTexture background;
    public AGGameArray backgroundArray, backgroundImageArray;

    public AGGameArray blockArray, mainCannonArray, autoCannonsArray, cardsMenuArray;
    public AGGameArray bubblesArray, specialEffects;
    public float limitDerecho, limitIzquierdo, limitInferior, limitSuperior;

    public AGViewElement barraAzulCorte;
    public AGIcon izquierdaAzul;

    public AGButtonComposed buttonCannons, buttonUpgrades, buttonShop, buttonCards, buttonPrestige;

    public AGComposedElement gameView, submenuPrestige;
    public float timeThisGame, timeToLoadInterstitial;


    public boolean gamePaused;

    public AGComposedElement botonesMargenIzquierdo, botonesMargenDerecho, avisoPrestige, avisoPrestigeCompleto, cardsMenu;
    public AGIcon avisoChallenge;
    public AGViewScrollingElement activeCards;
    public double startingTimeDesafio;
    public boolean enmarcadoDesafio;

    public AGDrawableSquare bottomBannerArea, topSpaceArea, gameArea, gameAreaColored;
    public AG2DRect gameAreaRect;
    public AGString_2 levelStringProgreso, lvlActualString;
    public AGIcon rellenoColorProgresoNivel;
    public AGComposedElement baseProgresoNivel;

    public float gameRatioCalculated;

    public AGButton_2 mapButton, botonBonificaciones, oferta_gems1_cards3, oferta_epic, rouletteButton, technologiesButton, removeAdsButton, treasuresButton, challengeButton;
    public AGButton_2 baseStorm;

    public AGButtonComposed levelUpButton, prestigeButton;

    public AGButtonComposed doubleIncomeButtonDirect, buyCardButton, buyRareCardButton;
    public AGString_2 doubleIncomeMiniString1, doubleIncomeMiniString2, inactiveText, prestigeAvisoChallenge;

    public AGColor backgroundColor, gameColor;

    public long blocksToBreakUntilNextLevel;
    public long breakedBlocksThisLevel;

    public boolean initialTutorial;
    public int tutorialStep;

    public double difficultEvolution;
    public float percentageReducedExtra;
    public boolean haVistoMenuTecnologias, mostradoSubMenuBoostersByVideo;

    public AGButtonComposed marcoSoftCurrency, marcoSoftCurrencyInactive, marcoHardCurrency;
    public AGComposedElement botoneraInferior;

    public Cannon cannon;
    public AGNumber<Integer> nextStarsValueCalculated, difNextStarsValue;
    public AGNumber<Double> score;
    public float timeGiftBox;
    public float timeTillNextRewardedBlock;
    public float timeTillNextTreasuresButton;
    public float timeTillNextGemsByVideo;
    public AG2DPoint finOndaRegalo;
    public int createdRows;
    public AGNumber<Long> nivelActual;
    public long highScore;
    public float initialTime;
    public long blockLevelReached;
    public float downAcceleration;
    public int extraStarsByBonification;
    public int starsValueCalculated;
    public long extraStarsByPrestige;
    public int currentBlocksLevelUserTop;
    public int levelUserTop;
    public int blocksTillNextLevelUserTop;
    public int lastRowCreatedBooster;


    public AGNumber<Integer> valueUpgradeCannons;

    @Override
    public void release() {

        // Own fields are torn down only when initialized. The base release below runs in every
        // case.
        if (initialized){

            // Clear the static handle so nothing reaches this menu after release.
            ref = null;

            // BoosterType and AutoCannon entries are reached through static getByNum, so their
            // button and cannon references would keep this menu's views reachable after release
            // unless cleared.
            for (int i = 0; i < BoosterType.limit; i++){
                BoosterType.getByNum(i).refButton = null;
                BoosterType.getByNum(i).refButtonLateral = null;
            }
            AGTemplateFunctions.Delete(valueUpgradeCannons);
            // These two counters start as null and may never be created, so they are deleted only
            // when present.
            if(tiempoRestanteDesafio != null){
                AGTemplateFunctions.Delete(tiempoRestanteDesafio);
            }
            if(tiempoHastaSiguienteDesafio != null){
                AGTemplateFunctions.Delete(tiempoHastaSiguienteDesafio);
            }
            AGTemplateFunctions.Delete(nextStarsValueCalculated);
            AGTemplateFunctions.Delete(difNextStarsValue);
            AGTemplateFunctions.Delete(score);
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
        // The copy gets only what the base init copies, because init(MainMenu) copies none of the
        // fields declared in this class.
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
        // Both countdowns are rebuilt from wall-clock seconds on every resume, so time spent
        // paused is counted.
        super.onResume();

        checkStarsFactoryToOpen();
        checkPromoteInAppPurchase();

        if (tiempoRestanteDesafio != null){
            double t = 0;

            if(startingTimeDesafio > 0){
                // Seconds left in the running challenge: start plus 86400 minus now. It is not
                // clamped, so it goes negative once the challenge has run past its day. With no
                // start recorded (0 or less) it stays 0.
                t = ((startingTimeDesafio + duracionDesafio) - AGTimeManager_2.currentSecondsTime());
            }
            tiempoRestanteDesafio.set((float) t);
        }


        if (tiempoHastaSiguienteDesafio != null){
            // Without a stored challenge time, assume the last one fired four challenge durations ago
            double start = AGInformationManager_2.getDouble("lastChallengeFiredAt", AGTimeManager_2.currentSecondsTime() - duracionDesafio * 4);

            // Remaining seconds until the next challenge. It is negative once the wait has passed.
            // With the default start of four durations ago (345600 s), this gives 259200 - 345600
            // = -86400, so the next challenge counts as one day overdue.
            tiempoHastaSiguienteDesafio.set((float) ((start + timeToNextChallenge) - AGTimeManager_2.currentSecondsTime()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        saveGameStats();
    }
}
