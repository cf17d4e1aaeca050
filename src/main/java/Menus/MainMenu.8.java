package Menus;

import AGBasics.AGNumber;

import AGDrawableColorElements.AGDrawableSquare;

import AGElement.AGComposedElement;

import AGEngineFunctions.AGEngineFunctions;

import AGEngineManager.AG;

import AGInformationManager.AGInformationManager;

import AGMainViewInterface.AGMainViewInterface;

import NorleTix.AutoCannon;
import NorleTix.BoosterType;
import NorleTix.Prestige;
import NorleTix.Worlds;

import GameManager.GM;

public class MainMenu extends AGMainViewInterface
{
  public static MainMenu ref;
  
  public static float gameWidth = 660;
  
  public AGComposedElement gameView;
  public AGComposedElement cardsMenu;
  
  public int lastRowCreatedBooster;
  public AGDrawableSquare gameArea;
  public int createdRows;
  public float limitSuperior;
  public long blockLevelReached;
  public float timeThisGame;
  public AGNumber<Long> nivelActual;
  public float downAcceleration;
  public boolean gamePaused;
  public long highScore;
  public float gameRatioCalculated;
  public int starsValueCalculated;
  public long extraStarsByPrestige;
  public boolean enmarcadoDesafio;
  public AGNumber<Double> score;
  public double difficultEvolution;
      
