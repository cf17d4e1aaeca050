// Drawing is the renderer stand-in here: the text and its look are kept, nothing is drawn.
package AGString;

import AGElement.AGElement;

import AGEnumerations.AGFontStyle;
import AGEnumerations.AGStringAlign;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import NorleTix.GMFont;

/**
 * A text in a box. The text comes from an AGBasicString, read each time (a live number label or
 * a store price can stand in for it). The text size is a scale (1 = 40 units high, about
 * 20 units per character) times the element's ratio, with an objective like every other value
 * (speed updateSpeed * 0.1 per second); shadow and stroke colours move like the text colour.
 * drawText() is the renderer stand-in.
 */
public class AGString extends AGElement
{
    static final float baseCharacterWidth = 20.0f;

    public AGBasicString basicString;
    public float textSize;
    public float objectiveTextSize;
    public AGStringAlign alignment;
    public AGFontStyle fontStyle;
    public boolean haveShadow;
    public float strokeSize;
    public AGColor shadowColor;
    public AGColor objectiveShadowColor;
    public AGColor strokeColor;
    public AGColor objectiveStrokeColor;

    public AGString(AG2DPoint center, AG2DSize size, String text)
    {
        super(center, size, AGColor.AGColorWhite);
        basicString = new AGBasicString(text);
        textSize = 1.0f;
        objectiveTextSize = 1.0f;
        alignment = AGStringAlign.Center;
        fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        haveShadow = true;
        strokeSize = 0.0f;
        shadowColor = AGColor.AGColorMake(0.0f, 0.0f, 0.0f, 128.0f);
        objectiveShadowColor = shadowColor.copy();
        strokeColor = AGColor.AGColorMake(0.0f, 0.0f, 0.0f, 255.0f);
        objectiveStrokeColor = strokeColor.copy();
    }

    @Override
    public AGString copy()
    {
        AGString copy = new AGString(shape.center.copy(), shape.size.copy(), getText());
        copy.init(this);
        return copy;
    }

    @Override
    public void init(AGElement backUp)
    {
        super.init(backUp);
        if (backUp instanceof AGString)
        {
            AGString source = (AGString)backUp;
            basicString = source.basicString;
            textSize = source.textSize;
            objectiveTextSize = source.objectiveTextSize;
            alignment = source.alignment;
            fontStyle = source.fontStyle;
            haveShadow = source.haveShadow;
            strokeSize = source.strokeSize;
            shadowColor.set(source.shadowColor);
            objectiveShadowColor.set(source.objectiveShadowColor);
            strokeColor.set(source.strokeColor);
            objectiveStrokeColor.set(source.objectiveStrokeColor);
        }
    }

    @Override
    public void release()
    {
        basicString = null;
        super.release();
    }

    @Override
    public void update(double dt)
    {
        super.update(dt);
        float t = (float)dt;
        textSize = approach(textSize, objectiveTextSize, updateSpeed * 0.1f * t);
        float colorStep = colorSpeed * updateSpeed * t;
        approachColor(shadowColor, objectiveShadowColor, colorStep);
        approachColor(strokeColor, objectiveStrokeColor, colorStep);
        if (basicString instanceof AGBasicStringNumber)
        {
            ((AGBasicStringNumber<?>)basicString).update(dt);
        }
    }

    public String getText()
    {
        return basicString != null ? basicString.get() : null;
    }

    /**
     * A plain text (replaces a live label set with setBasicString).
     */
    public void setText(String text)
    {
        basicString = new AGBasicString(text);
    }

    public void setBasicString(AGBasicString string)
    {
        basicString = string;
    }

    public void setTextSizeAndObjective(float size)
    {
        textSize = size;
        objectiveTextSize = size;
    }

    public void setTextSizeObjective(float size)
    {
        objectiveTextSize = size;
    }

    public boolean textSizeReachedObjective()
    {
        return textSize == objectiveTextSize;
    }

    public float getTextSize()
    {
        return textSize;
    }

    /**
     * Estimated width of the text as drawn, never wider than the box.
     */
    public float getWidth()
    {
        String text = getText();
        if (text == null)
        {
            return 0.0f;
        }
        float width = text.length() * baseCharacterWidth * textSize * shape.size.ratio;
        return Math.min(width, shape.size.width);
    }

    public void setShadowColorAndObjective(AGColor c)
    {
        shadowColor.set(c);
        objectiveShadowColor.set(c);
    }

    public void setStrokeColorAndObjective(AGColor c)
    {
        strokeColor.set(c);
        objectiveStrokeColor.set(c);
    }

    /**
     * Takes the text, stroke and shadow colours of a scheme.
     */
    public void colorize(AGColor.Constants scheme)
    {
        setColorAndObjective(scheme.text);
        setStrokeColorAndObjective(scheme.stroke);
        setShadowColorAndObjective(scheme.shadow);
    }
}
