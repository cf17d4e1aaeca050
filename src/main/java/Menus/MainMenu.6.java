package Menus;
import QuavaNo.QuavaNo_2;

import AGButton.AGButtonComposed;
import AGButton.AGButton_2;
import AGButton.AGIcon;

import AGConstants.AGConstants_2;

import AGDrawableColorElements.AGDrawableSquare;

import AGElement.AGComposedElement;
import AGElement.AGElement_2;

import AGEngineFunctions.AGEngineFunctions_2;

import AGEngineManager.AG;

import AGEnumerations.AGFontStyle;
import AGEnumerations.AGObjective;
import AGEnumerations.AGSound;

import AGMainViewInterface.AGMainViewInterface_2;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;
import AGMenuManager.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeView;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGString_2;
import ElveVik.Tx;
import NorleTix.BoosterType;
import NorleTix.CardType;
import NorleTix.Cards;
import NorleTix.GMFont;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.Worlds;

import EltaTia.ObjectStore;

/**
 * Main screen holding the top bar (currency frames, level progress, level-up box, options) and the
 * side menu buttons.
 */
public class MainMenu extends AGMainViewInterface_2
{
    ////////TOP ICON MENU//////////////////////////
    public AGDrawableSquare topSpaceArea;
    public AGComposedElement gameView;
    public AGDrawableSquare gameArea;
    
    /**
     * The red dot on the challenge button.
     */
    public AGIcon avisoChallenge;
    public AG2DRect gameAreaRect;
    /**
     * Scales the side buttons by 0.825 and sets their update speed to 400 times this value.
     */
    public float gameRatioCalculated;
    
    //PRIMERA DIVISION
    //GEMAS DRAW
    public AGButtonComposed marcoHardCurrency;
    
    //ESTRELLAS DRAW
    public AGButtonComposed marcoSoftCurrency;
    
    public AGString_2 doubleIncomeMiniString1; //Aviso de que se tiene activo el doble income
    
    //PLANETA INACTIVO
    public AGButtonComposed marcoSoftCurrencyInactive;
    public AGString_2 inactiveText;
    public AGString_2 doubleIncomeMiniString2; //Aviso de que se tiene activo el doble income
    
    //INDICADOR DE PROGRESO DE NIVEL
    public AGComposedElement baseProgresoNivel;
    public AGString_2 levelStringProgreso;
    public AGIcon rellenoColorProgresoNivel;
    
    //CUADRO DE NIVEL
    public AGButtonComposed levelUpButton;
    
    
    ///////////////////////////////////////////////////////
    /////BOTONES MENU
    public AGButton_2 rouletteButton;
    public AGButton_2 treasuresButton;
    public AGButton_2 mapButton;
    public AGButton_2 challengeButton;
    public AGButton_2 technologiesButton;
    public AGButton_2 removeAdsButton;
    public AGButton_2 oferta_epic;
    public AGButton_2 oferta_gems1_cards3;
    /////////////////////////////////////////////////////////
    public int levelUserTop;
    /**
     * Decides whether the remove-ads button rises one slot above the treasures row.
     */
    public boolean haVistoMenuTecnologias;
    
