// Drawing is the renderer stand-in here: the fill is not drawn; its percentage is real.
package AGViewElements;

import AGBasics.AGNumber;

import AGConstants.AGConstants;

import AGElement.AGComposedElement;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;

/**
 * A bar bound to a live number: each update, percentage = (value + extra - min) / (max - min),
 * within 0..1 (the maximum is maxValue's when given). Drawing the fill at that width is the
 * renderer's; its pieces are the children.
 */
public class AGProgressBar<T> extends AGComposedElement
{
    public AGNumber<T> value;
    public AGNumber<T> maxValue;
    public float min;
    public float max;
    public float extra;
    public float percentage;

    public AGProgressBar(AG2DPoint center, AG2DSize size, AGNumber<T> value, AGNumber<T> maxValue, float min, float max, float extra)
    {
        super(AGConstants.textureNull, center, 1.0f);
        shape.size.setValues(size.width, size.height, 1.0f);
        this.value = value;
        this.maxValue = maxValue;
        this.min = min;
        this.max = max;
        this.extra = extra;
        updatePercentage();
    }

    @Override
    public void update(double dt)
    {
        super.update(dt);
        updatePercentage();
    }

    public void updatePercentage()
    {
        float top = maxValue != null && maxValue.get() instanceof Number ? ((Number)maxValue.get()).floatValue() : max;
        float current = value != null && value.get() instanceof Number ? ((Number)value.get()).floatValue() : min;
        float p = top > min ? (current + extra - min) / (top - min) : 0.0f;
        percentage = p < 0.0f ? 0.0f : (p > 1.0f ? 1.0f : p);
    }

    @Override
    public void release()
    {
        value = null;
        maxValue = null;
        super.release();
    }
}
