package Menus;

import AGArraysManager.AGArrayList;
import AGArraysManager.AGGameArray;

import QuavaNo.QuavaNo_2;

import AGBasics.AGNumber;

import AGButton.AGButtonComposed;
import AGButton.AGIcon;

import AGConstants.AGConstants_2;

import AGDailyReward.AGDailyReward_2;

import AGDrawableColorElements.AGDrawableSquare;

import AGElement.AGComposedElement;
import AGElement.AGDrawableElement;
import AGElement.AGElement_2;

import AGEngineFunctions.AGEngineFunctions_2;

import AGEngineManager.AG;

import AGGameStatistics.AGGameStatistics_2;

import AGInformationManager.AGInformationManager_2;

import AGLanguage.AGLanguage_2;

import AGMainViewInterface.AGMainViewInterface_2;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGString.AGBasicString;
import AGString.AGString_2;

import AGTimeManager.AGTimeManager_2;
import AGViewElements.AGViewScrollingElement;

import ElveVik.ElveVik_2;
import ElveVik.Tx;
import GameElements.Cannon;
import GameElements.UpgradeEnumButton;
import NorleTix.Bonifications;
import NorleTix.BoosterType;
import NorleTix.Cards;
import NorleTix.Prestige;
import NorleTix.Worlds;

