package Menus;
import AGArraysManager.AGGameArray;

import AGBasics.AGNumber;

import AGButton.AGButtonComposed;
import AGButton.AGButton;
import AGButton.AGIcon;

import AGConstants.AGConstants;

import AGDrawableColorElements.AGDrawableSquare;

import AGElement.AGComposedElement;

import AGEngineManager.AG;

import AGEnumerations.AGFontStyle;
import AGEnumerations.AGObjective;
import AGEnumerations.AGSound;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import AGMainViewInterface.AGMainViewInterface;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeColor;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGString;
import AGViewElements.AGViewElement;
import ElveVik.Tx;
import GameElements.Cannon;

import NorleTix.AutoCannon;
import NorleTix.BoosterType;
import NorleTix.GMFont;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.Worlds;

public class MainMenu extends AGMainViewInterface
{
    public AGIcon izquierdaAzul;

    public AGComposedElement gameView;

    public AGComposedElement botoneraInferior;

    public AGComposedElement avisoPrestige;
    public AGComposedElement avisoPrestigeCompleto;

    public AGDrawableSquare gameArea;
    public AG2DRect gameAreaRect;

    public Cannon cannon;

    public AGButtonComposed doubleIncomeButtonDirect;

    public AGButton baseStorm;
    public AGGameArray backgroundArray, backgroundImageArray, blockArray, mainCannonArray, bubblesArray, specialEffects, autoCannonsArray, cardsMenuArray, superiorMenusSuperiores;

    public float gameRatioCalculated;

    public AGButtonComposed buttonUpgrades, buttonCannons, buttonCards, buttonPrestige, buttonShop;

    public boolean mostradoSubMenuBoostersByVideo;

    public AGViewElement barraAzulCorte;

    public float widthBar;

    public AGButton botonBonificaciones;
    public static float heightBaseSuperior = 42f;

    public AGNumber<Long> nivelActual;

    public AGString lvlActualString;

    @Override
    public void Render()
    {
        // Arrays are drawn from back to front. Each array is drawn after the ones it must cover,
        // and the array manager's superior elements come last.
        super.Render();

        backgroundImageArray.draw();
        // The background image draws are finished before the other arrays start.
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
        AG.EM().AM().touchesArrayManager(true, false, false);
    }

    @Override
    public void touchesMoved()
    {
        // The cannon follows the finger only when no array element takes the move.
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
        // Lifting the finger always ends cannon movement, even if the touch went to a menu.
        cannon.movingCannon = false;
    }

