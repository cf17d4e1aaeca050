/*
 * Turns each engine objective into behaviour: the static block builds one shared AGObjective per
 * Constants entry, and get hands it out. An act calls activityObjective once when it is applied.
 * The switch maps the instance back to its constant and passes the act's value(), value2() and its
 * ...ForUse fields on to the element, the currencies, the store, the menu and view managers or the
 * ads company. While the act waits it polls isFinished. For movement, rotation, size, text size,
 * colour and Wait objectives that call checks progress; for every other constant it returns true
 * at once.
 */
package AGEnumerations;

import AGElement.AGElement;

import AGEngineManager.AG;

import AGLanguage.AGLanguage;

import AGMath.AGMath;

import AGMenuManager.AGMenus;

import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeColor;
import AGModifiers.AGActChangeView;
import AGModifiers.AGActMenuManager;
import AGModifiers.AGActMenuManagerBasic;

import AGParticle.AGParticle;

import AGString.AGBasicString;
import AGString.AGString;

import AGViewElements.AGViewManaged;

import BraraTec.AGCurrency;

import EltaTia.ObjectStore;

import QuavaNo.QuavaNo;

/**
 * The engine's objectives. Game objectives (NorleTix.GMObjective) number their ids after
 * AGObjective.limit + 1. v1/v2 below are act.value()/act.value2().
 */
public class AGObjective extends AGBasicObjective
{
    public enum Constants
    {
        Center,                 // target centre to (v1, v2), waits until it is there
        CenterAndObjective,     // centre and target set to (v1, v2) at once
        MoveObjectiveCenter,    // target centre moved by (v1, v2)
        CenterAdder,            // target centre set to the current centre plus (v1, v2)
        Rotation,               // target rotation v1 degrees
        RotationAndObjective,   // rotation and target set to v1
        SetUpdateSpeed,         // update speed v1
        SizeObjective,          // target ratio v1
        TextSizeObjective,      // target text size v1 (AGString)
        AddColorObjectives,     // target colour plus the act's colour delta (AGActChangeColor)
        Show,
        Hide,
        Wait,                   // waits v2 seconds
        DeleteElement,          // eliminat = true: the owner drops and releases it
        EnmarcadoBoton,         // enmarca()
        OpenCurrencyStore,      // act.currency's store
        OpenOfferwall,
        Comprar,                // buys ObjectStore product number v1
        CompraInAppPurchase,    // buys ObjectStore product number v1 in the act's offer context
        RemoveAllMenus,
        RemoveCurrentMenu,      // closes the menu view holding the element (else the top menu)
        ShowRewardedVideo,      // act.videoRewardActivity runs when the video is rewarded
        ShowInterstitial,
        ShowInformationString,
        GiveCurrencyNormalOrVisual,
        GiveCurrencyNormalOrVisualReferencedPoint,
        AddCurrency,
        CanPurchase,            // spends or opens the currency's need-currency flow
        AddCurrencyToAddInUpdate,
        SfxExplosion,
        Composed,               // AGActComposed runs its own sequence
        ChangeView,             // AGActChangeView
        AddMenu,                // AGActMenuManagerBasic
        MenuManager,            // AGActMenuManager
        LIMIT;

        /**
         * value equals the ordinal, so Constants.values()[value] turns an instance back into its
         * constant. Inserting or reordering constants shifts every id after it, LIMIT included,
         * and with it the first game objective id.
         */
        public int value = ordinal();
    }

    /**
     * LIMIT is the last constant and has no objective of its own: with the 34 constants above it,
     * limit is 34, and get(Constants.LIMIT) would index past the array.
     */
    public static final int limit = Constants.LIMIT.value;

    static AGObjective[] objectives;

    /**
     * Built at class load, so each constant has exactly one instance and get returns that same
     * object every time. Composed has an entry but no case in activityObjective, so it does
     * nothing here.
     */
    static
    {
        objectives = new AGObjective[limit];
        for (int i = 0; i < limit; i++)
        {
            objectives[i] = new AGObjective(i);
        }
    }

    public AGObjective(int value)
    {
        super(value, false, false);
    }

    public static AGObjective get(Constants constant)
    {
        return objectives[constant.value];
    }

