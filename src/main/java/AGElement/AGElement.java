// Drawing is the renderer stand-in here: draw()/drawText() draw nothing; flips, bright and tint are kept, not drawn.
package AGElement;

import AGArraysManager.AGArrayList;

import AGEngineManager.AG;

import AGEnumerations.AG2DShape;
import AGEnumerations.AGObjective;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeColor;
import AGModifiers.AGActComposed;

/**
 * Base of everything on screen. Every value (centre, ratio, rotation, colour) has an objective it
 * moves toward each update at its speed: centre movementSpeed * updateSpeed units per second,
 * rotation rotationSpeed * updateSpeed degrees per second, colour colorSpeed * updateSpeed per
 * second on each 0-255 channel, ratio updateSpeed * 0.02 per second. Rotation is kept as an angle
 * about a pivot (the renderer turns the sprite); it does not move the centre. draw() and
 * drawText() are the renderer stand-in and draw nothing.
 */
public class AGElement
{
    public AG2DShape shape;

    public AGColor color;
    public AGColor objectiveColor;
    public float colorSpeed;
    public float movementSpeed;
    public float updateSpeed;
    public float rotationSpeed;

    public AG2DPoint objectiveCenter;
    public float rotation;
    public float objectiveRotation;
    public AG2DPoint rotationCenter;
    public float objectiveRatio;

    public boolean isHidden;
    public boolean isHiddenElementOnly;
    public boolean canTouch;
    public boolean eliminat;
    /**
     * Hit tests and getArea() cover the children too.
     */
    public boolean fullArea;

    /**
     * The act queue: the head act is applied once, then updated each frame until it is not a
     * waiting act or it is finished; then the next one runs.
     */
    public AGArrayList<AGActBasic> objectives;
    public AGArrayList<AGActComposed> effects;
    /**
     * Activities started by a tap that still wait for something; updated until finished.
     */
    public AGArrayList<AGActBasic> runningActivities;
    public AGActBasic activity;
    public boolean pressed;

    // Drawing-only state (renderer stand-in): kept, not drawn.
    public boolean invertedH;
    public boolean invertedV;
    public boolean enmarcado;
    public boolean bright;
    public float colorValue;

    public String id;
    public AGElement parent;

    public AGElement(AG2DPoint center, AG2DSize size, AGColor color)
    {
        shape = new AG2DShape(center, size);
        objectiveCenter = center.copy();
        objectiveRatio = size.ratio;
        this.color = color.copy();
        objectiveColor = color.copy();
        colorSpeed = 10.0f;
        movementSpeed = 1.0f;
        updateSpeed = 10.0f;
        rotationSpeed = 1.0f;
        rotation = 0.0f;
        objectiveRotation = 0.0f;
        rotationCenter = null;
        isHidden = false;
        isHiddenElementOnly = false;
        canTouch = true;
        eliminat = false;
        fullArea = false;
        objectives = new AGArrayList<AGActBasic>();
        effects = new AGArrayList<AGActComposed>();
        runningActivities = new AGArrayList<AGActBasic>();
        activity = null;
        pressed = false;
        colorValue = 1.0f;
        id = "";
        parent = null;
    }

    public AGElement copy()
    {
        AGElement copy = new AGElement(shape.center.copy(), shape.size.copy(), color);
        copy.init(this);
        return copy;
    }

