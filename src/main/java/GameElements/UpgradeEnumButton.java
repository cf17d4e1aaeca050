package GameElements;

import AGButton.AGButtonComposed;
import AGButton.AGIcon;

import AGElement.AGElement;

import AGEngineManager.AG;

import AGLanguage.AGLanguage;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGModifiers.AGAct;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGBasicStringPricePurchase;
import AGString.AGString;

import ElveVik.Tx;

import NorleTix.BoosterType;
import NorleTix.CardType;
import NorleTix.Cards;
import NorleTix.EnumUpgradable;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.Stars;
import NorleTix.Worlds;

/**
 * Button of one EnumUpgradable in the bottom bars (esCannon: 0 booster, 1 auto cannon, 3 stars,
 * 4 card) and of the active-card slots. A bar button opens the upgrade's info menu (BoosterInfo),
 * whose buy button sends UpgradeAttribute; a card button sends UpgradeAttribute(card, 4) itself
 * with elemForRef = this, which toggles the card or, for a slot (saveReference false), buys the
 * slot or empties it. Built at ratio 1 around its centre, 150 by 190.
 */
public class UpgradeEnumButton extends AGButtonComposed
{
    public static final float buttonWidth = 150.0f;
    public static final float buttonHeight = 190.0f;
    static final float iconSide = 78.0f;
    static final float iconY = 18.0f;

    static final AGColor colorAffordable = AGColor.AGColorWhite;
    static final AGColor colorNotAffordable = AGColor.AGColorMake(255, 120, 120, 255);

    public EnumUpgradable propiedad;
    public int esCannon;
    /**
     * Slot: open and empty, a card can go in.
     */
    public boolean activableCard;
    /**
     * Slot: the next one to buy.
     */
    public boolean purchaseHueco;
    /**
     * The button is the upgrade's own (propiedad.refButton); false for slots and info views.
     */
    public boolean saveReference;
    /**
     * The button gets its tap activity (false in the info menus, which only show it).
     */
    public boolean withActivity;
    /**
     * Shown in an info menu or an offer: a card is shown face up even when not owned.
     */
    public boolean isForInformationMenu;

    AGIcon cardFace;
    AGElement iconElement;
    AGIcon questionIcon;
    AGIcon slotIcon;
    AGIcon lockIcon;
    AGIcon activeIcon;
    AGIcon currencyIcon;
    AGIcon gemIcon;
    AGString nameString;
    AGString levelString;
    AGString priceString;
    AGBasicStringNumber priceNumber;
    boolean priceShowsNumber;
    /**
     * Last affordability shown by the price colour: -1 not shown yet, 0 no, 1 yes.
     */
    int shownAffordable;

    /**
     * reserved: every caller passes false and nothing depends on it.
     */
    public UpgradeEnumButton(EnumUpgradable propiedad, int esCannon, boolean activableCard, boolean purchaseHueco, boolean saveReference, boolean withActivity, boolean reserved)
    {
        super(AG2DPoint.AG2DPointMake(0.0f, 0.0f), AG2DSize.AG2DSizeMake(buttonWidth, buttonHeight), Tx.textureButtonComplexBlueWhite, AGColor.AGColorWhite, 1.0f);
        this.propiedad = propiedad;
        this.esCannon = esCannon;
        this.activableCard = activableCard;
        this.purchaseHueco = purchaseHueco;
        this.saveReference = saveReference;
        this.withActivity = withActivity;
        this.isForInformationMenu = false;
        this.sizeToAdd = 0.05f;
        this.shownAffordable = -1;

        if (saveReference && propiedad != null)
        {
            propiedad.refButton = this;
        }

        // Card face, tinted with the rarity
        cardFace = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(0.0f, 8.0f), 1.0f);
        cardFace.shape.size.width = buttonWidth - 16.0f;
        cardFace.shape.size.height = buttonHeight - 34.0f;
        addElement(cardFace);

