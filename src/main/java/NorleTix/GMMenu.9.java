package NorleTix;

import AGArraysManager.AGArrayList;

import AGButton.AGButtonComposed;
import AGButton.AGIcon;

import AGConstants.AGConstants;
import AGElement.AGElement;

import AGEngineManager.AG;
import AGEnumerations.AGStringAlign;

import AGLanguage.AGLanguage;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGMenuManager.AGMenu;
import AGMenuManager.AGMenus;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGString;
import ElveVik.Tx;

import Menus.MainMenu;

public class GMMenu extends AGMenu {

	public enum Constants{
		Null,								//0
		BoosterInfo,						//1
		BoosterInfoCards,					//2
		BoosterInfoVideo,					//3
		BoosterInfoVideoDoubleIncome,		//4
		StarsFactoryCollect,				//5
		RestartGameByPrestige,				//6
		LevelUp,							//7
		GiftBox,							//8
		Ruleta,								//9
		CleanPrize,							//10
		BeginnerOffer,						//11
		EpicOffer,							//12
		LegendaryOffer,						//13
		DesafioPreviousStart,				//14
		DesafioStart,						//15
		DesafioIniciado,					//16
		DesafioEndPreviousTime,				//17
		DesafioEndResultados,				//18
		InsigniasDesafio,					//19
		DesafioNoActivable,					//20
		BonificationsMenu,					//21
		BuySkillPoints,						//22
		BuySkillPointsNeedCurrency,			//23
		TechnologiesMenuWelcome,			//24
		WorldSelect,						//25
		LIMIT;
		
		/**
		 * Game menu ids start just past the engine's own menu ids, so they never collide with
		 * them. If AGMenus.limit were 10, Null would get 11 and BoosterInfo 12. Inserting or
		 * reordering constants shifts every later id, and LIMIT must stay last.
		 */
		public int value = this.ordinal()  +  AGMenus.limit + 1;
	}

