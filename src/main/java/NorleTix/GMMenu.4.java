package NorleTix;

import AGArraysManager.AGArrayList;

import QuavaNo.AGManagerBanners;

import AGButton.AGButtonComposed;
import AGButton.AGIcon;

import AGConstants.AGConstants;

import AGElement.AGComposedElement;
import AGElement.AGElement;

import AGEngineManager.AG;
import AGEnumerations.AGFontStyle;

import AGLanguage.AGLanguage;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGMenuManager.AGMenu;
import AGMenuManager.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGBasicStringPricePurchase;
import AGString.AGString;

import AGViewElements.AGProgressBar;
import AGViewElements.AGViewManaged;

import ElveVik.ElveVik;
import ElveVik.Tx;

import EltaTia.ObjectStore;

public class GMMenu extends AGMenu{
    /**
     * Builds the booster info menu for EnumUpgradable.selected. The returned list holds the title,
     * icon, description and buttons, while the remove-ads block is attached directly to addView
     * and is not in the list.
     */
    public AGArrayList<AGElement> menuBoosterInfoVideoDoubleIncome(AGElement backgroundShape, AGElement addView, AGMenu boosterMenu)
    {
        AGArrayList<AGElement> elements = new AGArrayList<>();

        String upgradeStr = AGBasicString.capitalize(AGLanguage.shared().get(EnumUpgradable.selected.completeNameKey.get()));

        // For StarMultiplier the localized name is a format string filled with the current
        // multiplier value.
        elements.add(createTitle(backgroundShape, addView, AGBasicString.capitalize(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"StarMultiplier") ?
                AGBasicString.format(upgradeStr,BoosterType.starsMultiplierValueNow()) : upgradeStr)));

        // For selectedEsCannon 4 the list holds only the title; none of the icon, description or
        // button elements are built.
        if(EnumUpgradable.selectedEsCannon == 4) return elements;

