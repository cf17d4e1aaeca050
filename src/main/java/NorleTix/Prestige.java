/*
 * Defines a fixed ladder of 36 prestige tiers, each unlocked by reaching a player level, and
 * static helpers that turn the current level and enabled tiers into star values, extra stars and
 * gem rewards. The static prestiges table is indexed by each Constants ordinal, so get, getByNum
 * and every loop over limit depend on its entries staying in enum order and in ascending
 * priceBase. A tier counts as enabled when its levelUpgrade is above zero. upgradePrestigeLevel
 * enables a tier, saves progress through Worlds.selected and restarts into a new MainMenu. State
 * is shared through MainMenu.ref, which is read for the current level and written for extra stars.
 */
package NorleTix;

import AGConstants.AGConstants;

import AGEngineManager.AG;

import AGEnumerations.AGObjectStoreType;

import PrileRel.PrileRel;

import AGInformationManager.AGInformationManager;

import AGMath.AGMath;

import AGString.AGBasicString;

import Menus.MainMenu;

public class Prestige extends EnumUpgradable {
public enum Constants
		{
		Prestige1,Prestige2,Prestige3,Prestige4,Prestige5,Prestige6,Prestige7,Prestige8,Prestige9,Prestige10,Prestige11,Prestige12,Prestige13,
		Prestige1_2,Prestige2_2,Prestige3_2,Prestige4_2,Prestige5_2,Prestige6_2,Prestige7_2,Prestige8_2,Prestige9_2,Prestige10_2,Prestige11_2,Prestige12_2,Prestige13_2,
		Prestige1_3,Prestige2_3,Prestige3_3,Prestige4_3,Prestige5_3,Prestige6_3,Prestige7_3,Prestige8_3,Prestige9_3,Prestige10_3,
		/**
		 * LIMIT is not a tier and has no entry in prestiges; its ordinal, 36, is the tier count
		 * held in limit.
		 */
		LIMIT;
		
		public int value = ordinal();
		}


	public static final int limit = Constants.LIMIT.value;
	
	/**
	 * Star value at this tier's priceBase, the anchor that calculateStarsValueForLevel
	 * interpolates from.
	 */
	public int starsMultiplier;
	/**
	 * Summed over this tier and every tier before it by calculateExtraByPrestige.
	 */
	public int extraStarsMultiplier;
	/**
	 * Summed the same way, from the first tier through this one, by gemsChallengeReward.
	 */
	public int gemsPriceForChallenge;
	