  public double difficultEvolutionByLevel()
  {
    double entero = 0;
    // Bands are half-open ranges [lower, upper), so level 5 gets 3 and level 4 gets 2.5. Anything
    // below 5, including negatives, gets 2.5, and 990 and above gets the last value. The whole
    // conditional is typed double, so the long literals in the later bands are promoted to double.
    entero = nivelActual.get() < 5 ? 2.50d : (nivelActual.get() >= 5 && nivelActual.get() < 8) ? 3.d : (nivelActual.get() >= 8 && nivelActual.get() < 12) ? 4.d : (nivelActual.get() >= 12 && nivelActual.get() < 16) ? 5.5d : (nivelActual.get() >= 16 && nivelActual.get() < 20) ? 7.d : (nivelActual.get() >= 20 && nivelActual.get() < 30) ? 28.d : (nivelActual.get() >= 30 && nivelActual.get() < 35) ? 31.d : (nivelActual.get() >= 35 && nivelActual.get() < 40) ? 34.d : (nivelActual.get() >= 40 && nivelActual.get() < 50) ? 62.d : (nivelActual.get() >= 50 && nivelActual.get() < 55) ? 66.d : (nivelActual.get() >= 55 && nivelActual.get() < 60) ? 70.d : (nivelActual.get() >= 60 && nivelActual.get() < 70) ? 130.d : (nivelActual.get() >= 70 && nivelActual.get() < 75) ? 150.d : (nivelActual.get() >= 75 && nivelActual.get() < 80) ? 170.d : (nivelActual.get() >= 80 && nivelActual.get() < 90) ? 280.d : (nivelActual.get() >= 90 && nivelActual.get() < 95) ? 320.d : (nivelActual.get() >= 95 && nivelActual.get() < 100) ? 360.d : (nivelActual.get() >= 100 && nivelActual.get() < 115) ? 540.d : (nivelActual.get() >= 115 && nivelActual.get() < 120) ? 660.d : (nivelActual.get() >= 120 && nivelActual.get() < 125) ? 810.d : (nivelActual.get() >= 125 && nivelActual.get() < 135) ? 1388.d : (nivelActual.get() >= 135 && nivelActual.get() < 145) ? 1510.d : (nivelActual.get() >= 145 && nivelActual.get() < 150) ? 1750.d : (nivelActual.get() >= 150 && nivelActual.get() < 155) ? 2550.d : (nivelActual.get() >= 155 && nivelActual.get() < 160) ? 3150.d : (nivelActual.get() >= 160 && nivelActual.get() < 170) ? 3500.d : (nivelActual.get() >= 170 && nivelActual.get() < 175) ? 4350.d : (nivelActual.get() >= 175 && nivelActual.get() < 185) ? 6200.d : (nivelActual.get() >= 185 && nivelActual.get() < 193) ? 6980.d : (nivelActual.get() >= 193 && nivelActual.get() < 200) ? 8180.d : (nivelActual.get() >= 200 && nivelActual.get() < 210) ? 11550.d : (nivelActual.get() >= 210 && nivelActual.get() < 220) ? 12350.d : (nivelActual.get() >= 220 && nivelActual.get() < 225) ? 14050.d : (nivelActual.get() >= 225 && nivelActual.get() < 230) ? 25200.d : (nivelActual.get() >= 230 && nivelActual.get() < 235) ? 27300.d : (nivelActual.get() >= 235 && nivelActual.get() < 242) ? 30400.d : (nivelActual.get() >= 242 && nivelActual.get() < 250) ? 36550.d : (nivelActual.get() >= 250 && nivelActual.get() < 260) ? 66350.d : (nivelActual.get() >= 260 && nivelActual.get() < 270) ? 70850.d : (nivelActual.get() >= 270 && nivelActual.get() < 275) ? 87100.d : (nivelActual.get() >= 275 && nivelActual.get() < 280) ? 300350.d : (nivelActual.get() >= 280 && nivelActual.get() < 290) ? 360850.d : (nivelActual.get() >= 290 && nivelActual.get() < 300) ? 415100.d : (nivelActual.get() >= 300 && nivelActual.get() < 310) ? 1740000.d : (nivelActual.get() >= 310 && nivelActual.get() < 320) ? 2518000.d : (nivelActual.get() >= 320 && nivelActual.get() < 325) ? 3350000.d : (nivelActual.get() >= 325 && nivelActual.get() < 330) ? 4650000.d : (nivelActual.get() >= 330 && nivelActual.get() < 336) ? 12650000.d : (nivelActual.get() >= 336 && nivelActual.get() < 342) ? 12950000.d : (nivelActual.get() >= 342 && nivelActual.get() < 348) ? 13550000.d : (nivelActual.get() >= 348 && nivelActual.get() < 354) ? 14050000.d : (nivelActual.get() >= 354 && nivelActual.get() < 360) ? 15250000.d : (nivelActual.get() >= 360 && nivelActual.get() < 366) ? 42250000.d : (nivelActual.get() >= 366 && nivelActual.get() < 372) ? 45250000.d : (nivelActual.get() >= 372 && nivelActual.get() < 378) ? 47250000.d : (nivelActual.get() >= 378 && nivelActual.get() < 384) ? 50250000.d : (nivelActual.get() >= 384 && nivelActual.get() < 390) ? 56250000.d : (nivelActual.get() >= 390 && nivelActual.get() < 396) ? 182500000.d : (nivelActual.get() >= 396 && nivelActual.get() < 402) ? 205250000.d : (nivelActual.get() >= 402 && nivelActual.get() < 408) ? 230250000.d : (nivelActual.get() >= 408 && nivelActual.get() < 414) ? 255250000.d : (nivelActual.get() >= 414 && nivelActual.get() < 420) ? 280250000.d : (nivelActual.get() >= 420 && nivelActual.get() < 426) ? 940250000.d : (nivelActual.get() >= 426 && nivelActual.get() < 432) ? 1010250000.d : (nivelActual.get() >= 432 && nivelActual.get() < 438) ? 1060250000.d : (nivelActual.get() >= 438 && nivelActual.get() < 444) ? 1120250000.d : (nivelActual.get() >= 444 && nivelActual.get() < 450) ? 1200250000.d : (nivelActual.get() >= 450 && nivelActual.get() < 456) ? 3450250000l : (nivelActual.get() >= 456 && nivelActual.get() < 462) ? 3780250000l : (nivelActual.get() >= 462 && nivelActual.get() < 468) ? 3950250000l : (nivelActual.get() >= 468 && nivelActual.get() < 474) ? 4150250000l : (nivelActual.get() >= 474 && nivelActual.get() < 480) ? 4310250000l : (nivelActual.get() >= 480 && nivelActual.get() < 486) ? 9250250000l : (nivelActual.get() >= 486 && nivelActual.get() < 492) ? 9450250000l : (nivelActual.get() >= 492 && nivelActual.get() < 498) ? 9850250000l : (nivelActual.get() >= 498 && nivelActual.get() < 504) ? 10050250000l : (nivelActual.get() >= 504 && nivelActual.get() < 510) ? 10150250000l : (nivelActual.get() >= 510 && nivelActual.get() < 516) ? 35650250000l : (nivelActual.get() >= 516 && nivelActual.get() < 522) ? 36050250000l : (nivelActual.get() >= 522 && nivelActual.get() < 528) ? 36350250000l : (nivelActual.get() >= 528 && nivelActual.get() < 534) ? 36750250000l : (nivelActual.get() >= 534 && nivelActual.get() < 540) ? 37050250000l : (nivelActual.get() >= 540 && nivelActual.get() < 546) ? 102050250000l : (nivelActual.get() >= 546 && nivelActual.get() < 552) ? 108050250000l : (nivelActual.get() >= 552 && nivelActual.get() < 558) ? 116050250000l : (nivelActual.get() >= 558 && nivelActual.get() < 564) ? 128050250000l : (nivelActual.get() >= 564 && nivelActual.get() < 570) ? 140050250000l : (nivelActual.get() >= 570 && nivelActual.get() < 580) ? 402050250000l : (nivelActual.get() >= 580 && nivelActual.get() < 590) ? 428050250000l : (nivelActual.get() >= 590 && nivelActual.get() < 600) ? 456050250000l : (nivelActual.get() >= 600 && nivelActual.get() < 610) ? 1356050250000l : (nivelActual.get() >= 610 && nivelActual.get() < 620) ? 1456050250000l : (nivelActual.get() >= 620 && nivelActual.get() < 630) ? 1556050250000l : (nivelActual.get() >= 630 && nivelActual.get() < 640) ? 4556050250000l : (nivelActual.get() >= 640 && nivelActual.get() < 650) ? 4856050250000l : (nivelActual.get() >= 650 && nivelActual.get() < 660) ? 5256050250000l : (nivelActual.get() >= 660 && nivelActual.get() < 670) ? 14556050250000l : (nivelActual.get() >= 670 && nivelActual.get() < 680) ? 15556050250000l : (nivelActual.get() >= 680 && nivelActual.get() < 690) ? 16556050250000l : (nivelActual.get() >= 690 && nivelActual.get() < 700) ? 46556050250000l : (nivelActual.get() >= 700 && nivelActual.get() < 710) ? 51556050250000l : (nivelActual.get() >= 710 && nivelActual.get() < 720) ? 56556050250000l : (nivelActual.get() >= 720 && nivelActual.get() < 730) ? 164556050250000l : (nivelActual.get() >= 730 && nivelActual.get() < 740) ? 179556050250000l : (nivelActual.get() >= 740 && nivelActual.get() < 750) ? 192556050250000l : (nivelActual.get() >= 750 && nivelActual.get() < 760) ? 762556050250000l : (nivelActual.get() >= 760 && nivelActual.get() < 770) ? 802556050250000l : (nivelActual.get() >= 770 && nivelActual.get() < 780) ? 852556050250000l : (nivelActual.get() >= 780 && nivelActual.get() < 790) ? 2452556050250000l : (nivelActual.get() >= 790 && nivelActual.get() < 800) ? 2952556050250000l : (nivelActual.get() >= 800 && nivelActual.get() < 810) ? 3452556050250000l : (nivelActual.get() >= 810 && nivelActual.get() < 820) ? 9452556050250000l : (nivelActual.get() >= 820 && nivelActual.get() < 830) ? 10452556050250000l : (nivelActual.get() >= 830 && nivelActual.get() < 840) ? 11952556050250000l : (nivelActual.get() >= 840 && nivelActual.get() < 850) ? 39952556050250000l : (nivelActual.get() >= 850 && nivelActual.get() < 860) ? 44952556050250000l : (nivelActual.get() >= 860 && nivelActual.get() < 870) ? 51952556050250000l : (nivelActual.get() >= 870 && nivelActual.get() < 880) ? 151952556050250000l : (nivelActual.get() >= 880 && nivelActual.get() < 890) ? 171952556050250000l : (nivelActual.get() >= 890 && nivelActual.get() < 900) ? 191952556050250000l : (nivelActual.get() >= 900 && nivelActual.get() < 910) ? 691952556050250000l : (nivelActual.get() >= 910 && nivelActual.get() < 920) ? 741952556050250000l : (nivelActual.get() >= 920 && nivelActual.get() < 930) ? 791952556050250000l : (nivelActual.get() >= 930 && nivelActual.get() < 940) ? 2191952556050250000l : (nivelActual.get() >= 940 && nivelActual.get() < 950) ? 2391952556050250000l : (nivelActual.get() >= 950 && nivelActual.get() < 960) ? 2691952556050250000l : (nivelActual.get() >= 960 && nivelActual.get() < 970) ? 7991952556050250000l : (nivelActual.get() >= 970 && nivelActual.get() < 980) ? 8491952556050250000l : (nivelActual.get() >= 980 && nivelActual.get() < 990) ? 9091952556050250000l : 27091952556050250000.d;
    
    // Worked example: level 10 falls in the 8–11 band, so entero is 4 and sobrante is 4 × 10 = 40.
    double sobreentero = (double)nivelActual.get();
    double sobrante = entero*sobreentero;
    
    // The Long is unboxed to long and then narrowed to int before the prestige lookup.
    Prestige p = Prestige.prestigeByLevel((int) (long) nivelActual.get());
    int nextP = Prestige.prestigeLevel();
    // With no prestige for this level, nextLevel is 0 and cannot raise the stored value.
    int nextLevel = p != null ? p.value+1 : 0;
    // use the higher of the stored prestige level and the one reached by this level
    if (nextP < nextLevel)
    {
      nextP = nextLevel;
    }
    
    double multiplier = 1.1d;
    // The prestige multiplier is nextP × 1.1 + 1, so prestige 0 leaves the result unchanged. With
    // nextP = 2 it is 3.2, turning the level-10 value of 40 into 128.
    double prestige_multiplierValue = nextP*multiplier + 1;
    
    sobrante = sobrante * prestige_multiplierValue;
    
    return sobrante;
  }
  
