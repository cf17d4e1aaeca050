/*
 * Maps game-specific action ids onto the handlers that run when an act fires on an element. Each
 * id comes from the nested enum, whose values start just above the base engine's objective range,
 * and a static table holds one instance per id in enum order for lookup. activityObjective first
 * runs the base behaviour, then turns its own value back into a constant and dispatches to menus,
 * currencies, cards, boosters, the roulette, challenges, enhancers and worlds, mostly through
 * static references such as MainMenu.ref and AG.EM(). The act supplies the parameters: value and
 * value2 usually carry an item number and a category code, rounded to ints. isFinished returns
 * true for every act and element.
 */
package NorleTix;

import QuavaNo.QuavaNo;

import AGElement.AGElement;

import AGEngineManager.AG;

import AGEnumerations.AGBasicObjective;
import AGEnumerations.AGObjectStoreType;
import AGEnumerations.AGObjective;

import PrileRel.PrileRel;

import AGGameStatistics.AGGameStatistics;

import AGInformationManager.AGInformationManager;

import AGMath.AGMath;

import AGMenuManager.AGMenu;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActMenuManagerBasic;

import AGViewElements.AGViewManaged;

import GameElements.Block;
import GameElements.LateralButton;
import GameElements.MapButton;
import GameElements.UpgradeEnumButton;

import EltaTia.ObjectStore;

import Menus.MainMenu;
import Menus.TechnologiesMenu;

import java.util.concurrent.TimeUnit;

public class GMObjective extends AGBasicObjective{
	/**
	 * Ids for game actions; LIMIT only marks the end and has no table entry, so new constants must
	 * go before it and also get a matching entry in gameObjectives at the same position.
	 */
	public enum Constants{
		Null,
		AddStarToObtainedStars,
		UpgradeSelectedPrestige,
		ConvertBlockToNormal,
		AddFastLaunch,
		UpgradeAttribute,
		SelectBooster,
		ShareFinishedGame,
		StarsFactoryCollectCloseRecreate,
		StarsFactoryCollectCloseNoRecreate,
		StarsFactoryCollectNoCloseNoRecreate,
		ExtraStarsByVideoEndGame,
		SetValueToProducedStarsFactory,
		FillBarraMejorasWithUpgrades,
		FillBarraMejorasWithCannons,
		FillBarraMejorasWithCards,
		FillBarraMejorasWithPrestige,
		FillBarraMejorasWithStore,
		AddTimeToTemporalBooster,
		UpgradeAvailablePrestige,
		GiveVisualRewardForStarsMenu,
		GetRewardWithGems,
		LevelUpUser,
		UpdateBotoneraLateral,
		DeleteLateralButtonDinamically,
		CreateLateralButton,
		BuyCard,
		GiveCardByID,
		BuyRareCard,
		SpinRoulette,
		BotonDesafio,
		StartDesafio,
		FinishDesafio,
		EnableBonification,
		SelectEnhancer,
		UpgradeSelectedEnhancer,
		ChangeLevelMultiplierCannons,
		SaveWorldStats,
		SelectWorld,
		UnlockWorld,
		LIMIT;
		//No se debe preoocupar por el numero
		public int value=ordinal()+AGObjective.limit+1;
	}
	public static final String TAG="GMObjective";
	/**
	 * Equals LIMIT's ordinal, the number of real constants (40 here, Null through UnlockWorld),
	 * because value adds AGObjective.limit+1 and this subtracts it again.
	 */
	public static final int limit=Constants.LIMIT.value-AGObjective.limit-1;
	/**
	 * Indexed by ordinal through get(), so entries must follow the enum order exactly; inserting a
	 * constant without inserting its entry at the same spot shifts every later lookup onto the
	 * wrong objective.
	 */
	public static GMObjective[]gameObjectives=new GMObjective[]{
		//Ninguno
		new GMObjective(Constants.Null.value,false),
		
		
		new GMObjective(Constants.AddStarToObtainedStars.value,false),
		new GMObjective(Constants.UpgradeSelectedPrestige.value,false),
		new GMObjective(Constants.ConvertBlockToNormal.value,false),
		new GMObjective(Constants.AddFastLaunch.value,false),
		new GMObjective(Constants.UpgradeAttribute.value,false),
		new GMObjective(Constants.SelectBooster.value,false),
		new GMObjective(Constants.ShareFinishedGame.value,false),
		new GMObjective(Constants.StarsFactoryCollectCloseRecreate.value,false),
		new GMObjective(Constants.StarsFactoryCollectCloseNoRecreate.value,false),
		new GMObjective(Constants.StarsFactoryCollectNoCloseNoRecreate.value,false),
		new GMObjective(Constants.ExtraStarsByVideoEndGame.value,false),
		new GMObjective(Constants.SetValueToProducedStarsFactory.value,false),
		
		new GMObjective(Constants.FillBarraMejorasWithUpgrades.value,false),
		new GMObjective(Constants.FillBarraMejorasWithCannons.value,false),
		new GMObjective(Constants.FillBarraMejorasWithCards.value,false),
		new GMObjective(Constants.FillBarraMejorasWithPrestige.value,false),
		new GMObjective(Constants.FillBarraMejorasWithStore.value,false),
		
		new GMObjective(Constants.AddTimeToTemporalBooster.value,false),
		new GMObjective(Constants.UpgradeAvailablePrestige.value,false),
		new GMObjective(Constants.GiveVisualRewardForStarsMenu.value,false),
		new GMObjective(Constants.GetRewardWithGems.value,false),
		new GMObjective(Constants.LevelUpUser.value,false),
		
		new GMObjective(Constants.UpdateBotoneraLateral.value,false),
		new GMObjective(Constants.DeleteLateralButtonDinamically.value,false),
		new GMObjective(Constants.CreateLateralButton.value,false),
		
		new GMObjective(Constants.BuyCard.value,false),
		new GMObjective(Constants.GiveCardByID.value,false),
		new GMObjective(Constants.BuyRareCard.value,false),
		new GMObjective(Constants.SpinRoulette.value,false),
		
		new GMObjective(Constants.BotonDesafio.value,false),
		new GMObjective(Constants.StartDesafio.value,false),
		new GMObjective(Constants.FinishDesafio.value,false),
		
		new GMObjective(Constants.EnableBonification.value,false),
		
		new GMObjective(Constants.SelectEnhancer.value,false),
		new GMObjective(Constants.UpgradeSelectedEnhancer.value,false),
		
		new GMObjective(Constants.ChangeLevelMultiplierCannons.value,false),
		new GMObjective(Constants.SaveWorldStats.value,false),
		new GMObjective(Constants.SelectWorld.value,false),
		new GMObjective(Constants.UnlockWorld.value,false)};
	
