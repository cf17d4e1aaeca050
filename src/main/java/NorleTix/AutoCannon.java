/*
 * Defines 32 automatic weapons as a fixed table of AutoCannon entries, indexed by their Constants
 * ordinal: basic cannons, rail guns, orbs, machine guns, missile launchers, missile pods and
 * planes. Each entry carries its upgrade level, price and evolution state through EnumUpgradable;
 * prices are summed per level and can be cut by boosters, cards, enhancers and bonifications.
 * Before play, prepareForGame resets timers and aim, and composeVisuals builds each weapon's
 * screen elements into MainMenu.ref.autoCannonsArray by slot and kind. Each frame,
 * updateAutoCannons calls update on every entry, which steers, aims, recomputes ballPowerGeneral
 * and calls shoot. shoot adds Bubble projectiles to MainMenu.ref.bubblesArray when its countdown
 * runs out. The game-time methods read MainMenu.ref without a null check, so they expect the main
 * menu to exist.
 */
package NorleTix;

import AGBasics.AGNumber;

import AGButton.AGIcon;

import AGConstants.AGConstants;

import AGElement.AGComposedElement;
import AGElement.AGDynamicElement;

import AGEngineFunctions.AGEngineFunctions;
import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGEnumerations.AGObjectStoreType;

import AGGameStatistics.AGGameStatistics;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AGColor;

import AGMenuManager.AGMenus;

import AGParticle.AGParticleExplosion;

import AGString.AGBasicString;

import ElveVik.Tx;

import GameElements.Bubble;
import GameElements.UpgradeEnumButton;

import Menus.MainMenu;

/**
 * Each instance is one weapon slot; the static methods below work across the whole table at once.
 */
public class AutoCannon extends EnumUpgradable 
{
   
    /**
     * Base shot interval for every kind except rocket launchers; timePerShot divides it by half
     * the level, so a level-4 cannon fires every 1/(4*0.5) = 0.5 time units before speed factors.
     */
    public static final float defaultTime_Cannons= 1f;
    /**
     * Fixed interval for rocket launchers, independent of level; update also multiplies their
     * per-shot power by the same 6, so the rate form of ballPowerGeneral is not lowered by their
     * slow fire.
     */
    public static final float defaultTime_RocketLauncher= 6f;
    /**
     * Count of real entries, 32, taken from the LIMIT sentinel so loops over autoCannons stop
     * before it.
     */
    public static final int limit=Constants.LIMIT.ordinal();
    /**
     * Entries must stay in exactly the Constants order, because get and getByNum index this array
     * by ordinal. Arguments are positional: the sixteenth value, written as multiples of
     * defaultTime_Cannons, becomes extraPowerCannonMultiplier, a pure power factor. The last value
     * becomes initialPriceMultiplier, so the red plane gets a power factor of 2.8e9 (as a float)
     * and a price multiplier of 46500. The thirteenth value goes to the parent as the unlock
     * level, and the fifteenth as the basic evolution.
     */
    public static AutoCannon[] autoCannons = new AutoCannon[]
    {
        new  AutoCannon(Constants.Red, "RedCannon",  BlockColor.get(BlockColor.Constants.Red), Tx.autoCannonRed,  true, 0, "red", 50, 25, "red_cannon", "red_cannon_description", false, -2, false, 0, defaultTime_Cannons, 6),  
        new  AutoCannon(Constants.Green, "GreenCannon",  BlockColor.get(BlockColor.Constants.Green), Tx.autoCannonGreen,  true, 0, "green", 50, 25, "green_cannon", "green_cannon_description", false, -2, false, 0, defaultTime_Cannons, 6),  
        new  AutoCannon(Constants.Blue, "BlueCannon",  BlockColor.get(BlockColor.Constants.Blue), Tx.autoCannonBlue,  true, 0, "blue", 50, 25, "blue_cannon", "blue_cannon_description", false, -2, false, 0, defaultTime_Cannons, 6),  
        new  AutoCannon(Constants.Yellow, "YellowCannon",  BlockColor.get(BlockColor.Constants.Yellow), Tx.autoCannonYellow,  true, 0, "yellow", 50, 25, "yellow_cannon", "yellow_cannon_description", false, -2, false, 0, defaultTime_Cannons, 6),  
        new  AutoCannon(Constants.Multicolor1, "Multicolor1",  BlockColor.get(BlockColor.Constants.Red), Tx.autoCannonWhite,  true, 0, "multicolor", 500, 100, "multicolor_cannon", "multicolor_cannon_description", true, 28, false, 0, defaultTime_Cannons, 15),
        new  AutoCannon(Constants.Multicolor2, "Multicolor2",  BlockColor.get(BlockColor.Constants.Red), Tx.autoCannonWhite,  true, 0, "multicolor", 500, 100, "multicolor_cannon", "multicolor_cannon_description", true, 28, false, 0, defaultTime_Cannons, 15),
        ///////////RAILGUN
        new  AutoCannon(Constants.RailGunDerecha, "RailGunDerecha",  BlockColor.get(BlockColor.Constants.Red), Tx.autoCannonRailGunDerecho,  true, 0, "railgun", 500, 100, "railgun_cannon",  "railgun_cannon_description", true, 101, false, 0, defaultTime_Cannons*2, 30),  
        new  AutoCannon(Constants.RailGunIzquierda, "RailGunIzquierda",  BlockColor.get(BlockColor.Constants.Red), Tx.autoCannonRailGunIzquierdo,  true, 0, "railgun", 500, 100, "railgun_cannon",  "railgun_cannon_description", true, 101, false, 0, defaultTime_Cannons*2, 30),
        ///////////ORBS RAIN
        new  AutoCannon(Constants.RedOrb, "RedCannonOrb",  BlockColor.get(BlockColor.Constants.Red), Tx.autoCannonRedOrb,  true, 0, "red", 50, 25, "red_orb_cannon",  "red_orb_cannon_description", false, 241, true, 0, defaultTime_Cannons*15, 60),
        new  AutoCannon(Constants.GreenOrb, "GreenCannonOrb",  BlockColor.get(BlockColor.Constants.Green), Tx.autoCannonGreenOrb,  true, 0, "green", 50, 25, "green_orb_cannon",  "green_orb_cannon_description", false, 241, true, 0, defaultTime_Cannons*15, 60),  
        new  AutoCannon(Constants.BlueOrb, "BlueCannonOrb",  BlockColor.get(BlockColor.Constants.Blue), Tx.autoCannonBlueOrb,  true, 0, "blue", 50, 25, "blue_orb_cannon",  "blue_orb_cannon_description", false, 241, true, 0, defaultTime_Cannons*15, 60),  
        new  AutoCannon(Constants.YellowOrb, "YellowCannonOrb",  BlockColor.get(BlockColor.Constants.Yellow), Tx.autoCannonYellowOrb,  true, 0, "yellow", 50, 25, "yellow_orb_cannon",  "yellow_orb_cannon_description", false, 241, true, 0, defaultTime_Cannons*15, 60),
        new  AutoCannon(Constants.MulticolorOrb, "MulticolorOrb",  BlockColor.get(BlockColor.Constants.Red), Tx.autoCannonWhiteOrb,  true, 0, "multicolor", 50, 25, "multicolor_orb_cannon",  "multicolor_orb_cannon_description", true, 286, true, 0, defaultTime_Cannons*10, 250),
        ///////////MACHINE GUN
        new  AutoCannon(Constants.RedMachineGun, "RedMachineGun",  BlockColor.get(BlockColor.Constants.Red), Tx.machineGunRed,  true, 0, "red", 50, 25, "red_machine_gun", "red_machine_gun_description", false, 321, false, 0, defaultTime_Cannons*200, 350), 
        new  AutoCannon(Constants.GreenMachineGun, "GreenMachineGun",  BlockColor.get(BlockColor.Constants.Green), Tx.machineGunGreen,  true, 0, "green", 50, 25, "green_machine_gun", "green_machine_gun_description", false, 321, false, 0, defaultTime_Cannons*200, 350), 
        new  AutoCannon(Constants.BlueMachineGun, "BlueMachineGun",  BlockColor.get(BlockColor.Constants.Blue), Tx.machineGunBlue,  true, 0, "blue", 50, 25, "blue_machine_gun", "blue_machine_gun_description", false, 321, false, 0, defaultTime_Cannons*200, 350), 
        new  AutoCannon(Constants.YellowMachineGun, "YellowMachineGun",  BlockColor.get(BlockColor.Constants.Yellow), Tx.machineGunYellow,  true, 0, "yellow", 50, 25, "yellow_machine_gun", "yellow_machine_gun_description", false, 321, false, 0, defaultTime_Cannons*200, 350), 
        new  AutoCannon(Constants.MachineGunMulticolor1, "MachineGunMulticolor1",  BlockColor.get(BlockColor.Constants.Red), Tx.machineGunMulticolor,  true, 0, "multicolor", 50, 25, "multicolor_machine_gun",  "multicolor_machine_gun_description", true, 361, false, 0, defaultTime_Cannons*300, 750),
        new  AutoCannon(Constants.MachineGunMulticolor2, "MachineGunMulticolor2",  BlockColor.get(BlockColor.Constants.Red), Tx.machineGunMulticolor,  true, 0, "multicolor", 50, 25, "multicolor_machine_gun",  "multicolor_machine_gun_description", true, 361, false, 0, defaultTime_Cannons*300, 750),
        //////////ROCKET LAUNCHER
        new  AutoCannon(Constants.RedMissileLauncher, "RedMissileLauncher",  BlockColor.get(BlockColor.Constants.Red), Tx.missileLauncherRed,  true, 0, "red", 50, 25, "red_missile_launcher",  "red_missile_launcher_description", false, 400, false, 0, defaultTime_Cannons*7500000, 1800), 
        new  AutoCannon(Constants.GreenMissileLauncher, "GreenMissileLauncher",  BlockColor.get(BlockColor.Constants.Green), Tx.missileLauncherGreen,  true, 0, "green", 50, 25, "green_missile_launcher",  "green_missile_launcher_description", false, 400, false, 0, defaultTime_Cannons*7500000, 1800), 
        new  AutoCannon(Constants.BlueMissileLauncher, "BlueMissileLauncher",  BlockColor.get(BlockColor.Constants.Blue), Tx.missileLauncherBlue,  true, 0, "blue", 50, 25, "blue_missile_launcher",  "blue_missile_launcher_description", false, 400, false, 0, defaultTime_Cannons*7500000, 1800), 
        new  AutoCannon(Constants.YellowMissileLauncher, "YellowMissileLauncher",  BlockColor.get(BlockColor.Constants.Yellow), Tx.missileLauncherYellow,  true, 0, "yellow", 50, 25, "yellow_missile_launcher",  "yellow_missile_launcher_description", false, 400, false, 0, defaultTime_Cannons*7500000, 1800), 
        new  AutoCannon(Constants.MulticolorMissileLauncher, "MulticolorMissileLauncher",  BlockColor.get(BlockColor.Constants.Red), Tx.missileLauncherMulticolor,  true, 0, "multicolor", 50, 25, "multicolor_missile_launcher",  "multicolor_missile_launcher_description", true, 450, false, 1, defaultTime_Cannons*12500000, 4750), 
        new  AutoCannon(Constants.MulticolorMissileLauncher2, "MulticolorMissileLauncher2",  BlockColor.get(BlockColor.Constants.Red), Tx.missileLauncherMulticolor,  true, 0, "multicolor", 50, 25, "multicolor_missile_launcher",  "multicolor_missile_launcher_description", true, 450, false, 1, defaultTime_Cannons*12500000, 4750), 
        new  AutoCannon(Constants.MulticolorMissilePod, "MulticolorMissilePod",  BlockColor.get(BlockColor.Constants.Red), Tx.missilePod,  true, 0, "multicolor", 50, 25, "multicolor_missile_pod",  "multicolor_missile_pod_description", true, 475, false, 2, defaultTime_Cannons*125000000, 19500), 
        new  AutoCannon(Constants.MulticolorMissilePod2, "MulticolorMissilePod2",  BlockColor.get(BlockColor.Constants.Red), Tx.missilePod,  true, 0, "multicolor", 50, 25, "multicolor_missile_pod",  "multicolor_missile_pod_description", true, 475, false, 2, defaultTime_Cannons*125000000, 19500), 
        ///////////PLANE
        new  AutoCannon(Constants.RedPlane, "RedPlane",  BlockColor.get(BlockColor.Constants.Red), Tx.baseCannonsRed,  true, 0, "red", 50, 25, "red_plane", "red_plane_description", false, 485, false, 3, defaultTime_Cannons*2800000000L, 46500), 
        new  AutoCannon(Constants.GreenPlane, "GreenPlane",  BlockColor.get(BlockColor.Constants.Green), Tx.baseCannonsGreen,  true, 0, "green", 50, 25, "green_plane", "green_plane_description", false, 485, false, 3, defaultTime_Cannons*2800000000L, 46500), 
        new  AutoCannon(Constants.BluePlane, "BluePlane",  BlockColor.get(BlockColor.Constants.Blue), Tx.baseCannonsBlue,  true, 0, "blue", 50, 25, "blue_plane", "blue_plane_description", false, 485, false, 3, defaultTime_Cannons*2800000000L, 46500), 
        new  AutoCannon(Constants.YellowPlane, "YellowPlane",  BlockColor.get(BlockColor.Constants.Yellow), Tx.baseCannonsYellow,  true, 0, "yellow", 50, 25, "yellow_plane", "yellow_plane_description", false, 485, false, 3, defaultTime_Cannons*2800000000L, 46500), 
        new  AutoCannon(Constants.MulticolorPlane, "MulticolorPlane",  BlockColor.get(BlockColor.Constants.Red), Tx.baseCannonsMulticolor,  true, 0, "multicolor", 50, 25, "multicolor_plane", "multicolor_plane_description", true, 525, false, 3, defaultTime_Cannons*11500000000L, 280000)     
    };
    