  public void startGame()
  {
    enmarcadoDesafio = AGInformationManager.getBoolean("EnmarcadoDesafio", false);
    // The block level is never below the enabled prestige's priceBase. The star value is then
    // derived from this raised level.
    blockLevelReached = Worlds.selected.blockLevelReached();
    Prestige pre = Prestige.getEnabled();
    if (pre !=null && blockLevelReached < pre.priceBase)
        blockLevelReached = pre.priceBase;
    extraStarsByPrestige = Worlds.selected.xtraStarsByPrestige();
    starsValueCalculated = Prestige.calculateStarsValueForLevel((int)blockLevelReached);

    AG.EM().FM().changeTimeSpeed(1.3f);
    GM.G().continuedWithVideo = false;
    
    // The score is reset and the difficulty is computed from nivelActual before setLevelOfGame
    // runs at the same level.
    score.set(0d);
    difficultEvolution = difficultEvolutionByLevel();

    createdRows = 0;
    lastRowCreatedBooster = 0;
    downAcceleration = 1;
    timeThisGame = 0;
    
    // Every auto cannon from 0 to limit - 1 is reset before the menu and the rows are built.
    for (int k=0; k < AutoCannon.limit; k++)
      AutoCannon.getByNum(k).prepareForGame();
    
    // The order matters here: the menu is generated, then the level is applied, and only then are
    // rows created up to limitSuperior as it stands at that point.
    generateGameMenu();
    
    setLevelOfGame(nivelActual.get());
    
    createNewRows(limitSuperior);
    
    // Hyper state is entered at start only while the storm booster still has accumulated time
    // above zero.
    if (BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get().floatValue() > 0)
      MainMenu.ref.cannon.enableHyperState();
    
    checkStarsFactoryToOpen();
    checkPromoteInAppPurchase();
  }
  
