/*
 * Building the view starts in initialize. It sets the background colour, sets the static ref,
 * derives ratio, and then builds the top bar, the panel and the tree, in that order.
 * selectEnhancer needs the panel fields, the selection frame and each node's mapButtonRef, so it
 * runs only after all three are built. It moves the frame, rebuilds the panel icon and rebinds the
 * upgrade button. It then hands off to updateSelectedEnhancer, which rewrites the texts and sets
 * whether the upgrade can be bought. Tree and panel elements live in technologiesArray, while the
 * back and skill buttons live in buttonsMenu. release clears every link that the shared Enhancers
 * hold to this view.
 */
package Menus;

import AGArraysManager.AGGameArray;

import AGButton.AGButton;
import AGButton.AGButtonComposed;
import AGButton.AGIcon;

import AGConstants.AGConstants;

import AGDrawableColorElements.AGDrawableSquare;

import AGElement.AGComposedElement;
import AGElement.AGElement;

import AGEngineFunctions.AGEngineFunctions;

import AGEngineManager.AG;

import AGEnumerations.AGFontStyle;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import AGMainViewInterface.AGMainViewInterface;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGModifiers.AGAct;
import AGModifiers.AGActChangeView;
import AGModifiers.AGActMenuManagerBasic;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGString;

import BraraTec.AGCurrency;

import ElveVik.Tx;

import GameElements.MapButton;

import NorleTix.Enhancers;
import NorleTix.GMFont;
import NorleTix.GMMenu;
import NorleTix.GMObjective;

/**
 * The technologies view: the technology tree as MapButtons joined by dotted lines, a panel with
 * the selected technology and its upgrade button (paid in skill points), the skill points (tap:
 * skill-point shop) and a back button to the main view. The first visit opens the welcome menu,
 * which gives 10 skill points. The view is built in initialize, so the constructor is cheap.
 */
public class TechnologiesMenu extends AGMainViewInterface
{
    public static final String TAG = "TechnologiesMenu";

    /**
     * The view while it is up (GMObjective's SelectEnhancer and UpgradeSelectedEnhancer).
     */
    public static TechnologiesMenu ref;

    public AGGameArray technologiesArray;
    public AGColor backgroundColor;
    public float ratio;
    /**
     * Index passed to Enhancers.getByNum; it changes only through selectEnhancer, which rejects
     * indices out of range.
     */
    public int selectedEnhancer;

    AGIcon selectionMark;
    AGElement panelIcon;
    AGString nameString;
    AGString levelString;
    AGString descriptionString;
    AGString priceString;
    AGIcon priceIcon;
    AGButtonComposed upgradeButton;
    /**
     * Panel centre, set in createPanel and read by selectEnhancer to place the panel icon.
     */
    float panelX;
    float panelY;

    public TechnologiesMenu()
    {
        super(TAG);
    }

    @Override
    public TechnologiesMenu copy()
    {
        // The copy is a new instance initialised from this one through init, not a deep copy of
        // the built elements.
        TechnologiesMenu backUp = new TechnologiesMenu();
        backUp.init(this);
        return backUp;
    }

    public void init(TechnologiesMenu backUp)
    {
        super.init(backUp);
    }

    @Override
    public void initBasicParameters()
    {
        super.initBasicParameters();
        // Uses backgroundColor, which initialize assigns before calling super.initialize.
        AGEngineFunctions.setClearColor(backgroundColor);
    }

    @Override
    public void initArrays()
    {
        technologiesArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
        technologiesArray.init(true, false, false, true, false, true, false);
        // Registers the array with the array manager.
        AG.EM().AM().addArray(technologiesArray);

        // The buttons of the base (back, skill points) go above the tree
        super.initArrays();
    }