    /**
     * Builds the top bar and the side menu buttons, and stores them in the fields above. gameArea,
     * topSpaceArea, gameAreaRect, gameView and gameRatioCalculated must already be set, because
     * every position and size here is derived from them.
     */
    public void generateTopMenu()
    {
        //CREARLO TODO RELATIVO AL SPACE AREA
        float maxSize = this.topSpace(gameArea.shape.size.width);
        // One size unit is 1% of the top space. If topSpace returns 500, size is 5 and the options
        // button sits 200 from the left edge.
        float size = maxSize * 0.01f;

        //NIVEL
        float heightNivel = topSpaceArea.shape.size.height * 0.675f;
        // Level box height is 67.5% of the top area, and its width is 5% larger than that.
        float widthNivel = heightNivel * 1.05f;
        // Currency frames are 22.5% of the game width, with a height of 27.5% of that width. A
        // game width of 1000 gives 225 by 61.875, and a sizeShow of about 1.454.
        float width = gameArea.shape.size.width * 0.225f;
        float height = width * 0.275f;
        float coeficiente = 0.0235f;
        float sizeShow = height * coeficiente;

        // Both frames start 20 left of the canvas centre, on the top area's centre line.
        float divisor = 20.0f;
        marcoHardCurrency = new AGButtonComposed(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f - divisor, topSpaceArea.shape.center.y), AG2DSize.AG2DSizeMake(width, height), Tx.textureMarcoComplex, AGColor.AGColorWhite, sizeShow);
        marcoHardCurrency.fullArea = true;
        marcoHardCurrency.sizeToAdd = 0.0f;
        gameView.addElement(marcoHardCurrency);

        AG.EM().MMC().secondary.refObjective = marcoHardCurrency.shape.center;
        // Scales the gem texture to 90% of the frame height. A frame 40 high with an 80-high
        // texture gives 0.45.
        AG.EM().MMC().secondary.size_dynamicAdd = (marcoHardCurrency.getArea().size.height /AG.EM().MMC().secondary.texture.original.size.height) * 0.9f;