/**
 * Main game screen for Worlds.selected. It holds the game area, cannon, side button columns,
 * background and the off-screen active-cards menu, and publishes itself in ref when initialized.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MainMenu extends AGMainViewInterface_2
{
    public static float gameWidth=660;
    public static MainMenu ref; // Referencia estática a esta clase.
    public AGColor backgroundColor;
    public AGColor gameColor;
    public long highScore;
    public boolean mostradoSubMenuBoostersByVideo;
    public boolean initialTutorial;
    public Cannon cannon;
    
    public AGGameArray backgroundArray;
    public AGGameArray backgroundImageArray;
    public AGGameArray mainCannonArray;
    public AGGameArray cardsMenuArray;
    
    public int lastRowCreatedBooster;
    public float downAcceleration;
    public float timeThisGame;
    public boolean haVistoMenuTecnologias;
    
    public float timeTillNextRewardedBlock;
    public float timeTillNextGemsByVideo;
    
    public float timeToLoadInterstitial;
    
    public int levelUserTop;
    public int currentBlocksLevelUserTop;
    public int blocksTillNextLevelUserTop;
    
    public AG2DPoint finOndaRegalo;
    public float timeGiftBox;
    
    public long breakedBlocksThisLevel;
    public float percentageReducedExtra;
    public long blocksToBreakUntilNextLevel;
    public AGNumber<Integer> nextStarsValueCalculated;
    public AGNumber<Integer> difNextStarsValue;
    public AGDrawableSquare bottomBannerArea;
    public AGDrawableSquare gameArea;
    
    public AG2DRect gameAreaRect;

    //lateral buttons.
    public AGComposedElement botoneraInferior;
    public AGComposedElement botonesMargenDerecho;
    public AGComposedElement botonesMargenIzquierdo;
    public AGNumber<Long> nivelActual = null;
    
    public float limitDerecho;
    public float limitIzquierdo;
    public float limitInferior;
    public float limitSuperior;

    public AGDrawableSquare gameAreaColored;
    public AGDrawableSquare topSpaceArea;
    public double startingTimeDesafio;
    public float initialTime;
    public AGComposedElement gameView;
    public boolean gamePaused;
    public double difficultEvolution;
    public int createdRows;
    public float gameRatioCalculated;

    public AGViewScrollingElement activeCards;
    public AGComposedElement cardsMenu;
    public AGButtonComposed buyCardButton;
    public AGButtonComposed buyRareCardButton;
    public AGNumber<Double> score;
    public AGNumber<Integer> valueUpgradeCannons;

    @Override
    public void initialize()
    {
        Worlds.selected=Worlds.getByNum(AGInformationManager_2.getInt("selectedWorldMemoryKey", Worlds.Constants.World_00.value));
        Worlds.selected.loadWorld();
        // Read before updateTemporalBoosters below. Moving it after that call would pick up
        // whatever the call does to the DoubleIncome time.
        BoosterType.secondsToRewardOfflineStarsFactory=BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime.get().floatValue();
        
        //Seconds passed since this world was last opened.
        float timeSinceLastOpen=(float)(AGTimeManager_2.currentSecondsTime()-AGInformationManager_2.getDouble(AGBasicString.concatenate(Worlds.selected.key.get(), "_last_open_time"), AGTimeManager_2.currentSecondsTime()));
        // With no saved open time the default is the current time, so elapsed time is about 0 on
        // the first open of a world.
        BoosterType.updateTemporalBoosters(timeSinceLastOpen, false);
        haVistoMenuTecnologias=AGInformationManager_2.getBoolean("PrimeraMuestraTecnologias", false);
        
        backgroundColor=AGColor.AGColorMake(28,28,28,255);
        gameColor=AGColor.AGColorMake(41,42,43,255);
        
        // Colours are assigned before the base initialization. The drawing arrays are used only
        // after it.
        super.initialize();
        nivelActual=new AGNumber(Worlds.selected.actualLevel());
        // Set after super.initialize() and before the booster, card and button calls below.
        // Anything from here on that reads MainMenu.ref gets this instance.
        ref=this;
        valueUpgradeCannons = new AGNumber(AGInformationManager_2.getInt("valueUpgradeCannonsKey", 1));
        
        // Currency-dependent boosters, cards and bonifications are relabelled for the selected
        // world, because each world has its own currency texts and icons.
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
        
        Bonifications.get(Bonifications.Constants.Stars10).textureSuperior=Worlds.selected.currencyWhiteIconCards;
        Bonifications.get(Bonifications.Constants.Stars10).descriptionKey.set(Worlds.selected.currencyDescriptionCard_xKey);
        
        // Daily reward turns on once a prestige is enabled or the level reaches 15. This method
        // never turns it back off.
        if(Prestige.getEnabled()!=null || nivelActual.get()>=15) ElveVik_2.DailyReward=true;
        AGDailyReward_2.checkDailyReward();
        
        initialTime=0.0f;
        startingTimeDesafio=AGInformationManager_2.getDouble("TiempoInicioDesafio", -1.0);
        // TiempoInicioDesafio defaults to -1, which gives 0 remaining. Otherwise the challenge
        // lasts one day (86400 s) from its start: started 3600 s ago leaves 82800. An expired
        // challenge gives a negative value here.
        tiempoRestanteDesafio=new AGNumber(startingTimeDesafio>0 ? (float)(startingTimeDesafio+86400-AGTimeManager_2.currentSecondsTime()) : 0.0f);
        // The next challenge is due three days after lastChallengeFiredAt. The default of four
        // days ago gives 86400*3 - 86400*4 = -86400, so with no saved key a challenge is already
        // due.
        tiempoHastaSiguienteDesafio=new AGNumber((float)(AGInformationManager_2.getDouble("lastChallengeFiredAt", AGTimeManager_2.currentSecondsTime()-86400*4)+86400*3-AGTimeManager_2.currentSecondsTime()));
        
        tutorialStep=AGInformationManager_2.getInt("TutorialStepActual", 0);
        
        mostradoSubMenuBoostersByVideo=AGInformationManager_2.getBoolean("MostradoSubmenuCards_2", false);
        // A running prestige skips the tutorial by jumping to step 100, overriding the saved step.
        if(Prestige.getEnabled()!=null)//Cuando empieza un nuevo prestigio....
        {
            tutorialStep=100;
        }
        
        // Cleared so nothing built by an earlier run of this method is reused before it is rebuilt
        // below.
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
        // First game (PlayedTime 0) waits 120 s for the gift box. Later games wait 30–40 s when
        // free videos are available, otherwise 7–14 s.
        timeGiftBox= AGGameStatistics_2.get(AGGameStatistics_2.Constants.PlayedTime).actualValue.get()==0?120:(QuavaNo_2.haveFreeVideos()?AGMath_2.random(30, 40):AGMath_2.random(7, 14));
        timeToLoadInterstitial=-1;
        percentageReducedExtra =1;
        breakedBlocksThisLevel=Worlds.selected.breakedBlocksThisLevel();
        blocksToBreakUntilNextLevel=blocksForThisLevel();
        nextStarsValueCalculated=new AGNumber(0);
        difNextStarsValue=new AGNumber(0);
        highScore=AGInformationManager_2.getLong("HighScoreGame", 0);
        timeTillNextGemsByVideo=0;
        timeTillNextRewardedBlock=75;
        gameRatioCalculated=calculateGameRatio();
        // Built at the base size gameWidth x 660, then scaled by the calculated ratio. The height
        // is overwritten later.
        gameArea=new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()*0.5f), AG2DSize.AG2DSizeMake(gameWidth, 660), gameColor);
        gameArea.setSizeAndObjective(gameRatioCalculated);
        
        // Kept hidden; gameAreaColored, at the same size and place, is the layer that changes
        // colour.
        gameArea.setIsHidden(true);
        backgroundArray.add(gameArea);
        
        gameAreaColored=new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()*0.5f), AG2DSize.AG2DSizeMake(gameWidth, 660), AGColor.AGColorTransparent0);
        gameAreaColored.setSizeAndObjective(gameRatioCalculated);
        gameAreaColored.colorSpeed=20.0f;
        backgroundArray.add(gameAreaColored);
        
        topSpaceArea=new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()-topSpace(gameArea.shape.size.width)*0.5f-AGEngineFunctions_2.iphoneXTopMargin()), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), topSpace(gameArea.shape.size.width)), Worlds.selected.topSpaceColor);
        buttonsMenu.add(topSpaceArea);
        
        //after the top space create the rest of the ground to fill the screen up to the total height.
        if(AGMath_2.roundd(topSpaceArea.getArea().Y2())<AGMath_2.roundd(AG.EM().SCM().canvasHeight()))
        {
            float filHeight=AG.EM().SCM().canvasHeight()-topSpaceArea.getArea().Y2()+2;
            AGDrawableSquare background=new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()-filHeight*0.5f), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), filHeight), backgroundColor);
            buttonsMenu.add(background);
        }
        
        botoneraInferior=new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, bottomSpace()), 1);
        botoneraInferior.setUpdateSpeed(4*bottomSpace());
        
        bottomBannerArea=new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, bottomSpace()*0.5f), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), bottomSpace()), backgroundColor);
        botoneraInferior.addElement(bottomBannerArea);
        
        // Height left between the top strip, the bottom banner and the top margin. This must come
        // after both strips exist, and the limits below must come after this re-centring.
        gameArea.shape.size.height=AG.EM().SCM().canvasHeight()-topSpaceArea.shape.size.height-bottomBannerArea.shape.size.height-AGEngineFunctions_2.iphoneXTopMargin();
        gameAreaColored.shape.size.height=gameArea.shape.size.height;
        gameArea.setCenterAndObjective(AG.EM().SCM().canvasWidth()*0.5f, bannerBottomSpace()+bottomButtonsHeight(gameArea.shape.size.width)+bottomSubMenuButtonsHeight(gameArea.shape.size.width)+gameArea.shape.size.height*0.5f);
        gameAreaColored.setCenterAndObjective(gameArea.shape.center.x, gameArea.shape.center.y);
        
        // Limits are cached from the final game area. Taken before setCenterAndObjective above,
        // they would be wrong.
        gameAreaRect=gameArea.getArea();
        limitDerecho=gameAreaRect.X2();
        limitIzquierdo=gameAreaRect.X1();
        limitSuperior=gameAreaRect.Y2();
        limitInferior=gameAreaRect.Y1();
        
        // The cannon sits 3*1.4 ratio units above the game area's bottom edge, about 4.2 with
        // ratio 1.
        AG2DPoint cannonPoint=AG2DPoint.AG2DPointMake(gameAreaRect.centerX(), gameAreaRect.Y1()+gameRatioCalculated*3*1.4f);
        cannon=new Cannon(cannonPoint, gameAreaRect, gameRatioCalculated*1.4f);
        mainCannonArray.add(cannon);
        
        // Side button columns are inset 58*ratio from each edge of the game area.
        botonesMargenDerecho=new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(limitDerecho-gameRatioCalculated*58, gameArea.shape.center.y), 1);
        buttonsMenu.add(botonesMargenDerecho);
        botonesMargenIzquierdo=new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(limitIzquierdo+gameRatioCalculated*58, gameArea.shape.center.y), 1);
        buttonsMenu.add(botonesMargenIzquierdo);
        
        // The Storm button needs PlayedTime at least 10, prestige level 3 or more, and
        // residuo(PlayedTime, 4) equal to 0. Time left on EnableStorm also shows it. DoublePower
        // and DoubleSpeed below use offsets 2 and 3 of the same counter instead.
        if((AGGameStatistics_2.get(AGGameStatistics_2.Constants.PlayedTime).actualValue.get()>=10 && Prestige.prestigeLevel()>=3 && AGMath_2.residuo(AGGameStatistics_2.get(AGGameStatistics_2.Constants.PlayedTime).actualValue.get(), 4)==0) || BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get()>0) BoosterType.get(BoosterType.Constants.EnableStorm).createLateralButton(false, 30);
        
        if((AGGameStatistics_2.get(AGGameStatistics_2.Constants.PlayedTime).actualValue.get()>=1 && AGMath_2.residuo(AGGameStatistics_2.get(AGGameStatistics_2.Constants.PlayedTime).actualValue.get()-2, 4)==0) || BoosterType.get(BoosterType.Constants.DoublePower).acumulatedTime.get()>0) BoosterType.get(BoosterType.Constants.DoublePower).createLateralButton(false, 30);
        if((AGGameStatistics_2.get(AGGameStatistics_2.Constants.PlayedTime).actualValue.get()>=1 && AGMath_2.residuo(AGGameStatistics_2.get(AGGameStatistics_2.Constants.PlayedTime).actualValue.get()-3, 4)==0) || BoosterType.get(BoosterType.Constants.DoubleSpeed).acumulatedTime.get()>0) BoosterType.get(BoosterType.Constants.DoubleSpeed).createLateralButton(false, 30);
        
        AG2DRectTexture backgroundTexture=Worlds.selected.backgroundTexture;
        // The background image is centred 432*ratio above the cannon and scaled to the game area's
        // width.
        AGDrawableElement backgroundImage=new AGDrawableElement(backgroundTexture, AG2DPoint.AG2DPointMake(gameArea.shape.center.x, cannon.shape.center.y+(gameRatioCalculated*432)), 1);
        backgroundImage.setSizeAndObjective(gameArea.shape.size.width/backgroundImage.shape.size.width);
        backgroundImageArray.add(backgroundImage);
        
        //Fill the space above the background image with its top row of pixels stretched.
        float restOfHeight= AG.EM().SCM().canvasHeight()-backgroundImage.getArea().Y2();
        // Clamped so a background image taller than the screen yields no negative height.
        if(restOfHeight< 0) restOfHeight=0;
        backgroundTexture= AG2DRectTexture.AG2DRectTextureMake(backgroundTexture.original.origin.x, backgroundTexture.original.origin.y, backgroundTexture.original.size.width, 1, 1024, 1024);
        AGDrawableElement backgroundImageResto=new AGDrawableElement(backgroundTexture, AG2DPoint.AG2DPointMake(backgroundImage.shape.center.x, backgroundImage.getArea().Y2()+restOfHeight*0.5f), 1);
        backgroundImageResto.shape.size.width=backgroundImage.shape.size.width;
        backgroundImageResto.shape.size.height=restOfHeight;
        backgroundImageArray.add(backgroundImageResto);
        
        // The cards menu starts hidden, one canvas width plus 2 to the left of the game area, so
        // it is fully off-screen.
        cardsMenu=new AGComposedElement(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(gameArea.shape.center.x-AG.EM().SCM().canvasWidth()-2, gameArea.shape.center.y+1), 1);
        cardsMenu.shape.size.width= AG.EM().SCM().canvasWidth();
        cardsMenu.shape.size.height=gameArea.shape.size.height;
        cardsMenu.setColorAndObjective(gameColor);
        cardsMenu.setUpdateSpeed(8*(AG.EM().SCM().canvasWidth()));
        cardsMenu.setIsHidden(true);
        cardsMenuArray.add(cardsMenu);
        
        startGame();
        
        AGString_2 titLabel=new AGString_2(AG2DPoint.AG2DPointMake(cardsMenu.shape.center.x, cardsMenu.shape.center.y+cardsMenu.shape.size.height*0.43f), AG2DSize.AG2DSizeMake(cardsMenu.shape.size.width*0.5f, cardsMenu.shape.size.height*0.08f), AGBasicString.capitalize(AGLanguage_2.shared().get("active_plural_femenino")));
        titLabel.setTextSizeAndObjective(cardsMenu.shape.size.height*0.00165f);
        cardsMenu.addElement(titLabel);
        
        AGIcon lateralIcon;
        float offset=gameRatioCalculated*300;//distance from the title center to the outer end of each line.
        // Right title line runs from 16*ratio past the title's right edge to offset. With ratio 1
        // and a 200-wide title, iconWidth is 100+16-300 = -184 and the centre is at +208, so the
        // line covers +116 to +300.
        float iconWidth=titLabel.shape.center.x+titLabel.getWidth()*0.5f+gameRatioCalculated*16-(titLabel.shape.center.x+offset);//width of the icon.
        lateralIcon=new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(titLabel.shape.center.x+offset+iconWidth*0.5f, titLabel.shape.center.y), 0.1f);
        lateralIcon.shape.size.width=iconWidth;
        lateralIcon.shape.size.height=gameRatioCalculated*2;
        cardsMenu.addElement(lateralIcon);
        
        offset=gameRatioCalculated*300;
        // Mirror of the right line. With the same numbers iconWidth is 184 and the centre is at
        // -208, covering -300 to -116.
        iconWidth=titLabel.shape.center.x-titLabel.getWidth()*0.5f-gameRatioCalculated*16-(titLabel.shape.center.x-offset);//width of the icon.
        lateralIcon=new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(titLabel.shape.center.x-offset+iconWidth*0.5f, titLabel.shape.center.y), 0.1f);
        lateralIcon.shape.size.width=iconWidth;
        lateralIcon.shape.size.height=gameRatioCalculated*2;
        cardsMenu.addElement(lateralIcon);
        
        float scrollMarginX=gameArea.shape.size.width*0.015f;
        AG2DRect scrollMargins=AG2DRect.AG2DRectMake(scrollMarginX, 0.0f, scrollMarginX, 0.0f);
        activeCards=new AGViewScrollingElement(AG2DPoint.AG2DPointMake(cardsMenu.shape.center.x, cardsMenu.shape.center.y+cardsMenu.shape.size.height*0.20f*0.5f), AG2DSize.AG2DSizeMake(gameArea.shape.size.width, cardsMenu.shape.size.height*0.575f), scrollMargins);
        cardsMenu.addElement(activeCards);
        
        AGArrayList<AGElement_2> auxCard=new AGArrayList<>();
        // Always 15 slots. The first totalActiveCards are visible, and the one right after them is
        // flagged as the next to unlock.
        for(int i=0;i<15;i++)
        {
            boolean visible=i<Cards.totalActiveCards;
            boolean nextOne=i==Cards.totalActiveCards;
            UpgradeEnumButton buton=new UpgradeEnumButton(null, 4, visible, nextOne, false, true, false);
            // Scaled so that 3.7 buttons span the scroll view's width.
            buton.setSizeAndObjective(activeCards.shape.size.width/3.7f/buton.shape.size.width);
            auxCard.add(buton);
        }
        activeCards.addArray(auxCard, false,false,false, scrollMarginX);
        
        for(int i=0;i<Cards.limit;i++)
        {
            Cards card=Cards.getByNum(i);
            if(card.active)
            {
                // A card with no free slot left is skipped and gets no button.
                UpgradeEnumButton upgrade=availableButtonToActive();
                if(upgrade!=null)
                {
                    upgrade.changeCardButton(card,4,false, false);
                }
            }
        }
        
        AGIcon hIcon;
        offset=gameRatioCalculated*300;//same distance as the title lines above.
        // Equals 2*offset, so 600*ratio, matching the outer ends of both title lines.
        iconWidth=(titLabel.shape.center.x+offset)-(titLabel.shape.center.x-offset);//spans from the left line's outer end to the right line's outer end.
        // Placed 16*ratio below the scroll view's bottom edge, the same gap the title lines keep
        // from the title.
        hIcon=new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(activeCards.shape.center.x, activeCards.shape.center.y-activeCards.shape.size.height*0.5f-(gameRatioCalculated*16)), 0.1f);
        hIcon.shape.size.width=iconWidth;
        hIcon.shape.size.height=gameRatioCalculated*2;
        cardsMenu.addElement(hIcon);
        
        buyCardButton=null;
        buyRareCardButton=null;
        createBuyCardsButton();
        createBuyRareCardsButton();
        
        AGGameStatistics_2.get(AGGameStatistics_2.Constants.PlayedTime).actualValue.get().longValue();
        
        //Raise the starting upgrades up to the minimum levels given by the prestige.
        int levelForStarFactory=BoosterType.levelForStarsFactoryByPrestige();
        int levelForCannonUpgrades=BoosterType.initialStarsFactoryLevel(4);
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
        
        initialTutorial=false;
        QuavaNo_2.shared().updateOfferwall();
    }
    
    public AGNumber<Float> tiempoRestanteDesafio=null;
    public AGNumber<Float> tiempoHastaSiguienteDesafio=null;
    public AGComposedElement avisoPrestigeCompleto;
    public int tutorialStep;
    
}
