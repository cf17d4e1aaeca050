package NorleTix;

import AGArraysManager.AGArrayList;

import QuavaNo.QuavaNo_2;

import AGButton.AGButtonComposed;
import AGButton.AGButton_2;
import AGButton.AGIcon;

import AGConstants.AGConstants_2;

import AGDrawableColorElements.AGDrawableEllipse;

import AGElement.AGComposedElement;
import AGElement.AGDrawableElement;
import AGElement.AGElement_2;

import AGEngineManager.AG;
import AGEnumerations.AGObjectStoreType;
import AGEnumerations.AGObjective;

import AGGameStatistics.AGGameStatistics_2;

import AGInformationManager.AGInformationManager_2;

import AGLanguage.AGLanguage_2;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGMenuManager.AGMenu;
import AGMenuManager.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGBasicStringPricePurchase;
import AGString.AGString_2;

import AGTimeManager.AGTimeManager_2;
import ElveVik.Tx;

import EltaTia.ObjectStore;

import Menus.MainMenu;

public class GMMenu extends AGMenu {

	
	//------------------------
	//------------------------
	//Public enumerations
	
	public enum Constants {
		Null,
		BoosterInfo,
		BoosterInfoCards,
		BoosterInfoVideo,
		BoosterInfoVideoDoubleIncome,
		StarsFactoryCollect,
		RestartGameByPrestige,
		LevelUp,
		GiftBox,
		Ruleta,
		CleanPrize,
		BeginnerOffer,
		EpicOffer,
		LegendaryOffer,
		DesafioPreviousStart,
		DesafioStart,
		DesafioIniciado,
		DesafioEndPreviousTime,
		DesafioEndResultados,
		InsigniasDesafio,
		DesafioNoActivable,
		BonificationsMenu,
		BuySkillPoints,
		BuySkillPointsNeedCurrency,
		TechnologiesMenuWelcome,
		WorldSelect,
		LIMIT;

		/**
		 * LIMIT gets the highest value, so adding a constant before it shifts LIMIT and every
		 * later value. Values must stay above AGMenus.limit so the two menu sets never share an
		 * id.
		 */
		public int value = ordinal() + AGMenus.limit + 1; //+ 1 to avoid interference with menus in AGMenus
	}
	