       AGActBasic gemsActivity = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenCurrencyStore));
        
        gemsActivity.currency = AG.EM().MMC().secondary;
        gemsActivity.setSound(AGSound.get(AGSound.Constants.PopupClick));
        marcoHardCurrency.setActivity(gemsActivity);
        
        //GEMA DRAW
        AGIcon gemaIcon = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(marcoHardCurrency.shape.center.x - marcoHardCurrency.shape.size.width * 0.5f, marcoHardCurrency.shape.center.y), size* 0.785f);
        // The icon is centred on the frame's left edge, then pushed right by 35% of its width so
        // most of it sits inside.
        gemaIcon.moveCenterAndObjective(+gemaIcon.shape.size.width* 0.35f, 0.0f);
        marcoHardCurrency.addElement(gemaIcon);
        
        // The number area is 63.5% of the frame width and 12 shorter than the frame. It is offset
        // right to clear the gem icon.
        AGString_2 maxString = new AGString_2(AG2DPoint.AG2DPointMake(marcoHardCurrency.shape.center.x + marcoHardCurrency.shape.size.width * 0.06f, marcoHardCurrency.shape.center.y + 1.0f), AG2DSize.AG2DSizeMake(marcoHardCurrency.shape.size.width * 0.635f, marcoHardCurrency.shape.size.height - 12.0f), null);
        maxString.haveShadow = false;
        maxString.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        AGBasicStringNumber basicString = new AGBasicStringNumber(AG.EM().MMC().secondary.value);
        basicString.reduceWithLetters = true;
        maxString.setBasicString(basicString);
        maxString.setTextSizeAndObjective(height * 0.02f);
        maxString.setCenterAndObjective(maxString.shape.center.x - 4.0f, maxString.shape.center.y - 2.0f);
        marcoHardCurrency.addElement(maxString);

        AGIcon gemaIncreaseIcon = new AGIcon(Tx.iconPlusWhiteBlue, AG2DPoint.AG2DPointMake(marcoHardCurrency.shape.center.x + marcoHardCurrency.shape.size.width * 0.5f, marcoHardCurrency.shape.center.y), sizeShow);
        // Mirrors the gem icon, centred on the right edge and pulled back in by 30% of its width.
        gemaIncreaseIcon.moveCenterAndObjective(-gemaIncreaseIcon.shape.size.width* 0.3f, 0.0f);
        marcoHardCurrency.addElement(gemaIncreaseIcon);
        
        //SWIPE
        marcoSoftCurrency = new AGButtonComposed(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f - divisor, topSpaceArea.shape.center.y), AG2DSize.AG2DSizeMake(width, height), Tx.textureMarcoComplex, AGColor.AGColorWhite, sizeShow);
        marcoSoftCurrency.fullArea = true;
        marcoSoftCurrency.sizeToAdd = 0.0f;
        marcoSoftCurrency.setCanTouch(false);
        gameView.addElement(marcoSoftCurrency);

        AG.EM().MMC().currency(Worlds.selected.currencyType).refObjective = marcoSoftCurrency.shape.center;
        AG.EM().MMC().currency(Worlds.selected.currencyType).size_dynamicAdd = (marcoSoftCurrency.getArea().size.height /AG.EM().MMC().primary.texture.original.size.height) * 0.9f;

        AGActBasic softActivity = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenCurrencyStore));
        softActivity.currency = AG.EM().MMC().currency(Worlds.selected.currencyType);
        softActivity.setSound(AGSound.get(AGSound.Constants.PopupClick));
        marcoSoftCurrency.setActivity(softActivity);
        
        //swipe DRAW
        AGIcon softIcon = new AGIcon(AG.EM().MMC().currency(Worlds.selected.currencyType).texture, AG2DPoint.AG2DPointMake(marcoSoftCurrency.shape.center.x - marcoSoftCurrency.shape.size.width * 0.5f, marcoSoftCurrency.shape.center.y), 1.0f);
        // Built at scale 1 and then scaled by the ratio of heights, so it ends exactly as tall as
        // the gem icon. The same applies to softIcon2 further on.
        softIcon.setSizeAndObjective(gemaIcon.shape.size.height / softIcon.shape.size.height);
        softIcon.moveCenterAndObjective(+softIcon.shape.size.width* 0.35f, 0.0f);
        marcoSoftCurrency.addElement(softIcon);
        
        AGString_2 maxStringSoft = new AGString_2(AG2DPoint.AG2DPointMake(marcoSoftCurrency.shape.center.x + marcoSoftCurrency.shape.size.width * 0.11f, marcoSoftCurrency.shape.center.y + 1.0f), AG2DSize.AG2DSizeMake(marcoSoftCurrency.shape.size.width * 0.635f, marcoSoftCurrency.shape.size.height - 12.0f), null);
        maxStringSoft.haveShadow = false;
        maxStringSoft.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        AGBasicStringNumber basicStringMax = new AGBasicStringNumber(AG.EM().MMC().currency(Worlds.selected.currencyType).value);
        basicStringMax.reduceWithLetters = true;
        maxStringSoft.setBasicString(basicStringMax);
        maxStringSoft.setTextSizeAndObjective(height * 0.02f);
        maxStringSoft.setCenterAndObjective(maxStringSoft.shape.center.x - 4.0f, maxStringSoft.shape.center.y - 2.0f);
        marcoSoftCurrency.addElement(maxStringSoft);

        // Both frames were created at the same point and are only spread apart here. The soft
        // frame moves right by 12.5% of the hard frame's width, and the hard frame is placed 1.05
        // widths to the right of it. With a width of 225 that is a shift of 28.125, then 236.25.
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
        
        // Shows stars per hour with one decimal and a "/h" suffix.
        inactiveText = new AGString_2(AG2DPoint.AG2DPointMake(marcoSoftCurrencyInactive.shape.center.x + marcoSoftCurrencyInactive.shape.size.width * 0.11f, marcoSoftCurrencyInactive.shape.center.y + 1.0f), AG2DSize.AG2DSizeMake(marcoSoftCurrencyInactive.shape.size.width * 0.635f, marcoSoftCurrencyInactive.shape.size.height - 12.0f),AGBasicString.concatenate(AGMath_2.reduceByLetterCompleteWithDecimals(BoosterType.starsPerHour(), 1),"/h"));
        inactiveText.haveShadow = false;
        inactiveText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        inactiveText.setTextSizeAndObjective(height * 0.02f);
        inactiveText.setCenterAndObjective(inactiveText.shape.center.x - 4.0f, inactiveText.shape.center.y - 2.0f);
        marcoSoftCurrencyInactive.addElement(inactiveText);

        
        // Sits above the frame's top-left corner, 29% of the width left and 54% of the height up
        // from the centre.
        this.doubleIncomeMiniString1 = new AGString_2(AG2DPoint.AG2DPointMake(marcoSoftCurrency.shape.center.x - marcoSoftCurrency.shape.size.width * 0.29f, marcoSoftCurrency.shape.center.y - marcoSoftCurrency.shape.size.height * 0.54f), AG2DSize.AG2DSizeMake(20.0f, 12.0f),"x2");
        this.doubleIncomeMiniString1.setTextSizeAndObjective(marcoSoftCurrency.shape.size.height * 0.0095f);
        marcoSoftCurrency.addElement(this.doubleIncomeMiniString1);
        
        this.doubleIncomeMiniString2 = new AGString_2(AG2DPoint.AG2DPointMake(marcoSoftCurrencyInactive.shape.center.x - marcoSoftCurrencyInactive.shape.size.width * 0.29f, marcoSoftCurrencyInactive.shape.center.y - marcoSoftCurrencyInactive.shape.size.height * 0.54f), AG2DSize.AG2DSizeMake(20.0f, 12.0f),"x2");
        this.doubleIncomeMiniString2.setTextSizeAndObjective(marcoSoftCurrencyInactive.shape.size.height * 0.0095f);
        marcoSoftCurrencyInactive.addElement(this.doubleIncomeMiniString2);
        
        // The "x2" labels stay visible only while the DoubleIncome booster has accumulated time
        // above zero. Zero or negative hides both, and nothing here shows them again.
        if(BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime.get().floatValue() <= 0.0f)
        {
            doubleIncomeMiniString1.setIsHidden(true);
            doubleIncomeMiniString2.setIsHidden(true);
        }
        
        //OPCIONES ICON

        AGButton_2 opciones_button = new AGButton_2(Tx.iconOptions, AG2DPoint.AG2DPointMake(gameAreaRect.X1() + 40.0f * size, marcoSoftCurrency.shape.center.y));
        opciones_button.setSizeAndObjective(size);
        opciones_button.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Options), false));
        gameView.addElement(opciones_button);
        
        //INDICADOR DE PROGRESON DE NIVEL
        baseProgresoNivel = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(gameAreaRect.X2() - size * 20.0f - widthNivel * 0.5f, marcoSoftCurrency.shape.center.y), 1.0f);
        baseProgresoNivel.fullArea = true;
        gameView.addElement(baseProgresoNivel);

        AGEngineFunctions_2.composeWithTexture(baseProgresoNivel.shape.center.x, baseProgresoNivel.shape.center.y, Tx.textureBaseLevelSuperiorBlanco, baseProgresoNivel.elements, widthNivel * 1.1f, heightNivel * 0.85f, AGColor.AGColorWhite, widthNivel * 0.009f);

        // The scale that makes the fill 0.85 × 0.785 of heightNivel tall. The width set next
        // overrides the texture's own width with 92% of the base area's width.
        rellenoColorProgresoNivel = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(baseProgresoNivel.shape.center.x, baseProgresoNivel.shape.center.y + heightNivel * 0.01f), (heightNivel * 0.85f * 0.785f)/Tx.blockSquareWhiteInside.original.size.height);
        rellenoColorProgresoNivel.setColorAndObjective(AGColor.AGColorOrange);
        rellenoColorProgresoNivel.shape.size.width = (baseProgresoNivel.getArea().size.width * 0.92f);
        baseProgresoNivel.addElement(rellenoColorProgresoNivel);

        levelStringProgreso = new AGString_2(baseProgresoNivel.shape.center.copy(), AG2DSize.AG2DSizeMake((widthNivel * 0.9f) * 1.15f, heightNivel * 0.80f), AGBasicString.format("%d", levelUserTop));
        levelStringProgreso.moveCenterAndObjective(0.0f, -heightNivel * 0.025f);
        levelStringProgreso.haveShadow = false;
        levelStringProgreso.setTextSizeAndObjective((size * 0.65f) *1.55f);
        baseProgresoNivel.addElement(levelStringProgreso);
        

        //CARTEL DE NIVEL
        levelUpButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(gameAreaRect.X2() - size * 15.0f - widthNivel * 0.5f, topSpaceArea.shape.center.y), AG2DSize.AG2DSizeMake(widthNivel, heightNivel), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
        gameView.addElement(levelUpButton);

        AGIcon iconShow = new AGIcon(AG.EM().MMC().currency(Worlds.selected.currencyType).texture, levelUpButton.shape.center.copy(), 1.0f);
        // The icon is 60% of the button height.
        iconShow.setSizeAndObjective((levelUpButton.shape.size.height * 0.6f) / iconShow.shape.size.height);
        levelUpButton.addElement(iconShow);

        levelUpButton.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.LevelUp), true));
        // Starts hidden. Only its tap action leads to the LevelUp menu.
        levelUpButton.setIsHidden(true);
        // Starts the bar at 0%, after its fill element exists and has its width.
        this.setPercentageLevelUserTopCompleted(0);

        gameAreaRect.X1();
        gameAreaRect.X2();
        gameAreaRect.Y2();
        

        //BOTONES MENU 
        treasuresButton = new AGButton_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(0.0f,0.0f));
        treasuresButton.sizeToAdd = 0.0f;
        treasuresButton.setUpdateSpeed(gameRatioCalculated * 400.0f);
        
        AGIcon cofreIcon = new AGIcon(AGConstants_2.textureCofre8h, AG2DPoint.AG2DPointMake(treasuresButton.shape.center.x - 1.0f, treasuresButton.shape.center.y), 1.35f);
        treasuresButton.addElement(cofreIcon);
        // Scaled after its icon is added and before its size is read. The off-screen x and the
        // rows of every later button depend on this scaled size.
        treasuresButton.setSizeAndObjective(gameRatioCalculated * 0.825f);
        // Starts off screen to the right, one button width past the canvas edge. Its y is 1.75
        // button heights above the bottom-buttons line.
        treasuresButton.setCenterAndObjective(AG.EM().SCM().canvasWidth() + treasuresButton.shape.size.width  , bottomSpace() + bottomButtonsHeight(gameArea.shape.size.width) * 0.45f + treasuresButton.shape.size.height * 1.75f);
        
        AGActComposed golpeCofreTodoEnUno = new AGActComposed(false);
        golpeCofreTodoEnUno.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.GiftBox), true));
        // After opening the gift box, the button's target centre is set back to the off-screen x
        // it was created at.
        golpeCofreTodoEnUno.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, AG.EM().SCM().canvasWidth() + treasuresButton.shape.size.width, treasuresButton.shape.center.y));
        treasuresButton.setActivity(golpeCofreTodoEnUno); 
        this.buttonsMenu.add(treasuresButton);

        //ruletaBoton
        rouletteButton = new AGButton_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(-treasuresButton.shape.size.width, bottomSpace() + bottomButtonsHeight(gameArea.shape.size.width) * 0.45f + treasuresButton.shape.size.height * 0.75f));
        rouletteButton.isHiddenElementOnly = true;
        rouletteButton.setIsHidden(true);
        rouletteButton.invertedH = true;
        rouletteButton.sizeToAdd = 0.0f;
        // Trimmed to 77.5% height before scaling. The circle behind the icon is sized from the
        // width, so the trim does not affect it.
        rouletteButton.shape.size.height *= 0.775f;
        rouletteButton.setUpdateSpeed(gameRatioCalculated * 400.0f);
        rouletteButton.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.Ruleta), true));
        
        AGIcon circulo1Icon = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(rouletteButton.shape.center.x - 1.0f, rouletteButton.shape.center.y + 1.0f), 1.0f);
        circulo1Icon.setSizeAndObjective((rouletteButton.shape.size.width * 0.775f) / circulo1Icon.shape.size.width);
        rouletteButton.addElement(circulo1Icon);
        AGIcon ruletaIcon = new AGIcon(AGConstants_2.textureIconRuleta, AG2DPoint.AG2DPointMake(rouletteButton.shape.center.x - 1.0f, rouletteButton.shape.center.y), 1.20f);
        rouletteButton.addElement(ruletaIcon);
        rouletteButton.setSizeAndObjective(gameRatioCalculated * 0.825f);
        
        this.buttonsMenu.add(rouletteButton);

        //mapaBoton
        mapButton = new AGButton_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() + treasuresButton.shape.size.width, rouletteButton.shape.center.y));
        mapButton.isHiddenElementOnly = true;
        mapButton.setIsHidden(true);
        mapButton.invertedH = true;
        mapButton.sizeToAdd = 0.0f;
        mapButton.shape.size.height *= 0.775f;
        mapButton.setUpdateSpeed(gameRatioCalculated * 400.0f);
        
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
        // Called only after the button is built and added, so the check sees a complete button.
        this.checkShowMapButton();

        //Technologies button
        float marginYBetweenButtons = treasuresButton.shape.center.y - rouletteButton.shape.center.y;
        technologiesButton = new AGButton_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(-treasuresButton.shape.size.width, treasuresButton.shape.center.y));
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
        challengeButton = new AGButton_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() + treasuresButton.shape.size.width, treasuresButton.shape.center.y));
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
        
        
        // A red dot at the challenge button's corner, offset 40% of its width and height from the
        // centre. It is stored in avisoChallenge before checkShowChallengeButton runs.
        AGIcon menosCircleRed = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(challengeButton.shape.center.x + challengeButton.shape.size.width * 0.4f, challengeButton.shape.center.y + challengeButton.shape.size.height * 0.4f), challengeButton.shape.size.ratio * 0.35f);
        menosCircleRed.setColorAndObjective(AGColor.AGColorRed);
        avisoChallenge = menosCircleRed;
        challengeButton.addElement(menosCircleRed);
        this.checkShowChallengeButton();
        
        //Remove ADS button
        removeAdsButton = new AGButton_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(-treasuresButton.shape.size.width, treasuresButton.shape.center.y + (this.haVistoMenuTecnologias?marginYBetweenButtons:0.0f)));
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
        // The height shrinks only after the icons above were sized, so they are sized from the
        // full, unshrunk height.
        removeAdsButton.shape.size.height *= 0.775f;
        removeAdsButton.setSizeAndObjective(gameRatioCalculated * 0.825f);
        this.buttonsMenu.add(removeAdsButton);
        this.checkShowRemoveAdsButton();
        
        //Oferta EPIC
        oferta_epic = new AGButton_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(-treasuresButton.shape.size.width, treasuresButton.shape.center.y + marginYBetweenButtons));
        // With ads disabled, the epic offer takes the remove-ads button's row instead of its own
        // slot.
        if(!QuavaNo_2.adsEnabled)
            oferta_epic.setCenterAndObjective(oferta_epic.shape.center.x, removeAdsButton.shape.center.y);
        oferta_epic.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.EpicOffer),true));
        oferta_epic.isHiddenElementOnly = true;
        oferta_epic.setIsHidden(true);
        oferta_epic.invertedH = true;
        oferta_epic.sizeToAdd = 0.0f;
        oferta_epic.setUpdateSpeed(gameRatioCalculated * 400.0f);
        
        AGIcon cuadradoIconOfertaOroIzquierda = new AGIcon(AGConstants_2.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(oferta_epic.shape.center.x+1.0f, oferta_epic.shape.center.y), 1.0f);
        cuadradoIconOfertaOroIzquierda.setSizeAndObjective((oferta_epic.shape.size.width * 0.55f) / cuadradoIconOfertaOroIzquierda.shape.size.width);
        oferta_epic.addElement(cuadradoIconOfertaOroIzquierda);
        
        AGIcon question_cardButtonEpicOffer = new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(oferta_epic.shape.center.x+1.0f, oferta_epic.shape.center.y), 1.0f);
        question_cardButtonEpicOffer.setSizeAndObjective((oferta_epic.shape.size.height * 0.775f) / question_cardButtonEpicOffer.shape.size.height);
        // One unit shorter after scaling. The same is done for the beginner offer.
        question_cardButtonEpicOffer.shape.size.height -= 1.0f;
        oferta_epic.addElement(question_cardButtonEpicOffer);
        
        // The epic offer shows an Epic-quality question card; the beginner offer shows a Rare one.
        AGElement_2 cardOroIcon = Cards.composeQuestionCardOfQuality(CardType.Constants.Epic.value, oferta_epic.shape.center.x+1.0f, oferta_epic.shape.center.y);
        cardOroIcon.setSizeAndObjective((oferta_epic.shape.size.height * 0.70f) / cardOroIcon.shape.size.height);
        oferta_epic.addElement(cardOroIcon);
        
        oferta_epic.shape.size.height *= 0.775f;
        oferta_epic.setSizeAndObjective(gameRatioCalculated * 0.825f);
        this.buttonsMenu.add(oferta_epic);
        
        
        //Oferta principiante
        oferta_gems1_cards3 = new AGButton_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(-treasuresButton.shape.size.width, treasuresButton.shape.center.y + marginYBetweenButtons * 2.0f));
        oferta_gems1_cards3.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BeginnerOffer),true));
        oferta_gems1_cards3.isHiddenElementOnly = true;
        oferta_gems1_cards3.setIsHidden(true);
        oferta_gems1_cards3.invertedH = true;
        oferta_gems1_cards3.sizeToAdd = 0.0f;
        oferta_gems1_cards3.setUpdateSpeed(gameRatioCalculated * 400.0f);
        
        AGIcon cuadradoCard1 = new AGIcon(AGConstants_2.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(oferta_gems1_cards3.shape.center.x+1.0f, oferta_gems1_cards3.shape.center.y), 1.0f);
        cuadradoCard1.setSizeAndObjective((oferta_gems1_cards3.shape.size.width * 0.55f) / cuadradoIconOfertaOroIzquierda.shape.size.width);
        oferta_gems1_cards3.addElement(cuadradoCard1);
        
        AGIcon interrogante = new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(oferta_gems1_cards3.shape.center.x+1.0f, oferta_gems1_cards3.shape.center.y), 1.0f);
        interrogante.setSizeAndObjective((oferta_gems1_cards3.shape.size.height * 0.775f) / interrogante.shape.size.height);
        interrogante.shape.size.height -= 1.0f;
        oferta_gems1_cards3.addElement(interrogante);
    
        AGElement_2 card = Cards.composeQuestionCardOfQuality(CardType.Constants.Rare.value, oferta_gems1_cards3.shape.center.x+1.0f, oferta_gems1_cards3.shape.center.y);
        card.setSizeAndObjective((oferta_gems1_cards3.shape.size.height * 0.70f) / card.shape.size.height);
        oferta_gems1_cards3.addElement(card);
        
        oferta_gems1_cards3.shape.size.height *= 0.775f;
        oferta_gems1_cards3.setSizeAndObjective(gameRatioCalculated * 0.825f);
        this.buttonsMenu.add(oferta_gems1_cards3);
        // After at least one Gems4 purchase, this offer moves from two slots up back down to the
        // treasures row.
        if(ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter > 0)
            oferta_gems1_cards3.setCenterAndObjective(oferta_gems1_cards3.shape.center.x, treasuresButton.shape.center.y);
    }
}
