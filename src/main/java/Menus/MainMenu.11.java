package Menus;

import AGArraysManager.AGArrayList;
import AGArraysManager.AGGameArray;

import AGBasics.AGNumber;

import AGButton.AGButtonComposed;
import AGButton.AGButton;
import AGButton.AGIcon;

import AGConstants.AGConstants;

import AGDailyReward.AGDailyReward;

import AGDrawableColorElements.AGDrawableSquare;

import AGElement.AGComposedElement;
import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;
import AGEnumerations.AGObjective;

import PrileRel.PrileRel;

import AGGameStatistics.AGGameStatistics;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import AGMainViewInterface.AGMainViewInterface;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;
import AGMenuManager.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import AGString.AGBasicString;
import AGString.AGString;

import AGTimeManager.AGTimeManager;
import AGViewElements.AGViewScrollingElement;

import ElveVik.ElveVik;
import ElveVik.Tx;
import GameElements.Cannon;

import NorleTix.AutoCannon;
import NorleTix.Bonifications;
import NorleTix.BoosterType;
import NorleTix.CardType;
import NorleTix.Cards;
import NorleTix.Enhancers;
import NorleTix.GMMenu;
import NorleTix.Prestige;
import NorleTix.Worlds;

import EltaTia.ObjectStore;

import Kongregate.Kongregate;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class MainMenu extends AGMainViewInterface 
{
    public static MainMenu ref;
    
	public AG2DPoint				finOndaRegalo;
	
    public AGComposedElement        gameView;
    public Cannon                   cannon;
    public AGGameArray              blockArray;
	public AGNumber<Double>			score;
	public int						createdRows;
	public int						lastRowCreatedBooster;
	public float					downAcceleration;
	public double					difficultEvolution;
	public float					timeThisGame;
	public long						breakedBlocksThisLevel;
	public long						blocksToBreakUntilNextLevel;
	public boolean 					gamePaused;
	public long						highScore;
    public float                    gameRatioCalculated;
	
	public AGComposedElement        botoneraInferior;
    public AGButtonComposed         buttonUpgrades;
    public AGButtonComposed         buttonCannons;
    public AGButtonComposed         buttonShop;
    public AGButtonComposed         buttonPrestige;
    public AGButtonComposed         buttonCards;
    public AGButtonComposed         buyCardButton;
    public AGButtonComposed         prestigeButton;
	public AGViewScrollingElement   barraMejorasUpgrades;
	public AGViewScrollingElement   barraMejorasCannons;
	public AGComposedElement        submenuPrestige;
	public AGViewScrollingElement   barraMejorasShop;
	public AGComposedElement        cardsMenu;
	public AGViewScrollingElement   barraMejorasCards;
	public AGComposedElement        avisoPrestige;
	public AGComposedElement        avisoPrestigeCompleto;
	public AGString					prestigeAvisoChallenge;
	public AGString					lvlActualString;
	
	public AGDrawableSquare         gameArea;
	
	public AGGameArray      		superiorMenusSuperiores;
	public AGNumber<Long>           nivelActual;
    
	public AGComposedElement    	baseProgresoNivel;
	public AGIcon                 rellenoColorProgresoNivel;
	public AGString				levelStringProgreso;
	
	public AGButton				oferta_gems1_cards3;
	public AGButton				oferta_epic;
	public AGButton				challengeButton;
	public AGButton				treasuresButton;
	public AGButton				rouletteButton;
	
	public int						tutorialStep;
	public boolean                  mostradoSubMenuBoostersByVideo;
	
	public AGButtonComposed         levelUpButton;
	public float 					limitSuperior;
	
	public int						levelUserTop;
	public int						currentBlocksLevelUserTop;
	public int						blocksTillNextLevelUserTop;
	
	public void moveBarraMejorasToOriginalPosition()
	{
		botoneraInferior.setObjectiveCenter(botoneraInferior.shape.center.x, bottomSpace());
	}
	
	public void moveBarraMejorasTo(float value)
	{
		botoneraInferior.setObjectiveCenter(botoneraInferior.shape.center.x, bottomSpace() + value);
	}
	
	/**
	 * Side offer buttons accept touches only while neither the prestige panel nor the cards panel
	 * is open. Each call sets every tab's visibility and tint, so pass exactly one true flag.
	 */
	public void showBarraMejoras(boolean showUpgrades, boolean showCannons, boolean showPrestige, boolean showShop, boolean showCards)
    {
		if(showPrestige || showCards)
		{
			oferta_epic.setCanTouch(false);
			oferta_gems1_cards3.setCanTouch(false);
			rouletteButton.setCanTouch(false);
			treasuresButton.setCanTouch(false);
			challengeButton.setCanTouch(false);
		}
		
		else
		{
			oferta_epic.setCanTouch(true);
			oferta_gems1_cards3.setCanTouch(true);
			rouletteButton.setCanTouch(true);
			treasuresButton.setCanTouch(true);
			challengeButton.setCanTouch(true);
		}
		
		if(showPrestige)
		{
			// The bottom bar is lifted by 1.40 button heights to make room for the prestige
			// submenu.
			moveBarraMejorasTo((bottomButtonsHeight(gameArea.shape.size.width) * 1.40f));
			
			if(isChallengeEnabled())
			{
				prestigeButton.setIsHidden(true);
				prestigeAvisoChallenge.setIsHidden(false);
			}
			else
			{
				prestigeButton.setIsHidden(false);
				prestigeAvisoChallenge.setIsHidden(true);
			}
		}
		else
		{
			moveBarraMejorasToOriginalPosition();
		}
		
		if(showCards)
		{
            if(gamePaused)
            {
                gamePaused = false;
            }

            enableDisableBotoneraLateralTouches(true, false);
            enableDisableBotoneraLateralTouches(false, false);
			cardsMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Show)));
			cardsMenu.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, (this.gameArea.shape.center.x), cardsMenu.shape.center.y));
			
			// This tutorial shows only once. The flag is saved before the menu is built, and it
			// needs level 10 or higher plus mostradoSubMenuBoostersByVideo.
			if(!AGInformationManager.getBoolean("TutorialCartasConRegalo1_2", false) && nivelActual.get() >= 10 && mostradoSubMenuBoostersByVideo)
			{
				AGInformationManager.saveBoolean("TutorialCartasConRegalo1_2", true);
				//Explicación 1 pack de carta detrás
				AGComposedElement packCard = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1);
				packCard.fullArea = true;
				for(int i = 0; i < CardType.limit; i++)
				{
					// Cards of each quality are spaced 75 apart starting at 23, so x = 23, 98,
					// 173, and so on.
					packCard.addElement(Cards.composeQuestionCardOfQuality(i, ((i * 75) + 23), 0));
				}
				packCard.setSizeAndObjective(1.1f);
				
				AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.EnmarcadoBoton));
				act.setElement(buyCardButton);
				AGMenus.createInformationMenuWithAcceptActAndCloseAndElement(packCard, null, AGBasicString.capitalize(AGLanguage.shared().get("cards")), "", AGLanguage.shared().get("cards_tutorial"), true, true, false, act, null);
			}
		}
		
		else
		{
            enableDisableBotoneraLateralTouches(true, true);
            enableDisableBotoneraLateralTouches(false, true);
			cardsMenu.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, (gameArea.shape.center.x + AG.EM().SCM().canvasWidth() + 2), cardsMenu.shape.center.y));
			cardsMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Hide)));
			// The hide sequence runs in this order: move past the right edge by canvas width + 2,
			// hide, then reposition beyond the left edge. The next Show/Center pair therefore
			// starts from the left side.
			cardsMenu.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAndObjective), true, (gameArea.shape.center.x - AG.EM().SCM().canvasWidth() - 2), cardsMenu.shape.center.y));
		}
		 
		barraMejorasUpgrades.setIsHidden(!showUpgrades);
		barraMejorasCannons.setIsHidden(!showCannons);
		submenuPrestige.setIsHidden(!showPrestige);
		barraMejorasShop.setIsHidden(!showShop);
		barraMejorasCards.setIsHidden(!showCards);
		
		buttonUpgrades.applyColorAndObjectiveValue(!showUpgrades ? 0.75f : 1);
		buttonCannons.applyColorAndObjectiveValue(!showCannons ? 0.75f : 1);
		buttonCards.applyColorAndObjectiveValue(!showCards ? 0.75f : 1);
		buttonPrestige.applyColorAndObjectiveValue(!showPrestige ? 0.75f : 1);
		buttonShop.applyColorAndObjectiveValue(!showShop ? 0.75f : 1);
		
		// Pressed and unpressed colors get the same tint as the objective, so touching a dimmed
		// tab does not restore full color.
		buttonUpgrades.colorPressed = !showUpgrades ? 0.75f : 1;
		buttonCannons.colorPressed = !showCannons ? 0.75f : 1;
		buttonCards.colorPressed = !showCards ? 0.75f : 1;
		buttonPrestige.colorPressed = !showPrestige ? 0.75f : 1;
		buttonShop.colorPressed = !showShop ? 0.75f : 1;
		
		buttonUpgrades.colorUnpressed = !showUpgrades ? 0.75f : 1;
		buttonCannons.colorUnpressed = !showCannons ? 0.75f : 1;
		buttonCards.colorUnpressed = !showCards ? 0.75f : 1;
		buttonPrestige.colorUnpressed = !showPrestige ? 0.75f : 1;
		buttonShop.colorUnpressed = !showShop ? 0.75f : 1;
		
		// This is applied last so it overrides the 0.75 or 1 tint set above.
		if(!mostradoSubMenuBoostersByVideo)
		{
			buttonCards.applyColorAndObjectiveValue(0.25f);
		}
	}

	//MARK: RESTART GAME
	
	public void restartGame()
	{
		//Guardamos unos elementos
		AGInformationManager.saveDouble(AGBasicString.concatenate(Worlds.selected.key.get(), "_last_open_time"), AGTimeManager.currentSecondsTime());
		
		// Temporal boosters are saved first. The reset loop below skips them, so they survive a
		// restart.
		BoosterType.saveTemporalBoosters();
		for(int k = 0; k < Bonifications.limit; k++)
		{
			Bonifications.getByNum(k).restartBonification();
		}
		
		// The user-top level progress is kept across restarts, while level, score, stars and high
		// score are reset below.
		Worlds.selected.saveLevelUserTop(this.levelUserTop);
		Worlds.selected.saveCurrentBlocksLevelUserTop(this.currentBlocksLevelUserTop);
		Worlds.selected.saveBlocksTillNextLevelUserTop(this.blocksTillNextLevelUserTop);
		
		//Estrellas acumuladas
		AGInformationManager.saveLong("AcumulatedStarsCurrency", 0);
		
		//Reiniciar el nivel actual
		Worlds.selected.saveActualLevel(1);
		Worlds.selected.saveBreakedBlocksThisLevel(0);
		
		//Puntuación más alta
		AGInformationManager.saveLong("HighScoreGame", 0);
		
		this.breakedBlocksThisLevel = 0;
		this.nivelActual.set((long) 1);
		this.score.set(0.0);
		this.difficultEvolution = this.difficultEvolutionByLevel();
		this.createdRows = 0;
		this.lastRowCreatedBooster = 0;
		this.downAcceleration = 1;
		this.timeThisGame = 0.0000f;
		this.blocksToBreakUntilNextLevel = this.blocksForThisLevel();
		// Each restart sets the world's currency to 6.
		AG.EM().MMC().currency(Worlds.selected.currencyType).setCurrency(6L, true, true, false, false);
		this.highScore = 0; 
		
		for(int i = 0; i < AutoCannon.limit; i++)
		{
			AutoCannon.getByNum(i).restart();
		}
		
		for(int i = 0; i < BoosterType.limit; i++)
		{
			if(!BoosterType.getByNum(i).isTemporal)
			{
				BoosterType.getByNum(i).restart();
			}
		}
		
		this.cannon.setDefaultValues(0, 0);
		((AGGameArray)this.blockArray).deleteElements(); 
		this.createNewRows(this.limitSuperior);
		
		// If the storm booster still has accumulated time after the reset, the cannon goes
		// straight back into hyper state.
		if(BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get().floatValue() > 0)
		{
			ref.cannon.enableHyperState();
		}
		
		if(Prestige.getEnabled() != null || nivelActual.get() >= 15)
		{
			ElveVik.DailyReward = true;
		}
		
		AGDailyReward.checkDailyReward();
	}
	
	public void checkStarsFactoryToOpen()
	{
		// This only checks while the game view is visible. It opens the collect menu once
		// production reaches 1% of max, and never while that menu is already showing or queued.
		if(this.gameView != null && !gameView.getIsHidden())
		{			
			if(BoosterType.producedStars() >= ((0.01f) * BoosterType.maxStars()))
			{
				boolean sePuedeAbrir = !AG.EM().MM().menuShowingOrToCreate(GMMenu.Constants.StarsFactoryCollect);
				
				if(sePuedeAbrir)
				{
					AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.StarsFactoryCollect), false);
				}
			}
		}
	}
	public void checkPromoteInAppPurchase()
	{
		double t1 = AGTimeManager.currentSecondsTime();
		// The default is 1500 s in the past, so on first use the 1200 s (3 × 400) gap is already
		// met.
		double t2 = AGInformationManager.getDouble("TimePromotionsInAppPurchases_1", (AGTimeManager.currentSecondsTime()) - 1500.0f);
		
		// At most one offer is shown per call. Each later branch is skipped once buscaCompra is
		// true.
		if(t1 - t2 > (3 * 400.0f) && AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() >= 8)
		{
			boolean buscaCompra = false;
			
			// The first two offers depend on random rolls. If neither fires, the fallback order is
			// Gems4, then Gems1, then Gems5, limited to products never purchased.
			if(ObjectStore.get(ObjectStore.Constants.Gems1).purchasedCounter <= 0)
			{
				if(AGMath.random(0, 20) <= 3)
				{
					AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.BeginnerOffer), true);
					buscaCompra = true;
					// Send Analytics.
					Bundle bundleX = new Bundle();
					bundleX.putString("type", "Gems1");
					PrileRel.shared().logEvent("promote_in_app_purchase", bundleX);
				}
			}
			
			if(ObjectStore.get(ObjectStore.Constants.Gems5).purchasedCounter <= 0)
			{
				if(!buscaCompra && AGMath.random(0, 20) <= 5)
				{
					AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.LegendaryOffer), true);
					buscaCompra = true;
					// Send Analytics.
					Bundle bundleX = new Bundle();
					bundleX.putString("type", "Gems5");
					PrileRel.shared().logEvent("promote_in_app_purchase", bundleX);
				}
			}
			
			if(ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter <= 0 && !buscaCompra)
			{
				AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.EpicOffer), true);
				buscaCompra = true;
				// Send Analytics.
				Bundle bundleX = new Bundle();
				bundleX.putString("type", "Gems4");
				PrileRel.shared().logEvent("promote_in_app_purchase", bundleX);
			}
			
			if(ObjectStore.get(ObjectStore.Constants.Gems1).purchasedCounter <= 0 && !buscaCompra)
			{
				AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.BeginnerOffer), true);
				buscaCompra = true;
				// Send Analytics.
				Bundle bundleX = new Bundle();
				bundleX.putString("type", "Gems1");
				PrileRel.shared().logEvent("promote_in_app_purchase", bundleX);
			}
			
			if(ObjectStore.get(ObjectStore.Constants.Gems5).purchasedCounter <= 0 && !buscaCompra)
			{
				AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.LegendaryOffer), true);
				buscaCompra = true;
				// Send Analytics.
				Bundle bundleX = new Bundle();
				bundleX.putString("type", "Gems5");
				PrileRel.shared().logEvent("promote_in_app_purchase", bundleX);
			}
			
			// The timestamp is stored only when an offer was shown. If all products are already
			// bought, the check repeats on every call.
			if(buscaCompra) {AGInformationManager.saveDouble("TimePromotionsInAppPurchases_1", AGTimeManager.currentSecondsTime());}
		}
	}

	public void setAvisoPrestigeHidden()
	{
		Prestige p = Prestige.getEnabled();

		int nivelNext = 0;

		// With no prestige enabled, the next prestige is index 0.
		if(p != null)
		{
			nivelNext = p.value + 1;
		}

		// This guard stops indexing past the last prestige level.
		if(nivelNext < Prestige.limit)
		{
			Prestige.getByNum(nivelNext).canUpgradePrestige();
		}

		avisoPrestige.setIsHidden(true);
		avisoPrestigeCompleto.setIsHidden(true);
		lvlActualString.setIsHidden(false);
	}
	
	public void createTutorial()
	{
		boolean siguiente = false;
		// Only step 0 exists. The Kongregate event is sent once per install through the saved
		// flag, but the step still advances on every call.
		switch(this.tutorialStep)
		{
			case 0:
			{
				BoosterType.get(BoosterType.Constants.FasterLaunch).refButton.enmarca();

				if(!AGInformationManager.getBoolean("tutorial_step_completed_0", false))
				{
					AGInformationManager.saveBoolean("tutorial_step_completed_0", true);
					// Send tutorial step data to Kongregate
					Map<String, Object> parameters = new HashMap<String, Object>();
					parameters.put("step_number", 1);
					parameters.put("tutorial_type", "tutorial");

					Kongregate.shared().logKongregateEvent(parameters, "tutorial_step_ends");
				}
				
				siguiente = true;
			}
		}
		
		if(siguiente)
		{
			nextTutorialStep();
		}
	}
	
	public void nextTutorialStep()
	{
		this.tutorialStep++;
		// The step is persisted so the tutorial resumes at the same step.
		AGInformationManager.saveInt("TutorialStepActual", this.tutorialStep);
	}
    
    @Override
    public void vipLevelUp()
    {
        BoosterType.updateBoosterPrices();
        AutoCannon.updateCannonPrices();
    }
	
	public void setPercentageLevelUserTopCompleted(int blocks)
	{
		this.currentBlocksLevelUserTop += blocks;
		// Progress is clamped at the target and the level-up button appears. The division below is
		// reached only while current < target.
		if(this.currentBlocksLevelUserTop >= this.blocksTillNextLevelUserTop)
		{
			this.currentBlocksLevelUserTop = this.blocksTillNextLevelUserTop;
			
			if(levelUpButton.getIsHidden())
			{
				levelUpButton.setIsHidden(false);
				levelUpButton.applyNormalToBigEffect();
				
				// The level-up button is framed only for the first level-up in World_00.
				if(this.levelUserTop == 1 && Worlds.selected.value == Worlds.Constants.World_00.value)
				{
					levelUpButton.enmarca();
				}
			}
			baseProgresoNivel.setIsHidden(true);
		}
		
		else
		{
			if(!levelUpButton.getIsHidden())
			{
				levelUpButton.clearEffects();
				levelUpButton.setSizeAndObjective(1.0f);
				levelUpButton.setIsHidden(true);
			}
			
			AG2DRect rectBase = baseProgresoNivel.getArea();
			// The bar starts at 8% of the base width / 2 and fills up to 92% of the width. For
			// width 100 and 15 of 60 blocks: percent 0.25, fill width 23, center X1 + 4 + 11.5 =
			// X1 + 15.5.
			float procenOfsetX = 0.08f; 
			float procenRellenoX = 0.92f; 
			float percentX = AGMath.rounddf(this.currentBlocksLevelUserTop)/AGMath.rounddf(this.blocksTillNextLevelUserTop); 
			float langoX = rectBase.size.width * procenRellenoX;
			float centerX = rectBase.X1() + 0.5f * rectBase.size.width * procenOfsetX + ((0.5f * langoX) * percentX);
			rellenoColorProgresoNivel.setCenterAndObjective(centerX, rellenoColorProgresoNivel.shape.center.y);
			// The width is set directly, while the center is set through an objective.
			rellenoColorProgresoNivel.shape.size.width =  langoX * percentX;
			baseProgresoNivel.setIsHidden(false);
		}
	}
	
	/**
	 * The block count grows by 5 per level from 35 at level 1, reaching the 300 cap at level 54.
	 */
	public int blocksForLevelUserTop()
	{
		int blocksFast = ((this.levelUserTop * 5) + 30);
		if(blocksFast > 300)
		{
			return 300; 
		}
		
		return blocksFast;
	}
	
	public long currentPriceForLevelUserTop()
	{
		// For levelUserTop 1 and prestige level 0: 2 × 1.5 × 3 = 9, then times the prestige extra
		// multiplier. The price grows with the square of the level.
		float prestige = ((float)Prestige.prestigeLevel() * 2.0f) + 3.0f;

		float worldNextMultiplier = ((float)this.levelUserTop + 1) * 0.75f;
		float nextLevel = ((float)this.levelUserTop + 1);
		long value = AGMath.roundl(nextLevel * worldNextMultiplier * prestige * Prestige.extraMultipierByPrestigeLevel());
		return value;
	}
	
	public void levelUpUser()
	{
		this.levelUserTop++;
		this.currentBlocksLevelUserTop = 0;
		this.blocksTillNextLevelUserTop = blocksForLevelUserTop();
		Worlds.selected.saveLevelUserTop(levelUserTop);
		Worlds.selected.saveCurrentBlocksLevelUserTop(currentBlocksLevelUserTop);
		Worlds.selected.saveBlocksTillNextLevelUserTop(blocksTillNextLevelUserTop);
		// Passing 0 re-runs the progress logic, which hides the level-up button and redraws an
		// empty bar.
		this.setPercentageLevelUserTopCompleted(0);
		levelStringProgreso.setText(AGBasicString.format("%d", this.levelUserTop));
		
		// Send Analytics.
		Bundle bundle = new Bundle();
		bundle.putString("level", AGBasicString.stringValueOfInt(levelUserTop));
		PrileRel.shared().logEvent("user_level_up", bundle);
	}

	public long currentPriceForRegaloFlotaPantalla()
	{
		//Precio aleatorio según el premio máximo de estrellas, como mínimo el precio del nivel de usuario
		float percentChest = AGMath.random(8, 15) * 0.10f;
		long price = AGMath.roundl(BoosterType.maxStarsForPrize() * percentChest);

		// The gift is never cheaper than the next user level price.
		if(price < currentPriceForLevelUserTop())
		{
			price = AGMath.roundl((float) (currentPriceForLevelUserTop()));
		}

		// The final price is scaled by the sum of the card multiplier and the gift box enhancer
		// value.
		return AGMath.roundl(price * ((Cards.get(Cards.Constants.GiftBoxQuality).getPercentageMultiplier() ) + (Enhancers.get(Enhancers.Constants.GiftBoxEnhancer1).applyValueCalculatedForGame())));
	}

	public void creaRegaloFlotaPantalla()
	{
		// The gift starts 150 × gameRatioCalculated beyond the canvas height, outside the visible
		// area.
		AGButton buttonRes = new AGButton(AGConstants.textureNull, AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), AG.EM().SCM().canvasHeight() + (gameRatioCalculated * 150.0f)));
		buttonRes.fullArea = true;
		
		AGActComposed activity = new AGActComposed(false);
		// Tapping the gift opens the GiftBox menu and then removes the gift.
		activity.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.GiftBox), true));
		activity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
		buttonRes.setActivity(activity);
		superiorMenusSuperiores.add(buttonRes);

		buttonRes.setUpdateSpeed(gameRatioCalculated * 100.0f);

		AGComposedElement brillo = AGMenus.createBrillo(buttonRes.shape.center.x, buttonRes.shape.center.y);
		buttonRes.addElement(brillo);
		buttonRes.addElement(new AGIcon(Tx.giftBox, AG2DPoint.AG2DPointMake(buttonRes.shape.center.x, buttonRes.shape.center.y), 2.25f));
		buttonRes.setSizeAndObjective(gameRatioCalculated * 0.575f);

		int res = 100;
		AGArrayList<AG2DPoint> route = new AGArrayList<AG2DPoint>();
		float fullSizeByWidth = (gameArea.shape.size.width * 0.40f);
		// The path has 100 sine-wave points from the start to finOndaRegalo, with amplitude 0.75
		// of the 40%-of-width span.
		AGMath.waveSinePoints(route, buttonRes.shape.center, finOndaRegalo, fullSizeByWidth, 2.50f, 1.00f, fullSizeByWidth * 0.75f, res); 
		for(int i = 0; i < res; i++)
		{
			AG2DPoint point = route.get(i);
			buttonRes.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, (float)point.x, (float)point.y));
		}
		// The gift deletes itself after its last point, even if it was never tapped.
		buttonRes.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));

		// Coordinates were copied into the objectives as floats, so the route list can be released
		// here.
		AGTemplateFunctions.Delete(route);
	}
}
