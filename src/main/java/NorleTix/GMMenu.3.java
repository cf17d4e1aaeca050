package NorleTix;

import AGArraysManager.AGArrayList;

import QuavaNo.QuavaNo;

import AGButton.AGButtonComposed;
import AGButton.AGIcon;

import AGConstants.AGConstants;

import AGElement.AGComposedElement;
import AGElement.AGElement;

import AGEngineManager.AG;
import AGEnumerations.AGFontStyle;
import AGEnumerations.AGStringAlign;

import AGLanguage.AGLanguage;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGMenuManager.AGMenu;
import AGMenuManager.AGMenus;
import AGModifiers.AGActBasic;
import AGModifiers.AGActMenuManagerBasic;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGBasicStringPricePurchase;
import AGString.AGString;

import AGViewElements.AGProgressBar;
import AGViewElements.AGViewManaged;

import ElveVik.ElveVik;
import ElveVik.Tx;

import GameElements.UpgradeEnumButton;

import EltaTia.ObjectStore;

// Builders of the element lists for the booster information menus.
public class GMMenu extends AGMenu {

    /**
     * Builds the card info elements: title, card button, type name, description and five level
     * rows. The new-card banner is added to referenceView instead of this list.
     */
    AGArrayList<AGElement> menuBoosterInfoCards(AGElement ref, AGElement referenceView, AGMenu _menu) {
        AGArrayList<AGElement> elements_ = new AGArrayList<AGElement>();
        Cards card = Cards.getByNum((int)_menu.useValue);
        AGElement title = this.createTitle(ref, referenceView, AGBasicString.capitalize(AGLanguage.shared().get(card.completeNameKey.get())));
        elements_.add(title);
        // The banner appears only when levelUpgrade and currentCardsCount both equal 1. It goes
        // straight into referenceView, not the returned list, so referenceView must be an
        // AGViewManaged here.
        if (card.levelUpgrade.get().intValue() == 1 && card.currentCardsCount.get().intValue() == 1) {
            // The banner centre is the card height × 1.8/2.88, which is 0.625 of the height, from
            // the card centre. The banner is 90% of the card width and 15% of its height.
            AG2DPoint pointNewCard = AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y + ref.shape.size.height * (1.8f / 2.88f));
            AG2DSize sizeNewCard = AG2DSize.AG2DSizeMake(ref.shape.size.width * 0.9f, ref.shape.size.height * 0.15f);
            AGString newCard = new AGString(pointNewCard, sizeNewCard, AGLanguage.shared().get("new_card_discovered"));
            newCard.setTextSizeAndObjective(1.35f);
            newCard.applyHideUnhideEffect();
            newCard.setUpdateSpeed(150.0f);
            ((AGViewManaged)referenceView).addExternalElement(newCard);
        }
        UpgradeEnumButton gmTwoConst = new UpgradeEnumButton(card, 4, false, false, false, false, false);
        gmTwoConst.setSizeAndObjective(1.3f);
        gmTwoConst.setCenterAndObjective(ref.shape.center.x - 250.0f, ref.shape.center.y - 33.0f);
        // The card button here is for display only.
        gmTwoConst.setCanTouch(false);
        elements_.add(gmTwoConst);
        // The label centre is half the button height plus 28 from the button centre, so it stays
        // clear of the button after its 1.3 scale.
        AG2DPoint point = AG2DPoint.AG2DPointMake(gmTwoConst.shape.center.x, gmTwoConst.shape.center.y - gmTwoConst.shape.size.height * (1.0f / 2.0f) - 28.0f);
        AG2DSize size = AG2DSize.AG2DSizeMake(220.0f, 40.0f);
        AGString virtualObject = new AGString(point, size, AGBasicString.capitalize(AGLanguage.shared().get(card.getCardType().nameKey)));
        virtualObject.haveShadow = false;
        virtualObject.setTextSizeAndObjective(0.9f);
        virtualObject.setColorAndObjective(card.getCardType().topColor);
        elements_.add(virtualObject);
        String localizedString = AGBasicString.format(AGLanguage.shared().get(card.descriptionKey.get()), card.getPercentageReward());
        AG2DPoint point2 = AG2DPoint.AG2DPointMake(ref.shape.center.x + 125.0f, ref.shape.center.y + 52.0f);
        AG2DSize size2 = AG2DSize.AG2DSizeMake(474.0f, 90.0f);
        AGString descriptionLabel = new AGString(point2, size2, localizedString);
        descriptionLabel.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        descriptionLabel.alignment = AGStringAlign.Izquierda;
        descriptionLabel.setTextSizeAndObjective(0.95f);
        descriptionLabel.haveShadow = false;
        descriptionLabel.setColorAndObjective(AGColor.AGColorBlueText);
        elements_.add(descriptionLabel);
        // One row per level: the level name on the left, its value on the right
        for (int i = 0; i < 5; i++) {
            // Rows step down by 40 from centre minus 4. For example, i = 2 gives y = centre − 84
            // and the label "Level - 3". cardValues needs at least five entries.
            float x = ref.shape.center.x - 45.0f;
            float y = ref.shape.center.y - 4.0f - i * 40;
            AG2DPoint point3 = AG2DPoint.AG2DPointMake(x, y);
            AG2DSize size3 = AG2DSize.AG2DSizeMake(134.0f, 35.0f);
            AGString string1 = new AGString(point3, size3, AGBasicString.format("%@ - %d", AGBasicString.capitalize(AGLanguage.shared().get("level")), i + 1));
            string1.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            string1.alignment = AGStringAlign.IzquierdaCentrado;
            string1.setTextSizeAndObjective(0.9f);
            string1.haveShadow = false;
            // Only the row where i equals levelUpgrade − 1 is highlighted, so level 0 or a level
            // above 5 highlights none.
            string1.setColorAndObjective(card.levelUpgrade.get().intValue() - 1 == i ? AGColor.AGColorBlueText : AGColor.AGColorDarkGrey);
            elements_.add(string1);
            AG2DPoint point4 = AG2DPoint.AG2DPointMake(ref.shape.center.x + 85.0f, ref.shape.center.y - 4.0f - i * 40);
            AG2DSize size4 = AG2DSize.AG2DSizeMake(114.0f, 35.0f);
            AGString string2 = new AGString(point4, size4, AGBasicString.concatenate(AGBasicString.stringValueOfInt(card.cardValues[i]), "%"));
            string2.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            string2.alignment = AGStringAlign.DerechaCentrado;
            string2.setTextSizeAndObjective(0.9f);
            string2.haveShadow = false;
            string2.setColorAndObjective(card.levelUpgrade.get().intValue() - 1 == i ? AGColor.AGColorCyan : AGColor.AGColorDarkGrey);
            elements_.add(string2);
        }
        return elements_;
    }

    /**
     * Builds the booster info elements for EnumUpgradable.selected. The remove-ads offer is added
     * directly to referenceView, not to the returned list.
     */
    public AGArrayList<AGElement> menuBoosterInfoVideo(AGElement ref, AGElement referenceView, AGMenu _menu) {
        AGArrayList<AGElement> elements_ = new AGArrayList<AGElement>();
        String localizedString, intermediateString = AGBasicString.capitalize(AGLanguage.shared().get(EnumUpgradable.selected.completeNameKey.get()));
        // For StarMultiplier the localized name is itself a format string, filled with the current
        // multiplier. Other names are used as they are.
        AGElement title = this.createTitle(ref, referenceView, AGBasicString.capitalize(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarMultiplier") ? AGBasicString.format(intermediateString, BoosterType.starsMultiplierValueNow()) : intermediateString));
        elements_.add(title);
        // When selectedEsCannon is 4, only the title is returned. Every later element, including
        // the remove-ads offer, is built only for other values.
        if (EnumUpgradable.selectedEsCannon != 4) {
            boolean isDoubleIncomeBooster = AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "DoubleIncome");
            if (isDoubleIncomeBooster) {
                if (QuavaNo.adsEnabled) {
                    // Remove-ads offer placed above the menu
                    referenceView.moveCenterAndObjective(0.0f, 60.0f);
                    _menu.height();
                    float fscreenWidth = _menu.width();
                    // The banner centre is half the menu height minus 30 from the menu centre, and
                    // the banner is 90% of the menu width.
                    AGComposedElement defaultVirtualObject = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - ref.shape.size.height * 0.5f + 100.0f - 70.0f), 1.0f);
                    defaultVirtualObject.initWithComposedTexture(Tx.textureMenuBlueGradient, defaultVirtualObject.elements, fscreenWidth * 0.9f, 200.0f, AGColor.AGColorWhite, 0.92f);
                    AGViewManaged managedView = (AGViewManaged)referenceView;
                    // Inserted at index 0, so it comes before the decoration elements already
                    // present.
                    managedView.decorationElements.addAt(defaultVirtualObject, 0);
                    AGButtonComposed removeADSButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x + 144.0f, ref.shape.center.y - 395.0f), AG2DSize.AG2DSizeMake(160.0f, 80.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
                    managedView.addExternalElement(removeADSButton);
                    AGString removeADSButtonLabel = new AGString(AG2DPoint.AG2DPointMake(removeADSButton.shape.center.x, removeADSButton.shape.center.y), AG2DSize.AG2DSizeMake(removeADSButton.shape.size.width * 0.85f, removeADSButton.shape.size.height * 0.5f), AGBasicString.concatenate(AGBasicString.capitalize(AGLanguage.shared().get("lets_go")), "!"));
                    configureTextForMenu2(removeADSButtonLabel);
                    removeADSButtonLabel.setTextSizeAndObjective(0.85f);
                    removeADSButton.addElement(removeADSButtonLabel);
                    removeADSButton.applyBright();
                    removeADSButton.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.RemoveADS), true));
                    AGElement brilloRemoveADSButton = AGMenus.createBrillo(ref.shape.center.x - 172.0f, removeADSButton.shape.center.y);
                    brilloRemoveADSButton.setSizeAndObjective(0.435f);
                    managedView.addExternalElement(brilloRemoveADSButton);
                    managedView.addExternalElement(ObjectStore.get(ObjectStore.Constants.RemoveADS).icon(AG2DPoint.AG2DPointMake(ref.shape.center.x - 172.0f, removeADSButton.shape.center.y), 75.0f, 75.0f, 75.0f, 75.0f));
                    AGString removeADSButtonLabel2 = new AGString(AG2DPoint.AG2DPointMake(ref.shape.center.x - 30.0f, ref.shape.center.y - 394.0f), AG2DSize.AG2DSizeMake(90.0f, 60.0f), AGBasicString.concatenate(AGLanguage.shared().get("remove_ads"), "!"));
                    removeADSButtonLabel2.setTextSizeAndObjective(0.7f);
                    managedView.addExternalElement(removeADSButtonLabel2);
                }
            }
            AGElement brillo = AGMenus.createBrillo(ref.shape.center.x, ref.shape.center.y + 100.0f);
            elements_.add(brillo);
            AGIcon icon = new AGIcon(EnumUpgradable.selected.texture, AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y + 100.0f), 1.0f);
            // Scales the icon so its longer side becomes 130 whatever the texture size; for
            // example, a 260-wide icon gets factor 0.5.
            icon.setSizeAndObjective(130.0f / AGMath.maxFloat(icon.shape.size.width, icon.shape.size.height));
            elements_.add(icon);
            AGComposedElement gray = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - 140.0f - 10.0f), 1.0f);
            gray.initWithComposedTexture(Tx.textureMenuBlueBase, gray.elements, 464.0f, 144.0f, AGColor.AGColorWhite, 0.9f);
            elements_.add(gray);
            // Keys are tested before selectedEsCannon, so a matching key decides the wording
            // whatever selectedEsCannon is. The final branch uses the description with no
            // arguments.
            if (AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarsFactory")) {
                intermediateString = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), AGMath.reduceByLetterComplete(BoosterType.starsPerHour()), AG.EM().MMC().primary.name((int)BoosterType.starsPerHour()), AGMath.reduceByLetterComplete(BoosterType.maxStars()));
                localizedString = intermediateString;
            } else if (AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "Discount")) {
                intermediateString = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), BoosterType.futureDiscountToApply());
                localizedString = intermediateString;
            } else if (AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarMultiplier")) {
                intermediateString = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), BoosterType.starsMultiplierValueNow());
                localizedString = intermediateString;
            } else if (AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "Bullets")) {
                // Level 0 counts as level 1, so this gives 100 at levels 0 and 1 and 300 at level
                // 3.
                intermediateString = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), (EnumUpgradable.selected.levelUpgrade.get().intValue() == 0 ? 1 : EnumUpgradable.selected.levelUpgrade.get().intValue()) * 100);
                localizedString = intermediateString;
            } else if (AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StrongBubbles")) {
                // Same rule with a step of 50: 50 at levels 0 and 1, 150 at level 3.
                intermediateString = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), (EnumUpgradable.selected.levelUpgrade.get().intValue() == 0 ? 1 : EnumUpgradable.selected.levelUpgrade.get().intValue()) * 50);
                localizedString = intermediateString;
            } else if (EnumUpgradable.selectedEsCannon == 2) {
                // The cast requires selected to be a Prestige when selectedEsCannon is 2; any
                // other class throws ClassCastException.
                intermediateString = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), ((Prestige)EnumUpgradable.selected).starsMultiplier);
                localizedString = intermediateString;
            } else if (EnumUpgradable.selectedEsCannon == 3) {
                // The cast requires selected to be a Stars when selectedEsCannon is 3.
                intermediateString = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), ((Stars)EnumUpgradable.selected).starsMultiplier);
                localizedString = intermediateString;
            } else if (EnumUpgradable.selectedEsCannon == 4) {
                intermediateString = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), ((Cards)EnumUpgradable.selected).getPercentageReward());
                localizedString = intermediateString;
            } else {
                intermediateString = AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get());
                localizedString = intermediateString;
            }
            AGString descriptionLabel = new AGString(gray.shape.center.copy(), AG2DSize.AG2DSizeMake(440.0f, 130.0f), localizedString);
            descriptionLabel.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            descriptionLabel.setTextSizeAndObjective(0.925f);
            descriptionLabel.haveShadow = false;
            descriptionLabel.setColorAndObjective(AGColor.AGColorBlueText);
            elements_.add(descriptionLabel);
            AGButtonComposed buttonComposed;
            // With a close activity the row holds two 224-wide buttons centred 120 either side.
            // Together they span −232 to +232 with a 16 gap, the same 464 width as the single
            // button used otherwise.
            float buttonWidth = _menu.actToAddInCloseActivity != null ? 224.0f : 464.0f, buttonHeight = 100.0f;
            float xSeparationClose = _menu.actToAddInCloseActivity != null ? -120.0f : 0.0f;
            if (_menu.actToAddInCloseActivity != null) {
                float xCloseButton = 120.0f;
                AGButtonComposed closeButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x + xCloseButton, ref.shape.center.y - 274.0f - 32.0f), AG2DSize.AG2DSizeMake(buttonWidth, buttonHeight), Tx.textureMenuRed, AGColor.AGColorWhite, 0.85f);
                elements_.add(closeButton);
                AGIcon iconClose = new AGIcon(Tx.textureIconNegative, AG2DPoint.AG2DPointMake(closeButton.shape.center.x, closeButton.shape.center.y + 1.0f), 1.0f);
                iconClose.setColorAndObjective(AGColor.AGColorRed_187_29_58);
                closeButton.addElement(iconClose);
                // The button gets the result of copy(), not the menu's own activity object.
                closeButton.setActivity((AGActBasic)_menu.actToAddInCloseActivity.copy());
            }
            buttonComposed = new AGButtonComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x + xSeparationClose, ref.shape.center.y - 274.0f - 32.0f), AG2DSize.AG2DSizeMake(buttonWidth, buttonHeight), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
            elements_.add(buttonComposed);
            buttonComposed.applyBright();
            // The two variables are reused here as fractions, no longer pixels: the label gets 80%
            // of the button width and 66% of its height.
            buttonWidth = 0.8f;
            buttonHeight = 0.66f;
            // Only type 2 starts with the "unlock" text. Other types start with null and get a
            // price or "MAX" below.
            AGString string2 = new AGString(buttonComposed.shape.center.copy(), AG2DSize.AG2DSizeMake(buttonComposed.shape.size.width * buttonWidth, buttonComposed.shape.size.height * buttonHeight), EnumUpgradable.selectedEsCannon == 2 ? AGBasicString.capitalize(AGLanguage.shared().get("unlock")) : null);
            string2.setTextSizeAndObjective(1.275f);
            string2.moveCenterAndObjective(0.0f, -1.0f);
            configureTextForMenu2(string2);
            if (EnumUpgradable.selectedEsCannon != 2 && EnumUpgradable.selected.levelUpgrade.get().intValue() < EnumUpgradable.selected.maxLevel) {
                AGBasicStringNumber priceNumber = new AGBasicStringNumber(EnumUpgradable.selected.priceTotal);
                priceNumber.reduceWithLetters = true;
                string2.setBasicString(priceNumber);
            }
            // This runs after the price is set, so at or above maxLevel the text is always "MAX",
            // whatever selectedEsCannon is. Only below maxLevel does type 3 replace the price with
            // its purchase price.
            if (EnumUpgradable.selected.levelUpgrade.get().intValue() >= EnumUpgradable.selected.maxLevel) {
                string2.setText("MAX");
            } else if (EnumUpgradable.selectedEsCannon == 3) {
                string2.setBasicString(new AGBasicStringPricePurchase(((Stars)EnumUpgradable.selected).purchase.value));
            }
            buttonComposed.addElement(string2);
            AGIcon icon2 = new AGIcon(EnumUpgradable.selectedEsCannon == 2 ? Tx.candadoAbiertoIcon : AGConstants.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(string2.shape.center.x, string2.shape.center.y + 2.5f), EnumUpgradable.selectedEsCannon == 2 ? 0.8f : 0.58f);
            buttonComposed.addElement(icon2);
            float printSeparation = 6.0f;
            if (EnumUpgradable.selectedEsCannon == 2) {
                icon2.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
                printSeparation = 12.0f;
            }
            // Puts the icon and text side by side around the old centre. With text 100 wide, icon
            // 40 and separation 6, the icon moves 56 left and the text 26 right.
            icon2.moveCenterAndObjective(-(string2.getWidth() * 0.5f) - printSeparation, 0.0f);
            string2.moveCenterAndObjective(icon2.shape.size.width * 0.5f + printSeparation, 0.0f);
            // Both are hidden whichever branches ran above, so the video or play icon is what the
            // button shows. The later moves only change where these two would sit.
            string2.setIsHidden(true);
            icon2.setIsHidden(true);
            // Shows the play icon when free videos are available, and the video icon otherwise.
            AGIcon littleAddToButton = new AGIcon(QuavaNo.haveFreeVideos() ? Tx.playIcon : Tx.videoIcon, AG2DPoint.AG2DPointMake(buttonComposed.shape.center.x, buttonComposed.shape.center.y + 1.0f), 1.2f);
            littleAddToButton.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
            buttonComposed.addElement(littleAddToButton);
            // Without actInAcceptButton the button has no activity.
            if (_menu.actInAcceptButton != null) {
                buttonComposed.setActivity((AGActBasic)_menu.actInAcceptButton.copy());
            }
            if (EnumUpgradable.selected.levelUpgrade.get().intValue() >= EnumUpgradable.selected.maxLevel) {
                icon2.setIsHidden(true);
                string2.moveCenterAndObjective(-(icon2.shape.size.width * 0.5f) - printSeparation, 0.0f);
                // At or above maxLevel the button takes no touches, even when an accept activity
                // was set.
                buttonComposed.setCanTouch(false);
            }
            if (EnumUpgradable.selectedEsCannon == 3 && EnumUpgradable.selected.levelUpgrade.get().intValue() < EnumUpgradable.selected.maxLevel) {
                icon2.setIsHidden(true);
                string2.moveCenterAndObjective(-(icon2.shape.size.width * 0.5f) - printSeparation, 0.0f);
            }
            // For DoubleIncome the glow and icon shrink and move 50, and the panel and description
            // move 80. This clears space for the time bar at centre − 200.
            if (isDoubleIncomeBooster) {
                brillo.setSizeAndObjective(0.75f);
                brillo.moveCenterAndObjective(0.0f, 50.0f);
                AGIcon ratio = icon;
                ratio.setSizeAndObjective(ratio.shape.size.ratio * 0.75f);
                icon.moveCenterAndObjective(0.0f, 50.0f);
                gray.moveCenterAndObjective(0.0f, 80.0f);
                descriptionLabel.moveCenterAndObjective(0.0f, 80.0f);
                // Accumulated double income time bar
                AGComposedElement timerKuta = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - 200.0f), 1.0f);
                timerKuta.initWithComposedTexture(AGConstants.textureSquareRoundedWhiteVIP, timerKuta.elements, 464.0f, 64.0f, AGColor.AGColorTransparent12, 1.15f);
                elements_.add(timerKuta);
                // Both bars read acumulatedTime over 0 to six times getSecondsToGive, so 3600
                // seconds gives 0 to 21600. They differ only in the last argument and colour,
                // cl_off under cl_on.
                AGProgressBar progressOff = new AGProgressBar(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - 200.0f), AG2DSize.AG2DSizeMake(460.0f, 64.0f), BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime, null, 0.0f, BoosterType.get(BoosterType.Constants.DoubleIncome).getSecondsToGive() * 6.0f, BoosterType.get(BoosterType.Constants.DoubleIncome).getSecondsToGive());
                progressOff.initWithComposedTexture(AGConstants.textureSquareRoundedWhiteVIP, progressOff.elements, 456.0f, 56.0f, ElveVik.cl_off, 1.05f);
                elements_.add(progressOff);
                AGProgressBar progress = new AGProgressBar(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - 200.0f), AG2DSize.AG2DSizeMake(460.0f, 64.0f), BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime, null, 0.0f, BoosterType.get(BoosterType.Constants.DoubleIncome).getSecondsToGive() * 6.0f, 0.0f);
                progress.initWithComposedTexture(AGConstants.textureSquareRoundedWhiteVIP, progress.elements, 456.0f, 56.0f, ElveVik.cl_on, 1.05f);
                elements_.add(progress);
                AGString labelTime = new AGString(AG2DPoint.AG2DPointMake(timerKuta.shape.center.x, timerKuta.shape.center.y - 1.0f), AG2DSize.AG2DSizeMake(400.0f, 44.0f), null);
                // The time label reads acumulatedTime, formatted as a time with letters.
                AGBasicStringNumber basicNumber = new AGBasicStringNumber(BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime);
                basicNumber.isTimeNumber = true;
                basicNumber.letters = true;
                basicNumber.minuteLetters = 1;
                labelTime.setBasicString(basicNumber);
                labelTime.setTextSizeAndObjective(0.8f);
                elements_.add(labelTime);
                // The play icon moves 140 left and the adsTime label is centred 170 to its right,
                // so the label ends up 30 right of the button centre.
                littleAddToButton.moveCenterAndObjective(-140.0f, 0.0f);
                littleAddToButton.setSizeAndObjective(0.9f);
                float adsTimeWidth = 220.0f, adsTimeHeight = 60.0f;
                AGString adsTime = new AGString(AG2DPoint.AG2DPointMake(littleAddToButton.shape.center.x + 170.0f, littleAddToButton.shape.center.y), AG2DSize.AG2DSizeMake(adsTimeWidth, adsTimeHeight), AGBasicString.format(AGLanguage.shared().get("adds_time_in_hours"), 4));
                configureTextForMenu2(adsTime);
                adsTime.setTextSizeAndObjective(0.9f);
                buttonComposed.addElement(adsTime);
            }
        }
        return elements_;
    }

}
