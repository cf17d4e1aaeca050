/*
 * Defines the table of game boosters and the static helpers that apply, time, price and display
 * them. Each entry in boosterTypes is looked up by its Constants ordinal, and its kind decides the
 * effect. Star and BigStar pay stars, cannon entries change the cannon type, and temporal entries
 * gain seconds in acumulatedTime that updateTemporalBoosters counts down and that are saved per
 * world. The stars factory turns the hours since its last saved collection time into stars, capped
 * at 24 hours of output. createLateralButton builds the side button whose rewarded video calls
 * back into addTimeToTemporalBooster.
 */
package NorleTix;

import AGBasics.AGNumber;

import AGButton.AGIcon;

import AGConstants.AGConstants;

import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGEnumerations.AGObjectStoreType;
import AGEnumerations.AGObjective;
import AGEnumerations.AGSound;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGMenuManager.AGMenu;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeColor;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import AGParticle.AGParticleExplosion;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGString;

import AGTimeManager.AGTimeManager;

import ElveVik.ElveVik;
import ElveVik.Tx;

import GameElements.LateralButton;
import GameElements.UpgradeEnumButton;

import Menus.MainMenu;

public class BoosterType extends EnumUpgradable {
    
    /**
     * Next slot to overwrite in returnedTypes; getSpecial moves it forward and wraps it to 0 at
     * limitReturnedTypes.
     */
    public static int currentReturnPosition = 0;
    /**
     * Ring of the last limitReturnedTypes constants handed out by getSpecial, used so a fresh pick
     * is not one of them; both slots start as Null.
     */
    public static Constants[] returnedTypes = {Constants.Null, Constants.Null};
    public static final int limitReturnedTypes = 2;
    /**
     * Fractional stars left over from Star and BigStar payouts, carried so small amounts add up
     * across calls instead of being lost.
     */
    public static float extraStarsDeciamls = 0f;
    /**
     * Displayed factory amount, moved toward producedStarsByFactoryDefinitivo a step at a time by
     * updateStarsFactory.
     */
    public static AGNumber<Double> producedStarsByFactory = new AGNumber<>(0.0);
    /**
     * Target value that producedStarsByFactory climbs toward and is clamped to.
     */
    public static double producedStarsByFactoryDefinitivo = 0f;
    public static double secondsToRewardOfflineStarsFactory = 0.0;
    /**
     * Hours of production the stars factory can hold; maxStarsByLevel multiplies the hourly rate
     * by this.
     */
    public static final int maxHoursMaxStars = 24;
    /**
     * A temporal booster's stored time is capped at this many grants of getSecondsToGive.
     */
    public static final int maxAccumulatedTemporals = 6;
    
    /**
     * Called repeatedly (per frame) to animate the factory counter. Each call adds timeThisFrame
     * times half the target, so the climb takes about two units of frame time. For example, with a
     * target of 100 and timeThisFrame 0.5, one call adds 25 before AGMath.roundfAlza is applied.
     * Any overshoot is clamped back to the target, and nothing changes once the counter is at or
     * above it.
     */
    public static void updateStarsFactory(){
        if(producedStarsByFactory.get() < producedStarsByFactoryDefinitivo){
            producedStarsByFactory.set((double)AGMath.roundfAlza((float)(producedStarsByFactory.get() + (AG.EM().FM().timeThisFrame * (producedStarsByFactoryDefinitivo / 2.0)))));
            if(producedStarsByFactory.get() > producedStarsByFactoryDefinitivo)producedStarsByFactory.set(producedStarsByFactoryDefinitivo);
        }
    }
    
    /**
     * Booster kinds; each constant's ordinal is also its index in boosterTypes, and LIMIT only
     * marks the count.
     */
    public static enum Constants{
        Null,
        
        EnableStorm,
        DoublePower,
        DoubleSpeed,
        DoubleIncome,
        IncomeX3ByGems,
        GemsByVideo,
        
        FasterLaunch,
        CannonPower,
        Star,
        BigStar,
        StarMultiplier,
        Discount,
        DoubleCannon,
        MultiColor,
        PowerBalls,
        TripleCannon,
        Bullets,
        StrongBubbles,
        CuadrupleCannon,
        QuintupleCannon,
        StarsFactory,
        OfferWall,
        
        LIMIT;
        
        /**
         * Ordinal cached as a field; get, limit and getConstant all rely on it matching the array
         * position.
         */
        public int value = this.ordinal();
    }
    
    /**
     * Number of real boosters (ordinal of LIMIT, 23), the bound for every loop over boosterTypes.
     */
    public static final int limit = Constants.LIMIT.value;
    
    /**
     * Seconds left on a temporal booster; also read as a flag (above 0 means active, e.g.
     * DoubleIncome doubling stars).
     */
    public AGNumber<Float> acumulatedTime;
    /**
     * Seconds granted per activation before getSecondsToGive applies any scaling.
     */
    public float secondsToGive;
    public boolean isSpecial;
    public AGColor color;
    /**
     * Base duration in seconds for cannon effects; timeToApply adds level-based time on top.
     */
    public float applyTime;
    /**
     * Slot in the upgrades menu, looked up by getByUpgradesMenuOrder; unrelated to the array
     * index.
     */
    public int menuUpgradesPosition;
    public boolean afterCannons;
    
