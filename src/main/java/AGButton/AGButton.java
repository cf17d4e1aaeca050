// Press feedback is the renderer stand-in here: growth and tints are kept, not drawn.
package AGButton;

import AGElement.AGComposedElement;
import AGElement.AGElement;

import AGEnumerations.AGObjective;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

import AGModifiers.AGAct;
import AGModifiers.AGActComposed;

/**
 * A tappable sprite with children: its activity runs when a touch that began on it ends on it.
 * The press feedback fields (growth, tints) are drawing only and are kept as set.
 */
public class AGButton extends AGComposedElement
{
    public boolean touchEffect;
    public float sizeToAdd;
    public float colorPressed;
    public float colorUnpressed;
    public boolean canModifyColor;
    public boolean canTouchByRewardedVideo;

    public AGButton(AG2DRectTexture texture, AG2DPoint center)
    {
        super(texture, center, 1.0f);
        touchEffect = true;
        sizeToAdd = 0.1f;
        colorPressed = 0.75f;
        colorUnpressed = 1.0f;
        canModifyColor = true;
        canTouchByRewardedVideo = false;
    }

    @Override
    public AGButton copy()
    {
        AGButton copy = new AGButton(texCoords, shape.center.copy());
        copy.init(this);
        copy.copyChildrenFrom(this);
        return copy;
    }

    @Override
    public void init(AGElement backUp)
    {
        super.init(backUp);
        if (backUp instanceof AGButton)
        {
            AGButton source = (AGButton)backUp;
            touchEffect = source.touchEffect;
            sizeToAdd = source.sizeToAdd;
            colorPressed = source.colorPressed;
            colorUnpressed = source.colorUnpressed;
            canModifyColor = source.canModifyColor;
            canTouchByRewardedVideo = source.canTouchByRewardedVideo;
        }
    }

    public void setSizeToAdd(float size)
    {
        sizeToAdd = size;
    }

    /**
     * Pulses: grows 8% and back, looping until clearEffects().
     */
    public void applyNormalToBigEffect()
    {
        float ratio = shape.size.ratio;
        AGActComposed pulse = new AGActComposed(true);
        pulse.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SizeObjective), true, ratio * 1.08f, 0.0f));
        pulse.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SizeObjective), true, ratio, 0.0f));
        addEffect(pulse);
    }
}