    /**
     * Copies the state of backUp (not its children, queue or effects); the centre keeps its own
     * point object.
     */
    public void init(AGElement backUp)
    {
        shape.center.x = backUp.shape.center.x;
        shape.center.y = backUp.shape.center.y;
        shape.size.setValues(backUp.shape.size.width, backUp.shape.size.height, backUp.shape.size.ratio);
        shape.collisionShape = backUp.shape.collisionShape;
        objectiveCenter.x = backUp.objectiveCenter.x;
        objectiveCenter.y = backUp.objectiveCenter.y;
        objectiveRatio = backUp.objectiveRatio;
        color.set(backUp.color);
        objectiveColor.set(backUp.objectiveColor);
        colorSpeed = backUp.colorSpeed;
        movementSpeed = backUp.movementSpeed;
        updateSpeed = backUp.updateSpeed;
        rotationSpeed = backUp.rotationSpeed;
        rotation = backUp.rotation;
        objectiveRotation = backUp.objectiveRotation;
        rotationCenter = backUp.rotationCenter != null ? backUp.rotationCenter.copy() : null;
        isHidden = backUp.isHidden;
        isHiddenElementOnly = backUp.isHiddenElementOnly;
        canTouch = backUp.canTouch;
        fullArea = backUp.fullArea;
        activity = backUp.activity;
        invertedH = backUp.invertedH;
        invertedV = backUp.invertedV;
        bright = backUp.bright;
        colorValue = backUp.colorValue;
        id = backUp.id;
    }

    public void release()
    {
        objectives.clear();
        effects.clear();
        runningActivities.clear();
        activity = null;
        parent = null;
        if (AG.EM() != null && AG.EM().AM() != null && AG.EM().AM().elementoEnmarcado == this)
        {
            AG.EM().AM().elementoEnmarcado = null;
        }
    }

    // UPDATE -----------------------------------------------------------------------------------

    public void update(double dt)
    {
        updateObjectives(dt);
        updateEffects(dt);
        updateRunningActivities(dt);
        updateValues(dt);
    }

    public void updateObjectives(double dt)
    {
        while (objectives.size() > 0)
        {
            AGActBasic act = objectives.get(0);
            if (!act.started)
            {
                act.applyModifier(this);
            }
            else
            {
                act.update(dt);
            }
            // The act may have cleared or changed the queue.
            if (objectives.size() == 0 || objectives.get(0) != act)
            {
                continue;
            }
            if (!act.wait || act.isFinished(this))
            {
                objectives.remove(0);
                continue;
            }
            break;
        }
    }

    public void updateEffects(double dt)
    {
        for (int i = 0; i < effects.size(); i++)
        {
            AGActComposed effect = effects.get(i);
            if (!effect.started)
            {
                effect.applyModifier(this);
            }
            else
            {
                effect.update(dt);
            }
            if (i < effects.size() && effects.get(i) == effect && effect.isFinished(this))
            {
                if (effect.loop)
                {
                    // Restarted next frame, so an effect that takes no time still runs once per
                    // frame.
                    effect.started = false;
                }
                else
                {
                    effects.remove(i);
                    i--;
                }
            }
        }
    }

    public void updateRunningActivities(double dt)
    {
        for (int i = 0; i < runningActivities.size(); i++)
        {
            AGActBasic act = runningActivities.get(i);
            act.update(dt);
            if (act.isFinished(this))
            {
                runningActivities.remove(act);
                i--;
            }
        }
    }

    public void updateValues(double dt)
    {
        float t = (float)dt;

        // centre
        float dx = objectiveCenter.x - shape.center.x;
        float dy = objectiveCenter.y - shape.center.y;
        if (dx != 0.0f || dy != 0.0f)
        {
            float distance = (float)Math.sqrt(dx * dx + dy * dy);
            float step = movementSpeed * updateSpeed * t;
            if (step >= distance)
            {
                moveCenter(dx, dy);
                // exact, without float drift
                shape.center.x = objectiveCenter.x;
                shape.center.y = objectiveCenter.y;
            }
            else if (step > 0.0f)
            {
                moveCenter(dx / distance * step, dy / distance * step);
            }
        }

        // rotation
        if (rotation != objectiveRotation)
        {
            float step = rotationSpeed * updateSpeed * t;
            float d = objectiveRotation - rotation;
            float next = Math.abs(d) <= step ? objectiveRotation : rotation + Math.signum(d) * step;
            float delta = next - rotation;
            rotation = next;
            rotateChildren(delta);
        }

        // size
        if (shape.size.ratio != objectiveRatio && shape.size.ratio != 0.0f)
        {
            float step = updateSpeed * 0.02f * t;
            float d = objectiveRatio - shape.size.ratio;
            float next = Math.abs(d) <= step ? objectiveRatio : shape.size.ratio + Math.signum(d) * step;
            float objective = objectiveRatio;
            scaleAbout(shape.center.x, shape.center.y, next / shape.size.ratio);
            shape.size.ratio = next;
            objectiveRatio = objective;
        }

        // colour
        float colorStep = colorSpeed * updateSpeed * t;
        approachColor(color, objectiveColor, colorStep);
    }