    @Override
    public void activityObjective(AGActBasic act, AGElement elem)
    {
        // AGBasicObjective.activityObjective is empty, so all the work is in the switch below.
        super.activityObjective(act, elem);

        switch (Constants.values()[value])
        {
            case Center:
                // Element objectives do nothing when elem is null, and isFinished reports them
                // finished in that case, so an act without an element never stalls on them.
                if (elem != null)
                {
                    elem.setObjectiveCenter(act.value(), act.value2());
                }
                break;
            case CenterAndObjective:
                if (elem != null)
                {
                    elem.setCenterAndObjective(act.value(), act.value2());
                }
                break;
            case MoveObjectiveCenter:
                if (elem != null)
                {
                    // This moves the current target, while CenterAdder starts from the current
                    // centre. With target (100, 200), centre (50, 50) and (v1, v2) = (10, 0), this
                    // case gives target (110, 200) and CenterAdder gives (60, 50).
                    elem.setObjectiveCenter(elem.getObjectiveCenter().x + act.value(), elem.getObjectiveCenter().y + act.value2());
                }
                break;
            case CenterAdder:
                if (elem != null)
                {
                    elem.setObjectiveCenter(elem.shape.center.x + act.value(), elem.shape.center.y + act.value2());
                }
                break;
            case Rotation:
                if (elem != null)
                {
                    elem.setObjectiveRotation(act.value());
                }
                break;
            case RotationAndObjective:
                if (elem != null)
                {
                    elem.setRotationAndObjective(act.value());
                }
                break;
            case SetUpdateSpeed:
                if (elem != null)
                {
                    elem.setUpdateSpeed(act.value());
                }
                break;
            case SizeObjective:
                if (elem != null)
                {
                    elem.setObjectiveSize(act.value());
                }
                break;
            case TextSizeObjective:
                // instanceof is false for null, so this also covers a missing element.
                if (elem instanceof AGString)
                {
                    ((AGString)elem).setTextSizeObjective(act.value());
                }
                break;
            case AddColorObjectives:
                // The colour delta comes from AGActChangeColor.colorForUse, so any other act type
                // leaves the colour as it is.
                if (elem != null && act instanceof AGActChangeColor)
                {
                    elem.addColorObjective(((AGActChangeColor)act).colorForUse);
                }
                break;
            case Show:
                if (elem != null)
                {
                    elem.setIsHidden(false);
                }
                break;
            case Hide:
                if (elem != null)
                {
                    elem.setIsHidden(true);
                }
                break;
            case DeleteElement:
                if (elem != null)
                {
                    elem.eliminat = true;
                }
                break;
            case EnmarcadoBoton:
                if (elem != null)
                {
                    elem.enmarca();
                }
                break;
            case OpenCurrencyStore:
            {
                // Falls back to the selected currency when the act names none, and the result is
                // used without a further check.
                AGCurrency currency = act.currency != null ? act.currency : AG.EM().MMC().selected;
                currency.openCurrencyStore();
            }
            break;
            case OpenOfferwall:
                // A null text picks the placement name DefaultOfferWall.
                QuavaNo.shared().openOfferwall(act.stringForUse.get() != null ? act.stringForUse.get() : "DefaultOfferWall");
                break;
            case Comprar:
                AG.EM().ST().buy(ObjectStore.getByNum(AGMath.roundd(act.value())));
                break;
            case CompraInAppPurchase:
                // The offer context is set before buy, so the purchase runs with the offer named
                // in stringForUse.
                AG.EM().ST().setContextOffer(act.stringForUse.get());
                AG.EM().ST().buy(ObjectStore.getByNum(AGMath.roundd(act.value())));
                break;
            case RemoveAllMenus:
                AG.EM().MM().removeAllMenus();
                break;
            case RemoveCurrentMenu:
            {
                // The enclosing view is closed by flagging it for its owner to drop. The top menu
                // is removed directly only when enclosingView finds no view.
                AGViewManaged view = AGViewManaged.enclosingView(elem);
                if (view != null)
                {
                    view.eliminat = true;
                }
                else
                {
                    AG.EM().MM().removeCurrentMenu();
                }
            }
            break;
            case ShowRewardedVideo:
                QuavaNo.shared().showRewardedVideoAdAdaptable(act.videoRewardActivity, act.stringForUse.get(), act.stringForUse2.get(), false);
                break;
            case ShowInterstitial:
                QuavaNo.shared().showInterstitial(false, act.stringForUse.get(), act.stringForUse2.get());
                break;
            case ShowInformationString:
                // Opens an information menu titled with the capitalised translation of the key
                // information and showing the act's text.
                AGMenus.createInformationMenu(null, AGBasicString.capitalize(AGLanguage.shared().get("information")), "", act.stringForUse.get(), true, true, null);
                break;
            case GiveCurrencyNormalOrVisual:
                AG.EM().MMC().currency(act.typeForUse).giveCurrencyNormalOrVisual(act.longForUse, act.boolForUse, act.value(), act.value2(), act.floatForUse, act.stringForUse.get(), act.stringForUse2.get());
                break;
            case GiveCurrencyNormalOrVisualReferencedPoint:
                // The point is read now, so it follows the element it belongs to.
                AG.EM().MMC().currency(act.typeForUse).giveCurrencyNormalOrVisual(act.longForUse, act.boolForUse, act.pointForUse.x, act.pointForUse.y, act.floatForUse, act.stringForUse.get(), act.stringForUse2.get());
                break;
            case AddCurrency:
                // Unlike OpenCurrencyStore, this uses act.currency with no fallback, so the act
                // must carry a currency.
                act.currency.addCurrency(act.longForUse, true, act.boolForUse, false, act.stringForUse.get(), act.stringForUse2.get());
                break;
            case CanPurchase:
                // Pays only when canSpend allows. For a price of 500 that canSpend accepts, 500 is
                // spent and actForUse then runs on the same element. When canSpend refuses, the
                // buy menu for that same 500 opens and actForUse does not run.
                if (act.currency.canSpend(act.longForUse))
                {
                    act.currency.spendCurrency(act.longForUse, true, act.boolForUse, act.stringForUse.get(), act.stringForUse2.get());
                    if (act.actForUse != null)
                    {
                        act.actForUse.applyModifierWithSound(elem, false);
                    }
                }
                else
                {
                    act.currency.createMenuBuyForCantity(act.longForUse, act.stringForUse.get());
                }
                break;
            case AddCurrencyToAddInUpdate:
                AG.EM().MMC().currency(act.typeForUse).addCurrencyPendingToAdd(act.longForUse, act.boolForUse, act.stringForUse.get(), act.stringForUse2.get());
                break;
            case SfxExplosion:
                AGParticle.sfx_explosion(act.value(), act.value2(), act.textureForUse, act.floatForUse);
                break;
            case ChangeView:
                // Only queues the view: AGViewManager.frame swaps it in at the start of the next
                // frame, so the rest of this frame still runs on the current view.
                AG.EM().VM().changeView(((AGActChangeView)act).view);
                break;
            case AddMenu:
            {
                AGActMenuManagerBasic menuAct = (AGActMenuManagerBasic)act;
                AG.EM().MM().addMenu(menuAct.menu.copy(), menuAct.replaceShown);
            }
            break;
            case MenuManager:
            {
                AGActMenuManager menuAct = (AGActMenuManager)act;
                // The act's view, if any, is flagged for removal before the new menu is added, so
                // one act swaps a menu view for another; with no view it acts like AddMenu.
                if (menuAct.view != null)
                {
                    menuAct.view.eliminat = true;
                }
                AG.EM().MM().addMenu(menuAct.menu.copy(), menuAct.replaceShown);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public boolean isFinished(AGActBasic act, AGElement elem)
    {
        switch (Constants.values()[value])
        {
            case Center:
            case MoveObjectiveCenter:
            case CenterAdder:
                // Waits until the element reaches its target centre. CenterAndObjective is not
                // listed here and falls to the default, so it is never waited on.
                return elem == null || elem.centerReachedObjective();
            case Rotation:
                return elem == null || elem.rotationReachedObjective();
            case SizeObjective:
                return elem == null || elem.sizeReachedObjective();
            case TextSizeObjective:
                // Anything that is not an AGString, null included, counts as finished.
                return !(elem instanceof AGString) || ((AGString)elem).textSizeReachedObjective();
            case AddColorObjectives:
                return elem == null || elem.colorReachedObjective();
            case Wait:
                // With v2 = 1.5 the act waits until act.time reaches 1.5; a v2 of 0 or less
                // finishes on the first check.
                return act.time >= act.value2();
            default:
                // Instant objectives report finished, so the act can move on right after
                // activityObjective.
                return true;
        }
    }
}