    /**
     * Entries must stay in exactly the Constants order, since get indexes this array by ordinal.
     * The first argument is the menu slot, not the index. For each entry, the first boolean after
     * the color is isSpecial, then isTemporal, then isPermanent. Only EnableStorm, DoublePower,
     * DoubleSpeed, DoubleIncome and IncomeX3ByGems pass isTemporal true, so only they keep time in
     * acumulatedTime.
     */
    public static BoosterType[] boosterTypes = new BoosterType[]{
        new BoosterType(0, Constants.Null, "NullBooster", 
            AGConstants.textureNull, AGColor.AGColorWhite, 
            false,
            false, false, 
            0, 10000, "", 10, 5, "", "", 
            0f, false, 0, 0, 
            false, AGObjectStoreType.PrimaryCurrency), 
        
        new BoosterType(17, Constants.EnableStorm, "EnableStorm", Tx.stormIcon, ElveVik.TimeFreezerColor, 
            false, 
            true, true, 
            0, 8, "storm", 1, 1, "storm", "storm_description", 
            90f, false, 0, 0, 
            false, AGObjectStoreType.RewardedVideo),
        new BoosterType(18, Constants.DoublePower, "DoublePower", Tx.powerBallsIcon, ElveVik.PowerBallsColor, 
            false, 
            true, true, 
            0, 8, "power_x2", 1, 1, "power_x2", "power_x2_description", 
            300f, false, 0, 0, 
            false, AGObjectStoreType.RewardedVideo),
        new BoosterType(19, Constants.DoubleSpeed, "DoubleSpeed", Tx.fasterLaunchIcon, ElveVik.FasterLaunchColor, 
            false, 
            true, true, 
            0, 8, "speed_x2", 1, 1, "speed_x2", "speed_x2_description", 
            300f, false, 0, 0, 
            false, AGObjectStoreType.RewardedVideo),
        new BoosterType(20, Constants.DoubleIncome, "DoubleIncome", Tx.dollarIcon, ElveVik.dollarsColor, 
            false, 
            true, true, 
            0, 8, "income_x2", 1, 1, "income_x2", "income_x2_description", 
            14400f, false, 0, 0, 
            false, AGObjectStoreType.RewardedVideo),
        new BoosterType(21, Constants.IncomeX3ByGems, "TripleIncome", Tx.dollarIconTriple, ElveVik.dollarsColorTriple, 
            false, 
            true, true, 
            0, 8, "income_x3", 20, 1, "income_x3", "income_x3_description", 
            900f, false, 0, 0, 
            false, AGObjectStoreType.SecondaryCurrency),
        new BoosterType(22, Constants.GemsByVideo, "GemsByVideo", AGConstants.textureSecondaryCurrency, ElveVik.TimeFreezerColor, 
            false, 
            false, false, 
            0, 10000, "currency2", 10, 5, "currency2", "gems_booster", 
            0f, false, 0, 0, 
            false, AGObjectStoreType.PrimaryCurrency),
        new BoosterType(1, Constants.FasterLaunch, "FasterLaunch", Tx.fasterLaunchIcon, ElveVik.FasterLaunchColor, 
            false, 
            false, true, 
            1, 10000, "speed", 10, 10, "speed", "speed_description", 
            0f, false, -4, 0, 
            true, AGObjectStoreType.PrimaryCurrency),
        new BoosterType(2, Constants.CannonPower, "CannonPower", Tx.cannonPowerIcon, ElveVik.CannonPowerColor, 
            false, 
            false, true, 
            1, 10000, "power", 10, 10, "power", "power_description", 
            0f, false, -4, 0, 
            true, AGObjectStoreType.PrimaryCurrency),
        new BoosterType(3, Constants.Star, "Star", AGConstants.texturePrimaryCurrency, ElveVik.StarColor, 
            false, 
            false, false, 
            1, 5, "", 2500, 2500, "", "", 
            0f, false, 0, 0, 
            false, AGObjectStoreType.PrimaryCurrency),
        new BoosterType(4, Constants.BigStar, "BigStar", AGConstants.texturePrimaryCurrency, ElveVik.StarColor, 
            false, 
            false, false, 
            0, 10000, "", 10, 5, "", "", 
            0f, false, 0, 0, 
            false, AGObjectStoreType.PrimaryCurrency),
        
        new BoosterType(7, Constants.StarMultiplier, "StarMultiplier", Tx.baseCannonsYellow, AGColor.AGColorYellow, 
            false, 
            false, true, 
            1, 10, "stars_x", 2500, 2500, "stars_x", "multiply_stars_explanation_currency_name", 
            0f, true, 0, 0, 
            false, AGObjectStoreType.PrimaryCurrency),
        
        new BoosterType(8, Constants.Discount, "Discount", Tx.dollarIcon, ElveVik.StarColor, 
            false, 
            false, true, 
            0, 10, "discount", 2500, 2500, "discount", "discount_explanation", 
            0f, true, 0, 0, 
            false, AGObjectStoreType.PrimaryCurrency),
        
        new BoosterType(9, Constants.DoubleCannon, "DoubleCannon", Tx.doubleCannonIcon, ElveVik.DoubleCannonColor, 
            false, 
            false, true, 
            0, 1, "double", 25000, 5, "double", "double_cannon_description", 
            0f, true, 0, 0, 
            false, AGObjectStoreType.PrimaryCurrency),
        new BoosterType(10, Constants.MultiColor, "MultiColor", Tx.multicolorBallsIcon, AGColor.AGColorWhite, 
            false, 
            false, true, 
            0, 1, "multicolor", 100000, 5, "multicolor", "multicolor_balls_description", 
            0f, true, 0, 0, 
            false, AGObjectStoreType.PrimaryCurrency),
        new BoosterType(11, Constants.PowerBalls, "PowerBalls", Tx.powerBallsIcon, ElveVik.PowerBallsColor, 
            false, 
            false, true, 
            0, 1, "power_x2", 1000000, 5, "power_x2", "power_balls_x2_description", 
            0f, true, 0, 0, 
            false, AGObjectStoreType.PrimaryCurrency),
        
        new BoosterType(12, Constants.TripleCannon, "TripleCannon", Tx.tripleCannonIcon, ElveVik.TripleCannonColor, 
            false, 
            false, true, 
            0, 1, "triple", 5000000, 5, "triple", "triple_cannon_description", 
            0f, true, 0, 0, 
            false, AGObjectStoreType.PrimaryCurrency),
        
        new BoosterType(13, Constants.Bullets, "Bullets", Tx.bulletsIcon, ElveVik.TimeFreezerColor, 
            false, 
            false, true, 
            0, 20, "bullets", 5000000, 5000000, "bullets", "bullets_change_description", 
            0f, true, 0, 4, 
            false, AGObjectStoreType.PrimaryCurrency),
        new BoosterType(14, Constants.StrongBubbles, "StrongBubbles", Tx.bubblesReinforcement, ElveVik.TimeFreezerColor, 
            false, 
            false, true, 
            0, 10, "strong_bubbles", 10000000, 10000000, "strong_bubbles", "strong_bubbles_description", 
            0f, true, 0, 5, 
            false, AGObjectStoreType.PrimaryCurrency),
        new BoosterType(15, Constants.CuadrupleCannon, "CuadrupleCannon", Tx.cuadrupleCannonIcon, ElveVik.PowerBallsColor, 
            false, 
            false, true, 
            0, 1, "cuadruple", 500000000, 5, "cuadruple", "cuadruple_cannon_description", 
            0f, true, 0, 6, 
            false, AGObjectStoreType.PrimaryCurrency),
        new BoosterType(16, Constants.QuintupleCannon, "QuintupleCannon", Tx.quintupleCannonIcon, ElveVik.FasterLaunchColor, 
            false, 
            false, true, 
            0, 1, "quintuple", 10000000000L, 5, "quintuple", "quintuple_cannon_description", 
            0f, true, 0, 7, 
            false, AGObjectStoreType.PrimaryCurrency),
        
        new BoosterType(5, Constants.StarsFactory, "StarsFactory", Tx.starsFactoryIcon, AGColor.AGColorYellow, 
            false, 
            false, false, 
            1, 15000, "stars_factory", 500, 1000, "stars_factory", "stars_factory_description", 
            0f, true, 0, 0, 
            false, AGObjectStoreType.PrimaryCurrency),
        new BoosterType(6, Constants.OfferWall, "OfferWall", Tx.offerwallIcon, ElveVik.TimeFreezerColor, 
            false, 
            false, true, 
            0, 1, "currency2", 5000000, 5000000, "currency2", "currency2", 
            0f, true, 0, 0, 
            false, AGObjectStoreType.PrimaryCurrency)
    };
    
