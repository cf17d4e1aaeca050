package NorleTix;

import AGArraysManager.AGArrayList;

import AGButton.AGButtonComposed;
import AGButton.AGButton_2;
import AGButton.AGIcon;

import AGConstants.AGConstants_2;

import AGElement.AGComposedElement;
import AGElement.AGElement_2;

import AGEngineFunctions.AGEngineFunctions_2;

import AGEngineManager.AG;

import AGEnumerations.AGButtonState;
import AGEnumerations.AGObjectStoreType;
import AGEnumerations.AGObjective;
import AGEnumerations.AGStringAlign;

import AGGameStatistics.AGGameStatistics_2;

import AGInformationManager.AGInformationManager_2;

import AGLanguage.AGLanguage_2;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGMenuManager.AGMenu;
import AGMenuManager.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManager;

import AGRelations.AGRelationPosition;

import AGString.AGBasicString;
import AGString.AGString_2;

import AGTimeManager.AGTimeManager_2;
import AGViewElements.AGViewManaged;
import AGViewElements.AGViewScrollingElement;

import ElveVik.ElveVik_2;
import ElveVik.Tx;

import GameManager.GM;

import Menus.MainMenu;

public class GMMenu extends AGMenu
{


    public enum Constants
    {
        Null,

        BoosterInfo,
        BoosterInfoCards,
        BoosterInfoVideo,
        BoosterInfoVideoDoubleIncome,
        StarsFactoryCollect,
        RestartGameByPrestige,
        LevelUp,
        GiftBox,
        Ruleta,
        CleanPrize,
        BeginnerOffer,
        EpicOffer,
        LegendaryOffer,
        DesafioPreviousStart,
        DesafioStart,
        DesafioIniciado,
        DesafioEndPreviousTime,
        DesafioEndResultados,
        InsigniasDesafio,
        DesafioNoActivable,
        BonificationsMenu,
        BuySkillPoints,
        BuySkillPointsNeedCurrency,
        TechnologiesMenuWelcome,

        WorldSelect,
        LIMIT;

        /**
         * Menu ids continue after the engine's own menus: with AGMenus.limit at 10, Null gets 11
         * and BoosterInfo 12. Reordering or inserting constants changes every later id.
         */
        public int value = ordinal() + AGMenus.limit + 1;
    }

