package Menus;

import AGBasics.AGNumber;

import AGButton.AGButtonComposed;
import AGButton.AGIcon;

import AGConstants.AGConstants;

import AGDrawableColorElements.AGDrawableSquare;

import AGElement.AGComposedElement;
import AGElement.AGElement;

import AGEngineManager.AG;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import AGMainViewInterface.AGMainViewInterface;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;
import AGMenuManager.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;

import AGString.AGBasicString;
import AGString.AGString;
import AGViewElements.AGViewScrollingElement;
import ElveVik.Tx;
import GameElements.LateralButton;
import GameElements.UpgradeEnumButton;
import NorleTix.BoosterType;
import NorleTix.CardType;
import NorleTix.Cards;
import NorleTix.Enhancers;
import NorleTix.GMObjective;
import NorleTix.Prestige;

/**
 * Main view holding the lateral button columns on both sides of gameArea, the card purchase
 * buttons and the one-time card gifts.
 */
public class MainMenu extends AGMainViewInterface
{
    
    public AGDrawableSquare
        gameArea;
    
    public AGComposedElement
        avisoPrestigeCompleto,
           botonesMargenDerecho,
           botonesMargenIzquierdo,
           cardsMenu;
    
    public AGViewScrollingElement
        activeCards;
    public AGButtonComposed
        buyCardButton,
        buyRareCardButton;
    
    public AGNumber<Long>
        nivelActual;

    public long
        blockLevelReached;

    public float
        gameRatioCalculated;

    public long currentPriceForRegaloFlotaPantallaSame()
    {
        // The base is 110% of maxStarsForPrize. If that is under 60% of the top level price, it
        // becomes 110% of that price instead. Example: 100 stars give 110; with a top price of
        // 200, 110 < 120, so the base is 220.
        long priceTopFromMaxRow = AGMath.roundl(BoosterType.maxStarsForPrize() * 1.10f);
        if (priceTopFromMaxRow < (currentPriceForLevelUserTop()) * 0.60f)
            priceTopFromMaxRow = AGMath.roundl(currentPriceForLevelUserTop() * 1.10f);

        // The base is scaled by the gift box card multiplier plus the enhancer value. With 1.0 and
        // 0.25, a base of 220 becomes 275.
        return AGMath.roundl(priceTopFromMaxRow
                * (Cards.get(Cards.Constants.GiftBoxQuality).getPercentageMultiplier() + Enhancers.get(Enhancers.Constants.GiftBoxEnhancer1).applyValueCalculatedForGame()));
    }

    public float margenVerticalEntreBotonesLaterales()
    {
        // Gap between stacked lateral buttons, 7 units scaled by gameRatioCalculated.
        return gameRatioCalculated * 7.00f;
    }

    public void addElementToBotoneraLateral(AGElement element, boolean isLeft, boolean fromOutside)
    {
        AGComposedElement container;

        if (isLeft)
        {
            container = botonesMargenIzquierdo;
        }
        else
        {
            container = botonesMargenDerecho;
        }

        // The first element's top sits 30 ratio units below Y2. Later ones start one margin below
        // the last element's center minus half its height.
        float botonTop = gameArea.getArea().Y2() - gameRatioCalculated * 30.00f;

        if (container.elements.size() > 0)
        {
            AGElement lastElement = container.elements.get(container.elements.size() - 1);
            botonTop = lastElement.shape.center.y - lastElement.getArea().size.height * 0.50f
                    - margenVerticalEntreBotonesLaterales();

        }

        // Speed scales with gameRatioCalculated, keeping it in proportion to the scaled layout
        // distances.
        element.setUpdateSpeed(gameRatioCalculated * 400.00f);
        float elementTop = botonTop - element.getArea().size.height * 0.50f;
        // Center and objective are set together, so only the later x change for fromOutside makes
        // the element move.
        element.setCenterAndObjective(container.shape.center.x, elementTop);
        container.addElement(element);
        // Start outside the screen on the side of the column so it slides in
        if (fromOutside)
        {
            // The start is 110% of the element's width past the left edge or past the canvas
            // width, which leaves it fully off screen before it slides in.
            float startXCoord = isLeft ? -element.getArea().size.width * 1.10f : (AG.EM().SCM().canvasWidth() + element.getArea().size.width * 1.10f);
            element.setCenter(startXCoord, element.shape.center.y);
        }
        // Runs after addElement so the new element is included. The relayout starts 15 ratio units
        // below Y2 and overrides the objective set above.
        updateBotoneraLateral(isLeft);
    }

