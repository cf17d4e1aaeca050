package AGModifiers;

import AGElement.AGElement;

import AGEnumerations.AGBasicObjective;
import AGEnumerations.AGObjectStoreType;
import AGEnumerations.AGObjective;
import AGEnumerations.AGSound;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

import AGString.AGBasicString;

import BraraTec.AGCurrency;

/**
 * An act: an objective applied to an element, with its payload. applyModifier(e) runs the
 * objective on the act's own element (setElement) or else on e; a waiting act is then updated
 * until its objective says it is finished, a non-waiting one is finished at once.
 */
public class AGActBasic
{
    public AGBasicObjective objective;
    public boolean wait;
    public float v1;
    public float v2;
    public AGElement element;
    /**
     * What a rewarded video gives (showRewardedVideo).
     */
    public AGActBasic videoRewardActivity;
    public AGSound sound;

    // Payload read by the objectives.
    public AGCurrency currency;
    public float floatForUse;
    public AGBasicString stringForUse;
    public AGBasicString stringForUse2;
    public AGActBasic actForUse;
    public boolean boolForUse;
    public AGElement elemForRef;
    public long longForUse;
    public AGObjectStoreType typeForUse;
    public AG2DPoint pointForUse;
    public AG2DRectTexture textureForUse;

    /**
     * Seconds since the act was applied.
     */
    public double time;
    public boolean started;

    public AGActBasic(AGBasicObjective objective)
    {
        this.objective = objective;
        wait = false;
        v1 = 0.0f;
        v2 = 0.0f;
        stringForUse = new AGBasicString(null);
        stringForUse2 = new AGBasicString(null);
        time = 0.0;
        started = false;
    }

    public AGActBasic copy()
    {
        AGActBasic copy = new AGActBasic(objective);
        copy.init(this);
        return copy;
    }

    /**
     * Copies the payload; acts and strings are copied, elements, currency and points are shared.
     */
    public void init(AGActBasic source)
    {
        objective = source.objective;
        wait = source.wait;
        v1 = source.v1;
        v2 = source.v2;
        element = source.element;
        videoRewardActivity = source.videoRewardActivity != null ? source.videoRewardActivity.copy() : null;
        sound = source.sound;
        currency = source.currency;
        floatForUse = source.floatForUse;
        stringForUse = new AGBasicString(source.stringForUse.get());
        stringForUse2 = new AGBasicString(source.stringForUse2.get());
        actForUse = source.actForUse != null ? source.actForUse.copy() : null;
        boolForUse = source.boolForUse;
        elemForRef = source.elemForRef;
        longForUse = source.longForUse;
        typeForUse = source.typeForUse;
        pointForUse = source.pointForUse;
        textureForUse = source.textureForUse;
    }

    public void release()
    {
        element = null;
        elemForRef = null;
        currency = null;
        pointForUse = null;
        videoRewardActivity = null;
        actForUse = null;
    }

    public void setElement(AGElement element)
    {
        this.element = element;
    }

    public void setVideoRewardActivity(AGActBasic act)
    {
        videoRewardActivity = act;
    }

    public void setSound(AGSound sound)
    {
        this.sound = sound;
    }

    public float value()
    {
        return v1;
    }

    public float value2()
    {
        return v2;
    }

    public AGElement target(AGElement e)
    {
        return element != null ? element : e;
    }

    public void applyModifier(AGElement e)
    {
        started = true;
        time = 0.0;
        objective.activityObjective(this, target(e));
    }

    public void applyModifierWithSound(AGElement e, boolean playSound)
    {
        if (playSound && sound != null)
        {
            sound.playSound();
        }
        applyModifier(e);
    }

    public void update(double dt)
    {
        time += dt;
    }

    public boolean isFinished(AGElement e)
    {
        return !wait || objective.isFinished(this, target(e));
    }

    // FACTORIES --------------------------------------------------------------------------------