	/**
	 * Builds the roulette menu: a six-slice wheel, a spins counter, a close button and a spin
	 * button. The spin button is free on the first spin ever, then needs a rewarded video, and is
	 * disabled when no spins are left.
	 */
	public AGArrayList<AGElement_2> menuRuleta (AGElement_2 rkMenu, AGElement_2 closeElem, AGMenu rkMenuData) {
		AGArrayList<AGElement_2> arrayToAdd = new AGArrayList<AGElement_2>();
		
		// Wheel sizes scale with the menu width. With a width of 600, radio is 480 and orillaTubo
		// is 90.
		float radio = rkMenu.shape.size.width * 0.8f;
		float orillaTubo = rkMenu.shape.size.width * 0.15f;
		
		AGComposedElement elementoComposedTubular = new AGComposedElement(AGConstants_2.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(rkMenu.shape.center.x, rkMenu.shape.center.y + 128), 1.0f);
		elementoComposedTubular.fixRotationCenter = true;
		elementoComposedTubular.setColorAndObjective(AGColor.AGColorMake( 211.0f, 232.0f, 242.0f, 255.0f));
		// The base ring is a full 360 degree ellipse in 48 segments, 0.17 of the menu width thick.
		elementoComposedTubular.setAsEllipseTubular(radio, radio,  360.0f, 0,  48 , rkMenu.shape.size.width * 0.17f);
		
		// Solid, shadow, texture and value arrays are indexed by slice, so each must hold six
		// entries to match the loop bound.
		AGColor[] arrayColoresSolidos = new AGColor[] {
				AGColor.AGColorMake( 244.0f, 135.0f, 192.0f, 255.0f),
				AGColor.AGColorMake( 173.0f, 130.0f, 227.0f, 255.0f),
				AGColor.AGColorMake( 21.0f, 204.0f, 216.0f, 255.0f),
				AGColor.AGColorMake( 159.0f, 229.0f, 71.0f, 255.0f),
				AGColor.AGColorMake( 253.0f, 217.0f, 1.0f, 255.0f),
				AGColor.AGColorMake( 226.0f, 78.0f, 85.0f, 255.0f)
		};
		AGColor[] arrayColoresSombra = new AGColor[] {
				AGColor.AGColorMake( 210.0f, 57.0f, 137.0f, 255.0f),
				AGColor.AGColorMake( 127.0f, 66.0f, 203.0f, 255.0f),
				AGColor.AGColorMake( 0.0f, 164.0f, 188.0f, 255.0f),
				AGColor.AGColorMake( 112.0f, 178.0f, 28.0f, 255.0f),
				AGColor.AGColorMake( 231.0f, 183.0f, 0.0f, 255.0f),
				AGColor.AGColorMake( 194.0f, 0.0f, 9.0f, 255.0f)
		};
		
		
		// Even slices pay the selected world's currency and odd slices pay the secondary currency,
		// matching the even/odd layout of arrayValores.
		AG2DRectTexture[] arrayTexturas = new AG2DRectTexture[] {
				AG.EM().MMC().currency(Worlds.selected.currencyType).texture,
				AGConstants_2.textureSecondaryCurrency,
				AG.EM().MMC().currency(Worlds.selected.currencyType).texture,
				AGConstants_2.textureSecondaryCurrency,
				AG.EM().MMC().currency(Worlds.selected.currencyType).texture,
				AGConstants_2.textureSecondaryCurrency
				
		};

		
		long estatuaBase = MainMenu.ref.currentPriceForRegaloFlotaPantallaSame();
		
		// Even slices scale with the current gift price and odd slices are fixed amounts. With
		// estatuaBase 1000 the wheel reads 1000, 3, 1750, 5, 2500, 8.
		long[] arrayValores = new long[] {
				AGMath_2.roundl(1.0f * estatuaBase),
				3,
				AGMath_2.roundl(1.75f * estatuaBase),
				5,
				AGMath_2.roundl(2.5f* estatuaBase),
				8
		};
		
		final AGObjectStoreType mainCurType = Worlds.selected.currencyType;
		final AGObjectStoreType secondaryCurType = AGObjectStoreType.SecondaryCurrency;
		
		AGDrawableElement rkDrawable;
		AGIcon iconSelected;
		AGString_2 rkString;
		float angulo; //temp Angulo
		float coordY;
		// Each slice covers 60 degrees. The shadow arc spans 61 to 119 degrees plus i*60 and the
		// solid arc spans 62 to 118 at a slightly smaller radius, so the solid arc sits inside its
		// shadow and neighbouring slices keep a gap.
		for (int i = 0; i < 6; i++){
			rkDrawable = new AGDrawableElement(AGConstants_2.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(elementoComposedTubular.shape.center.x, elementoComposedTubular.shape.center.y), 1.0f);
			rkDrawable.setColorAndObjective(arrayColoresSombra[i]);
			rkDrawable.setAsEllipseTubular(radio*0.965f, radio*0.965f, 58, i*60 + 61, 10, orillaTubo * 0.90f);
			elementoComposedTubular.addElement(rkDrawable);
			
			rkDrawable = new AGDrawableElement(AGConstants_2.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(elementoComposedTubular.shape.center.x, elementoComposedTubular.shape.center.y), 1.0f);
			rkDrawable.setColorAndObjective(arrayColoresSolidos[i]);
			rkDrawable.setAsEllipseTubular(radio*0.95f, radio*0.95f, 56, i*60 + 62, 10, orillaTubo * 0.86f);
			elementoComposedTubular.addElement(rkDrawable);

			// Icon and label are placed above the centre and rotated about the wheel centre by the
			// same -i*60 degrees, so both land on their own slice.
			iconSelected = new AGIcon(arrayTexturas[i], AG2DPoint.AG2DPointMake(elementoComposedTubular.shape.center.x, elementoComposedTubular.shape.center.y + (2.05f * orillaTubo)), 1.10f);
			iconSelected.setRotationCenter(elementoComposedTubular.shape.center.x, elementoComposedTubular.shape.center.y);
			iconSelected.setRotationAndObjective(0 - (i*60));
			elementoComposedTubular.addElement(iconSelected);

			coordY = elementoComposedTubular.shape.center.y + ( 1.35f * orillaTubo );
			angulo = -i*60;

			rkString = new AGString_2(AG2DPoint.AG2DPointMake(elementoComposedTubular.shape.center.x, coordY ), AG2DSize.AG2DSizeMake(0.18f * radio * 1.1f, 1.1f * (0.075f * radio)),AGMath_2.reduceByLetterComplete(arrayValores[i]));
			rkString.setRotationCenter(elementoComposedTubular.shape.center.x, elementoComposedTubular.shape.center.y);
			rkString.setRotationAndObjective(angulo);
			rkString.setTextSizeAndObjective(0.7f);
			rkString.haveShadow = false;
			rkString.strokeSize = 2f;
			rkString.setStrokeColorAndObjective(arrayColoresSombra[i]);
			elementoComposedTubular.addElement(rkString);
		}
		
			
		// The wheel is one composed element so the SpinRoulette objective can turn every slice,
		// icon and label together.
		arrayToAdd.add(elementoComposedTubular);
		
		
		AGColor rkColorWhiteIce = AGColor.AGColorMake( 192.0f, 186.0f, 217.0f, 255.0f);
		AGDrawableEllipse rkEllipse = new AGDrawableEllipse(AG2DPoint.AG2DPointMake(elementoComposedTubular.shape.center.x, elementoComposedTubular.shape.center.y), AG2DSize.AG2DSizeMake(1.2f * orillaTubo, 1.2f * orillaTubo), rkColorWhiteIce);
		arrayToAdd.add(rkEllipse);

		// This arrow sits outside the wheel element, so it stays fixed while the wheel spins.
		iconSelected = new AGIcon(AGConstants_2.textureArrowWhite, AG2DPoint.AG2DPointMake(rkMenu.shape.center.x, elementoComposedTubular.shape.center.y + (48)), 1.5f);
		iconSelected.shape.size.width = 91;
		iconSelected.shape.size.height = 48;
		iconSelected.setRotationAndObjective(-90.0f);
		arrayToAdd.add(iconSelected);

		AGDrawableEllipse rkDrawableSmall = new AGDrawableEllipse(AG2DPoint.AG2DPointMake(elementoComposedTubular.shape.center.x, elementoComposedTubular.shape.center.y + 4), AG2DSize.AG2DSizeMake(0.90f * orillaTubo, 0.90f * orillaTubo), AGColor.AGColorWhite);
		arrayToAdd.add(rkDrawableSmall);

		// With nothing saved, the count defaults to 6. The refill below only writes 5, so 6 means
		// no spin state has been stored yet.
		int nGiros = AGInformationManager_2.getInt("RouleteSpinsAvailable", 6);

		// The stored value is when the current window started, and adding 4 hours (14400 s) gives
		// the refill moment. With nothing stored, the default of now minus 4 hours makes the
		// refill moment roughly now.
		double tiempoRestartRuleta = 4 * 60 * 60;
		tiempoRestartRuleta += AGInformationManager_2.getDouble("TiempoRestartRuleta", AGTimeManager_2.currentSecondsTime() - tiempoRestartRuleta); //Guardo el tiempo que falta para que se reinicie o cree uno nuevo a partir de ahora

		double segundos = tiempoRestartRuleta - AGTimeManager_2.currentSecondsTime();
		// A refill needs both an elapsed window and a count below 6. Saving the current time
		// starts a new window, so the refill happens only once per 4 hours.
		if (segundos <= 0 && nGiros < 6){
			//Reiniciar giros y actualizar para que no se vuelva a repetir esto
			nGiros = 5;
			AGInformationManager_2.saveInt("RouleteSpinsAvailable", nGiros);
			AGInformationManager_2.saveDouble("TiempoRestartRuleta", AGTimeManager_2.currentSecondsTime());
		}
		
		// The shown maximum is 5, the value a refill restores.
		AGString_2 rkStringGiros = new AGString_2(AG2DPoint.AG2DPointMake(rkMenu.shape.center.x, rkMenu.shape.center.y - 180), AG2DSize.AG2DSizeMake(360, 90),AGBasicString.format("%@: %d/%d", AGBasicString.capitalize(AGLanguage_2.shared().get("remaining")), nGiros , 5));
		rkStringGiros.haveShadow = false;
		rkStringGiros.setTextSizeAndObjective(0.7f);
		rkStringGiros.setColorAndObjective(AGColor.AGColorBlueText);
		arrayToAdd.add(rkStringGiros);
		
		// With no spins left, the counter becomes a live countdown to the refill moment. When it
		// reaches zero it reopens the roulette menu and removes all menus, so the rebuilt menu
		// picks up the refilled count.
		if (nGiros <= 0){

			AGBasicStringNumber rkString3 = new AGBasicStringNumber(null);
			rkString3.isTimeNumber = true;
			rkString3.letters = true;
			rkString3.minuteLetters = 1;
			rkString3.numero = tiempoRestartRuleta - AGTimeManager_2.currentSecondsTime();
			rkString3.isAffectedByTime = true;
			rkString3.preText.set(AGBasicString.format("%@: ", AGBasicString.capitalize(AGLanguage_2.shared().get("next"))));
			AGActComposed rkActComposed = new AGActComposed(false);
			rkActComposed.addObjective(new AGActMenuManagerBasic(get(Constants.Ruleta), false));
			rkActComposed.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveAllMenus)));
			rkString3.activityWhen0 = rkActComposed;
			rkStringGiros.setBasicString(rkString3);
			
		}
		
		
		
		AGButtonComposed rkButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(rkMenu.shape.center.x, rkMenu.shape.center.y - 364), AG2DSize.AG2DSizeMake(175.1f, 66.3f), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.0f);
		rkButton.sizeToAdd = 0;
		arrayToAdd.add(rkButton);
		
		if (AGGameStatistics_2.get(AGGameStatistics_2.Constants.PlayedTime).actualValue.get().longValue() >= 6){
			AGActComposed rkActCompuesta = new AGActComposed(false);
			rkActCompuesta.addObjective(AGMenus.closeMenuFunctionDirect(rkMenuData , closeElem));
			rkButton.setActivity(rkActCompuesta);
		}
		else{
			rkButton.setActivity(AGMenus.closeMenuFunctionDirect(rkMenuData , closeElem));
		}
		
		
		AGString_2 rkGeneralString = new AGString_2(AG2DPoint.AG2DPointMake(rkButton.shape.center.x, rkButton.shape.center.y), AG2DSize.AG2DSizeMake(rkButton.shape.size.width * 0.80f, rkButton.shape.size.height * 0.65f), AGBasicString.capitalize(AGLanguage_2.shared().get("close")));
		configureTextForMenu(rkGeneralString);
		rkGeneralString.setTextSizeAndObjective(0.80f);
		
		rkButton.addElement(rkGeneralString);

		// Keeps the close button reachable after rkButton is reused, because the spin action must
		// hide it.
		AGButtonComposed rkButtonCerrar = rkButton;

		//------------
		rkButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(rkMenu.shape.center.x, rkMenu.shape.center.y - 264), AG2DSize.AG2DSizeMake(236.9f, 89.7f), Tx.textureMenuRed, AGColor.AGColorWhite, 1.0f);
		rkButton.sizeToAdd = 0;
		arrayToAdd.add(rkButton);
		
		// Spinning first hides the close button, the spin button and the counter, then spins the
		// wheel element.
		AGActComposed rkComposedActivityGiro = new AGActComposed(false);
		AGActBasic rkActBasicCloseElemento;
		
		rkActBasicCloseElemento = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
		rkActBasicCloseElemento.setElement(rkButtonCerrar);
		rkComposedActivityGiro.addObjective(rkActBasicCloseElemento);

		rkActBasicCloseElemento = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
		rkActBasicCloseElemento.setElement(rkButton);
		rkComposedActivityGiro.addObjective(rkActBasicCloseElemento);

		rkActBasicCloseElemento = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
		rkActBasicCloseElemento.setElement(rkStringGiros);
		rkComposedActivityGiro.addObjective(rkActBasicCloseElemento);
		
		rkActBasicCloseElemento = new AGActBasic(GMObjective.get(GMObjective.Constants.SpinRoulette));
		rkActBasicCloseElemento.setElement(elementoComposedTubular);
		rkComposedActivityGiro.addObjective(rkActBasicCloseElemento);
		
		
		// If the roulette has never been spun, the spin runs directly and the counter stays
		// hidden. Otherwise the same spin action only runs as the reward of a rewarded video.
		long nVecesGirada = AGGameStatistics_2.get(AGGameStatistics_2.Constants.RuletaGiros).actualValue.get().longValue();
		if (nVecesGirada == 0){
			rkButton.setActivity(rkComposedActivityGiro);
			rkStringGiros.setIsHidden(true);
		}
		else{
			AGActBasic rkActBasicVideoReward = AGActBasic.showRewardedVideo("Roulette Menu",  "Spin Roulette");
			rkActBasicVideoReward.setVideoRewardActivity(rkComposedActivityGiro);
			rkButton.setActivity(rkActBasicVideoReward);
		}
		
		rkGeneralString = new AGString_2(AG2DPoint.AG2DPointMake(rkButton.shape.center.x, rkButton.shape.center.y + 15), AG2DSize.AG2DSizeMake(rkButton.shape.size.width * 0.725f , rkButton.shape.size.height * 0.65f), AGBasicString.capitalize(AGLanguage_2.shared().get("spin")));
		rkGeneralString.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
		rkGeneralString.setTextSizeAndObjective(1.05f);
		
		rkButton.addElement(rkGeneralString);

		AGIcon rkIcon = new AGIcon(Tx.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(rkButton.shape.center.x + 83 , rkButton.shape.center.y - 26), 2.0f);
		rkIcon.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		rkButton.addElement(rkIcon);
		
		AGIcon rkIconIzquierdo = new AGIcon(Tx.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(rkButton.shape.center.x - 83 , rkButton.shape.center.y - 26), 2.0f);
		rkIconIzquierdo.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		rkButton.addElement(rkIconIzquierdo);
		
		AGIcon rkIconMiddle = new AGIcon(Tx.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(rkButton.shape.center.x, rkButton.shape.center.y - 26), 2.0f);
		rkIconMiddle.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		// The middle strip fills the space between the end caps. If both caps are 40 wide, it is
		// 166 - 20 - 20 = 126.
		rkIconMiddle.shape.size.width = 166 - rkIconIzquierdo.shape.size.width * 0.5f - rkIcon.shape.size.width * 0.5f;
		rkButton.addElement(rkIconMiddle);
		
		// The label says Free on the first spin or when free videos are available, and asks to
		// watch a video otherwise.
		AGString_2 rkStringGratis = new AGString_2(AG2DPoint.AG2DPointMake(rkButton.shape.center.x, rkButton.shape.center.y - 27), AG2DSize.AG2DSizeMake(rkButton.shape.size.width * 0.7f, rkButton.shape.size.height * 0.35f), AGGameStatistics_2.get(AGGameStatistics_2.Constants.RuletaGiros).actualValue.get().longValue() == 0 ||QuavaNo_2.haveFreeVideos() ? AGLanguage_2.shared().get("Free") :AGBasicString.format("%@ %@", AGBasicString.capitalize(AGLanguage_2.shared().get("watch")), AGLanguage_2.shared().get("video")));
		rkStringGratis.haveShadow = false;
		rkStringGratis.setColorAndObjective(AGColor.AGColorMake( 255.0f, 129.0f, 154.0f, 255.0f));
		rkStringGratis.setTextSizeAndObjective(0.625f);
		rkButton.addElement(rkStringGratis);
		
		// With no spins left, the button takes no touches and is dimmed to 0.65. After the first
		// spin it is touchable through the rewarded video path.
		if (nGiros <= 0){
			rkButton.setCanTouch(false);
			rkButton.applyColorAndObjectiveValue(0.65f);
		}
		else if (AGGameStatistics_2.get(AGGameStatistics_2.Constants.RuletaGiros).actualValue.get().longValue() > 0){
			rkButton.canTouchByRewardedVideo = true;
		}

		
		return arrayToAdd;
	}
	
	/**
	 * Prize screen after a spin. A transparent, full-canvas button lets any touch collect
	 * rkMenuData.useValue of the selected currency, animated from the prize icon. It then reopens
	 * the roulette and removes all menus.
	 */
	public AGArrayList<AGElement_2> menuCleanPrize (AGElement_2 rkMenu, AGElement_2 closeElem, AGMenu rkMenuData) {
		AGArrayList<AGElement_2> arrayToAdd = new AGArrayList<AGElement_2>();

		AGElement_2 rkBrillo = AGMenus.createBrillo(rkMenu.shape.center.x, rkMenu.shape.center.y + 100);
		rkBrillo.setSizeAndObjective(1.4f);
		arrayToAdd.add(rkBrillo);
		
		AGIcon icon = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(rkMenu.shape.center.x, rkMenu.shape.center.y + 100), 2.1f);
		arrayToAdd.add(icon);
		
		
		AGString_2 strPrize = new AGString_2(AG2DPoint.AG2DPointMake(rkMenu.shape.center.x, rkMenu.shape.center.y - 15), AG2DSize.AG2DSizeMake(240, 80),AGBasicString.format("+%@", AGMath_2.reduceByLetterComplete(rkMenuData.useValue)));
		// Colour follows the currency kind: white on dark blue for hard currency, yellow on brown
		// otherwise.
		strPrize.colorize(AG.EM().MMC().selected.isHardCurrency ? AGColor.Constants.White_DarkBlue :  AGColor.Constants.Yellow_Brown);
		strPrize.setTextSizeAndObjective(1.4f);
		arrayToAdd.add(strPrize);
		
		
		AGButton_2 rkButton = new AGButton_2(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(rkMenu.shape.center.x, rkMenu.shape.center.y));
		rkButton.shape.size.width = AG.EM().SCM().canvasWidth();
		rkButton.shape.size.height = AG.EM().SCM().canvasHeight();
		arrayToAdd.add(rkButton);
		

		AGActComposed rkActCompuesta = new AGActComposed(false);
		rkActCompuesta.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(rkMenuData.useValue, AG.EM().MMC().selected.currencyType, false, icon.shape.center , AG.EM().SCM().canvasWidth() * 0.135f, "Roulette Menu", "Spin Roulette"));
		rkActCompuesta.addObjective(new AGActMenuManagerBasic(get(Constants.Ruleta), false));
		rkActCompuesta.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveAllMenus)));
		rkButton.setActivity(rkActCompuesta);
		
		
		return arrayToAdd;
	}
	
	/**
	 * First-purchase offer: the Gems1 secondary currency amount plus three rare cards, bought with
	 * a single button.
	 */
	public AGArrayList<AGElement_2> menuBeginnerOffer (AGElement_2 rkMenu, AGElement_2 closeElem, AGMenu rkMenuData) {
		AGArrayList<AGElement_2> rkArrayElementosParaAferrar = new AGArrayList<AGElement_2>();
		
		// The offer context is set before the menu is built, so the purchase made from this menu
		// is reported under it.
		AG.EM().ST().setContextOffer("1st Purchase Menu - In Game Left Button");
		
		rkArrayElementosParaAferrar.add(createTitle(rkMenu, closeElem, AGLanguage_2.shared().get("primera_compra")));


		AGIcon rkIcon;
		rkIcon = new AGIcon(AGConstants_2.textureSecondaryCurrency, AG2DPoint.AG2DPointMake(rkMenu.shape.center.x - 68, rkMenu.shape.center.y + 165), 1.75f);
		rkArrayElementosParaAferrar.add(rkIcon);

		AGString_2 rkString = new AGString_2(AG2DPoint.AG2DPointMake(rkMenu.shape.center.x + 78, rkMenu.shape.center.y + 165), AG2DSize.AG2DSizeMake(180, 90), AGBasicString.concatenate("x ", AGBasicString.stringValueOfInt(ObjectStore.get(ObjectStore.Constants.Gems1).coinsValueCalculated())));
		rkString.colorize(AGColor.Constants.White_DarkBlue);
		rkString.setTextSizeAndObjective(1.60f);
		rkArrayElementosParaAferrar.add(rkString);

		rkString = new AGString_2(AG2DPoint.AG2DPointMake(rkMenu.shape.center.x, rkMenu.shape.center.y + 55), AG2DSize.AG2DSizeMake(100, 100), "+");
		rkString.colorize(AGColor.Constants.White_DarkBlue);
		rkString.setTextSizeAndObjective(1.8f);
		rkArrayElementosParaAferrar.add(rkString);
		
		AGIcon rkIconCartaFront;
		AGIcon rkBackCard;
		float temp;
		// Three cards at x offsets -102, 0 and +102. The outer two sit 20 lower and tilt -20 and
		// +20 degrees, fanning around the upright middle card.
		for (int i = 0; i < 3; i++){

			temp = 102 * i;
			// The back card is drawn larger (1.525 against 1.4) in the rare colour, so it shows as
			// a border around the front card in the rare top colour.
			rkBackCard = new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(rkMenu.shape.center.x - 102 + temp, rkMenu.shape.center.y - 66  - ( i != 1 ? 20 : 0)), 1.525f);
			rkBackCard.setRotationAndObjective(i * 20 - 20);
			rkBackCard.setColorAndObjective(CardType.get(CardType.Constants.Rare).color);
			rkArrayElementosParaAferrar.add(rkBackCard);
			
			temp = 102 * i;
			rkIconCartaFront = new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(rkMenu.shape.center.x - 102 + temp, rkMenu.shape.center.y - 66  - ( i != 1 ? 20 : 0)), 1.4f);
			rkIconCartaFront.setRotationAndObjective(i * 20 - 20);
			rkIconCartaFront.setColorAndObjective(CardType.get(CardType.Constants.Rare).topColor);
			rkArrayElementosParaAferrar.add(rkIconCartaFront);
		}

		rkString = new AGString_2(AG2DPoint.AG2DPointMake(rkMenu.shape.center.x, rkMenu.shape.center.y - 192), AG2DSize.AG2DSizeMake(300, 80), AGBasicString.format("+3 %@", AGBasicString.capitalize(AGLanguage_2.shared().get(CardType.get(CardType.Constants.Rare).nameKey))));
		rkString.setColorAndObjective(CardType.get(CardType.Constants.Rare).topColor);
		rkString.setTextSizeAndObjective(1.0f);
		rkArrayElementosParaAferrar.add(rkString);
		
		
		// Integer division gives exactly 100.
		float altoBtn = 200 / 2;

		AGButtonComposed rkButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(rkMenu.shape.center.x, rkMenu.shape.center.y - 302 ), AG2DSize.AG2DSizeMake(464.0f, altoBtn), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		rkArrayElementosParaAferrar.add(rkButton);
		
		
		AGActComposed rkActCompuesta = new AGActComposed(false);
		// The purchase is queued before the close, both for the Gems1 product.
		rkActCompuesta.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, ObjectStore.get(ObjectStore.Constants.Gems1).value, 0));
		rkActCompuesta.addObjective(AGMenus.closeMenuFunction(rkMenuData, closeElem));
		rkButton.setActivity(rkActCompuesta);
		rkButton.applyBright();

		AGString_2 rkGeneralString = new AGString_2(rkButton.shape.center.copy(), AG2DSize.AG2DSizeMake(rkButton.shape.size.width * 0.80f, rkButton.shape.size.height * 0.66f), null);
		rkGeneralString.setTextSizeAndObjective(1.15f);
		// The price text comes from the store for the same Gems1 product that the button buys.
		rkGeneralString.setBasicString(new AGBasicStringPricePurchase(ObjectStore.get(ObjectStore.Constants.Gems1).value));
		configureTextForMenu2(rkGeneralString);
		rkButton.addElement(rkGeneralString);

		
		return rkArrayElementosParaAferrar;
	}
	
	
	
}