	/**
	 * Builds the challenge start screen: an explanatory text, a grey block with four label/value
	 * rows (level, current bonification, current prestige, new bonification), and a start button.
	 * All positions are offsets from sender's center.
	 */
	AGArrayList<AGElement> menuDesafioStart(AGElement sender, AGElement receiver, AGMenu me ){
		AGArrayList<AGElement> eleVect = new AGArrayList<>();
		
		AGIcon ele2;
		AGString str2;
		
		eleVect.add(createTitle(sender,receiver,AGBasicString.capitalize(AGLanguage.shared().get("challenge"))));
		
		str2 = new AGString(
							AG2DPoint.AG2DPointMake(sender.shape.center.x,sender.shape.center.y+265),AG2DSize.AG2DSizeMake(sender.shape.size.width*0.865f, 140),
							AGLanguage.shared().get("challenge_objective")
							);
		str2.haveShadow = false;
		str2.setTextSizeAndObjective(0.8f);
		eleVect.add(str2);
		
		str2 = new AGString(
							AG2DPoint.AG2DPointMake(sender.shape.center.x,sender.shape.center.y+102),AG2DSize.AG2DSizeMake(sender.shape.size.width*0.865f, 140),
							AGLanguage.shared().get("challenge_conserva")
							);
		str2.haveShadow = false;
		str2.setTextSizeAndObjective(0.8f);
		eleVect.add(str2);
		
		ele2 = new AGIcon(Tx.blockSquareWhiteInside,AG2DPoint.AG2DPointMake(sender.shape.center.x,sender.shape.center.y-134),1.f);
		ele2.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
		// The block's size is set after construction, to 460 by 280, so it frames the four rows
		// below it.
		ele2.shape.size.setValues(460,280,1);
		
		eleVect.add(ele2);
								
		str2 = new AGString(
				AG2DPoint.AG2DPointMake(sender.shape.center.x-61,sender.shape.center.y-40),AG2DSize.AG2DSizeMake(300, 50),
				AGLanguage.shared().get("Level")
				);
		str2.haveShadow = false;
		str2.setTextSizeAndObjective(0.8f);
		str2.alignment = AGStringAlign.IzquierdaCentrado;
		eleVect.add(str2);
		
		str2 = new AGString(
				AG2DPoint.AG2DPointMake(sender.shape.center.x-61,sender.shape.center.y-40-60),AG2DSize.AG2DSizeMake(300, 50),
				AGBasicString.capitalize(AGLanguage.shared().get("current_bonification"))
				);
		str2.haveShadow = false;
		str2.setTextSizeAndObjective(0.8f);
		str2.alignment = AGStringAlign.IzquierdaCentrado;
		eleVect.add(str2);
		
		str2 = new AGString(
				AG2DPoint.AG2DPointMake(sender.shape.center.x-61,sender.shape.center.y-40-120),AG2DSize.AG2DSizeMake(300, 50),
				AGBasicString.capitalize(AGLanguage.shared().get("current_prestige"))
				);
		str2.haveShadow = false;
		str2.setTextSizeAndObjective(0.8f);
		str2.alignment = AGStringAlign.IzquierdaCentrado;
		eleVect.add(str2);
		
		str2 = new AGString(
				AG2DPoint.AG2DPointMake(sender.shape.center.x-61,sender.shape.center.y-40-180),AG2DSize.AG2DSizeMake(300, 50),
				AGBasicString.capitalize(AGLanguage.shared().get("new_bonification"))
				);
		str2.haveShadow = false;
		str2.setTextSizeAndObjective(0.8f);
		str2.alignment = AGStringAlign.IzquierdaCentrado;
		eleVect.add(str2);
		
		AGString valLev,valStars,valDifStars,valNextLev;
		
		// Each value is placed from the label added four entries earlier, which is the label of
		// its own row. Here that is "Level" (index 4), then current_bonification, current_prestige
		// and new_bonification for the next three values. Adding or removing any element between
		// the labels and the values breaks this pairing.
		valLev = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(eleVect.size()-4).shape.center.x+eleVect.get(eleVect.size()-4).shape.size.width*0.7f,eleVect.get(eleVect.size()-4).shape.center.y+1),AG2DSize.AG2DSizeMake(110,50),null);
		valLev.haveShadow = false;
		valLev.setColorAndObjective(AGColor.AGColorCyan);
		valLev.alignment = AGStringAlign.DerechaCentrado;
		valLev.setTextSizeAndObjective(0.8f);
		eleVect.add(valLev);
		valLev.setBasicString(new AGBasicStringNumber<Integer>(MainMenu.ref.nivelActual));
		
		// This value is text built once from starsValueCalculated with an "x" prefix, unlike its
		// neighbours, which are given number objects.
		valStars = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(eleVect.size()-4).shape.center.x+eleVect.get(eleVect.size()-4).shape.size.width*0.7f,eleVect.get(eleVect.size()-4).shape.center.y+1),AG2DSize.AG2DSizeMake(110,50),AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(MainMenu.ref.starsValueCalculated)));
		valStars.haveShadow = false;
		valStars.setColorAndObjective(AGColor.AGColorCyan);
		valStars.alignment = AGStringAlign.DerechaCentrado;
		valStars.setTextSizeAndObjective(0.8f);
		eleVect.add(valStars);
		
		valDifStars = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(eleVect.size()-4).shape.center.x+eleVect.get(eleVect.size()-4).shape.size.width*0.7f,eleVect.get(eleVect.size()-4).shape.center.y+1),AG2DSize.AG2DSizeMake(110,50),null);
		valDifStars.haveShadow = false;
		valDifStars.setColorAndObjective(AGColor.AGColorCyan);
		valDifStars.alignment = AGStringAlign.DerechaCentrado;
		valDifStars.setTextSizeAndObjective(0.8f);
		eleVect.add(valDifStars);
		// The "+" prefix marks this as the gain over the current bonification.
		AGBasicStringNumber<Float> difStars = new AGBasicStringNumber<Float>(MainMenu.ref.difNextStarsValue); difStars.preText.set("+");
		valDifStars.setBasicString(difStars);
		
		
		valNextLev = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(eleVect.size()-4).shape.center.x+eleVect.get(eleVect.size()-4).shape.size.width*0.7f,eleVect.get(eleVect.size()-4).shape.center.y+1),AG2DSize.AG2DSizeMake(110,50),null);
		valNextLev.haveShadow = false;
		valNextLev.setColorAndObjective(AGColor.AGColorCyan);
		valNextLev.alignment = AGStringAlign.DerechaCentrado;
		valNextLev.setTextSizeAndObjective(0.8f);
		eleVect.add(valNextLev);
		
		// The "x" prefix shows the new bonification as a multiplier, matching the "x" on the
		// current value.
		AGBasicStringNumber<Float> nextLevId = new AGBasicStringNumber<Float>(MainMenu.ref.nextStarsValueCalculated); nextLevId.preText.set("x");
		valNextLev.setBasicString(nextLevId);
		
		AGButtonComposed btnDesafioStart;
			
		btnDesafioStart = new AGButtonComposed(AG2DPoint.AG2DPointMake(sender.shape.center.x,sender.shape.center.y-384), AG2DSize.AG2DSizeMake(340,124),Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite,1);
		eleVect.add(btnDesafioStart);
		// The start button only triggers StartDesafio; it does not close this menu itself.
		btnDesafioStart.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.StartDesafio)));
		
		
		AGString str;

		str = new AGString(AG2DPoint.AG2DPointMake(btnDesafioStart.shape.center.x,btnDesafioStart.shape.center.y+1), AG2DSize.AG2DSizeMake(btnDesafioStart.shape.size.width*0.9f,btnDesafioStart.shape.size.height*0.9f), AGBasicString.capitalize(AGLanguage.shared().get("start_challenge")));
		configureTextForMenu2(str);
		str.setTextSizeAndObjective(1.1f);
		btnDesafioStart.addElement(str);
		
			
		
		return eleVect;
	}
	
	/**
	 * Builds the screen for a running challenge: the level and remaining time at the top, a
	 * current/next prestige grid, and an end button.
	 */
	AGArrayList<AGElement> menuDesafioIniciado(AGElement sender, AGElement receiver, AGMenu me){
		AGArrayList<AGElement> eleVect = new AGArrayList<>();
		
		AGIcon ele1;
		AGString str1;
		
		eleVect.add(createTitle(sender,receiver,AGBasicString.capitalize(AGLanguage.shared().get("challenge"))));

		
		str1 = new AGString(AG2DPoint.AG2DPointMake(sender.shape.center.x,sender.shape.center.y+235), AG2DSize.AG2DSizeMake(sender.shape.size.width*0.865f,140), AGLanguage.shared().get("challenge_playing")); // Desafio Iniciado menu
		str1.haveShadow = false;
		str1.setTextSizeAndObjective(0.8f);
		eleVect.add(str1);
		
		
		str1 = new AGString(AG2DPoint.AG2DPointMake(sender.shape.center.x-120,sender.shape.center.y+100), AG2DSize.AG2DSizeMake(224,50),
				AGLanguage.shared().get("Level")
				);
		str1.setTextSizeAndObjective(0.85f);
		eleVect.add(str1);

		str1 = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(eleVect.size()-1).shape.center.x,eleVect.get(eleVect.size()-1).shape.center.y-52),AG2DSize.AG2DSizeMake(110,50),null);
		str1.haveShadow = false;
		str1.setColorAndObjective(AGColor.AGColorCyan);
		str1.setTextSizeAndObjective(0.85f);
		eleVect.add(str1);
		str1.setBasicString(new AGBasicStringNumber<Integer>(MainMenu.ref.nivelActual));
		
		
		
		str1 = new AGString(AG2DPoint.AG2DPointMake(sender.shape.center.x+120,sender.shape.center.y+100), AG2DSize.AG2DSizeMake(224,50),
				AGBasicString.capitalize(AGLanguage.shared().get("remaining_time"))
				);
		str1.setTextSizeAndObjective(0.85f);
		eleVect.add(str1);

		str1 = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(eleVect.size()-1).shape.center.x,eleVect.get(eleVect.size()-1).shape.center.y-52),AG2DSize.AG2DSizeMake(110,50),null);
		str1.haveShadow = false;
		str1.setColorAndObjective(AGColor.AGColorCyan);
		str1.setTextSizeAndObjective(0.85f);
		eleVect.add(str1);
		AGBasicStringNumber<Float> strMasked = new AGBasicStringNumber<Float>(MainMenu.ref.tiempoRestanteDesafio);
		// A remaining time of zero is shown as "-" instead of a number.
		strMasked.stringWhenValueIs0.set("-");
		strMasked.isTimeNumber = true;
		strMasked.letters = false;
		strMasked.twoValues = false;
		str1.setBasicString(strMasked);
		
		////geometrias
		
		//geometria datos desafio bloque
		ele1 = new AGIcon(Tx.blockSquareWhiteInside,AG2DPoint.AG2DPointMake(sender.shape.center.x,sender.shape.center.y - 134),1.f);
		ele1.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
		// This block is wider than on the start screen (530) so it fits three columns.
		ele1.shape.size.setValues(530,200,1);
		eleVect.add(ele1);
		
		
					
		str1 = new AGString(AG2DPoint.AG2DPointMake(sender.shape.center.x-57,sender.shape.center.y - 70), AG2DSize.AG2DSizeMake(224,50),
				AGLanguage.shared().get("Level")
				);
		str1.alignment = AGStringAlign.DerechaCentrado;
		str1.setTextSizeAndObjective(0.85f);
		eleVect.add(str1);

		ele1 = new AGIcon(AGConstants.textureIconAchievements,
				AG2DPoint.AG2DPointMake(sender.shape.center.x + 123,sender.shape.center.y - 70), .9775f);
		eleVect.add(ele1);
		
		ele1 = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(sender.shape.center.x + 210,sender.shape.center.y - 70),.7475f);
		eleVect.add(ele1);


		str1 = new AGString(AG2DPoint.AG2DPointMake(sender.shape.center.x -157,sender.shape.center.y -132),AG2DSize.AG2DSizeMake(180,50),AGBasicString.capitalize(AGLanguage.shared().get("current"))); // string horizontal
		str1.alignment = AGStringAlign.IzquierdaCentrado;
		str1.setTextSizeAndObjective(0.85f);
		str1.haveShadow = false;
		eleVect.add(str1);

		str1 = new AGString(AG2DPoint.AG2DPointMake(sender.shape.center.x -157,sender.shape.center.y -190),AG2DSize.AG2DSizeMake(180,50),AGBasicString.capitalize(AGLanguage.shared().get("next"))); // string horizontal
		str1.alignment = AGStringAlign.IzquierdaCentrado;
		str1.setTextSizeAndObjective(0.85f);
		str1.haveShadow = false;
		eleVect.add(str1);

		// The indices below assume this exact build order: 7 is the block's "Level" label, 8 and 9
		// are the two column icons, 10 and 11 are the "current" and "next" row labels. Inserting
		// anything before this point shifts every index.
		str1 = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(7).shape.center.x + 56,eleVect.get(eleVect.size()-2).shape.center.y),AG2DSize.AG2DSizeMake(110,50),null);
		str1.haveShadow = false;
		str1.setTextSizeAndObjective(0.85f);
		eleVect.add(str1);
		str1.setBasicString(new AGBasicStringNumber<Integer>(MainMenu.ref.nivelActual));
		
		// With no prestige reached, the current prestige stays null and the next one is number 0.
		// At the last prestige (value == limit-1), next equals current, so both rows show the same
		// figures.
		Prestige currentPrestigeLevel = Prestige.prestigeByLevel(MainMenu.ref.nivelActual.get());
		Prestige currentPrestigePlusOne = Prestige.getByNum(0);
		
		if(currentPrestigeLevel != null){
			if(currentPrestigeLevel.value < Prestige.limit-1){
				currentPrestigePlusOne = Prestige.getByNum(currentPrestigeLevel.value+1);
			}else{
				currentPrestigePlusOne = currentPrestigeLevel;
			}
		}
		
		// Values are shown counting from 1, with 0 meaning no prestige. For example, value 2 shows
		// as 3 current and 4 next.
		int currentPrestige = currentPrestigeLevel!=null ? currentPrestigeLevel.value+1 : 0;
		// This receives null when no prestige has been reached.
		int currentGems = Prestige.gemsChallengeReward(currentPrestigeLevel);
		
		int nextPrestige = currentPrestigePlusOne.value+1;
		int nextGems = Prestige.gemsChallengeReward(currentPrestigePlusOne);
		long nextPrestigePrice = currentPrestigePlusOne.priceBase;
		
		
		// This is the Level column of the "next" row. It takes its x from the value just added and
		// its y from size-2, which is the "next" label. This cell shows the next prestige price,
		// not a level.
		str1 = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(eleVect.size()-1).shape.center.x,eleVect.get(eleVect.size()-2).shape.center.y),AG2DSize.AG2DSizeMake(110,50),AGBasicString.stringValueOfLong(nextPrestigePrice));
		str1.haveShadow = false;
		str1.setTextSizeAndObjective(0.85f);
		eleVect.add(str1);
		
		
		// This is the current prestige in the first icon column. Its y comes from size-4, which is
		// still the "current" label.
		str1 = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(8).shape.center.x,eleVect.get(eleVect.size()-4).shape.center.y),AG2DSize.AG2DSizeMake(110,50),AGBasicString.stringValueOfInt(currentPrestige));
		str1.haveShadow = false;
		str1.setColorAndObjective(AGColor.AGColorCyan);
		str1.setTextSizeAndObjective(0.85f);
		eleVect.add(str1);
		
		// This is the current gems in the second icon column. Its y comes from size-5, which is
		// the "current" label.
		str1 = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(9).shape.center.x,eleVect.get(eleVect.size()-5).shape.center.y),AG2DSize.AG2DSizeMake(110,50),AGBasicString.stringValueOfInt(currentGems));
		str1.haveShadow = false;
		str1.setColorAndObjective(AGColor.AGColorCyan);
		str1.setTextSizeAndObjective(0.85f);
		eleVect.add(str1);
		
		// This is the next prestige in the first icon column. Its y comes from size-5, which is
		// now the "next" label.
		str1 = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(8).shape.center.x,eleVect.get(eleVect.size()-5).shape.center.y),AG2DSize.AG2DSizeMake(110,50),AGBasicString.stringValueOfInt(nextPrestige));
		str1.haveShadow = false;
		str1.setColorAndObjective(AGColor.AGColorCyan);
		str1.setTextSizeAndObjective(0.85f);
		eleVect.add(str1);
		
		
		// This is the next gems in the second icon column. Its y comes from size-6, which is the
		// "next" label.
		str1 = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(9).shape.center.x,eleVect.get(eleVect.size()-6).shape.center.y),AG2DSize.AG2DSizeMake(110,50),AGBasicString.stringValueOfInt(nextGems));
		str1.haveShadow = false;
		str1.setColorAndObjective(AGColor.AGColorCyan);
		str1.setTextSizeAndObjective(0.85f);
		eleVect.add(str1);

		
		AGButtonComposed btnDesafioEnd;
		
		btnDesafioEnd = new AGButtonComposed(AG2DPoint.AG2DPointMake(sender.shape.center.x,sender.shape.center.y-384), AG2DSize.AG2DSizeMake(340,124),Tx.textureMenuRed, AGColor.AGColorWhite,1);
		eleVect.add(btnDesafioEnd);
		
		// Ending here does not finish the challenge. It opens the DesafioEndPreviousTime
		// confirmation menu and then closes this one.
		AGActComposed closeButton = new AGActComposed(false);
		closeButton.addObjective(new AGActMenuManagerBasic(get(Constants.DesafioEndPreviousTime), true));
		closeButton.addObjective(AGMenus.closeMenuFunction(me, receiver));
		btnDesafioEnd.setActivity(closeButton);

		str1 = new AGString(AG2DPoint.AG2DPointMake(btnDesafioEnd.shape.center.x, btnDesafioEnd.shape.center.y + 1), AG2DSize.AG2DSizeMake(btnDesafioEnd.shape.size.width * 0.9f, btnDesafioEnd.shape.size.height * 0.9f), AGBasicString.capitalize(AGLanguage.shared().get("end_challenge")));
		configureTextForMenu3(str1);
		str1.setTextSizeAndObjective(1.1f);
		btnDesafioEnd.addElement(str1);
		
		
		return eleVect;
	}
		
	/**
	 * Builds the confirmation screen for ending a challenge early. Only its button actually
	 * finishes the challenge.
	 */
	AGArrayList<AGElement> menuDesafioEndPreviousTime(AGElement sender, AGElement receiver, AGMenu me){
		AGArrayList<AGElement> eleVect = new AGArrayList<>();
		
		eleVect.add(createTitle(sender,receiver,AGBasicString.capitalize(AGLanguage.shared().get("challenge"))));
		
		
		AGString str1;
		str1 = new AGString(
				AG2DPoint.AG2DPointMake(sender.shape.center.x,sender.shape.center.y+230),AG2DSize.AG2DSizeMake(sender.shape.size.width*0.865f, 140),
				AGLanguage.shared().get("challenge_early_end")
				);
		str1.haveShadow = false;
		str1.setTextSizeAndObjective(0.9f);
		eleVect.add(str1);
		
		str1 = new AGString(
				AG2DPoint.AG2DPointMake(sender.shape.center.x,sender.shape.center.y+30),AG2DSize.AG2DSizeMake(sender.shape.size.width*0.865f, 140),
				AGLanguage.shared().get("challenge_early_end_1")
			);
		str1.haveShadow = false;
		str1.setTextSizeAndObjective(0.9f);
		eleVect.add(str1);
		
		
		
		AGButtonComposed btnDesafioEnd;
		
		btnDesafioEnd = new AGButtonComposed(AG2DPoint.AG2DPointMake(sender.shape.center.x,sender.shape.center.y-300), AG2DSize.AG2DSizeMake(340,124),Tx.textureMenuRed, AGColor.AGColorWhite,1);
		eleVect.add(btnDesafioEnd);
		AGActComposed act = new AGActComposed(false); 
		// The challenge is finished first, and the menu is closed after.
		act.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.FinishDesafio)));
		act.addObjective(AGMenus.closeMenuFunction(me, receiver));
		btnDesafioEnd.setActivity(act);

		AGString str;
		str = new AGString(AG2DPoint.AG2DPointMake(btnDesafioEnd.shape.center.x,btnDesafioEnd.shape.center.y+1), AG2DSize.AG2DSizeMake(btnDesafioEnd.shape.size.width*0.9f,btnDesafioEnd.shape.size.height*0.9f), AGBasicString.capitalize(AGLanguage.shared().get("end_challenge")));
		configureTextForMenu3(str);
		str.setTextSizeAndObjective(1.1f);
		btnDesafioEnd.addElement(str);
		
		
		return eleVect;
	}
}