        boolean isForDoubleIncome = AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "DoubleIncome");

        //Para double income
        if(isForDoubleIncome && AGManagerBanners.adsEnabled)
        {
            addView.moveCenterAndObjective(0, 60);
            // sizeX is read once for the background width and then reused as the button width;
            // sizeY is overwritten before any read.
            float sizeY = boosterMenu.height(), sizeX = boosterMenu.width();

            //Blue background and button
            {
                float maxSize = 1;
                // The background sits 30 above the bottom edge of backgroundShape; with a height
                // of 600 its y is center.y minus 270.
                AGComposedElement background = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(backgroundShape.shape.center.x,backgroundShape.shape.center.y-backgroundShape.shape.size.height/2+100-70), 1.0f);
                background.initWithComposedTexture(Tx.textureMenuBlueGradient,background.elements,sizeX*0.9f,200, AGColor.AGColorWhite,0.92f);

                AGViewManaged view = (AGViewManaged) addView;
                // Inserted at index 0, ahead of any existing decoration elements.
                view.decorationElements.addAt(background,0);

                float scl2 = 0.85f;
                sizeX = 160;
                sizeY = 80;
                float removeAdsCenterX = backgroundShape.shape.center.x +144,removeAdsCenterY = backgroundShape.shape.center.y - 395;
                AGButtonComposed removeAds = new AGButtonComposed(AG2DPoint.AG2DPointMake(removeAdsCenterX,removeAdsCenterY), AG2DSize.AG2DSizeMake(sizeX,sizeY)
                        , Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, scl2);
                // Added as an external element of the view, so it is not part of the returned
                // list.
                view.addExternalElement(removeAds);

                AGString str = new AGString(AG2DPoint.AG2DPointMake(removeAds.shape.center.x,removeAds.shape.center.y)
                        , AG2DSize.AG2DSizeMake(removeAds.shape.size.width*0.85f, removeAds.shape.size.height*0.5f ), AGBasicString.concatenate( AGBasicString.capitalize(AGLanguage.shared().get("lets_go")), "!" ));
                configureTextForMenu2(str); str.setTextSizeAndObjective(0.85f);
                removeAds.addElement(str);
                removeAds.applyBright();
                removeAds.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.RemoveADS),true));


                //Brillo y logo de ads
                float offsetX = -172;
                // The glow and the store icon share x at center minus 172 and the y of the
                // remove-ads button.
                AGElement brillo = AGMenus.createBrillo(backgroundShape.shape.center.x + offsetX,removeAds.shape.center.y);
                brillo.setSizeAndObjective(0.435f);
                view.addExternalElement(brillo);
                view.addExternalElement(ObjectStore.get(ObjectStore.Constants.RemoveADS).icon(AG2DPoint.AG2DPointMake(backgroundShape.shape.center.x + offsetX,removeAds.shape.center.y),maxSize*75,maxSize*75,maxSize*75,maxSize*75));

                // Its y of -394 keeps this label level with the button at -395.
                AGString str1 = new AGString(AG2DPoint.AG2DPointMake(backgroundShape.shape.center.x - 30,backgroundShape.shape.center.y - 394), AG2DSize.AG2DSizeMake(90,60)
                        , AGBasicString.concatenate( AGLanguage.shared().get("remove_ads"), "!" ));
                str1.setTextSizeAndObjective(0.7f);
                view.addExternalElement(str1);
            }
        }

        AGElement brillo = AGMenus.createBrillo(backgroundShape.shape.center.x,backgroundShape.shape.center.y + 100);
        elements.add(brillo);

        AGIcon icon = new AGIcon(EnumUpgradable.selected.texture,AG2DPoint.AG2DPointMake(backgroundShape.shape.center.x,backgroundShape.shape.center.y + 100),1.0f);
        float iconSize = 130;
        // Scales the icon so its longer side is 130; a 260 by 200 texture gets a scale of 0.5.
        icon.setSizeAndObjective(iconSize/ AGMath.maxFloat(icon.shape.size.width,icon.shape.size.height));
        elements.add(icon);

        float marginTop = 10;
        //Descripcion
        AGComposedElement descriptionContainer = new AGComposedElement(AGConstants.textureNull,AG2DPoint.AG2DPointMake(backgroundShape.shape.center.x,(backgroundShape.shape.center.y - 140 -marginTop)), 1.0f);
        //Azul
        descriptionContainer.initWithComposedTexture(Tx.textureMenuBlueBase,descriptionContainer.elements, 464,144, AGColor.AGColorWhite,0.9f);
        elements.add(descriptionContainer);

        String bubbleKey = EnumUpgradable.selected.descriptionKey.get();
        // Key checks run before the selectedEsCannon checks, so a matching key wins. The Prestige,
        // Stars and Cards casts require selectedEsCannon 2, 3 or 4 to match the runtime class.
        String descriptionStr =
                AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"StarsFactory") ?

                        //Si es la maquina de estrellas
                        AGBasicString.format(AGLanguage.shared().get(bubbleKey),
                                AGMath.reduceByLetterComplete(BoosterType.starsPerHour()),
                                AG.EM().MMC().primary.name( (int)BoosterType.starsPerHour()),
                                AGMath.reduceByLetterComplete(BoosterType.maxStars()))
                        :
                        //Si es el descuento
                        AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"Discount") ?
                                AGBasicString.format(AGLanguage.shared().get(bubbleKey),BoosterType.futureDiscountToApply())
                                :
