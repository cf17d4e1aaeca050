package GameElements;

import AGButton.AGButton;

import AGConstants.AGConstants;

import AGEngineManager.AG;

import AGEnumerations.AGObjective;

import AGMathemathics.AG2DPoint;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;

import Menus.MainMenu;

import NorleTix.BoosterType;

/**
 * Side button of a temporal booster, in the column of its side of the game area. Its look and
 * activity are built by BoosterType.createLateralButton; it starts with no children. Offered
 * boosters show a compact button; a booster with time running shows its countdown and is
 * enabled until the time runs out, then the button goes away.
 */
public class LateralButton extends AGButton
{
    public BoosterType propiedad;
    /**
     * The button goes away once its reward is taken (BoosterType's closeMenuAfterAccept).
     */
    public boolean autoClose;
    /**
     * True while it shows the countdown of a running booster. A button that is not enabled is
     * rebuilt when time is added to its booster.
     */
    public boolean enabled;
    /**
     * Sliding out before it is dropped; the column relayout skips it.
     */
    public boolean preparingToDelete;

    public LateralButton(BoosterType propiedad)
    {
        super(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0.0f, 0.0f));
        this.propiedad = propiedad;
        this.autoClose = false;
        // Same rule as the countdown layout in createLateralButton (DoubleIncome never shows one).
        this.enabled = propiedad.acumulatedTime.get() > 0.0f && propiedad.value != BoosterType.Constants.DoubleIncome.value;
        this.preparingToDelete = false;
        propiedad.refButtonLateral = this;
    }

    @Override
    public void release()
    {
        propiedad = null;
        super.release();
    }

    @Override
    public void update(double dt)
    {
        super.update(dt);
        // The booster's time ran out: the countdown button goes away
        if (enabled && !preparingToDelete && !eliminat && propiedad != null && propiedad.acumulatedTime.get() <= 0.0f)
        {
            enabled = false;
            deleteButtonDinamically(false);
        }
    }

    /**
     * Takes the button out of its column: at once, or sliding out of the screen on its side first.
     * The booster forgets it and the column closes up.
     */
    public void deleteButtonDinamically(boolean instantly)
    {
        if (eliminat || preparingToDelete || propiedad == null)
        {
            return;
        }
        boolean izquierda = propiedad.izquierda;
        if (propiedad.refButtonLateral == this)
        {
            propiedad.refButtonLateral = null;
        }
        setCanTouch(false);
        if (instantly)
        {
            eliminat = true;
        }
        else
        {
            preparingToDelete = true;
            float width = getArea().size.width;
            float outX = izquierda ? -width : AG.EM().SCM().canvasWidth() + width;
            addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, outX, getObjectiveCenter().y));
            addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
        }
        if (MainMenu.ref != null)
        {
            MainMenu.ref.updateBotoneraLateral(izquierda);
        }
    }
}