    /**
     * Re-Posiciona los elementos de la botonera lateral (botonesMargenIzquierdo / botonesMargenDerecho)
     * @param isLeft
     */
    public void updateBotoneraLateral(boolean isLeft)
    {
        float startY = gameArea.getArea().Y2() - gameRatioCalculated * 15.00f;
        AGComposedElement container;

        if (isLeft)
        {
            container = botonesMargenIzquierdo;
        }
        else
        {
            container = botonesMargenDerecho;
        }

        float tempY = startY;

        for (int i = 0; i < container.elements.size(); i++)
        {
            // Every element in either column must be a LateralButton. This cast throws for any
            // other AGElement added through addElementToBotoneraLateral.
            LateralButton button = (LateralButton) container.elements.get(i);
            // Buttons that are deleted, being deleted, or whose center is not below the cursor
            // take no slot, so the others close up. Only the objective changes, so buttons glide
            // to their slots.
            if (!button.eliminat && !button.preparingToDelete && button.shape.center.y < tempY)
            {
                button.setObjectiveCenter(button.getObjectiveCenter().x, tempY - button.getArea().size.height * 0.50f);
                // Example: with startY 985, height 40 and margin 14, the first objective center is
                // 965 and the cursor moves to 931.
                tempY -= ((button.getArea().size.height * 1.00f) + margenVerticalEntreBotonesLaterales());
            }
        }
    }

    /**
     * Activa o desactiva los toques de los elementos de la botonera lateral
     * @param isLeft
     * @param status
     */
    public void enableDisableBotoneraLateralTouches(boolean isLeft, boolean status)
    {
        AGComposedElement container;

        if (isLeft)
        {
            container = botonesMargenIzquierdo;
        }
        else
        {
            container = botonesMargenDerecho;
        }

        for (int i = 0; i < container.elements.size(); i++)
        {
            // Applies to every element, including ones marked for deletion.
            container.elements.get(i).setCanTouch(status);
        }
    }

    public UpgradeEnumButton availableButtonToActive()
    {
        UpgradeEnumButton buttonFounded = null;
        // Returns the first empty, activable, non-purchase slot among the first 15, or null when
        // none qualifies.
        for (int i = 0; i < 15; i++)
        {
            if (buttonFounded == null)
            {
                // Assumes activeCards holds at least 15 elements, all UpgradeEnumButton. Fewer
                // elements throws IndexOutOfBoundsException, and elements past index 14 are never
                // checked.
                UpgradeEnumButton button = (UpgradeEnumButton) activeCards.elements.get(i);
                if (
                        button.propiedad == null
                                && button.activableCard
                                && !button.purchaseHueco
                )
                    buttonFounded = button;
            }
        }
        return buttonFounded;
    }

    public UpgradeEnumButton activeCardReference(int tag)
    {
        UpgradeEnumButton buttonFounded = null;
        // Same 15-slot scan. Returns the first filled slot whose propiedad value equals tag, or
        // null.
        for (int i = 0; i < 15; i++)
        {
            if (buttonFounded == null)
            {
                UpgradeEnumButton button = (UpgradeEnumButton) activeCards.elements.get(i);
                if (
                        button.propiedad != null
                                && !button.activableCard
                                && !button.purchaseHueco
                                && button.propiedad.value == tag
                )

                    buttonFounded = button;
            }
        }
        return buttonFounded;
    }