    /**
     * Shot-rate level read by timePerShot; copied from the upgrade level in prepareForGame and
     * again after each upgrade.
     */
    public int fasterLaunchAcumulated;
    /**
     * Base per-shot power, also copied from the upgrade level; update treats anything below 1 as 1
     * before multiplying.
     */
    public double powerCannon;
    /**
     * timeToShoot is the countdown that shoot decrements; timeToShootDefault is the per-kind base
     * interval chosen in prepareForGame and is 0 until that runs.
     */
    public float timeToShoot, timeToShootDefault;
    /**
     * The Block pair is the target point, and a negative coordinate in it means no target for
     * update and shoot. The Actual pair is a smoothed aim point that trails the target at a
     * limited speed for barrels and orbs.
     */
    public float xObjectiveActual, yObjectiveActual, xObjectiveBlock, yObjectiveBlock;
    /**
     * Colour given at construction; weapons that are not multicolor tint their sprites with it,
     * and every Bubble fired receives it.
     */
    public BlockColor blockColor;
    /**
     * Elements built by composeVisuals: baseCannon is the body or mount and bocaCannon the first
     * barrel. Both stay null at level 0 and before visuals are composed, and update checks for
     * that.
     */
    public AGComposedElement baseCannon, bocaCannon;
    /**
     * Second barrel, present only for plain cannons and rocket launchers whose evolution gives a
     * double shot.
     */
    public AGDynamicElement bocaCannon2;
    /**
     * Per-kind power factor from the table, multiplied into ballPowerGeneral on every frame.
     */
    float extraPowerCannonMultiplier;
    /**
     * Working power value. During update it holds the per-shot power that shoot reads; once update
     * finishes, it holds that value scaled by fire rate and double shot, and getBallPowerGeneral
     * exposes it in that form.
     */
    AGNumber<Double> ballPowerGeneral;
    public boolean isMulticolor;
    /**
     * Cycles through 0, 1, 2 for missile pods to choose where each missile launches.
     */
    public int shotCounter;
    /**
     * Kind flags fixed in the constructor; composeVisuals, update and shoot branch on them, and
     * each table entry falls into exactly one of the ranges they describe.
     */
    public boolean isCannon, isRailGun, isOrb, isMachineGun, isRocketLauncher, isMissilePod, isBomber;
    /**
     * vx1 and vy1 are the plane heading, whose length is scaled by gameRatioCalculated*0.125;
     * counterEstela counts down to the next trail particle.
     */
    public float vx1, vy1, counterEstela;
    
    /**
     * Builds one table entry. The parent receives the ordinal, texture, prices, language keys,
     * unlock level and basic evolution. Here the undiscounted price is computed, the weapon kind
     * is derived from the Constants value, and the evolution matching the starting level is
     * picked.
     */
    public AutoCannon(Constants value ,String id, BlockColor _blockColor, AG2DRectTexture _texture, boolean _active, int _levelUpgrade, String _colorString, int _basicPrice,  int _incrementPrice, String _idLanguage, String _idLanguageDescription, boolean _isMulticolor, int unlockLevelForLevel, boolean _isOrb, int _cannonEvolutionBasic, float extraPowerCannon, long _timePowerMultiplier)
    {
        super(value.ordinal(), id, _texture, _active, _levelUpgrade, 10000, _colorString, _basicPrice, _incrementPrice, _idLanguage, _idLanguageDescription, false, unlockLevelForLevel, _cannonEvolutionBasic, true, AGObjectStoreType.PrimaryCurrency);
        
        // Planes, RedPlane through MulticolorPlane (ordinals 27 to 31), get the bomber icon as
        // their overlay texture.
        if(value.ordinal()>=Constants.RedPlane.ordinal() && value.ordinal()<=Constants.MulticolorPlane.ordinal())
        {
            textureSuperior=Tx.iconoBombardero;
        }        
        
        // Assigned before the price calculation that follows, so that calculation runs with this
        // entry's multiplier already in place.
        this.initialPriceMultiplier = _timePowerMultiplier;
        // Price without discounts at construction; updateCannonPrices later recomputes every entry
        // with discounts applied.
        calculateCurrentPrice(false);
        
        blockColor=_blockColor;
        
        // No visuals are built here; composeVisuals creates them later using MainMenu.ref.
        baseCannon=null;bocaCannon=null;bocaCannon2=null;
        extraPowerCannonMultiplier=extraPowerCannon;
        // A holder owned by this entry; release deletes it.
        ballPowerGeneral= new AGNumber<Double>(0.0);
        isMulticolor=_isMulticolor;
        shotCounter=0;
        // These range checks depend on the declaration order of Constants, so inserting a constant
        // inside a range changes its kind.
        isCannon=(value.ordinal()>=Constants.Red.ordinal() && value.ordinal()<=Constants.Multicolor2.ordinal());
        isRailGun=(value==Constants.RailGunDerecha || value==Constants.RailGunIzquierda);
        isOrb=_isOrb;
        isMachineGun=(value==Constants.RedMachineGun || value==Constants.GreenMachineGun || value==Constants.BlueMachineGun || value==Constants.YellowMachineGun || value==Constants.MachineGunMulticolor1 || value==Constants.MachineGunMulticolor2);
        isRocketLauncher=(value==AutoCannon.Constants.RedMissileLauncher || value==AutoCannon.Constants.GreenMissileLauncher || value==AutoCannon.Constants.BlueMissileLauncher || value==AutoCannon.Constants.YellowMissileLauncher || value==AutoCannon.Constants.MulticolorMissileLauncher || value==AutoCannon.Constants.MulticolorMissileLauncher2);
        isMissilePod=(value==AutoCannon.Constants.MulticolorMissilePod || value==AutoCannon.Constants.MulticolorMissilePod2);
        isBomber=(value.ordinal()>=Constants.RedPlane.ordinal() && value.ordinal()<=Constants.MulticolorPlane.ordinal());
        vx1=0;
        vy1=0;
        counterEstela=0;
        
        // Scans all evolutions in index order and keeps the last one whose threshold the level has
        // reached. If none is reached, cannonEvolution keeps the value it already had.
        for(int i=0; i < CannonEvolutions.limit; i++)
        {
            CannonEvolutions ce = CannonEvolutions.getByNum(i);
            if(levelUpgrade.get() >= ce.levelToEvolution)
            {
                cannonEvolution=ce;
            }
        }
    }
    
    @Override
    public void release() 
    {
        // Drops this entry's references to its screen elements and colour, and deletes its power
        // holder before the parent releases its own state.
        blockColor=null;
        baseCannon=null;bocaCannon=null;bocaCannon2=null;
        AGTemplateFunctions.Delete(ballPowerGeneral);
        super.release();
    }
    