  /**
   * cardsMenu is dereferenced only when gameView exists and is visible and no menu is showing, so
   * it must be non-null in that case. A paused game never counts as in game.
   */
  public boolean inGame()
  {
    if (gameView != null && !gameView.getIsHidden() && !AG.EM().MM().isShowingMenu && cardsMenu.getIsHidden() && !gamePaused)
      return true;
    return false;
  }
  
  public void saveHighScore(long highscore)
  {
    // Only a strictly higher value replaces the record and is persisted under "HighScoreGame".
    // Equal or lower scores are ignored.
    if (highscore > highScore)
    {
      highScore = highscore;
      AGInformationManager.saveLong("HighScoreGame", highScore);
    }
  }
  
  public float standardBlockSize()
  {
    return gameRatioCalculated*1.45f;
  }

  
  /**
   * The scale is the smaller of canvas height / 1.34 and canvas width, divided by the 660
   * reference width. Worked example: on a 1080×1920 canvas, 1920 / 1.34 ≈ 1432.8, so 1080 is used
   * and the ratio is ≈ 1.636.
   */
  public float calculateGameRatio()
  {
    float ciao = 1;
    
    float hiha = AG.EM().SCM().canvasHeight() / 1.34f;
    float balancearFinalRatio = hiha < AG.EM().SCM().canvasWidth() ? hiha : AG.EM().SCM().canvasWidth();
    
    return (balancearFinalRatio * ciao) / gameWidth;
  }
  
