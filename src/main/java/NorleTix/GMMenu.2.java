package NorleTix;

import AGArraysManager.AGArrayList;

import AGBasics.AGNumber;

import AGButton.AGButtonComposed;
import AGButton.AGIcon;

import AGConstants.AGConstants;

import AGElement.AGComposedElement;
import AGElement.AGElement;

import AGEngineManager.AG;
import AGEnumerations.AGFontStyle;
import AGEnumerations.AGStringAlign;

import AGLanguage.AGLanguage;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGMenuManager.AGMenu;
import AGMenuManager.AGMenus;

import AGModifiers.AGAct;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGBasicStringPricePurchase;
import AGString.AGString;
import AGViewElements.AGViewManaged;
import AGViewElements.AGViewScrollingElement;
import ElveVik.Tx;

import GameElements.UpgradeEnumButton;

/**
 * Menu that builds element lists for game-specific views.
 */
public class GMMenu extends AGMenu{
	
	// *************************** Funcionalidades ***************************
	
	// *** Funcionalidades para el menu Información de Mejora
	
	AGArrayList<AGElement> menuBoosterInfo(AGElement selectable, AGElement elementSelectedAction, AGMenu menuSelectedAction){
		//Los elementos
		AGArrayList<AGElement> elements				= new AGArrayList<AGElement>();
		// For StarMultiplier the translated name is a format string, filled with the current
		// multiplier before it is capitalised for the title.
		String name_title							= AGBasicString.capitalize(AGLanguage.shared().get(EnumUpgradable.selected.completeNameKey.get()));
		//Agregamos el titulo de la vista con nombre del upgrade
		elements.add(createTitle(selectable, elementSelectedAction, AGBasicString.capitalize(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarMultiplier") ? AGBasicString.format(name_title, BoosterType.starsMultiplierValueNow()) : name_title )));
		//Tipos de Informacion Menu
		if(EnumUpgradable.selectedEsCannon == 4){
			//Mejora de cartas
			Cards selected							= (Cards)EnumUpgradable.selected;
			//Vemos si es la primera vez
			if(selected.levelUpgrade.get()==1&&selected.currentCardsCount.get()==1){
				// A card at level 1 with a single copy counts as newly discovered and gets an
				// extra banner above the view.
				float height_title						= selectable.shape.size.height*0.15f;
				float posX_title						= selectable.shape.center.x;
				float posY_title						= selectable.shape.center.y + selectable.shape.size.height*0.625f;
				//Creamos el string
				AG2DPoint point_title					= AG2DPoint.AG2DPointMake(posX_title, posY_title);
				AG2DSize size_title						= AG2DSize.AG2DSizeMake((selectable.shape.size.width*0.9f), height_title);
				String text_string						= AGLanguage.shared().get("new_card_discovered");
				AGString view_Title						= new AGString(point_title, size_title, text_string);
				view_Title.setTextSizeAndObjective(1.35f);
				view_Title.applyHideUnhideEffect();
				view_Title.setUpdateSpeed(150);
				((AGViewManaged)elementSelectedAction).addExternalElement(view_Title);
			}
			//Estas son mejoras de Cartas
			float posX_card							= selectable.shape.center.x - 250;
			float hackPosY_card						= 33;
			float posY_card							= selectable.shape.center.y - hackPosY_card;
			float scale_button						= 1.3f;
			UpgradeEnumButton view_Card				= new UpgradeEnumButton(EnumUpgradable.selected, EnumUpgradable.selectedEsCannon, false, false, false, false, false);
			view_Card.isForInformationMenu			= true;
			view_Card.initButton();
			view_Card.setSizeAndObjective(scale_button);
			view_Card.setCenterAndObjective(posX_card, posY_card);
			view_Card.setCanTouch(false);
			elements.add(view_Card);
			//Agregamos el nombre de la carta
			float height_CardName					= 40;
			float posX_CardName						= view_Card.shape.center.x;
			float posY_CardName						= view_Card.shape.center.y - view_Card.shape.size.height*0.5f - 28;
			float width_CardName					= 220;
			AG2DPoint point_CardName				= AG2DPoint.AG2DPointMake(posX_CardName, posY_CardName);
			AG2DSize size_CardName					= AG2DSize.AG2DSizeMake(width_CardName, height_CardName);
			String text_CardName					= AGLanguage.shared().get(selected.getCardType().nameKey);
			text_CardName							= AGBasicString.capitalize(text_CardName);
			AGString view_CardName					= new AGString(point_CardName, size_CardName, text_CardName);
			view_CardName.haveShadow				= false;
			view_CardName.setTextSizeAndObjective(0.9f);
			view_CardName.setColorAndObjective(selected.getCardType().topColor);
			elements.add(view_CardName);
			//Agregamos la descripcion estatica
			float height_CardDescription			= 90;
			float width_CardDescription				= 474;
			float posY_CardDescription				= selectable.shape.center.y + 52;
			float posX_CardDescription				= selectable.shape.center.x + width_CardDescription*0.5f - 112;
			AG2DPoint point_CardDescription			= AG2DPoint.AG2DPointMake(posX_CardDescription, posY_CardDescription);
			AG2DSize size_CardDescription			= AG2DSize.AG2DSizeMake(width_CardDescription, height_CardDescription);
			String text_CardDescription				= AGLanguage.shared().get(selected.descriptionKey.get());
			// Before the first level the description shows the level-1 value, cardValues[0]. After
			// that it shows the current reward percentage.
			text_CardDescription					= AGBasicString.format(text_CardDescription, (selected.levelUpgrade.get() <= 0 ? selected.cardValues[0] : selected.getPercentageReward()) );
			AGString view_CardDescription			= new AGString(point_CardDescription, size_CardDescription, text_CardDescription);
			view_CardDescription.fontStyle			= AGFontStyle.get(GMFont.Constants.Helvetica);
			view_CardDescription.alignment			= AGStringAlign.Izquierda;
			view_CardDescription.setTextSizeAndObjective(0.95f);
			view_CardDescription.haveShadow			= false;
			view_CardDescription.setColorAndObjective(AGColor.AGColorBlueText);
			elements.add(view_CardDescription);
			//Agregamos las estadisticas
			for(int i = 0; i < 5; i ++){
				//De izquierda a derecha Izquierda los textos
				float step_stadistic					= 40;
				float posX_statText						= selectable.shape.center.x - 45;
				float posY_statText						= (selectable.shape.center.y - 4) - (i*step_stadistic);
				float height_statText					= 35;
				float width_statText					= 134;
				AG2DPoint point_statText				= AG2DPoint.AG2DPointMake(posX_statText, posY_statText);
				AG2DSize size_statText					= AG2DSize.AG2DSizeMake(width_statText, height_statText);
				String text_statText					= AGBasicString.capitalize(AGLanguage.shared().get("level"));
				text_statText							= AGBasicString.format("%@ - %d", text_statText, i+1); 
				AGString view_StatText					= new AGString(point_statText, size_statText, text_statText);
				view_StatText.fontStyle					= AGFontStyle.get(GMFont.Constants.Helvetica);
				view_StatText.alignment					= AGStringAlign.IzquierdaCentrado;
				view_StatText.setTextSizeAndObjective(0.9f);
				view_StatText.haveShadow				= false;
				// Only the row for the current level is highlighted. At level 0 no row matches, so
				// every row stays grey.
				view_StatText.setColorAndObjective((selected.levelUpgrade.get()-1)==i ? AGColor.AGColorBlueText : AGColor.AGColorDarkGrey);
				elements.add(view_StatText);
				//Y luego los valores de la mejora	
				float posX_statValue					= selectable.shape.center.x + 85;
				float posY_statValue					= (selectable.shape.center.y - 4) - (i*step_stadistic);
				float height_statValue					= 35;
				float width_statValue					= 114;
				AG2DPoint point_statValue				= AG2DPoint.AG2DPointMake(posX_statValue, posY_statValue);
				AG2DSize size_statValue					= AG2DSize.AG2DSizeMake(width_statValue, height_statValue);
				String text_statValue					= AGBasicString.concatenate(AGBasicString.stringValueOfInt(selected.cardValues[i]), "%"); 
				AGString view_StatValue					= new AGString(point_statValue, size_statValue, text_statValue);
				view_StatValue.fontStyle				= AGFontStyle.get(GMFont.Constants.Helvetica);
				view_StatValue.alignment				= AGStringAlign.DerechaCentrado;
				view_StatValue.setTextSizeAndObjective(0.9f);
				view_StatValue.haveShadow				= false;
				view_StatValue.setColorAndObjective(((selected.levelUpgrade.get()-1)==i) ? AGColor.AGColorCyan : AGColor.AGColorDarkGrey);
				elements.add(view_StatValue);
			}
		}else{
			// This is the extra height reserved for the evolution slider, 50 when the slider is
			// shown. It raises the glow and icon by 60 (50 × 1.2), grows the description
			// background from 144 to 249 (144 + 2.1 × 50), lowers its text by 56.25 (1.125 × 50)
			// and lowers the button by 50.
			float height_elementsAdditional			= 0;
			boolean hasSlider						= false;
			//Es cañon nativo
			if(EnumUpgradable.selectedEsCannon == 1 || (EnumUpgradable.selectedEsCannon == 0 && EnumUpgradable.selected.value == BoosterType.Constants.CannonPower.value)){
				// The slider is shown for cannons (type 1) and for the CannonPower booster (type
				// 0). Both must be kept in step with esMayorNativoApNormal below.
				height_elementsAdditional			= 50;
				hasSlider							= true;
			}
			//Agregamos el brillo
			float posX_elementsBrillo				= selectable.shape.center.x;
			float posY_elementsBrillo				= selectable.shape.center.y + 100 + (height_elementsAdditional*1.2f);
			elements.add(AGMenus.createBrillo(posX_elementsBrillo, posY_elementsBrillo));
			//Agregamos el icono del upgrade
			float posX_icon							= selectable.shape.center.x;
			float posY_icon							= selectable.shape.center.y + 100 + (height_elementsAdditional*1.2f);
			AGElement view_icon						= EnumUpgradable.selected.composeIcon(posX_icon, posY_icon, 1);
			// This scale makes the larger side of the icon 130: an icon 260 × 200 is scaled by
			// 0.5.
			view_icon.setSizeAndObjective(130/(AGMath.maxFloat(view_icon.shape.size.width, view_icon.shape.size.height)));
			elements.add(view_icon);
			//Agregamos el nivel del upgrade
			float height_nivelUpgrade				= 60;
			float posX_nivelUpgrade					= selectable.shape.center.x;
			float posY_nivelUpgrade					= view_icon.shape.center.y - 96;
			float width_nivelUpgrade				= 240;
			AG2DPoint point_nivelUpgrade			= AG2DPoint.AG2DPointMake(posX_nivelUpgrade, posY_nivelUpgrade);
			AG2DSize size_nivelUpgrade				= AG2DSize.AG2DSizeMake(width_nivelUpgrade, height_nivelUpgrade);
			String text_nivelUpgrade				= AGBasicString.capitalize(AGLanguage.shared().get("level"));
			text_nivelUpgrade						= AGBasicString.format("%@: %d", text_nivelUpgrade, EnumUpgradable.selected.getLevelUpgrade());
			AGString view_NivelUpgrade				= new AGString(point_nivelUpgrade, size_nivelUpgrade, text_nivelUpgrade);
			view_NivelUpgrade.setTextSizeAndObjective(0.775f);
			elements.add(view_NivelUpgrade);
			//Agregamos el fondo de la descripcion y reward de la mejora
			float height_backgroundMultiDesc		= 144 + 2.1f*height_elementsAdditional;
			float width_backgroundMultiDesc			= 464;
			float posY_backgroundMultiDesc			= selectable.shape.center.y - 140 - 10;
			float posX_backgroundMultiDesc			= selectable.shape.center.x;
			AG2DRectTexture texture_backgroundMulti	= AGConstants.textureNull;
			AG2DPoint point__backgroundMultiDesc	= AG2DPoint.AG2DPointMake(posX_backgroundMultiDesc, posY_backgroundMultiDesc);
			AGComposedElement view_backgroundMulti	= new AGComposedElement(texture_backgroundMulti, point__backgroundMultiDesc, 1);
			view_backgroundMulti.initWithComposedTexture(Tx.textureMenuBlueBase, view_backgroundMulti.elements, width_backgroundMultiDesc, height_backgroundMultiDesc, AGColor.AGColorWhite, 0.9f);
			elements.add(view_backgroundMulti);
			//Agregamos texto de la descripcion del upgrade
			float cuentasMalas_PosYDesc				= 1.125f*height_elementsAdditional;
			float height_backgroundMultiDesc2		= 130;
			float width_backgroundMultiDesc2		= 440;
			float posX_backgroundMultiDesc2			= view_backgroundMulti.shape.center.x;
			float posY_backgroundMultiDesc2			= view_backgroundMulti.shape.center.y - cuentasMalas_PosYDesc;
			AG2DPoint point__backgroundMultiDesc2	= AG2DPoint.AG2DPointMake(posX_backgroundMultiDesc2, posY_backgroundMultiDesc2);
			AG2DSize size__backgroundMultiDesc2		= AG2DSize.AG2DSizeMake(width_backgroundMultiDesc2, height_backgroundMultiDesc2);
			String text_backgroundMultiDesc2		= AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get());
			// The key-specific formats are tested before the type-based ones, so an upgrade whose
			// key matches one of them never reaches the Prestige, Stars or Cards branches. Keys
			// that match nothing keep the description unformatted.
			if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarsFactory")){
				text_backgroundMultiDesc2			= AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), AGMath.reduceByLetterComplete(BoosterType.starsPerHour()), AG.EM().MMC().primary.name((int)BoosterType.starsPerHour()), AGMath.reduceByLetterComplete(BoosterType.maxStars()));
			}else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "Discount")){
				text_backgroundMultiDesc2			= AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), BoosterType.futureDiscountToApply());
			}else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarMultiplier")){
				text_backgroundMultiDesc2			= AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), AG.EM().MMC().currency(Worlds.selected.currencyType).name(2), BoosterType.starsMultiplierValueNow());
			}
			else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "Bullets")){
				// Level 0 is shown as level 1, so the text reads 100 at levels 0 and 1, and 300 at
				// level 3.
				int bulletsValue = EnumUpgradable.selected.levelUpgrade.get() == 0 ? 1 : EnumUpgradable.selected.levelUpgrade.get();
				text_backgroundMultiDesc2			= AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()),  bulletsValue * 100);
			}
			else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StrongBubbles")){
				// Same level rule as Bullets, but in steps of 50: level 3 reads 150.
				int bulletsValue = EnumUpgradable.selected.levelUpgrade.get() == 0 ? 1 : EnumUpgradable.selected.levelUpgrade.get();
				text_backgroundMultiDesc2			= AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()),  bulletsValue * 50);
			}
			else if(EnumUpgradable.selectedEsCannon == 2){
				Prestige selected					= (Prestige)EnumUpgradable.selected;
				text_backgroundMultiDesc2			= AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()),  selected.starsMultiplier);
			}else if(EnumUpgradable.selectedEsCannon == 3){
				Stars selected					= (Stars)EnumUpgradable.selected;
				text_backgroundMultiDesc2			= AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()),  AG.EM().MMC().currency(Worlds.selected.currencyType).name(2), selected.starsMultiplier);
			}else if(EnumUpgradable.selectedEsCannon == 4){
				Cards selected					= (Cards)EnumUpgradable.selected;
				text_backgroundMultiDesc2			= AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()),  selected.getPercentageReward());
			}
			AGString view_BGDescription			= new AGString(point__backgroundMultiDesc2, size__backgroundMultiDesc2, text_backgroundMultiDesc2);
			view_BGDescription.fontStyle		= AGFontStyle.get(GMFont.Constants.Helvetica);
			view_BGDescription.setTextSizeAndObjective(0.925f);
			view_BGDescription.haveShadow		= false;
			view_BGDescription.setColorAndObjective(AGColor.AGColorBlueText);
			elements.add(view_BGDescription);
			//Agregamos background de la lista de evoluciones del cañon con lista de elementos
			if(hasSlider == true){
				//Agregamos el fondo a la lista de mejoras
				float height_backgroundCList		= 2;
				float width_backgroundCList			= 464;
				float posY_backgroundCList			= selectable.shape.center.y - 143;
				float posX_backgroundCList			= selectable.shape.center.x;
				AG2DRectTexture texture_backgroundCList= AGConstants.textureNull;
				AG2DPoint point__backgroundCList	= AG2DPoint.AG2DPointMake(posX_backgroundCList, posY_backgroundCList);
				AGComposedElement view_backgroundCList= new AGComposedElement(texture_backgroundCList, point__backgroundCList, 1);
				view_backgroundCList.initWithComposedTexture(Tx.textureMenuBlueBase, view_backgroundCList.elements, width_backgroundCList, height_backgroundCList, AGColor.AGColorBlackTransparent25, 0.9f);
				elements.add(view_backgroundCList);
				//Calculamos el rectangulo que es lo que se mueve
				float height1_rectSize				= 96;
				float width_rectSize				= 462;
				float posX_rectCenter				= selectable.shape.center.x;
				// The scroll area is centred 66 above the description background's centre.
				float posY_rectCenter				= (view_backgroundMulti.shape.center.y + 66);
				AG2DRect elements_rect				= AG2DRect.AG2DRectMake(10, 0, 10, 0);
				AG2DPoint elements_point			= AG2DPoint.AG2DPointMake(posX_rectCenter, posY_rectCenter);
				AG2DSize elements_size				= AG2DSize.AG2DSizeMake(width_rectSize, height1_rectSize);
				AGViewScrollingElement elements_Slider= new AGViewScrollingElement(elements_point, elements_size, elements_rect);
				//Agregamos el rectangulo de scroll
				elements.add(elements_Slider);
				//Agregamos la lista de evoluciones
				AGArrayList<AGElement> list_cards	= new AGArrayList<>(); 
				float width_cardOptions				= 74;
				float height_cardOptions			= 96;
				//Calculamos las cartas de los evolution cannones
				boolean esMayorNativoApNormal		= (EnumUpgradable.selectedEsCannon == 0 && EnumUpgradable.selected.value == BoosterType.Constants.CannonPower.value);
				// One card per evolution, indexes 0 to limit - 1, added to the scrolling element
				// in that order.
				for(int i = 0; i < CannonEvolutions.limit; i++){
					AGComposedElement card_option	= new AGComposedElement(Tx.blockSquareWhite, AG2DPoint.AG2DPointMake(0, 0), 1);
					card_option.setColorAndObjective(AGColor.AGColorBlackTransparent12);
					card_option.shape.size.setValues(width_cardOptions, height_cardOptions, 1);
					card_option.addElement(CannonEvolutions.getByNum(i).createImage(0, 4, 0.75f));
					//evolution level
					AGString vLevel					= new AGString(AG2DPoint.AG2DPointMake(0, -36), AG2DSize.AG2DSizeMake(72, 20), AGBasicString.concatenate("lvl ", AGBasicString.stringValueOfInt(CannonEvolutions.getByNum(i).levelToEvolution)));
					vLevel.setTextSizeAndObjective(0.5f);
					card_option.addElement(vLevel);
					//evolution bonus damage
					AGString vXDamage				= new AGString(AG2DPoint.AG2DPointMake(-9, 36), AG2DSize.AG2DSizeMake(46, 20), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt((esMayorNativoApNormal ? CannonEvolutions.getByNum(i).powerMultiplierForMainCannon : CannonEvolutions.getByNum(i).getPowerOfEvolution()))));
					vXDamage.setTextSizeAndObjective(0.475f);
					vXDamage.alignment				= AGStringAlign.IzquierdaCentrado;
					card_option.addElement(vXDamage);
					// A card gets a check mark when the selected upgrade's evolution is at or past
					// that card. A null evolution skips this test.
					if(EnumUpgradable.selected.cannonEvolution != null && EnumUpgradable.selected.cannonEvolution.value >= CannonEvolutions.getByNum(i).value)
						card_option.addElement(new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(24, 36), 0.285f));
					// For CannonPower, the reached evolution is looked up from the booster's
					// current level, not from cannonEvolution.
					if(esMayorNativoApNormal == true && CannonEvolutions.getByLevel(BoosterType.get(BoosterType.Constants.CannonPower).levelUpgrade.get()).value >= CannonEvolutions.getByNum(i).value)
						card_option.addElement(new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(24, 36), 0.285f));
					list_cards.add(card_option);
				}
				elements_Slider.addArray(list_cards, false, true, false, 10);
			}
			//Agregamos el botón con el valor de la mejora
			float height_button					= 100;
			float width_button					= 464;
			// The button sits 306 below the centre, plus 50 more when the slider is shown.
			float posY_button					= (selectable.shape.center.y - 274 - 32 - height_elementsAdditional);
			float posX_button					= selectable.shape.center.x;
			AG2DSize size_Button				= AG2DSize.AG2DSizeMake(width_button, height_button);
			AG2DPoint point_Button				= AG2DPoint.AG2DPointMake(posX_button, posY_button);
			AGButtonComposed view_Button		= new AGButtonComposed(point_Button, size_Button, Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
			elements.add(view_Button);
			view_Button.applyBright();
			//Label del precio
			float height_label					= view_Button.shape.size.height*0.66f;
			float width_label					= view_Button.shape.size.width*0.8f;
			AG2DPoint point_Label				= view_Button.shape.center.copy();
			AG2DSize size_Label					= AG2DSize.AG2DSizeMake(width_label, height_label);
			// The label starts as "unlock" for prestige and null otherwise. Below, it is replaced
			// by the upgrade price, by "MAX", or by the Stars purchase price.
			AGString view_Label					= new AGString(point_Label, size_Label, (EnumUpgradable.selectedEsCannon == 2 ? AGBasicString.capitalize(AGLanguage.shared().get("unlock")) : null));
			view_Label.setTextSizeAndObjective(1.275f);
			view_Label.moveCenterAndObjective(0, -1);
			configureTextForMenu2(view_Label);
			//Configuramos el label para mostrar el monto
			if(EnumUpgradable.selectedEsCannon != 2 && EnumUpgradable.selected.levelUpgrade.get() < EnumUpgradable.selected.maxLevel){
				//Asignar el precio de la mejora
				AGNumber number					= EnumUpgradable.selected.priceTotal;
				AGBasicStringNumber basic		= new AGBasicStringNumber(number);
				basic.reduceWithLetters			= true;
				view_Label.setBasicString(basic);
			}
			//Este es nivel max en caso de ser necesario
			if(EnumUpgradable.selected.levelUpgrade.get() >= EnumUpgradable.selected.maxLevel)
				view_Label.setText("MAX");
			else if(EnumUpgradable.selectedEsCannon == 3){//Stars
				int precioPurchase = ((Stars)EnumUpgradable.selected).purchase.value;
				view_Label.setBasicString(new AGBasicStringPricePurchase(precioPurchase));
			}
			view_Button.addElement(view_Label);
			//Agregamos el AGElemento para mejora
			AG2DRectTexture texture_icon		= AGConstants.texturePrimaryCurrency;
			if(EnumUpgradable.selectedEsCannon == 2){
				//Es un prestigio 
				texture_icon					= Tx.candadoAbiertoIcon;
			}
			// The icon sits 2.5 above the label's centre before the two are spread apart below.
			float posY_Icon						= 2.5f + view_Label.shape.center.y;
			float posX_Icon						= view_Label.shape.center.x;
			float scale_nuevo					= (EnumUpgradable.selectedEsCannon == 2 ? 0.8f : 0.58f);
			AGIcon view_Icon					= new AGIcon(texture_icon, AG2DPoint.AG2DPointMake(posX_Icon, posY_Icon), scale_nuevo);
			view_Button.addElement(view_Icon);
			float enumerator_margin				= 6;
			//Acomodamos el texto del dinero con ptoSeparacion
			if(EnumUpgradable.selectedEsCannon == 2){
				//Es un prestigio 
				view_Icon.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
				// Prestige uses a wider gap (12 instead of 6) between the padlock icon and its
				// text.
				enumerator_margin				= 12;
			}
			// The icon moves left by half the label width plus the margin, and the label moves
			// right by half the icon width plus the margin, so the pair sits centred on the
			// button. With a label 100 wide, an icon 40 wide and margin 6, the icon ends at -56
			// and the label at +26 from the button centre. This reads the label width, so the
			// label text must already be set above.
			view_Icon.moveCenterAndObjective(-(view_Label.getWidth()*0.5f)-enumerator_margin, 0);
			view_Label.moveCenterAndObjective(view_Icon.shape.size.width*0.5f+enumerator_margin, 0);
			// Configuramos la actividad
			GMObjective objective = GMObjective.get(GMObjective.Constants.UpgradeAttribute);
			// The activity passes the upgrade value and its type as floats to the UpgradeAttribute
			// objective.
			float postObjectvie_objectiveValue	= EnumUpgradable.selected.value;
			float postObjectvie_enumCannon		= EnumUpgradable.selectedEsCannon;
			AGAct newAct = new AGAct(objective, false, postObjectvie_objectiveValue, postObjectvie_enumCannon);
			view_Button.setActivity(newAct);
			//Este es nivel max en caso de ser necesario
			if(EnumUpgradable.selected.levelUpgrade.get() >= EnumUpgradable.selected.maxLevel){
				view_Icon.setIsHidden(true);
				// At max level the icon is hidden, and this shift undoes the label's earlier move
				// to the right, putting the "MAX" text back on the button centre. The button stops
				// taking touches, although its activity is still attached.
				view_Label.moveCenterAndObjective(-(view_Icon.shape.size.width*0.5f)-enumerator_margin, 0);
				view_Button.setCanTouch(false);
			}
			if(EnumUpgradable.selectedEsCannon == 3 && EnumUpgradable.selected.levelUpgrade.get() < EnumUpgradable.selected.maxLevel){
				// For Stars below max, the label shows a purchase price instead of a currency
				// amount. The currency icon is hidden and the label is recentred the same way, but
				// the button stays touchable.
				view_Icon.setIsHidden(true);
				view_Label.moveCenterAndObjective(-(view_Icon.shape.size.width*0.5f)-enumerator_margin, 0);
			}
		}
		// Elements are returned in the order they were added; later entries presumably draw over
		// earlier ones, so the glow comes before the icon.
		return elements;
	}
	
}