    public void generateGameMenu()
    {
        float space_between_buttons = 2f;

        // heightBaseSuperior is static, so this overwrites it for every MainMenu and for any
        // reader of the field. Until this first runs, it holds 42.
        heightBaseSuperior = bottomSubMenuButtonsHeight(gameArea.shape.size.width);

        // gameView is created only on the first call and centred on the canvas. Later calls reuse
        // it and just unhide it.
        if (gameView == null)
        {
            gameView = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * .5f, AG.EM().SCM().canvasHeight() * .5f), 1);
            buttonsMenu.add(gameView);
        }
        gameView.setIsHidden(false);

        // Visuals are composed for every auto cannon, from index 0 to limit - 1.
        for (int j = 0; j < AutoCannon.limit; j++)
        {
            AutoCannon autoCannon = AutoCannon.getByNum(j);
            autoCannon.composeVisuals();
        }

        // Five buttons each take a fifth of the area width, minus 1.35. For a width of 400, each
        // is 78.65 wide, with centres 80.65 apart once the 2 unit gap is added.
        float widthMinorButton = gameArea.shape.size.width * .2f - 1.35f;

        for (int j = 0; j < 5; j++)
        {
            float centerYButton = bannerBottomSpace() + bottomButtonsHeight(gameArea.shape.size.width) + heightBaseSuperior * .5f;

            AGButtonComposed buttonBlue = new AGButtonComposed(AG2DPoint.AG2DPointMake(gameArea.getArea().X1() + (float)j * widthMinorButton - 1.00f + widthMinorButton * .5f + (float)j * space_between_buttons, centerYButton - 1), AG2DSize.AG2DSizeMake(widthMinorButton, heightBaseSuperior), Tx.textureMenuBlueGradientShort, AGColor.AGColorWhite, .3f * bottomSpaceBetweenButtons());

            buttonBlue.sizeToAdd = 0f;
            buttonBlue.colorPressed = .5f;
            buttonBlue.colorUnpressed = .5f;

            botoneraInferior.addElement(buttonBlue);

            AG2DRectTexture iconTexture;
            GMObjective.Constants constantEvent;
            // The index fixes each button's role: 0 upgrades, 1 cannons, 2 cards, 3 prestige, 4
            // shop. The cards field is read right after the loop, so the loop must run first.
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
            // The icon is scaled so its height is 60% of the bar height.
            icon.setSizeAndObjective(heightBaseSuperior * .6f / icon.shape.size.height);
            buttonBlue.addElement(icon);

            // Only the prestige button gets the red notice dot, placed above and to the left of
            // its icon.
            if (j == 3)
            {
                avisoPrestige = new AGComposedElement(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(buttonBlue.shape.center.x - icon.shape.size.width * .675f, icon.shape.center.y + icon.shape.size.height * .35f), icon.shape.size.ratio * .325f);
                avisoPrestige.setColorAndObjective(AGColor.AGColorRed);
                buttonBlue.addElement(avisoPrestige);
            }
            AGActBasic eventTouch = new AGActBasic(GMObjective.get(constantEvent));
            buttonBlue.setActivity(eventTouch);
        }

        // The cards button stays dimmed and untouchable until the boosters submenu has been shown
        // by video.
        if (!mostradoSubMenuBoostersByVideo)
        {
            buttonCards.applyColorAndObjectiveValue(.25f);
            buttonCards.setCanTouch(false);
        }

        createBarraMejorasUpgrades();
        createBarraMejorasCannons();
        createBarraMejorasPrestige();
        createBarraMejorasShop();
        createBarraMejorasCards();


        generateTopMenu();

        buttonsMenu.add(botoneraInferior);


        doubleIncomeButtonDirect = new AGButtonComposed(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * .5f, gameAreaRect.Y2() - gameRatioCalculated * 39f), AG2DSize.AG2DSizeMake(242f * gameRatioCalculated, 62f * gameRatioCalculated), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, gameRatioCalculated);
        gameView.addElement(doubleIncomeButtonDirect);

        // This persisted counter rises each time the menu is built, not on each tap. The first two
        // builds get a free booster select plus its info menu. From the third build on, the button
        // shows a rewarded video first.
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
            AGActBasic eventBotonPublicidad = AGActBasic.showRewardedVideo("in_game", "enable_booster");

            AGActComposed compuestoAumentarDuracionRecompensa = new AGActComposed( false);
            compuestoAumentarDuracionRecompensa.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.AddTimeToTemporalBooster), false, BoosterType.Constants.DoubleIncome.value, 0));
            compuestoAumentarDuracionRecompensa.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster), false, BoosterType.Constants.DoubleIncome.value, 0));
            compuestoAumentarDuracionRecompensa.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BoosterInfoVideoDoubleIncome), true));

            // The video reward first adds time to the double income booster and then selects it,
            // in that order.
            eventBotonPublicidad.setVideoRewardActivity(compuestoAumentarDuracionRecompensa);

            doubleIncomeButtonDirect.setActivity(eventBotonPublicidad);
        }

        changeDoubleIncomeButtonGUI();


        // The storm banner is laid out at unit scale on a fixed 240 x 100 box. It is scaled by
        // gameRatioCalculated only after all its pieces are attached.
        baseStorm = new AGButton(AGConstants.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * .5f, gameAreaRect.Y2() - gameRatioCalculated * 40f));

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
        // The gray middle piece is stretched to fill exactly the gap between the two end caps.
        medioGris.shape.size.width = derechaGris.getArea().X1() - izquierdaGris.getArea().X2();
        baseStorm.addElement(medioGris);

        // The blue pieces sit at ±86 with scale .975, so they fit just inside the gray frame at
        // ±90.
        izquierdaAzul = new AGIcon(Tx.stormAzulIzquierda, AG2DPoint.AG2DPointMake(baseStorm.shape.center.x - 86f, baseStorm.shape.center.y), .975f);
        AGIcon derechaAzul = new AGIcon(Tx.stormAzulIzquierda, AG2DPoint.AG2DPointMake(baseStorm.shape.center.x + 86f, baseStorm.shape.center.y), .975f);
        derechaAzul.invertedH = true;
        AGIcon medioAzul = new AGIcon(Tx.stormAzulCentro, AG2DPoint.AG2DPointMake(izquierdaAzul.getArea().X2() + (derechaAzul.getArea().X1() - izquierdaAzul.getArea().X2()) * .5f, baseStorm.shape.center.y), .975f);
        medioAzul.shape.size.width = derechaAzul.getArea().X1() - izquierdaAzul.getArea().X2();

        // widthBar is the blue bar's outer width, measured at unit scale. It is multiplied by the
        // same gameRatioCalculated that later scales baseStorm, so the two stay in proportion.
        widthBar = derechaAzul.getArea().X2() - izquierdaAzul.getArea().X1();
        barraAzulCorte = new AGViewElement( AG2DPoint.AG2DPointMake(izquierdaAzul.getArea().X1() + widthBar * .5f, medioAzul.shape.center.y), AG2DSize.AG2DSizeMake(widthBar, medioAzul.shape.size.height));
        barraAzulCorte.showBase = false;
        barraAzulCorte.setCanTouch(false);
        baseStorm.addElement(barraAzulCorte);

        barraAzulCorte.addElement(izquierdaAzul);
        barraAzulCorte.addElement(derechaAzul);
        barraAzulCorte.addElement(medioAzul);

        lvlActualString = new AGString(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * .5f, barraAzulCorte.shape.center.y - 1), AG2DSize.AG2DSizeMake(barraAzulCorte.shape.size.width * .8f, barraAzulCorte.shape.size.height), null);
        AGBasicStringNumber<Long> strCurrentLvl = new AGBasicStringNumber<>(nivelActual);
        strCurrentLvl.preText.set(AGBasicString.concatenate(AGBasicString.capitalize(AGLanguage.shared().get("level")), ": "));
        lvlActualString.setBasicString(strCurrentLvl);
        lvlActualString.setTextSizeAndObjective(.7f);
        baseStorm.addElement(lvlActualString);

        // The full prestige notice starts hidden.
        avisoPrestigeCompleto = new AGComposedElement( AGConstants.textureNull, baseStorm.shape.center.copy(), 1);
        avisoPrestigeCompleto.setCanTouch(false);
        baseStorm.addElement(avisoPrestigeCompleto);
        avisoPrestigeCompleto.setIsHidden(true);

        AGComposedElement manoAdmiracionStorm = new AGComposedElement( AGConstants.textureMano, AG2DPoint.AG2DPointMake(baseStorm.shape.center.x + 70, baseStorm.shape.center.y - 40), 1);
        manoAdmiracionStorm.setMovementSpeed(5f);
        avisoPrestigeCompleto.addElement(manoAdmiracionStorm);

        manoAdmiracionStorm.addElement(new AGIcon(AGConstants.textureDedo[0], AG2DPoint.AG2DPointMake(manoAdmiracionStorm.shape.center.x + AGConstants.displaceDedo[0].x, manoAdmiracionStorm.shape.center.y + AGConstants.displaceDedo[0].y), 1));
        // The hand moves by (+45, -45) * 1.075 * ratio and then by the opposite amount, so it ends
        // where it started. At ratio 1, each step is 48.375.
        AGActComposed eventManoAdmiracion = new AGActComposed(true);
        eventManoAdmiracion.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.MoveObjectiveCenter), true, gameRatioCalculated * 45f * 1.075f, gameRatioCalculated * -45f * 1.075f));
        eventManoAdmiracion.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.MoveObjectiveCenter), true, -45f * gameRatioCalculated * 1.075f, gameRatioCalculated * 45f * 1.075f));
        manoAdmiracionStorm.addEffect(eventManoAdmiracion);
        manoAdmiracionStorm.setSizeAndObjective(0.75f);


        AGString textoPrestigeStorm = new AGString(AG2DPoint.AG2DPointMake(baseStorm.shape.center.x, baseStorm.shape.center.y - 1), AG2DSize.AG2DSizeMake(medioAzul.shape.size.width, medioAzul.shape.size.height), AGBasicString.concatenate(AGBasicString.capitalize(AGLanguage.shared().get("prestige")), " +"));
        textoPrestigeStorm.colorize(AGColor.Constants.CleanWhite);
        textoPrestigeStorm.setTextSizeAndObjective(.675f);
        textoPrestigeStorm.setUpdateSpeed(250);
        avisoPrestigeCompleto.addElement(textoPrestigeStorm);

        // Alpha drops by 255 and then gets it back, which makes the prestige text blink.
        AGActComposed evSubirOBajarTextoVecesStorm = new AGActComposed( true);
        evSubirOBajarTextoVecesStorm.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0,0,0,-255)));
        evSubirOBajarTextoVecesStorm.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0,0,0,255)));
        textoPrestigeStorm.addEffect(evSubirOBajarTextoVecesStorm);

        AGString maxLevelString = new AGString(AG2DPoint.AG2DPointMake(baseStorm.shape.center.x, baseStorm.shape.center.y - baseStorm.shape.size.height * .35f), AG2DSize.AG2DSizeMake(baseStorm.getArea().size.width * .7f, baseStorm.getArea().size.height * .8f), AGBasicString.format("Max: %ld", Worlds.selected.worldMaxLevel()));
        maxLevelString.setTextSizeAndObjective(.55f);
        baseStorm.addElement(maxLevelString);

        // Until the double income tutorial flag is set, its button stays hidden. After that, the
        // lateral booster button is created once if missing, and the storm banner is shifted by
        // -60 * ratio on y.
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

        baseStorm.setSizeAndObjective(gameRatioCalculated * 1f);
        // With this off, barraAzulCorte no longer carries its blue pieces when it moves, so the
        // shift below moves the bar and each blue piece one at a time.
        barraAzulCorte.moveAttachedElements = false;
        widthBar *= gameRatioCalculated * 1f;

        showBarraMejoras(false, true, false, false, false);

        setAvisoPrestigeHidden();

        setPercentageLevelCompleted();


        //Meter aqui el botón de las bonificaciones
        botonBonificaciones = new AGButton(  Tx.iconPlus,  AG2DPoint.AG2DPointMake(baseStorm.shape.center.x + baseStorm.getArea().size.width * .5f, baseStorm.shape.center.y));
        botonBonificaciones.setSizeAndObjective(gameRatioCalculated * 0.825f);
        botonBonificaciones.moveCenterAndObjective(botonBonificaciones.shape.size.width * .25f, 0);
        botonBonificaciones.setActivity( new AGActMenuManagerBasic(  GMMenu.get(GMMenu.Constants.BonificationsMenu), true));

        gameView.addElement(botonBonificaciones);

        // Every storm element below is shifted by the same amount. For a 40 wide bonus button and
        // a 240 wide storm, that is -(10 + 120) * 0.15 = -19.5 on x.
        float porcentageMenosTamaño = 0.15f;
        botonBonificaciones.moveCenterAndObjective(-(botonBonificaciones.shape.size.width * .25f + baseStorm.getArea().size.width * .5f) * porcentageMenosTamaño, 0);
        baseStorm.moveCenterAndObjective(-(botonBonificaciones.shape.size.width * .25f + baseStorm.getArea().size.width * .5f) * porcentageMenosTamaño, 0);
        barraAzulCorte.moveCenterAndObjective(-(botonBonificaciones.shape.size.width * .25f + baseStorm.getArea().size.width * .5f) * porcentageMenosTamaño, 0);
        izquierdaAzul.moveCenterAndObjective(-(botonBonificaciones.shape.size.width * .25f + baseStorm.getArea().size.width * .5f) * porcentageMenosTamaño, 0);
        derechaAzul.moveCenterAndObjective(-(botonBonificaciones.shape.size.width * .25f + baseStorm.getArea().size.width * .5f) * porcentageMenosTamaño, 0);
        medioAzul.moveCenterAndObjective(-(botonBonificaciones.shape.size.width * .25f + baseStorm.getArea().size.width * .5f) * porcentageMenosTamaño, 0);

        regalaCartas();
    }


    /**
     * The layer is built around (0,0) and moved to the given centre only at the end, so all child
     * offsets are relative.
     */
    public AGComposedElement generateStarsButton(float centerX, float centerY, boolean isPrimaryCurrency)
    {
        AGComposedElement starsLayer = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0,0), 1);
        starsLayer.fullArea = true;


        // The invisible full-area button with no touch effect opens the primary currency store.
        AGButton stars = new AGButton(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0,0));
        stars.fullArea = true;
        stars.touchEffect = false;

        AGActBasic starsEvent = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenCurrencyStore) );
        starsEvent.currency = AG.EM().MMC().primary;
        starsEvent.setSound(AGSound.get(AGSound.Constants.PopupClick));

        stars.setActivity(starsEvent);

        float widthStar = 180;
        float heightStar = 48;
        AGButtonComposed botonStarXStar = new AGButtonComposed(stars.shape.center.copy(), AG2DSize.AG2DSizeMake(widthStar, heightStar), Tx.textureMarcoComplex, AGColor.AGColorWhite, 1.2f);
        botonStarXStar.setCanTouch(false);

        starsLayer.addElement(botonStarXStar);


        AGIcon imageCurrency = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(stars.shape.center.x - botonStarXStar.shape.size.width * .425f, stars.shape.center.y), .675f);
        stars.addElement(imageCurrency);



        // The text box is the frame minus 46 in width and minus 12 in height (48 * .25), then
        // nudged by (-4, -2).
        AGString textoMoneyText = new AGString(botonStarXStar.shape.center.copy(), AG2DSize.AG2DSizeMake(botonStarXStar.shape.size.width - 46f, botonStarXStar.shape.size.height - heightStar * .25f), null);
        textoMoneyText.haveShadow = false;
        textoMoneyText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);

        AGBasicStringNumber stringNumberMoney = new AGBasicStringNumber<>(AG.EM().MMC().primary.value);
        textoMoneyText.setBasicString(stringNumberMoney);
        textoMoneyText.setTextSizeAndObjective(1.1f);
        textoMoneyText.setCenterAndObjective(textoMoneyText.shape.center.x - 4f, textoMoneyText.shape.center.y - 2f);

        stars.addElement(textoMoneyText);


        AGButton botonMasRectangular = new AGButton(Tx.iconPlus, AG2DPoint.AG2DPointMake(stars.shape.center.x + botonStarXStar.shape.size.width * .365f, stars.shape.center.y));
        // The plus button gets its own copy of the store event, so both controls open the same
        // store.
        botonMasRectangular.setActivity(starsEvent.copy());
        botonMasRectangular.setSizeAndObjective(0.775f);

        starsLayer.addElement(botonMasRectangular);

        starsLayer.addElement(stars);
        starsLayer.setCenterAndObjective(centerX ,centerY);
        return  starsLayer;
    }
}