//Si es multiplicador de estrellas
                                AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"StarMultiplier") ?
                                        AGBasicString.format(AGLanguage.shared().get(bubbleKey),BoosterType.starsMultiplierValueNow())
                                        :
                                        AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"Bullets") ?
                                                //Si es balas
                                                AGBasicString.format(AGLanguage.shared().get(bubbleKey),(EnumUpgradable.selected.levelUpgrade.get() == 0 ? 1 : EnumUpgradable.selected.levelUpgrade.get())*100)
                                                :
                                                AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"StrongBubbles") ?
                                                        //Si es bolas fuertes
                                                        AGBasicString.format(AGLanguage.shared().get(bubbleKey),(EnumUpgradable.selected.levelUpgrade.get() == 0 ? 1 : EnumUpgradable.selected.levelUpgrade.get())*50)
                                                        :
                                                        //Si es prestigio
                                                        EnumUpgradable.selectedEsCannon == 2 ?
                                                                AGBasicString.format(AGLanguage.shared().get(bubbleKey), ((Prestige)EnumUpgradable.selected).starsMultiplier)
                                                                :
                                                                //Si son estrellas
                                                                EnumUpgradable.selectedEsCannon == 3 ?
                                                                        AGBasicString.format(AGLanguage.shared().get(bubbleKey), ((Stars)EnumUpgradable.selected).starsMultiplier)
                                                                        :
                                                                        //Si son cartas
                                                                        EnumUpgradable.selectedEsCannon == 4 ?
                                                                                AGBasicString.format(AGLanguage.shared().get(bubbleKey), ((Cards)EnumUpgradable.selected).getPercentageReward())
                                                                                :
                                                                                AGLanguage.shared().get(bubbleKey);

        AGString descripcionBubble = new AGString(descriptionContainer.shape.center.copy()
                , AG2DSize.AG2DSizeMake(400 + 40,  130), descriptionStr);
        descripcionBubble.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        descripcionBubble.setTextSizeAndObjective(0.925f);
        descripcionBubble.haveShadow = false;
        descripcionBubble.setColorAndObjective(AGColor.AGColorBlueText);
        elements.add(descripcionBubble);

        //Botones cerrar y abajo este es el de agregar

        if(boosterMenu.actToAddInCloseActivity != null){
            // Two 224-wide buttons centred at +120 and -120 span -232 to 232, the same 464 width
            // as the single add button, with a 16-unit gap between them.
            float offset = 120, vectorSize = 224;
            AGButtonComposed closeButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(backgroundShape.shape.center.x+offset,backgroundShape.shape.center.y - 274 - 32), AG2DSize.AG2DSizeMake((vectorSize),100), Tx.textureMenuRed, AGColor.AGColorWhite,0.85f);
            elements.add(closeButton);
            AGIcon closeIcon = new AGIcon(Tx.textureIconNegative, AG2DPoint.AG2DPointMake(closeButton.shape.center.x,closeButton.shape.center.y+1),1.0f);
            closeIcon.setColorAndObjective(AGColor.AGColorRed_187_29_58);
            closeButton.addElement(closeIcon);
            // Each menu gets its own copy of the close activity; the copy must be an AGActBasic or
            // the cast throws.
            closeButton.setActivity((AGActBasic) boosterMenu.actToAddInCloseActivity.copy());
        }

        // The button sits at the left slot when a close button exists and is otherwise centred at
        // full width.
        AGButtonComposed addButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(backgroundShape.shape.center.x-(boosterMenu.actToAddInCloseActivity != null ? 120 : 0),backgroundShape.shape.center.y - 274 - 32)
                , AG2DSize.AG2DSizeMake(boosterMenu.actToAddInCloseActivity != null ? 224 : 464,100), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite,0.85f);
        elements.add(addButton);
        addButton.applyBright();

        float moneyCost = 0.58f;
        float heightMoney = addButton.shape.size.height*0.66f;
        // Text is only set for Prestige, which says unlock; other cases get their text below.
        AGString countMoney = new AGString(addButton.shape.center.copy(), AG2DSize.AG2DSizeMake(addButton.shape.size.width*0.8f,heightMoney), (EnumUpgradable.selectedEsCannon == 2 ?
                AGBasicString.capitalize(AGLanguage.shared().get("unlock")) : null));
        countMoney.setTextSizeAndObjective(1.275f);
        countMoney.moveCenterAndObjective(0,-1);
        configureTextForMenu2(countMoney);

        // Prestige never shows a number, and below max level the number is the total price
        // shortened with letters.
        if(EnumUpgradable.selectedEsCannon != 2 && EnumUpgradable.selected.levelUpgrade.get() < EnumUpgradable.selected.maxLevel){
            AGBasicStringNumber conv = new AGBasicStringNumber(EnumUpgradable.selected.priceTotal); conv.reduceWithLetters = true;
            countMoney.setBasicString(conv);
        }
        // MAX overrides any price; below max, Stars replaces the number set above with its
        // purchase price.
        if(EnumUpgradable.selected.levelUpgrade.get() >= EnumUpgradable.selected.maxLevel){
            countMoney.setText("MAX");
        }
        else if(EnumUpgradable.selectedEsCannon == 3){
            countMoney.setBasicString(new AGBasicStringPricePurchase(((Stars)EnumUpgradable.selected).purchase.value));
        }
        addButton.addElement(countMoney);
        AGIcon primary = new AGIcon((EnumUpgradable.selectedEsCannon == 2) ?
                Tx.candadoAbiertoIcon : AGConstants.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(countMoney.shape.center.x,countMoney.shape.center.y + 2.5f)
                ,(EnumUpgradable.selectedEsCannon == 2) ? 0.8f : moneyCost);
        int marginBetween = 6;
        addButton.addElement(primary);
        if(EnumUpgradable.selectedEsCannon == 2){
            primary.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
            marginBetween = 12;
        }
        float widthMeasure = countMoney.getWidth();
        // Centres icon and text as a pair: the icon moves left by half the text width plus the
        // margin, the text right by half the icon width plus the margin.
        primary.moveCenterAndObjective(- (widthMeasure*0.5f) - marginBetween,0);
        countMoney.moveCenterAndObjective(primary.shape.size.width*0.5f + marginBetween,0);
        //El precio queda oculto, el boton muestra el video
        countMoney.setIsHidden(true);
        primary.setIsHidden(true);

        float iconV = 1.2f;
        // Shows the play icon when free videos are available and the video icon otherwise.
        AGIcon videoIcon = new AGIcon(AGManagerBanners.haveFreeVideos() ? Tx.playIcon : Tx.videoIcon ,AG2DPoint.AG2DPointMake(addButton.shape.center.x,addButton.shape.center.y + 1),iconV);
        videoIcon.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
        addButton.addElement(videoIcon);

        // The reward always adds time to the DoubleIncome booster, whichever upgradable is
        // selected; only the ad placement name is passed to the rewarded video.
        AGActBasic act = AGActBasic.showRewardedVideo("enable_booster_from_menu", "enable_booster_from_menu" );
        AGActComposed activity = new AGActComposed(false);
        AGAct addTime = new AGAct(GMObjective.get(GMObjective.Constants.AddTimeToTemporalBooster), false , BoosterType.Constants.DoubleIncome.value,0);
        activity.addObjective(addTime);
        act.setVideoRewardActivity(activity);
        addButton.setActivity(act);

        if(EnumUpgradable.selected.levelUpgrade.get() >= EnumUpgradable.selected.maxLevel){
            primary.setIsHidden(true);
            countMoney.moveCenterAndObjective(- (primary.shape.size.width*0.5f) - marginBetween,0);
            // At max level the button stops taking touches, so no rewarded video can be started
            // from it.
            addButton.setCanTouch(false);
        }

        if(EnumUpgradable.selectedEsCannon == 3 && EnumUpgradable.selected.levelUpgrade.get() < EnumUpgradable.selected.maxLevel){
            primary.setIsHidden(true);
            countMoney.moveCenterAndObjective(- (primary.shape.size.width*0.5f) - marginBetween,0);
        }

        // For DoubleIncome the glow and icon shrink to 0.75 and shift 50 on y, and the description
        // shifts 80 to make room for the time bar.
        if(isForDoubleIncome) {
            float down = 50;
            brillo.setSizeAndObjective(0.75f);
            brillo.moveCenterAndObjective(0,down);
            icon.setSizeAndObjective(icon.shape.size.ratio*0.75f);
            icon.moveCenterAndObjective(0,down);
            descriptionContainer.moveCenterAndObjective(0,80);
            descripcionBubble.moveCenterAndObjective(0,80);

            //Medida de cantidad de tiempo del double income
            {
                float timeBackgroundY = -200;
                float sizeX = 464, sizeY = 64;

                //acumulated time
                {
                    AGComposedElement containerTime = new AGComposedElement(AGConstants.textureNull,AG2DPoint.AG2DPointMake(backgroundShape.shape.center.x,(backgroundShape.shape.center.y + timeBackgroundY)), 1.0f);
                    containerTime.initWithComposedTexture(AGConstants.textureSquareRoundedWhiteVIP,containerTime.elements, sizeX,sizeY, AGColor.AGColorTransparent12,1.15f);
                    elements.add(containerTime);

                    // Both bars share the range 0 to six times getSecondsToGive; with 14400
                    // seconds per grant the full bar is 86400. The cl_off bar passes
                    // getSecondsToGive as its last argument and the cl_on bar passes 0.
                    AGProgressBar loadingBarTexture = new AGProgressBar<>(AG2DPoint.AG2DPointMake(backgroundShape.shape.center.x,(backgroundShape.shape.center.y + timeBackgroundY)),
                            AG2DSize.AG2DSizeMake(460,sizeY), BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime,
                            null, 0 ,BoosterType.get(BoosterType.Constants.DoubleIncome).getSecondsToGive()*6, BoosterType.get(BoosterType.Constants.DoubleIncome).getSecondsToGive());
                    // Bars are 456 by 56 (64 times 7/8), inset inside the 464 by 64 container.
                    loadingBarTexture.initWithComposedTexture(AGConstants.textureSquareRoundedWhiteVIP,loadingBarTexture.elements, 456,sizeY*(7f/8f), ElveVik.cl_off,1.05f);
                    elements.add(loadingBarTexture);

                    AGProgressBar loadingBarTexture2 = new AGProgressBar<>(AG2DPoint.AG2DPointMake(backgroundShape.shape.center.x,(backgroundShape.shape.center.y + timeBackgroundY)),
                            AG2DSize.AG2DSizeMake(460,sizeY), BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime,
                            null, 0 ,BoosterType.get(BoosterType.Constants.DoubleIncome).getSecondsToGive()*6, 0);
                    loadingBarTexture2.initWithComposedTexture(AGConstants.textureSquareRoundedWhiteVIP,loadingBarTexture2.elements, 456,sizeY*(7f/8f), ElveVik.cl_on,1.05f);
                    elements.add(loadingBarTexture2);

                    AGString textContainerNumbers = new AGString(AG2DPoint.AG2DPointMake(containerTime.shape.center.x,containerTime.shape.center.y-1), AG2DSize.AG2DSizeMake(400,44),null);
                    AGBasicStringNumber con = new AGBasicStringNumber(BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime); con.isTimeNumber = true; con.letters = true; con.minuteLetters = 1;
                    textContainerNumbers.setBasicString(con);
                    textContainerNumbers.setTextSizeAndObjective(0.8f);
                    elements.add(textContainerNumbers);

                    // Moves the video icon 140 to the left so the hours label, placed 170 to its
                    // right, fits beside it inside the button.
                    videoIcon.moveCenterAndObjective(-140,0);
                    videoIcon.setSizeAndObjective(0.9f);

                    AGString str = new AGString(AG2DPoint.AG2DPointMake(videoIcon.shape.center.x+170,videoIcon.shape.center.y), AG2DSize.AG2DSizeMake(220,60)
                            , AGBasicString.format(AGLanguage.shared().get("adds_time_in_hours"),4) );
                    configureTextForMenu2( str);
                    str.setTextSizeAndObjective(0.9f);
                    addButton.addElement(str);
                }
            }
        }

        return elements;
    }
}