    /**
     * Builds one booster. Most arguments go to the parent class in a different order than they
     * arrive here (isPermanent before the level and price data, isTemporal after the description),
     * so keep both lists in step when adding a parameter.
     */
    public BoosterType(int menuUpgradesPosition, 
            Constants value, String name, AG2DRectTexture texture, AGColor color, 
            boolean isSpecial, 
            boolean isTemporal, boolean isPermanent, 
            int firstLevel, int maxLevel, String textureName, long priceBase, int priceLevel, String textureNameSole, String description, 
            float secondsToGive, boolean afterCannons, int factorCurrency, int menuPopupPosition, 
            boolean inAutoCannons, AGObjectStoreType objectStore){
        super(value.value, name, texture, isPermanent, firstLevel, maxLevel, textureName, priceBase, priceLevel, textureNameSole, description, 
            isTemporal, factorCurrency, menuPopupPosition, 
            inAutoCannons, objectStore);
        // StarMultiplier shows the primary currency texture as its superior texture.
        if(this.value == Constants.StarMultiplier.value){
            textureSuperior = AGConstants.texturePrimaryCurrency;
        }
        this.acumulatedTime = new AGNumber<>(0f);
        this.secondsToGive = secondsToGive;
        this.isSpecial = isSpecial;
        this.color = color;
        this.applyTime = 7.75f;
        this.menuUpgradesPosition = menuUpgradesPosition;
        this.afterCannons = afterCannons;
        // These two boosters get izquierda false, so createLateralButton places them with sideSign
        // -1 and passes the Right label strings.
        if(this.value == Constants.DoublePower.value || this.value == Constants.DoubleSpeed.value){
            this.izquierda = false;
        }
    }
    
    /**
     * Deletes the owned accumulated-time number and drops the color before the parent releases its
     * own state.
     */
    @Override
    public void release(){
        AGTemplateFunctions.Delete(acumulatedTime);
        color = null;
        super.release();
    }
    
    /**
     * Applies a booster's in-game effect at the point (x, y). byType scales the star value for
     * Star and BigStar and selects their particle look. Kinds not listed here, FasterLaunch
     * included, do nothing.
     */
    public void applyEffect(float x, float y, int byType){
        if(this.value == Constants.FasterLaunch.value){
            //nothing
        }else if(this.value == Constants.Star.value){
            // Stars equal multiplier level × 2 if DoubleIncome has time left × card bonus ×
            // Prestige.starsValue()×byType rounded by roundd. For example, level 3 with
            // DoubleIncome active, a card bonus of 1 and a rounded prestige term of 2 gives 12.
            float amount = get(Constants.StarMultiplier).levelUpgrade.get() * 
                    (get(Constants.DoubleIncome).acumulatedTime.get() > 0 ? 2f : 1f) *
                    Cards.starsExtraByCards() * AGMath.roundd(Prestige.starsValue() * byType);
            extraStarsDeciamls += amount;
            // Only the whole part from AGMath.roundfBaja is paid out. Subtracting it keeps the
            // rest in extraStarsDeciamls, so 0.4 on each of three calls can pay 1 on the third.
            long intPart = AGMath.roundl(AGMath.roundfBaja(extraStarsDeciamls));
            extraStarsDeciamls -= intPart;
            MainMenu.ref.addStarsToCurrency(intPart);
            starsAddedEffect(x, y, intPart, byType);
        }else if(this.value == Constants.BigStar.value){
            // Same formula as Star with an extra factor of 3, sharing the same fractional carry.
            float amount = get(Constants.StarMultiplier).levelUpgrade.get() * 3f * 
                    (get(Constants.DoubleIncome).acumulatedTime.get() > 0 ? 2f : 1f) *
                    Cards.starsExtraByCards() * AGMath.roundd(Prestige.starsValue() * byType);
            extraStarsDeciamls += amount;
            long intPart = AGMath.roundl(AGMath.roundfBaja(extraStarsDeciamls));
            extraStarsDeciamls -= intPart;
            MainMenu.ref.addStarsToCurrency(intPart);
            starsAddedEffect(x, y, intPart, byType);
        }else if(this.value == Constants.DoubleCannon.value){
            // Cannon type numbers 1 to 4 go to DoubleCannon, TripleCannon, CuadrupleCannon and
            // QuintupleCannon, each for timeToApply seconds in the booster's color.
            MainMenu.ref.cannon.setCannonType(1, timeToApply(), this.color);
            showTitleOfEffect();
        }else if(this.value == Constants.TripleCannon.value){
            MainMenu.ref.cannon.setCannonType(2, timeToApply(), this.color);
            showTitleOfEffect();
        }else if(this.value == Constants.CuadrupleCannon.value){
            MainMenu.ref.cannon.setCannonType(3, timeToApply(), this.color);
            showTitleOfEffect();
        }else if(this.value == Constants.QuintupleCannon.value){
            MainMenu.ref.cannon.setCannonType(4, timeToApply(), this.color);
            showTitleOfEffect();
        }else if(this.value == Constants.PowerBalls.value){
            // The power-ball timer is only raised, never shortened: a running 20 s effect stays at
            // 20 s if timeToApply is 12.75. Re-setting the current cannon type then refreshes the
            // cannon with the booster color.
            MainMenu.ref.cannon.timePowerBalls = MainMenu.ref.cannon.timePowerBalls < timeToApply() ?
                    timeToApply() : MainMenu.ref.cannon.timePowerBalls;
            MainMenu.ref.cannon.setCannonType(MainMenu.ref.cannon.cannonType, timeToApply(), this.color);
            showTitleOfEffect();
        }else if(this.value == Constants.MultiColor.value){
            // Same raise-only rule as PowerBalls, applied to the multicolor-ball timer.
            MainMenu.ref.cannon.timeMulticolorBalls = MainMenu.ref.cannon.timeMulticolorBalls < timeToApply() ?
                    timeToApply() : MainMenu.ref.cannon.timeMulticolorBalls;
            MainMenu.ref.cannon.setCannonType(MainMenu.ref.cannon.cannonType, timeToApply(), this.color);
            showTitleOfEffect();
        }
    }
    