	/**
	 * The entry at position i must be built from the Constants whose value is i, because lookups
	 * index this array by ordinal; the fourth argument is priceBase, the level that unlocks the
	 * tier.
	 */
	public static Prestige prestiges[] = new Prestige[]{ // prestiges must be in ascending order
				new Prestige(Constants.Prestige1,	"Prestige1",	"prestige1",	20, 		"prestige1",	"multiply_stars_explanation", 	10, 	CardType.Constants.Common, 6, 5),
				new Prestige(Constants.Prestige2,	"Prestige2",	"prestige2",	40, 		"prestige2",	"multiply_stars_explanation", 	33, 	CardType.Constants.Common, 10, 5),
				new Prestige(Constants.Prestige3,	"Prestige3",	"prestige3",	60, 		"prestige3",	"multiply_stars_explanation", 	75, 	CardType.Constants.Common, 14, 5),
				new Prestige(Constants.Prestige4,	"Prestige4",	"prestige4",	80, 		"prestige4",	"multiply_stars_explanation", 	120, 	CardType.Constants.Common, 18, 5),
				new Prestige(Constants.Prestige5,	"Prestige5",	"prestige5",	100, 		"prestige5",	"multiply_stars_explanation", 	180, 	CardType.Constants.Common, 22, 5),
				new Prestige(Constants.Prestige6,	"Prestige6",	"prestige6",	125, 		"prestige6",	"multiply_stars_explanation", 	300, 	CardType.Constants.Common, 26, 5),
				new Prestige(Constants.Prestige7,	"Prestige7",	"prestige7",	150, 		"prestige7",	"multiply_stars_explanation", 	450, 	CardType.Constants.Common, 30, 5),
				new Prestige(Constants.Prestige8,	"Prestige8",	"prestige8",	175, 		"prestige8",	"multiply_stars_explanation", 	700, 	CardType.Constants.Common, 35, 5),
				new Prestige(Constants.Prestige9,	"Prestige9",	"prestige9",	200, 		"prestige9",	"multiply_stars_explanation", 	1000, 	CardType.Constants.Common, 40, 5),
				new Prestige(Constants.Prestige10,	"Prestige10",	"prestige10",	225, 		"prestige10",	"multiply_stars_explanation", 	1500, 	CardType.Constants.Common, 45, 5),
				new Prestige(Constants.Prestige11,	"Prestige11",	"prestige11",	250, 		"prestige11",	"multiply_stars_explanation", 	2500, 	CardType.Constants.Common, 50, 5),
				new Prestige(Constants.Prestige12,	"Prestige12",	"prestige12",	275, 		"prestige12",	"multiply_stars_explanation", 	4000, 	CardType.Constants.Common, 55, 5),
				new Prestige(Constants.Prestige13,	"Prestige13",	"prestige13",	300, 		"prestige13",	"multiply_stars_explanation", 	6000, 	CardType.Constants.Common, 60, 5),
				new Prestige(Constants.Prestige1_2,	"Prestige1_2",	"prestige1_2",	330, 		"prestige1_2",	"multiply_stars_explanation", 	8000, 	CardType.Constants.Rare, 65, 5),
				new Prestige(Constants.Prestige2_2,	"Prestige2_2",	"prestige2_2",	360, 		"prestige2_2",	"multiply_stars_explanation", 	12000, 	CardType.Constants.Rare, 70, 5),
				new Prestige(Constants.Prestige3_2,	"Prestige3_2",	"prestige3_2",	390, 		"prestige3_2",	"multiply_stars_explanation", 	15000, 	CardType.Constants.Rare, 75, 5),
				new Prestige(Constants.Prestige4_2,	"Prestige4_2",	"prestige4_2",	420, 		"prestige4_2",	"multiply_stars_explanation", 	20000, 	CardType.Constants.Rare, 80, 5),
				new Prestige(Constants.Prestige5_2,	"Prestige5_2",	"prestige5_2",	450, 		"prestige5_2",	"multiply_stars_explanation", 	26000, 	CardType.Constants.Rare, 85, 5),
				new Prestige(Constants.Prestige6_2,	"Prestige6_2",	"prestige6_2",	480, 		"prestige6_2",	"multiply_stars_explanation", 	32000, 	CardType.Constants.Rare, 90, 10),
				new Prestige(Constants.Prestige7_2,	"Prestige7_2",	"prestige7_2",	510, 		"prestige7_2",	"multiply_stars_explanation", 	38000, 	CardType.Constants.Rare, 95, 10),
				new Prestige(Constants.Prestige8_2,	"Prestige8_2",	"prestige8_2",	540, 		"prestige8_2",	"multiply_stars_explanation", 	44000, 	CardType.Constants.Rare, 100, 10),
				new Prestige(Constants.Prestige9_2,	"Prestige9_2",	"prestige9_2",	570, 		"prestige9_2",	"multiply_stars_explanation", 	52000, 	CardType.Constants.Rare, 105, 10),
				new Prestige(Constants.Prestige10_2,"Prestige10_2",	"prestige10_2",	600, 		"prestige10_2",	"multiply_stars_explanation", 	60000, 	CardType.Constants.Rare, 110, 10),
				new Prestige(Constants.Prestige11_2,"Prestige11_2",	"prestige11_2",	630, 		"prestige11_2",	"multiply_stars_explanation", 	67000, 	CardType.Constants.Rare, 115, 10),
				new Prestige(Constants.Prestige12_2,"Prestige12_2",	"prestige12_2",	660, 		"prestige12_2",	"multiply_stars_explanation", 	75000, 	CardType.Constants.Rare, 120, 10),
				new Prestige(Constants.Prestige13_2,"Prestige13_2",	"prestige13_2",	690, 		"prestige13_2",	"multiply_stars_explanation", 	82000, 	CardType.Constants.Rare, 125, 10),
				new Prestige(Constants.Prestige1_3,	"Prestige1_3",	"prestige1_3",	720, 		"prestige1_3",	"multiply_stars_explanation", 	90000, 	CardType.Constants.RareRare, 130, 10),
				new Prestige(Constants.Prestige2_3,	"Prestige2_3",	"prestige2_3",	750, 		"prestige2_3",	"multiply_stars_explanation", 	100000, CardType.Constants.RareRare, 135, 10),
				new Prestige(Constants.Prestige3_3,	"Prestige3_3",	"prestige3_3",	780, 		"prestige3_3",	"multiply_stars_explanation", 	110000, CardType.Constants.RareRare, 145, 10),
				new Prestige(Constants.Prestige4_3,	"Prestige4_3",	"prestige4_3",	810, 		"prestige4_3",	"multiply_stars_explanation", 	118000, CardType.Constants.RareRare, 150, 10),
				new Prestige(Constants.Prestige5_3,	"Prestige5_3",	"prestige5_3",	840, 		"prestige5_3",	"multiply_stars_explanation", 	126000, CardType.Constants.RareRare, 155, 10),
				new Prestige(Constants.Prestige6_3,	"Prestige6_3",	"prestige6_3",	870, 		"prestige6_3",	"multiply_stars_explanation", 	134000, CardType.Constants.RareRare, 160, 10),
				new Prestige(Constants.Prestige7_3,	"Prestige7_3",	"prestige7_3",	900, 		"prestige7_3",	"multiply_stars_explanation", 	142000, CardType.Constants.RareRare, 165, 10),
				new Prestige(Constants.Prestige8_3,	"Prestige8_3",	"prestige8_3",	930, 		"prestige8_3",	"multiply_stars_explanation", 	150000, CardType.Constants.RareRare, 175, 10),
				new Prestige(Constants.Prestige9_3,	"Prestige9_3",	"prestige9_3",	960, 		"prestige9_3",	"multiply_stars_explanation", 	160000, CardType.Constants.RareRare, 180, 10),
				new Prestige(Constants.Prestige10_3,"Prestige10_3",	"prestige10_3",	990, 		"prestige10_3",	"multiply_stars_explanation", 	170000, CardType.Constants.RareRare, 185, 10)
				};
	

