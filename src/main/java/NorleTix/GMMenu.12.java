package NorleTix;

import AGArraysManager.AGArrayList;

import AGButton.AGButtonComposed;
import AGButton.AGIcon;

import AGConstants.AGConstants;

import AGElement.AGComposedElement;
import AGElement.AGElement;

import AGEngineManager.AG;
import AGEnumerations.AGFontStyle;
import AGEnumerations.AGObjectStoreType;
import AGEnumerations.AGObjective;
import AGEnumerations.AGStringAlign;

import AGLanguage.AGLanguage;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGMenuManager.AGMenu;
import AGMenuManager.AGMenus;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import BraraTec.AGCurrency;

import AGStore.AGStoreObject;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGString;
import ElveVik.Tx;

import EltaTia.ObjectStore;

public class GMMenu extends AGMenu {

    /**
     * Builds the skill-point shop: currency balances, an in-app pack, single and ten buys for the
     * secondary currency, and an offerwall row. Elements are returned in draw order.
     */
    public AGArrayList<AGElement> menuBuySkillPoints(AGElement relativeElement, AGElement itemToOffsetWithButtonHint, AGMenu menu, AGCurrency defaultCurrency, AGCurrency unused, boolean shouldRemoveButtonHint){
        float offsetForHint = 70;
        AGArrayList<AGElement> elements = new AGArrayList<>();
        
        AGString text;
        
        text = createTitle(relativeElement, itemToOffsetWithButtonHint, AGBasicString.capitalize(AGLanguage.shared().get(defaultCurrency.name_plural.get())));
        
        elements.add(text);
        
        // Three currency boxes: i = 0 is defaultCurrency, 1 the primary and 2 the secondary. They
        // sit at x offsets -190, 0 and +190. The middle box is 30 wider (186 against 156).
        for(int i = 0; i < 3; i++){
            AGCurrency currency = defaultCurrency;
            if(i == 1) currency = AG.EM().MMC().primary;
            if(i == 2) currency = AG.EM().MMC().secondary;
            
            // Sits 266 above the centre (70 + 56 + 140), or 192 when the hint is shown.
            AGComposedElement composedElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(relativeElement.shape.center.x - 190 + i * 190, relativeElement.shape.center.y + offsetForHint + 56 + 140.f + ((shouldRemoveButtonHint) ? -74 : 0)), 1);
            composedElement.initWithComposedTexture(Tx.textureMenuBlack, composedElement.elements, 156.f + ((i == 1) ? 30 : 0), 48.f, AGColor.AGColorWhite, 1);
            elements.add(composedElement);
            
            
            //  Icon
            AGIcon icon = new AGIcon(currency.texture, AG2DPoint.AG2DPointMake(composedElement.shape.center.x + composedElement.shape.size.width * 0.5f - 30 + 12, composedElement.shape.center.y), 1);
            // Scales the icon so its height becomes 48, the same as the box height.
            icon.setSizeAndObjective(48.f / icon.shape.size.height);
            elements.add(icon);
            
            AGString resourceText = new AGString(AG2DPoint.AG2DPointMake(icon.shape.center.x , composedElement.shape.center.y + 1) , AG2DSize.AG2DSizeMake(composedElement.shape.size.width * 0.5f, composedElement.shape.size.height), null);
            // Shifts the text left by half its own width, half the icon width and 6. Its
            // right-aligned edge then ends 6 short of the icon.
            resourceText.moveCenterAndObjective( -(resourceText.shape.size.width * 0.5f) - icon.shape.size.width * 0.5f - 6, 0 );
            
            AGBasicStringNumber basicString = new AGBasicStringNumber(currency.value);
            basicString.reduceWithLetters = true;
            resourceText.setBasicString(basicString);
            resourceText.setSizeAndObjective(0.85f);
            resourceText.alignment = AGStringAlign.DerechaCentrado;
            elements.add(resourceText);
        }
        