    @Override
    public void initialize()
    {
        // Must be set before super.initialize, which comes before any code here that reads it.
        backgroundColor = AGColor.AGColorMake(28, 28, 28, 255);
        super.initialize();
        // Set before the view is built, so objectives that reach the view through ref find it.
        ref = this;

        float width = AG.EM().SCM().canvasWidth();
        float height = AG.EM().SCM().canvasHeight();
        // Same scale as the game area of the main view
        ratio = Math.min(height / 1.34f, width) / MainMenu.gameWidth;

        technologiesArray.add(new AGDrawableSquare(AG2DPoint.AG2DPointMake(width * 0.5f, height * 0.5f), AG2DSize.AG2DSizeMake(width, height), backgroundColor));

        createTopBar(width, height);
        createPanel(width);
        createTree(width, height);

        // Starts on the first technology that can still be bought
        int first = 0;
        // Walks down from the last index so that the lowest qualifying index wins. If indices 2
        // and 5 qualify, first ends at 2. If none qualify, it stays 0.
        for (int i = Enhancers.limit - 1; i >= 0; i--)
        {
            Enhancers enhancer = Enhancers.getByNum(i);
            if (enhancer.isUnlocked() && enhancer.levelUpgrade.get() < enhancer.maxLevel)
            {
                first = i;
            }
        }
        selectEnhancer(first);

        if (!AGInformationManager.getBoolean("TechnologiesMenuWelcome", false))
        {
            // The flag is saved before the menu opens, so the welcome shows on the first visit
            // only.
            AGInformationManager.saveBoolean("TechnologiesMenuWelcome", true);
            AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.TechnologiesMenuWelcome), true);
        }
    }

    void createTopBar(float width, float height)
    {
        // The bar's row sits 70 scaled units below the top of the canvas.
        float y = height - 70.0f * ratio;

        AGString title = new AGString(AG2DPoint.AG2DPointMake(width * 0.5f, y), AG2DSize.AG2DSizeMake(360.0f * ratio, 70.0f * ratio), AGBasicString.capitalize(AGLanguage.shared().get("technologies")));
        title.setTextSizeAndObjective(1.3f * ratio);
        technologiesArray.add(title);

        // Back to the main view
        AGButton backButton = new AGButton(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(60.0f * ratio, y));
        backButton.sizeToAdd = 0.0f;
        AGIcon homeIcon = new AGIcon(Tx.homeIcon, backButton.shape.center.copy(), 1.0f);
        // The icon is sized to 60% of the unscaled button height; the next line then scales the
        // button and the icon together.
        homeIcon.setSizeAndObjective((backButton.shape.size.height * 0.6f) / homeIcon.shape.size.height);
        backButton.addElement(homeIcon);
        backButton.setSizeAndObjective(ratio * 0.825f);
        backButton.setActivity(new AGActChangeView(new MainMenu()));
        buttonsMenu.add(backButton);

        // Skill points; a tap opens the skill-point shop
        AGCurrency skillPoints = AG.EM().MMC().currencies.get(2);
        AGButtonComposed skillFrame = new AGButtonComposed(AG2DPoint.AG2DPointMake(width - 130.0f * ratio, y), AG2DSize.AG2DSizeMake(190.0f, 56.0f), Tx.textureMarcoComplex, AGColor.AGColorWhite, 1.0f);
        skillFrame.sizeToAdd = 0.0f;
        AGIcon skillIcon = new AGIcon(Tx.relampago, AG2DPoint.AG2DPointMake(skillFrame.shape.center.x - 70.0f, skillFrame.shape.center.y), 0.9f);
        skillFrame.addElement(skillIcon);
        AGString skillText = new AGString(AG2DPoint.AG2DPointMake(skillFrame.shape.center.x + 2.0f, skillFrame.shape.center.y), AG2DSize.AG2DSizeMake(110.0f, 44.0f), null);
        AGBasicStringNumber skillNumber = new AGBasicStringNumber(skillPoints.value);
        skillNumber.reduceWithLetters = true;
        skillText.setBasicString(skillNumber);
        skillText.setTextSizeAndObjective(0.85f);
        skillFrame.addElement(skillText);
        AGIcon plusIcon = new AGIcon(Tx.iconPlusWhiteBlue, AG2DPoint.AG2DPointMake(skillFrame.shape.center.x + 80.0f, skillFrame.shape.center.y), 1.0f);
        skillFrame.addElement(plusIcon);
        // Children were placed with unscaled offsets (-70, +2, +80) from the centre, and this
        // scales the frame and all of them by ratio.
        skillFrame.setSizeAndObjective(ratio);
        skillFrame.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BuySkillPoints), true));
        buttonsMenu.add(skillFrame);
    }

    void createPanel(float width)
    {
        panelX = width * 0.5f;
        // The panel is 330 * ratio tall around this centre, so its top is at 200 + 165 = 365 *
        // ratio, the value that createTree relies on.
        panelY = 200.0f * ratio;

        AGComposedElement panel = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(panelX, panelY), 1.0f);
        panel.initWithComposedTexture(Tx.textureMenuBlueBase, panel.elements, 620.0f * ratio, 330.0f * ratio, AGColor.AGColorWhite, 0.9f * ratio);
        technologiesArray.add(panel);

        nameString = new AGString(AG2DPoint.AG2DPointMake(panelX + 60.0f * ratio, panelY + 120.0f * ratio), AG2DSize.AG2DSizeMake(440.0f * ratio, 50.0f * ratio), null);
        nameString.setTextSizeAndObjective(1.0f * ratio);
        technologiesArray.add(nameString);

        levelString = new AGString(AG2DPoint.AG2DPointMake(panelX + 60.0f * ratio, panelY + 76.0f * ratio), AG2DSize.AG2DSizeMake(440.0f * ratio, 36.0f * ratio), null);
        levelString.setTextSizeAndObjective(0.7f * ratio);
        levelString.haveShadow = false;
        levelString.setColorAndObjective(AGColor.AGColorBlueText);
        technologiesArray.add(levelString);

        descriptionString = new AGString(AG2DPoint.AG2DPointMake(panelX + 20.0f * ratio, panelY + 8.0f * ratio), AG2DSize.AG2DSizeMake(540.0f * ratio, 90.0f * ratio), null);
        descriptionString.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        descriptionString.setTextSizeAndObjective(0.85f * ratio);
        descriptionString.haveShadow = false;
        descriptionString.setColorAndObjective(AGColor.AGColorBlueText);
        technologiesArray.add(descriptionString);

        // The upgrade button sits 108 scaled units below the panel centre, near its bottom edge.
        upgradeButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(panelX, panelY - 108.0f * ratio), AG2DSize.AG2DSizeMake(320.0f * ratio, 84.0f * ratio), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f * ratio);
        upgradeButton.applyBright();
        priceString = new AGString(AG2DPoint.AG2DPointMake(upgradeButton.shape.center.x + 20.0f * ratio, upgradeButton.shape.center.y), AG2DSize.AG2DSizeMake(220.0f * ratio, 54.0f * ratio), null);
        priceString.setTextSizeAndObjective(1.15f * ratio);
        GMMenu.configureTextForMenu2(priceString);
        upgradeButton.addElement(priceString);
        priceIcon = new AGIcon(Tx.relampago, AG2DPoint.AG2DPointMake(upgradeButton.shape.center.x - 60.0f * ratio, upgradeButton.shape.center.y), 0.9f * ratio);
        upgradeButton.addElement(priceIcon);
        technologiesArray.add(upgradeButton);
    }

    /**
     * Dots from each technology to the one it hangs from, the selection frame, then the nodes.
     */
    void createTree(float width, float height)
    {
        // Tree nodes are drawn at 90% of the view's ratio.
        float scale = ratio * 0.9f;
        float centerX = width * 0.5f;
        // Between the panel (top at 365 * ratio) and the top bar
        float centerY = (365.0f * ratio + height - 120.0f * ratio) * 0.5f;
        float nodeRadius = MapButton.diameter * 0.5f * scale;

        for (int i = 0; i < Enhancers.limit; i++)
        {
            Enhancers enhancer = Enhancers.getByNum(i);
            // Drops the dot references from any earlier build before new ones are added.
            enhancer.connectionsArray.clear();
            // A negative previousConnectionID marks a root, which gets no line.
            if (enhancer.previousConnectionID < 0)
            {
                continue;
            }
            Enhancers previous = Enhancers.getByNum(enhancer.previousConnectionID);
            float x1 = centerX + previous.mapX * scale;
            float y1 = centerY + previous.mapY * scale;
            float x2 = centerX + enhancer.mapX * scale;
            float y2 = centerY + enhancer.mapY * scale;
            float distance = AG2DPoint.distanceBetweenPointsFloats(x1, y1, x2, y2);
            float step = 18.0f * scale;
            // Dots start half a step past the parent's edge and stop before the child's edge. With
            // scale 1 and a distance of 200, the radius is 48 and the step is 18, so d takes 57,
            // 75, 93, 111, 129 and 147, giving 6 dots. A distance of 105 or less gives none.
            for (float d = nodeRadius + step * 0.5f; d < distance - nodeRadius; d += step)
            {
                // t is the fraction of the way from the parent's centre to the child's centre.
                float t = d / distance;
                AGIcon dot = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(x1 + (x2 - x1) * t, y1 + (y2 - y1) * t), 1.0f);
                dot.setSizeAndObjective(8.0f * scale / dot.shape.size.width);
                // Dots take the colour of the child technology, not of the parent.
                dot.setColorAndObjective(enhancer.colorOfCurrency());
                // Dots and the frame take no touches, so taps reach the nodes.
                dot.setCanTouch(false);
                technologiesArray.add(dot);
                // Lets the technology reach its own dots; release clears this list.
                enhancer.connectionsArray.add(dot);
            }
        }

        selectionMark = new AGIcon(Tx.marcoBlancoBoton, AG2DPoint.AG2DPointMake(centerX, centerY), 1.0f);
        // The frame is 22 units wider than a node, so it surrounds the selected one.
        selectionMark.setSizeAndObjective((MapButton.diameter + 22.0f) * scale / selectionMark.shape.size.width);
        selectionMark.setColorAndObjective(AGColor.AGColorCyan);
        selectionMark.setCanTouch(false);
        technologiesArray.add(selectionMark);

        for (int i = 0; i < Enhancers.limit; i++)
        {
            Enhancers enhancer = Enhancers.getByNum(i);
            // Each MapButton sets its technology's mapButtonRef, which selectEnhancer uses to move
            // the frame.
            technologiesArray.add(new MapButton(enhancer, centerX + enhancer.mapX * scale, centerY + enhancer.mapY * scale, scale));
        }
    }

    /**
     * Shows the technology in the panel; its upgrade button buys its next level.
     */
    public void selectEnhancer(int value)
    {
        // An index out of range is ignored and the previous selection stays.
        if (value < 0 || value >= Enhancers.limit)
        {
            return;
        }
        selectedEnhancer = value;
        Enhancers enhancer = Enhancers.getByNum(value);

        // Without a node for this technology, the frame stays where it was.
        if (enhancer.mapButtonRef != null)
        {
            selectionMark.setCenterAndObjective(enhancer.mapButtonRef.shape.center.x, enhancer.mapButtonRef.shape.center.y);
        }

        if (panelIcon != null)
        {
            // The previous icon is marked for removal, because a new one is composed on every
            // selection.
            panelIcon.eliminat = true;
        }
        panelIcon = enhancer.composeIcon(panelX - 230.0f * ratio, panelY + 70.0f * ratio, 1.0f);
        // Scales the icon so its larger side is 90 * ratio.
        panelIcon.setSizeAndObjective(90.0f * ratio / AGMath.maxFloat(panelIcon.shape.size.width, panelIcon.shape.size.height));
        technologiesArray.add(panelIcon);

        // The activity carries this index, so a tap upgrades the technology selected now.
        upgradeButton.setActivity(new AGAct(GMObjective.get(GMObjective.Constants.UpgradeSelectedEnhancer), false, value + 0.0f, 0.0f));
        updateSelectedEnhancer();
    }

    /**
     * Refreshes the panel from the selected technology (after a selection or an upgrade).
     */
    public void updateSelectedEnhancer()
    {
        Enhancers enhancer = Enhancers.getByNum(selectedEnhancer);
        int level = enhancer.levelUpgrade.get();

        nameString.setText(AGBasicString.capitalize(AGLanguage.shared().get(enhancer.nameKey.get())));
        levelString.setText(AGBasicString.format("%@ %d/%d", AGBasicString.capitalize(AGLanguage.shared().get("level")), level, enhancer.maxLevel));
        // Capped at maxLevel, so at the maximum both percents in the description are equal.
        int nextLevel = level < enhancer.maxLevel ? level + 1 : level;
        // The description format receives the current and the next total percent. With
        // percentPerLevel 2.5 at level 3, these are "7.5%" and "10%".
        descriptionString.setText(AGBasicString.format(AGLanguage.shared().get(enhancer.descriptionKey.get()), percentText(level * enhancer.percentPerLevel), percentText(nextLevel * enhancer.percentPerLevel)));

        boolean canBuy = false;
        // Locked is checked first, so a locked technology shows the locked text even at its
        // maximum level.
        if (!enhancer.isUnlocked())
        {
            priceString.setText(AGBasicString.capitalize(AGLanguage.shared().get("tech_locked")));
        }
        else if (level >= enhancer.maxLevel)
        {
            priceString.setText("MAX");
        }
        else
        {
            priceString.setText(AGBasicString.stringValueOfLong(enhancer.priceTotal.get()));
            canBuy = true;
        }
        // The price icon, touchability and half-value dimming all follow canBuy, so a locked or
        // maxed button is shown greyed and ignores taps.
        priceIcon.setIsHidden(!canBuy);
        upgradeButton.setCanTouch(canBuy);
        upgradeButton.applyColorAndObjectiveValue(canBuy ? 1.0f : 0.5f);
    }

    /**
     * "5%", or "2.5%" for a fractional percent.
     */
    static String percentText(float percent)
    {
        // 5.0 equals its floor and gives "5%". 2.5 does not, so it is written with one decimal as
        // "2.5%".
        if (percent == (float)Math.floor(percent))
        {
            return AGBasicString.concatenate(AGBasicString.stringValueOfInt((int)percent), "%");
        }
        return AGBasicString.concatenate(AGBasicString.stringValueOfFloatWithDecimals(percent, 1), "%");
    }

    @Override
    public void Render()
    {
        super.Render();
        // Tree and panel are drawn first, then the base buttons, then the manager's superior
        // layers.
        technologiesArray.draw();
        buttonsMenu.draw();
        AG.EM().AM().drawArrayOfSuperior();
        AG.EM().AM().arrayElementosSuperiores.draw();
    }

    /**
     * Back closes the top menu if one is open, otherwise returns to the main view.
     */
    @Override
    public boolean onBackPressed()
    {
        // If super returns false, there was nothing to close. Both branches return true, so the
        // back press is always consumed here.
        if (!super.onBackPressed())
        {
            AG.EM().VM().changeView(new MainMenu());
        }
        return true;
    }

    @Override
    public void release()
    {
        // Everything cleared here is built in initialize, so a view that was never initialised
        // skips this.
        if (initialized)
        {
            ref = null;
            for (int i = 0; i < Enhancers.limit; i++)
            {
                // The Enhancers are shared beyond this view, so their node links and dot lists are
                // emptied to keep them from holding elements of a view that is gone.
                Enhancers.getByNum(i).mapButtonRef = null;
                Enhancers.getByNum(i).connectionsArray.clear();
            }
            panelIcon = null;
            selectionMark = null;
        }
        super.release();
    }
}