    @Override
    public void calculateCurrentPrice(boolean isDiscountApply)
    {
        // Number of levels priced. It uses the stored setting (default 1), replaced by the live
        // menu value once MainMenu.ref exists, so prices can be computed before the menu is built.
        int maxLevelUpgradeCannons=AGInformationManager.getInt("valueUpgradeCannonsKey", 1);
        if(MainMenu.ref!=null)
        {
            maxLevelUpgradeCannons= MainMenu.ref.valueUpgradeCannons.get();
        }
        long price=0;
        // Sums one price range per level index from 0 to the count minus 1; a count of 0 or less
        // gives a total of 0.
        for(int i=0; i<maxLevelUpgradeCannons; i++ )
        {
            long priceToAdd=priceRangeWithExtraLevel(i);
            if(isDiscountApply)
            {
                // The discount fraction adds the booster percentage (converted to a fraction), the
                // amount each discount card's multiplier exceeds 1, the enhancer value and the
                // bonification percentage. Example: a booster of 10 and one card at 1.05, with the
                // rest neutral, give 1 - (0.10 + 0.05) = 0.85.
                float discountMultiplier=1.0f-(BoosterType.discountToApply()*0.01f
                        +(Cards.get(Cards.Constants.DiscountCard).getPercentageMultiplier()-1.f)
                        +Enhancers.get(Enhancers.Constants.DiscountEnhancer0_5).applyValueCalculatedForGame()
                        +(Cards.get(Cards.Constants.DiscountCard2).getPercentageMultiplier()-1.f)
                        +(Cards.get(Cards.Constants.DiscountCard3).getPercentageMultiplier()-1.f)
                        +(Cards.get(Cards.Constants.DiscountCard4).getPercentageMultiplier()-1.f)
                        +(Cards.get(Cards.Constants.DiscountCard5).getPercentageMultiplier()-1.f)
                        +Bonifications.get(Bonifications.Constants.Discount5).percentageEnabled());
                // Caps the combined discount at 90 percent, so stacked bonuses can never make the
                // multiplier zero or negative.
                if(discountMultiplier<0.1f)
                {
                    discountMultiplier=0.1f;
                }
                // Example: a range of 200 at multiplier 0.85 becomes 170. After rounding, each
                // level still costs at least 1.
                priceToAdd=AGMath.roundl(priceToAdd*discountMultiplier);
                if(priceToAdd<1)
                {
                    priceToAdd=1;
                }
            }
            price+=priceToAdd;               
        }
        // Stores the sum in the parent's priceTotal, replacing any earlier value.
        priceTotal.set(price); 
    }        
    
    /**
     * Resets per-game state. It must run before update and shoot, because timePerShot divides
     * timeToShootDefault, which is 0 until it is set here.
     */
    public void prepareForGame()
    {
        timeToShootDefault = isRocketLauncher ? defaultTime_RocketLauncher : defaultTime_Cannons;        
        // Starts half-way through the interval, so the first shot comes sooner than later ones:
        // 0.5 for cannons and 3 for rocket launchers, before speed factors.
        timeToShoot=timeToShootDefault*0.5f;
        powerCannon=getLevelUpgrade();
        fasterLaunchAcumulated=getLevelUpgrade();   
        // 0,0 counts as a valid target, since the checks use >= 0, so weapons aim at the origin
        // until other code sets a real target.
        xObjectiveBlock=0;
        yObjectiveBlock=0;
        // The smoothed aim starts 200 scaled units along y from the main cannon's centre, so
        // barrels begin pointing that way.
        xObjectiveActual=MainMenu.ref.cannon.shape.center.x;
        yObjectiveActual=MainMenu.ref.cannon.shape.center.y+MainMenu.ref.gameRatioCalculated*200;        
    }
    