    /**
     * Hands the tier's ordinal, key, texture names, priceBase and explanation key to
     * EnumUpgradable, and keeps the card type and the three per-tier amounts on this object;
     * multiplyStars feeds starsMultiplier and newMultiplier feeds extraStarsMultiplier.
     */
    public Prestige(Constants prestige,String key,String textureKey,int priceBase, String textureGradeName,String explanationKey,int multiplyStars, CardType.Constants cardType, int newMultiplier, int revenueGems){
		super(prestige.value, key, AGConstants.textureNull, 
				true, 0, 1, textureKey, priceBase, 0L, textureGradeName, explanationKey, false,0, 0, false,AGObjectStoreType.Others);

    	this.cardType = cardType;
    	this.starsMultiplier = multiplyStars;
    	extraStarsMultiplier = newMultiplier;
    	gemsPriceForChallenge = revenueGems;
    }

    

    @Override
    public void release(){
    	super.release();
    }

    
    /**
     * Refreshes this tier's button only while a game is running and a button exists, and leaves it
     * alone while it is touched. A tier that is already enabled stays active even if the current
     * level falls below its price; any other tier is dimmed to 0.5 and made untouchable until the
     * level reaches its price.
     */
    public void update(float deltaTime){
    	if(MainMenu.ref.inGame() && refButton != null){
    		if(!refButton.isTouched()){
    			if(canUpgradePrestige() || levelUpgrade.get() > 0){
    				refButton.setCanTouch(true);
    				refButton.applyColorAndObjectiveValue(1f);
    			}else{
    				refButton.setCanTouch(false);
    				refButton.applyColorAndObjectiveValue(0.5f);
    			}
    		}
    	}
    }

    /**
     * Runs update on each of the limit tiers, in table order.
     */
    public static void updatePrestige(float deltaTime){
    	for(int t = 0;t < Prestige.limit;++t){
    		Prestige.getByNum(t).update(deltaTime);
    	}
    }


	@Override
	public boolean canUpgradePrestige() {
		// Compares the current level with priceTotal from EnumUpgradable rather than reading
		// priceBase directly.
		boolean val =  MainMenu.ref.nivelActual.get() >= priceTotal.get();
		// the previous prestige's level is read but does not restrict the upgrade
		if(value > 0){
			Prestige.getByNum(value - 1).levelUpgrade.get().intValue();
		}
		return val;
	}

	/**
	 * Returns the index of the highest tier whose priceTotal the current level reaches, or -1
	 * below the first; because prices ascend, the last match is the highest.
	 */
	public static int nextAvailablePrestige(){
		int val = -1;
		for(int t = 0;t < Prestige.limit;++t){
			Prestige pres = Prestige.getByNum(t);
			if(MainMenu.ref.nivelActual.get() >= pres.priceTotal.get()){
				val = t;
			}
		}
		return val;
	}
	
