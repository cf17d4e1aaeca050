package Menus;

import AGBasics.AGNumber;

import AGButton.AGButtonComposed;
import AGButton.AGButton;

import AGDailyReward.AGDailyReward;

import AGEngineManager.AG;

import AGFacebook.AGFB;

import PrileRel.PrileRel;

import AGInformationManager.AGInformationManager;

import AGMainViewInterface.AGMainViewInterface;

import AGMath.AGMath;

import AGString.AGBasicString;
import AGString.AGString;

import AGTimeManager.AGTimeManager;

import ElveVik.ElveVik;
import NorleTix.Bonifications;
import NorleTix.BoosterType;
import NorleTix.Enhancers;
import NorleTix.Prestige;
import NorleTix.Worlds;

import android.os.Bundle;

public class MainMenu extends AGMainViewInterface {
	public int currentBlocksLevelUserTop;
	public int blocksTillNextLevelUserTop;
	public int levelUserTop;

	public long breakedBlocksThisLevel;
	public double difficultEvolution;
	public long blocksToBreakUntilNextLevel;
	public int starsValueCalculated;
	public float percentageReducedExtra;
	public int extraStarsByBonification;
	public float gameRatioCalculated;
	public AGNumber<Integer> nextStarsValueCalculated;
	public AGNumber<Integer> difNextStarsValue;
	public AGNumber<Long> nivelActual;
	
	public AGButton botonBonificaciones;
	public AGButtonComposed buttonPrestige;
	public AGButtonComposed doubleIncomeButtonDirect;
	public AGButton baseStorm;
	
	/**
	 * Persists the selected world's progress under per-world keys, together with the current time
	 * as its last open time in seconds.
	 */
	public void saveGameStats() {
		AGInformationManager.saveDouble(AGBasicString.concatenate(Worlds.selected.key.get(),"_last_open_time"), AGTimeManager.currentSecondsTime());
		
		Worlds.selected.saveLevelUserTop(levelUserTop);
		Worlds.selected.saveCurrentBlocksLevelUserTop(currentBlocksLevelUserTop);
		Worlds.selected.saveBlocksTillNextLevelUserTop(blocksTillNextLevelUserTop);
		Worlds.selected.saveBreakedBlocksThisLevel(breakedBlocksThisLevel);
		
		BoosterType.saveTemporalBoosters();
	}
	
	public AGString inactiveText;
	/**
	 * Sets the block level, persists it and recomputes the star reward for the next prestige from
	 * scratch.
	 */
	public void setLevelOfGame(long n) {
		// The bonus branch below adds to this field with +=, so it must start at zero or bonuses
		// from earlier levels would pile up.
		extraStarsByBonification = 0; //Reset value
		
		nivelActual.set(n);
		
		Worlds.selected.saveActualLevel(nivelActual.get());
		
		nextStarsValueCalculated.set(Prestige.calculateStarsValueForLevel(nivelActual.get().intValue()));
		
		// The next prestige value is never allowed to fall below the stars already calculated, so
		// a lower table value cannot produce a negative gain.
		if(nextStarsValueCalculated.get().intValue()<starsValueCalculated) {
			nextStarsValueCalculated.set(starsValueCalculated);
		}
		
		// The prestige extra is added after that floor, so it is always on top of at least the
		// current value.
		nextStarsValueCalculated.set(nextStarsValueCalculated.get().intValue() + Prestige.calculateExtraByPrestige(nivelActual.get().intValue()));
		
		// Multiplier bonuses below apply only to this gain, not to the whole total.
		difNextStarsValue.set(nextStarsValueCalculated.get().intValue()-starsValueCalculated);
		
		if(Bonifications.get(Bonifications.Constants.PrestigeMultiplier).enabledBonifications>0 || Enhancers.get(Enhancers.Constants.PrestigeEnhancer0_5).isEnabled()) {
			if(Bonifications.get(Bonifications.Constants.PrestigeMultiplier).enabledBonifications>0) {
				extraStarsByBonification += AGMath.roundd(difNextStarsValue.get()*Bonifications.get(Bonifications.Constants.PrestigeMultiplier).percentageEnabled());
			}
			
			if(Enhancers.get(Enhancers.Constants.PrestigeEnhancer0_5).isEnabled()) {
				extraStarsByBonification += AGMath.roundd(difNextStarsValue.get()*Enhancers.get(Enhancers.Constants.PrestigeEnhancer0_5).applyValueCalculatedForGame());
			}
			
			// The same bonus is added to both values so the gain stays equal to next minus
			// current.
			difNextStarsValue.set(difNextStarsValue.get()+extraStarsByBonification);
			nextStarsValueCalculated.set(nextStarsValueCalculated.get()+extraStarsByBonification);
		}
		
		int levelUpgradeFactory = BoosterType.levelForStarsFactoryByPrestigeByLevel(nivelActual.get().intValue());

		// The factory level is only ever raised to the level-based minimum, never lowered.
		if(BoosterType.get(BoosterType.Constants.StarsFactory).getLevelUpgrade()<levelUpgradeFactory) {
			BoosterType.get(BoosterType.Constants.StarsFactory).upgradeAttribute(levelUpgradeFactory-BoosterType.get(BoosterType.Constants.StarsFactory).getLevelUpgrade(), true, false);
		}
		
		if(inactiveText!=null)inactiveText.setText(AGBasicString.concatenate(AGMath.reduceByLetterCompleteWithDecimals(BoosterType.starsPerHour(), 1),"/h"));
		
		checkBonificationsButtonStatus();
	}