    public static void approachColor(AGColor current, AGColor objective, float step)
    {
        current.r = approach(current.r, objective.r, step);
        current.g = approach(current.g, objective.g, step);
        current.b = approach(current.b, objective.b, step);
        current.a = approach(current.a, objective.a, step);
    }

    public static float approach(float value, float objective, float step)
    {
        if (Math.abs(objective - value) <= step)
        {
            return objective;
        }
        return value + Math.signum(objective - value) * step;
    }

    // DRAW (renderer stand-in) -----------------------------------------------------------------

    public void draw()
    {
    }

    public void drawText()
    {
    }

    public boolean isInScreen()
    {
        AG2DRect area = getArea();
        return area.X2() >= 0.0f && area.X1() <= AG.EM().SCM().canvasWidth() && area.Y2() >= 0.0f && area.Y1() <= AG.EM().SCM().canvasHeight();
    }

    // GEOMETRY ---------------------------------------------------------------------------------

    public AG2DRect getArea()
    {
        return AG2DRect.AG2DRectMake(shape.center.x - shape.size.width * 0.5f, shape.center.y - shape.size.height * 0.5f, shape.size.width, shape.size.height);
    }

    public boolean containsPoint(AG2DPoint p)
    {
        if (fullArea || shape.collisionShape != AG2DShape.Constants.Ellipse)
        {
            AG2DRect area = getArea();
            return p.x >= area.X1() && p.x <= area.X2() && p.y >= area.Y1() && p.y <= area.Y2();
        }
        float rx = shape.size.width * 0.5f;
        float ry = shape.size.height * 0.5f;
        if (rx <= 0.0f || ry <= 0.0f)
        {
            return false;
        }
        float nx = (p.x - shape.center.x) / rx;
        float ny = (p.y - shape.center.y) / ry;
        return nx * nx + ny * ny <= 1.0f;
    }

    /**
     * Moves the current centre (and whatever follows it); the objective is left alone.
     */
    public void moveCenter(float dx, float dy)
    {
        shape.center.x += dx;
        shape.center.y += dy;
        if (rotationCenter != null)
        {
            rotationCenter.x += dx;
            rotationCenter.y += dy;
        }
        moveChildren(dx, dy);
    }

    /**
     * Moves centre and objective by the same amount, so a glide in progress keeps going.
     */
    public void shiftCenterAndObjective(float dx, float dy)
    {
        objectiveCenter.x += dx;
        objectiveCenter.y += dy;
        moveCenter(dx, dy);
    }

    public void moveChildren(float dx, float dy)
    {
    }

    public void rotateChildren(float delta)
    {
    }

    /**
     * Scales this element (and its children) about the point (px, py) by factor f.
     */
    public void scaleAbout(float px, float py, float f)
    {
        shape.center.x = px + (shape.center.x - px) * f;
        shape.center.y = py + (shape.center.y - py) * f;
        objectiveCenter.x = px + (objectiveCenter.x - px) * f;
        objectiveCenter.y = py + (objectiveCenter.y - py) * f;
        if (rotationCenter != null)
        {
            rotationCenter.x = px + (rotationCenter.x - px) * f;
            rotationCenter.y = py + (rotationCenter.y - py) * f;
        }
        shape.size.width *= f;
        shape.size.height *= f;
        shape.size.ratio *= f;
        objectiveRatio *= f;
    }

    public void setCenterAndObjective(float x, float y)
    {
        objectiveCenter.x = x;
        objectiveCenter.y = y;
        moveCenter(x - shape.center.x, y - shape.center.y);
        shape.center.x = x;
        shape.center.y = y;
    }