    /**
     * Rebuilds this weapon's screen elements from scratch. Old elements get eliminat set and their
     * references dropped, so repeated calls do not leave duplicates in this entry's fields.
     * Nothing is built at level 0. The position depends on the Constants value and the layout on
     * the weapon kind.
     */
    public void composeVisuals()
    {
        if(baseCannon!=null)
        {
            baseCannon.eliminat=true;
            baseCannon=null;
        }
        
        if(bocaCannon!=null)
        {
            bocaCannon.eliminat=true;
            bocaCannon=null;
        }
        
        if(bocaCannon2!=null)
        {
            bocaCannon2.eliminat=true;
            bocaCannon2=null;
        }
        
        if(levelUpgrade.get()>0)
        {
            // Rail guns sit on the side limits and are built in the else branch below; every other
            // kind first picks a slot coordinate.
            if(value != Constants.RailGunDerecha.ordinal() && value != Constants.RailGunIzquierda.ordinal())
            {                
                
                // Slot x is the canvas centre plus a signed offset scaled by gameRatioCalculated;
                // y is limitInferior plus 20 scaled units (10 for missile pods). Example: a canvas
                // width of 1080 and a ratio of 1.5 put the red slot at 540 - 105*1.5 = 382.5.
                // Colour slots are shared, so the red cannon, orb, missile launcher and plane all
                // start at the same point.
                AG2DPoint coordinate=null;
                //CANNONS
                if(value==Constants.Red.ordinal() || value==Constants.RedOrb.ordinal() || value==Constants.RedMissileLauncher.ordinal() || value==Constants.RedPlane.ordinal())
                {
                    coordinate=AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f-105*(MainMenu.ref.gameRatioCalculated), MainMenu.ref.limitInferior+20*(MainMenu.ref.gameRatioCalculated));
                }else if(value==Constants.Green.ordinal()  || value==Constants.GreenOrb.ordinal() || value==Constants.GreenMissileLauncher.ordinal() || value==Constants.GreenPlane.ordinal())
                {
                    coordinate=AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f+105*(MainMenu.ref.gameRatioCalculated), MainMenu.ref.limitInferior+20*(MainMenu.ref.gameRatioCalculated));
                }else if(value==Constants.Blue.ordinal()  || value==Constants.BlueOrb.ordinal() || value==Constants.BlueMissileLauncher.ordinal() || value==Constants.BluePlane.ordinal())
                {
                    coordinate=AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f-195*(MainMenu.ref.gameRatioCalculated), MainMenu.ref.limitInferior+20*(MainMenu.ref.gameRatioCalculated));
                }else if(value==Constants.Yellow.ordinal()  || value==Constants.YellowOrb.ordinal() || value==Constants.YellowMissileLauncher.ordinal() || value==Constants.YellowPlane.ordinal())
                {
                    coordinate=AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f+195*(MainMenu.ref.gameRatioCalculated), MainMenu.ref.limitInferior+20*(MainMenu.ref.gameRatioCalculated));
                }else if(value==Constants.MulticolorPlane.ordinal() )
                {
                    coordinate=AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, MainMenu.ref.limitInferior+20*(MainMenu.ref.gameRatioCalculated));
                }
                //MULTICOLORS
                else if(value==Constants.Multicolor1.ordinal())
                {
                    coordinate=AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f-280*(MainMenu.ref.gameRatioCalculated), MainMenu.ref.limitInferior+20*(MainMenu.ref.gameRatioCalculated));
                }
                else if(value==Constants.Multicolor2.ordinal())
                {
                    coordinate=AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f+280*(MainMenu.ref.gameRatioCalculated), MainMenu.ref.limitInferior+20*(MainMenu.ref.gameRatioCalculated));
                }
                //MACHINE GUN
                else if(value==Constants.RedMachineGun.ordinal())
                {
                    coordinate=AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f+60*(MainMenu.ref.gameRatioCalculated), MainMenu.ref.limitInferior+20*(MainMenu.ref.gameRatioCalculated));
                }
                else if(value==Constants.GreenMachineGun.ordinal())
                {
                    coordinate=AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f-60*(MainMenu.ref.gameRatioCalculated), MainMenu.ref.limitInferior+20*(MainMenu.ref.gameRatioCalculated));
                }
                else if(value==Constants.BlueMachineGun.ordinal())
                {
                    coordinate=AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f+150*(MainMenu.ref.gameRatioCalculated), MainMenu.ref.limitInferior+20*(MainMenu.ref.gameRatioCalculated));
                }
                else if(value==Constants.YellowMachineGun.ordinal())
                {
                    coordinate=AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f-150*(MainMenu.ref.gameRatioCalculated), MainMenu.ref.limitInferior+20*(MainMenu.ref.gameRatioCalculated));
                }
                else if(value==Constants.MachineGunMulticolor1.ordinal())
                {
                    coordinate=AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f-240*(MainMenu.ref.gameRatioCalculated), MainMenu.ref.limitInferior+20*(MainMenu.ref.gameRatioCalculated));
                }
                else if(value==Constants.MachineGunMulticolor2.ordinal())
                {
                    coordinate=AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f+240*(MainMenu.ref.gameRatioCalculated), MainMenu.ref.limitInferior+20*(MainMenu.ref.gameRatioCalculated));
                }
                //ROCKETS LAUNCHER
                else if(value==Constants.MulticolorMissileLauncher.ordinal())
                {
                    coordinate=AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f-280*(MainMenu.ref.gameRatioCalculated), MainMenu.ref.limitInferior+20*(MainMenu.ref.gameRatioCalculated));
                }
                else if(value==Constants.MulticolorMissileLauncher2.ordinal())
                {
                    coordinate=AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f+280*(MainMenu.ref.gameRatioCalculated), MainMenu.ref.limitInferior+20*(MainMenu.ref.gameRatioCalculated));
                }
                //MISSILE POD
                else if(value==Constants.MulticolorMissilePod.ordinal())
                {
                    coordinate=AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f-17*(MainMenu.ref.gameRatioCalculated), MainMenu.ref.limitInferior+10*(MainMenu.ref.gameRatioCalculated));
                }
                else if(value==Constants.MulticolorMissilePod2.ordinal())
                {
                    coordinate=AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f+17*(MainMenu.ref.gameRatioCalculated), MainMenu.ref.limitInferior+10*(MainMenu.ref.gameRatioCalculated));
                }
                else
                {
                    // Only MulticolorOrb reaches this fallback, so it shares its point with
                    // Multicolor2 and MulticolorMissileLauncher2.
                    coordinate=AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f+280*(MainMenu.ref.gameRatioCalculated), MainMenu.ref.limitInferior+20*(MainMenu.ref.gameRatioCalculated));
                }

                // Kinds are tested in this order, and each entry matches one branch; the basic and
                // multicolor cannons fall through to the last one.
                if(isOrb)
                {
                    baseCannon = new AGComposedElement(Tx.orbWhite, coordinate, MainMenu.ref.gameRatioCalculated*0.8f);
                    // Orbs are shifted 70 scaled units in y from their slot.
                    baseCannon.moveCenterAndObjective(0, MainMenu.ref.gameRatioCalculated*70);
                    if(!isMulticolor)
                    {
                        baseCannon.setColorAndObjective(blockColor.color);
                    }
                    MainMenu.ref.autoCannonsArray.add(baseCannon);

                    // The top overlay is placed from the base's final centre and size, so it has
                    // to be created after the base is moved.
                    AGIcon icon = new AGIcon(Tx.orbTopWhite, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x, baseCannon.shape.center.y+baseCannon.shape.size.height*0.195f), baseCannon.shape.size.ratio*0.90f);
                    icon.setColorAndObjective(AGColor.AGColorTransparent37);
                    baseCannon.addElement(icon);
                }
                else if(isBomber)
                {
                    // Planes start from their slot shifted 70 scaled units in y, then fly freely
                    // under update.
                    baseCannon = new AGComposedElement(Tx.avionBase, coordinate, MainMenu.ref.gameRatioCalculated*1.1f);
                    baseCannon.moveCenterAndObjective(0, MainMenu.ref.gameRatioCalculated*70);
                    MainMenu.ref.autoCannonsArray.add(baseCannon);
                    
                    // The colour layer is offset from the body and rotates about the body centre,
                    // so it turns with the plane.
                    AGIcon icon = new AGIcon(Tx.avionColor, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x-baseCannon.shape.size.ratio*0.5f, baseCannon.shape.center.y-baseCannon.shape.size.ratio*3.5f), baseCannon.shape.size.ratio);
                    if(!isMulticolor)
                    {
                        icon.setColorAndObjective(blockColor.color);
                    }
                    icon.setRotationCenter(baseCannon.shape.center.x, baseCannon.shape.center.y);
                    baseCannon.addElement(icon);
                    // The initial heading is along +y. update turns it from here, using the same
                    // 90-minus-angle rotation convention.
                    vx1=0;vy1=1;
                    baseCannon.setRotationAndObjective(90-(float)AGMath.angleOfVectorInAngles(vx1, vy1));                    
                }
                else if(isMissilePod)
                {                    
                    // Missile pods are a single larger sprite with no barrel; shoot computes
                    // launch points from its size.
                    baseCannon = new AGComposedElement(Tx.missilePodGame, AG2DPoint.AG2DPointMake(coordinate.x, coordinate.y), MainMenu.ref.gameRatioCalculated*1.55f);
                    MainMenu.ref.autoCannonsArray.add(baseCannon);

                    // The first pod, on the negative side of centre, is mirrored, so the two pods
                    // are mirror images across the centre.
                    if(value==Constants.MulticolorMissilePod.ordinal())
                    {
                        baseCannon.setInvertedH(true);
                    }                    
                }
                else if(isMachineGun)
                {
                    //BASE
                    baseCannon = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(coordinate.x, coordinate.y+30*MainMenu.ref.gameRatioCalculated), MainMenu.ref.gameRatioCalculated*0.22f);
                    // Machine gun: the base element uses textureNull and serves only as the x
                    // reference for shots. The barrel element sits 5 scaled units further along y
                    // and carries the coloured disc and the gun sprite.
                    MainMenu.ref.autoCannonsArray.add(baseCannon);
                    //CANON
                    bocaCannon = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(coordinate.x, coordinate.y+35*MainMenu.ref.gameRatioCalculated), MainMenu.ref.gameRatioCalculated*1.15f*0.55f);
                    MainMenu.ref.autoCannonsArray.add(bocaCannon);
                    
                    AGIcon icon = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(coordinate.x, coordinate.y+30*MainMenu.ref.gameRatioCalculated), MainMenu.ref.gameRatioCalculated*0.22f);
                    // The disc rotates about the barrel's point, so it turns with the barrel.
                    icon.setRotationCenter(coordinate.x, coordinate.y+35*MainMenu.ref.gameRatioCalculated);
                    if(!isMulticolor)
                    {
                        icon.setColorAndObjective(blockColor.color);
                    }
                    bocaCannon.addElement(icon);
                    
                    icon = new AGIcon(Tx.machineGun, AG2DPoint.AG2DPointMake(coordinate.x, coordinate.y+35*MainMenu.ref.gameRatioCalculated), MainMenu.ref.gameRatioCalculated*1.15f*0.575f);
                    bocaCannon.addElement(icon);
                }
                else if(isRocketLauncher)
                {
                    //BASE
                    baseCannon = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(coordinate.x, coordinate.y+10*MainMenu.ref.gameRatioCalculated), MainMenu.ref.gameRatioCalculated*0.22f);
                    // Rocket launcher: a textureless base plus a barrel 33 scaled units toward +x;
                    // with a double shot, a second barrel is mirrored 33 units toward -x. Each
                    // colour layer is offset from its barrel and rotates about the barrel centre.
                    MainMenu.ref.autoCannonsArray.add(baseCannon);
                    //CANON
                    bocaCannon = new AGComposedElement(Tx.rocketLauncher, AG2DPoint.AG2DPointMake(coordinate.x+33*MainMenu.ref.gameRatioCalculated, coordinate.y-6*MainMenu.ref.gameRatioCalculated), MainMenu.ref.gameRatioCalculated*0.85f);
                    MainMenu.ref.autoCannonsArray.add(bocaCannon);
                    AGIcon icon = new AGIcon(Tx.rocketLauncherColor, AG2DPoint.AG2DPointMake(bocaCannon.shape.center.x+bocaCannon.shape.size.ratio*0.5f, bocaCannon.shape.center.y-bocaCannon.shape.size.ratio*2.0f), bocaCannon.shape.size.ratio);
                    icon.setRotationCenter(bocaCannon.shape.center.x,bocaCannon.shape.center.y);
                    if(!isMulticolor)
                    {
                        icon.setColorAndObjective(blockColor.color);
                    }
                    bocaCannon.addElement(icon);
                    
                    if(haveDoubleShoot())
                    {
                        //CANON 2
                        bocaCannon2 = new AGComposedElement(Tx.rocketLauncher, AG2DPoint.AG2DPointMake(coordinate.x-33*MainMenu.ref.gameRatioCalculated, coordinate.y-6*MainMenu.ref.gameRatioCalculated), MainMenu.ref.gameRatioCalculated*0.85f);
                        MainMenu.ref.autoCannonsArray.add(bocaCannon2);
                        icon = new AGIcon(Tx.rocketLauncherColor, AG2DPoint.AG2DPointMake(bocaCannon2.shape.center.x+bocaCannon2.shape.size.ratio*0.5f, bocaCannon2.shape.center.y-bocaCannon2.shape.size.ratio*2.0f), bocaCannon2.shape.size.ratio);
                        icon.setRotationCenter(bocaCannon2.shape.center.x,bocaCannon2.shape.center.y);
                        if(!isMulticolor)
                        {
                            icon.setColorAndObjective(blockColor.color);
                        }
                        bocaCannon2.addElement(icon);
                    }
                }
                else
                {
                    //BASE
                    baseCannon = new AGComposedElement(Tx.baseAutoCannon, coordinate, MainMenu.ref.gameRatioCalculated*0.8f);
                    baseCannon.setColorAndObjective(blockColor.color);
                    
                    // This is the base kept for plain cannons; the coloured ring texture laid over
                    // it is chosen below from the block colour.
                    baseCannon =new AGComposedElement(Tx.baseCannon_new, coordinate, MainMenu.ref.gameRatioCalculated*1.1f );
                    
                    // Later assignments win: blue is the default, a matching colour replaces it,
                    // and multicolor overrides everything with white.
                    AG2DRectTexture textureBase = Tx.baseCannon_blue;
                    textureBase = (blockColor.value==BlockColor.Constants.Blue.value) ? Tx.baseCannon_blue : textureBase;
                    textureBase = (blockColor.value==BlockColor.Constants.Yellow.value) ? Tx.baseCannon_yellow : textureBase;
                    textureBase = (blockColor.value==BlockColor.Constants.Green.value) ? Tx.baseCannon_green : textureBase;
                    textureBase = (blockColor.value==BlockColor.Constants.Red.value) ? Tx.baseCannon_red : textureBase;
                    textureBase = (isMulticolor) ? Tx.baseCannon_white : textureBase;
                    AGIcon iconBaseColor = new AGIcon(textureBase, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x, baseCannon.shape.center.y-MainMenu.ref.gameRatioCalculated*3.0f), MainMenu.ref.gameRatioCalculated*1.1f);
                    baseCannon.addElement(iconBaseColor);

                    // Inserted at the front of autoCannonsArray rather than appended, so the base
                    // precedes the barrels added afterwards.
                    MainMenu.ref.autoCannonsArray.addAt(baseCannon, 0);
                    //CANON
                    float multiplierScale=(MainMenu.ref.gameRatioCalculated*1.15f*0.90f);
                    multiplierScale=(haveStrongShot()) ? multiplierScale*1.25f : multiplierScale;
                    
                    // Two barrels sit 12.8 scaled units either side of the slot. Each pivots 9
                    // units below its own centre (y+11 against y+20), so rotation swings the
                    // muzzle around the mount.
                    if(haveDoubleShoot())
                    {
                        bocaCannon = new AGComposedElement(Tx.baseCannon_cannon, AG2DPoint.AG2DPointMake(coordinate.x-16*MainMenu.ref.gameRatioCalculated*0.8f, coordinate.y+20*MainMenu.ref.gameRatioCalculated), multiplierScale);
                        
                        bocaCannon.setRotationCenter(coordinate.x-16*MainMenu.ref.gameRatioCalculated*0.8f,coordinate.y+11*MainMenu.ref.gameRatioCalculated);
                        MainMenu.ref.autoCannonsArray.add(bocaCannon);
                        
                        bocaCannon2 = new AGDynamicElement(Tx.baseCannon_cannon, AG2DPoint.AG2DPointMake(coordinate.x+16*MainMenu.ref.gameRatioCalculated*0.8f, coordinate.y+20*MainMenu.ref.gameRatioCalculated), multiplierScale);
                        
                        bocaCannon2.setRotationCenter(coordinate.x+16*MainMenu.ref.gameRatioCalculated*0.8f,coordinate.y+11*MainMenu.ref.gameRatioCalculated);
                        MainMenu.ref.autoCannonsArray.add(bocaCannon2);
                    }
                    else
                    {
                        bocaCannon = new AGComposedElement(Tx.baseCannon_cannon, AG2DPoint.AG2DPointMake(coordinate.x, coordinate.y+20*MainMenu.ref.gameRatioCalculated), multiplierScale);
                        
                        bocaCannon.setRotationCenter(coordinate.x,coordinate.y+11*MainMenu.ref.gameRatioCalculated);
                        MainMenu.ref.autoCannonsArray.add(bocaCannon);
                    }
                }
            }
            else 
            {
                // The right rail gun starts one unit past limitDerecho, is shifted by half its
                // width so its edge meets the limit, and is mirrored; the left one mirrors this at
                // limitIzquierdo. Both start 100 scaled units from limitInferior and slide along y
                // in update.
                if(value==Constants.RailGunDerecha.ordinal())
                {
                    baseCannon = new AGComposedElement(Tx.railgun, AG2DPoint.AG2DPointMake(MainMenu.ref.limitDerecho+1, MainMenu.ref.limitInferior+100*MainMenu.ref.gameRatioCalculated), MainMenu.ref.gameRatioCalculated*0.85f);
                    baseCannon.moveCenterAndObjective(-baseCannon.shape.size.width*0.5f, 0);
                    baseCannon.invertedH=true;
                    
                    MainMenu.ref.autoCannonsArray.add(baseCannon);
                }
                else
                {
                    baseCannon = new AGComposedElement(Tx.railgun, AG2DPoint.AG2DPointMake(MainMenu.ref.limitIzquierdo-1, MainMenu.ref.limitInferior+100*MainMenu.ref.gameRatioCalculated), MainMenu.ref.gameRatioCalculated*0.85f);
                    baseCannon.moveCenterAndObjective(baseCannon.shape.size.width*0.5f, 0);
                    
                    MainMenu.ref.autoCannonsArray.add(baseCannon);
                }                              
                
            }
        }
    }
    
    /**
     * Runs after the level changes. It applies each evolution whose threshold lies between the
     * level before this step and the new level.
     */
    @Override
    public void updateAfterUpgradeAttribute()
    {
        // The level before the step is taken as the new level minus the step size in
        // valueUpgradeCannons. Example: with a step of 5 and a new level of 12 this gives 7, so an
        // evolution at 10 applies (7 < 10 <= 12) but one at 5 does not.
        int actualLevelRealUpdatedCannons=levelUpgrade.get()-MainMenu.ref.valueUpgradeCannons.get();
        for(int i=0; i < CannonEvolutions.limit; i++)
        {
            CannonEvolutions ce = CannonEvolutions.getByNum(i);
            
            // If one step crosses several thresholds, the last one in index order stays in
            // cannonEvolution, and composeVisuals runs once per crossed threshold.
            if(actualLevelRealUpdatedCannons < ce.levelToEvolution && levelUpgrade.get() >= ce.levelToEvolution)
            {
                cannonEvolution=ce;
                // a bomber that was already flying keeps its visuals
                if(!(isBomber && actualLevelRealUpdatedCannons > 0))
                {
                    composeVisuals();
                }
            }
        }
        // Power and fire rate follow the new level whether or not an evolution was crossed.
        powerCannon=getLevelUpgrade();
        fasterLaunchAcumulated=getLevelUpgrade();
    }
    
    @Override
    public void restart() 
    {
        // The parent resets first, so composeVisuals sees the restored level and evolution.
        super.restart();
        composeVisuals();
    }    
    
    /**
     * Per-frame logic, skipped outside a game. The order matters: plane steering, then per-shot
     * power, then rail gun, orb and barrel movement and aim, then shoot with the aim vector. Only
     * after shoot is ballPowerGeneral scaled into its rate form.
     */
    public void update(float deltaTime)
    {
        if(MainMenu.ref.inGame())
        {
            // The aim direction handed to shoot. It stays 0,0 for orbs, planes, missile pods and
            // rocket launchers, which neither slide as a rail gun nor rotate a barrel here.
            float vectorUnitatiuX=0, vectorUnitariuY=0;
            
            if(isBomber && baseCannon!=null)
            {
                float xObjectiveFinalRotation=0, yObjectiveFinalRotation=0;
                
                // Multicolor planes chase the main cannon's target; coloured planes chase the
                // target stored on another table entry.
                if(isMulticolor)
                {
                    xObjectiveFinalRotation=MainMenu.ref.cannon.xObjectiveBlock;
                    yObjectiveFinalRotation=MainMenu.ref.cannon.yObjectiveBlock;                                            
                }
                else
                {
                    // The block colour value is used directly as an index into autoCannons, so the
                    // target comes from whatever entry sits at that position.
                    AutoCannon cannon=getByBlockColor(blockColor.value);
                    xObjectiveFinalRotation=cannon.xObjectiveBlock;
                    yObjectiveFinalRotation=cannon.yObjectiveBlock;   
                }
                
                if(xObjectiveFinalRotation>=0 && yObjectiveFinalRotation>=0) 
                {
                    float vxObjective=AG2DPoint.vectorUnitariXFloats(baseCannon.shape.center.x, baseCannon.shape.center.y  , xObjectiveFinalRotation, yObjectiveFinalRotation)*MainMenu.ref.gameRatioCalculated*0.125f;
                    float vyObjective=AG2DPoint.vectorUnitariYFloats(baseCannon.shape.center.x, baseCannon.shape.center.y  , xObjectiveFinalRotation, yObjectiveFinalRotation)*MainMenu.ref.gameRatioCalculated*0.125f;
                    
                    double radianesObjective=AGMath.angleOfVectorInRadians(vxObjective, vyObjective);
                    double radianesInicial=AGMath.angleOfVectorInRadians(vx1, vy1);
                                        
                    // Turns the heading toward the target at 2.5 radians per unit of deltaTime.
                    // The heading decreases when it is above the target angle, or when the target
                    // is at least π above it, where turning down is the shorter way round. It
                    // snaps onto the target on overshoot only in the ordinary case, never in that
                    // wrap-around case. Example: with deltaTime 0.02 the step is 0.05, so a
                    // heading of 1.00 against a target of 0.97 would pass it and becomes 0.97.
                    if(radianesInicial>radianesObjective || radianesObjective-radianesInicial>=Math.PI)
                    {           
                        boolean inversoSentido=false;
                        if(radianesObjective-radianesInicial<Math.PI)
                        {
                            inversoSentido=true;
                        }
                        radianesInicial-=deltaTime*(2.5f);
                        if(!inversoSentido || !(radianesInicial<radianesObjective))
                        {
                            radianesObjective=radianesInicial;
                        }
                    }
                    else if(radianesInicial<radianesObjective)
                    {
                        // The increasing case, with the same snap when the step would pass the
                        // target.
                        radianesInicial+=deltaTime*(2.5f);
                        if(!(radianesInicial>radianesObjective))
                        {
                            radianesObjective=radianesInicial;
                        }
                    }
                    else
                    {
                        radianesObjective=radianesInicial;
                    }
                    
                    // The heading vector is rebuilt from the chosen angle and scaled by
                    // ratio*0.125; the plane also moves along it, so this scale sets its flight
                    // speed.
                    vx1=(float)AGMath.radiansToVectorX(radianesObjective)*MainMenu.ref.gameRatioCalculated*0.125f;
                    vy1=(float)AGMath.radiansToVectorY(radianesObjective)*MainMenu.ref.gameRatioCalculated*0.125f;
                }
                else
                {
                    // With no target, the plane keeps turning at the same 2.5 radians per unit of
                    // time and so flies in a circle.
                    double radianesActual=AGMath.angleOfVectorInRadians(vx1, vy1);                
                    radianesActual+=deltaTime*(2.5f);
                    vx1=(float)AGMath.radiansToVectorX(radianesActual)*MainMenu.ref.gameRatioCalculated*0.125f;
                    vy1=(float)AGMath.radiansToVectorY(radianesActual)*MainMenu.ref.gameRatioCalculated*0.125f;
                }        
                
                baseCannon.setRotationAndObjective(90-(float)AGMath.angleOfVectorInAngles(vx1, vy1));
                
                // Moves the plane by the heading vector times 1350 per unit of deltaTime.
                baseCannon.moveCenterAndObjective(vx1*deltaTime*1350, vy1*deltaTime*1350);
                                                
                // Emits one white trail particle every 0.025 time units. Its start is offset
                // against the heading by vx1, vy1 times 3.65 body heights, and it drifts randomly
                // by up to 6 scaled units per axis.
                counterEstela-=deltaTime;
                if(counterEstela<=0)
                {
                    AG2DPoint vectorTrayecte = AG2DPoint.AG2DPointMake(AGMath.random(-0.1f*60*(MainMenu.ref.gameRatioCalculated),  0.1f*60*(MainMenu.ref.gameRatioCalculated)), AGMath.random(-0.1f*60*(MainMenu.ref.gameRatioCalculated),  0.1f*60*(MainMenu.ref.gameRatioCalculated)));
                    
                    AGParticleExplosion particle = new AGParticleExplosion(AG2DPoint.AG2DPointMake(baseCannon.shape.center.x-vx1*baseCannon.shape.size.height*3.65f, baseCannon.shape.center.y-vy1*baseCannon.shape.size.height*3.65f), Tx.blockCircleWhite, vectorTrayecte, baseCannon.shape.size.ratio*0.1f);
                    particle.setColorAndObjective(AGColor.AGColorWhite);
                    MainMenu.ref.specialEffects.add(particle);
                    counterEstela=0.025f;
                }                
            }
            
            // Per-shot power is the level (at least 1) times 2 for power balls, 2 while
            // DoublePower lasts, the table factor and card power. It is also multiplied by 10 for
            // a strong shot, 2 for a gun shot, 6 for rocket launchers and 2.5 for machine guns.
            // Example: a level-4 red cannon with no boosters, neutral cards, a factor of 1 and no
            // evolution gets 4.
            this.ballPowerGeneral.set( (this.powerCannon < 1.f ? 1.f : this.powerCannon) * (MainMenu.ref.cannon.powerBallsEnabled() ? 2.f : 1.f) * ((BoosterType.get(BoosterType.Constants.DoublePower).acumulatedTime.get() > 0 ? 2.f : 1.f)) * extraPowerCannonMultiplier * (double)Cards.powerExtraByCards(false, this.value) * (haveStrongShot() ? 10.f : 1.f)* (haveGunShot() ? 2.f : 1.f) * (this.isRocketLauncher?defaultTime_RocketLauncher:1.f) * (isMachineGun? (defaultTime_Cannons*2.5f) : 1.f) );
            
            if(cannonEvolution!=null)
            {
                // The evolution multiplier is applied on top of the base product.
                ballPowerGeneral.set(ballPowerGeneral.get()*cannonEvolution.powerMultiplier);
            }                  
            
            if (insignias > 0)
            {
                // Each insignia adds 20 percent, so 3 insignias multiply the power by 1.6.
                ballPowerGeneral.set(ballPowerGeneral.get()* (1.f + (insignias * 0.20f)));
            }   
            
            float incrementoPosicioYCannon=0;
            //RailGun Logic Move
            if(baseCannon!=null && (value == Constants.RailGunDerecha.ordinal() || value == Constants.RailGunIzquierda.ordinal()) )
            {
                // Rail guns slide along y toward the target at 1000 scaled units per time unit
                // times the y part of the direction. That direction also becomes the aim passed to
                // shoot, whose shots use only its x part.
                if(xObjectiveBlock>=0 && yObjectiveBlock>=0)
                {
                    vectorUnitatiuX = AG2DPoint.vectorUnitariXFloats(baseCannon.shape.center.x, baseCannon.shape.center.y  , this.xObjectiveBlock, this.yObjectiveBlock);
                    vectorUnitariuY = AG2DPoint.vectorUnitariYFloats(baseCannon.shape.center.x, baseCannon.shape.center.y  , this.xObjectiveBlock, this.yObjectiveBlock);

                    incrementoPosicioYCannon=vectorUnitariuY*1000*deltaTime * MainMenu.ref.gameRatioCalculated;

                    baseCannon.setCenterAndObjective(baseCannon.shape.center.x, baseCannon.shape.center.y + incrementoPosicioYCannon);                
                }
            }
            
            //LOGICA MOVER CANON ORBS
            if(isOrb && xObjectiveBlock>=0 && yObjectiveBlock>=0 && baseCannon!=null && levelUpgrade.get()>0 )
            {
                // Orbs move their smoothed aim point toward the target at up to 450 scaled units
                // per time unit on each axis, and slide their base to the aim's x only, keeping
                // their y.
                float vectorUnitatiuX_Actual = AG2DPoint.vectorUnitariXFloats(this.xObjectiveActual, this.yObjectiveActual  , this.xObjectiveBlock, this.yObjectiveBlock);
                this.xObjectiveActual=AGEngineFunctions.aproximaValorVector(this.xObjectiveActual, this.xObjectiveBlock, vectorUnitatiuX_Actual, deltaTime*450*MainMenu.ref.gameRatioCalculated );

                float vectorUnitatiuY_Actual = AG2DPoint.vectorUnitariYFloats(xObjectiveActual, this.yObjectiveActual  , this.xObjectiveBlock, this.yObjectiveBlock);
                this.yObjectiveActual=AGEngineFunctions.aproximaValorVector(this.yObjectiveActual, this.yObjectiveBlock, vectorUnitatiuY_Actual , deltaTime*450*MainMenu.ref.gameRatioCalculated);

                baseCannon.setCenterAndObjective( this.xObjectiveActual , baseCannon.shape.center.y);                
            }
            
            //ROTATION WEAPONS LOGIC
            
            if(bocaCannon!=null && !isRocketLauncher)
            {
                // Barrels first move the smoothed aim point toward the target; with no target, the
                // aim point stays put and the barrel keeps its last direction.
                if(xObjectiveBlock>=0 && yObjectiveBlock>=0)
                {
                    float vectorUnitatiuX_Actual = AG2DPoint.vectorUnitariXFloats(this.xObjectiveActual, this.yObjectiveActual  , this.xObjectiveBlock, this.yObjectiveBlock);
                    this.xObjectiveActual=AGEngineFunctions.aproximaValorVector(this.xObjectiveActual, this.xObjectiveBlock, vectorUnitatiuX_Actual, deltaTime*450*MainMenu.ref.gameRatioCalculated );

                    float vectorUnitatiuY_Actual = AG2DPoint.vectorUnitariYFloats(xObjectiveActual, this.yObjectiveActual  , this.xObjectiveBlock, this.yObjectiveBlock);
                    this.yObjectiveActual=AGEngineFunctions.aproximaValorVector(this.yObjectiveActual, this.yObjectiveBlock, vectorUnitatiuY_Actual , deltaTime*450*MainMenu.ref.gameRatioCalculated);                 
                }
                // The direction is taken from a point offset from the base centre by 0.225 of the
                // barrel height, close to the barrel's pivot.
                vectorUnitatiuX = AG2DPoint.vectorUnitariXFloats(baseCannon.shape.center.x, baseCannon.shape.center.y-bocaCannon.shape.size.height*0.225f, this.xObjectiveActual, this.yObjectiveActual);
                vectorUnitariuY = AG2DPoint.vectorUnitariYFloats(baseCannon.shape.center.x, baseCannon.shape.center.y-bocaCannon.shape.size.height*0.2250f, this.xObjectiveActual, this.yObjectiveActual);
                // Rotation is minus the vector angle in degrees plus 90, the same convention as
                // the planes.
                float gradosRotacion=(float)-AGMath.angleOfVectorInAngles(vectorUnitatiuX, vectorUnitariuY);
                bocaCannon.setRotationAndObjective(gradosRotacion+90);
            }
            
            if(bocaCannon2!=null && !isRocketLauncher)
            {
                // The second barrel copies the first barrel's direction rather than computing its
                // own.
                float gradosRotacion=(float)-AGMath.angleOfVectorInAngles(vectorUnitatiuX, vectorUnitariuY);
                bocaCannon2.setRotationAndObjective(gradosRotacion+90);
            }
            
            // The fire-rate factor is 2 during DoubleSpeed, times card speed, 2 for multicolor, 3
            // for rail guns, 4.5 for orbs and 2.5 for machine guns. Example: a multicolor orb with
            // neutral cards counts down 9 times faster than real time.
            float factorVelocidadGlobal=((BoosterType.get(BoosterType.Constants.DoubleSpeed).acumulatedTime.get() > 0) ? 2.0F : 1.0F) * Cards.speedExtraByCards() * (isMulticolor ? 2 : 1) * (value==Constants.RailGunDerecha.ordinal() || value == Constants.RailGunIzquierda.ordinal() ? 3 : 1) * (isOrb? 4.5f : 1) * (isMachineGun?2.5f:1);
            // shoot runs before the rate scaling below, so the projectiles it creates carry the
            // per-shot power.
            shoot(deltaTime * factorVelocidadGlobal, vectorUnitatiuX, vectorUnitariuY);
            
            // Converts per-shot power to a rate: shots per time unit times the fire-rate factor,
            // doubled with a double shot. Example: the level-4 red cannon at per-shot 4 has
            // timePerShot 0.5, so the stored value becomes 4 × 2 × 1 = 8.
            float factorVelocidadPowerGeneral=(1/timePerShot(true))*factorVelocidadGlobal;
            
            this.ballPowerGeneral.set( this.ballPowerGeneral.get() * factorVelocidadPowerGeneral );
            
            if(haveDoubleShoot())
            {
                this.ballPowerGeneral.set( this.ballPowerGeneral.get() * 2 );
            }                     
                      
        }
    }
    
    /**
     * Counts the shot timer down by the already scaled time and fires once it reaches zero.
     * Nothing happens at level 0 or while the timer is at or below zero. Firing resets it to
     * timePerShot, and a missing target resets it to 0.001.
     */
    public void shoot(float deltaTime, float vectorX, float vectorY)
    {
        if(timeToShoot>0 && levelUpgrade.get()>0)
        {
            timeToShoot-=deltaTime;          
         
            if(timeToShoot<=0)
            {
                // Rocket launchers fire even without a target. Other kinds wait with the timer at
                // 0.001, so they fire on the first frame a valid target exists.
                if((xObjectiveBlock>=0 && yObjectiveBlock>=0) || isRocketLauncher)
                {
                    // Time overshot past zero is paid back as extra power. Example: with
                    // timePerShot 0.5 and the timer at -0.1, the shot carries 1.2 times the
                    // per-shot power.
                    float incrementoPowerByEmpty = timeToShoot < 0 ? ( -timeToShoot/timePerShot(false) + 1 ) : 1.f;
                    double BALL_POWER=incrementoPowerByEmpty*ballPowerGeneral.get();
                    float RATIO=MainMenu.ref.gameRatioCalculated;
                    
                    // Orbs release projectiles with zero x speed and 0.8 y speed: one full-size
                    // orb plus a smaller, half-transparent one. With a double shot there are two
                    // such pairs, 9 scaled units either side of centre. Every projectile carries
                    // the full BALL_POWER.
                    if(isOrb)
                    {
                        float size = 1.10f * RATIO * (haveStrongShot() ? 1.35f : 1.f);
                        float sizeSide = 0.75f * RATIO * (haveStrongShot() ? 1.35f : 1.f);
                        if (haveDoubleShoot())
                        {
                            AG2DPoint posicioInicial=AG2DPoint.AG2DPointMake(baseCannon.shape.center.x-RATIO*9, baseCannon.shape.center.y+16*RATIO);

                            Bubble bubbleWhite = new Bubble(Tx.laserOrbWhite, posicioInicial, size, 0, 0.8f,   blockColor, -1, BALL_POWER, isMulticolor, false);
                            MainMenu.ref.bubblesArray.add(bubbleWhite);                        
                            
                            Bubble bubbleWhite2 = new Bubble(Tx.laserOrbWhite, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x-RATIO*9, baseCannon.shape.center.y+16*RATIO), sizeSide, 0, 0.8f,   blockColor, -1, BALL_POWER, isMulticolor , false);
                            bubbleWhite2.setColorAndObjective(AGColor.AGColorTransparent50);
                            MainMenu.ref.bubblesArray.add(bubbleWhite2);
                        }
                        
                        Bubble bubble2 = new Bubble(Tx.laserOrbWhite, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x+(haveDoubleShoot()? RATIO*9 : 0), baseCannon.shape.center.y+16*RATIO), size, 0, 0.8f,   blockColor, -1, BALL_POWER, isMulticolor , false);
                        MainMenu.ref.bubblesArray.add(bubble2);
                        
                        
                        Bubble bubble3 = new Bubble(Tx.laserOrbWhite, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x+(haveDoubleShoot()? RATIO*9 : 0), baseCannon.shape.center.y+16*RATIO), sizeSide, 0, 0.8f,   blockColor, -1, BALL_POWER, isMulticolor , false);
                        bubble3.setColorAndObjective(AGColor.AGColorTransparent50);
                        MainMenu.ref.bubblesArray.add(bubble3);
                    }
                    else if(isBomber)
                    {
                        // Plane bullets fly along the heading at 10 times its vector, explode only
                        // on a correct hit and bounce at most once. With a double shot, the pair
                        // is spread across the heading by its perpendicular, scaled by 5.5 and
                        // then by 25.
                        float size = 0.35f* RATIO * (haveStrongShot() ? 1.25f : 1.f);
                        if(haveDoubleShoot())
                        {
                            float vectorPerpendicularDerecho_X = AG2DPoint.perpendicularDerechaX(vx1*5.5f, vy1*5.5f);
                            float vectorPerpendicularDerecho_Y = AG2DPoint.perpendicularDerechaY(vx1*5.5f, vy1*5.5f);

                            vectorPerpendicularDerecho_X*=25f;
                            vectorPerpendicularDerecho_Y*=25f;

                            Bubble bubble = new Bubble(Tx.machineGunBullet, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x-vectorPerpendicularDerecho_X, baseCannon.shape.center.y-vectorPerpendicularDerecho_Y), size, vx1*10f, vy1*10f, blockColor, -1, BALL_POWER, isMulticolor , false);
                            bubble.needOrientation=true;
                            bubble.onlyExplodesCorrectly=true;
                            bubble.onlyOneBounce=true;
                            bubble.orientate();
                            MainMenu.ref.bubblesArray.add(bubble);

                            Bubble bubbleR = new Bubble(Tx.machineGunBullet, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x+vectorPerpendicularDerecho_X, baseCannon.shape.center.y+vectorPerpendicularDerecho_Y), size, vx1*10f, vy1*10f, blockColor, -1, BALL_POWER, isMulticolor , false);
                            bubbleR.needOrientation=true;
                            bubbleR.onlyExplodesCorrectly=true;
                            bubbleR.onlyOneBounce=true;
                            bubbleR.orientate();
                            MainMenu.ref.bubblesArray.add(bubbleR);
                        }
                        else
                        {
                            Bubble bubble = new Bubble(Tx.machineGunBullet, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x, baseCannon.shape.center.y), size, vx1*10f, vy1*10f, blockColor, -1, BALL_POWER, isMulticolor , false);
                            bubble.needOrientation=true;
                            bubble.onlyExplodesCorrectly=true;
                            bubble.onlyOneBounce=true;
                            bubble.orientate();
                            MainMenu.ref.bubblesArray.add(bubble);
                        }
                    }
                    else if(isMachineGun)
                    {
                        // Machine gun bullets start at the base x and the muzzle height (barrel
                        // centre minus 0.225 of its height) and travel along the aim vector. With
                        // a double shot they are spread 3 scaled units either side across it.
                        float size = 0.375f* RATIO * (haveStrongShot() ? 1.25f : 1.f);
                        if(haveDoubleShoot())
                        {
                            float vectorPerpendicularDerecho_X = AG2DPoint.perpendicularDerechaX(vectorX, vectorY);
                            float vectorPerpendicularDerecho_Y = AG2DPoint.perpendicularDerechaY(vectorX, vectorY);

                            vectorPerpendicularDerecho_X*=3;
                            vectorPerpendicularDerecho_Y*=3;

                            Bubble bubble = new Bubble(Tx.machineGunBullet, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x+vectorPerpendicularDerecho_X*RATIO, bocaCannon.shape.center.y-bocaCannon.shape.size.height*0.225f+vectorPerpendicularDerecho_Y*RATIO), size, vectorX, vectorY, blockColor, -1, BALL_POWER, isMulticolor , false);
                            bubble.needOrientation=true;
                            bubble.orientate();
                            MainMenu.ref.bubblesArray.add(bubble);

                            Bubble bubbleR = new Bubble(Tx.machineGunBullet, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x-vectorPerpendicularDerecho_X*RATIO, bocaCannon.shape.center.y-bocaCannon.shape.size.height*0.225f-vectorPerpendicularDerecho_Y*RATIO), size, vectorX, vectorY, blockColor, -1, BALL_POWER, isMulticolor , false);
                            bubbleR.needOrientation=true;
                            bubbleR.orientate();
                            MainMenu.ref.bubblesArray.add(bubbleR);
                        }
                        else
                        {
                            Bubble bubble = new Bubble(Tx.machineGunBullet, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x, bocaCannon.shape.center.y-bocaCannon.shape.size.height*0.225f), size, vectorX, vectorY, blockColor, -1, BALL_POWER, isMulticolor , false);
                            bubble.needOrientation=true;
                            bubble.orientate();
                            MainMenu.ref.bubblesArray.add(bubble);
                        }
                    }
                    else if(isMissilePod)
                    {
                        // Each missile advances shotCounter first, so a sequence runs 1, 2, 0.
                        // Position 1 fires from the pod centre, while 0 and 2 use offsets mirrored
                        // in x between the two pods. A double shot fires two missiles per trigger
                        // and advances the counter twice.
                        int shootsToApply = haveDoubleShoot() ? 2 : 1;
                        for(int count = 0; count < shootsToApply; count++)
                        {
                            float incrementoX=0, incrementoY=0;

                            shotCounter++;                    
                            if(shotCounter>2){shotCounter=0;}
                            if (value==Constants.MulticolorMissilePod2.ordinal())
                            {
                                if(shotCounter==0)
                                {
                                    incrementoX=-baseCannon.shape.size.width*0.2f;
                                    incrementoY=baseCannon.shape.size.width*0.2f;                            
                                }                        
                                if(shotCounter==2)
                                {
                                    incrementoX=baseCannon.shape.size.width*0.3f;
                                    incrementoY=-baseCannon.shape.size.width*0.1f;
                                }
                            } 
                            if(value==Constants.MulticolorMissilePod.ordinal())
                            {
                                if(shotCounter==2)
                                {
                                    incrementoX=-baseCannon.shape.size.width*0.3f;
                                    incrementoY=-baseCannon.shape.size.width*0.1f;
                                }    
                                if(shotCounter==0)
                                {
                                    incrementoX=baseCannon.shape.size.width*0.2f;
                                    incrementoY=baseCannon.shape.size.width*0.2f;                            
                                }
                            }
                            float size2=0.425f*RATIO*(haveStrongShot() ? 1.325f : 1.f);
                            // Missiles start 0.225 of the pod height from its centre, with a y
                            // speed of 0.1 scaled units, and ignore walls; the pod's colour icon
                            // is left untinted.
                            Bubble misil = new Bubble( Tx.rocket , AG2DPoint.AG2DPointMake(baseCannon.shape.center.x+incrementoX, baseCannon.shape.center.y+incrementoY+baseCannon.shape.size.height*0.225f) , size2 , 0  , 0.1f*RATIO , blockColor  , - 1 , BALL_POWER  , isMulticolor , false);
                            misil.setColorAndObjective(AGColor.AGColorWhite);
                            misil.addElement( new AGIcon(Tx.rocketColor, AG2DPoint.AG2DPointMake(misil.shape.center.x, misil.shape.center.y), misil.shape.size.ratio));
                            misil.needOrientation=true;
                            misil.oriented=true;
                            misil.onlyExplodesCorrectly=true;
                            misil.txEstela=Tx.blockCircleWhite;
                            misil.ignoreWalls=true;
                            MainMenu.ref.bubblesArray.add(misil);                            
                        }
                    }  
                    else if(isRocketLauncher)
                    {
                        // Rocket launchers fire one missile per barrel, the second barrel first
                        // when present. They use the same missile setup as the pods, but the
                        // colour icon is tinted unless the weapon is multicolor.
                        float size=0.725f*RATIO*(haveStrongShot() ? 1.325f : 1.f);
                        if(haveDoubleShoot())
                        {
                            Bubble misil2 = new Bubble( Tx.rocket , AG2DPoint.AG2DPointMake(bocaCannon2.shape.center.x, bocaCannon2.shape.center.y+bocaCannon2.shape.size.height*0.225f) , size , 0  , 0.1f*RATIO , blockColor  , - 1 , BALL_POWER  , isMulticolor , false);
                            misil2.setColorAndObjective(AGColor.AGColorWhite);
                            AGIcon rocketColorIcon2 = new AGIcon(Tx.rocketColor, AG2DPoint.AG2DPointMake(misil2.shape.center.x, misil2.shape.center.y), misil2.shape.size.ratio);
                            if(!isMulticolor)
                            {
                                rocketColorIcon2.setColorAndObjective(blockColor.color);
                            }
                            misil2.addElement(rocketColorIcon2);
                            misil2.needOrientation=true;
                            misil2.oriented=true;
                            misil2.onlyExplodesCorrectly=true;
                            misil2.txEstela=Tx.blockCircleWhite;
                            misil2.ignoreWalls=true;
                            MainMenu.ref.bubblesArray.add(misil2);                            
                        }
                        
                        Bubble misil = new Bubble( Tx.rocket , AG2DPoint.AG2DPointMake(bocaCannon.shape.center.x, bocaCannon.shape.center.y+bocaCannon.shape.size.height*0.225f) , size , 0  , 0.1f*RATIO , blockColor  , - 1 , BALL_POWER  , isMulticolor , false);
                        misil.setColorAndObjective(AGColor.AGColorWhite);
                        AGIcon rocketColorIcon = new AGIcon(Tx.rocketColor, AG2DPoint.AG2DPointMake(misil.shape.center.x, misil.shape.center.y), misil.shape.size.ratio);
                        if(!isMulticolor)
                        {
                            rocketColorIcon.setColorAndObjective(blockColor.color);
                        }
                        misil.addElement(rocketColorIcon);
                        misil.needOrientation=true;
                        misil.oriented=true;
                        misil.onlyExplodesCorrectly=true;
                        misil.txEstela=Tx.blockCircleWhite;
                        misil.ignoreWalls=true;
                        MainMenu.ref.bubblesArray.add(misil);
                                              
                    }
                    else if(value==Constants.RailGunDerecha.ordinal() || value == Constants.RailGunIzquierda.ordinal())
                    {
                        // Rail gun shots travel along x only, at four times the aim's x part,
                        // bounce once and always pass true as the multicolor argument. A double
                        // shot stacks two of them 4 scaled units apart in y.
                        float size=0.25f*RATIO*(haveStrongShot() ? 1.35f : 1.f);                         

                        if(haveDoubleShoot())
                        {
                            Bubble bubble3 = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x, baseCannon.shape.center.y-RATIO*4), size, vectorX*4, 0, blockColor , -1 , BALL_POWER , true ,  false);
                            bubble3.onlyOneBounce=true;
                            MainMenu.ref.bubblesArray.add(bubble3);                            
                        }
                        
                        Bubble bubble4 = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x, baseCannon.shape.center.y+ (haveDoubleShoot()? (RATIO*4) : 0) ), size, vectorX*4, 0, blockColor , -1 , BALL_POWER , true ,  false);
                        bubble4.onlyOneBounce=true;
                        MainMenu.ref.bubblesArray.add(bubble4);   
                    }
                    else
                    {
                        // Plain cannons fire bubbles from the muzzle along the aim vector, passing
                        // haveGunShot to Bubble. A double shot spreads them 12 scaled units either
                        // side across the aim.
                        float size=0.60f*RATIO*(haveStrongShot() ? 1.35f : 1.f);   
                        if(haveDoubleShoot())
                        {
                            float vectorPerpendicularDerecho_X = AG2DPoint.perpendicularDerechaX(vectorX, vectorY);
                            float vectorPerpendicularDerecho_Y = AG2DPoint.perpendicularDerechaY(vectorX, vectorY);

                            vectorPerpendicularDerecho_X *= 12;
                            vectorPerpendicularDerecho_Y *= 12;

                            Bubble bubble = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x-vectorPerpendicularDerecho_X*RATIO, bocaCannon.shape.center.y-bocaCannon.shape.size.height*0.225f-vectorPerpendicularDerecho_Y*RATIO), size, vectorX, vectorY, blockColor , -1 , BALL_POWER , isMulticolor ,  haveGunShot());
                            MainMenu.ref.bubblesArray.add(bubble);

                            Bubble bubble2 = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x+vectorPerpendicularDerecho_X*RATIO, bocaCannon.shape.center.y-bocaCannon.shape.size.height*0.225f+vectorPerpendicularDerecho_Y*RATIO), size, vectorX, vectorY, blockColor , -1 , BALL_POWER , isMulticolor ,  haveGunShot());
                            MainMenu.ref.bubblesArray.add(bubble2);  
                        }
                        else
                        {
                            Bubble bubble = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x, bocaCannon.shape.center.y-bocaCannon.shape.size.height*0.225f), size, vectorX, vectorY, blockColor , -1 , BALL_POWER , isMulticolor ,  haveGunShot());
                            MainMenu.ref.bubblesArray.add(bubble);                        
                        }
                    }
                    
                    // The next shot waits a full interval; the overshoot has already gone into
                    // this shot's power.
                    timeToShoot=timePerShot(false);                    
                }else
                {
                    timeToShoot=0.001f;
                }
            }            
        }
    }
    
    /**
     * Calls update on every entry in array order, including those at level 0, which shoot ignores.
     */
    public static void updateAutoCannons(float deltaTime)
    {
        for(int i=0; i<limit; i++)
        {
            getByNum(i).update(deltaTime);
        }
    }
    
    /**
     * Interval between shots: 1 for missile pods, 6 for rocket launchers, otherwise
     * timeToShootDefault divided by half of fasterLaunchAcumulated. With activeEffectsApply, that
     * level is first raised to at least 1. Example: level 1 gives 1/0.5 = 2, and level 10 gives
     * 0.2.
     */
    public float timePerShot(boolean activeEffectsApply)
    {
        float multiplicadorTimePerShot=isMissilePod ? 1.0f : (this.isRocketLauncher ? defaultTime_RocketLauncher : timeToShootDefault/(((activeEffectsApply ? 1 > this.fasterLaunchAcumulated ? 1.f : this.fasterLaunchAcumulated : this.fasterLaunchAcumulated ) )*0.5f) );
        return multiplicadorTimePerShot;
    }

    /**
     * Gives away basic cannons as the count of initiated games grows: red after 1 game, green
     * after 2, blue after 3 and yellow after 4. If any cannon that is due is still at level 0, the
     * first level-0 entry in array order gets level 1 and an information menu is shown. Example:
     * after 4 games with blue and yellow unowned, blue is given now and yellow on a later call.
     */
    public static void checkCannonToGift()
    {
        long levelCheck = AGGameStatistics.get(AGGameStatistics.Constants.InitiatedGames).actualValue.get().longValue();
        
        if( (levelCheck >= 1L && get(AutoCannon.Constants.Red).levelUpgrade.get()==0) 
           || (levelCheck >= 2L && get(AutoCannon.Constants.Green).levelUpgrade.get()==0) 
           || (levelCheck >= 3L && get(AutoCannon.Constants.Blue).levelUpgrade.get()==0) 
           || (levelCheck >= 4L && get(AutoCannon.Constants.Yellow).levelUpgrade.get()==0) )
        {
            boolean hasBeenGifted=false;
            for(int e=0; e<AutoCannon.limit; e++)
            {
                AutoCannon auto=AutoCannon.getByNum(e);
                // hasBeenGifted limits each call to one gift. Because one of the first four
                // entries is at level 0 whenever this block runs, the gift always lands among
                // them.
                if(auto.levelUpgrade.get()==0 && !hasBeenGifted)
                {
                    auto.modifyLevel(1);
                    AGMenus.createInformationMenuWithAcceptAct(auto.texture, AGBasicString.capitalize(AGLanguage.shared().get("well_done")), AGBasicString.capitalize(AGLanguage.shared().get(auto.completeNameKey.get())), AGLanguage.shared().get("descripcion_regala_canon"), true, true, null, null);
                    hasBeenGifted=true;
                }
            }
        }
    }
    
    /**
     * Without an evolution, the double, strong and gun shot perks are all off.
     */
    public boolean haveDoubleShoot()
    {
        if(cannonEvolution!=null)
        {
            return cannonEvolution.haveDoubleCannon;
        }
        return false;
    }
    
    public boolean haveStrongShot()
    {
        if(cannonEvolution!=null)
        {
            return cannonEvolution.haveBigShot;
        }
        return false;
    }
    
    public boolean haveGunShot()
    {
        if(cannonEvolution!=null)
        {
            return cannonEvolution.haveGunShot;
        }
        return false;
    }
    
    /**
     * Returns the raw level; powerCannon and fasterLaunchAcumulated are copied from this value.
     */
    @Override
    public int getLevelUpgrade()
    {
        return levelUpgrade.get();
    }
    
    /**
     * Returns the live holder, so the value seen depends on when it is read: per-shot power during
     * update, the rate form after it.
     */
    @Override
    public AGNumber<Double> getBallPowerGeneral()
    {
        return ballPowerGeneral;
    }
    
    @Override
    public void loadForWorld(int worldValue)
    {
        // After the parent loads the world's state, the evolution is re-derived from the loaded
        // level with the same last-reached rule as the constructor.
        super.loadForWorld(worldValue);
        for(int i=0; i < CannonEvolutions.limit; i++)
        {
            CannonEvolutions ce = CannonEvolutions.getByNum(i);
            if(levelUpgrade.get() >= ce.levelToEvolution)
            {
                cannonEvolution=ce;
            }
        }
    }    
    
    /**
     * Recomputes every entry's price with discounts and refreshes any attached button. refButton
     * is cast to UpgradeEnumButton, so a button of another type there would throw
     * ClassCastException.
     */
    public static void updateCannonPrices()
    {
        for(int i=0; i<AutoCannon.limit; i++)
        {
            AutoCannon aCannon= AutoCannon.getByNum(i);
            aCannon.calculateCurrentPrice(true);
            if(aCannon.refButton!=null){((UpgradeEnumButton)aCannon.refButton).initButton();} 
         }
    }        
    
    /**
     * Both lookups rely on autoCannons being in ordinal order; an index outside 0 to 31, including
     * LIMIT, throws ArrayIndexOutOfBoundsException.
     */
    public static AutoCannon get(Constants value)
    {
        return autoCannons[value.ordinal()];
    }
    public static AutoCannon getByNum(int index)
    {
        return autoCannons[index];
    }
    /**
     * Returns the entry at the position equal to the colour value, with the same bounds rule as
     * getByNum.
     */
    public static AutoCannon getByBlockColor(int blockColorValue)
    {
        return autoCannons[blockColorValue];
    }
    
    /**
     * This order sets the table order, the ordinal ranges tested in the constructor and the slot
     * lookups; LIMIT is a count sentinel with no table entry.
     */
    public static enum Constants
    {
        Red, Green, Blue, Yellow, Multicolor1, Multicolor2, RailGunDerecha, RailGunIzquierda,
        RedOrb, GreenOrb, BlueOrb, YellowOrb, MulticolorOrb, RedMachineGun, GreenMachineGun, BlueMachineGun, YellowMachineGun, MachineGunMulticolor1, MachineGunMulticolor2,
        RedMissileLauncher, GreenMissileLauncher, BlueMissileLauncher, YellowMissileLauncher, MulticolorMissileLauncher, MulticolorMissileLauncher2, MulticolorMissilePod, MulticolorMissilePod2,
        RedPlane, GreenPlane, BluePlane, YellowPlane, MulticolorPlane,
        LIMIT;
        /**
         * Mirrors the ordinal, so composeVisuals and shoot can compare it with the parent's int
         * value.
         */
        public int value=ordinal();
    }
}