	/**
	 * True when the highest reachable index is at least prestigeLevel, meaning at or above the
	 * tier just past the highest enabled one. With Prestige3 enabled the level is 3, so Prestige4
	 * (index 3) must be reachable; with none enabled the level is 0, so reaching index 0 is
	 * enough.
	 */
	public static boolean canUpgradePrestigeToNextLevel(){
		int level = Prestige.prestigeLevel() ;
		if(Prestige.nextAvailablePrestige() > level - 1){
			return true;
		}
		return false;
	}
	
	public static void upgradePrestigeLevel(){
		// Clears the earned currency both in memory and in storage, under the primary key with the
		// _earned suffix.
		AG.EM().MMC().primary.currencyEarned.set(0l);
		AGInformationManager.saveLong(AGBasicString.concatenate(AG.EM().MMC().primary.key.get(),"_earned") , 0L);
		if(MainMenu.ref.nivelActual.get() > Worlds.selected.worldMaxLevel()){// save world max level
			Worlds.selected.saveWorldMaxLevel(MainMenu.ref.nivelActual.get());
		}
		// Adds to the running total instead of replacing it, so extra stars build up across
		// successive upgrades.
		MainMenu.ref.extraStarsByPrestige += Prestige.calculateExtraByPrestige(MainMenu.ref.nivelActual.get().intValue());
		
		if(MainMenu.ref.extraStarsByBonification > 0){
			MainMenu.ref.extraStarsByPrestige += MainMenu.ref.extraStarsByBonification;
		}

		Worlds.selected.saveXtraStarsByPrestige(MainMenu.ref.extraStarsByPrestige);
		
		// Tier enabling only happens when this run went past the saved block level, and that new
		// block level is saved first.
		if( MainMenu.ref.blockLevelReached < MainMenu.ref.nivelActual.get() ){
			Worlds.selected.saveBlockLevelReached(MainMenu.ref.nivelActual.get());
			Prestige prestigeToEnable = null;
			for(int t = 0;t < Prestige.limit;++t){
				Prestige pres = Prestige.getByNum(t);
				if(MainMenu.ref.nivelActual.get() >= pres.priceBase){//check among prestiges to enable
					prestigeToEnable = pres;//the last one of prestiges to enable
				}
			}
			// Only the single highest unlocked tier is enabled, and only if it has no level yet,
			// so repeating an upgrade at the same tier adds nothing and tiers that were skipped
			// over stay at level zero.
			if(prestigeToEnable != null && prestigeToEnable.levelUpgrade.get() <= 0){
				prestigeToEnable.modifyLevel(1);
			}
		}
		AG.EM().rateGame();
		PrileRel.shared().logEvent("upgrade_prestige",null);
		// Restart and the switch to a fresh MainMenu come last, after every value above has been
		// saved.
		MainMenu.ref.restartGame();
		AG.EM().VM().changeView(new MainMenu());
	}
	

	

	/**
	 * Returns the cached value on MainMenu.ref without recomputing it, so callers see whatever was
	 * last stored there.
	 */
	public static int starsValue(){
		return MainMenu.ref.starsValueCalculated ;
	}
	