    /**
     * This builds the world selection list: a title, then a scroll view with one button per
     * non-event world.
     */
    AGArrayList<AGElement_2> menuWorldSelect(AGElement_2 element, AGElement_2 decoration, AGMenu menu)
    {
        AGArrayList<AGElement_2> result = new AGArrayList <>();

        AGElement_2 title = createTitle(element, decoration, AGBasicString.capitalize(AGLanguage_2.shared().get("worlds")));

        result.add(title);

        AGArrayList<AGElement_2> theButtonsArray = new AGArrayList <>();


        for (int i = 0; i < Worlds.limit; i++)
        {
            Worlds world = Worlds.getByNum(i);

            // The event world never gets a button in this list.
            if (world.value != Worlds.Constants.World_Event.value)
            {
                AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(390, 110), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.5f);


                // Elements 2, 3 and 6 are pieces of the composed button texture. These indices
                // depend on how AGButtonComposed builds its elements.
                button.elements.get(2).setColorAndObjective(ElveVik_2.grisMarcoSuperior);
                button.elements.get(3).setColorAndObjective(ElveVik_2.grisMarcoSuperior);

                //Linea de division de la celda
                button.elements.get(6).setColorAndObjective(ElveVik_2.grisMarcoSuperior);

                //linea de division del contorno de la celda ahora queda detras
                AGElement_2 lineaInferior = button.elements.get(6).copy();
                lineaInferior.setColorAndObjective(ElveVik_2.grisMarcoSuperior);
                // The copied divider is one unit narrower than the button and two units taller. It
                // is then moved 19 down.
                lineaInferior.shape.size.width = button.shape.size.width - 1;
                lineaInferior.shape.size.height = lineaInferior.shape.size.height + 2;

                lineaInferior.moveCenterAndObjective(0, -19);

                button.elements.add(lineaInferior);


                AGActComposed activity = new AGActComposed(false);

                if (world.isLocked)
                {
                    // The first world, or any world whose previous world is still locked, only
                    // shows a message. It never offers a purchase.
                    boolean showInfoMessageOfAnteriorWorldLocked = i > 0 ? Worlds.getByNum(i - 1).isLocked : true;

                    if (showInfoMessageOfAnteriorWorldLocked)
                    {
                        activity.addObjective(AGActBasic.showInformationString(AGLanguage_2.shared().get("unlock_previous_world")));
                    }
                    else
                    {
                        // The unlock objective is added only when the currency can cover the
                        // price. Otherwise a "not enough" message names the currency.
                        if (AG.EM().MMC().currency(world.unlockCurrency).canSpend(world.unlockPrice))
                        {
                            activity.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.UnlockWorld), false, world.value, 0));
                        }
                        else
                        {
                            activity.addObjective(AGActBasic.showInformationString(AGBasicString.format("%@ %@.", AGLanguage_2.shared().get("not_enough"), AG.EM().MMC().currency(world.unlockCurrency).name(2))));
                        }

                    }
                }
                else
                {
                    // World selection is queued before the current menu is removed.
                    AGAct selectWorldactivity = new AGAct(GMObjective.get(GMObjective.Constants.SelectWorld), false, world.value, 0);

                    activity.addObjective(selectWorldactivity);
                    activity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveCurrentMenu)));
                }



                button.setActivity(activity);

                AGString_2 nombre = new AGString_2(AG2DPoint.AG2DPointMake(button.shape.center.x + 32, button.shape.center.y + 34), AG2DSize.AG2DSizeMake(170, 28), world.name.get());

                nombre.setTextSizeAndObjective(0.675f);
                button.addElement(nombre);

                // The selected world's marker goes 17 left of the name's left edge.
                if (Worlds.selected.value == world.value)
                {
                    button.addElement(new AGIcon(Tx.baseCannonsRed, AG2DPoint.AG2DPointMake(nombre.shape.center.x - (nombre.getWidth() * 0.5f) - 17, nombre.shape.center.y + 1), 0.375f));
                }


                AGIcon marco = new AGIcon(Tx.blockSquareWhite, AG2DPoint.AG2DPointMake(button.shape.center.x - 137, button.shape.center.y), 0.875f);

                marco.setColorAndObjective(ElveVik_2.grisContornoMarco);

                button.addElement(marco);

                AGIcon centerBlackIcon = new AGIcon(Tx.blockSquareWhite, AG2DPoint.AG2DPointMake(button.shape.center.x - 137, button.shape.center.y), 0.8f);
                centerBlackIcon.setColorAndObjective(ElveVik_2.grisBaseMarco);

                button.addElement(centerBlackIcon);


                if (world.isLocked)
                {
                    AGIcon candado = new AGIcon(Tx.candadoIcon, centerBlackIcon.shape.center.copy(), 0.725f);

                    candado.setColorAndObjective(ElveVik_2.grisCandadoMarco);

                    button.addElement(candado);

                    AGString_2 desbloquear = new AGString_2(AG2DPoint.AG2DPointMake(button.shape.center.x - 7, button.shape.center.y - 16), AG2DSize.AG2DSizeMake(140, 30), AGBasicString.concatenate(AGBasicString.capitalize(AGLanguage_2.shared().get("unlock")), ":"));

                    desbloquear.setTextSizeAndObjective(0.65f);
                    desbloquear.alignment = AGStringAlign.DerechaCentrado;
                    button.addElement(desbloquear);

                    AGIcon moneyIcon = new AGIcon(AG.EM().MMC().currency(world.unlockCurrency).texture, AG2DPoint.AG2DPointMake(button.shape.center.x + 88, button.shape.center.y - 16), 1);
                    moneyIcon.setSizeAndObjective(28 / moneyIcon.shape.size.height);
                    button.addElement(moneyIcon);

                    AGString_2 price = new AGString_2(AG2DPoint.AG2DPointMake(button.shape.center.x + 145, button.shape.center.y - 16), AG2DSize.AG2DSizeMake(78, 30), AGMath_2.reduceByLetterComplete(world.unlockPrice));
                    price.setTextSizeAndObjective(0.6f);
                    price.alignment = AGStringAlign.IzquierdaCentrado;

                    button.addElement(price);


                }
                else
                {
                    AGIcon selectedWorld = new AGIcon(world.world_texture, centerBlackIcon.shape.center.copy(), 1.1f);

                    button.addElement(selectedWorld);

                    {
                        float x = button.shape.center.x + 18;
                        float y = button.shape.center.y - 8;

                        AGEngineFunctions_2.composeWithTexture(x, y, AGConstants_2.textureSquareRoundedWhiteVIP, button.elements, 180, 26, AGColor.AGColorWhite, 0.5f);


                        AGIcon bar = new AGIcon(AGConstants_2.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(x, y), 1.0f);

                        bar.shape.size.width = 174.0f;
                        bar.shape.size.height = 20.0f;

                        bar.setColorAndObjective(ElveVik_2.grisMarcoSuperior);

                        button.addElement(bar);


                        double secondsTime = AGInformationManager_2.getDouble(AGBasicString.concatenate(world.key.get(), "_stars_factory"), AGTimeManager_2.currentSecondsTime());


                        //Un dia completo para llenar la fabrica
                        double secondsToRefreshRewards = 3600.0f * 24;

                        // The fill is the fraction of one day since the stored stars factory time.
                        // If no time is stored, the default is now, so the bar starts at 0%. After
                        // 6 hours it is 0.25, shown as "25%".
                        float porcentageNumber = (float) ((AGTimeManager_2.currentSecondsTime() - secondsTime) / secondsToRefreshRewards);

                        String porcentageString = "";


                        // It is capped at 1 so the bar never grows past 174 wide. It is not
                        // clamped below 0.
                        if (porcentageNumber > 1)
                        {
                            porcentageNumber = 1.0f;
                        }

                        {
                            porcentageString = AGBasicString.concatenate(AGBasicString.stringValueOfInt(AGMath_2.roundd(porcentageNumber * 100.0f)), "%");
                        }

                        // The fill bar is shifted left by half of its missing width (87 is half of
                        // 174), so its left edge stays on the background bar's left edge. At 0.25
                        // the bar is 43.5 wide, centered at x - 65.25, and starts at x - 87.
                        AGIcon frontBar = new AGIcon(AGConstants_2.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(x - (1.0f - porcentageNumber) * 87, y), 1.0f);

                        frontBar.shape.size.width = 174.0f * porcentageNumber;
                        frontBar.shape.size.height = 20.0f;


                        frontBar.setColorAndObjective(AGColor.AGColorGreen_52_199_89);
                        button.addElement(frontBar);


                        AGString_2 levelStr = new AGString_2(AG2DPoint.AG2DPointMake(button.shape.center.x - 6, button.shape.center.y - 36), AG2DSize.AG2DSizeMake(130, 26), AGBasicString.format("%@: %ld", AGBasicString.capitalize(AGLanguage_2.shared().get("level")), world.actualLevel()));

                        levelStr.alignment = AGStringAlign.IzquierdaCentrado;
                        levelStr.haveShadow = false;


                        levelStr.setTextSizeAndObjective(0.525f);

                        button.addElement(levelStr);


                        // A full bar shows the "full" text instead of "100%".
                        AGString_2 porcentage = new AGString_2(AG2DPoint.AG2DPointMake(x, y), AG2DSize.AG2DSizeMake(60, 24), porcentageNumber >= 1.0f ? AGBasicString.capitalize(AGLanguage_2.shared().get("full")) : porcentageString);

                        porcentage.setTextSizeAndObjective(0.45f);
                        porcentage.haveShadow = false;

                        button.addElement(porcentage);

                        // The icon starts at the right edge of the percentage text. It is then
                        // moved by half its own width plus 4, so it sits just after the text.
                        AGIcon starMiniIcon = new AGIcon(AG.EM().MMC().currency(world.currencyType).texture, AG2DPoint.AG2DPointMake(porcentage.shape.center.x + porcentage.getWidth() * 0.5f, porcentage.shape.center.y + 1), 0.275f);

                        starMiniIcon.moveCenterAndObjective(starMiniIcon.shape.size.width * 0.5f + 4, 0);

                        button.addElement(starMiniIcon);

                    }
                }


                // Everything above is placed in the 390 by 110 layout. The button's final size is
                // set only after all elements are added.
                button.setSizeAndObjective(GM.G().optionsMenuButtonSize);


                // The trophy marks only World_00, and only while a challenge is enabled or the
                // next one is available.
                if (MainMenu.ref.isChallengeEnabled() || MainMenu.ref.nextChallengeAvailable())
                {
                    if (world.value == Worlds.Constants.World_00.value)
                    {
                        AGIcon trophieIcon = new AGIcon(Tx.trofeoBordeBlanco, AG2DPoint.AG2DPointMake(button.shape.center.x + button.shape.size.width * 0.39f, button.shape.center.y - 22), 0.9f);

                        button.addElement(trophieIcon);
                    }
                }


                theButtonsArray.add(button);
            }
        }


        float escalaMenusDelJuego = 0.0815f;

        // The scroll view is lowered by 8.15% of the menu height from its center, plus 4 up.
        AGViewScrollingElement scllViewFigures = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y + 4 - element.shape.size.height * escalaMenusDelJuego), AG2DSize.AG2DSizeMake(560, 578), GM.G().margenMenusConScrollingView);

        scllViewFigures.addArray(theButtonsArray, false, false, false, 12);

        result.add(scllViewFigures);

        return result;
    }

    /**
     * This builds a decorative cluster of three rotated corner icons and five rotated main icons.
     * All positions are relative to (x, y).
     */
    public AGComposedElement createCurrenciesIcon(float x, float y, AG2DRectTexture iconTexture, AG2DRectTexture cornerIconTexture)
    {
        AGComposedElement currenciesIcon;

        // The scale brings the texture to 54 high, so a 108 high texture gets 0.5. Each main icon
        // multiplies it, so the 2.3 icon ends about 124 high.
        float iconEscale = 54.0f / iconTexture.original.size.height;

        //Icono compuesto de las dos monedas
        currenciesIcon = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(x, y), 1.0f);

        //Iconos de la segunda textura
        AGIcon cornerIcon = new AGIcon(cornerIconTexture, AG2DPoint.AG2DPointMake(currenciesIcon.shape.center.x - 65, currenciesIcon.shape.center.y + 52), 0.765f);
        cornerIcon.setRotationAndObjective(7);
        currenciesIcon.addElement(cornerIcon);

        AGIcon cornerIcon1 = new AGIcon(cornerIconTexture, AG2DPoint.AG2DPointMake(currenciesIcon.shape.center.x + 78, currenciesIcon.shape.center.y + 64), 0.6f);
        cornerIcon1.setRotationAndObjective(-28);
        currenciesIcon.addElement(cornerIcon1);

        AGIcon cornerIcon2 = new AGIcon(cornerIconTexture, AG2DPoint.AG2DPointMake(currenciesIcon.shape.center.x - 74, currenciesIcon.shape.center.y - 52), 0.65f);
        cornerIcon2.setRotationAndObjective(-17);
        currenciesIcon.addElement(cornerIcon2);

        //Iconos de la textura principal

        AGIcon element = new AGIcon(iconTexture, AG2DPoint.AG2DPointMake(currenciesIcon.shape.center.x - 6, currenciesIcon.shape.center.y + 18), iconEscale * 2.3f);

        element.setRotationAndObjective(-13);

        currenciesIcon.addElement(element);


        AGIcon element2 = new AGIcon(iconTexture, AG2DPoint.AG2DPointMake(currenciesIcon.shape.center.x + 84, currenciesIcon.shape.center.y + 15), iconEscale * 0.75f);

        element2.setRotationAndObjective(-14);

        currenciesIcon.addElement(element2);

        AGIcon element3 = new AGIcon(iconTexture, AG2DPoint.AG2DPointMake(currenciesIcon.shape.center.x + 39, currenciesIcon.shape.center.y - 35), iconEscale * 1.5f);

        element3.setRotationAndObjective(16);

        currenciesIcon.addElement(element3);

        AGIcon element4 = new AGIcon(iconTexture, AG2DPoint.AG2DPointMake(currenciesIcon.shape.center.x - 40, currenciesIcon.shape.center.y - 45), iconEscale * 1.1f);

        element4.setRotationAndObjective(-4);

        currenciesIcon.addElement(element4);

        AGIcon element5 = new AGIcon(iconTexture, AG2DPoint.AG2DPointMake(currenciesIcon.shape.center.x - 83, currenciesIcon.shape.center.y - 10), iconEscale * 0.75f);

        element5.setRotationAndObjective(6);

        currenciesIcon.addElement(element5);

        return currenciesIcon;
    }

    public static AG2DPoint createMenuDecoration(AGViewManaged view, AGMenu menu)
    {
        // Ruleta and CleanPrize get no decoration, but the same point is still returned.
        if (menu.value != Constants.Ruleta.value && menu.value != Constants.CleanPrize.value)
        {
            float bottomSpace = 96;

            float topSpace = 18;

            float menuHeight = menu.height();
            float menuWidth = menu.width();

            view.initWithComposedTexture(Tx.baseAzulMenuSuperior, view.decorationElements, menuWidth, menuHeight, AGColor.AGColorWhite, 1.0f);


            // The background leaves 96 below and 18 above. A 600 high menu gets a 486 high
            // background. Its center at Y1 + half that height puts its lower edge on the view's
            // Y1.
            float fondoHeight = menuHeight - bottomSpace - topSpace;

            AGColor yColor = AGColor.AGColorMake(32, 42, 52, 255);

            AGComposedElement fondo = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.getArea().Y1() + 0.5f * fondoHeight), 1.0f);

            fondo.initWithComposedTexture(Tx.textureMenuBlueMidGradient, fondo.elements, menuWidth, fondoHeight, yColor, 0.92f);

            view.addDecorationElement(fondo);


            //Copias invertidas de las piezas 7, 1 y 0 en el borde superior del fondo
            AGElement_2 copia = null;


            {
                // These copies rely on the piece order that initWithComposedTexture gives
                // fondo.elements. Indices 7, 1 and 0 must exist there. Each copy is flipped
                // vertically and centered on fondo's Y2 edge.
                copia = fondo.elements.get(7).copy();
                copia.setInvertedV(true);
                copia.setCenterAndObjective(copia.shape.center.x, fondo.getArea().Y2());
                view.addDecorationElement(copia);
            }

            {
                copia = fondo.elements.get(1).copy();
                copia.setInvertedV(true);
                copia.setCenterAndObjective(copia.shape.center.x, fondo.getArea().Y2());
                view.addDecorationElement(copia);
            }

            {
                copia = fondo.elements.get(0).copy();
                copia.setInvertedV(true);
                copia.setCenterAndObjective(copia.shape.center.x, fondo.getArea().Y2());
                view.addDecorationElement(copia);
            }
        }


        // The same value is returned for every menu, decorated or not.
        return AG2DPoint.AG2DPointMake(0.80f, 0);
    }
    public static AGButtonComposed createOptionsMenuButton(AGElement_2 element, AG2DRectTexture iconCenter, AGActBasic activity, String text)
    {
        return AGMenus.createOptionsMenuButton(element, iconCenter, activity, text, 0.5f, 0.75f, false, 0.0f);
    }

    /**
     * This registers a close button under the Close state and a back-to-Options button under the
     * Previous state on the managed view.
     */
    public static void createCloseButton(AG2DRect fondoArea, AGRelationPosition pos, float closeButtonScale, AGElement_2 element, AGMenu menu)
    {

        AG2DPoint p = pos.positionOfSquare(fondoArea);


        //Boton para cerrar el menu
        p.x -= 20.0f * closeButtonScale;
        p.y -= 20.0f * closeButtonScale;
        AGButton_2 closeButton = new AGButton_2(AGConstants_2.textureButtonRedRelieve, p);
        closeButton.addElement(new AGIcon(Tx.textureIconNegative, closeButton.shape.center.copy(), 0.55f));
        closeButton.setActivity(AGMenus.closeMenuFunction(menu, element));
        closeButton.setSizeAndObjective(closeButtonScale);

        // The back button shares the close button's center, so both states use the same corner.
        AGButton_2 backButton = new AGButton_2(AGConstants_2.textureButtonBlueRelieve, closeButton.shape.center.copy());
        AGIcon iconBack = new AGIcon(AGConstants_2.textureIconArrow, AG2DPoint.AG2DPointMake(backButton.shape.center.x - 0.28f, backButton.shape.center.y + 0.05f), 0.75f);

        iconBack.invertedH = true;
        backButton.addElement(iconBack);
        backButton.setActivity(new AGActMenuManager(AGMenus.get(AGMenus.Constants.Options), element, AGButtonState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Left), false));
        backButton.setSizeAndObjective(closeButtonScale);

        // Element must be an AGViewManaged, or this cast throws ClassCastException.
        AGViewManaged ele = (AGViewManaged) element;

        ele.addManagedButtonState(AGButtonState.Close, closeButton, true);
        ele.addManagedButtonState(AGButtonState.Previous, backButton, false);
    }

    /**
     * Each configureTextForMenu variant removes shadow and stroke and differs only in color.
     */
    public static void configureTextForMenu(AGString_2 string)
    {
        string.haveShadow = false;
        string.strokeSize = 0.0f;
        string.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
    }

    public static void configureTextForMenu2(AGString_2 string)
    {
        string.haveShadow = false;
        string.strokeSize = 0.0f;
        string.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
    }

    public static void configureTextForMenu3(AGString_2 string)
    {
        string.haveShadow = false;
        string.strokeSize = 0.0f;
        string.setColorAndObjective(AGColor.AGColorRed_187_29_58);
    }


    /**
     * Objectives are appended to the given activity only for LevelUp, BoosterInfoCards and
     * StarsFactoryCollect. Other menus get it back unchanged.
     */
    public static AGActComposed closeMenuFunction(AGActComposed activity, AGMenu menu, AGElement_2 el)
    {
        if (menu.value == Constants.LevelUp.value)
        {
            // The interstitial is queued only from level 16 on, and always before the reward.
            if (MainMenu.ref.levelUserTop >= 16)
            {
                activity.addObjective(AGActBasic.showInterstitial("Level Up Menu", "Stars"));
            }


            AGActBasic playRewardVisual = new AGActBasic(GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu));
            // The visual reward amount comes from the current price for the top user level.
            playRewardVisual.floatForUse = MainMenu.ref.currentPriceForLevelUserTop();

            activity.addObjective(playRewardVisual);
            // The level up objective is queued after the reward visual.
            activity.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.LevelUpUser)));
        }

        if (menu.value == Constants.GiftBox.value)
        {
            AGGameStatistics_2.get(AGGameStatistics_2.Constants.PlayedTime).actualValue.get().longValue();
        }

        if (menu.value == Constants.BoosterInfoCards.value)
        {
            // This needs MainMenu.ref, an available button, and the card at index useValue still
            // inactive. useValue is truncated to an int card index.
            if (MainMenu.ref != null && MainMenu.ref.availableButtonToActive() != null && Cards.getByNum((int) menu.useValue).active == false)
            {
                if (AGInformationManager_2.getBoolean("TutorialCartasConRegalo2_2", false) == true)
                {
                    // This runs once: only after the second tutorial flag is set and while the
                    // third is not. The third flag is saved before the highlight is queued.
                    if (AGInformationManager_2.getBoolean("TutorialCartasConRegalo3_2", false) != true)
                    {
                        AGInformationManager_2.saveBoolean("TutorialCartasConRegalo3_2", true);
                        AGActBasic showMarco = new AGActBasic(AGObjective.get(AGObjective.Constants.EnmarcadoBoton));

                        AGElement_2 btnToMark = Cards.getByNum((int) menu.useValue).refButton;

                        showMarco.setElement(btnToMark);

                        activity.addObjective(showMarco);
                    }
                }
            }
        }


        if (menu.value == Constants.StarsFactoryCollect.value)
        {
            float eficiencia = BoosterType.get((BoosterType.Constants.DoubleIncome)).acumulatedTime.get().floatValue();
            double seconds = 0;



            if (eficiencia > 0 || BoosterType.secondsToRewardOfflineStarsFactory > 0)
            {
                // While the DoubleIncome booster has accumulated time, producedStars() is used
                // instead of the offline estimate.
                if (BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime.get().floatValue() > 0)
                {
                    seconds = BoosterType.producedStars();
                }
                else
                {
                    double starsPerHour = 0;

                    //Produccion offline limitada a 24 horas
                    double hours = ((double) BoosterType.secondsToRewardOfflineStarsFactory / 3600.0f);

                    if (hours > 24)
                    {
                        hours = 24;
                    }

                    starsPerHour = BoosterType.starsPerHour();

                    seconds = AGMath_2.roundl(hours * starsPerHour);
                }
            }

            AGActBasic playRewardVisual = new AGActBasic(GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu));
            // The shown reward is producedStars() plus the amount computed above. This reward
            // visual is queued before the collect objective.
            playRewardVisual.floatForUse = (float) BoosterType.producedStars() + (float) seconds;


            activity.addObjective(playRewardVisual);
            activity.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.StarsFactoryCollectNoCloseNoRecreate)));
        }
        return activity;
    }

    public static void createIconDailyReward(int index, AGArrayList<AGElement_2> elements, float x, float y)
    {
        // Any gift type other than PrimaryCurrency uses the secondary currency texture. The index
        // must be within giftsArray.
        AG2DRectTexture simboloIcon = ElveVik_2.giftsArray[index].second == AGObjectStoreType.PrimaryCurrency ? AG.EM().MMC().primary.texture : AG.EM().MMC().secondary.texture;

        AGIcon simbolo = new AGIcon(simboloIcon, AG2DPoint.AG2DPointMake(x - 4, y - 23), 1.15f);

        elements.add(simbolo);


        // The first item of the gift pair must be an Integer, or the cast throws.
        AGString_2 numero = new AGString_2(AG2DPoint.AG2DPointMake(x + 35, y - 25 - 16), AG2DSize.AG2DSizeMake(60, 50), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt((Integer) ElveVik_2.giftsArray[index].first)));
        numero.colorize(AGColor.Constants.White_DarkBlue);
        numero.setTextSizeAndObjective(1.75f);
        elements.add(numero);
    }


    public static void menuHowPlayMainMenu(AGArrayList<AGElement_2> elementsToAdd, AGElement_2 menuElement, AGElement_2 menuDesicionElement)
    {
    }

}