    /**
     * Shows a rewarded video (QuavaNo); the act set with setVideoRewardActivity is the reward.
     */
    public static AGActBasic showRewardedVideo(String context, String reward)
    {
        AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.ShowRewardedVideo));
        act.stringForUse.set(context);
        act.stringForUse2.set(reward);
        return act;
    }

    public static AGActBasic showInterstitial(String context, String reward)
    {
        AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.ShowInterstitial));
        act.stringForUse.set(context);
        act.stringForUse2.set(reward);
        return act;
    }

    /**
     * Opens an information menu with the text.
     */
    public static AGActBasic showInformationString(String text)
    {
        AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.ShowInformationString));
        act.stringForUse.set(text);
        return act;
    }

    /**
     * Gives amount of the currency of that type: flying from (x, y) to the currency's target when
     * it has one, else added at once.
     */
    public static AGActBasic giveCurrencyNormalOrVisual(long amount, AGObjectStoreType type, boolean fromStore, float x, float y, float area, String context, String nameShort)
    {
        AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.GiveCurrencyNormalOrVisual));
        act.longForUse = amount;
        act.typeForUse = type;
        act.boolForUse = fromStore;
        act.v1 = x;
        act.v2 = y;
        act.floatForUse = area;
        act.stringForUse.set(context);
        act.stringForUse2.set(nameShort);
        return act;
    }

    /**
     * As giveCurrencyNormalOrVisual, starting from where the point is when the act runs (the
     * point is kept, not copied).
     */
    public static AGActBasic giveCurrencyNormalOrVisualReferencedPoint(long amount, AGObjectStoreType type, boolean fromStore, AG2DPoint reference, float area, String context, String nameShort)
    {
        AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.GiveCurrencyNormalOrVisualReferencedPoint));
        act.longForUse = amount;
        act.typeForUse = type;
        act.boolForUse = fromStore;
        act.pointForUse = reference;
        act.floatForUse = area;
        act.stringForUse.set(context);
        act.stringForUse2.set(nameShort);
        return act;
    }

    /**
     * Adds amount to the currency, saved locally and, when onlineSave, online.
     */
    public static AGActBasic addCurrency(long amount, AGCurrency currency, boolean onlineSave, String context, String nameShort)
    {
        AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.AddCurrency));
        act.longForUse = amount;
        act.currency = currency;
        act.boolForUse = onlineSave;
        act.stringForUse.set(context);
        act.stringForUse2.set(nameShort);
        return act;
    }

    /**
     * Spends price of the currency and then applies onSuccess; when there is not enough, opens the
     * currency's need-currency flow instead.
     */
    public static AGActBasic canPurchase(long price, AGCurrency currency, boolean onlineSave, String context, String nameShort, AGActBasic onSuccess)
    {
        AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.CanPurchase));
        act.longForUse = price;
        act.currency = currency;
        act.boolForUse = onlineSave;
        act.stringForUse.set(context);
        act.stringForUse2.set(nameShort);
        act.actForUse = onSuccess;
        return act;
    }

    /**
     * Buys ObjectStore product number product through the store.
     */
    public static AGActBasic compraInAppPurchaseByNum(int product, String context)
    {
        AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.CompraInAppPurchase));
        act.v1 = product;
        act.stringForUse.set(context);
        return act;
    }

    /**
     * Queues amount to drain into the currency of that type over the next frames.
     */
    public static AGActBasic addCurrencyToAddInUpdate(long amount, AGObjectStoreType type, boolean fromStore, String context, String nameShort)
    {
        AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.AddCurrencyToAddInUpdate));
        act.longForUse = amount;
        act.typeForUse = type;
        act.boolForUse = fromStore;
        act.stringForUse.set(context);
        act.stringForUse2.set(nameShort);
        return act;
    }

    /**
     * A burst of particles of the texture at (x, y).
     */
    public static AGActBasic sfx_Explosion(float x, float y, float size, AG2DRectTexture texture)
    {
        AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.SfxExplosion));
        act.v1 = x;
        act.v2 = y;
        act.floatForUse = size;
        act.textureForUse = texture;
        return act;
    }
}