	/**
	 * Advances one level and runs the side effects tied to reaching specific levels.
	 */
	public void nextLevel(){
		setLevelOfGame(nivelActual.get()+1);
		
		// The daily reward check starts once level 15 is reached and the flag stays set after
		// that.
		if(ElveVik.DailyReward == false && nivelActual.get()>=15) {
			ElveVik.DailyReward = true;
			AGDailyReward.checkDailyReward();
		}
		
		regalaCartas();
		
		// The flag is saved before the tutorial runs so it shows only once, and only when level 12
		// is reached exactly.
		if(nivelActual.get()==12 && AGInformationManager.getBoolean("tutorial_double_income_button",false) == false){
			AGInformationManager.saveBoolean("tutorial_double_income_button", true);
			
			doubleIncomeButtonDirect.setIsHidden(false);
			
			// Moves these buttons up by 60 scaled units to make room for the double income button
			// that is now shown.
			baseStorm.moveCenterAndObjective(0,-60*gameRatioCalculated);
			botonBonificaciones.moveCenterAndObjective(0,-60*gameRatioCalculated);
			
			BoosterType doubleIncome = BoosterType.get(BoosterType.Constants.DoubleIncome);
			
			doubleIncome.createLateralButton(false, -1);
			doubleIncomeButtonDirect.enmarca();
		}
		
		// Analytics events are sent only at these fixed milestone levels.
		if(nivelActual.get()==10 || nivelActual.get()==20 || nivelActual.get()==50 || nivelActual.get()==100 || nivelActual.get()==150 || nivelActual.get()==200 || nivelActual.get()==250 || nivelActual.get()==300 || nivelActual.get()==350 || nivelActual.get()==400 || nivelActual.get()==500) {
			Bundle params = new Bundle();
			params.putString("cantity",AGBasicString.stringValueOfLong(nivelActual.get()));

			PrileRel.shared().logEvent("reached_block_level", params);
			AGFB.sharedFB().logger.logEvent(AGBasicString.format("reached block level %@",AGBasicString.stringValueOfLong(nivelActual.get())));
		}
		
		// Records the level only while a challenge is running.
		if(isChallengeEnabled() && !isChallengeEnded()) {
			AGInformationManager.saveLong("LastBlockLevelReachedOnChallenge",nivelActual.get());
		}
		
		// The new level's counter is reset and persisted before its target is recomputed.
		breakedBlocksThisLevel = 0;
		Worlds.selected.saveBreakedBlocksThisLevel(breakedBlocksThisLevel);
		
		blocksToBreakUntilNextLevel = blocksForThisLevel();
		
		setPercentageLevelCompleted();
		difficultEvolution = difficultEvolutionByLevel();
		
		setAvisoPrestigeHidden();
		
		// The prestige tutorial only takes the frame when nothing else holds it, and never while a
		// prestige level is already above zero.
		if(nivelActual.get()>=23 && Prestige.prestigeLevel()==0 && AGInformationManager.getBoolean("Tutorial_upgrade_prestige",false)==false && AGInformationManager.getBoolean("EnmarcadoDesafio",false)==true && AG.EM().AM().elementoEnmarcado==null) {
			AGInformationManager.saveBoolean("Tutorial_upgrade_prestige", true);
			buttonPrestige.enmarca();
		}
	}
	