    public void createBuyCardsButton()
    {
        if (buyCardButton != null)
        {
            // Marks the previous button for removal and drops the reference, so calling again
            // replaces the button rather than adding a second one.
            buyCardButton.eliminat = true;
            buyCardButton = null;
        }

        float buyCardButtonHeight;
        {
            buyCardButtonHeight = (cardsMenu.shape.size.height * 0.165f);
            // Height is 16.5% of the menu height, reduced so a 5.25:1 width fits in 80% of the
            // menu width. Example: a 300 by 400 menu gives 66, and 66 × 5.25 = 346.5 > 240, so the
            // height becomes about 45.7.
            if (buyCardButtonHeight * 5.25f > cardsMenu.shape.size.width * 0.80f)
                buyCardButtonHeight = (cardsMenu.shape.size.width * 0.80f / 5.25f);
        }

        float buyCardButtonWidth = buyCardButtonHeight * 5.25f;

        // The button is only 55% of that width and centered 28.5% of it left of the activeCards
        // center. The rare button mirrors it to the right.
        buyCardButton = new AGButtonComposed(
                AG2DPoint.AG2DPointMake(activeCards.shape.center.x - buyCardButtonWidth * 0.60f * 0.475f,
                        cardsMenu.shape.center.y - cardsMenu.shape.size.height * 0.36f),
                AG2DSize.AG2DSizeMake(buyCardButtonWidth * 0.55f, buyCardButtonHeight),
                Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, gameRatioCalculated
        );
        buyCardButton.sizeToAdd = 0.05f;
        cardsMenu.addElement(buyCardButton);
        buyCardButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.BuyCard)));

        // Card
        AGElement card = Cards.composeQuestionCardOfQuality(CardType.Constants.Common.value,
                buyCardButton.shape.center.x - buyCardButton.shape.size.width * 0.335f,
                buyCardButton.shape.center.y + buyCardButton.shape.size.height * 0.025f);

        // Scale factor that makes the card's height 60% of the button height.
        card.setSizeAndObjective(buyCardButton.shape.size.height * 0.60f / card.shape.size.height);
        card.setRotationAndObjective(-14.00f);
        buyCardButton.addElement(card);

        AGElement card2 = Cards.composeQuestionCardOfQuality(CardType.Constants.Rare.value,
                buyCardButton.shape.center.x - buyCardButton.shape.size.width * 0.185f,
                buyCardButton.shape.center.y + buyCardButton.shape.size.height * 0.025f);

        card2.setSizeAndObjective(buyCardButton.shape.size.height * 0.60f / card2.shape.size.height);
        card2.setRotationAndObjective(5.00f);

        buyCardButton.addElement(card2);

        // Until this flag is set, the button shows a "1 x" count instead of a price, and both
        // cards shift right by 40% of the button width.
        if (!AGInformationManager.getBoolean("TutorialCartasConRegalo2_2", false))
        {
            // Cantidad
            AGString quantityLabel = new AGString(
                    AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x - buyCardButton.shape.size.width * 0.23f,
                            buyCardButton.shape.center.y)
                    , AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width * 0.15f,
                    buyCardButton.shape.size.height * 0.60f),
                    "1"
            );
            quantityLabel.colorize(AGColor.Constants.NoStrokeWhite_Green);
            quantityLabel.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.0145f);
            buyCardButton.addElement(quantityLabel);

            // Multiplicador
            AGString multiplierLabel = new AGString(
                    AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x - buyCardButton.shape.size.width * 0.115f,
                            buyCardButton.shape.center.y + buyCardButton.shape.size.height * 0.025f)
                    , AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width * 0.15f,
                    buyCardButton.shape.size.height * 0.60f), "x"
            );
            multiplierLabel.colorize(AGColor.Constants.NoStrokeWhite_Green);
            multiplierLabel.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.011f);
            buyCardButton.addElement(multiplierLabel);

            card.moveCenterAndObjective(buyCardButton.shape.size.width * 0.40f, 0.00f);
            card2.moveCenterAndObjective(buyCardButton.shape.size.width * 0.40f, 0.00f);
        }
        else
        {
            // Multiplicador
            AGString multiplierLabel = new AGString(
                    AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x,
                            buyCardButton.shape.center.y + buyCardButton.shape.size.height * 0.025f)
                    , AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width * 0.15f,
                    buyCardButton.shape.size.height * 0.60f), "x"
            );
            multiplierLabel.colorize(AGColor.Constants.NoStrokeWhite_Green);
            multiplierLabel.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.009f);
            buyCardButton.addElement(multiplierLabel);

            // Precio
            AGString priceLabel = new AGString(
                    AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x
                            + buyCardButton.shape.size.width * 0.17f, buyCardButton.shape.center.y)
                    , AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width * 0.165f,
                    buyCardButton.shape.size.height * 0.60f),
                    AGBasicString.stringValueOfLong(Cards.getCardPrice()
                    ));
            priceLabel.colorize(AGColor.Constants.NoStrokeWhite_Green);
            priceLabel.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.012f);
            buyCardButton.addElement(priceLabel);

            // Ficha
            AGIcon coinIcon = new AGIcon(
                    AG.EM().MMC().secondary.texture,
                    AG2DPoint.AG2DPointMake(priceLabel.shape.center.x + priceLabel.getWidth() * 0.55f, buyCardButton.shape.center.y),
                    buyCardButton.shape.size.height * 0.006f
            );
            // Shifted by 70% of its own width so it sits clear of the price text.
            coinIcon.moveCenterAndObjective(coinIcon.shape.size.width * 0.70f, 0.00f);
            buyCardButton.addElement(coinIcon);

        }

        // The button stays added to the menu with its activity when there is nothing to buy; it is
        // only hidden.
        if (!Cards.availableCardsForPurchaseNormalAndRare()) buyCardButton.setIsHidden(true);
    }

    void createBuyRareCardsButton()
    {
        if (buyRareCardButton != null)
        {
            buyRareCardButton.eliminat = true;
            buyRareCardButton = null;
        }

        float buyCardButtonHeight;
        {
            buyCardButtonHeight = (cardsMenu.shape.size.height * 0.165f);
            // The cap here is 82.5% of the menu width, against 80% for the normal button, so under
            // the width cap the two buttons differ slightly in height.
            if (buyCardButtonHeight * 5.25f > cardsMenu.shape.size.width * 0.825f)
                buyCardButtonHeight = (cardsMenu.shape.size.width * 0.825f / 5.25f);
        }

        float buyCardButtonWidth = buyCardButtonHeight * 5.25f;

        buyRareCardButton = new AGButtonComposed(
                AG2DPoint.AG2DPointMake(activeCards.shape.center.x + buyCardButtonWidth * 0.60f * 0.475f,
                        cardsMenu.shape.center.y - cardsMenu.shape.size.height * 0.36f),
                AG2DSize.AG2DSizeMake(buyCardButtonWidth * 0.55f, buyCardButtonHeight),
                Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, gameRatioCalculated
        );
        buyRareCardButton.sizeToAdd = 0.05f;
        cardsMenu.addElement(buyRareCardButton);
        buyRareCardButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.BuyRareCard)));

        // Carta rare
        AGElement card = Cards.composeQuestionCardOfQuality(CardType.Constants.RareRare.value,
                buyRareCardButton.shape.center.x - buyRareCardButton.shape.size.width * 0.340f,
                buyRareCardButton.shape.center.y + buyRareCardButton.shape.size.height * 0.010f);

        card.setSizeAndObjective(buyRareCardButton.shape.size.height * 0.60f / card.shape.size.height);
        card.setRotationAndObjective(-24.00f);
        buyRareCardButton.addElement(card);

        // Carta Epic
        AGElement card2 = Cards.composeQuestionCardOfQuality(CardType.Constants.Epic.value,
                buyRareCardButton.shape.center.x - buyRareCardButton.shape.size.width * 0.250f,
                buyRareCardButton.shape.center.y + buyRareCardButton.shape.size.height * 0.060f);

        card2.setSizeAndObjective(buyRareCardButton.shape.size.height * 0.60f / card2.shape.size.height);
        card2.setRotationAndObjective(0.00f);
        buyRareCardButton.addElement(card2);

        // Carta Legendaria
        AGElement card3 = Cards.composeQuestionCardOfQuality(CardType.Constants.Legendary.value,
                buyRareCardButton.shape.center.x - buyRareCardButton.shape.size.width * 0.160f,
                buyRareCardButton.shape.center.y + buyRareCardButton.shape.size.height * 0.01f);

        card3.setSizeAndObjective(buyRareCardButton.shape.size.height * 0.60f / card3.shape.size.height);
        card3.setRotationAndObjective(18.00f);
        buyRareCardButton.addElement(card3);

        // Multiplicador
        AGString multiplierLabel = new AGString(
                AG2DPoint.AG2DPointMake(buyRareCardButton.shape.center.x,
                        buyRareCardButton.shape.center.y + buyRareCardButton.shape.size.height * 0.025f)
                , AG2DSize.AG2DSizeMake(buyRareCardButton.shape.size.width * 0.15f,
                buyRareCardButton.shape.size.height * 0.60f), "x"
        );
        multiplierLabel.colorize(AGColor.Constants.NoStrokeWhite_Green);
        multiplierLabel.setTextSizeAndObjective(buyRareCardButton.shape.size.height * 0.009f);
        buyRareCardButton.addElement(multiplierLabel);

        // Precio
        AGString priceLabel = new AGString(
                AG2DPoint.AG2DPointMake(buyRareCardButton.shape.center.x
                        + buyRareCardButton.shape.size.width * 0.160f, buyRareCardButton.shape.center.y)
                , AG2DSize.AG2DSizeMake(buyRareCardButton.shape.size.width * 0.200f,
                buyRareCardButton.shape.size.height * 0.6f),
                AGBasicString.stringValueOfLong(Cards.getRareCardPrice()
                ));
        priceLabel.colorize(AGColor.Constants.NoStrokeWhite_Green);
        priceLabel.setTextSizeAndObjective(buyRareCardButton.shape.size.height * 0.012f);
        buyRareCardButton.addElement(priceLabel);

        // Ficha
        AGIcon coinIcon = new AGIcon(
                AG.EM().MMC().secondary.texture,
                AG2DPoint.AG2DPointMake(priceLabel.shape.center.x + priceLabel.getWidth() * 0.55f, buyRareCardButton.shape.center.y),
                buyRareCardButton.shape.size.height * 0.006f
        );
        coinIcon.moveCenterAndObjective(coinIcon.shape.size.width * 0.70f, 0.00f);
        buyRareCardButton.addElement(coinIcon);

        // Same as for the normal button: it is hidden, not removed, when no rare or epic cards are
        // available.
        if (!Cards.availableCardsForPurchaseRareAndEpic()) buyRareCardButton.setIsHidden(true);
    }

    public void regalaCarta(String tag, int prestigeNum, Cards.Constants cardType)
    {
        if (Prestige.prestigeLevel() >= prestigeNum)
        {
            // Nothing is shown while avisoPrestigeCompleto is visible. The tag stays unsaved, so a
            // later call checks again.
            if (!AGInformationManager.getBoolean(tag, false)
                    && avisoPrestigeCompleto.getIsHidden()
            )
            {
                Prestige prestige = Prestige.getByNum(prestigeNum - 1);
                // The tag is saved before the menu is built, so each tag offers its card at most
                // once, whatever happens in the menu.
                AGInformationManager.saveBoolean(tag, true);

                AGComposedElement composed = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0.00f, 0.00f), 1.00f);
                composed.fullArea = true;
                composed.addElement(Cards.composeQuestionCardOfQuality(Cards.get(cardType).cardType.value, 25.00f, 0.00f));
                // The card preview is enlarged 10% and offset 25 units right inside the dialog
                // element.
                composed.setSizeAndObjective(1.1f);
                AGMenus.createInformationMenuWithAcceptActAndCloseAndElement(
                        composed,
                        null,
                        AGBasicString.capitalize(AGLanguage.shared().get("cards")),
                        "",
                        AGBasicString.format(AGLanguage.shared().get("card_reward_by_prestige"), prestige.priceBase),
                        true,
                        true,
                        false,
                        new AGAct(GMObjective.get(GMObjective.Constants.GiveCardByID), false, cardType.value, 0.00f),
                        null
                );
            }
        }
    }

    public void regalaCartaByBlockLevel(String tag, int levelBlock, Cards.Constants cardType)
    {
        // Having reached levelBlock once through blockLevelReached is enough, even if nivelActual
        // is lower now.
        if ((nivelActual.get() >= levelBlock
                || blockLevelReached >= levelBlock)
                && !AGInformationManager.getBoolean(tag, false)
                && avisoPrestigeCompleto.getIsHidden()
        )
        {
            AGInformationManager.saveBoolean(tag, true);

            AGComposedElement composed = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0.00f, 0.00f), 1.00f);
            composed.fullArea = true;
            composed.addElement(Cards.composeQuestionCardOfQuality(Cards.get(cardType).cardType.value, 25.00f, 0.00f));
            composed.setSizeAndObjective(1.1f);
            AGMenus.createInformationMenuWithAcceptActAndCloseAndElement(
                    composed,
                    null,
                    AGBasicString.capitalize(AGLanguage.shared().get("cards")),
                    "",
                    AGBasicString.format(AGLanguage.shared().get("card_reward_by_prestige"), levelBlock),
                    true,
                    true,
                    false,
                    new AGAct(GMObjective.get(GMObjective.Constants.GiveCardByID), false, cardType.value, 0.00f),
                    null
            );
        }
    }
}