  /**
   * Without a bottom margin this returns 1. Otherwise it is the margin scaled by screenRatio, plus
   * 1.
   */
  public float bannerBottomSpace()
  {
    float bottomSpace = 0;
    
    if (AGEngineFunctions.iphoneXBottomMargin() != 0)
      bottomSpace = AGEngineFunctions.iphoneXBottomMargin() * AG.EM().SCM().screenRatio;
    
    return bottomSpace+1f;
  }
  
  /**
   * This reads gameArea's width, so gameArea must already exist.
   */
  public float bottomSpace()
  {
    return bannerBottomSpace()+bottomSubMenuButtonsHeight(gameArea.shape.size.width)+bottomButtonsHeight(gameArea.shape.size.width)+1f;
  }
  
  /**
   * The parameter gameWidth hides the static field of the same name. The raw height is width ×
   * 0.3822.
   */
  public float bottomButtonsHeight(float gameWidth)
  {
    float factor = gameWidth * 0.0735f * 5.2f;
    
    // The divisor grows with the height/width aspect, from 0.21 up to 0.265 for aspects above 1.6
    // or below 0.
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
    
    
    // The height is capped at that fraction of the canvas height. Worked example: width 660 gives
    // ≈ 252.3. A 1080×1920 canvas has aspect ≈ 1.78, so the cap is 0.265 × 1920 ≈ 508.8 and 252.3
    // is kept.
    if (factor > AG.EM().SCM().canvasHeight() * divisor)
      factor = AG.EM().SCM().canvasHeight() * divisor;
    
    return factor;
  }
  
  public float bottomSpaceBetweenButtons()
  {
    // The gap is 1.4% of the button height. For example, ≈ 252.3 gives about 3.5.
    return bottomButtonsHeight(gameArea.shape.size.width) * (14.f/1000f);
  }
  
}