	/**
	 * The second argument of the base constructor is fixed to false; only linkedObj is passed
	 * through.
	 */
	public GMObjective(int value,boolean linkedObj){
		super(value,false,linkedObj);
	}
	
	@Override
	public void release(){
		super.release();
	}
	
	/**
	 * Turns an enum value back into a table index, e.g. AddFastLaunch has ordinal 4, so value
	 * AGObjective.limit+5 maps to gameObjectives[4].
	 */
	public static GMObjective get(Constants constant){
		return gameObjectives[constant.value-AGObjective.limit-1];
	}
	
	/**
	 * Reverses the value offset to recover the constant; ids below the game range give a negative
	 * index and ids past the array give a too-large one, and both become IllegalArgumentException.
	 */
	public static Constants getConstant(int id){
		Constants constant=null;
		try{
			constant=Constants.values()[id-AGObjective.limit-1];
		}
		catch(ArrayIndexOutOfBoundsException exception){
			throw new IllegalArgumentException("Unknown enum GMObjective Constant :"+id);
		}
		return constant;
	}
	
	@Override
	public void activityObjective(AGActBasic act,AGElement elem){
		super.activityObjective(act,elem);
		
		// The base handler has already run; value is the id passed to the constructor, so each
		// instance always takes the same branch.
		switch(getConstant(value)){
			case AddStarToObtainedStars:{
				MainMenu.ref.centerTextOfObtainAcumulatedStarsButton();
				
				// boolForUse decides whether the star sound plays; the text is re-centred either
				// way.
				if(act.boolForUse){
					GMSound.get(GMSound.Constants.GetStar).playSound();
				}
			}break;
			case UpgradeSelectedPrestige:{
				Prestige.upgradePrestigeLevel();
			}break;
			// elem must be a Block here or the cast fails.
			case ConvertBlockToNormal:{
				((Block)elem).timeTillEndReward=0.00001f;
			}break;
			case AddFastLaunch:{
				// The cannon may not exist yet, so the call is skipped rather than failing.
				if(MainMenu.ref.cannon!=null){
					MainMenu.ref.cannon.addFasterLaunch();
				}
			}break;
			// value2 is a category code (0 booster, 1 auto cannon, 2 prestige, 3 stars, 4 cards),
			// the same codes SelectBooster stores, and value is the item number inside that
			// category.
			case UpgradeAttribute:{
				// The offer wall booster opens the offer wall instead of upgrading; this break
				// leaves the whole switch, not just the if.
				if(AGMath.roundd(act.value2())==0&&AGMath.roundd(act.value())==BoosterType.Constants.OfferWall.value){
					QuavaNo.shared().openOfferwall("DefaultOfferWall");
					break;
				}
				if(AGMath.roundd(act.value2())==1){
					// Auto cannons upgrade by the current multiplier (1, 5, 10, 25 or 50, see
					// ChangeLevelMultiplierCannons).
					AutoCannon.getByNum(AGMath.roundd(act.value())).upgradeAttribute(MainMenu.ref.valueUpgradeCannons.get(),false,false);
				}
				else if(AGMath.roundd(act.value2())==2){//Prestigio
					// Prestige upgrades are not handled here
				}
				else if(AGMath.roundd(act.value2())==0){//Booster
					// Only CannonPower and FasterLaunch use the multiplier; every other booster
					// goes up one level per press.
					if(AGMath.roundd(act.value())==BoosterType.Constants.CannonPower.value||
							AGMath.roundd(act.value())==BoosterType.Constants.FasterLaunch.value){
						BoosterType.getByNum(AGMath.roundd(act.value())).upgradeAttribute(MainMenu.ref.valueUpgradeCannons.get(),false,false);
					}
					else{
						BoosterType.getByNum(AGMath.roundd(act.value())).upgradeAttribute(1,false,false);
					}
				}
				else if(AGMath.roundd(act.value2())==3){
					// A stars item is bought through the store only while its upgrade level is
					// zero or below; once owned, the press does nothing.
					if(Stars.getByNum(AGMath.roundd(act.value())).getLevelUpgrade()<=0){
						AG.EM().ST().setContextOffer("In Game - Bottom Buttons");
						AG.EM().ST().buy(ObjectStore.get(Stars.getByNum(AGMath.roundd(act.value())).purchase));
					}
				}
				else if(AGMath.roundd(act.value2())==4&&act.elemForRef!=null){
					UpgradeEnumButton cardButton=((UpgradeEnumButton)act.elemForRef);
					// Buttons without saveReference are slots in the active-cards row; the else
					// branch handles buttons that stand for a particular card.
					if(!cardButton.saveReference){
						// purchaseHueco marks the slot currently offered for sale.
						if(cardButton.purchaseHueco){
							if(AG.EM().MMC().secondary.canSpend(Cards.getPriceToUnlockNewSlot())){
								AG.EM().MMC().secondary.spendCurrency(Cards.getPriceToUnlockNewSlot(),true,true,"Cards Menu","Unlock Slot");
								
								// The count is raised and saved before the row is updated, so it
								// is also the index of the next slot: with 3 active slots, buying
								// makes it 4 and the button at index 4 becomes the new slot for
								// sale.
								Cards.totalActiveCards++;
								AGInformationManager.saveInt("totalActiveCards",Cards.totalActiveCards);
								
								cardButton.purchaseHueco=false;
								cardButton.activableCard=true;
								cardButton.initButton();
								
								// Row indexes stop below 15, so once 15 slots are owned no further
								// slot is offered.
								if(Cards.totalActiveCards<15){
									cardButton=(UpgradeEnumButton)MainMenu.ref.activeCards.elements.get(Cards.totalActiveCards);
									cardButton.purchaseHueco=true;
									cardButton.activableCard=false;
									cardButton.initButton();
								}
							}
							else{
								// Without enough secondary currency, a purchase menu for the
								// missing amount opens instead.
								AG.EM().MMC().secondary.createMenuBuyForCantity(Cards.getPriceToUnlockNewSlot(),"Cards Menu - Unlock Slot");
							}
						}
						else{
							// A slot that is neither for sale nor empty and holds a card is
							// emptied by pressing it: the card is disabled and the button cleared.
							if(!cardButton.purchaseHueco&&!cardButton.activableCard&&cardButton.propiedad != null){
								((Cards)cardButton.propiedad).enableDisableCard(false);
								cardButton.changeCardButton(null,4,true,false);
							}
						}
					}
					else{
						// Toggles the card with number value: an active card is removed from its
						// slot, an inactive one goes into the first free slot.
						Cards card=Cards.getByNum(AGMath.roundd(act.value()));
						UpgradeEnumButton cardButtonReference=MainMenu.ref.availableButtonToActive();
						
						if(card.active){
							UpgradeEnumButton old_cardButtonReference=MainMenu.ref.activeCardReference(card.value);
							
							if(old_cardButtonReference!=null){
								card.enableDisableCard(false);
								old_cardButtonReference.changeCardButton(null,4,true,false);
							}
						}
						else if (!card.active&&cardButtonReference!=null){
							card.enableDisableCard(true);
							cardButtonReference.changeCardButton(card,4,false,false);
							
							// One-off highlight, shown only at level 10 with prestige at most one
							// step above Prestige1; the flag is saved first so it never fires
							// twice.
							if(!AGInformationManager.getBoolean("TutorialCartasConRegalo_final_cartas",false)&&MainMenu.ref.nivelActual.get()==10&&Prestige.prestigeLevel()<=Prestige.Constants.Prestige1.value+1){
								AGInformationManager.saveBoolean("TutorialCartasConRegalo_final_cartas",true);
								
								// The highlight is delayed 150 ms on the worker, then posted to
								// the UI thread because it changes a view.
								Runnable task=new Runnable(){
									@Override
									public void run(){
										AG.mainActivity.runOnUiThread(
										new Runnable(){
											@Override
											public void run(){
												MainMenu.ref.buttonCannons.enmarca();
											}
										});
									}
								};
								AG.worker.schedule(task,150,TimeUnit.MILLISECONDS);
							}
						}
					}
				}
				
			}break;
			// Records the item chosen for the info and upgrade menus, using the same category
			// codes as UpgradeAttribute; an unknown code keeps the previous selection but still
			// overwrites selectedEsCannon.
			case SelectBooster:{
				if(AGMath.roundd(act.value2())==1) EnumUpgradable.selected=AutoCannon.getByNum(AGMath.roundd(act.value()));
				else if(AGMath.roundd(act.value2())==2) EnumUpgradable.selected=Prestige.getByNum(AGMath.roundd(act.value()));
				else if(AGMath.roundd(act.value2())==0) EnumUpgradable.selected=BoosterType.getByNum(AGMath.roundd(act.value()));
				else if(AGMath.roundd(act.value2())==3) EnumUpgradable.selected=Stars.getByNum(AGMath.roundd(act.value()));
				else if(AGMath.roundd(act.value2())==4) EnumUpgradable.selected=Cards.getByNum(AGMath.roundd(act.value()));
				
				EnumUpgradable.selectedEsCannon=AGMath.roundd(act.value2());
			}break;
			case ShareFinishedGame:{
				MainMenu.ref.shareFinishedGame();
			}break;
			// The three factory constants differ only in the two flags passed to starsCollected.
			case StarsFactoryCollectCloseRecreate:{
				BoosterType.starsCollected(true,true);
			}break;
			case StarsFactoryCollectCloseNoRecreate:{
				BoosterType.starsCollected(true,false);
			}break;
			case StarsFactoryCollectNoCloseNoRecreate:{
				BoosterType.starsCollected(false,false);
			}break;
			case ExtraStarsByVideoEndGame:{
				MainMenu.ref.addStarsToCurrency(AGMath.roundl(act.value()));
			}break;
			case SetValueToProducedStarsFactory:{
				// Stores the raw float from the act without rounding.
				BoosterType.producedStarsByFactoryDefinitivo=act.value();
			}break;
			// Each fill constant turns on exactly one of the five flags; note Cards uses the fifth
			// slot and Prestige the third.
			case FillBarraMejorasWithUpgrades:{
				MainMenu.ref.showBarraMejoras(true,false,false,false,false);
			}break;
			case FillBarraMejorasWithCannons:{
				MainMenu.ref.showBarraMejoras(false,true,false,false,false);
			}break;
			case FillBarraMejorasWithCards:{
				MainMenu.ref.showBarraMejoras(false,false,false,false,true);
			}break;
			case FillBarraMejorasWithPrestige:{
				MainMenu.ref.showBarraMejoras(false,false,true,false,false);
			}break;
			case FillBarraMejorasWithStore:{
				MainMenu.ref.showBarraMejoras(false,false,false,true,false);
			}break;
			case AddTimeToTemporalBooster:{
				BoosterType.getByNum(AGMath.roundd(act.value())).addTimeToTemporalBooster();
			}break;
			case GiveVisualRewardForStarsMenu:{
				// The amount comes from floatForUse, rounded to a long, in the selected world's
				// currency; the reward animates from the canvas centre toward the soft currency
				// frame.
				AG.EM().MMC().currency(Worlds.selected.currencyType).giveVisualReward(AGMath.roundl(act.floatForUse),false,AG.EM().SCM().canvasWidth()*0.5f,AG.EM().SCM().canvasHeight()*0.5f,MainMenu.ref.marcoSoftCurrency.shape.center.x,MainMenu.ref.marcoSoftCurrency.shape.center.y,AG.EM().SCM().canvasWidth()*0.175f,
					(MainMenu.ref.marcoSoftCurrency.getArea().size.height/AG.EM().MMC().currency(Worlds.selected.currencyType).texture.original.size.height)*0.9f,null, null);
				
			}break;
			// value is the gem cost and value2 the amount of the world currency granted; both
			// strings from the act go to spendCurrency.
			case GetRewardWithGems:{
				if(AG.EM().MMC().secondary.canSpend(AGMath.roundl(act.value()))){
					AG.EM().MMC().secondary.spendCurrency(AGMath.roundl(act.value()),true,true,act.stringForUse.get(),act.stringForUse2.get());
					AG.EM().MMC().currency(Worlds.selected.currencyType).giveVisualReward(AGMath.roundl(act.value2()),false,AG.EM().SCM().canvasWidth()*0.5f,AG.EM().SCM().canvasHeight()*0.5f,MainMenu.ref.marcoSoftCurrency.shape.center.x,MainMenu.ref.marcoSoftCurrency.shape.center.y,AG.EM().SCM().canvasWidth()*0.175f,
						(MainMenu.ref.marcoSoftCurrency.getArea().size.height/AG.EM().MMC().currency(Worlds.selected.currencyType).texture.original.size.height)*0.9f,null, null);
					
					// An optional follow-up act chained on this one runs only after a successful
					// payment.
					if(act.actForUse!=null){
						act.actForUse.applyModifierWithSound(null,false);
					}
					
					// The most recently added top-menu button, if it is a managed view, is flagged
					// for removal.
					if(AG.EM().AM().buttonsMenuSuperior.size()>0){
						AGElement element=AG.EM().AM().buttonsMenuSuperior.get(AG.EM().AM().buttonsMenuSuperior.size()-1);
						if(element instanceof AGViewManaged){
							((AGViewManaged)element).eliminat=true;
						}
					}
				}
				else{
					// Not enough gems opens the purchase menu for the full cost.
					AG.EM().MMC().secondary.createMenuBuyForCantity(AGMath.roundl(act.value()),act.stringForUse.get());
				}
			}break;
			case LevelUpUser:{
				MainMenu.ref.levelUpUser();
			}break;
			case UpdateBotoneraLateral:{
				MainMenu.ref.updateBotoneraLateral(act.boolForUse);
			}break;
			case DeleteLateralButtonDinamically:{
				((LateralButton)elem).deleteButtonDinamically(false);
			}break;
			case CreateLateralButton:{
				((LateralButton)elem).propiedad.createLateralButton(false,-1);
			}break;
			case BuyCard:{
				// The first purchase is free: the flag is saved, a PowerQuality card is given and
				// the buy button is rebuilt; later purchases cost secondary currency.
				if(!AGInformationManager.getBoolean("TutorialCartasConRegalo2_2",false)){
					AGInformationManager.saveBoolean("TutorialCartasConRegalo2_2",true);
					Cards.giveCardByID(Cards.Constants.PowerQuality.value,true,true);
					//Si ya no quedan mas cartas que comprar oculto el boton
					if(!Cards.availableCardsForPurchaseNormalAndRare()){
						MainMenu.ref.buyCardButton.setIsHidden(true);
					}
					MainMenu.ref.createBuyCardsButton();
				}
				else{
					// Paid path: the analytics event is logged only after canSpend passes, then
					// currency is spent before the card is given.
					if(AG.EM().MMC().secondary.canSpend(Cards.getCardPrice())){
						PrileRel.shared().logEvent("buy_card",null);
						AG.EM().MMC().secondary.spendCurrency(Cards.getCardPrice(),true,true,"Cards Menu","Buy Card");
						Cards.giveCard(true,true);
						//Si ya no quedan mas cartas que comprar oculto el boton
						if(!Cards.availableCardsForPurchaseNormalAndRare()){
							MainMenu.ref.buyCardButton.setIsHidden(true);
						}
					}
					else{
						AG.EM().MMC().secondary.createMenuBuyForCantity(Cards.getCardPrice(),"Cards Menu - Buy new card");
					}
				}
			}break;
			case GiveCardByID:{
				// boolForUse is passed straight through as the second argument of giveCardByID.
				Cards.giveCardByID(AGMath.roundd(act.value()),act.boolForUse,true);
			}break;
			case BuyRareCard:{
				// Same pay-or-open-purchase-menu pattern as BuyCard, checking rare and epic
				// availability afterwards.
				if(AG.EM().MMC().secondary.canSpend(Cards.getRareCardPrice())){
					PrileRel.shared().logEvent("buy_rare_card",null);
					AG.EM().MMC().secondary.spendCurrency(Cards.getRareCardPrice(),true,true,"Cards Menu","Buy Rare Card");
					Cards.giveRareCard(true,true);
					//Si ya no quedan mas cartas que comprar oculto el boton
					if(!Cards.availableCardsForPurchaseRareAndEpic()){
						MainMenu.ref.buyRareCardButton.setIsHidden(true);
					}
				}
				else{
					AG.EM().MMC().secondary.createMenuBuyForCantity(Cards.getRareCardPrice(),"Cards Menu - Buy new rare card");
				}
			}break;
			case SpinRoulette:{
				// The spin counter is raised first, so the checks below see the count including
				// this spin; the stored spins left drop by one from a default of 6.
				AGGameStatistics.get(AGGameStatistics.Constants.RuletaGiros).addValue(1);
				AGInformationManager.saveInt("RouleteSpinsAvailable",AGInformationManager.getInt("RouleteSpinsAvailable",6)-1);
				
				int randomVal = AGMath.random(0, 1000);
				
				// Upper bounds of six bands over the random roll, widths 220, 150, 260, 70, 250
				// and 50; a roll of 500 is above 370 and at most 630, giving reward 2.
				int rangeConfig[]=new int[]{220,370,630,700,950,1000};
				
				int rewardNumber=0;
				long value=MainMenu.ref.currentPriceForRegaloFlotaPantallaSame();
				
				// Even slots pay multiples of the current gift price in the world currency, odd
				// slots fixed amounts of secondary currency; with a price of 100, reward 2 pays
				// 175.
				long rewards[]=new long[]{
					AGMath.roundl((1.00f)*value),
					3,
					AGMath.roundl((1.75f)*value),
					5,
					AGMath.roundl((2.50f)*value),
					8
				};
				
				AGObjectStoreType typeCurrency[]=new AGObjectStoreType[]{
					Worlds.selected.currencyType,
					AGObjectStoreType.SecondaryCurrency,
					Worlds.selected.currencyType,
					AGObjectStoreType.SecondaryCurrency,
					Worlds.selected.currencyType,
					AGObjectStoreType.SecondaryCurrency
				};
				
				if(randomVal <= rangeConfig[0]){
					rewardNumber=0;
				}
				else if(randomVal >  rangeConfig[0] && randomVal <= rangeConfig[1]){
					rewardNumber=1;
				}
				else if(randomVal >  rangeConfig[1] && randomVal <= rangeConfig[2]){
					rewardNumber=2;
				}
				else if(randomVal >  rangeConfig[2] && randomVal <= rangeConfig[3]){
					rewardNumber=3;
				}
				else if(randomVal >  rangeConfig[3] && randomVal <= rangeConfig[4]){
					rewardNumber=4;
				}
				else{
					rewardNumber=5; 
				}
				
				// Fixed outcomes override the roll: spin 1 always gives reward 3, spins 7 and 27
				// give reward 5.
				if(AGGameStatistics.get(AGGameStatistics.Constants.RuletaGiros).actualValue.get()==1){
					rewardNumber=3;
				}
				if(AGGameStatistics.get(AGGameStatistics.Constants.RuletaGiros).actualValue.get()==7){
					rewardNumber=5;
				}
				
				if(AGGameStatistics.get(AGGameStatistics.Constants.RuletaGiros).actualValue.get()==27){
					rewardNumber=5;
				}
				
				// Four full turns (1440 degrees) plus 60 degrees per reward slot, so six slots
				// cover the wheel; reward 2 stops at 1560.
				float anguloFinal=1440+(rewardNumber*60);
				
				// The queued steps rotate to growing fractions of the final angle while lowering
				// the update speed from 300 to 40, ending exactly on anguloFinal.
				elem.setRotationSpeed(2.5f);
				elem.setUpdateSpeed(300);
				elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation),true,anguloFinal*0.9f,0));
				elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),false,250,0));
					
				elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation),true,anguloFinal*0.910f,0));
				elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),false,215,0));
					
				elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation),true,anguloFinal*0.925f,0));
				elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),false,180,0));
					
				elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation),true,anguloFinal*0.945f,0));
				elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),false,145,0));
					
				elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation),true,anguloFinal*0.965f,0));
				elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),false,110,0));
					
				elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation),true,anguloFinal*0.985f,0));
				elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),false,80,0));
					
				elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation),true,anguloFinal*0.99f,0));
				elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),false,60,0));
					
				elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation),true,anguloFinal*0.995f,0));
				elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),false,40,0));
					
				elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation),true,anguloFinal,0));
				// The last step uses anguloFinal-1440, the angle within one turn (120 for reward
				// 2), followed by a short wait.
				elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.RotationAndObjective),true,anguloFinal-1440,0));
				elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0,0.25f));
										
				// The selected currency and menu value must be set before the prize menu copy is
				// queued so it shows the chosen reward; then all menus are removed.
				AG.EM().MMC().selected=AG.EM().MMC().currency(typeCurrency[rewardNumber]);
				AGMenu smartCleanMenu=GMMenu.get(GMMenu.Constants.CleanPrize).copy();
				smartCleanMenu.useValue=rewards[rewardNumber];
				elem.addObjective(new AGActMenuManagerBasic(smartCleanMenu,false));
				elem.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveAllMenus)));
				
			}break;
			// Picks one of four menus: results if the active challenge has ended, progress if it
			// is running, a start screen if the next one is available, otherwise the unavailable
			// screen.
			case BotonDesafio:{
				if(MainMenu.ref.isChallengeEnabled()){
					if(MainMenu.ref.isChallengeEnded()){
						AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.DesafioEndResultados),true);
					}
					else{
						AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.DesafioIniciado),true);
					}
				}
				else{
					if(MainMenu.ref.nextChallengeAvailable()){
						AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.DesafioPreviousStart),true);
					}
					else{
						AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.DesafioNoActivable),true);
					}
				}
			}break;
			case StartDesafio:{
				MainMenu.ref.iniciaDesafio();
			}break;
			case FinishDesafio:{
				MainMenu.ref.finalizaDesafio();
			}break;
			case UpgradeAvailablePrestige:{
				// The candidate is the prestige after the enabled one, or number 0 when none is
				// enabled.
				Prestige prestige=Prestige.getEnabled();
				int nextPrestige=0;
				if(prestige!=null){
					nextPrestige=prestige.value+1;
				}
				
				// Past the last prestige nothing happens; otherwise the info menu opens only if
				// canUpgradePrestige allows it, with category 2 selected.
				if(nextPrestige<Prestige.limit){
					prestige=Prestige.getByNum(nextPrestige);
					if(prestige.canUpgradePrestige()){
						EnumUpgradable.selected=Prestige.getByNum(prestige.value);
						EnumUpgradable.selectedEsCannon=2;
						AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.BoosterInfo),true);
					}
				}
			}break;
			case EnableBonification:{
				Bonifications.getByNum(AGMath.roundd(act.value())).enableBonification();
				
				// All menus are removed and the bonifications menu added back at once so it shows
				// the new state.
				AG.EM().MM().removeAllMenus();
				AG.EM().MM().addMenuInstantly(GMMenu.get(GMMenu.Constants.BonificationsMenu));
			}break;
			case SelectEnhancer:{
				TechnologiesMenu.ref.selectEnhancer(AGMath.roundd(act.value()));
			}break;
			// Upgrades the enhancer and refreshes its map button before updating the enhancers
			// that follow it.
			case UpgradeSelectedEnhancer:{
				Enhancers.getByNum(AGMath.roundd(act.value())).upgradeLevel();
				((MapButton)Enhancers.getByNum(AGMath.roundd(act.value())).mapButtonRef).initButton();
				
				Enhancers enhancer=null;
				Enhancers enhancerSelected=null;
				for(int i=0;i<Enhancers.limit;i++){
					enhancer=Enhancers.getByNum(i);
					enhancerSelected=Enhancers.getByNum(AGMath.roundd(act.value()));
					// Enhancers whose previousConnectionID is the upgraded one refresh their
					// button and recolour each connection with their currency colour.
					if(enhancer.previousConnectionID==enhancerSelected.value){
						((MapButton)enhancer.mapButtonRef).initButton();
						for(int i2=0;i2<enhancer.connectionsArray.size();i2++){
							enhancer.connectionsArray.get(i2).setColorAndObjective(enhancer.colorOfCurrency());
						}
					}
				}
				
				TechnologiesMenu.ref.updateSelectedEnhancer();
			}break;
			case ChangeLevelMultiplierCannons:{
				// Cycles the multiplier 1, 5, 10, 25, 50 and back to 1; any other value stays as
				// it is but is still saved.
				if(MainMenu.ref.valueUpgradeCannons.get()==1){
					MainMenu.ref.valueUpgradeCannons.set(5);
				}
				else if(MainMenu.ref.valueUpgradeCannons.get()==5){
					MainMenu.ref.valueUpgradeCannons.set(10);
				}
				else if(MainMenu.ref.valueUpgradeCannons.get()==10){
					MainMenu.ref.valueUpgradeCannons.set(25);
				}
				else if(MainMenu.ref.valueUpgradeCannons.get()==25){
					MainMenu.ref.valueUpgradeCannons.set(50);
				}
				else if(MainMenu.ref.valueUpgradeCannons.get()==50){
					MainMenu.ref.valueUpgradeCannons.set(1);
				}
				
				AGInformationManager.saveInt("valueUpgradeCannonsKey",MainMenu.ref.valueUpgradeCannons.get());
				
				// Prices shown depend on the multiplier, so cannon prices and the two
				// multiplier-based boosters are recalculated and their buttons updated.
				AutoCannon.updateCannonPrices();
				BoosterType.getByNum(BoosterType.Constants.CannonPower.value).calculateCurrentPrice(true);
				BoosterType.getByNum(BoosterType.Constants.CannonPower.value).updateButtonReferences();
				BoosterType.getByNum(BoosterType.Constants.FasterLaunch.value).calculateCurrentPrice(true);
				BoosterType.getByNum(BoosterType.Constants.FasterLaunch.value).updateButtonReferences();
				
			}break;
			case SaveWorldStats:{
				// Skipped when the main menu does not exist.
				if(MainMenu.ref!=null){
					MainMenu.ref.saveGameStats();
				}
			}break;
			case SelectWorld:{
				// value is the world number; selectWorld and unlockWorld do the rest.
				Worlds.selectWorld(AGMath.roundd(act.value()));
			}break;
			case UnlockWorld:{
				Worlds.getByNum(AGMath.roundd(act.value())).unlockWorld();
			}break;
			
			default:{
			}break;
		}
	}
	
	/**
	 * Has no effect for any constant; every case is empty.
	 */
	public void log(AGActBasic act,AGElement elem){
		
		switch(getConstant(value)){
			case Null:{
			}break;
			default:{
			}break;
		}
	}
	
	/**
	 * Always reports the objective as finished, whatever the act or element.
	 */
	@Override
	public boolean isFinished(AGActBasic act,AGElement elem){
		boolean finished=true;
		return finished;
	}
	
}