	/**
	 * Returns the number of blocks needed to clear the current level. The tiers raise the count as
	 * the level grows, and the first matching branch wins.
	 */
	public long blocksForThisLevel() {
		long blocks = 35;
		
		
		if(nivelActual.get()<5)blocks = 20;
		else if(nivelActual.get()>=5 && nivelActual.get()<10)blocks = 25;
		else if(nivelActual.get()>=10 && nivelActual.get()<15)blocks = 30;
		else if(nivelActual.get()>=15 && nivelActual.get()<20)blocks = 35;
		else if(nivelActual.get()>=20 && nivelActual.get()<30)blocks = 40;
		else if(nivelActual.get()>=30 && nivelActual.get()<40)blocks = 50;
		else if(nivelActual.get()>=40 && nivelActual.get()<50)blocks = 60;
		else if(nivelActual.get()>=50 && nivelActual.get()<60)blocks = 70;
		else if(nivelActual.get()>=60 && nivelActual.get()<70)blocks = 80;
		else if(nivelActual.get()>=70 && nivelActual.get()<80)blocks = 85;
		else if(nivelActual.get()>=80 && nivelActual.get()<90)blocks = 95;
		else if(nivelActual.get()>=90 && nivelActual.get()<100)blocks = 105;
		else if(nivelActual.get()>=100 && nivelActual.get()<110)blocks = 115;
		else if(nivelActual.get()>=110 && nivelActual.get()<120)blocks = 120;
		else if(nivelActual.get()>=120 && nivelActual.get()<130)blocks = 125;
		else if(nivelActual.get()>=130 && nivelActual.get()<140)blocks = 130;
		else if(nivelActual.get()>=140 && nivelActual.get()<150)blocks = 135;
		else if(nivelActual.get()>=150 && nivelActual.get()<160)blocks = 140;
		else if(nivelActual.get()>=160 && nivelActual.get()<170)blocks = 145;
		else if(nivelActual.get()>=170 && nivelActual.get()<180)blocks = 150;
		else if(nivelActual.get()>=180 && nivelActual.get()<190)blocks = 155;
		else if(nivelActual.get()>=190 && nivelActual.get()<200)blocks = 160;
		else if(nivelActual.get()>=200 && nivelActual.get()<210)blocks = 165;
		else if(nivelActual.get()>=210 && nivelActual.get()<220)blocks = 170;
		else if(nivelActual.get()>=220 && nivelActual.get()<230)blocks = 175;
		else if(nivelActual.get()>=230 && nivelActual.get()<240)blocks = 180;
		else if(nivelActual.get()>=240 && nivelActual.get()<250)blocks = 185;
		else if(nivelActual.get()>=250 && nivelActual.get()<260)blocks = 190;
		else if(nivelActual.get()>=260 && nivelActual.get()<270)blocks = 195;
		else if(nivelActual.get()>=270 && nivelActual.get()<280)blocks = 200;
		else if(nivelActual.get()>=280 && nivelActual.get()<290)blocks = 205;
		else if(nivelActual.get()>=290 && nivelActual.get()<300)blocks = 210;
		else if(nivelActual.get()>=300 && nivelActual.get()<310)blocks = 215;
		else if(nivelActual.get()>=310 && nivelActual.get()<320)blocks = 220;
		else if(nivelActual.get()>=320 && nivelActual.get()<330)blocks = 225;
		else if(nivelActual.get()>=330 && nivelActual.get()<340)blocks = 230;
		else if(nivelActual.get()>=340 && nivelActual.get()<350)blocks = 235;
		else if(nivelActual.get()>=350 && nivelActual.get()<360)blocks = 240;
		else if(nivelActual.get()>=360 && nivelActual.get()<370)blocks = 245;
		else if(nivelActual.get()>=370 && nivelActual.get()<380)blocks = 255;
		else if(nivelActual.get()>=380 && nivelActual.get()<390)blocks = 260;
		else if(nivelActual.get()>=390 && nivelActual.get()<400)blocks = 265;
		else if(nivelActual.get()>=400 && nivelActual.get()<410 || nivelActual.get()>=410 && nivelActual.get()<420 || nivelActual.get()>=420 && nivelActual.get()<430)blocks = 270;
		else if(nivelActual.get()>=430 && nivelActual.get()<440 || nivelActual.get()>=440 && nivelActual.get()<450)blocks = 280;
		else if(nivelActual.get()>=450 && nivelActual.get()<460 || nivelActual.get()>=460 && nivelActual.get()<470)blocks = 290;
		else if(nivelActual.get()>=470 && nivelActual.get()<480 || nivelActual.get()>=480 && nivelActual.get()<490)blocks = 300;
		else if(nivelActual.get()>=490 && nivelActual.get()<500 || nivelActual.get()>=500 && nivelActual.get()<515)blocks = 310;
		else if(nivelActual.get()>=515 && nivelActual.get()<530 || nivelActual.get()>=530 && nivelActual.get()<550)blocks = 320;
		else if(nivelActual.get()>=550 && nivelActual.get()<570 || nivelActual.get()>=570 && nivelActual.get()<590)blocks = 330;
		else if(nivelActual.get()>=590 && nivelActual.get()<610 || nivelActual.get()>=610 && nivelActual.get()<630)blocks = 340;
		else if(nivelActual.get()>=630 && nivelActual.get()<650 || nivelActual.get()>=650 && nivelActual.get()<670)blocks = 350;
		else if(nivelActual.get()>=670 && nivelActual.get()<690 || nivelActual.get()>=690 && nivelActual.get()<730)blocks = 360;
		else if(nivelActual.get()>=730 && nivelActual.get()<770 || nivelActual.get()>=770 && nivelActual.get()<820)blocks = 370;
		else if(nivelActual.get()>=820 && nivelActual.get()<870 || nivelActual.get()>=870 && nivelActual.get()<900)blocks = 380;
		else if(nivelActual.get()>=900 && nivelActual.get()<930 || nivelActual.get()>=930 && nivelActual.get()<960)blocks = 390;
		else if(nivelActual.get()>=960 || nivelActual.get()<990)blocks = 400;
		
		// Every tier gets 25 more blocks. For example, level 3 gives 20 + 25 = 45.
		blocks += 25;
		
		// Reset on every call. The field keeps the last factor used so it can be read after this
		// method returns.
		percentageReducedExtra = 1f;
		Prestige oldPrestige = Prestige.getEnabled();
		
		// While the level is still below the enabled prestige's priceBase, levels are shorter. The
		// lower the level is relative to that price, the smaller the factor.
		if(oldPrestige!=null) {
			if(nivelActual.get()<oldPrestige.priceBase) {
				
				if(nivelActual.get()<oldPrestige.priceBase * 0.5f) {
					percentageReducedExtra = 0.1f;
				}
				else if(nivelActual.get()<oldPrestige.priceBase * 0.66f) {
					percentageReducedExtra = 0.2f;
				}
				else if(nivelActual.get()<oldPrestige.priceBase * 0.8f) {
					percentageReducedExtra = 0.25f;
				}
				else if(nivelActual.get()<oldPrestige.priceBase * 0.95f) {
					percentageReducedExtra = 0.35f;
				}
				
				// For example, 45 blocks at under half the price gives 45 * 0.7 * 0.1 = 3.15
				// before rounding. Between 95% and 100% of the price only the 0.7 applies.
				blocks = AGMath.roundd(blocks*0.7f*percentageReducedExtra);
			}
		}
		
		// The enhancer removes its fraction of the blocks after all other reductions. A value of
		// 0.2 keeps 80%.
		if(Enhancers.get(Enhancers.Constants.BlocksEnhancer1).isEnabled()) {
			return AGMath.roundd(blocks*(1f-Enhancers.get(Enhancers.Constants.BlocksEnhancer1).applyValueCalculatedForGame()));
		}
		return blocks;
	}
}