    public void moveCenterAndObjective(float dx, float dy)
    {
        shiftCenterAndObjective(dx, dy);
    }

    public void setCenter(float x, float y)
    {
        moveCenter(x - shape.center.x, y - shape.center.y);
        shape.center.x = x;
        shape.center.y = y;
    }

    public void setObjectiveCenter(float x, float y)
    {
        objectiveCenter.x = x;
        objectiveCenter.y = y;
    }

    public AG2DPoint getObjectiveCenter()
    {
        return objectiveCenter;
    }

    public boolean centerReachedObjective()
    {
        return shape.center.x == objectiveCenter.x && shape.center.y == objectiveCenter.y;
    }

    /**
     * Sets the ratio (absolute) now and as objective. Width and height, children's sizes and their
     * offsets from this centre scale by ratio / old ratio.
     */
    public void setSizeAndObjective(float ratio)
    {
        float old = shape.size.ratio;
        if (old != 0.0f)
        {
            scaleAbout(shape.center.x, shape.center.y, ratio / old);
        }
        shape.size.ratio = ratio;
        objectiveRatio = ratio;
    }

    public void setObjectiveSize(float ratio)
    {
        objectiveRatio = ratio;
    }

    public boolean sizeReachedObjective()
    {
        return shape.size.ratio == objectiveRatio || shape.size.ratio == 0.0f;
    }

    public void setRotationAndObjective(float degrees)
    {
        float delta = degrees - rotation;
        rotation = degrees;
        objectiveRotation = degrees;
        rotateChildren(delta);
    }

    public void setObjectiveRotation(float degrees)
    {
        objectiveRotation = degrees;
    }

    public boolean rotationReachedObjective()
    {
        return rotation == objectiveRotation;
    }

    public float getRotationAngle()
    {
        return rotation;
    }

    /**
     * The pivot the element turns about (its own centre when never set); it moves with the
     * element.
     */
    public void setRotationCenter(float x, float y)
    {
        rotationCenter = AG2DPoint.AG2DPointMake(x, y);
    }

    /**
     * Adds delta to rotation and objective (a parent turning its children).
     */
    public void addRotation(float delta, AG2DPoint pivot)
    {
        if (pivot != null)
        {
            rotationCenter = pivot.copy();
        }
        rotation += delta;
        objectiveRotation += delta;
        rotateChildren(delta);
    }

    public void setRotationSpeed(float speed)
    {
        rotationSpeed = speed;
    }

    public void setUpdateSpeed(float speed)
    {
        updateSpeed = speed;
    }

    public void setMovementSpeed(float speed)
    {
        movementSpeed = speed;
    }

    // COLOUR -----------------------------------------------------------------------------------

    public void setColorAndObjective(AGColor c)
    {
        color.set(c);
        objectiveColor.set(c);
    }

    /**
     * Adds a (possibly negative) RGBA delta to the objective colour, kept within 0-255.
     */
    public void addColorObjective(AGColor delta)
    {
        objectiveColor.r = clampColor(objectiveColor.r + delta.r);
        objectiveColor.g = clampColor(objectiveColor.g + delta.g);
        objectiveColor.b = clampColor(objectiveColor.b + delta.b);
        objectiveColor.a = clampColor(objectiveColor.a + delta.a);
    }

    public static float clampColor(float value)
    {
        return value < 0.0f ? 0.0f : (value > 255.0f ? 255.0f : value);
    }

    public boolean colorReachedObjective()
    {
        return color.r == objectiveColor.r && color.g == objectiveColor.g && color.b == objectiveColor.b && color.a == objectiveColor.a;
    }

    /**
     * Tint factor on the colour (drawing only).
     */
    public void applyColorAndObjectiveValue(float value)
    {
        colorValue = value;
    }

    public void applyBright()
    {
        bright = true;
    }

    public void setInvertedH(boolean inverted)
    {
        invertedH = inverted;
    }