    /**
     * Duration is applyTime plus 0.05 s per level, with the level capped at 250. Level 100 gives
     * 7.75 + 5 = 12.75 s, and any level from 250 up gives 20.25 s.
     */
    public float timeToApply(){
        return applyTime + 
                (levelUpgrade.get() <= 250 ?
                    levelUpgrade.get() : 250) * 0.05f;
    }
    
    /**
     * Tints the game area in the booster color and replaces its objectives with one that adds -200
     * alpha, so the tint fades out. It then plays the booster sound.
     */
    public void showTitleOfEffect(){
        MainMenu.ref.gameAreaColored.setColorAndObjective(this.color);
        MainMenu.ref.gameAreaColored.objectives.clear();
        MainMenu.ref.gameAreaColored.addObjective(
                new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0f, 0f, 0f, -200f)));
        GMSound.get(GMSound.Constants.BoosterEnabled).playSound();
    }
    
    @Override
    public int getLevelUpgrade(){
        return levelUpgrade.get();
    }
    
    /**
     * Runs after a level change. Power and launch upgrades refresh cannon stats, and multi-cannon
     * upgrades reset the cannon to type 0 with zero time. Discount changes recompute booster and
     * auto-cannon prices, since both depend on discountToApply.
     */
    @Override
    public void updateAfterUpgradeAttribute(){
        if(this.value == Constants.CannonPower.value || this.value == Constants.FasterLaunch.value){
            MainMenu.ref.cannon.updateAfterUpgradeAttribute();
        }
        if(this.value == Constants.DoubleCannon.value || this.value == Constants.TripleCannon.value ||
                this.value == Constants.CuadrupleCannon.value || this.value == Constants.QuintupleCannon.value){
            MainMenu.ref.cannon.setCannonType(0, 0f, this.color);
        }
        if(this.value == Constants.Discount.value){
            updateBoosterPrices();
            AutoCannon.updateCannonPrices();
        }
    }
    
    /**
     * Array lookup by ordinal; correct only while boosterTypes matches the Constants order.
     */
    public static BoosterType get(Constants value){
        return boosterTypes[value.value];
    }
    
    /**
     * Raw index lookup; an index outside 0..limit-1 throws ArrayIndexOutOfBoundsException.
     */
    public static BoosterType getByNum(int value){
        return boosterTypes[value];
    }
    
    /**
     * Scans every booster for the given menu slot, and the last match wins. If no booster has that
     * slot it falls back to FasterLaunch. For example, slot 5 returns StarsFactory.
     */
    public static BoosterType getByUpgradesMenuOrder(int value){
        BoosterType returned = get(Constants.FasterLaunch);
        for(int i = 0; i < limit; i++){
            BoosterType booster = getByNum(i);
            if(booster.menuUpgradesPosition == value){
                returned = booster;
            }
        }
        return returned;
    }
    
    /**
     * Draws random indices over the whole table, Null included, and keeps drawing until one is
     * marked isSpecial and is not in returnedTypes. The accepted constant is then written into the
     * ring at currentReturnPosition, so the next two picks avoid it.
     */
    public static BoosterType getSpecial(){
        BoosterType returned = null;
        boolean getted = false;
        while(!getted){
            returned = getByNum(AGMath.random(0, limit - 1));
            if(
                    returned.isSpecial
                ){
                boolean found = false;
                for(int i = 0; i < limitReturnedTypes; i++){
                    if(returned.value == BoosterType.returnedTypes[i].value){
                        found = true;
                    }
                }
                if(!found){
                    BoosterType.returnedTypes[currentReturnPosition] = BoosterType.getConstant(returned.value);
                    currentReturnPosition++;
                    if(currentReturnPosition >= limitReturnedTypes)
                        currentReturnPosition = 0;
                    getted = true;
                }
            }
        }
        return returned;
    }
    
    /**
     * Converts an ordinal back to its constant. Both negative and too-large values surface as
     * IllegalArgumentException, not as an array error.
     */
    public static Constants getConstant(int value) throws IllegalArgumentException {
        Constants returned = Constants.Null;
        try {
            returned = Constants.values()[value];
        } catch(ArrayIndexOutOfBoundsException e){
            throw new IllegalArgumentException("Unknown enum BoosterType.Constants :" + value);
        }
        return returned;
    }
    
    /**
     * Restarts factory production by saving the current time under the world's "_stars_factory"
     * key. It can also remove the collect menu and then reopen it, in that order.
     */
    public static void starsCollected(boolean withTransition, boolean showCollectMenuAgain){
        AGInformationManager.saveDouble(AGBasicString.concatenate(Worlds.selected.key.get(), "_stars_factory"), AGTimeManager.currentSecondsTime());
        if(withTransition)
            AG.EM().MM().removeMenu(GMMenu.Constants.StarsFactoryCollect.value);
        if(showCollectMenuAgain)
            AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.StarsFactoryCollect), true);
    }
    
    /**
     * Hours since the saved collection time times starsPerHour, capped at maxStars. With no saved
     * value the default is the current time, so the result is 0. For example, 3 hours at 1000 per
     * hour gives 3000, and 30 hours is capped at 24 hours of output.
     */
    public static long producedStars(){
        double time = AGInformationManager.getDouble(
                AGBasicString.concatenate(Worlds.selected.key.get(), "_stars_factory"), AGTimeManager.currentSecondsTime());
        double difference = (AGTimeManager.currentSecondsTime() - time) / 3600.0;
        long amount = AGMath.roundl((float)difference * starsPerHour());
        return amount > maxStars() ? maxStars() : amount;
    }
    
    public static long starsPerHour(){
        return starsPerHourByLevel(BoosterType.get(Constants.StarsFactory).levelUpgrade.get());
    }
    
    public static long maxStars(){
        return maxStarsByLevel(BoosterType.get(Constants.StarsFactory).levelUpgrade.get());
    }
    
    /**
     * Half the current cap: 24000 becomes 12000.
     */
    public static long maxStarsForPrize(){
        return AGMath.roundl(maxStars() * 0.5f);
    }
    
    /**
     * Starting factory level for the enabled prestige, using a factor of 5.
     */
    public static int levelForStarsFactoryByPrestige(){
        return initialStarsFactoryLevel(5);
    }
    
    public static int levelForStarsFactoryByPrestigeByLevel(int level){
        return initialStarsFactoryLevelByLevel(5, level);
    }
    
    /**
     * AGMath.elevarNumeroA(level, 3f) times 18.75 (2.5 × 7.5) times the prestige multiplier,
     * rounded to a long.
     */
    public static long starsPerHourByLevel(int level){
        return AGMath.roundl((float)AGMath.elevarNumeroA(level, 3f) * 2.5f * 7.5f * Prestige.extraMultipierByPrestigeLevel());
    }
    
    /**
     * Capacity equals 24 hours of the hourly rate at that level.
     */
    public static long maxStarsByLevel(int level){
        return AGMath.roundl(starsPerHourByLevel(level) * maxHoursMaxStars);
    }
    
    public static long maxStarsCurrentPrestige(){
        return maxStarsByLevel(levelForStarsFactoryByPrestige());
    }
    
    /**
     * Returns 1 without an enabled prestige, otherwise (prestige value + 1) × multiplyFactor.
     * Prestige value 2 with factor 5 gives 15.
     */
    public static int initialStarsFactoryLevel(int multiplyFactor){
        int returned = 1;
        Prestige prestige = Prestige.getEnabled();
        if(prestige != null){
            returned = (prestige.value + 1) * multiplyFactor;
        }
        
        return returned;
    }
    
    /**
     * Starting level for a given level, interpolated between prestige thresholds. Take a prestige
     * with value 0, priceBase 100 and next priceBase 300, at level 200 with factor 5: the base is
     * 5, plus roundd of 5/200×100 = 2.5. The last prestige gets no interpolation. The result never
     * drops below 1.
     */
    public static int initialStarsFactoryLevelByLevel(int multiplyFactor, int level){
        int returned = 1;
        Prestige prestige = Prestige.prestigeByLevel(level);
        if(prestige != null){
            returned = (prestige.value + 1) * multiplyFactor;
            if(prestige.value + 1 < Prestige.limit){
                int factor = level - (int)prestige.priceBase;
                if(factor > 0)
                    returned += AGMath.roundd(((float)multiplyFactor) / ((int)Prestige.getByNum(prestige.value + 1).priceBase - (int)prestige.priceBase) * factor);
            }
        }else{
            // Below the first prestige, the Prestige1 starting level is scaled linearly by
            // level/Prestige1.priceBase.
            returned = AGMath.roundd(((float)((Prestige.getByNum(Prestige.Constants.Prestige1.value).value + 1) * multiplyFactor)) / Prestige.getByNum(Prestige.Constants.Prestige1.value).priceBase * level);
        }
        if(returned < 1)returned = 1;
        
        return returned;
    }
    
    /**
     * Storm time is scaled by the sum of the storm card multiplier and the storm enhancer value.
     * For example, 90 × (1.2 + 0.3) = 135 s. Every other booster returns its fixed secondsToGive.
     */
    @Override
    public float getSecondsToGive(){
        if(this.value == Constants.EnableStorm.value){
            return secondsToGive * ((Cards.get(Cards.Constants.StormQuality).getPercentageMultiplier() + Enhancers.get(Enhancers.Constants.StormEnhancer1).applyValueCalculatedForGame()));
        }else{
            return secondsToGive;
        }
    }
    
    /**
     * Reward callback for a booster's video or purchase. GemsByVideo pays 4 secondary-currency
     * units. Every other booster gains getSecondsToGive seconds, capped at six grants and saved at
     * once. Afterwards a disabled lateral button is rebuilt to show the new state.
     */
    public void addTimeToTemporalBooster(){
        if(this.value == Constants.GemsByVideo.value){
            //give gems
            float screenX = AG.EM().SCM().canvasWidth() * 0.1f;
            float screenY = AG.EM().SCM().canvasHeight() * 0.65f;
            if(this.refButtonLateral != null){
                LateralButton ref = (LateralButton)this.refButtonLateral;
                screenX = ref.shape.center.x;
                screenY = ref.shape.center.y;
            }
            AG.EM().MMC().secondary.giveVisualReward(4L, false, 
                   screenX, 
                   screenY, 
                   MainMenu.ref.marcoHardCurrency.shape.center.x, 
                   MainMenu.ref.marcoHardCurrency.shape.center.y, 
                   AG.EM().SCM().canvasWidth() * 0.1f, 
                   (MainMenu.ref.marcoHardCurrency.getArea().size.height / AG.EM().MMC().secondary.texture.original.size.height) * 0.9f, AGBasicString.format("In Game - %@ Buttons", (izquierda ? "Left" : "Right")), AGBasicString.format("Enable: %@", this.key.get()));
        }else{
            // Checked before adding time: the double-income GUI only needs refreshing when the
            // booster goes from inactive to active.
            boolean callRefreshAgain = (this.value == Constants.DoubleIncome.value && this.acumulatedTime.get() <= 0);
            this.acumulatedTime.set(this.acumulatedTime.get() + getSecondsToGive());
            // Cap at maxAccumulatedTemporals grants. DoubleIncome tops out at 14400 × 6 = 86400 s
            // however many videos are watched.
            if(this.acumulatedTime.get() > getSecondsToGive() * maxAccumulatedTemporals){
                this.acumulatedTime.set(getSecondsToGive() * maxAccumulatedTemporals);
            }
            AGInformationManager.saveFloat(saveKeyTemporal(), this.acumulatedTime.get());
            if(callRefreshAgain){
                MainMenu.ref.changeDoubleIncomeButtonGUI();
            }
        }
        if(this.value == Constants.EnableStorm.value){
            MainMenu.ref.cannon.enableHyperState();
        }
        if(this.refButtonLateral != null){
            LateralButton ref = (LateralButton)this.refButtonLateral;
            // Only a disabled button is replaced. It is deleted first, then rebuilt by
            // createLateralButton, which reads the updated acumulatedTime to choose its layout.
            if(!ref.enabled){
                ref.deleteButtonDinamically(false);
                if(this.value == Constants.DoubleIncome.value && this.acumulatedTime.get() < getSecondsToGive()){
                    //dar un boton para doble dinero
                    createLateralButton(true, -1);
                    if(this.refButton != null){
                        UpgradeEnumButton upgradeButton = (UpgradeEnumButton)this.refButton;
                        upgradeButton.initButton();
                    }
                }
                // GemsByVideo keeps no button, so its reference is cleared instead of a new one
                // being created.
                if(this.value != Constants.GemsByVideo.value){
                    //crea el mismo boton
                    createLateralButton(false, -1);
                }else{
                    this.refButtonLateral = null;
                }
            }
        }
    }
    
    /**
     * With fromUpdate true, every temporal booster loses byTime seconds, stopping at 0. On expiry
     * the zero is saved, and DoubleIncome also refreshes its GUI. With fromUpdate false only
     * DoubleIncome is reduced, clamped and saved, with no GUI refresh.
     */
    public static void updateTemporalBoosters(float byTime, boolean fromUpdate){
        for(int i = 0; i < limit; i++){
            BoosterType it = getByNum(i);
            if(it.isTemporal){
                if(fromUpdate){
                    it.acumulatedTime.set(it.acumulatedTime.get() - byTime);
                    if(it.acumulatedTime.get() <= 0){
                        it.acumulatedTime.set(0f);
                        AGInformationManager.saveFloat(it.saveKeyTemporal(), it.acumulatedTime.get());
                        if(it.value == Constants.DoubleIncome.value){
                            MainMenu.ref.changeDoubleIncomeButtonGUI();
                        }
                    }
                }else{
                    if(it.value == Constants.DoubleIncome.value){
                        it.acumulatedTime.set(it.acumulatedTime.get() - byTime);
                        if(it.acumulatedTime.get() <= 0){
                            it.acumulatedTime.set(0f);
                            AGInformationManager.saveFloat(it.saveKeyTemporal(), it.acumulatedTime.get());
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Writes every temporal booster's remaining seconds under its per-world key.
     */
    public static void saveTemporalBoosters(){
        for(int i = 0; i < limit; i++){
            BoosterType it = getByNum(i);
            if(it.isTemporal){
                AGInformationManager.saveFloat(it.saveKeyTemporal(), it.acumulatedTime.get());
            }
        }
    }
    
    /**
     * Key built from world key + booster key + "TimeOfTemporal", so each world stores its own
     * booster timers.
     */
    public String saveKeyTemporal(){
        return AGBasicString.concatenate(Worlds.selected.key.get(), AGBasicString.concatenate(key.get(), "TimeOfTemporal"));
    }
    
    public static int starsMultiplierValueNow(){
        return get(Constants.StarMultiplier).levelUpgrade.get();
    }
    
    /**
     * Next level's multiplier capped at maxLevel: level 4 gives 5, and level 10 with a max of 10
     * stays 10.
     */
    public static int starsMultiplierValueOnUpdate(){
        int returned = get(Constants.StarMultiplier).levelUpgrade.get() + 1;
        return (returned > get(Constants.StarMultiplier).maxLevel) ? get(Constants.StarMultiplier).maxLevel : returned;
    }
    
    public static int discountToApply(){
        return discountToApplyByLevel(BoosterType.get(Constants.Discount).levelUpgrade.get());
    }
    
    /**
     * Discount for one level above the current one, as shown before buying.
     */
    public static int futureDiscountToApply(){
        return discountToApplyByLevel(BoosterType.get(Constants.Discount).levelUpgrade.get() + 1);
    }
    
    /**
     * Two percent per level with the level capped at 10. Level 7 gives 14, and any level from 10
     * up gives 20.
     */
    public static int discountToApplyByLevel(int level){
        return (level > 10 ? 10 : level) * 2;
    }
    
    /**
     * Spawns five star particles at (x, y) with random spread scaled by gameRatioCalculated.
     * Gravity is divided by timeSpeed. A "+amount" label is queued to fade in, shrink, wait 0.35
     * s, rise by 100 × ratio, fade out and delete itself.
     */
    public static void starsAddedEffect(float x, float y, long amount, int type){
        AG2DRectTexture tx = Tx.starTextureByValue(type);
        AGColor color = Tx.starTextureColorByValue(type);
        for(int i = 0; i < 5; i++){
            AG2DPoint size = AG2DPoint.AG2DPointMake(AGMath.random(-120f * MainMenu.ref.gameRatioCalculated, 120f * MainMenu.ref.gameRatioCalculated), 
                                                             AGMath.random(-120f * MainMenu.ref.gameRatioCalculated, 150f * MainMenu.ref.gameRatioCalculated));
            AGParticleExplosion pt = new AGParticleExplosion(AG2DPoint.AG2DPointMake(x, y), 
                    tx,size, 1.0f * MainMenu.ref.gameRatioCalculated);
            pt.gravity = 350f * MainMenu.ref.gameRatioCalculated * 1.25f / AG.EM().FM().timeSpeed;
            pt.setUpdateSpeed(10f);
            pt.setColorAndObjective(color);
            MainMenu.ref.specialEffects.add(pt);
        }
        
        AGString text = new AGString(AG2DPoint.AG2DPointMake(x, y), AG2DSize.AG2DSizeMake(150f * MainMenu.ref.gameRatioCalculated, 60f * MainMenu.ref.gameRatioCalculated), AGBasicString.concatenate("+", AGMath.reduceByLetterComplete(amount)));
        text.haveShadow = false;
        text.colorSpeed = 27f;
        text.setMovementSpeed(3f);
        text.setUpdateSpeed(30f);
        text.colorize(AGColor.Constants.Yellow);
        text.color.setAlpha(0f);
        text.objectiveColor.setAlpha(0f);
        text.setTextSizeAndObjective(1.75f * MainMenu.ref.gameRatioCalculated);
        text.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false, AGColor.AGColorMake(0f, 0f, 0f, 255f)));
        text.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.TextSizeObjective), true, 0.8f * MainMenu.ref.gameRatioCalculated, 0f));
        text.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait), true, 0f, 0.35f));
        text.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.MoveObjectiveCenter), false, 0f, 100f * MainMenu.ref.gameRatioCalculated));
        text.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0f, 0f, 0f, -255f)));
        text.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
        MainMenu.ref.specialEffects.add(text);
    }
    
    public void createLateralButton(boolean closeMenuAfterAccept, int align){
        // +1 for left-side buttons and -1 for right, mirroring every horizontal offset and the
        // half-circle flip below.
        float sideSign = izquierda ? 1f : -1f;
        //create lateral button
        LateralButton newButton = new LateralButton(this);
        newButton.fullArea = true;
        newButton.autoClose = closeMenuAfterAccept;
        // The outer border is 54 units tall and the inner panel is 4 shorter, leaving a colored
        // rim around it.
        float heightButton = 54f;
        AGIcon borderIcon = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(0f, 0f), 1f);
        borderIcon.shape.size.width = borderIcon.shape.size.width = 146f;
        borderIcon.shape.size.height = borderIcon.shape.size.height = heightButton;
        borderIcon.setColorAndObjective(this.color);
        newButton.addElement(borderIcon);
        AGIcon newIcon = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(0f, 0f), 1f);
        newIcon.shape.size.width = newIcon.shape.size.width = 146f;
        newIcon.shape.size.height = newIcon.shape.size.height = heightButton - 4f;
        newButton.addElement(newIcon);
        // The half circles start at the panel's outer edge, are scaled to the panel height, then
        // shifted half their width outward to cap the side.
        AGIcon borderHalfCircle = new AGIcon(Tx.blockCircleWhiteMitad, AG2DPoint.AG2DPointMake(newIcon.shape.center.x + ((newIcon.shape.size.width * 0.5f) * sideSign), newIcon.shape.center.y), 1f);
        borderHalfCircle.setSizeAndObjective(borderIcon.shape.size.height / borderHalfCircle.shape.size.height);
        borderHalfCircle.setInvertedH(!this.izquierda);
        borderHalfCircle.moveCenterAndObjective((borderHalfCircle.shape.size.width * 0.5f) * sideSign, 0f);
        borderHalfCircle.setColorAndObjective(this.color);
        newButton.addElement(borderHalfCircle);
        AGIcon halfCircle = new AGIcon(Tx.blockCircleWhiteMitad, AG2DPoint.AG2DPointMake(newIcon.shape.center.x + ((newIcon.shape.size.width * 0.5f) * sideSign), newIcon.shape.center.y), 1f);
        halfCircle.setSizeAndObjective(newIcon.shape.size.height / halfCircle.shape.size.height);
        halfCircle.setInvertedH(!this.izquierda);
        halfCircle.moveCenterAndObjective((halfCircle.shape.size.width * 0.5f) * sideSign, 0f);
        newButton.addElement(halfCircle);
        AGIcon boosterIcon = new AGIcon(this.texture, AG2DPoint.AG2DPointMake(halfCircle.shape.center.x, halfCircle.shape.center.y), 42f / this.texture.original.size.height);
        boosterIcon.moveCenterAndObjective(-(boosterIcon.shape.size.width * 0.325f) * sideSign, 0f);
        newButton.addElement(boosterIcon);
        AGString stringMenu = new AGString(AG2DPoint.AG2DPointMake(newIcon.shape.center.x - (3f * sideSign), newIcon.shape.center.y + (newIcon.shape.size.height * 0.22f)), AG2DSize.AG2DSizeMake(newIcon.shape.size.width * 0.735f, 27f), AGBasicString.capitalize(AGLanguage.shared().get(this.nameKey.get())));
        stringMenu.haveShadow = false;
        stringMenu.setColorAndObjective(this.color);
        stringMenu.setTextSizeAndObjective(0.615f);
        newButton.addElement(stringMenu);
        // Duration text: EnableStorm always shows seconds. Others show minutes above 60 s, so
        // 14400 s reads "for 240" plus the first three letters of the minute word. GemsByVideo
        // replaces it with "+4" and its name.
        String second = "";
        if(this.value == Constants.EnableStorm.value){
            second = AGBasicString.format("%@ %d %@", AGLanguage.shared().get("for"), AGMath.roundd(getSecondsToGive()), AGBasicString.cut(AGLanguage.shared().get("second"), 0, 3));
        }else{
            second = AGBasicString.format("%@ %d %@", AGLanguage.shared().get("for"), AGMath.roundd(getSecondsToGive() > 60f ? getSecondsToGive() / 60f : getSecondsToGive()), AGBasicString.cut(getSecondsToGive() > 60f ? AGLanguage.shared().get("minute") : AGLanguage.shared().get("second"), 0, 3));
        }
        if(this.value == Constants.GemsByVideo.value)
            second = AGBasicString.format("+%d %@", 4, AGBasicString.capitalize(AGLanguage.shared().get(this.nameKey.get())));
        AGString stringMenu2 = new AGString(AG2DPoint.AG2DPointMake(newIcon.shape.center.x - (3f * sideSign), newIcon.shape.center.y - (newIcon.shape.size.height * 0.24f)), AG2DSize.AG2DSizeMake(newIcon.shape.size.width * 0.735f, 24f), second);
        stringMenu2.haveShadow = false;
        stringMenu2.setColorAndObjective(this.color);
        stringMenu2.setTextSizeAndObjective(0.465f);
        newButton.addElement(stringMenu2);
        // Running-booster layout, used when time remains, the button is not a close-after-accept
        // one and the booster is not DoubleIncome. The button becomes untouchable and its second
        // line is bound to acumulatedTime as a countdown showing "-" at zero. Everything is
        // shifted into a compact form.
        if(this.acumulatedTime.get() > 0f && !closeMenuAfterAccept && this.value != Constants.DoubleIncome.value){
            //aqui poner touchEnable false
            float newWidthButton = -90f * sideSign;
            newButton.setCanTouch(false);
            AGBasicStringNumber bString = new AGBasicStringNumber<>(this.acumulatedTime);
            bString.stringWhenValueIs0.set("-");
            bString.isTimeNumber = true;
            bString.letters = false;
            bString.twoValues = true;
            stringMenu2.setBasicString(bString);
            halfCircle.moveCenterAndObjective(newWidthButton, 0f);
            borderHalfCircle.moveCenterAndObjective(newWidthButton, 0f);
            newIcon.moveCenterAndObjective(newWidthButton, 0f);
            borderIcon.moveCenterAndObjective(newWidthButton, 0f);
            stringMenu.setIsHidden(true);
            stringMenu2.moveCenterAndObjective(-14f * sideSign, newIcon.shape.size.height * 0.215f);
            stringMenu.shape.size.width = stringMenu.shape.size.width - 24f;
            stringMenu2.shape.size.width = stringMenu2.shape.size.width - 24f;
            stringMenu.setTextSizeAndObjective(0.425f);
            stringMenu2.setTextSizeAndObjective(0.685f);
            newWidthButton = -12f * sideSign;
            stringMenu.moveCenterAndObjective(newWidthButton, 2f);
            stringMenu2.moveCenterAndObjective(newWidthButton, 1f);
            boosterIcon.setSizeAndObjective(26f / this.texture.original.size.height);
            boosterIcon.moveCenterAndObjective(-66f * sideSign, newIcon.shape.size.height * 0.415f);
            AGIcon icon2 = new AGIcon(Tx.blockCircleWhite, boosterIcon.shape.center.copy(), 1f);
            icon2.setSizeAndObjective((boosterIcon.shape.size.width * 1.3f) / icon2.shape.size.width);
            icon2.setColorAndObjective(this.color);
            // With seven elements, size-5 inserts the colored ring at index 2, ahead of the half
            // circles. The second insert at size-3 lands at index 5, right before boosterIcon, so
            // both circles come before the icon in the element list.
            newButton.elements.addAt(icon2, newButton.elements.size() - 5);
            icon2 = new AGIcon(Tx.blockCircleWhite, boosterIcon.shape.center.copy(), 1f);
            icon2.setSizeAndObjective((boosterIcon.shape.size.width * 1.15f) / icon2.shape.size.width);
            newButton.elements.addAt(icon2, newButton.elements.size() - 3);
            if(this.value == Constants.DoubleIncome.value){
                bString.letters = true;
                bString.minuteLetters = 1;
                stringMenu2.setTextSizeAndObjective(0.465f);
                newButton.setCanTouch(true);
                AGActBasic activity = AGActBasic.showRewardedVideo(AGBasicString.format("In Game - %@ Buttons", (this.izquierda ? "Left" : "Right")), AGBasicString.format("Enable: %@", this.key.get()));
                activity.setSound(AGSound.get(AGSound.Constants.PopupClick));
                AGActComposed acts = new AGActComposed(false);
                acts.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.AddTimeToTemporalBooster), false, this.value + 0f, 0f));
                activity.setVideoRewardActivity(acts);
                AGMenu newMenu = GMMenu.get(GMMenu.Constants.BoosterInfoVideo).copy();
                newMenu.actInAcceptButton = activity;
                acts = new AGActComposed(false);
                acts.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster), false, this.value + 0f, 0f));
                acts.addObjective(new AGActMenuManagerBasic(newMenu, true));
                newButton.setActivity(acts);
            }
        }else{
            // Idle layout: the panel slides inward and both text lines are hidden, leaving only
            // the icon. Tapping selects the booster and opens a copy of the info-video menu whose
            // accept button plays the rewarded video.
            float newWidthButton = -103f * sideSign;
            halfCircle.moveCenterAndObjective(newWidthButton, 0f);
            borderHalfCircle.moveCenterAndObjective(newWidthButton, 0f);
            newIcon.moveCenterAndObjective(newWidthButton, 0f);
            borderIcon.moveCenterAndObjective(newWidthButton, 0f);
            boosterIcon.moveCenterAndObjective(newWidthButton, 0f);
            stringMenu.setIsHidden(true);
            stringMenu2.setIsHidden(true);
            AGActBasic activity = AGActBasic.showRewardedVideo(AGBasicString.format("In Game - %@ Buttons", (this.izquierda ? "Left" : "Right")), AGBasicString.format("Enable: %@", this.key.get()));
            activity.setSound(AGSound.get(AGSound.Constants.PopupClick));
            // A close-after-accept button also deletes itself and closes all menus when the reward
            // lands. Otherwise the reward only adds time, closing menus unless the booster is
            // DoubleIncome.
            if(closeMenuAfterAccept){
                AGActComposed acts = new AGActComposed(false);
                acts.setElement(newButton);
                acts.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.AddTimeToTemporalBooster), false, this.value + 0f, 0f));
                acts.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.DeleteLateralButtonDinamically)));
                acts.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveAllMenus)));
                activity.setVideoRewardActivity(acts);
            }else{
                AGActComposed acts = new AGActComposed(false);
                acts.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.AddTimeToTemporalBooster), false, this.value + 0f, 0f));
                if(this.value != Constants.DoubleIncome.value)
                    acts.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveAllMenus)));
                activity.setVideoRewardActivity(acts);
            }
            AGMenu newMenu = GMMenu.get(GMMenu.Constants.BoosterInfoVideo).copy();
            newMenu.actInAcceptButton = activity;
            // For boosters other than DoubleIncome, closing the info menu removes the lateral
            // button and all menus.
            if(this.value != Constants.DoubleIncome.value){
                AGActComposed acts = new AGActComposed(false);
                acts.setElement(newButton);
                acts.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.DeleteLateralButtonDinamically)));
                acts.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveAllMenus)));
                newMenu.actToAddInCloseActivity = acts;
            }
            AGActComposed acts = new AGActComposed(false);
            acts.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster), false, this.value + 0f, 0f));
            acts.addObjective(new AGActMenuManagerBasic(newMenu, true));
            newButton.setActivity(acts);
        }
        // Running buttons are drawn slightly smaller (0.95) than idle ones (1.05), both scaled by
        // the game ratio.
        if(this.acumulatedTime.get() > 0f && !closeMenuAfterAccept){
            newButton.setSizeAndObjective(0.95f * MainMenu.ref.gameRatioCalculated);
        }else{
            newButton.setSizeAndObjective(1.05f * MainMenu.ref.gameRatioCalculated);
        }
        MainMenu.ref.addElementToBotoneraLateral(newButton, izquierda, slide);
    }
    
    /**
     * Recomputes every booster's current price, e.g. after a Discount level change. Any attached
     * upgrade button is reinitialised so it shows the new price.
     */
    public static void updateBoosterPrices(){
        for(int i = 0; i < limit; i++){
            BoosterType bs = getByNum(i);
            bs.calculateCurrentPrice(true);
            if(bs.refButton != null){
                UpgradeEnumButton upgradeButton = (UpgradeEnumButton)bs.refButton;
                upgradeButton.initButton();
            }
        }
    }
}
