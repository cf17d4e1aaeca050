/*
 * Builds a tree node around (x, y) from stacked children: a white ring disc, a smaller dark disc
 * over it, the technology's icon, a level label and a padlock. The constructor links the node to
 * its technology both ways and fills in its state through initButton; initButton can be called
 * again later to refresh that state. release clears the technology's link only while it still
 * points here.
 */
package GameElements;

import AGButton.AGButton;
import AGButton.AGIcon;

import AGConstants.AGConstants;

import AGElement.AGElement;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGModifiers.AGAct;

import AGString.AGBasicString;
import AGString.AGString;

import ElveVik.Tx;

import NorleTix.Enhancers;
import NorleTix.GMObjective;

/**
 * A node of the technology tree in TechnologiesMenu: a ring in the colour of its state, the
 * technology's icon, its level and a padlock while locked. Tapping it selects the technology.
 * Built at ratio 1 around (x, y) and then scaled to ratio.
 */
public class MapButton extends AGButton
{
    /**
     * Also read by TechnologiesMenu to size the node radius for the dotted lines and the selection
     * frame.
     */
    public static final float diameter = 96.0f;

    public Enhancers enhancer;

    AGIcon ring;
    AGElement icon;
    AGString levelString;
    AGIcon lockIcon;

    public MapButton(Enhancers enhancer, float x, float y, float ratio)
    {
        super(AGConstants.textureNull, AG2DPoint.AG2DPointMake(x, y));
        this.enhancer = enhancer;
        enhancer.mapButtonRef = this;
        fullArea = true;

        ring = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(x, y), 1.0f);
        ring.setSizeAndObjective(diameter / ring.shape.size.width);
        addElement(ring);

        AGIcon inner = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(x, y), 1.0f);
        // The dark disc is 12 units narrower, so a rim 6 units wide on each side shows the ring's
        // state colour.
        inner.setSizeAndObjective((diameter - 12.0f) / inner.shape.size.width);
        inner.setColorAndObjective(AGColor.AGColorMake(41, 42, 43, 255));
        addElement(inner);

        icon = enhancer.composeIcon(x, y + 8.0f, 1.0f);
        // Scales the icon so its larger side is 44 units, whatever the shape of its texture.
        icon.setSizeAndObjective(44.0f / AGMath.maxFloat(icon.shape.size.width, icon.shape.size.height));
        addElement(icon);

        levelString = new AGString(AG2DPoint.AG2DPointMake(x, y - 26.0f), AG2DSize.AG2DSizeMake(80.0f, 24.0f), null);
        levelString.setTextSizeAndObjective(0.5f);
        levelString.colorize(AGColor.Constants.CleanWhite);
        addElement(levelString);

        lockIcon = new AGIcon(Tx.candadoCerrado, AG2DPoint.AG2DPointMake(x + 34.0f, y + 34.0f), 0.9f);
        addElement(lockIcon);

        // Carries the technology's value as a float so that SelectEnhancer can tell which node was
        // tapped.
        setActivity(new AGAct(GMObjective.get(GMObjective.Constants.SelectEnhancer), false, enhancer.value + 0.0f, 0.0f));
        initButton();
        // Scales the whole node, children included, from ratio 1 to the requested ratio.
        setSizeAndObjective(ratio);
    }

    @Override
    public void release()
    {
        // Clears the link only if it is still this button, so a newer node for the same technology
        // keeps its link.
        if (enhancer != null && enhancer.mapButtonRef == this)
        {
            enhancer.mapButtonRef = null;
        }
        enhancer = null;
        super.release();
    }

    /**
     * Refreshes the level and the locked or open look from the technology.
     */
    public void initButton()
    {
        boolean unlocked = enhancer.isUnlocked();
        ring.setColorAndObjective(enhancer.colorOfCurrency());
        // Shows the current level over the maximum, for example "3/10".
        levelString.setText(AGBasicString.format("%d/%d", enhancer.levelUpgrade.get(), enhancer.maxLevel));
        lockIcon.setIsHidden(unlocked);
        // Dims the icon to half value while locked.
        icon.applyColorAndObjectiveValue(unlocked ? 1.0f : 0.5f);
    }
}