    public void setInvertedV(boolean inverted)
    {
        invertedV = inverted;
    }

    // STATE ------------------------------------------------------------------------------------

    /**
     * A hidden element is neither drawn nor touched, and neither are its children (their own
     * flags are kept).
     */
    public void setIsHidden(boolean hidden)
    {
        isHidden = hidden;
        if (hidden)
        {
            cancelTouch();
        }
    }

    public boolean getIsHidden()
    {
        return isHidden;
    }

    public void setCanTouch(boolean touch)
    {
        canTouch = touch;
        if (!touch)
        {
            cancelTouch();
        }
    }

    public boolean getCanTouch()
    {
        return canTouch;
    }

    public boolean isTouched()
    {
        return pressed;
    }

    public void setActivity(AGActBasic act)
    {
        activity = act;
    }

    public String getID()
    {
        return id;
    }

    public void setID(String id)
    {
        this.id = id != null ? id : "";
    }

    /**
     * Marks the element with the tutorial frame; AM().elementoEnmarcado holds it until it is
     * tapped or released.
     */
    public void enmarca()
    {
        enmarcado = true;
        AG.EM().AM().elementoEnmarcado = this;
    }

    public void desenmarca()
    {
        enmarcado = false;
        if (AG.EM().AM().elementoEnmarcado == this)
        {
            AG.EM().AM().elementoEnmarcado = null;
        }
    }

    // ACTS -------------------------------------------------------------------------------------

    public void addObjective(AGActBasic act)
    {
        act.started = false;
        objectives.add(act);
    }

    /**
     * Runs a sequence as an effect: a looping one restarts each time it ends, until
     * clearEffects().
     */
    public void addEffect(AGActComposed effect)
    {
        effect.started = false;
        effects.add(effect);
    }

    public void clearEffects()
    {
        effects.clear();
    }

    /**
     * Blinks: the alpha fades out and back in, looping.
     */
    public void applyHideUnhideEffect()
    {
        AGActComposed blink = new AGActComposed(true);
        blink.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait), true, 0.0f, 0.4f));
        blink.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0.0f, 0.0f, 0.0f, -255.0f)));
        blink.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0.0f, 0.0f, 0.0f, 255.0f)));
        addEffect(blink);
    }

    // TOUCH ------------------------------------------------------------------------------------

    /**
     * Hit-tests AG.EM().SCM().point. Hidden or untouchable: false. Children get the touch first;
     * then an element with an activity takes it when hit: began presses it, ended while pressed
     * and still hit plays the act's sound and applies the activity to this element. Returns
     * whether an activity (or a scrolling view) took the touch.
     */
    public boolean touchesElement(boolean began, boolean moved, boolean ended)
    {
        if (isHidden || !canTouch)
        {
            if (ended)
            {
                pressed = false;
            }
            return false;
        }

        AG2DPoint point = AG.EM().SCM().point;
        if (touchesChildren(point, began, moved, ended))
        {
            pressed = false;
            return true;
        }

        if (activity == null)
        {
            return false;
        }

        boolean hit = containsPoint(point);
        if (began)
        {
            pressed = hit;
            return hit;
        }
        if (moved)
        {
            if (!hit)
            {
                pressed = false;
            }
            return hit;
        }
        if (ended)
        {
            boolean fire = pressed && hit;
            pressed = false;
            if (fire)
            {
                fireActivity();
            }
            return hit;
        }
        return false;
    }

    public boolean touchesChildren(AG2DPoint point, boolean began, boolean moved, boolean ended)
    {
        return false;
    }

    public void fireActivity()
    {
        if (enmarcado)
        {
            desenmarca();
        }
        AGActBasic act = activity;
        act.applyModifierWithSound(this, true);
        if (!act.isFinished(this) && !runningActivities.contains(act))
        {
            runningActivities.add(act);
        }
    }

    /**
     * Drops a press in progress (the element and its children).
     */
    public void cancelTouch()
    {
        pressed = false;
    }
}