	/**
	 * Levels 1 and below start from 1. Below the first priceBase (20) the value scales Prestige1's
	 * 10 stars over 20 levels, so level 10 gives 5. Otherwise it starts from the highest reached
	 * tier's starsMultiplier and steps toward the next tier; the last tier (990) gets no step and
	 * stays at 170000. extraStarsByPrestige is added in every case, including level 1.
	 */
	public static int calculateStarsValueForLevel(int nivel){
		int total = 1;
		if(nivel > 1){
			Prestige aux = null;
			for(int t=0;t < limit;++t){
				Prestige pres = Prestige.getByNum(t);
				if(nivel >= pres.priceBase){
					aux = pres;
				}
			}
			if(aux == null){
				total = AGMath.roundd(( ((float) Prestige.getByNum(Constants.Prestige1.value).starsMultiplier) /
						((float)Prestige.getByNum(Constants.Prestige1.value).priceBase) ) * ((float)nivel));
			}else{
				total = aux.starsMultiplier ;
				// The last entry has no next tier, and indexing aux.value + 1 there would run past
				// the table.
				if(aux.value + 1 < limit){
					int tm = (nivel - (int)aux.priceBase);
					if(tm > 0){
						Prestige next = Prestige.getByNum(aux.value + 1);
						// Linear step toward the next tier, rounded after the multiply. Level 30
						// gives 10 + (33 - 10) / (40 - 20) * 10 = 10 + 11.5, rounded to 22.
						total += AGMath.roundd((float)(next.starsMultiplier - aux.starsMultiplier) / ((int)next.priceBase - (int)aux.priceBase ) * tm);
					}
				}
			}
		}
		
		
		total += MainMenu.ref.extraStarsByPrestige ;
		return total;
	}

	
	/**
	 * Sums extraStarsMultiplier over every tier from the first through the tier reached at that
	 * level; below level 20 no tier is reached and the result is 0. Level 45 reaches Prestige2,
	 * giving 6 + 10 = 16.
	 */
	public static int calculateExtraByPrestige(int nivel){
		Prestige prestige = Prestige.prestigeByLevel(nivel);
		int totalEx = 0;
		if(prestige != null){
			for(int t=0;t <= prestige.value;++t){
				Prestige pres = Prestige.getByNum(t);
				totalEx += pres.extraStarsMultiplier;
			}
		}
		return totalEx;
	}
	
	/**
	 * Adds gemsPriceForChallenge for the given tier and all before it, or returns 0 for null. For
	 * Prestige6_2 (index 18) that is 18 earlier tiers at 5 each plus its own 10, so 100.
	 */
	public static int gemsChallengeReward(Prestige prestige){
		if(prestige != null){
		int total = 0;
		for(int t=0;t < prestige.value + 1;++t){
			Prestige pres = Prestige.getByNum(t);
			total += pres.gemsPriceForChallenge;
		}
		return total;
		}
		return 0;
	}

	/**
	 * Direct lookup by ordinal; passing LIMIT indexes one past the end and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Prestige get(Constants eInd){
		return prestiges[eInd.value];
	}
	
	/**
	 * An index outside 0 to limit - 1 throws ArrayIndexOutOfBoundsException.
	 */
	public static Prestige getByNum(int index){	
		return prestiges[index];
	}
	
	/**
	 * Returns the highest-indexed tier with levelUpgrade above zero, or null when none is enabled;
	 * lower enabled tiers do not affect the result.
	 */
	public static Prestige getEnabled(){
		Prestige aux = null;
		for(int t=0;t < Prestige.limit;++t){
			Prestige pres = Prestige.getByNum(t);
			if(pres.levelUpgrade.get() > 0){
				aux = pres;
			}
		}
		return aux;
	}
	
	/**
	 * Same scan as getEnabled but by priceBase: returns the highest tier whose priceBase the level
	 * reaches, or null below 20.
	 */
	public static Prestige prestigeByLevel(int nivel){
		Prestige aux = null;
		for(int t=0;t < Prestige.limit;++t){
			Prestige pres = Prestige.getByNum(t);
			if(nivel >= pres.priceBase){
				aux = pres;
			}
		}
		return aux;
	}
	
	/**
	 * One-based rank of the highest enabled tier: 0 with none, 1 for Prestige1, 36 for
	 * Prestige10_3.
	 */
	public static int prestigeLevel(){
		Prestige aux = Prestige.getEnabled();
		return aux != null ? aux.value + 1: 0;
	}
	
	/**
	 * Turns an out-of-range ordinal, negative ones included, into IllegalArgumentException;
	 * LIMIT's ordinal is still accepted and returns LIMIT.
	 */
	public static Constants getConstant(int eInd)
	throws IllegalArgumentException{
		Constants[] arr = Constants.values();
		try{
			return arr[eInd];
		}catch (ArrayIndexOutOfBoundsException e){
			throw new IllegalArgumentException("Unknown enum Prestige.Constants :" + eInd);
		}
	}

	/**
	 * Starts from 1, adds 0.11 for every 1000 of the cached star value (skipped when MainMenu.ref
	 * is null) and adds 0.2 per prestige level. A star value of 2000 at prestige level 3 gives 1 +
	 * 0.22 + 0.6 = 1.82, and the float divisor keeps fractions, so 500 stars still add 0.055.
	 */
	public static float extraMultipierByPrestigeLevel(){
		return 1f + ((MainMenu.ref!=null?((MainMenu.ref.starsValueCalculated/(float)1000) * 0.11f):0f)) + (Prestige.prestigeLevel() * (float)0.2);
	}


}