        // Only with shouldRemoveButtonHint. The panels below then move by -60 and the boxes by
        // -74, so the hint has room.
        if(shouldRemoveButtonHint){
            // Four placeholders: the plural currency name fills the second and the fourth.
            String str = AGBasicString.format("%@ %@ %@ %@!", AGLanguage.shared().get("needCurrencyText1"), AGLanguage.shared().get(defaultCurrency.name_plural.get()), AGLanguage.shared().get("needCurrencyText2"), AGLanguage.shared().get(defaultCurrency.name_plural.get()));
            AGString hintString = new AGString(AG2DPoint.AG2DPointMake(relativeElement.shape.center.x, relativeElement.shape.center.y + 250 + 70) , AG2DSize.AG2DSizeMake(480 , 130), str);
            hintString.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            hintString.setTextSizeAndObjective(1);
            hintString.haveShadow = false;
            hintString.setColorAndObjective(AGColor.AGColorTextBase);
            elements.add(hintString);
        }
        
        
        
        
        // Background panel only: touches are off and its colour is fixed. Buying happens on
        // buyButton inside it.
        AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(relativeElement.shape.center.x, relativeElement.shape.center.y + 17 + ((shouldRemoveButtonHint) ? -60 : 0) + 70), AG2DSize.AG2DSizeMake(570, 190), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.78f);
        button.setSizeToAdd(0);
        button.setCanTouch(false);
        button.canModifyColor = false;
        elements.add(button);
        
        
        // 0.4 of the 570 width puts the icon 228 left of the panel centre, 30 below it.
        AGIcon icon = new AGIcon(defaultCurrency.texture, AG2DPoint.AG2DPointMake(button.shape.center.x - button.shape.size.width * 0.4f , button.shape.center.y - 30), 1.65f);
        elements.add(icon);
        
        AGString xString = new AGString(AG2DPoint.AG2DPointMake(icon.shape.center.x + 46 , -10 + button.shape.center.y - 30), AG2DSize.AG2DSizeMake(80, 80), "x10");
        xString.alignment = AGStringAlign.IzquierdaCentrado;
        xString.setTextSizeAndObjective(1.25f);
        xString.colorize(AGColor.Constants.Yellow_Brown);
        elements.add(xString);
        
        //  Plus?
        AGIcon plusIcon = new AGIcon(AGConstants.textureIconPlus, AG2DPoint.AG2DPointMake(icon.shape.center.x + 107 , button.shape.center.y - 30), 0.8f);
        elements.add(plusIcon);
        
        //  Secondary Currency
        AGIcon secondaryIcon = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(icon.shape.center.x + 173 , button.shape.center.y - 30), 1);
        // Scaled so the secondary icon matches the height of the larger currency icon beside it.
        secondaryIcon.setSizeAndObjective(icon.shape.size.height / secondaryIcon.shape.size.height);
        elements.add(secondaryIcon);
        
        AGString _250PointString = new AGString(AG2DPoint.AG2DPointMake(secondaryIcon.shape.center.x + 78, -10 + button.shape.center.y - 30), AG2DSize.AG2DSizeMake(120, 80), "x250");
        _250PointString.alignment = AGStringAlign.IzquierdaCentrado;
        _250PointString.setTextSizeAndObjective(1.25f);
        _250PointString.colorize(AGColor.Constants.StrongBlue);
        elements.add(_250PointString);
        
        //  Create button
        AGButtonComposed buyButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(button.shape.center.x + button.shape.size.width * 0.5f - 72 - 35, button.shape.center.y + 1), AG2DSize.AG2DSizeMake(198 * 0.8f, 106.425f * 0.8f) , Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
        elements.add(buyButton);
        // This pack is a real in-app purchase. The "x10" and "x250" labels above are plain text
        // and are not read from the product.
        buyButton.setActivity(AGActBasic.compraInAppPurchaseByNum(ObjectStore.Constants.SkillPoints.value, "skill_points_menu"));
        
        // Shows the store's price string when the SkillPoints product is found. Otherwise the
        // button falls back to the localized "Buy".
        AGStoreObject object = AG.EM().ST().getObject(ObjectStore.get(ObjectStore.Constants.SkillPoints).stringIDStore);
        String objective = AGLanguage.shared().get("Buy");
        
        if(object != null){
            objective = object.price.get();
        }
        
        AGString buyString = new AGString(AG2DPoint.AG2DPointMake(buyButton.shape.center.x, buyButton.shape.center.y) , AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.85f, buyButton.shape.size.height * 0.5f), objective);
        configureTextForMenu2(buyString);
        buyString.setTextSizeAndObjective(1.025f);
        buyButton.addElement(buyString);
        
        AGString offerString = new AGString(AG2DPoint.AG2DPointMake(button.shape.center.x - 89 , 46 + button.shape.center.y), AG2DSize.AG2DSizeMake(320, 80), AGLanguage.shared().get("Offer") );
        offerString.setTextSizeAndObjective(1.375f);
        offerString.colorize(AGColor.Constants.StrongBlue);
        elements.add(offerString);
        
        
        
        //  Buy one
        button = new AGButtonComposed(AG2DPoint.AG2DPointMake(relativeElement.shape.center.x, relativeElement.shape.center.y -160 + ((shouldRemoveButtonHint) ? -60 : 0) + offsetForHint), AG2DSize.AG2DSizeMake(570, 120), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.78f);
        button.setSizeToAdd(0);
        button.setCanTouch(false);
        button.canModifyColor = false;
        elements.add(button);
        
        icon = new AGIcon(defaultCurrency.texture, AG2DPoint.AG2DPointMake(button.shape.center.x - button.shape.size.width * 0.30f + 40, button.shape.center.y - 0), 1.65f);
        elements.add(icon);
        
        AGString _xString = new AGString(AG2DPoint.AG2DPointMake(icon.shape.center.x + 46 , -10 + button.shape.center.y), AG2DSize.AG2DSizeMake(80, 80), "x1");
        _xString.alignment = AGStringAlign.IzquierdaCentrado;
        _xString.setTextSizeAndObjective(1.25f);
        _xString.colorize(AGColor.Constants.Yellow_Brown);
        elements.add(_xString);
        
        //  Create button
        AGButtonComposed buyButtonSingle = new AGButtonComposed(AG2DPoint.AG2DPointMake(button.shape.center.x + button.shape.size.width * 0.5f - 72 - 22 - 40 , button.shape.center.y + 1), AG2DSize.AG2DSizeMake(204, 77.4f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
        elements.add(buyButtonSingle);
        // Costs 10 of the secondary currency for 1 of defaultCurrency. The "10" label on this
        // button comes from a separate literal, so change both together.
        buyButtonSingle.setActivity(
                                    AGActBasic.canPurchase(10L, AG.EM().MMC().secondary, true, "skill_points_menu", "buy_1_skill", AGActBasic.addCurrency(1L, defaultCurrency, true, "skill_points_menu", "buy_1_skill"))
                                    );
        
        AGString _buyString = new AGString(AG2DPoint.AG2DPointMake(buyButtonSingle.shape.center.x -16, buyButtonSingle.shape.center.y) , AG2DSize.AG2DSizeMake(buyButtonSingle.shape.size.width * 0.9f, buyButtonSingle.shape.size.height * 0.8f), AGBasicString.stringValueOfInt(10));
        configureTextForMenu2(_buyString);
        _buyString.setTextSizeAndObjective(1.025f);
        buyButtonSingle.addElement(_buyString);
        
        buyButtonSingle.addElement(new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(buyButtonSingle.shape.center.x + 27, buyButtonSingle.shape.center.y + 1), 0.930f * 0.5f));
        
        
        // Rows sit 140 apart: buy one at -160, buy ten at -300 and offerwall at -440. With
        // offsetForHint added, that is -90, -230 and -370 from the centre. The variable is reused
        // for the offerwall row.
        float button10Offset = 300;
        //  Buy ten
        button = new AGButtonComposed(AG2DPoint.AG2DPointMake(relativeElement.shape.center.x, relativeElement.shape.center.y -button10Offset + ((shouldRemoveButtonHint) ? -60 : 0) + offsetForHint), AG2DSize.AG2DSizeMake(570, 120), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.78f);
        button.setSizeToAdd(0);
        button.setCanTouch(false);
        button.canModifyColor = false;
        elements.add(button);
        
        icon = new AGIcon(defaultCurrency.texture, AG2DPoint.AG2DPointMake(button.shape.center.x - button.shape.size.width * 0.30f + 40  , button.shape.center.y - 0), 1.65f);
        elements.add(icon);
        
        //  Create button
        AGButtonComposed buyButtonTen = new AGButtonComposed(AG2DPoint.AG2DPointMake(button.shape.center.x + button.shape.size.width * 0.5f - 72 - 22 - 40, button.shape.center.y + 1), AG2DSize.AG2DSizeMake(204, 77.4f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
        elements.add(buyButtonTen);
        // Costs 100 secondary for 10 of defaultCurrency, the same rate as the single buy. Keep the
        // 100L in step with the "100" label built below.
        buyButtonTen.setActivity(
                                 AGActBasic.canPurchase(100L, AG.EM().MMC().secondary, true, "skill_points_menu", "buy_10_skill", AGActBasic.addCurrency(10L, defaultCurrency, true, "skill_points_menu", "buy_10_skill"))
                                 );

        AGString _buyTenString = new AGString(AG2DPoint.AG2DPointMake(buyButtonTen.shape.center.x -16, buyButtonTen.shape.center.y) , AG2DSize.AG2DSizeMake(buyButtonTen.shape.size.width * 0.9f, buyButtonTen.shape.size.height * 0.8f), AGBasicString.stringValueOfInt(100));
        configureTextForMenu2(_buyTenString);
        _buyTenString.setTextSizeAndObjective(1.025f);
        buyButtonTen.addElement(_buyTenString);

        // Sits 10 further right than the single-buy icon (+37 against +27), next to the
        // three-digit "100".
        buyButtonTen.addElement(new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(buyButtonTen.shape.center.x + 37, buyButtonTen.shape.center.y + 1), 0.930f * 0.5f));

        
        
        // Placed from `icon`, which here still holds the ten-row icon assigned above. It must stay
        // before `icon` is reassigned for the offerwall row.
        _xString = new AGString(AG2DPoint.AG2DPointMake(icon.shape.center.x + 46 , -10 + button.shape.center.y), AG2DSize.AG2DSizeMake(80, 80), "x10");
        _xString.alignment = AGStringAlign.IzquierdaCentrado;
        _xString.setTextSizeAndObjective(1.25f);
        _xString.colorize(AGColor.Constants.Yellow_Brown);
        elements.add(_xString);
        
        
        
        
        //  Logica precio
        for(int i = 1; i <= 10; i++){
            Enhancers.enhancerPriceByLevel(defaultCurrency.currencyEarned.get().intValue() + i);
        }
        
        
        button10Offset = 440;
        //  Free via offerwall
        button = new AGButtonComposed(AG2DPoint.AG2DPointMake(relativeElement.shape.center.x, relativeElement.shape.center.y - button10Offset +  ((shouldRemoveButtonHint) ? -60 : 0) + offsetForHint), AG2DSize.AG2DSizeMake(570, 120), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.78f);
        button.setSizeToAdd(0);
        button.setCanTouch(false);
        button.canModifyColor = false;
        elements.add(button);
        
        
        //  Create button
        AGButtonComposed buyVideo = new AGButtonComposed(AG2DPoint.AG2DPointMake(button.shape.center.x + button.shape.size.width * 0.5f - 72 - 22 - 40, button.shape.center.y + 1), AG2DSize.AG2DSizeMake(204, 77.4f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
        // Opens the offerwall instead of spending currency. Its reward is shown only as "x?".
        buyVideo.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.OpenOfferwall)));
        elements.add(buyVideo);
        
        
        AGString _videoString = new AGString(AG2DPoint.AG2DPointMake(buyVideo.shape.center.x, buyVideo.shape.center.y), AG2DSize.AG2DSizeMake(buyVideo.shape.size.width * 0.9f, buyVideo.shape.size.height * 0.8f), AGBasicString.capitalize(AGLanguage.shared().get("Free")));
        configureTextForMenu2(_videoString);
        _videoString.setTextSizeAndObjective(1.025f);
        buyVideo.addElement(_videoString);
        
        
        // Scale works out to 1.15.
        icon = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(button.shape.center.x - button.shape.size.width * 0.30f + 40  , button.shape.center.y - 0), 2.f * 0.5f * 1.15f);
        elements.add(icon);
        
        _xString = new AGString(AG2DPoint.AG2DPointMake(icon.shape.center.x + 46 + 14, button.shape.center.y - 10), AG2DSize.AG2DSizeMake(80, 80), "x?");
        _xString.alignment = AGStringAlign.IzquierdaCentrado;
        _xString.setTextSizeAndObjective(1.25f);
        _xString.colorize(AGColor.Constants.Yellow_Brown);
        elements.add(_xString);
        
        return elements;
    }
    
    /**
     * Welcome screen for technologies: text, a +10 gift and an OK button that grants the gift and
     * closes `menu`.
     */
    AGArrayList<AGElement> menuTechnologiesMenuWelcome(AGElement relativeElement, AGElement itemToOffsetWithButtonHint, AGMenu menu){
        AGArrayList<AGElement> elements = new AGArrayList<>();
        
        AGString text;
        
        text = createTitle(relativeElement, itemToOffsetWithButtonHint, AGBasicString.capitalize(AGLanguage.shared().get("technologies")));
        
        elements.add(text);
        
        text = new AGString(AG2DPoint.AG2DPointMake(relativeElement.shape.center.x - 0, relativeElement.shape.center.y + 45 + 63) , AG2DSize.AG2DSizeMake(460, 180),AGLanguage.shared().get("tech_welcome"));
        text.setTextSizeAndObjective(0.8f);
        elements.add(text);
        
        text = new AGString(AG2DPoint.AG2DPointMake(relativeElement.shape.center.x - 0, relativeElement.shape.center.y - 26 - 16) , AG2DSize.AG2DSizeMake(460, 80), AGLanguage.shared().get("here_gift"));
        text.setTextSizeAndObjective(0.8f);
        elements.add(text);
        
        AGIcon icon = new AGIcon(Tx.relampago, AG2DPoint.AG2DPointMake(relativeElement.shape.center.x - 58, relativeElement.shape.center.y - 26 - 108) , 1.35f);
        elements.add(icon);
        
        // The "+10" shown here must match the 10 given by the OK action below.
        text = new AGString(AG2DPoint.AG2DPointMake(relativeElement.shape.center.x + 20, relativeElement.shape.center.y - 26 - 108) , AG2DSize.AG2DSizeMake(160, 60), "+10");
        text.setTextSizeAndObjective(1.65f);
        elements.add(text);
        
        
        AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(relativeElement.shape.center.x , relativeElement.shape.center.y - 178 - 82) , AG2DSize.AG2DSizeMake(493 * 0.8f, 95), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        elements.add(button);
        // Highlighted as the only action on this screen.
        button.applyBright();
        
        // Hands the string a copy of the button centre, because the string then moves its own
        // centre by (0, -1).
        AGString okString = new AGString(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.66f), AGBasicString.capitalize(AGLanguage.shared().get("Ok")));
        okString.setTextSizeAndObjective(1.275f);
        okString.moveCenterAndObjective(0, -1);
        configureTextForMenu2(okString);
        button.addElement(okString);
        
        AGActComposed composed = new AGActComposed(false);
        // Gives the gift first and then closes the menu, both from one tap. The button centre is
        // passed as the point the visual version starts from.
        composed.addObjective(AGActBasic.giveCurrencyNormalOrVisual(10, AGObjectStoreType.CurrencyIdx2, true, button.shape.center.x, button.shape.center.y, AG.EM().SCM().canvasWidth() * 0.135f, "technologies_menu", "initial_gift"));
        composed.addObjective(AGMenus.closeMenuFunction(menu, itemToOffsetWithButtonHint));
        
        button.setActivity(composed);
        
        return elements;
    }
    
}
