package NorleTix;

import AGArraysManager.AGArrayList;

import AGButton.AGButtonComposed;
import AGButton.AGButton;
import AGButton.AGIcon;

import AGConstants.AGConstants;
import AGDrawableColorElements.AGDrawableSquare;
import AGElement.AGElement;

import AGEngineManager.AG;
import AGEnumerations.AGFontStyle;
import AGEnumerations.AGObjective;
import AGEnumerations.AGStringAlign;

import AGLanguage.AGLanguage;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGMenuManager.AGMenu;
import AGMenuManager.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import AGString.AGBasicString;
import AGString.AGBasicStringPricePurchase;
import AGString.AGString;

import ElveVik.ElveVik;
import ElveVik.Tx;

import GameElements.UpgradeEnumButton;

import EltaTia.ObjectStore;

public class GMMenu extends AGMenu {

    /**
     * Each id is derived from the ordinal, so inserting, removing or reordering a constant shifts
     * the id of every constant after it. LIMIT stays last to mark the end of the game's ids.
     */
    public enum Constants {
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

        // Game menu ids continue after the engine's own menu ids
        public int value = this.ordinal() + AGMenus.limit + 1;
    }



    /**
     * Builds the epic offer: three face-down epic cards, the secondary-currency amount from Gems4,
     * a StarsQuality4 booster preview with an info button, and a buy button that buys Gems4 and
     * then closes the menu. menuLegendaryOffer keeps the same layout, so layout changes belong in
     * both.
     */
    public AGArrayList<AGElement> menuEpicOffer(AGElement paper, AGElement billFront, AGMenu menu) {

        AGArrayList<AGElement> elements = new AGArrayList<>();

        AG.EM().ST().setContextOffer("Epic Offer Menu");

        elements.add(createTitle(paper, billFront, AGLanguage.shared().get("epic_offer")));

        float incremento = 102;

        // The cards fan out at x offsets -102, 0 and +102 with rotations -20, 0 and +20 degrees.
        // The middle card sits 20 units higher (y +186 against +166).
        for (int i = 0; i < 3; i++) {

            AGIcon carta = new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(paper.shape.center.x - incremento + i * incremento, paper.shape.center.y + 186 - ((i == 1) ? 0 : 20)), 1.525f);
            carta.setRotationAndObjective((-20 + i * 20));
            carta.setColorAndObjective(CardType.get(CardType.Constants.Epic).color);
            elements.add(carta);

            // Same position and rotation as the card above, at a smaller scale (1.4 against
            // 1.525), to show the type's topColor inside the outer color.
            AGIcon cartaTexture = new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(paper.shape.center.x - incremento + i * incremento, paper.shape.center.y + 186 - ((i == 1) ? 0 : 20)), 1.4f);
            cartaTexture.setRotationAndObjective((-20 + i * 20));
            cartaTexture.setColorAndObjective(CardType.get(CardType.Constants.Epic).topColor);
            elements.add(cartaTexture);

        }

        AGString label = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x , paper.shape.center.y + 48), AG2DSize.AG2DSizeMake(400, 60), AGBasicString.capitalize(AGLanguage.shared().get("contains")));
        label.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        label.haveShadow = false;
        label.setTextSizeAndObjective(1.05f);
        elements.add(label);

        AGDrawableSquare denLine = new AGDrawableSquare(AG2DPoint.AG2DPointMake(label.shape.center.x, label.shape.center.y - 22), AG2DSize.AG2DSizeMake(400, 2), AGColor.AGColorBlackTransparent12);
        elements.add(denLine);


        // The amount comes from the Gems4 store entry, so it changes with the store data and not
        // with this layout.
        AGString cantidadDolares = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x , paper.shape.center.y - 42), AG2DSize.AG2DSizeMake(360, 80), AGBasicString.stringValueOfInt( ObjectStore.get(ObjectStore.Constants.Gems4).coinsValueCalculated()));
        cantidadDolares.colorize(ElveVik.titleColor);
        cantidadDolares.setTextSizeAndObjective(1.4f);
        elements.add(cantidadDolares);


        AGString x = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x -16, paper.shape.center.y - 42 +3), AG2DSize.AG2DSizeMake(60, 80), "x");
        x.colorize(ElveVik.titleColor);
        x.setTextSizeAndObjective(1.4f);
        elements.add(x);

        AGIcon coin = new AGIcon(AG.EM().MMC().secondary.texture,AG2DPoint.AG2DPointMake(cantidadDolares.shape.center.x - 10, cantidadDolares.shape.center.y + 2), 1.1f);
        elements.add(coin);
        // The coin moves left by half the text width plus 27, then the text moves right by half
        // the coin width plus 27, so they separate around the shared start point. With a 100-wide
        // text and a 50-wide coin, the coin moves -77 and the text +52. The coin has to move first
        // because its offset reads the text width.
        coin.moveCenterAndObjective(-cantidadDolares.getWidth() * 0.5f - 27, 0);
        cantidadDolares.moveCenterAndObjective(coin.shape.size.width * 0.5f + 27,0);



        // isForInformationMenu is set before initButton() is called.
        UpgradeEnumButton ruleta = new UpgradeEnumButton(Cards.get(Cards.Constants.StarsQuality4), 4,false,false,false,true,false);
        ruleta.isForInformationMenu = true;
        ruleta.initButton();
        ruleta.setSizeAndObjective(0.425f);
        // Placed relative to the coin's position after the move above, so it follows the coin if
        // that spacing changes.
        ruleta.setCenterAndObjective(coin.shape.center.x,coin.shape.center.y - 108);

        // Selects this booster's property, then opens the BoosterInfo menu.
        AGActComposed activity = new AGActComposed(false);

        activity.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster),false,ruleta.propiedad.value,ruleta.esCannon));
        activity.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BoosterInfo),true));
        ruleta.setActivity(activity);
        elements.add(ruleta);


        AGString textX = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x -16, ruleta.shape.center.y + 3), AG2DSize.AG2DSizeMake(60, 80), "x");
        textX.colorize(ElveVik.titleColor);
        textX.setTextSizeAndObjective(1.4f);
        elements.add(textX);

        // The quantity shown is the fixed text "5" and is not read from the card or store data.
        AGString quantityValue = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x + 26, ruleta.shape.center.y + 3), AG2DSize.AG2DSizeMake(60, 80), "5");
        quantityValue.colorize(ElveVik.titleColor);
        quantityValue.setTextSizeAndObjective(1.4f);
        elements.add(quantityValue);

        AGButton buttonInfo = new AGButton(Tx.blockCircleWhiteMarco,AG2DPoint.AG2DPointMake(ruleta.shape.center.x - 75, ruleta.shape.center.y));
        buttonInfo.setSizeAndObjective(0.385f);

        // The info button gets its own composed activity with the same two steps as the booster
        // preview, so both open the same booster info.
        AGActComposed activity4 = new AGActComposed(false);
        activity4.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster),false,ruleta.propiedad.value,ruleta.esCannon));
        activity4.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BoosterInfo),true));
        buttonInfo.setActivity(activity4);

        AGString i = new AGString(buttonInfo.shape.center.copy(),AG2DSize.AG2DSizeMake(buttonInfo.shape.size.width,buttonInfo.shape.size.width),"i");
        i.setTextSizeAndObjective(0.75f);
        i.haveShadow = false;
        buttonInfo.addElement(i);
        elements.add(buttonInfo);



        AGButtonComposed btnBuy = new AGButtonComposed(AG2DPoint.AG2DPointMake(paper.shape.center.x, paper.shape.center.y - 302), AG2DSize.AG2DSizeMake(464, 100), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite,0.85f);
        elements.add(btnBuy);

        // The purchase objective is added before the close step, so the purchase is issued before
        // the menu closes.
        AGActComposed activityClaim = new AGActComposed(false);
        activityClaim.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, ObjectStore.get(ObjectStore.Constants.Gems4).value,0.0f));
        activityClaim.addObjective(AGMenus.closeMenuFunction(menu,billFront));

        btnBuy.setActivity(activityClaim);
        btnBuy.applyBright();


        // Created with a null string. The price text comes from the purchase-price string for
        // Gems4 that is set below.
        AGString buyForText = new AGString(btnBuy.shape.center.copy(),AG2DSize.AG2DSizeMake(btnBuy.shape.size.width * 0.8f, btnBuy.shape.size.height * 0.66f),null);
        buyForText.setTextSizeAndObjective(1.15f);
        buyForText.setBasicString(new AGBasicStringPricePurchase(ObjectStore.get(ObjectStore.Constants.Gems4).value));

        configureTextForMenu2(buyForText);
        btnBuy.addElement(buyForText);


        return elements;
    }


    /**
     * Same layout as menuEpicOffer, but with legendary card colors, the Gems5 store entry and a
     * PowerQuality5 booster preview.
     */
    AGArrayList<AGElement> menuLegendaryOffer(AGElement paper, AGElement bill, AGMenu menu) {

        AGArrayList<AGElement> elements = new AGArrayList<>();

        AG.EM().ST().setContextOffer("Legendary Offer Menu");

        elements.add(createTitle(paper, bill, AGLanguage.shared().get("legendary_offer")));

        float incremento = 102;

        for (int i = 0; i < 3; i++) {

            AGIcon carta = new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(paper.shape.center.x - incremento + i * incremento, paper.shape.center.y + 186 - ((i == 1) ? 0 : 20)), 1.525f);
            carta.setRotationAndObjective((-20 + i * 20));
            carta.setColorAndObjective(CardType.get(CardType.Constants.Legendary).color);
            elements.add(carta);

            AGIcon cartaTexture = new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(paper.shape.center.x - incremento + i * incremento, paper.shape.center.y + 186 - ((i == 1) ? 0 : 20)), 1.4f);
            cartaTexture.setRotationAndObjective((-20 + i * 20));
            cartaTexture.setColorAndObjective(CardType.get(CardType.Constants.Legendary).topColor);
            elements.add(cartaTexture);

        }

        AGString label = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x , paper.shape.center.y + 48), AG2DSize.AG2DSizeMake(400, 60), AGBasicString.capitalize(AGLanguage.shared().get("contains")));
        label.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);

        label.haveShadow = false;
        label.setTextSizeAndObjective(1.05f);
        elements.add(label);

        AGDrawableSquare denLine = new AGDrawableSquare(AG2DPoint.AG2DPointMake(label.shape.center.x, label.shape.center.y - 22), AG2DSize.AG2DSizeMake(400, 2), AGColor.AGColorBlackTransparent12);
        elements.add(denLine);


        // The amount comes from the Gems5 store entry.
        AGString cantidadDolares = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x , paper.shape.center.y - 42), AG2DSize.AG2DSizeMake(360, 80), AGBasicString.stringValueOfInt( ObjectStore.get(ObjectStore.Constants.Gems5).coinsValueCalculated()));
        cantidadDolares.colorize(ElveVik.titleColor);
        cantidadDolares.setTextSizeAndObjective(1.4f);
        elements.add(cantidadDolares);


        AGString x = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x -16, paper.shape.center.y - 42 +3), AG2DSize.AG2DSizeMake(60, 80), "x");
        x.colorize(ElveVik.titleColor);
        x.setTextSizeAndObjective(1.4f);
        elements.add(x);

        AGIcon coin = new AGIcon(AG.EM().MMC().secondary.texture,AG2DPoint.AG2DPointMake(cantidadDolares.shape.center.x - 10, cantidadDolares.shape.center.y + 2), 1.1f);
        elements.add(coin);
        // Same spacing as the epic offer: the coin moves left by half the text width plus 27, then
        // the text moves right by half the coin width plus 27.
        coin.moveCenterAndObjective(-cantidadDolares.getWidth() * 0.5f - 27, 0);
        cantidadDolares.moveCenterAndObjective(coin.shape.size.width * 0.5f + 27,0);




        // Set before initButton(), as in the epic offer.
        UpgradeEnumButton ruleta = new UpgradeEnumButton(Cards.get(Cards.Constants.PowerQuality5), 4,false,false,false,true,false);
        ruleta.isForInformationMenu = true;
        ruleta.initButton();
        ruleta.setSizeAndObjective(0.425f);
        ruleta.setCenterAndObjective(coin.shape.center.x,coin.shape.center.y - 108);


        AGActComposed activity = new AGActComposed(false);

        activity.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster),false,ruleta.propiedad.value,ruleta.esCannon));
        activity.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BoosterInfo),true));
        ruleta.setActivity(activity);
        elements.add(ruleta);


        AGString textX = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x -16, ruleta.shape.center.y + 3), AG2DSize.AG2DSizeMake(60, 80), "x");
        textX.colorize(ElveVik.titleColor);
        textX.setTextSizeAndObjective(1.4f);
        elements.add(textX);

        AGString quantityValue = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x + 26, ruleta.shape.center.y + 3), AG2DSize.AG2DSizeMake(60, 80), "5");
        quantityValue.colorize(ElveVik.titleColor);
        quantityValue.setTextSizeAndObjective(1.4f);
        elements.add(quantityValue);


        AGButton buttonInfo = new AGButton(Tx.blockCircleWhiteMarco,AG2DPoint.AG2DPointMake(ruleta.shape.center.x - 75, ruleta.shape.center.y));
        buttonInfo.setSizeAndObjective(0.385f);

        AGActComposed activity4 = new AGActComposed(false);
        activity4.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster),false,ruleta.propiedad.value,ruleta.esCannon));
        activity4.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BoosterInfo),true));
        buttonInfo.setActivity(activity4);

        AGString i = new AGString(buttonInfo.shape.center.copy(),AG2DSize.AG2DSizeMake(buttonInfo.shape.size.width,buttonInfo.shape.size.width),"i");
        i.setTextSizeAndObjective(0.75f);
        i.haveShadow = false;
        buttonInfo.addElement(i);
        elements.add(buttonInfo);


        AGButtonComposed btnBuy = new AGButtonComposed(AG2DPoint.AG2DPointMake(paper.shape.center.x, paper.shape.center.y - 302), AG2DSize.AG2DSizeMake(464, 100), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite,0.85f);
        elements.add(btnBuy);


        AGActComposed activityClaim = new AGActComposed(false);
        // The Gems5 purchase comes before the menu close.
        activityClaim.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, ObjectStore.get(ObjectStore.Constants.Gems5).value,0.0f));
        activityClaim.addObjective(AGMenus.closeMenuFunction(menu,bill));

        btnBuy.setActivity(activityClaim);
        btnBuy.applyBright();


        AGString buyForText = new AGString(btnBuy.shape.center.copy(),AG2DSize.AG2DSizeMake(btnBuy.shape.size.width * 0.8f, btnBuy.shape.size.height * 0.66f),null);
        buyForText.setTextSizeAndObjective(1.15f);
        // The price text comes from the Gems5 store entry.
        buyForText.setBasicString(new AGBasicStringPricePurchase(ObjectStore.get(ObjectStore.Constants.Gems5).value));

        configureTextForMenu2(buyForText);
        btnBuy.addElement(buyForText);


        return elements;
    }






    /**
     * Challenge intro menu: description, objective, a four-row table of prestige prices, levels
     * and rewards, and a start button that opens DesafioStart.
     */
    AGArrayList<AGElement> menuDesafioPreviousStart(AGElement paper, AGElement bill, AGMenu menu) {

        AGArrayList<AGElement> elements = new AGArrayList<>();


        elements.add(createTitle(paper, bill, AGBasicString.capitalize(AGLanguage.shared().get("challenge"))));

        AGString description = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x , paper.shape.center.y + 265), AG2DSize.AG2DSizeMake(paper.shape.size.width * 0.865f,140), AGLanguage.shared().get("challenge_description"));
        description.haveShadow = false;
        description.setTextSizeAndObjective(0.8f);
        elements.add(description);

        AGString objectiveText = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x , paper.shape.center.y + 102), AG2DSize.AG2DSizeMake(paper.shape.size.width * 0.865f,140), AGLanguage.shared().get("badge_objective"));
        objectiveText.haveShadow = false;
        objectiveText.setTextSizeAndObjective(0.8f);
        elements.add(objectiveText);


        AGIcon backgroundTableIcon = new AGIcon(Tx.blockSquareWhiteInside,AG2DPoint.AG2DPointMake(paper.shape.center.x , paper.shape.center.y - 154),1);
        backgroundTableIcon.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
        // Setting the size directly overrides the scale of 1 passed to the constructor. It sets a
        // 460x320 box centered at y -154, which covers the header at -35 and all four rows.
        backgroundTableIcon.shape.size.setValues(460,320,1);
        elements.add(backgroundTableIcon);

        AGString levelLabel = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x -100, paper.shape.center.y - 35), AG2DSize.AG2DSizeMake(224, 50), AGLanguage.shared().get("Level"));
        levelLabel.alignment = AGStringAlign.IzquierdaCentrado;
        elements.add(levelLabel);


        AGIcon trophyIcon = new AGIcon(AGConstants.textureIconAchievements,AG2DPoint.AG2DPointMake(paper.shape.center.x + 66, paper.shape.center.y - 35), 0.9775f);
        elements.add(trophyIcon);

        // The trophy and currency icons head the level and reward columns. Row values take their x
        // from these icons.
        AGIcon priceIcon = new AGIcon(AG.EM().MMC().secondary.texture,AG2DPoint.AG2DPointMake(paper.shape.center.x + 168, paper.shape.center.y - 35), 0.74749994f);
        elements.add(priceIcon);

        // One table row per prestige level: price, level number and reward
        for(int i = 0; i < 4;i++){

            Prestige prestige = Prestige.getByNum(i);
            // Rows sit at y -105 - i*55: -105, -160, -215 and -270 for i = 0..3. The price is the
            // base price of prestige i.
            AGString priceStriing = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x -92, paper.shape.center.y - 105 - (i * 55)), AG2DSize.AG2DSizeMake(154, 50),AGBasicString.stringValueOfLong(prestige.priceBase));
            priceStriing.alignment = AGStringAlign.IzquierdaCentrado;
            elements.add(priceStriing);

            // The level shown is one-based (1 to 4) while getByNum takes the zero-based index.
            AGString levelString = new AGString(AG2DPoint.AG2DPointMake(trophyIcon.shape.center.x, paper.shape.center.y - 105 - (i * 55)), AG2DSize.AG2DSizeMake(80, 50),AGBasicString.stringValueOfInt(i + 1));
            levelString.haveShadow = false;
            levelString.setColorAndObjective(AGColor.AGColorCyan);
            elements.add(levelString);

            // The reward is (level) * 5: 5, 10, 15 and 20. It is computed here and not read from
            // Prestige.
            AGString prizeString = new AGString(AG2DPoint.AG2DPointMake(priceIcon.shape.center.x, paper.shape.center.y - 105 - (i * 55)), AG2DSize.AG2DSizeMake(80, 50),AGBasicString.stringValueOfInt((i + 1) * 5));
            prizeString.haveShadow = false;
            prizeString.setColorAndObjective(AGColor.AGColorCyan);
            elements.add(prizeString);

        }


        AGButtonComposed btnBuy = new AGButtonComposed(AG2DPoint.AG2DPointMake(paper.shape.center.x, paper.shape.center.y - 394), AG2DSize.AG2DSizeMake(340, 104), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
        elements.add(btnBuy);

        AGActComposed activityChallenge = new AGActComposed(false);
        // Opens DesafioStart first, then closes this menu.
        activityChallenge.addObjective(new AGActMenuManagerBasic(GMMenu.get(Constants.DesafioStart), true));
        activityChallenge.addObjective(AGMenus.closeMenuFunction(menu, bill));
        btnBuy.setActivity(activityChallenge);

        AGString buttonText = new AGString(AG2DPoint.AG2DPointMake(btnBuy.shape.center.x, btnBuy.shape.center.y + 1), AG2DSize.AG2DSizeMake(btnBuy.shape.size.width * 0.8f, btnBuy.shape.size.height * 0.8f), AGBasicString.capitalize(AGLanguage.shared().get("start")));
        configureTextForMenu2(buttonText);
        // Set after configureTextForMenu2, so this size replaces any size that call applies. The
        // offer menus set the size before that call.
        buttonText.setTextSizeAndObjective(1.15f);
        btnBuy.addElement(buttonText);
        
        return elements;
    }

}