        questionIcon = new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(0.0f, iconY), 1.0f);
        addElement(questionIcon);
        slotIcon = new AGIcon(Tx.iconPlusWhiteBlue, AG2DPoint.AG2DPointMake(0.0f, 8.0f), 1.4f);
        addElement(slotIcon);
        lockIcon = new AGIcon(Tx.candadoCerrado, AG2DPoint.AG2DPointMake(0.0f, iconY), 1.6f);
        addElement(lockIcon);

        nameString = new AGString(AG2DPoint.AG2DPointMake(0.0f, 72.0f), AG2DSize.AG2DSizeMake(buttonWidth - 12.0f, 26.0f), null);
        nameString.setTextSizeAndObjective(0.55f);
        nameString.colorize(AGColor.Constants.White_DarkBlue);
        addElement(nameString);

        levelString = new AGString(AG2DPoint.AG2DPointMake(0.0f, -34.0f), AG2DSize.AG2DSizeMake(buttonWidth - 14.0f, 24.0f), null);
        levelString.setTextSizeAndObjective(0.5f);
        levelString.colorize(AGColor.Constants.White_DarkBlue);
        addElement(levelString);

        priceString = new AGString(AG2DPoint.AG2DPointMake(12.0f, -68.0f), AG2DSize.AG2DSizeMake(buttonWidth - 46.0f, 30.0f), null);
        priceString.setTextSizeAndObjective(0.7f);
        priceString.haveShadow = false;
        addElement(priceString);

        currencyIcon = new AGIcon(worldCurrencyTexture(), AG2DPoint.AG2DPointMake(-50.0f, -68.0f), 0.45f);
        addElement(currencyIcon);
        gemIcon = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(-50.0f, -68.0f), 0.45f);
        addElement(gemIcon);

        activeIcon = new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(50.0f, 70.0f), 0.32f);
        addElement(activeIcon);

        if (propiedad != null)
        {
            priceNumber = new AGBasicStringNumber(propiedad.priceTotal);
            priceNumber.reduceWithLetters = true;
        }
        priceShowsNumber = false;

        createIcon();
        createActivity();
        initButton();
    }

    @Override
    public void release()
    {
        if (propiedad != null && propiedad.refButton == this)
        {
            propiedad.refButton = null;
        }
        propiedad = null;
        iconElement = null;
        priceNumber = null;
        super.release();
    }

    static AG2DRectTexture worldCurrencyTexture()
    {
        if (Worlds.selected != null)
        {
            return AG.EM().MMC().currency(Worlds.selected.currencyType).texture;
        }
        return AG.EM().MMC().primary.texture;
    }

    /**
     * The upgrade's icon, iconSide at its larger side, placed at the current centre and ratio, so
     * it also fits when the card of a slot changes after the bar is laid out.
     */
    void createIcon()
    {
        if (iconElement != null)
        {
            iconElement.eliminat = true;
            iconElement = null;
        }
        if (propiedad == null)
        {
            return;
        }
        float ratio = shape.size.ratio;
        iconElement = propiedad.composeIcon(shape.center.x, shape.center.y + iconY * ratio, 1.0f);
        float scale = iconSide / AGMath.maxFloat(iconElement.shape.size.width, iconElement.shape.size.height);
        iconElement.setSizeAndObjective(scale * ratio);
        addElement(iconElement);
    }

    /**
     * Bars: select the upgrade and open its info menu. Cards and slots: UpgradeAttribute with
     * this button as elemForRef.
     */
    void createActivity()
    {
        if (!withActivity)
        {
            return;
        }
        if (esCannon == 4)
        {
            AGAct act = new AGAct(GMObjective.get(GMObjective.Constants.UpgradeAttribute), false, (propiedad != null ? propiedad.value : -1) + 0.0f, esCannon + 0.0f);
            act.elemForRef = this;
            setActivity(act);
        }
        else if (propiedad != null)
        {
            AGActComposed acts = new AGActComposed(false);
            acts.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster), false, propiedad.value + 0.0f, esCannon + 0.0f));
            acts.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BoosterInfo), true));
            setActivity(acts);
        }
    }

    /**
     * Puts another card (or none) in this button and sets its slot state.
     */
    public void changeCardButton(EnumUpgradable card, int esCannon, boolean activableCard, boolean purchaseHueco)
    {
        if (saveReference && propiedad != null && propiedad.refButton == this)
        {
            propiedad.refButton = null;
        }
        this.propiedad = card;
        this.esCannon = esCannon;
        this.activableCard = activableCard;
        this.purchaseHueco = purchaseHueco;
        if (saveReference && card != null)
        {
            card.refButton = this;
        }
        priceNumber = null;
        if (card != null)
        {
            priceNumber = new AGBasicStringNumber(card.priceTotal);
            priceNumber.reduceWithLetters = true;
        }
        priceShowsNumber = false;
        createIcon();
        createActivity();
        initButton();
    }

    /**
     * Refreshes what the button shows from its upgrade: name, level, price and state.
     */
    public void initButton()
    {
        shownAffordable = -1;
        if (esCannon == 4)
        {
            if (propiedad == null)
            {
                initSlot();
            }
            else
            {
                initCard();
            }
        }
        else
        {
            initUpgrade();
        }
        updateAffordable();
    }

    void hideAll()
    {
        cardFace.setIsHidden(true);
        questionIcon.setIsHidden(true);
        slotIcon.setIsHidden(true);
        lockIcon.setIsHidden(true);
        activeIcon.setIsHidden(true);
        currencyIcon.setIsHidden(true);
        gemIcon.setIsHidden(true);
        if (iconElement != null)
        {
            iconElement.setIsHidden(true);
        }
    }

    void showPriceText(String text)
    {
        priceString.setText(text);
        priceShowsNumber = false;
    }

    void showPriceNumber()
    {
        if (!priceShowsNumber && priceNumber != null)
        {
            priceString.setBasicString(priceNumber);
            priceShowsNumber = true;
        }
    }

    /**
     * Booster, auto cannon or stars pack of a bar.
     */
    void initUpgrade()
    {
        hideAll();
        setIsHidden(false);
        if (propiedad == null)
        {
            return;
        }
        if (iconElement != null)
        {
            iconElement.setIsHidden(false);
        }

        String name = AGLanguage.shared().get(propiedad.nameKey.get());
        int level = propiedad.levelUpgrade.get();
        boolean starMultiplier = esCannon == 0 && propiedad.value == BoosterType.Constants.StarMultiplier.value;
        if (starMultiplier)
        {
            // Its name is a format taking the current multiplier.
            name = AGBasicString.format(name, BoosterType.starsMultiplierValueNow());
        }
        nameString.setText(AGBasicString.capitalize(name));

        if (esCannon == 3)
        {
            Stars stars = (Stars)propiedad;
            levelString.setText(AGBasicString.format("x%d", stars.starsMultiplier));
            if (level <= 0)
            {
                // Bought in the store: its price comes from the product
                priceString.setBasicString(new AGBasicStringPricePurchase(stars.purchase.value));
                priceShowsNumber = false;
            }
            else
            {
                showPriceText("");
                activeIcon.setIsHidden(false);
            }
            return;
        }

        if (starMultiplier)
        {
            levelString.setText(AGBasicString.format("x%d", level));
        }
        else
        {
            levelString.setText(AGBasicString.format("%@ %d", AGBasicString.capitalize(AGLanguage.shared().get("level")), level));
        }

        if (level >= propiedad.maxLevel)
        {
            showPriceText("MAX");
        }
        else
        {
            currencyIcon.setIsHidden(false);
            showPriceNumber();
        }
    }

    /**
     * A card in the cards bar, in a slot, in an info menu or in an offer.
     */
    void initCard()
    {
        hideAll();
        setIsHidden(false);
        Cards card = (Cards)propiedad;
        CardType type = card.getCardType();
        int level = card.levelUpgrade.get();
        boolean faceUp = level > 0 || isForInformationMenu;

        cardFace.setIsHidden(false);
        cardFace.setColorAndObjective(faceUp ? type.topColor : type.color);
        if (faceUp)
        {
            if (iconElement != null)
            {
                iconElement.setIsHidden(false);
            }
            nameString.setText(AGBasicString.capitalize(AGLanguage.shared().get(card.nameKey.get())));
        }
        else
        {
            questionIcon.setIsHidden(false);
            questionIcon.setColorAndObjective(type.color);
            nameString.setText(AGBasicString.capitalize(AGLanguage.shared().get(type.nameKey)));
        }

        if (level > 0)
        {
            levelString.setText(AGBasicString.format("%@ %d - %d%%", AGBasicString.capitalize(AGLanguage.shared().get("level")), level, card.getPercentageReward()));
            if (level >= card.maxLevel)
            {
                showPriceText("MAX");
            }
            else
            {
                // Copies owned of those the next level needs
                showPriceText(AGBasicString.format("%d/%d", card.currentCardsCount.get(), Cards.copiesForLevel[level]));
            }
        }
        else
        {
            levelString.setText(isForInformationMenu ? AGBasicString.format("%d%%", card.cardValues[0]) : "");
            showPriceText("");
        }

        // In the cards bar, the active ones are marked
        if (saveReference && card.active)
        {
            activeIcon.setIsHidden(false);
        }

        if (withActivity)
        {
            // Only an owned card can be put in a slot or taken out of one
            setCanTouch(isForInformationMenu || level > 0);
        }
    }

    /**
     * An empty slot: open, the next one to buy, or still closed (hidden).
     */
    void initSlot()
    {
        hideAll();
        nameString.setText("");
        levelString.setText("");
        showPriceText("");
        if (purchaseHueco)
        {
            setIsHidden(false);
            lockIcon.setIsHidden(false);
            gemIcon.setIsHidden(false);
            showPriceText(AGBasicString.stringValueOfLong(Cards.getPriceToUnlockNewSlot()));
            setCanTouch(true);
        }
        else if (activableCard)
        {
            setIsHidden(false);
            slotIcon.setIsHidden(false);
            setCanTouch(false);
        }
        else
        {
            setIsHidden(true);
            setCanTouch(false);
        }
    }

    /**
     * Price colour of a bar upgrade: white while the world currency covers it, red otherwise.
     */
    void updateAffordable()
    {
        if (propiedad == null || (esCannon != 0 && esCannon != 1) || Worlds.selected == null)
        {
            return;
        }
        boolean affordable = propiedad.levelUpgrade.get() < propiedad.maxLevel && AG.EM().MMC().currency(Worlds.selected.currencyType).canSpend(propiedad.priceTotal.get());
        int shown = affordable ? 1 : 0;
        if (shown != shownAffordable)
        {
            shownAffordable = shown;
            priceString.setColorAndObjective(affordable ? colorAffordable : colorNotAffordable);
        }
    }

    @Override
    public void update(double dt)
    {
        super.update(dt);
        // The currency changes while playing, so the price colour follows it
        updateAffordable();
    }
}
