/*
 * Builds the element lists of the game's own menus, whose ids follow the engine's base menus. Each
 * Constants value is its ordinal plus AGMenus.limit plus 1, and gameMenus keeps one GMMenu per
 * entry in that same order. getMenuArray maps the parent menu's value to one builder. The builder
 * places texts, icons and buttons as offsets from its first argument's center, and gives buttons
 * activities that run objectives, purchases, rewarded videos or menu changes. Builders read shared
 * static state (EnumUpgradable.selected, Worlds.selected, BoosterType, MainMenu.ref), and some
 * write it back. Static helpers style labels, decorate frames, add close buttons and append
 * close-time objectives.
 */
package NorleTix;

import AGArraysManager.AGArrayList;
import AGBasics.AGNumber;
import AGButton.AGButton;
import AGButton.AGButtonComposed;
import AGButton.AGIcon;
import AGConstants.AGConstants;
import AGDrawableColorElements.AGDrawableEllipse;
import AGDrawableColorElements.AGDrawableSquare;
import AGElement.AGComposedElement;
import AGElement.AGDrawableElement;
import AGElement.AGElement;
import AGEngineFunctions.AGEngineFunctions;

import AGEngineManager.AG;
import AGEnumerations.AGButtonState;
import AGEnumerations.AGFontStyle;
import AGEnumerations.AGObjectStoreType;
import AGEnumerations.AGObjective;
import AGEnumerations.AGStringAlign;
import AGGameStatistics.AGGameStatistics;
import AGInformationManager.AGInformationManager;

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
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeColor;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManager;
import AGModifiers.AGActMenuManagerBasic;
import AGRelations.AGRelationPosition;
import AGStore.AGStoreObject;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGBasicStringPricePurchase;
import AGString.AGString;
import AGTimeManager.AGTimeManager;
import AGViewElements.AGProgressBar;
import AGViewElements.AGViewElement;
import AGViewElements.AGViewManaged;
import AGViewElements.AGViewScrollingElement;
import BraraTec.AGCurrency;
import EltaTia.ObjectStore;
import ElveVik.ElveVik;
import ElveVik.Tx;
import GameElements.UpgradeEnumButton;
import GameManager.GM;

import Menus.MainMenu;
import QuavaNo.QuavaNo;

/**
 * Game-specific menus whose ids continue after the base menu ids in AGMenus, so both sets can
 * share one id space.
 *
 * Menu that builds element lists for game-specific views.
 *
 * Builds the elements (texts, icons, buttons and their callbacks) of the game's menus.
 *
 * Builds the element lists for the challenge menus. All positions are offsets from juego's center.
 * Each list ends with a button whose activity closes menu within escenario.
 */
public class GMMenu extends AGMenu
{

    public static final String TAG = "GMMenu";

    /**
     * Ids of the game menus. Declaration order is the id order, and it must match the order of
     * gameMenus, because get and getByNum index that array by value minus AGMenus.limit minus 1,
     * which is the ordinal. Adding a menu means adding a GMMenu at the same position in gameMenus
     * and a case in getMenuArray; inserting an entry in the middle shifts the value of every entry
     * after it.
     */
    public enum Constants
    {
        /**
         * Placeholder that takes the first slot. getMenuArray builds no list for it and returns
         * null.
         */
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
        /**
         * End marker, not a menu: its value is one past WorldSelect and gameMenus has no slot for
         * it, so get(LIMIT) or getByNum(LIMIT.value) would index one past the array's end.
         * getMenuArray also returns null for it.
         */
        LIMIT;

        /**
         * Shifts every id past the base menu range so the two sets never overlap. With
         * AGMenus.limit = N, Null is N+1, BoosterInfo N+2, WorldSelect N+26 and LIMIT N+27,
         * because LIMIT has ordinal 26.
         */
        public int value = this.ordinal() + AGMenus.limit + 1;
    }

    /**
     * Count of real game menus: LIMIT.value - N - 1 = 26, which equals gameMenus.length. Valid
     * table indexes therefore run from 0 to limit - 1.
     */
    public static final int limit = Constants.LIMIT.value  - AGMenus.limit - 1;

    /**
     * Static element template. Inside getMenuArray, the parameter of the same name hides this
     * field, so that method works with its argument and not with this value.
     */
    public static AGElement baseToCopy;

    public static final float widthMenuRegionCut = 520;
    public static final float heightMenuRegionCut = 482;
    public static final float multiplierHeightMenuRegionCut = 0.0815f;


    public GMMenu(int value, boolean freeDistribution, boolean isHorizontal, boolean isInfinite, boolean isGameMenu, float widthCopy, float heightCopy, boolean recreate, boolean haveCloseButton)
    {
        super(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, widthCopy, heightCopy, recreate, haveCloseButton);
    }

    @Override
    public void release()
    {
        super.release();
    }

    @Override
    @SuppressWarnings("CloneDoesntCallSuperClone")
    public GMMenu copy()
    {
        // Rebuilds a menu with this instance's settings, passing widthMenu and heightMenu in the
        // size slots. It then hands this instance to init, which defers to AGMenu.init for
        // whatever state the base class copies.
        GMMenu copy = new GMMenu(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, widthMenu, heightMenu, recreate, haveCloseButton);

        copy.init(this);

        return copy;
    }

    public void init(GMMenu source)
    {
        // Adds no state of its own and defers to AGMenu.init with the same source.
        super.init(source);
    }

    public static GMMenu get(Constants type)
    {
        // Turns an id back into its table slot: value - AGMenus.limit - 1 is the ordinal, so
        // get(BoosterInfo) reads gameMenus[1]. Unlike getConstant, nothing here converts a bad
        // index into IllegalArgumentException; LIMIT raises ArrayIndexOutOfBoundsException.
        return gameMenus[type.value - AGMenus.limit - 1];
    }

    public static GMMenu getByNum(int value)
    {
        // Same lookup for a raw id such as an AGMenu's value. An id from the base AGMenus range
        // gives a negative index and raises ArrayIndexOutOfBoundsException.
        return gameMenus[value - AGMenus.limit - 1];
    }

    public static Constants getConstant(int value) throws IllegalArgumentException
    {
        try
        {
            // A base menu id gives a negative index and an id past LIMIT gives an index beyond
            // values(). Both raise ArrayIndexOutOfBoundsException, which is rethrown below as
            // IllegalArgumentException carrying the id. LIMIT's own value is accepted and returns
            // LIMIT.
            return Constants.values()[value - AGMenus.limit - 1];
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new IllegalArgumentException("Unknown enum GMMenu.Constants :" + value);
        }
    }

    /**
     * One menu per Constants entry, in declaration order. The two numbers are widthCopy and
     * heightCopy; for example BoosterInfo is 560 by 780 and the challenge menus 620 by 940. Null
     * is the only entry with isGameMenu true. Ruleta, CleanPrize, InsigniasDesafio,
     * DesafioNoActivable and TechnologiesMenuWelcome pass false for haveCloseButton; every other
     * entry passes true.
     */
    public static GMMenu[] gameMenus =
    {
            new GMMenu(Constants.Null.value, true, false, false, true, 560, 580, false, true),
            new GMMenu(Constants.BoosterInfo.value, true, false, false, false, 560, 780, false, true),
            new GMMenu(Constants.BoosterInfoCards.value, true, false, false, false, 780, 480, false, true),
            new GMMenu(Constants.BoosterInfoVideo.value, true, false, false, false, 560, 780, false, true),
            new GMMenu(Constants.BoosterInfoVideoDoubleIncome.value, true, false, false, false, 560, 780, false, true),
            new GMMenu(Constants.StarsFactoryCollect.value, true, false, false, false, 694, 760, false, true),
            new GMMenu(Constants.RestartGameByPrestige.value, true, false, false, false, 560, 640, false, true),
            new GMMenu(Constants.LevelUp.value, true, false, false, false, 560, 580, false, true),
            new GMMenu(Constants.GiftBox.value, true, false, false, false, 560, 580, false, true),
            new GMMenu(Constants.Ruleta.value, true, false, false, false, 560, 830, false, false),
            new GMMenu(Constants.CleanPrize.value, true, false, false, false, 560, 830, false, false),
            new GMMenu(Constants.BeginnerOffer.value, true, false, false, false, 560, 770, false, true),
            new GMMenu(Constants.EpicOffer.value, true, false, false, false, 560, 770, false, true),
            new GMMenu(Constants.LegendaryOffer.value, true, false, false, false, 560, 770, false, true),
            new GMMenu(Constants.DesafioPreviousStart.value, true, false, false, false, 620, 940, false, true),
            new GMMenu(Constants.DesafioStart.value, true, false, false, false, 620, 940, false, true),
            new GMMenu(Constants.DesafioIniciado.value, true, false, false, false, 620, 940, false, true),
            new GMMenu(Constants.DesafioEndPreviousTime.value, true, false, false, false, 620, 940, false, true),
            new GMMenu(Constants.DesafioEndResultados.value, true, false, false, false, 620, 940, false, true),
            new GMMenu(Constants.InsigniasDesafio.value, true, false, false, false, 620, 940, false, false),
            new GMMenu(Constants.DesafioNoActivable.value, true, false, false, false, 560, 580, false, false),
            new GMMenu(Constants.BonificationsMenu.value, true, false, false, false, 560, 900, false, true),
            new GMMenu(Constants.BuySkillPoints.value, true, false, false, false, 620, 900, false, true),
            new GMMenu(Constants.BuySkillPointsNeedCurrency.value, true, false, false, false, 620, 1020, false, true),
            new GMMenu(Constants.TechnologiesMenuWelcome.value, true, false, false, false, 560, 680, false, false),
            new GMMenu(Constants.WorldSelect.value, true, false, false, false, 560, 680, false, true),
    };

    /**
     * Chooses the builder from parent.value, not from this instance's value, so the menu being
     * shown decides the layout. Each builder gets the three arguments unchanged. Null and LIMIT
     * leave the result null. If parent belongs to the base AGMenus range, getConstant throws
     * IllegalArgumentException before the switch runs.
     */
    @Override
    public AGArrayList<AGElement> getMenuArray(AGElement baseToCopy, AGElement backgroundCopy, AGMenu parent)
    {
        AGArrayList<AGElement> arrayToReturn = null;
        GMMenu.Constants menuType = getConstant(parent.value);

        switch(menuType)
        {
            case Null:
                break;
            case BoosterInfo:
                arrayToReturn = menuBoosterInfo(baseToCopy, backgroundCopy, parent);
                break;
            case BoosterInfoCards:
                arrayToReturn = menuBoosterInfoCards(baseToCopy, backgroundCopy, parent);
                break;
            case BoosterInfoVideo:
                arrayToReturn = menuBoosterInfoVideo(baseToCopy, backgroundCopy, parent);
                break;
            case BoosterInfoVideoDoubleIncome:
                arrayToReturn = menuBoosterInfoVideoDoubleIncome(baseToCopy, backgroundCopy, parent);
                break;
            case StarsFactoryCollect:
                arrayToReturn = menuStarsFactoryCollect(baseToCopy, backgroundCopy, parent);
                break;
            case RestartGameByPrestige:
                arrayToReturn = menuRestartGameByPrestige(baseToCopy, backgroundCopy, parent);
                break;
            case LevelUp:
                // LevelUp reuses the generic reward screen. The title is the capitalized word for
                // level followed by " +". The prize is currentPriceForLevelUserTop(), the gem
                // button costs 10, no order type is passed, and the video context is "Level Up
                // Menu". LevelUpUser is passed as backgroundFunction, so it runs after either
                // reward is taken.
                arrayToReturn = menuEarnStars(baseToCopy, backgroundCopy, parent, AGBasicString.concatenate(AGBasicString.capitalize(AGLanguage.shared().get("level")), " +"), MainMenu.ref.currentPriceForLevelUserTop(), 10, null, "Level Up Menu", new AGActBasic(GMObjective.get(GMObjective.Constants.LevelUpUser)));
                break;
            case GiftBox:
                arrayToReturn = menuGiftBox(baseToCopy, backgroundCopy, parent);
                break;
            case Ruleta:
                arrayToReturn = menuRuleta(baseToCopy, backgroundCopy, parent);
                break;
            case CleanPrize:
                arrayToReturn = menuCleanPrize(baseToCopy, backgroundCopy, parent);
                break;
            case BeginnerOffer:
                arrayToReturn = menuBeginnerOffer(baseToCopy, backgroundCopy, parent);
                break;
            case EpicOffer:
                arrayToReturn = menuEpicOffer(baseToCopy, backgroundCopy, parent);
                break;
            case LegendaryOffer:
                arrayToReturn = menuLegendaryOffer(baseToCopy, backgroundCopy, parent);
                break;
            case DesafioPreviousStart:
                arrayToReturn = menuDesafioPreviousStart(baseToCopy, backgroundCopy, parent);
                break;
            case DesafioStart:
                arrayToReturn = menuDesafioStart(baseToCopy, backgroundCopy, parent);
                break;
            case DesafioIniciado:
                arrayToReturn = menuDesafioIniciado(baseToCopy, backgroundCopy, parent);
                break;
            case DesafioEndPreviousTime:
                arrayToReturn = menuDesafioEndPreviousTime(baseToCopy, backgroundCopy, parent);
                break;
            case DesafioEndResultados:
                arrayToReturn = menuDesafioEndResultados(baseToCopy, backgroundCopy, parent);
                break;
            case InsigniasDesafio:
                arrayToReturn = menuInsigniasDesafio(baseToCopy, backgroundCopy, parent);
                break;
            case DesafioNoActivable:
                arrayToReturn = menuDesafioNoActivable(baseToCopy, backgroundCopy, parent);
                break;
            case BonificationsMenu:
                arrayToReturn = menuBonifications(baseToCopy, backgroundCopy, parent);
                break;
            case BuySkillPoints:
                // Both skill point menus buy the currency at index 2 of currencies. The only
                // difference is the last flag: the NeedCurrency variant adds a hint text at the
                // top and moves the balance chips and offer rows down.
                arrayToReturn = menuBuySkillPoints(baseToCopy, backgroundCopy, parent, AG.EM().MMC().currencies.get(2), AG.EM().MMC().primary, false);
                break;
            case BuySkillPointsNeedCurrency:
                arrayToReturn = menuBuySkillPoints(baseToCopy, backgroundCopy, parent, AG.EM().MMC().currencies.get(2), AG.EM().MMC().primary, true);
                break;
            case TechnologiesMenuWelcome:
                arrayToReturn = menuTechnologiesMenuWelcome(baseToCopy, backgroundCopy, parent);
                break;
            case WorldSelect:
                arrayToReturn = menuWorldSelect(baseToCopy, backgroundCopy, parent);
                break;
            case LIMIT:
                break;
        }

        return arrayToReturn;
    }

    @Override
    public float width()
    {
        // Starts from AGMenu's width. Only BoosterInfo showing a card (selectedEsCannon 4) is
        // widened, to 780, the same width BoosterInfoCards is given in gameMenus, which leaves
        // room for the card preview beside its text.
        float sup = super.width();

        // caso especial segun si se selecciono el menu avanzado
        if(value == Constants.BoosterInfo.value && EnumUpgradable.selectedEsCannon == 4)
        {
            // Set only for BoosterInfo in the card case; every other menu and selection keeps the
            // base width.
            sup = 780;
        }

        return sup;
    }

    @Override
    public float height()
    {
        float sup = super.height();

        // caso especial segun si se selecciono el menu CannonImproves
        if(value == Constants.BoosterInfo.value)
        {
            // Card upgrades use a short 480 frame, matching BoosterInfoCards' height. The check
            // runs on every call, so the size follows the current selection, not the selection at
            // menu creation.
            if(EnumUpgradable.selectedEsCannon == 4)
            {
                // menu advanced
                sup = 480;
            }
            // Cannon upgrades, and the CannonPower booster when selectedEsCannon is 0, get 880,
            // which is 100 more than BoosterInfo's base 780, to hold the evolution slider;
            // menuBoosterInfo pushes its buy button down by 50 in that case. This branch and the
            // card branch cannot both match, because selectedEsCannon cannot be 4 and 1 at once.
            if(EnumUpgradable.selectedEsCannon == 1 || (EnumUpgradable.selectedEsCannon == 0
                    && EnumUpgradable.selected.value == BoosterType.Constants.CannonPower.value))
            {
                // menu CannonImproves
                sup = 880;
            }
        }

        return sup;
    }
	
	// *************************** Funcionalidades ***************************
	
	// *** Funcionalidades para el menu Información de Mejora
	
	AGArrayList<AGElement> menuBoosterInfo(AGElement selectable, AGElement elementSelectedAction, AGMenu menuSelectedAction){
		//Los elementos
		AGArrayList<AGElement> elements				= new AGArrayList<AGElement>();
		// Builds BoosterInfo for EnumUpgradable.selected, branching on
		// EnumUpgradable.selectedEsCannon. Value 4 lays out a card with its five level values;
		// other values show icon, level, description and a buy button. The layout offsets assume
		// the 480, 780 or 880 frame height that height() returns for the same selection. In the
		// title, the name is used as a format string for StarMultiplier and filled with the
		// current multiplier.
		String name_title							= AGBasicString.capitalize(AGLanguage.shared().get(EnumUpgradable.selected.completeNameKey.get()));
		//Agregamos el titulo de la vista con nombre del upgrade
		elements.add(createTitle(selectable, elementSelectedAction, AGBasicString.capitalize(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarMultiplier") ? AGBasicString.format(name_title, BoosterType.starsMultiplierValueNow()) : name_title )));
		//Tipos de Informacion Menu
		if(EnumUpgradable.selectedEsCannon == 4){
			//Mejora de cartas
			Cards selected							= (Cards)EnumUpgradable.selected;
			//Vemos si es la primera vez
			if(selected.levelUpgrade.get()==1&&selected.currentCardsCount.get()==1){
				// First-discovery banner, shown when the card is at level 1 with exactly one card
				// collected. It sits 0.625 of the frame height above center (300 for the 480 card
				// frame) and goes to the managed view rather than to the returned list, so
				// elementSelectedAction must be an AGViewManaged or the cast throws
				// ClassCastException.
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
			// Built from the selection with category 4. isForInformationMenu is set before
			// initButton runs, and size and center are applied after initButton.
			UpgradeEnumButton view_Card				= new UpgradeEnumButton(EnumUpgradable.selected, EnumUpgradable.selectedEsCannon, false, false, false, false, false);
			view_Card.isForInformationMenu			= true;
			view_Card.initButton();
			view_Card.setSizeAndObjective(scale_button);
			view_Card.setCenterAndObjective(posX_card, posY_card);
			view_Card.setCanTouch(false);
			elements.add(view_Card);
			//Agregamos el nombre de la carta
			float height_CardName					= 40;
			// The card type name goes under the card: half the card's height plus 28 below its
			// center, 220 by 40, in the card type's topColor without shadow.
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
			// Description block on the right: 474 wide and centered at center.x + 237 - 112 =
			// center.x + 125, so its left edge is 112 left of the frame center; 52 above center,
			// left-aligned in Helvetica.
			float posY_CardDescription				= selectable.shape.center.y + 52;
			float posX_CardDescription				= selectable.shape.center.x + width_CardDescription*0.5f - 112;
			AG2DPoint point_CardDescription			= AG2DPoint.AG2DPointMake(posX_CardDescription, posY_CardDescription);
			AG2DSize size_CardDescription			= AG2DSize.AG2DSizeMake(width_CardDescription, height_CardDescription);
			String text_CardDescription				= AGLanguage.shared().get(selected.descriptionKey.get());
			// While the card is below level 1, the description is filled with cardValues[0], the
			// value listed in the "Level 1" row; from level 1 on it shows getPercentageReward().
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
				// Five rows, one per card level, 40 apart starting 4 below center: i = 0 sits at
				// -4 and i = 4 at -164. The "Level N" label is left-aligned 45 left of center; the
				// value is right-aligned 85 right of center. cardValues needs at least five
				// entries, or the value lookup below goes out of range.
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
				// Highlights the row for the current level. At level 3, levelUpgrade - 1 is 2, so
				// the third row (i = 2) gets blue text and a cyan value. At level 0 no row matches
				// and every row stays dark grey.
				view_StatText.setColorAndObjective((selected.levelUpgrade.get()-1)==i ? AGColor.AGColorBlueText : AGColor.AGColorDarkGrey);
				elements.add(view_StatText);
				//Y luego los valores de la mejora	
				float posX_statValue					= selectable.shape.center.x + 85;
				float posY_statValue					= (selectable.shape.center.y - 4) - (i*step_stadistic);
				float height_statValue					= 35;
				float width_statValue					= 114;
				AG2DPoint point_statValue				= AG2DPoint.AG2DPointMake(posX_statValue, posY_statValue);
				AG2DSize size_statValue					= AG2DSize.AG2DSizeMake(width_statValue, height_statValue);
				// The value is the integer cardValues[i] followed by "%". The row index picks it,
				// not the current level.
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
			// Extra vertical space for the evolution slider: 0 normally, 50 for a cannon or the
			// CannonPower booster. It is scaled in several places below (1.2 for the icon, 2.1 for
			// the panel, 1.125 for the text, 1 for the button), so all those elements move
			// together when this value changes.
			float height_elementsAdditional			= 0;
			boolean hasSlider						= false;
			//Es cañon nativo
			if(EnumUpgradable.selectedEsCannon == 1 || (EnumUpgradable.selectedEsCannon == 0 && EnumUpgradable.selected.value == BoosterType.Constants.CannonPower.value)){
				height_elementsAdditional			= 50;
				hasSlider							= true;
			}
			//Agregamos el brillo
			float posX_elementsBrillo				= selectable.shape.center.x;
			// Glow and icon share one center: 100 above the frame center plus 1.2 times the extra
			// space, so 100 without the slider and 160 with it.
			float posY_elementsBrillo				= selectable.shape.center.y + 100 + (height_elementsAdditional*1.2f);
			elements.add(AGMenus.createBrillo(posX_elementsBrillo, posY_elementsBrillo));
			//Agregamos el icono del upgrade
			float posX_icon							= selectable.shape.center.x;
			float posY_icon							= selectable.shape.center.y + 100 + (height_elementsAdditional*1.2f);
			AGElement view_icon						= EnumUpgradable.selected.composeIcon(posX_icon, posY_icon, 1);
			// Scales the composed icon so its longer side becomes 130. For example, a 260 by 200
			// icon gets a scale of 0.5, and a 65 by 40 icon gets 2.
			view_icon.setSizeAndObjective(130/(AGMath.maxFloat(view_icon.shape.size.width, view_icon.shape.size.height)));
			elements.add(view_icon);
			//Agregamos el nivel del upgrade
			float height_nivelUpgrade				= 60;
			float posX_nivelUpgrade					= selectable.shape.center.x;
			// The level line is placed 96 below the icon, so it moves with the icon when the
			// slider raises it.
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
			// Blue panel under the icon for the description. With the slider it also sits behind
			// the evolution list. Its height is 144 plus 2.1 times the extra space, so 249 with
			// the slider, and it is centered 150 below the frame center.
			float width_backgroundMultiDesc			= 464;
			float posY_backgroundMultiDesc			= selectable.shape.center.y - 140 - 10;
			float posX_backgroundMultiDesc			= selectable.shape.center.x;
			AG2DRectTexture texture_backgroundMulti	= AGConstants.textureNull;
			AG2DPoint point__backgroundMultiDesc	= AG2DPoint.AG2DPointMake(posX_backgroundMultiDesc, posY_backgroundMultiDesc);
			AGComposedElement view_backgroundMulti	= new AGComposedElement(texture_backgroundMulti, point__backgroundMultiDesc, 1);
			// The panel is created with textureNull, then initWithComposedTexture builds it from
			// Tx.textureMenuBlueBase pieces into its own elements list, at 464 wide by the
			// computed height.
			view_backgroundMulti.initWithComposedTexture(Tx.textureMenuBlueBase, view_backgroundMulti.elements, width_backgroundMultiDesc, height_backgroundMultiDesc, AGColor.AGColorWhite, 0.9f);
			elements.add(view_backgroundMulti);
			//Agregamos texto de la descripcion del upgrade
			float cuentasMalas_PosYDesc				= 1.125f*height_elementsAdditional;
			float height_backgroundMultiDesc2		= 130;
			float width_backgroundMultiDesc2		= 440;
			float posX_backgroundMultiDesc2			= view_backgroundMulti.shape.center.x;
			// With the slider, the text is lowered by 1.125 × 50 = 56.25 so it sits below the
			// evolution list inside the taller panel. Without the slider the offset is 0 and the
			// text is centered on the panel.
			float posY_backgroundMultiDesc2			= view_backgroundMulti.shape.center.y - cuentasMalas_PosYDesc;
			AG2DPoint point__backgroundMultiDesc2	= AG2DPoint.AG2DPointMake(posX_backgroundMultiDesc2, posY_backgroundMultiDesc2);
			AG2DSize size__backgroundMultiDesc2		= AG2DSize.AG2DSizeMake(width_backgroundMultiDesc2, height_backgroundMultiDesc2);
			// Starts from the plain localized description. The chain below replaces it with a
			// formatted string. It tests the booster key before selectedEsCannon, so a key match
			// takes precedence over the category.
			String text_backgroundMultiDesc2		= AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get());
			if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarsFactory")){
				// StarsFactory fills three slots: the hourly rate shortened with letters, the
				// primary currency's name for that rate cast to int, and the shortened maximum.
				text_backgroundMultiDesc2			= AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), AGMath.reduceByLetterComplete(BoosterType.starsPerHour()), AG.EM().MMC().primary.name((int)BoosterType.starsPerHour()), AGMath.reduceByLetterComplete(BoosterType.maxStars()));
			}else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "Discount")){
				text_backgroundMultiDesc2			= AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), BoosterType.futureDiscountToApply());
			}else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarMultiplier")){
				// StarMultiplier fills two slots: the selected world currency's name in form 2,
				// and the current multiplier.
				text_backgroundMultiDesc2			= AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), AG.EM().MMC().currency(Worlds.selected.currencyType).name(2), BoosterType.starsMultiplierValueNow());
			}
			else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "Bullets")){
				// Level 0 is shown as level 1, so the text has a value before the first purchase.
				// Level 0 or 1 shows 100, and level 3 shows 300.
				int bulletsValue = EnumUpgradable.selected.levelUpgrade.get() == 0 ? 1 : EnumUpgradable.selected.levelUpgrade.get();
				text_backgroundMultiDesc2			= AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()),  bulletsValue * 100);
			}
			else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StrongBubbles")){
				// Same rule in steps of 50: level 0 or 1 shows 50, and level 4 shows 200.
				int bulletsValue = EnumUpgradable.selected.levelUpgrade.get() == 0 ? 1 : EnumUpgradable.selected.levelUpgrade.get();
				text_backgroundMultiDesc2			= AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()),  bulletsValue * 50);
			}
			else if(EnumUpgradable.selectedEsCannon == 2){
				// Prestige entries (category 2) show their starsMultiplier. Stars entries
				// (category 3) put the world currency's name in front of it.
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
				// A thin 464 by 2 divider, 143 below the frame center, in 25% transparent black,
				// built from the same blue base pieces as the panel.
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
				// The scroll area is 462 by 96 and sits 66 above the blue panel's center, which
				// puts it in the upper part of the taller panel. AG2DRectMake(10, 0, 10, 0) is
				// passed to the view unchanged.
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
				// One 74 by 96 slot per cannon evolution, in a 12% black tint. Each holds the
				// evolution image, its unlock level as "lvl N" 36 below the slot center, and its
				// damage multiplier 36 above it, shifted 9 left to leave room for a tick.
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
					// Ticks the evolutions the selected item has already reached, by comparing
					// evolution values. A null cannonEvolution marks none.
					if(EnumUpgradable.selected.cannonEvolution != null && EnumUpgradable.selected.cannonEvolution.value >= CannonEvolutions.getByNum(i).value)
						card_option.addElement(new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(24, 36), 0.285f));
					// For the CannonPower booster, the reached evolution comes from the booster's
					// own upgrade level through CannonEvolutions.getByLevel. Every evolution whose
					// value is at or below that one gets a tick at the same spot, 24 right and 36
					// up.
					if(esMayorNativoApNormal == true && CannonEvolutions.getByLevel(BoosterType.get(BoosterType.Constants.CannonPower).levelUpgrade.get()).value >= CannonEvolutions.getByNum(i).value)
						card_option.addElement(new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(24, 36), 0.285f));
					list_cards.add(card_option);
				}
				// Hands the slots to the scroll view with 10 between them. The three flags are
				// passed unchanged.
				elements_Slider.addArray(list_cards, false, true, false, 10);
			}
			//Agregamos el botón con el valor de la mejora
			float height_button					= 100;
			float width_button					= 464;
			// Buy button 306 below the frame center, pushed another 50 down with the slider. That
			// extra 50 and the taller panel are why height() adds 100 in those cases.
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
			// Prestige (category 2) starts with the word for unlock. Other categories start with
			// null text and get a bound price, a store price or "MAX" below.
			AGString view_Label					= new AGString(point_Label, size_Label, (EnumUpgradable.selectedEsCannon == 2 ? AGBasicString.capitalize(AGLanguage.shared().get("unlock")) : null));
			view_Label.setTextSizeAndObjective(1.275f);
			view_Label.moveCenterAndObjective(0, -1);
			configureTextForMenu2(view_Label);
			//Configuramos el label para mostrar el monto
			if(EnumUpgradable.selectedEsCannon != 2 && EnumUpgradable.selected.levelUpgrade.get() < EnumUpgradable.selected.maxLevel){
				//Asignar el precio de la mejora
				AGNumber number					= EnumUpgradable.selected.priceTotal;
				// Below max level, and for categories other than prestige, the label is bound to
				// the item's priceTotal number instead of a fixed string, shortened with letters.
				AGBasicStringNumber basic		= new AGBasicStringNumber(number);
				basic.reduceWithLetters			= true;
				view_Label.setBasicString(basic);
			}
			//Este es nivel max en caso de ser necesario
			if(EnumUpgradable.selected.levelUpgrade.get() >= EnumUpgradable.selected.maxLevel)
				view_Label.setText("MAX");
			else if(EnumUpgradable.selectedEsCannon == 3){//Stars
				// Stars (category 3) are bought through a store purchase, so their label shows
				// that purchase's price instead of priceTotal, and their currency icon is hidden
				// further down. The max-level test comes first, so a maxed Stars item shows "MAX".
				int precioPurchase = ((Stars)EnumUpgradable.selected).purchase.value;
				view_Label.setBasicString(new AGBasicStringPricePurchase(precioPurchase));
			}
			view_Button.addElement(view_Label);
			//Agregamos el AGElemento para mejora
			AG2DRectTexture texture_icon		= AGConstants.texturePrimaryCurrency;
			// Prestige shows an open padlock, tinted green, at scale 0.8 with a 12 gap. Other
			// categories show the primary currency icon at 0.58 with a 6 gap.
			if(EnumUpgradable.selectedEsCannon == 2){
				//Es un prestigio 
				texture_icon					= Tx.candadoAbiertoIcon;
			}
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
				enumerator_margin				= 12;
			}
			// Centers icon and label as a pair. With an 80-wide label, a 30-wide icon and a gap of
			// 6, the icon moves 46 left and the label 21 right, so the pair spans -61 to +61
			// around the button center. getWidth() is read here, so these moves must come after
			// the label's text is final.
			view_Icon.moveCenterAndObjective(-(view_Label.getWidth()*0.5f)-enumerator_margin, 0);
			view_Label.moveCenterAndObjective(view_Icon.shape.size.width*0.5f+enumerator_margin, 0);
			// Configuramos la actividad
			GMObjective objective = GMObjective.get(GMObjective.Constants.UpgradeAttribute);
			// UpgradeAttribute receives the item's value and its category as its two float
			// parameters, taken at build time.
			float postObjectvie_objectiveValue	= EnumUpgradable.selected.value;
			float postObjectvie_enumCannon		= EnumUpgradable.selectedEsCannon;
			AGAct newAct = new AGAct(objective, false, postObjectvie_objectiveValue, postObjectvie_enumCannon);
			view_Button.setActivity(newAct);
			//Este es nivel max en caso de ser necesario
			if(EnumUpgradable.selected.levelUpgrade.get() >= EnumUpgradable.selected.maxLevel){
				// At max level the icon is hidden and the label moves back by half the icon width
				// plus the gap. That cancels the earlier +21 in the example, so "MAX" ends
				// centered. The button then stops reacting to touches.
				view_Icon.setIsHidden(true);
				view_Label.moveCenterAndObjective(-(view_Icon.shape.size.width*0.5f)-enumerator_margin, 0);
				view_Button.setCanTouch(false);
			}
			// Stars items also hide the icon below max level, because their label already shows a
			// store price. The same move re-centers the label.
			if(EnumUpgradable.selectedEsCannon == 3 && EnumUpgradable.selected.levelUpgrade.get() < EnumUpgradable.selected.maxLevel){
				view_Icon.setIsHidden(true);
				view_Label.moveCenterAndObjective(-(view_Icon.shape.size.width*0.5f)-enumerator_margin, 0);
			}
		}
		return elements;
	}

// Builders of the element lists for the booster information menus.

    AGArrayList<AGElement> menuBoosterInfoCards(AGElement ref, AGElement referenceView, AGMenu _menu) {
        // Builds the card information screen for the card whose index is in _menu.useValue,
        // independent of EnumUpgradable.selected. The layout matches the card branch of
        // menuBoosterInfo, with the derived offsets written out as numbers.
        AGArrayList<AGElement> elements_ = new AGArrayList<AGElement>();
        // useValue is truncated to int before it indexes Cards, so it must hold a valid card
        // index.
        Cards card = Cards.getByNum((int)_menu.useValue);
        AGElement title = this.createTitle(ref, referenceView, AGBasicString.capitalize(AGLanguage.shared().get(card.completeNameKey.get())));
        elements_.add(title);
        if (card.levelUpgrade.get().intValue() == 1 && card.currentCardsCount.get().intValue() == 1) {
            // 1.8 / 2.88 is 0.625 of the frame height above center, the same banner position
            // menuBoosterInfo computes. The banner goes to the managed view, so referenceView must
            // be an AGViewManaged.
            AG2DPoint pointNewCard = AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y + ref.shape.size.height * (1.8f / 2.88f));
            AG2DSize sizeNewCard = AG2DSize.AG2DSizeMake(ref.shape.size.width * 0.9f, ref.shape.size.height * 0.15f);
            AGString newCard = new AGString(pointNewCard, sizeNewCard, AGLanguage.shared().get("new_card_discovered"));
            newCard.setTextSizeAndObjective(1.35f);
            newCard.applyHideUnhideEffect();
            newCard.setUpdateSpeed(150.0f);
            ((AGViewManaged)referenceView).addExternalElement(newCard);
        }
        // Category 4 marks the button as a card. It is scaled 1.3, placed 250 left of center and
        // 33 below it, and made untouchable as a preview.
        UpgradeEnumButton cardButton = new UpgradeEnumButton(card, 4, false, false, false, false, false);
        cardButton.setSizeAndObjective(1.3f);
        cardButton.setCenterAndObjective(ref.shape.center.x - 250.0f, ref.shape.center.y - 33.0f);
        cardButton.setCanTouch(false);
        elements_.add(cardButton);
        // Card type label under the card: half its height plus 28 below its center.
        AG2DPoint point = AG2DPoint.AG2DPointMake(cardButton.shape.center.x, cardButton.shape.center.y - cardButton.shape.size.height * (1.0f / 2.0f) - 28.0f);
        AG2DSize size = AG2DSize.AG2DSizeMake(220.0f, 40.0f);
        AGString cardTypeLabel = new AGString(point, size, AGBasicString.capitalize(AGLanguage.shared().get(card.getCardType().nameKey)));
        cardTypeLabel.haveShadow = false;
        cardTypeLabel.setTextSizeAndObjective(0.9f);
        cardTypeLabel.setColorAndObjective(card.getCardType().topColor);
        elements_.add(cardTypeLabel);
        // Unlike menuBoosterInfo, this fills getPercentageReward() even for a card below level 1.
        String localizedString = AGBasicString.format(AGLanguage.shared().get(card.descriptionKey.get()), card.getPercentageReward());
        // center.x + 125 is the same x that menuBoosterInfo derives as 474 / 2 - 112.
        AG2DPoint point2 = AG2DPoint.AG2DPointMake(ref.shape.center.x + 125.0f, ref.shape.center.y + 52.0f);
        AG2DSize size2 = AG2DSize.AG2DSizeMake(474.0f, 90.0f);
        AGString descriptionLabel = new AGString(point2, size2, localizedString);
        descriptionLabel.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        descriptionLabel.alignment = AGStringAlign.Izquierda;
        descriptionLabel.setTextSizeAndObjective(0.95f);
        descriptionLabel.haveShadow = false;
        descriptionLabel.setColorAndObjective(AGColor.AGColorBlueText);
        elements_.add(descriptionLabel);
        // One row per level: the level name on the left, its value on the right
        for (int i = 0; i < 5; i++) {
            float x = ref.shape.center.x - 45.0f;
            float y = ref.shape.center.y - 4.0f - i * 40;
            AG2DPoint point3 = AG2DPoint.AG2DPointMake(x, y);
            AG2DSize size3 = AG2DSize.AG2DSizeMake(134.0f, 35.0f);
            AGString string1 = new AGString(point3, size3, AGBasicString.format("%@ - %d", AGBasicString.capitalize(AGLanguage.shared().get("level")), i + 1));
            string1.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            string1.alignment = AGStringAlign.IzquierdaCentrado;
            string1.setTextSizeAndObjective(0.9f);
            string1.haveShadow = false;
            // The row whose index equals level - 1 is highlighted, so a level 2 card colors the
            // second row; at level 0 no row is highlighted. Rows are 40 apart, starting 4 below
            // center.
            string1.setColorAndObjective(card.levelUpgrade.get().intValue() - 1 == i ? AGColor.AGColorBlueText : AGColor.AGColorDarkGrey);
            elements_.add(string1);
            AG2DPoint point4 = AG2DPoint.AG2DPointMake(ref.shape.center.x + 85.0f, ref.shape.center.y - 4.0f - i * 40);
            AG2DSize size4 = AG2DSize.AG2DSizeMake(114.0f, 35.0f);
            // Each row shows cardValues[i] plus "%". The row picks the value, so cardValues needs
            // five entries.
            AGString string2 = new AGString(point4, size4, AGBasicString.concatenate(AGBasicString.stringValueOfInt(card.cardValues[i]), "%"));
            string2.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            string2.alignment = AGStringAlign.DerechaCentrado;
            string2.setTextSizeAndObjective(0.9f);
            string2.haveShadow = false;
            string2.setColorAndObjective(card.levelUpgrade.get().intValue() - 1 == i ? AGColor.AGColorCyan : AGColor.AGColorDarkGrey);
            elements_.add(string2);
        }
        return elements_;
    }

    /**
     * Builds the BoosterInfoVideo screen for EnumUpgradable.selected. Its green button runs a copy
     * of the menu's actInAcceptButton and shows a video icon in place of the price. Cards
     * (category 4) get only the title. For the DoubleIncome booster it adds a remove-ads strip on
     * the managed view when ads are enabled, and in any case raises the top elements and shows the
     * accumulated double-income time in a bar.
     */
    public AGArrayList<AGElement> menuBoosterInfoVideo(AGElement ref, AGElement referenceView, AGMenu _menu) {
        AGArrayList<AGElement> elements_ = new AGArrayList<AGElement>();
        // intermediateString first holds the capitalized name, used for the title; for
        // StarMultiplier that name is a format string filled with the current multiplier. The same
        // variable is reused below for the description.
        String localizedString, intermediateString = AGBasicString.capitalize(AGLanguage.shared().get(EnumUpgradable.selected.completeNameKey.get()));
        AGElement title = this.createTitle(ref, referenceView, AGBasicString.capitalize(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarMultiplier") ? AGBasicString.format(intermediateString, BoosterType.starsMultiplierValueNow()) : intermediateString));
        elements_.add(title);
        if (EnumUpgradable.selectedEsCannon != 4) {
            boolean isDoubleIncomeBooster = AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "DoubleIncome");
            if (isDoubleIncomeBooster) {
                if (QuavaNo.adsEnabled) {
                    // Remove-ads offer placed above the menu
                    referenceView.moveCenterAndObjective(0.0f, 60.0f);
                    _menu.height();
                    // The strip is 90% of the menu's width and 200 tall. Its center is 100 above
                    // the frame's lower edge minus 70, so 30 above that edge. referenceView was
                    // moved 60 up just before this.
                    float fscreenWidth = _menu.width();
                    AGComposedElement defaultVirtualObject = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - ref.shape.size.height * 0.5f + 100.0f - 70.0f), 1.0f);
                    defaultVirtualObject.initWithComposedTexture(Tx.textureMenuBlueGradient, defaultVirtualObject.elements, fscreenWidth * 0.9f, 200.0f, AGColor.AGColorWhite, 0.92f);
                    AGViewManaged managedView = (AGViewManaged)referenceView;
                    // The strip is inserted at index 0 of decorationElements, ahead of the pieces
                    // already there. referenceView must be an AGViewManaged, or this cast throws.
                    managedView.decorationElements.addAt(defaultVirtualObject, 0);
                    // Small "let's go!" button, 160 by 80, 144 right of and 395 below the frame
                    // center. It opens the RemoveADS menu with the flag true, and its label is
                    // green text at 0.85.
                    AGButtonComposed removeADSButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x + 144.0f, ref.shape.center.y - 395.0f), AG2DSize.AG2DSizeMake(160.0f, 80.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
                    managedView.addExternalElement(removeADSButton);
                    AGString removeADSButtonLabel = new AGString(AG2DPoint.AG2DPointMake(removeADSButton.shape.center.x, removeADSButton.shape.center.y), AG2DSize.AG2DSizeMake(removeADSButton.shape.size.width * 0.85f, removeADSButton.shape.size.height * 0.5f), AGBasicString.concatenate(AGBasicString.capitalize(AGLanguage.shared().get("lets_go")), "!"));
                    configureTextForMenu2(removeADSButtonLabel);
                    removeADSButtonLabel.setTextSizeAndObjective(0.85f);
                    removeADSButton.addElement(removeADSButtonLabel);
                    removeADSButton.applyBright();
                    removeADSButton.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.RemoveADS), true));
                    // The glow and the remove-ads store icon share a point 172 left of center, at
                    // the button's height. The icon is given 75 for each of its four size
                    // parameters.
                    AGElement brilloRemoveADSButton = AGMenus.createBrillo(ref.shape.center.x - 172.0f, removeADSButton.shape.center.y);
                    brilloRemoveADSButton.setSizeAndObjective(0.435f);
                    managedView.addExternalElement(brilloRemoveADSButton);
                    managedView.addExternalElement(ObjectStore.get(ObjectStore.Constants.RemoveADS).icon(AG2DPoint.AG2DPointMake(ref.shape.center.x - 172.0f, removeADSButton.shape.center.y), 75.0f, 75.0f, 75.0f, 75.0f));
                    // "remove_ads!" label, 90 by 60, between the store icon and the button, at 0.7
                    // size.
                    AGString removeADSButtonLabel2 = new AGString(AG2DPoint.AG2DPointMake(ref.shape.center.x - 30.0f, ref.shape.center.y - 394.0f), AG2DSize.AG2DSizeMake(90.0f, 60.0f), AGBasicString.concatenate(AGLanguage.shared().get("remove_ads"), "!"));
                    removeADSButtonLabel2.setTextSizeAndObjective(0.7f);
                    managedView.addExternalElement(removeADSButtonLabel2);
                }
            }
            // Glow and icon 100 above center. The icon is scaled so its longer side is 130, as in
            // menuBoosterInfo.
            AGElement brillo = AGMenus.createBrillo(ref.shape.center.x, ref.shape.center.y + 100.0f);
            elements_.add(brillo);
            AGIcon icon = new AGIcon(EnumUpgradable.selected.texture, AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y + 100.0f), 1.0f);
            icon.setSizeAndObjective(130.0f / AGMath.maxFloat(icon.shape.size.width, icon.shape.size.height));
            elements_.add(icon);
            // Description panel, 464 by 144, 150 below center. The DoubleIncome block further down
            // raises it by 80.
            AGComposedElement gray = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - 140.0f - 10.0f), 1.0f);
            gray.initWithComposedTexture(Tx.textureMenuBlueBase, gray.elements, 464.0f, 144.0f, AGColor.AGColorWhite, 0.9f);
            elements_.add(gray);
            // Same key-then-category chain as menuBoosterInfo, with two differences:
            // StarMultiplier and Stars fill only the multiplier, and an item that matches nothing
            // keeps the unformatted description. Both variables receive the same text in every
            // branch.
            if (AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarsFactory")) {
                intermediateString = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), AGMath.reduceByLetterComplete(BoosterType.starsPerHour()), AG.EM().MMC().primary.name((int)BoosterType.starsPerHour()), AGMath.reduceByLetterComplete(BoosterType.maxStars()));
                localizedString = intermediateString;
            } else if (AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "Discount")) {
                intermediateString = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), BoosterType.futureDiscountToApply());
                localizedString = intermediateString;
            } else if (AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarMultiplier")) {
                intermediateString = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), BoosterType.starsMultiplierValueNow());
                localizedString = intermediateString;
            } else if (AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "Bullets")) {
                intermediateString = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), (EnumUpgradable.selected.levelUpgrade.get().intValue() == 0 ? 1 : EnumUpgradable.selected.levelUpgrade.get().intValue()) * 100);
                localizedString = intermediateString;
            } else if (AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StrongBubbles")) {
                intermediateString = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), (EnumUpgradable.selected.levelUpgrade.get().intValue() == 0 ? 1 : EnumUpgradable.selected.levelUpgrade.get().intValue()) * 50);
                localizedString = intermediateString;
            } else if (EnumUpgradable.selectedEsCannon == 2) {
                intermediateString = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), ((Prestige)EnumUpgradable.selected).starsMultiplier);
                localizedString = intermediateString;
            } else if (EnumUpgradable.selectedEsCannon == 3) {
                intermediateString = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), ((Stars)EnumUpgradable.selected).starsMultiplier);
                localizedString = intermediateString;
            } else if (EnumUpgradable.selectedEsCannon == 4) {
                intermediateString = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), ((Cards)EnumUpgradable.selected).getPercentageReward());
                localizedString = intermediateString;
            } else {
                intermediateString = AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get());
                localizedString = intermediateString;
            }
            AGString descriptionLabel = new AGString(gray.shape.center.copy(), AG2DSize.AG2DSizeMake(440.0f, 130.0f), localizedString);
            descriptionLabel.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            descriptionLabel.setTextSizeAndObjective(0.925f);
            descriptionLabel.haveShadow = false;
            descriptionLabel.setColorAndObjective(AGColor.AGColorBlueText);
            elements_.add(descriptionLabel);
            AGButtonComposed buttonComposed;
            // With a close activity there are two 224-wide buttons: a red close button at +120 and
            // the green one at -120. Without it, the green button is 464 wide and centered. Both
            // sit 306 below center.
            float buttonWidth = _menu.actToAddInCloseActivity != null ? 224.0f : 464.0f, buttonHeight = 100.0f;
            float xSeparationClose = _menu.actToAddInCloseActivity != null ? -120.0f : 0.0f;
            if (_menu.actToAddInCloseActivity != null) {
                float xCloseButton = 120.0f;
                AGButtonComposed closeButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x + xCloseButton, ref.shape.center.y - 274.0f - 32.0f), AG2DSize.AG2DSizeMake(buttonWidth, buttonHeight), Tx.textureMenuRed, AGColor.AGColorWhite, 0.85f);
                elements_.add(closeButton);
                AGIcon iconClose = new AGIcon(Tx.textureIconNegative, AG2DPoint.AG2DPointMake(closeButton.shape.center.x, closeButton.shape.center.y + 1.0f), 1.0f);
                iconClose.setColorAndObjective(AGColor.AGColorRed_187_29_58);
                closeButton.addElement(iconClose);
                // The red button shows a red negative icon and runs a copy of
                // actToAddInCloseActivity.
                closeButton.setActivity(_menu.actToAddInCloseActivity.copy());
            }
            buttonComposed = new AGButtonComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x + xSeparationClose, ref.shape.center.y - 274.0f - 32.0f), AG2DSize.AG2DSizeMake(buttonWidth, buttonHeight), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
            elements_.add(buttonComposed);
            buttonComposed.applyBright();
            // buttonWidth and buttonHeight are reused as fractions: the label box takes 0.8 of the
            // button's width and 0.66 of its height.
            buttonWidth = 0.8f;
            buttonHeight = 0.66f;
            AGString string2 = new AGString(buttonComposed.shape.center.copy(), AG2DSize.AG2DSizeMake(buttonComposed.shape.size.width * buttonWidth, buttonComposed.shape.size.height * buttonHeight), EnumUpgradable.selectedEsCannon == 2 ? AGBasicString.capitalize(AGLanguage.shared().get("unlock")) : null);
            string2.setTextSizeAndObjective(1.275f);
            string2.moveCenterAndObjective(0.0f, -1.0f);
            configureTextForMenu2(string2);
            // Price label and icon are set up as in menuBoosterInfo, including their pair
            // centering, then both are hidden. The video icon added below is what the button
            // shows.
            if (EnumUpgradable.selectedEsCannon != 2 && EnumUpgradable.selected.levelUpgrade.get().intValue() < EnumUpgradable.selected.maxLevel) {
                AGBasicStringNumber priceNumber = new AGBasicStringNumber(EnumUpgradable.selected.priceTotal);
                priceNumber.reduceWithLetters = true;
                string2.setBasicString(priceNumber);
            }
            if (EnumUpgradable.selected.levelUpgrade.get().intValue() >= EnumUpgradable.selected.maxLevel) {
                string2.setText("MAX");
            } else if (EnumUpgradable.selectedEsCannon == 3) {
                string2.setBasicString(new AGBasicStringPricePurchase(((Stars)EnumUpgradable.selected).purchase.value));
            }
            buttonComposed.addElement(string2);
            AGIcon icon2 = new AGIcon(EnumUpgradable.selectedEsCannon == 2 ? Tx.candadoAbiertoIcon : AGConstants.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(string2.shape.center.x, string2.shape.center.y + 2.5f), EnumUpgradable.selectedEsCannon == 2 ? 0.8f : 0.58f);
            buttonComposed.addElement(icon2);
            float printSeparation = 6.0f;
            if (EnumUpgradable.selectedEsCannon == 2) {
                icon2.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
                printSeparation = 12.0f;
            }
            icon2.moveCenterAndObjective(-(string2.getWidth() * 0.5f) - printSeparation, 0.0f);
            string2.moveCenterAndObjective(icon2.shape.size.width * 0.5f + printSeparation, 0.0f);
            string2.setIsHidden(true);
            icon2.setIsHidden(true);
            // Play icon when QuavaNo.haveFreeVideos() is true, video icon otherwise. Either is
            // tinted green at scale 1.2, 1 above the button center.
            AGIcon littleAddToButton = new AGIcon(QuavaNo.haveFreeVideos() ? Tx.playIcon : Tx.videoIcon, AG2DPoint.AG2DPointMake(buttonComposed.shape.center.x, buttonComposed.shape.center.y + 1.0f), 1.2f);
            littleAddToButton.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
            buttonComposed.addElement(littleAddToButton);
            // Without actInAcceptButton, the green button gets no activity.
            if (_menu.actInAcceptButton != null) {
                buttonComposed.setActivity(_menu.actInAcceptButton.copy());
            }
            // At max level the button stops reacting to touches, even though its price is hidden.
            if (EnumUpgradable.selected.levelUpgrade.get().intValue() >= EnumUpgradable.selected.maxLevel) {
                icon2.setIsHidden(true);
                string2.moveCenterAndObjective(-(icon2.shape.size.width * 0.5f) - printSeparation, 0.0f);
                buttonComposed.setCanTouch(false);
            }
            if (EnumUpgradable.selectedEsCannon == 3 && EnumUpgradable.selected.levelUpgrade.get().intValue() < EnumUpgradable.selected.maxLevel) {
                icon2.setIsHidden(true);
                string2.moveCenterAndObjective(-(icon2.shape.size.width * 0.5f) - printSeparation, 0.0f);
            }
            // DoubleIncome layout: glow and icon shrink to 0.75 and move up 50; the description
            // panel and text move up 80; a time bar fills the space 200 below center.
            if (isDoubleIncomeBooster) {
                brillo.setSizeAndObjective(0.75f);
                brillo.moveCenterAndObjective(0.0f, 50.0f);
                AGIcon ratio = icon;
                ratio.setSizeAndObjective(ratio.shape.size.ratio * 0.75f);
                icon.moveCenterAndObjective(0.0f, 50.0f);
                gray.moveCenterAndObjective(0.0f, 80.0f);
                descriptionLabel.moveCenterAndObjective(0.0f, 80.0f);
                // Accumulated double income time bar
                AGComposedElement timerFrame = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - 200.0f), 1.0f);
                timerFrame.initWithComposedTexture(AGConstants.textureSquareRoundedWhiteVIP, timerFrame.elements, 464.0f, 64.0f, AGColor.AGColorTransparent12, 1.15f);
                elements_.add(timerFrame);
                // Dark bar: its value is the booster's acumulatedTime, its range runs from 0 to
                // getSecondsToGive() times maxAccumulatedTemporals, and the last argument is
                // getSecondsToGive(). The green bar built next has the same value and range with 0
                // as the last argument. Both use the rounded texture at 456 by 56 inside the 464
                // by 64 frame.
                AGProgressBar progressOff = new AGProgressBar(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - 200.0f), AG2DSize.AG2DSizeMake(460.0f, 64.0f), BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime, null, 0.0f, BoosterType.get(BoosterType.Constants.DoubleIncome).getSecondsToGive() * BoosterType.maxAccumulatedTemporals, BoosterType.get(BoosterType.Constants.DoubleIncome).getSecondsToGive());
                progressOff.initWithComposedTexture(AGConstants.textureSquareRoundedWhiteVIP, progressOff.elements, 456.0f, 56.0f, ElveVik.cl_off, 1.05f);
                elements_.add(progressOff);
                AGProgressBar progress = new AGProgressBar(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - 200.0f), AG2DSize.AG2DSizeMake(460.0f, 64.0f), BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime, null, 0.0f, BoosterType.get(BoosterType.Constants.DoubleIncome).getSecondsToGive() * BoosterType.maxAccumulatedTemporals, 0.0f);
                progress.initWithComposedTexture(AGConstants.textureSquareRoundedWhiteVIP, progress.elements, 456.0f, 56.0f, ElveVik.cl_on, 1.05f);
                elements_.add(progress);
                // Time label placed on the frame, 1 lower. It reads the booster's acumulatedTime
                // number object and shows it as a time with letters, with minuteLetters set to 1.
                AGString labelTime = new AGString(AG2DPoint.AG2DPointMake(timerFrame.shape.center.x, timerFrame.shape.center.y - 1.0f), AG2DSize.AG2DSizeMake(400.0f, 44.0f), null);
                AGBasicStringNumber basicNumber = new AGBasicStringNumber(BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime);
                basicNumber.isTimeNumber = true;
                basicNumber.letters = true;
                basicNumber.minuteLetters = 1;
                labelTime.setBasicString(basicNumber);
                labelTime.setTextSizeAndObjective(0.8f);
                elements_.add(labelTime);
                // The video icon moves 140 left and shrinks to 0.9, making room for the
                // "adds_time_in_hours" text formatted with 4, which sits 170 to its right inside
                // the button.
                littleAddToButton.moveCenterAndObjective(-140.0f, 0.0f);
                littleAddToButton.setSizeAndObjective(0.9f);
                float adsTimeWidth = 220.0f, adsTimeHeight = 60.0f;
                AGString adsTime = new AGString(AG2DPoint.AG2DPointMake(littleAddToButton.shape.center.x + 170.0f, littleAddToButton.shape.center.y), AG2DSize.AG2DSizeMake(adsTimeWidth, adsTimeHeight), AGBasicString.format(AGLanguage.shared().get("adds_time_in_hours"), 4));
                configureTextForMenu2(adsTime);
                adsTime.setTextSizeAndObjective(0.9f);
                buttonComposed.addElement(adsTime);
            }
        }
        return elements_;
    }

    /**
     * Same screen as menuBoosterInfoVideo, except the green button plays a rewarded video whose
     * reward activity adds time to the DoubleIncome temporal booster; actInAcceptButton is not
     * used. Cards (category 4) return right after the title. The remove-ads strip needs both the
     * DoubleIncome key and ads enabled.
     */
    public AGArrayList<AGElement> menuBoosterInfoVideoDoubleIncome(AGElement backgroundShape, AGElement addView, AGMenu boosterMenu)
    {
        AGArrayList<AGElement> elements = new AGArrayList<>();

        String upgradeStr = AGBasicString.capitalize(AGLanguage.shared().get(EnumUpgradable.selected.completeNameKey.get()));

        elements.add(createTitle(backgroundShape, addView, AGBasicString.capitalize(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"StarMultiplier") ?
                AGBasicString.format(upgradeStr,BoosterType.starsMultiplierValueNow()) : upgradeStr)));

        if(EnumUpgradable.selectedEsCannon == 4) return elements;

        boolean isForDoubleIncome = AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "DoubleIncome");

        //Para double income
        if(isForDoubleIncome && QuavaNo.adsEnabled)
        {
            addView.moveCenterAndObjective(0, 60);
            // sizeX first gives the strip's width, 90% of the menu's width. Both variables are
            // then reassigned to the remove-ads button's 160 by 80.
            float sizeY = boosterMenu.height(), sizeX = boosterMenu.width();

            //Blue background and button
            {
                // maxSize multiplies the four 75 size parameters of the remove-ads store icon; at
                // 1 they stay 75.
                float maxSize = 1;
                // The strip sits 30 above the frame's lower edge, as in menuBoosterInfoVideo.
                AGComposedElement background = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(backgroundShape.shape.center.x,backgroundShape.shape.center.y-backgroundShape.shape.size.height/2+100-70), 1.0f);
                background.initWithComposedTexture(Tx.textureMenuBlueGradient,background.elements,sizeX*0.9f,200, AGColor.AGColorWhite,0.92f);

                AGViewManaged view = (AGViewManaged) addView;
                // addView must be an AGViewManaged. The strip becomes the first entry in its
                // decorationElements.
                view.decorationElements.addAt(background,0);

                float scl2 = 0.85f;
                sizeX = 160;
                sizeY = 80;
                // The remove-ads button is 144 right of and 395 below the frame center, the same
                // spot as in menuBoosterInfoVideo.
                float removeAdsCenterX = backgroundShape.shape.center.x +144,removeAdsCenterY = backgroundShape.shape.center.y - 395;
                AGButtonComposed removeAds = new AGButtonComposed(AG2DPoint.AG2DPointMake(removeAdsCenterX,removeAdsCenterY), AG2DSize.AG2DSizeMake(sizeX,sizeY)
                        , Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, scl2);
                view.addExternalElement(removeAds);

                AGString str = new AGString(AG2DPoint.AG2DPointMake(removeAds.shape.center.x,removeAds.shape.center.y)
                        , AG2DSize.AG2DSizeMake(removeAds.shape.size.width*0.85f, removeAds.shape.size.height*0.5f ), AGBasicString.concatenate( AGBasicString.capitalize(AGLanguage.shared().get("lets_go")), "!" ));
                configureTextForMenu2(str); str.setTextSizeAndObjective(0.85f);
                removeAds.addElement(str);
                removeAds.applyBright();
                removeAds.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.RemoveADS),true));


                //Brillo y logo de ads
                float offsetX = -172;
                AGElement brillo = AGMenus.createBrillo(backgroundShape.shape.center.x + offsetX,removeAds.shape.center.y);
                brillo.setSizeAndObjective(0.435f);
                view.addExternalElement(brillo);
                view.addExternalElement(ObjectStore.get(ObjectStore.Constants.RemoveADS).icon(AG2DPoint.AG2DPointMake(backgroundShape.shape.center.x + offsetX,removeAds.shape.center.y),maxSize*75,maxSize*75,maxSize*75,maxSize*75));

                AGString str1 = new AGString(AG2DPoint.AG2DPointMake(backgroundShape.shape.center.x - 30,backgroundShape.shape.center.y - 394), AG2DSize.AG2DSizeMake(90,60)
                        , AGBasicString.concatenate( AGLanguage.shared().get("remove_ads"), "!" ));
                str1.setTextSizeAndObjective(0.7f);
                view.addExternalElement(str1);
            }
        }

        AGElement brillo = AGMenus.createBrillo(backgroundShape.shape.center.x,backgroundShape.shape.center.y + 100);
        elements.add(brillo);

        AGIcon icon = new AGIcon(EnumUpgradable.selected.texture,AG2DPoint.AG2DPointMake(backgroundShape.shape.center.x,backgroundShape.shape.center.y + 100),1.0f);
        float iconSize = 130;
        icon.setSizeAndObjective(iconSize/ AGMath.maxFloat(icon.shape.size.width,icon.shape.size.height));
        elements.add(icon);

        // marginTop puts the description panel 10 below the 140 offset, so at -150.
        float marginTop = 10;
        //Descripcion
        AGComposedElement descriptionContainer = new AGComposedElement(AGConstants.textureNull,AG2DPoint.AG2DPointMake(backgroundShape.shape.center.x,(backgroundShape.shape.center.y - 140 -marginTop)), 1.0f);
        //Azul
        descriptionContainer.initWithComposedTexture(Tx.textureMenuBlueBase,descriptionContainer.elements, 464,144, AGColor.AGColorWhite,0.9f);
        elements.add(descriptionContainer);

        // bubbleKey is the selection's description key. The nested conditional tests StarsFactory,
        // Discount, StarMultiplier, Bullets, StrongBubbles, then categories 2, 3 and 4, and falls
        // back to the unformatted text. As elsewhere, level 0 counts as level 1 for Bullets (100)
        // and StrongBubbles (50).
        String bubbleKey = EnumUpgradable.selected.descriptionKey.get();
        String descriptionStr =
                AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"StarsFactory") ?

                        //Si es la maquina de estrellas
                        AGBasicString.format(AGLanguage.shared().get(bubbleKey),
                                AGMath.reduceByLetterComplete(BoosterType.starsPerHour()),
                                AG.EM().MMC().primary.name( (int)BoosterType.starsPerHour()),
                                AGMath.reduceByLetterComplete(BoosterType.maxStars()))
                        :
                        //Si es el descuento
                        AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"Discount") ?
                                AGBasicString.format(AGLanguage.shared().get(bubbleKey),BoosterType.futureDiscountToApply())
                                :
//Si es multiplicador de estrellas
                                AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"StarMultiplier") ?
                                        AGBasicString.format(AGLanguage.shared().get(bubbleKey),BoosterType.starsMultiplierValueNow())
                                        :
                                        AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"Bullets") ?
                                                //Si es balas
                                                AGBasicString.format(AGLanguage.shared().get(bubbleKey),(EnumUpgradable.selected.levelUpgrade.get() == 0 ? 1 : EnumUpgradable.selected.levelUpgrade.get())*100)
                                                :
                                                AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"StrongBubbles") ?
                                                        //Si es bolas fuertes
                                                        AGBasicString.format(AGLanguage.shared().get(bubbleKey),(EnumUpgradable.selected.levelUpgrade.get() == 0 ? 1 : EnumUpgradable.selected.levelUpgrade.get())*50)
                                                        :
                                                        //Si es prestigio
                                                        EnumUpgradable.selectedEsCannon == 2 ?
                                                                AGBasicString.format(AGLanguage.shared().get(bubbleKey), ((Prestige)EnumUpgradable.selected).starsMultiplier)
                                                                :
                                                                //Si son estrellas
                                                                EnumUpgradable.selectedEsCannon == 3 ?
                                                                        AGBasicString.format(AGLanguage.shared().get(bubbleKey), ((Stars)EnumUpgradable.selected).starsMultiplier)
                                                                        :
                                                                        //Si son cartas
                                                                        EnumUpgradable.selectedEsCannon == 4 ?
                                                                                AGBasicString.format(AGLanguage.shared().get(bubbleKey), ((Cards)EnumUpgradable.selected).getPercentageReward())
                                                                                :
                                                                                AGLanguage.shared().get(bubbleKey);

        AGString descripcionBubble = new AGString(descriptionContainer.shape.center.copy()
                , AG2DSize.AG2DSizeMake(400 + 40,  130), descriptionStr);
        descripcionBubble.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        descripcionBubble.setTextSizeAndObjective(0.925f);
        descripcionBubble.haveShadow = false;
        descripcionBubble.setColorAndObjective(AGColor.AGColorBlueText);
        elements.add(descripcionBubble);

        //Botones cerrar y abajo este es el de agregar

        if(boosterMenu.actToAddInCloseActivity != null){
            // Red close button, 224 wide and 120 right of center, running a copy of the menu's
            // close act. When it exists, the green button below is also 224 wide and moves 120
            // left.
            float offset = 120, vectorSize = 224;
            AGButtonComposed closeButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(backgroundShape.shape.center.x+offset,backgroundShape.shape.center.y - 274 - 32), AG2DSize.AG2DSizeMake((vectorSize),100), Tx.textureMenuRed, AGColor.AGColorWhite,0.85f);
            elements.add(closeButton);
            AGIcon closeIcon = new AGIcon(Tx.textureIconNegative, AG2DPoint.AG2DPointMake(closeButton.shape.center.x,closeButton.shape.center.y+1),1.0f);
            closeIcon.setColorAndObjective(AGColor.AGColorRed_187_29_58);
            closeButton.addElement(closeIcon);
            closeButton.setActivity(boosterMenu.actToAddInCloseActivity.copy());
        }

        AGButtonComposed addButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(backgroundShape.shape.center.x-(boosterMenu.actToAddInCloseActivity != null ? 120 : 0),backgroundShape.shape.center.y - 274 - 32)
                , AG2DSize.AG2DSizeMake(boosterMenu.actToAddInCloseActivity != null ? 224 : 464,100), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite,0.85f);
        elements.add(addButton);
        addButton.applyBright();

        // moneyCost is the primary currency icon's scale; prestige uses 0.8 instead.
        float moneyCost = 0.58f;
        float heightMoney = addButton.shape.size.height*0.66f;
        AGString countMoney = new AGString(addButton.shape.center.copy(), AG2DSize.AG2DSizeMake(addButton.shape.size.width*0.8f,heightMoney), (EnumUpgradable.selectedEsCannon == 2 ?
                AGBasicString.capitalize(AGLanguage.shared().get("unlock")) : null));
        countMoney.setTextSizeAndObjective(1.275f);
        countMoney.moveCenterAndObjective(0,-1);
        configureTextForMenu2(countMoney);

        if(EnumUpgradable.selectedEsCannon != 2 && EnumUpgradable.selected.levelUpgrade.get() < EnumUpgradable.selected.maxLevel){
            AGBasicStringNumber conv = new AGBasicStringNumber(EnumUpgradable.selected.priceTotal); conv.reduceWithLetters = true;
            countMoney.setBasicString(conv);
        }
        if(EnumUpgradable.selected.levelUpgrade.get() >= EnumUpgradable.selected.maxLevel){
            countMoney.setText("MAX");
        }
        else if(EnumUpgradable.selectedEsCannon == 3){
            countMoney.setBasicString(new AGBasicStringPricePurchase(((Stars)EnumUpgradable.selected).purchase.value));
        }
        addButton.addElement(countMoney);
        AGIcon primary = new AGIcon((EnumUpgradable.selectedEsCannon == 2) ?
                Tx.candadoAbiertoIcon : AGConstants.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(countMoney.shape.center.x,countMoney.shape.center.y + 2.5f)
                ,(EnumUpgradable.selectedEsCannon == 2) ? 0.8f : moneyCost);
        int marginBetween = 6;
        addButton.addElement(primary);
        if(EnumUpgradable.selectedEsCannon == 2){
            primary.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
            marginBetween = 12;
        }
        // Centers icon and label as a pair with the 6 or 12 gap, as in menuBoosterInfo, before
        // both are hidden.
        float widthMeasure = countMoney.getWidth();
        primary.moveCenterAndObjective(- (widthMeasure*0.5f) - marginBetween,0);
        countMoney.moveCenterAndObjective(primary.shape.size.width*0.5f + marginBetween,0);
        //El precio queda oculto, el boton muestra el video
        countMoney.setIsHidden(true);
        primary.setIsHidden(true);

        float iconV = 1.2f;
        AGIcon videoIcon = new AGIcon(QuavaNo.haveFreeVideos() ? Tx.playIcon : Tx.videoIcon ,AG2DPoint.AG2DPointMake(addButton.shape.center.x,addButton.shape.center.y + 1),iconV);
        videoIcon.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
        addButton.addElement(videoIcon);

        // Rewarded video tagged "enable_booster_from_menu" in both strings. Its video reward
        // activity is a composite that runs AddTimeToTemporalBooster with the DoubleIncome value
        // and 0.
        AGActBasic act = AGActBasic.showRewardedVideo("enable_booster_from_menu", "enable_booster_from_menu" );
        AGActComposed activity = new AGActComposed(false);
        AGAct addTime = new AGAct(GMObjective.get(GMObjective.Constants.AddTimeToTemporalBooster), false , BoosterType.Constants.DoubleIncome.value,0);
        activity.addObjective(addTime);
        act.setVideoRewardActivity(activity);
        addButton.setActivity(act);

        // At max level the button is made untouchable, which also blocks the video.
        if(EnumUpgradable.selected.levelUpgrade.get() >= EnumUpgradable.selected.maxLevel){
            primary.setIsHidden(true);
            countMoney.moveCenterAndObjective(- (primary.shape.size.width*0.5f) - marginBetween,0);
            addButton.setCanTouch(false);
        }

        if(EnumUpgradable.selectedEsCannon == 3 && EnumUpgradable.selected.levelUpgrade.get() < EnumUpgradable.selected.maxLevel){
            primary.setIsHidden(true);
            countMoney.moveCenterAndObjective(- (primary.shape.size.width*0.5f) - marginBetween,0);
        }

        if(isForDoubleIncome) {
            // After shrinking to 0.75, the glow and icon move up by down (50). The description
            // panel and text move up 80.
            float down = 50;
            brillo.setSizeAndObjective(0.75f);
            brillo.moveCenterAndObjective(0,down);
            icon.setSizeAndObjective(icon.shape.size.ratio*0.75f);
            icon.moveCenterAndObjective(0,down);
            descriptionContainer.moveCenterAndObjective(0,80);
            descripcionBubble.moveCenterAndObjective(0,80);

            //Medida de cantidad de tiempo del double income
            {
                // Time bar 200 below center: a 464 by 64 frame holding inner bars 460 wide and 7/8
                // × 64 = 56 tall.
                float timeBackgroundY = -200;
                float sizeX = 464, sizeY = 64;

                //acumulated time
                {
                    AGComposedElement containerTime = new AGComposedElement(AGConstants.textureNull,AG2DPoint.AG2DPointMake(backgroundShape.shape.center.x,(backgroundShape.shape.center.y + timeBackgroundY)), 1.0f);
                    containerTime.initWithComposedTexture(AGConstants.textureSquareRoundedWhiteVIP,containerTime.elements, sizeX,sizeY, AGColor.AGColorTransparent12,1.15f);
                    elements.add(containerTime);

                    // Dark bar with the booster's acumulatedTime as value, range 0 to
                    // getSecondsToGive() × maxAccumulatedTemporals, and getSecondsToGive() as last
                    // argument. The green bar repeats this with 0 as the last argument.
                    AGProgressBar loadingBarTexture = new AGProgressBar<>(AG2DPoint.AG2DPointMake(backgroundShape.shape.center.x,(backgroundShape.shape.center.y + timeBackgroundY)),
                            AG2DSize.AG2DSizeMake(460,sizeY), BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime,
                            null, 0 ,BoosterType.get(BoosterType.Constants.DoubleIncome).getSecondsToGive()*BoosterType.maxAccumulatedTemporals, BoosterType.get(BoosterType.Constants.DoubleIncome).getSecondsToGive());
                    loadingBarTexture.initWithComposedTexture(AGConstants.textureSquareRoundedWhiteVIP,loadingBarTexture.elements, 456,sizeY*(7f/8f), ElveVik.cl_off,1.05f);
                    elements.add(loadingBarTexture);

                    AGProgressBar loadingBarTexture2 = new AGProgressBar<>(AG2DPoint.AG2DPointMake(backgroundShape.shape.center.x,(backgroundShape.shape.center.y + timeBackgroundY)),
                            AG2DSize.AG2DSizeMake(460,sizeY), BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime,
                            null, 0 ,BoosterType.get(BoosterType.Constants.DoubleIncome).getSecondsToGive()*BoosterType.maxAccumulatedTemporals, 0);
                    loadingBarTexture2.initWithComposedTexture(AGConstants.textureSquareRoundedWhiteVIP,loadingBarTexture2.elements, 456,sizeY*(7f/8f), ElveVik.cl_on,1.05f);
                    elements.add(loadingBarTexture2);

                    // Label bound to the same acumulatedTime number, shown as a time with letters
                    // and minuteLetters 1.
                    AGString textContainerNumbers = new AGString(AG2DPoint.AG2DPointMake(containerTime.shape.center.x,containerTime.shape.center.y-1), AG2DSize.AG2DSizeMake(400,44),null);
                    AGBasicStringNumber con = new AGBasicStringNumber(BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime); con.isTimeNumber = true; con.letters = true; con.minuteLetters = 1;
                    textContainerNumbers.setBasicString(con);
                    textContainerNumbers.setTextSizeAndObjective(0.8f);
                    elements.add(textContainerNumbers);

                    // The video icon moves 140 left and shrinks to 0.9, making room for the
                    // "adds_time_in_hours" text formatted with 4.
                    videoIcon.moveCenterAndObjective(-140,0);
                    videoIcon.setSizeAndObjective(0.9f);

                    AGString str = new AGString(AG2DPoint.AG2DPointMake(videoIcon.shape.center.x+170,videoIcon.shape.center.y), AG2DSize.AG2DSizeMake(220,60)
                            , AGBasicString.format(AGLanguage.shared().get("adds_time_in_hours"),4) );
                    configureTextForMenu2( str);
                    str.setTextSizeAndObjective(0.9f);
                    addButton.addElement(str);
                }
            }
        }

        return elements;
    }

  /**
   * Builds the stars factory collection screen for Worlds.selected and prepares the amounts. It
   * zeroes producedStarsByFactory, stores producedStars() in producedStarsByFactoryDefinitivo, and
   * works out a bonus from double-income time or offline time. It queues objectives that show the
   * bonus and write the total, and offers x3 for 10 gems or x2 for a video.
   * secondsToRewardOfflineStarsFactory is cleared at the end, after the last read of it.
   */
  public AGArrayList<AGElement> menuStarsFactoryCollect(AGElement frame, AGElement root, AGMenu menu)
  {
    AGArrayList<AGElement> list = new AGArrayList<>();
    // The counter label below is bound to producedStarsByFactory, so it starts at 0. The bonus
    // animation later passes the total to SetValueToProducedStarsFactory.
    BoosterType.producedStarsByFactory.set(0.0);
    BoosterType.producedStarsByFactoryDefinitivo = 0.0D;
    // producedStars is the base amount and grows by the bonus further down. bonusStars starts
    // equal to it; that equal value is the bonus used when double-income time remains, which
    // doubles the total.
    long producedStars = BoosterType.producedStars();
    double bonusStars = producedStars;
    BoosterType.producedStarsByFactoryDefinitivo = bonusStars;
    list.add(createTitle(frame, root, AGBasicString.capitalize(Worlds.selected.name.get())));
    // World icon on the left, 178 left and 156 above center. The per-hour and maximum lines are
    // placed 32 above and 32 below its center.
    AGIcon worldIcon = new AGIcon(Worlds.selected.world_texture, AG2DPoint.AG2DPointMake(frame.shape.center.x - 178.0F, frame.shape.center.y + 156.0F), 2.9F);
    list.add(worldIcon);
    // Rate text is the reduced rate with two decimals followed by reduceByLetterLetter's suffix,
    // left-aligned in the title color.
    AGString starsPerHourText = new AGString(AG2DPoint.AG2DPointMake(frame.shape.center.x + 14.0F, worldIcon.shape.center.y + 32.0F), AG2DSize.AG2DSizeMake(140.0F, 64.0F), AGBasicString.format("%@%@", AGBasicString.stringValueOfFloatWithDecimals((float) AGMath.reduceByLetterNumber(BoosterType.starsPerHour()), 2), AGMath.reduceByLetterLetter(BoosterType.starsPerHour())));
    starsPerHourText.setTextSizeAndObjective(1.0F);
    starsPerHourText.alignment = AGStringAlign.IzquierdaCentrado;
    starsPerHourText.colorize(ElveVik.titleColor);
    list.add(starsPerHourText);
    // Currency icon placed just after the text's visible end: the text box's left edge plus
    // getWidth(), then a further half icon width plus 11, so it follows the text whatever its
    // length.
    AGIcon perHourCurrencyIcon = new AGIcon(AG.EM().MMC().currency(Worlds.selected.currencyType).texture, AG2DPoint.AG2DPointMake(starsPerHourText.shape.center.x - starsPerHourText.shape.size.width * 0.5F + starsPerHourText.getWidth(), starsPerHourText.shape.center.y), 0.6F);
    perHourCurrencyIcon.moveCenterAndObjective(perHourCurrencyIcon.shape.size.width * 0.5F + 11.0F, 0.0F);
    list.add(perHourCurrencyIcon);
    // "/ hour" label 116 right of the per-hour currency icon. The maximum line below repeats the
    // pattern with "max" at 118.
    AGString perHourLabel = new AGString(AG2DPoint.AG2DPointMake(perHourCurrencyIcon.shape.center.x + 116.0F, worldIcon.shape.center.y + 32.0F), AG2DSize.AG2DSizeMake(180.0F, 64.0F), AGBasicString.format("/ %@", AGLanguage.shared().get("hour")));
    perHourLabel.setTextSizeAndObjective(1.05F);
    perHourLabel.alignment = AGStringAlign.IzquierdaCentrado;
    perHourLabel.colorize(ElveVik.titleColor);
    list.add(perHourLabel);
    AGString maxStarsText = new AGString(AG2DPoint.AG2DPointMake(frame.shape.center.x + 14.0F, worldIcon.shape.center.y - 32.0F), AG2DSize.AG2DSizeMake(140.0F, 64.0F), AGBasicString.format("%@%@", AGBasicString.stringValueOfFloatWithDecimals((float) AGMath.reduceByLetterNumber(BoosterType.maxStars()), 2), AGMath.reduceByLetterLetter(BoosterType.maxStars())));
    maxStarsText.setTextSizeAndObjective(1.0F);
    maxStarsText.alignment = AGStringAlign.IzquierdaCentrado;
    maxStarsText.colorize(ElveVik.titleColor);
    list.add(maxStarsText);
    AGIcon maxCurrencyIcon = new AGIcon(AG.EM().MMC().currency(Worlds.selected.currencyType).texture, AG2DPoint.AG2DPointMake(maxStarsText.shape.center.x - maxStarsText.shape.size.width * 0.5F + maxStarsText.getWidth(), maxStarsText.shape.center.y), 0.6F);
    maxCurrencyIcon.moveCenterAndObjective(maxCurrencyIcon.shape.size.width * 0.5F + 11.0F, 0.0F);
    list.add(maxCurrencyIcon);
    AGString maxLabel = new AGString(AG2DPoint.AG2DPointMake(maxCurrencyIcon.shape.center.x + 118.0F, worldIcon.shape.center.y - 32.0F), AG2DSize.AG2DSizeMake(180.0F, 64.0F), "max");
    maxLabel.setTextSizeAndObjective(1.05F);
    maxLabel.alignment = AGStringAlign.IzquierdaCentrado;
    maxLabel.colorize(ElveVik.titleColor);
    list.add(maxLabel);
    // Counter box: a 464 by 114 piece in the border color under a 460 by 110 piece in the fill
    // color, at the same center, which leaves a 2-wide border. Both are buttons with touch
    // disabled and fullArea set.
    AGColor borderColor = AGColor.AGColorMake(247.0F, 177.0F, 21.0F, 255.0F);
    AGButtonComposed counterBorder = new AGButtonComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 26.0F), AG2DSize.AG2DSizeMake(464.0F, 114.0F), AGConstants.textureSquareRoundedWhiteVIP, borderColor, 1.0F);
    counterBorder.setCanTouch(false);
    counterBorder.fullArea = true;
    list.add(counterBorder);
    AGColor counterFillColor = AGColor.AGColorMake(49.0F, 57.0F, 70.0F, 255.0F);
    AGButtonComposed counterBox = new AGButtonComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 26.0F), AG2DSize.AG2DSizeMake(460.0F, 110.0F), AGConstants.textureSquareRoundedWhiteVIP, counterFillColor, 1.0F);
    counterBox.setCanTouch(false);
    counterBox.fullArea = true;
    list.add(counterBox);
    AGString producedText = new AGString(AG2DPoint.AG2DPointMake(counterBox.shape.center.x + 89.0F, counterBox.shape.center.y - 2.0F), AG2DSize.AG2DSizeMake(276.0F, 110.0F), null);
    producedText.haveShadow = false;
    producedText.alignment = AGStringAlign.IzquierdaCentrado;
    producedText.setTextSizeAndObjective(1.35F);
    list.add(producedText);
    // Binds producedStarsByFactory, just set to 0, and shortens it with letters.
    AGBasicStringNumber producedNumber = new AGBasicStringNumber<>(BoosterType.producedStarsByFactory);
    producedNumber.reduceWithLetters = true;
    producedText.setBasicString(producedNumber);
    // Currency icon 35 left of the counter text's left edge, 1 higher.
    AGIcon producedCurrencyIcon = new AGIcon(AG.EM().MMC().currency(Worlds.selected.currencyType).texture, AG2DPoint.AG2DPointMake(producedText.shape.center.x - producedText.shape.size.width * 0.5F - 35.0F, producedText.shape.center.y + 1.0F), 0.75F);
    list.add(producedCurrencyIcon);
    // Shorter numbers are shifted right to stay centred in the counter box
    if (producedStars < 100L)
    {
      producedText.moveCenterAndObjective(35.0F, 0.0F);
      producedCurrencyIcon.moveCenterAndObjective(35.0F, 0.0F);
    }
    else if (producedStars >= 100L && producedStars < 1000L)
    {
      producedText.moveCenterAndObjective(25.0F, 0.0F);
      producedCurrencyIcon.moveCenterAndObjective(25.0F, 0.0F);
    }
    // Hint that starts hidden and transparent: its first objective subtracts 255 alpha.
    // showMultiplyHint later shows it and adds 255 alpha back.
    AGString multiplyHint = new AGString(AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 160.0F), AG2DSize.AG2DSizeMake(440.0F, 60.0F), AGBasicString.capitalize(AGLanguage.shared().get("multiply_benefits")));
    multiplyHint.setTextSizeAndObjective(1.3F);
    multiplyHint.haveShadow = false;
    multiplyHint.setColorAndObjective(AGColor.AGColorTextBase);
    list.add(multiplyHint);
    multiplyHint.colorSpeed = 24.0F;
    multiplyHint.setIsHidden(true);
    multiplyHint.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false, AGColor.AGColorMake(0.0F, 0.0F, 0.0F, -255.0F)));
    // Act aimed at the hint. It is queued either on the hint itself or at the end of the bonus
    // animation, depending on the branch below.
    AGActComposed showMultiplyHint = new AGActComposed(false);
    showMultiplyHint.setElement(multiplyHint);
    showMultiplyHint.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Show)));
    showMultiplyHint.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false, AGColor.AGColorMake(0.0F, 0.0F, 0.0F, 255.0F)));
    // With no double-income time and no offline seconds there is no bonus text. The hint waits 2.5
    // and then appears, and producedStars stays the base amount.
    if (!(BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime.get().floatValue() > 0.0F) && !(BoosterType.secondsToRewardOfflineStarsFactory > 0.0D))
    {
      multiplyHint.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait), true, 0.0F, 2.5F));
      multiplyHint.addObjective(showMultiplyHint);
    }
    else
    {
      // Without double income the bonus is the offline production, capped at 24 hours
      if (BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime.get().floatValue() <= 0.0F)
      {
        // Example: 36000 offline seconds are 10 hours, so at 120 stars per hour the bonus is 1200.
        // 100000 seconds are 27.8 hours, capped at 24, which gives 2880.
        double offlineHours = BoosterType.secondsToRewardOfflineStarsFactory / 3600.0D;
        double cappedHours = offlineHours > 24.0D ? 24.0D : offlineHours;
        double starsPerHour = BoosterType.starsPerHour();
        bonusStars = AGMath.roundl(cappedHours * starsPerHour);
      }
      // With double-income time, bonusStars keeps its starting value, so the bonus equals the base
      // and the total doubles: 500 produced shows "+ 500" and the total becomes 1000.
      AGString incomeBonusText = new AGString(AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 160.0F), AG2DSize.AG2DSizeMake(500.0F, 60.0F), AGBasicString.format("%@: + %@", AGBasicString.capitalize(AGLanguage.shared().get("income_x2")), AGMath.reduceByLetterComplete(bonusStars)));
      incomeBonusText.haveShadow = false;
      incomeBonusText.colorSpeed = 24.0F;
      incomeBonusText.setMovementSpeed(4.0F);
      incomeBonusText.setUpdateSpeed(20.0F);
      incomeBonusText.colorize(AGColor.Constants.NoStrokeWhite_Grey);
      // producedStars now holds base plus bonus. The objectives below and both reward buttons read
      // it, so this line must stay before them.
      producedStars += (long) bonusStars;
      // Starts fully transparent (color and objective alpha 0) at text size 2.
      incomeBonusText.color.setAlpha(0.0F);
      incomeBonusText.objectiveColor.setAlpha(0.0F);
      incomeBonusText.setTextSizeAndObjective(2.0F);
      // Queued in order: wait 2.5, fade in, shrink to 1.1, wait 2, move up by gameRatioCalculated
      // × 150, write the total into the factory counter, fade out, wait 1, show the hint, delete
      // this text. Each act's boolean is passed unchanged.
      incomeBonusText.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait), true, 0.0F, 2.5F));
      incomeBonusText.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false, AGColor.AGColorMake(0.0F, 0.0F, 0.0F, 255.0F)));
      incomeBonusText.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.TextSizeObjective), true, 1.1F, 0.0F));
      incomeBonusText.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait), true, 0.0F, 2.0F));
      incomeBonusText.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.MoveObjectiveCenter), false, 0.0F, MainMenu.ref.gameRatioCalculated * 150.0F));
      incomeBonusText.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SetValueToProducedStarsFactory), false, producedStars, 0.0F));
      incomeBonusText.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0.0F, 0.0F, 0.0F, -255.0F)));
      incomeBonusText.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait), true, 0.0F, 1.0F));
      incomeBonusText.addObjective(showMultiplyHint);
      incomeBonusText.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
      list.add(incomeBonusText);
    }
    // Blue x3 button, 236.9 by 89.7, 127 right of and 247 below center. Its act is
    // GetRewardWithGems with 10 as the gem price and three times the total, e.g. 3000 for a total
    // of 1000.
    AGButtonComposed tripleButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x + 127.0F, frame.shape.center.y - 247.0F), AG2DSize.AG2DSizeMake(236.9F, 89.7F), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.0F);
    tripleButton.sizeToAdd = 0.0F;
    list.add(tripleButton);
    AGAct tripleAct = new AGAct(GMObjective.get(GMObjective.Constants.GetRewardWithGems), false, 10, producedStars * 3L);
    // stringForUse and stringForUse2 carry "Stars Factory Menu" and "Triple Reward". actForUse is
    // StarsFactoryCollectNoCloseNoRecreate.
    tripleAct.stringForUse.set("Stars Factory Menu");
    tripleAct.stringForUse2.set("Triple Reward");
    tripleAct.actForUse = new AGActBasic(GMObjective.get(GMObjective.Constants.StarsFactoryCollectNoCloseNoRecreate));
    tripleButton.setActivity(tripleAct);
    AGString tripleTitle = new AGString(AG2DPoint.AG2DPointMake(tripleButton.shape.center.x, tripleButton.shape.center.y + 15.0F), AG2DSize.AG2DSizeMake(tripleButton.shape.size.width * 0.725F, tripleButton.shape.size.height * 0.65F), AGBasicString.format("x3 %@", AGBasicString.capitalize(AG.EM().MMC().currency(Worlds.selected.currencyType).name(2))));
    tripleTitle.setShadowColorAndObjective(AGColor.AGColorBlue_4_107_137);
    tripleTitle.setTextSizeAndObjective(1.05F);
    tripleButton.addElement(tripleTitle);
    AGIcon tripleBaseRight = new AGIcon(Tx.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(tripleButton.shape.center.x + 83.0F, tripleButton.shape.center.y - 26.0F), 2.0F);
    tripleBaseRight.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
    tripleButton.addElement(tripleBaseRight);
    AGIcon tripleBaseLeft = new AGIcon(Tx.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(tripleButton.shape.center.x - 83.0F, tripleButton.shape.center.y - 26.0F), 2.0F);
    tripleBaseLeft.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
    tripleButton.addElement(tripleBaseLeft);
    AGIcon tripleBaseCenter = new AGIcon(Tx.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(tripleButton.shape.center.x, tripleButton.shape.center.y - 26.0F), 2.0F);
    tripleBaseCenter.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
    // The center base piece fills the gap between the two side pieces. With 30-wide sides centered
    // at ±83, it is 166 - 15 - 15 = 136 wide and spans -68 to +68, meeting the sides' inner edges.
    tripleBaseCenter.shape.size.width = (166.0F - tripleBaseLeft.shape.size.width * 0.5F - tripleBaseRight.shape.size.width * 0.5F);
    tripleButton.addElement(tripleBaseCenter);
    AGString tripleCost = new AGString(AG2DPoint.AG2DPointMake(tripleButton.shape.center.x, tripleButton.shape.center.y - 27.0F), AG2DSize.AG2DSizeMake(tripleButton.shape.size.width * 0.7F, tripleButton.shape.size.height * 0.35F), AGBasicString.stringValueOfInt(10));
    tripleCost.haveShadow = false;
    tripleCost.setColorAndObjective(AGColor.AGColorMake(219.0F, 245.0F, 255.0F, 255.0F));
    tripleCost.setTextSizeAndObjective(0.725F);
    tripleButton.addElement(tripleCost);
    // Gem icon and the cost "10" are centered as a pair with a 3 gap, the icon raised by 1.
    AGIcon gemIcon = new AGIcon(AG.EM().MMC().secondary.texture, tripleCost.shape.center.copy(), 0.4F);
    tripleButton.addElement(gemIcon);
    gemIcon.moveCenterAndObjective(-(tripleCost.getWidth() * 0.5F) - 3.0F, 1.0F);
    tripleCost.moveCenterAndObjective(gemIcon.shape.size.width * 0.5F + 3.0F, 0.0F);
    AGButtonComposed doubleButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x - 126.0F, frame.shape.center.y - 247.0F), AG2DSize.AG2DSizeMake(236.9F, 89.7F), Tx.textureMenuRed, AGColor.AGColorWhite, 1.0F);
    doubleButton.sizeToAdd = 0.0F;
    list.add(doubleButton);
    // Red x2 button. Its rewarded video's reward activity shows twice the total visually, collects
    // the factory without closing or recreating, and then closes this menu through
    // closeMenuFunctionDirect.
    AGActBasic videoAct = AGActBasic.showRewardedVideo("Stars Factory Menu", "Double reward");
    AGActComposed videoReward = new AGActComposed(false);
    AGActBasic visualReward = new AGActBasic(GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu));
    visualReward.floatForUse = producedStars * 2L;
    videoReward.addObjective(visualReward);
    videoReward.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.StarsFactoryCollectNoCloseNoRecreate)));
    videoReward.addObjective(AGMenus.closeMenuFunctionDirect(menu, root));
    videoAct.setVideoRewardActivity(videoReward);
    doubleButton.setActivity(videoAct);
    AGString doubleTitle = new AGString(AG2DPoint.AG2DPointMake(doubleButton.shape.center.x, doubleButton.shape.center.y + 15.0F), AG2DSize.AG2DSizeMake(doubleButton.shape.size.width * 0.725F, doubleButton.shape.size.height * 0.65F), AGBasicString.format("x2 %@", AGBasicString.capitalize(AG.EM().MMC().currency(Worlds.selected.currencyType).name(2))));
    doubleTitle.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
    doubleTitle.setTextSizeAndObjective(1.05F);
    doubleButton.addElement(doubleTitle);
    AGIcon doubleBaseRight = new AGIcon(Tx.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(doubleButton.shape.center.x + 83.0F, doubleButton.shape.center.y - 26.0F), 2.0F);
    doubleBaseRight.setColorAndObjective(AGColor.AGColorRed_187_29_58);
    doubleButton.addElement(doubleBaseRight);
    AGIcon doubleBaseLeft = new AGIcon(Tx.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(doubleButton.shape.center.x - 83.0F, doubleButton.shape.center.y - 26.0F), 2.0F);
    doubleBaseLeft.setColorAndObjective(AGColor.AGColorRed_187_29_58);
    doubleButton.addElement(doubleBaseLeft);
    AGIcon doubleBaseCenter = new AGIcon(Tx.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(doubleButton.shape.center.x, doubleButton.shape.center.y - 26.0F), 2.0F);
    doubleBaseCenter.setColorAndObjective(AGColor.AGColorRed_187_29_58);
    doubleBaseCenter.shape.size.width = (166.0F - doubleBaseLeft.shape.size.width * 0.5F - doubleBaseRight.shape.size.width * 0.5F);
    doubleButton.addElement(doubleBaseCenter);
    // Shows "Free" when free videos are available, otherwise the capitalized words for watch and
    // video.
    AGString doubleCost = new AGString(AG2DPoint.AG2DPointMake(doubleButton.shape.center.x, doubleButton.shape.center.y - 27.0F), AG2DSize.AG2DSizeMake(doubleButton.shape.size.width * 0.7F, doubleButton.shape.size.height * 0.35F), QuavaNo.haveFreeVideos() ? AGLanguage.shared().get("Free") : AGBasicString.format("%@ %@", AGBasicString.capitalize(AGLanguage.shared().get("watch")), AGLanguage.shared().get("video")));
    doubleCost.haveShadow = false;
    doubleCost.setColorAndObjective(AGColor.AGColorMake(255.0F, 129.0F, 154.0F, 255.0F));
    doubleCost.setTextSizeAndObjective(0.625F);
    doubleButton.addElement(doubleCost);
    // Both buttons grow to 1.3 and move 37 outward and 43 down, after their parts were added.
    tripleButton.setSizeAndObjective(1.3F);
    doubleButton.setSizeAndObjective(1.3F);
    tripleButton.moveCenterAndObjective(37.0F, -43.0F);
    doubleButton.moveCenterAndObjective(-37.0F, -43.0F);
    // Cleared after the bonus above used it. closeMenuFunction reads this field again for this
    // menu, and sees 0 unless something sets it in between.
    BoosterType.secondsToRewardOfflineStarsFactory = 0.0D;
    return list;
  }

    /**
     * Builds the elements of the menu that asks for confirmation before restarting the game by prestige.
     *
     * @param leftElement  Visual element used as the anchor for positioning the elements.
     * @param rightElement Element passed to the title and to the close function.
     * @param menu         The menu that is closed by the "Cancel" button.
     * @return An array with the elements that compose the menu.
     */
    AGArrayList<AGElement> menuRestartGameByPrestige(AGElement leftElement, AGElement rightElement, AGMenu menu) {
        //Creating the array for the elements.
        AGArrayList<AGElement> elements = new AGArrayList<AGElement>();

        //Adding the title.
        elements.add(createTitle(leftElement, rightElement, AGBasicString.capitalize(AGLanguage.shared().get("prestige"))));

        {
            //Primer caja de texto.
            AGString textBox1 = new AGString(AG2DPoint.AG2DPointMake(leftElement.shape.center.x, leftElement.shape.center.y + 92.0f + 26.0f), AG2DSize.AG2DSizeMake(480, 80), AGLanguage.shared().get("prestige_restart_1"));
            // The two explanatory paragraphs are Helvetica at 0.9 in the base text color, without
            // shadow: the first 118 above center, the second 48 below it in a taller 180 box.
            textBox1.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            textBox1.setTextSizeAndObjective(0.9f);
            textBox1.haveShadow = false;
            textBox1.setColorAndObjective(AGColor.AGColorTextBase);
            elements.add(textBox1);

            //Segunda caja de texto.
            AGString textBox2 = new AGString(AG2DPoint.AG2DPointMake(leftElement.shape.center.x, leftElement.shape.center.y - 60.0f + 12.0f), AG2DSize.AG2DSizeMake(480, 180), AGLanguage.shared().get("prestige_restart_2"));
            textBox2.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            textBox2.setTextSizeAndObjective(0.9f);
            textBox2.haveShadow = false;
            textBox2.setColorAndObjective(AGColor.AGColorTextBase);
            elements.add(textBox2);
        }

        //---------------------
        //Shadow base for "Ok" Button.-------------------------------
        {
            //Creating the button.
            AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(leftElement.shape.center.x + 130, leftElement.shape.center.y - 250), AG2DSize.AG2DSizeMake(228.59999f, 82.799995f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);

            // The Ok sequence runs UpgradeSelectedPrestige first and RemoveAllMenus second, so
            // every open menu is removed, not just this one.
            AGActComposed callback = new AGActComposed(false);

            //Upgrade.
            callback.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.UpgradeSelectedPrestige)));

            //Closing the menu.
            callback.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveAllMenus)));

            button.setActivity(callback);

            // Ok is 130 right of center and 250 below it. Cancel mirrors it 130 to the left.
            elements.add(button);

            //Applying the light.
            button.applyBright();

            //The text for the button.
            AGString content = new AGString(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.80f, button.shape.size.height * 0.66f), AGLanguage.shared().get("Ok"));
            content.setTextSizeAndObjective(1.035f);
            configureTextForMenu2(content);

            //Add the content to the button.
            button.addElement(content);
        }

        //Shadow base for "Cancel" Button.-------------------------------
        {
            //Creating the button.
            AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(leftElement.shape.center.x - 130, leftElement.shape.center.y - 250), AG2DSize.AG2DSizeMake(228.59999f, 82.799995f), Tx.textureMenuRed, AGColor.AGColorWhite, 0.85f);

            //Closing the menu.
            button.setActivity(AGMenus.closeMenuFunction(menu, rightElement));

            // Cancel only closes this menu, through AGMenus.closeMenuFunction with rightElement.
            elements.add(button);

            //Applying the light.
            button.applyBright();

            //The text for the button.
            AGString content = new AGString(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.80f, button.shape.size.height * 0.66f), AGLanguage.shared().get("Cancel"));
            content.setTextSizeAndObjective(1.035f);
            // Red text on the red Cancel button; the Ok text uses the green style.
            configureTextForMenu3(content);

            //Add the content to the button.
            button.addElement(content);
        }

        //Regresamos todos los elementos.
        return elements;
    }

    /**
     * Builds the reward menu with two ways to collect a multiple of prize. The blue button passes
     * gemsPrice and three times prize to GetRewardWithGems, and shows gemsPrice
     * beside the secondary currency icon. The red button plays a rewarded video tagged with videoContext
     * and gives twice prize. When backgroundFunction is not null it is attached to both buttons;
     * title goes to the header.
     */
    AGArrayList<AGElement> menuEarnStars(AGElement leftElement, AGElement rightElement, AGMenu menu, String title, long prize, int gemsPrice, String orderType, String videoContext, AGActBasic backgroundFunction) {
        //Creacion de arreglo.
        AGArrayList<AGElement> menuElements = new AGArrayList<AGElement>();

        //------------------------------------------
        //Title.-----------------------------------
        {
            //Usamos la func que crea el titulo.
            menuElements.add(createTitle(leftElement, rightElement, title));
        }
        //-----------------------------------------
        //Brillo central.
        menuElements.add(AGMenus.createBrillo(leftElement.shape.center.x, leftElement.shape.center.y + 30));

        //------------------------------------------
        //Icono de moneda.-------------------------------
        {
            //Creando la imagen.
            menuElements.add(createCurrenciesIcon(leftElement.shape.center.x, leftElement.shape.center.y + 30, AG.EM().MMC().currency(Worlds.selected.currencyType).texture, AG.EM().MMC().secondary.texture));
        }
        //---------------
        //Texto superior.
        {
            //String.
            AGString topLineText = new AGString(AG2DPoint.AG2DPointMake(leftElement.shape.center.x, leftElement.shape.center.y - 120), AG2DSize.AG2DSizeMake(200, 80), AGBasicString.capitalize(AGLanguage.shared().get("you_get")));
            // "you_get" and the prize share one row, 120 below center, both 200 by 80.
            topLineText.setTextSizeAndObjective(1.0f);
            topLineText.haveShadow = false;
            topLineText.setColorAndObjective(AGColor.AGColorTextBase);
            menuElements.add(topLineText);

            //String cantidad de recompensa.
            AGString reward = new AGString(AG2DPoint.AG2DPointMake(topLineText.shape.center.x, topLineText.shape.center.y - 1), AG2DSize.AG2DSizeMake(200, 80), AGMath.reduceByLetterComplete(prize));
            reward.colorize(AGColor.Constants.Yellow_Brown);
            reward.setTextSizeAndObjective(1.135f);
            reward.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            menuElements.add(reward);

            //Desplazando los elementos.
            topLineText.moveCenterAndObjective(-reward.getWidth() * 0.5f - 6.0f - 23.0f, 0.0f);
            // Pairs the two texts and shifts both 23 left. With a 100-wide prize and an 80-wide
            // "you_get", they move -79 and +23, so their inner edges end 12 apart. That leaves
            // room on the right for the currency icon, placed 25 past the prize's end.
            reward.moveCenterAndObjective(topLineText.getWidth() * 0.5f + 6.0f - 23.0f, 0.0f);

            //Icono de moneda.
            AGIcon currency = new AGIcon(AG.EM().MMC().currency(Worlds.selected.currencyType).texture, AG2DPoint.AG2DPointMake(reward.shape.center.x + reward.getWidth() * 0.5f + 25.0f, reward.shape.center.y + 2), 1.0f);
            // The icon is scaled to 30 tall whatever its texture size.
            currency.setSizeAndObjective(30.0f / currency.shape.size.height);
            menuElements.add(currency);
        }

        //------------------------------------------
        //Shadow base for gems Button.-------------------------------
        {
            //Creating the button.
            AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(leftElement.shape.center.x + 127.0f, leftElement.shape.center.y - 222.0f), AG2DSize.AG2DSizeMake(236.9f, 89.7f), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.0f);
            button.sizeToAdd = 0.0f;

            menuElements.add(button);

            //Creando funcion normal.
            AGAct act = new AGAct(GMObjective.get(GMObjective.Constants.GetRewardWithGems), false, gemsPrice, prize * 3);
            // GetRewardWithGems takes gemsPrice and three times the prize: a prize of 2000 with
            // gemsPrice 10 gives 6000 for 10 gems. The two strings label the menu and the reward
            // type.
            act.stringForUse.set("Level Up Menu");
            act.stringForUse2.set("Triple Reward");

            // When backgroundFunction is given, actForUse gets a copy of it. The video button
            // below attaches backgroundFunction itself.
            if (backgroundFunction != null)
                act.actForUse = backgroundFunction.copy();

            //Setting the action.
            button.setActivity(act);

            //String for the reward.
            {
                //String.
                AGString watchText = new AGString(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y + 15), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.725f, button.shape.size.height * 0.65f), AGBasicString.format("x3 %@", AGBasicString.capitalize(AG.EM().MMC().currency(Worlds.selected.currencyType).name(2))));
                watchText.setShadowColorAndObjective(AGColor.AGColorBlue_4_107_137);
                watchText.setTextSizeAndObjective(1.05f);

                button.addElement(watchText);
            }

            //Base para el texto.
            {
                //Icono derecho.
                AGIcon icon = new AGIcon(Tx.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(button.shape.center.x + 83, button.shape.center.y - 26), 2.0f);
                icon.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
                button.addElement(icon);

                AGIcon icon2 = new AGIcon(Tx.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(button.shape.center.x - 83, button.shape.center.y - 26), 2.0f);
                icon2.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
                button.addElement(icon2);

                //Image extras.
                AGIcon iconCenter = new AGIcon(Tx.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 26), 2.0f);
                iconCenter.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
                // The center base fills between the side pieces: 166 minus half of each side
                // piece's width, as on the stars factory buttons.
                iconCenter.shape.size.width = 166 - icon2.shape.size.width * 0.5f - icon.shape.size.width * 0.5f;
                button.addElement(iconCenter);
            }

            //String for amount.
            AGString amountText = new AGString(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 27), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.70f, button.shape.size.height * 0.35f), AGBasicString.stringValueOfInt(gemsPrice));
            amountText.haveShadow = false;
            amountText.setColorAndObjective(AGColor.AGColorMake(219, 245, 255, 255));
            amountText.setTextSizeAndObjective(0.725f);
            button.addElement(amountText);

            //-----------------------------------------------------------------------------------------------------------------------------

            //Adding the icon for jewel part.
            //-----------------------------------------------------------------------------------------------------------------------
            {
                //Icon.
                AGIcon iconPart = new AGIcon(AG.EM().MMC().secondary.texture, amountText.shape.center.copy(), 0.4f);

                //Adding.
                button.addElement(iconPart);

                //Moviendo los elementos.
                iconPart.moveCenterAndObjective(-amountText.getWidth() * 0.5f - 3.0f, 1.0f);
                // Gem icon and gemsPrice are centered as a pair with a 3 gap, the icon raised by
                // 1.
                amountText.moveCenterAndObjective(iconPart.shape.size.width * 0.5f + 3.0f, 0.0f);
            }
            //-----------------------------------------------------------------------------------------------------------------------------
        }

        //---------------
        //Shadow base for video button.------------------------------------
        {
            //Creating the button.
            AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(leftElement.shape.center.x - 126.0f, leftElement.shape.center.y - 222.0f), AG2DSize.AG2DSizeMake(236.9f, 89.7f), Tx.textureMenuRed, AGColor.AGColorWhite, 1.0f);
            button.sizeToAdd = 0.0f;

            menuElements.add(button);

            //Creando funcion por video.
            AGActBasic act = AGActBasic.showRewardedVideo(videoContext, "Double reward");

            //Creando accion para comida.
            AGActComposed foodAction = new AGActComposed(false);

            //Give amount.
            AGActBasic giveFood = new AGActBasic(GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu));
            // Video reward order: show twice the prize, run backgroundFunction if one is given,
            // then close the menu. With a 2000 prize the video gives 4000.
            giveFood.floatForUse = prize * 2;

            foodAction.addObjective(giveFood);

            //Agregando accion de fondo.
            if (backgroundFunction != null)
                foodAction.addObjective(backgroundFunction);

            //Cerrando el menu.
            foodAction.addObjective(AGMenus.closeMenuFunctionDirect(menu, rightElement));

            //Estableciendo la accion de recompensa del video.
            act.setVideoRewardActivity(foodAction);

            //Setting the action.
            button.setActivity(act);

            //String for watching video.
            {
                //String.
                AGString watchText = new AGString(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y + 15), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.725f, button.shape.size.height * 0.65f), AGBasicString.format("x2 %@", AGBasicString.capitalize(AG.EM().MMC().currency(Worlds.selected.currencyType).name(2))));
                watchText.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
                watchText.setTextSizeAndObjective(1.05f);

                button.addElement(watchText);
            }

            //Base para el texto.
            {
                //Icono derecho.
                AGIcon icon = new AGIcon(Tx.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(button.shape.center.x + 83, button.shape.center.y - 26), 2.0f);
                icon.setColorAndObjective(AGColor.AGColorRed_187_29_58);
                button.addElement(icon);

                AGIcon icon2 = new AGIcon(Tx.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(button.shape.center.x - 83, button.shape.center.y - 26), 2.0f);
                icon2.setColorAndObjective(AGColor.AGColorRed_187_29_58);
                button.addElement(icon2);

                //Image extras.
                AGIcon iconCenter = new AGIcon(Tx.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 26), 2.0f);
                iconCenter.setColorAndObjective(AGColor.AGColorRed_187_29_58);
                iconCenter.shape.size.width = 166 - icon2.shape.size.width * 0.5f - icon.shape.size.width * 0.5f;
                button.addElement(iconCenter);
            }

            //String for amount.
            AGString amountText = new AGString(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 27), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.70f, button.shape.size.height * 0.35f), QuavaNo.haveFreeVideos() ? AGLanguage.shared().get("Free") : AGBasicString.format("%@ %@", AGBasicString.capitalize(AGLanguage.shared().get("watch")), AGLanguage.shared().get("video")));
            // Shows "Free" when free videos are available, otherwise "Watch video" from the two
            // localized words.
            amountText.haveShadow = false;
            amountText.setColorAndObjective(AGColor.AGColorMake(255, 129, 154, 255));
            amountText.setTextSizeAndObjective(0.625f);
            button.addElement(amountText);
        }

        //Regresamos todos los elementos.
        return menuElements;
    }

    /**
     * Builds the gift screen. The reward is rolled again each time the list is built: roundl of
     * currentPriceForRegaloFlotaPantalla() times 0.1 × random(12, 20). For example, a price of
     * 1000 with a roll of 15 gives 1500. The blue button takes the reward for 5 gems; the red one
     * shows it after a rewarded video and closes the menu. Both give the plain reward, with no x2
     * or x3 multiplier.
     */
    public AGArrayList<AGElement> menuGiftBox(AGElement leftElement, AGElement rightElement, AGMenu menu) {
        //Obteniendo el valor de la recompensa dependiendo del precio de la flota.

        long reward = AGMath.roundl(MainMenu.ref.currentPriceForRegaloFlotaPantalla() * (0.1f * AGMath.random(12, 20)));

        //Creacion de arreglo.
        AGArrayList<AGElement> theElements = new AGArrayList<AGElement>();

        //------------------------------------------
        //Title.-----------------------------------
        {
            theElements.add(createTitle(leftElement, rightElement, AGBasicString.capitalize(AGLanguage.shared().get("gift"))));
        }
        //-----------------------------------------
        //Mensaje superior.
        {
            // "watch_to_earn" text above the coins, 146 above center and 0.85 of the frame width.
            AGString watchToGetFood = new AGString(AG2DPoint.AG2DPointMake(leftElement.shape.center.x, leftElement.shape.center.y + 80.0f + 66.0f), AG2DSize.AG2DSizeMake(leftElement.shape.size.width * 0.85f, 100), AGBasicString.capitalize(AGLanguage.shared().get("watch_to_earn")));
            watchToGetFood.setTextSizeAndObjective(0.8f);
            theElements.add(watchToGetFood);
        }

        //-----------------------------------------
        //Brillo central.
        theElements.add(AGMenus.createBrillo(leftElement.shape.center.x, leftElement.shape.center.y + 16));

        //------------------------------------------
        //Icono de moneda.-------------------------------
        {
            //Creando la imagen.
            theElements.add(createCurrenciesIcon(leftElement.shape.center.x, leftElement.shape.center.y + 16, AG.EM().MMC().currency(Worlds.selected.currencyType).texture, AG.EM().MMC().secondary.texture));
        }
        //---------------
        //Texto superior.
        {
            //String cantidad de recompensa.
            AGString reward2 = new AGString(AG2DPoint.AG2DPointMake(leftElement.shape.center.x, leftElement.shape.center.y - 128), AG2DSize.AG2DSizeMake(200, 80), AGMath.reduceByLetterComplete(reward));
            reward2.colorize(AGColor.Constants.Yellow_Brown);
            reward2.setTextSizeAndObjective(1.135f);
            reward2.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            theElements.add(reward2);

            //Icono de moneda.
            AGIcon currency = new AGIcon(AG.EM().MMC().currency(Worlds.selected.currencyType).texture, AG2DPoint.AG2DPointMake(reward2.shape.center.x + reward2.getWidth() * 0.5f + 25.0f, reward2.shape.center.y + 2), 1.0f);
            // The currency icon is scaled to 30 tall. It was placed 25 past the amount's end, 2
            // higher.
            currency.setSizeAndObjective(30.0f / currency.shape.size.height);
            theElements.add(currency);

            // Moves both the icon and the amount left by half the icon's width, so the amount plus
            // icon is centered again.
            currency.moveCenterAndObjective(-(currency.shape.size.width * 0.5f), 0);
            reward2.moveCenterAndObjective(-(currency.shape.size.width * 0.5f), 0);
        }

        //------------------------------------------
        //Shadow base for gems Button.-------------------------------
        {
            //Creating the button.
            AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(leftElement.shape.center.x + 127.0f, leftElement.shape.center.y - 222.0f), AG2DSize.AG2DSizeMake(236.9f, 89.7f), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.0f);
            button.sizeToAdd = 0.0f;

            theElements.add(button);

            //Creando funcion normal.
            AGAct act = new AGAct(GMObjective.get(GMObjective.Constants.GetRewardWithGems), false, 5, reward);
            // GetRewardWithGems with price 5 and the plain reward, labelled "Gift Menu" and "Get
            // Reward".
            act.stringForUse.set("Gift Menu");
            act.stringForUse2.set("Get Reward");

            //Setting the action.
            button.setActivity(act);

            //String for the reward.
            {
                //String.
                AGString watchText = new AGString(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y + 16), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.75f, button.shape.size.height * 0.65f), AGBasicString.capitalize(AGLanguage.shared().get("get_reward")));
                watchText.setShadowColorAndObjective(AGColor.AGColorBlue_4_107_137);
                watchText.setTextSizeAndObjective(1.05f);

                button.addElement(watchText);
            }

            //Base para el texto.
            {
                //Icono derecho.
                AGIcon icon = new AGIcon(Tx.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(button.shape.center.x + 83, button.shape.center.y - 26), 2.0f);
                icon.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
                button.addElement(icon);

                AGIcon icon2 = new AGIcon(Tx.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(button.shape.center.x - 83, button.shape.center.y - 26), 2.0f);
                icon2.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
                button.addElement(icon2);

                //Image extras.
                AGIcon iconCenter = new AGIcon(Tx.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 26), 2.0f);
                iconCenter.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
                iconCenter.shape.size.width = 166 - icon2.shape.size.width * 0.5f - icon.shape.size.width * 0.5f;
                button.addElement(iconCenter);
            }

            //String for amount.
            AGString amountText = new AGString(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 27), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.70f, button.shape.size.height * 0.35f), AGBasicString.stringValueOfInt(5));
            amountText.haveShadow = false;
            amountText.setColorAndObjective(AGColor.AGColorMake(219, 245, 255, 255));
            amountText.setTextSizeAndObjective(0.725f);
            button.addElement(amountText);

            //-----------------------------------------------------------------------------------------------------------------------------

            //Adding the icon for jewel part.
            //-----------------------------------------------------------------------------------------------------------------------
            {
                //Icon.
                AGIcon iconPart = new AGIcon(AG.EM().MMC().secondary.texture, amountText.shape.center.copy(), 0.4f);

                //Adding.
                button.addElement(iconPart);

                //Moviendo los elementos.
                iconPart.moveCenterAndObjective(-amountText.getWidth() * 0.5f - 3.0f, 1.0f);
                amountText.moveCenterAndObjective(iconPart.shape.size.width * 0.5f + 3.0f, 0.0f);
            }
            //-----------------------------------------------------------------------------------------------------------------------------
        }

        //---------------
        //Shadow base for video button.------------------------------------
        {
            //Creating the button.
            AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(leftElement.shape.center.x - 126.0f, leftElement.shape.center.y - 222.0f), AG2DSize.AG2DSizeMake(236.9f, 89.7f), Tx.textureMenuRed, AGColor.AGColorWhite, 1.0f);
            button.sizeToAdd = 0.0f;

            theElements.add(button);

            //Creando funcion por video.
            AGActBasic act = AGActBasic.showRewardedVideo("Gift Menu", "Get Reward");

            //Creando accion para comida.
            AGActComposed foodAction = new AGActComposed(false);

            //Give amount.
            AGActBasic giveFood = new AGActBasic(GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu));
            // The video reward shows the same reward as the gem button, not a multiple, and then
            // closes the menu.
            giveFood.floatForUse = reward;

            foodAction.addObjective(giveFood);

            //Cerrando el menu.
            foodAction.addObjective(AGMenus.closeMenuFunctionDirect(menu, rightElement));

            //Estableciendo la accion de recompensa del video.
            act.setVideoRewardActivity(foodAction);

            //Setting the action.
            button.setActivity(act);

            //String for watching video.
            {
                //String.
                AGString watchText = new AGString(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y + 16), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.75f, button.shape.size.height * 0.65f), AGBasicString.capitalize(AGLanguage.shared().get("get_reward")));
                watchText.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
                watchText.setTextSizeAndObjective(1.05f);

                button.addElement(watchText);
            }

            //Base para el texto.
            {
                //Icono derecho.
                AGIcon icon = new AGIcon(Tx.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(button.shape.center.x + 83, button.shape.center.y - 26), 2.0f);
                icon.setColorAndObjective(AGColor.AGColorRed_187_29_58);
                button.addElement(icon);

                AGIcon icon2 = new AGIcon(Tx.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(button.shape.center.x - 83, button.shape.center.y - 26), 2.0f);
                icon2.setColorAndObjective(AGColor.AGColorRed_187_29_58);
                button.addElement(icon2);

                //Image extras.
                AGIcon iconCenter = new AGIcon(Tx.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 26), 2.0f);
                iconCenter.setColorAndObjective(AGColor.AGColorRed_187_29_58);
                iconCenter.shape.size.width = 166 - icon2.shape.size.width * 0.5f - icon.shape.size.width * 0.5f;
                button.addElement(iconCenter);
            }

            //String for amount.
            AGString amountText = new AGString(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 27), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.70f, button.shape.size.height * 0.35f), QuavaNo.haveFreeVideos() ? AGLanguage.shared().get("Free") : AGBasicString.format("%@ %@", AGBasicString.capitalize(AGLanguage.shared().get("watch")), AGLanguage.shared().get("video")));
            amountText.haveShadow = false;
            amountText.setColorAndObjective(AGColor.AGColorMake(255, 129, 154, 255));
            amountText.setTextSizeAndObjective(0.625f);
            button.addElement(amountText);
        }

        //Regresamos todos los elementos.
        return theElements;
    }
	
	/**
	 * Builds the roulette: a six-sector wheel, the remaining spins with a refill countdown, a
	 * close button and a spin button. Spins and the refill start time are stored through
	 * AGInformationManager under "RouleteSpinsAvailable" and "TiempoRestartRuleta". The first spin
	 * ever is direct; later spins need a rewarded video. Spinning hides both buttons and the
	 * counter, then runs SpinRoulette on the wheel.
	 */
	public AGArrayList<AGElement> menuRuleta (AGElement menuElement, AGElement closeElem, AGMenu menu) {
		AGArrayList<AGElement> arrayToAdd = new AGArrayList<AGElement>();
		
		// The radius is 0.8 of the menu width and the rim unit is 0.15 of it: for the 560-wide
		// menu, 448 and 84. Icons, labels and the hub are sized from these two values.
		float radio = menuElement.shape.size.width * 0.8f;
		float orillaTubo = menuElement.shape.size.width * 0.15f;
		
		AGComposedElement elementoComposedTubular = new AGComposedElement(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(menuElement.shape.center.x, menuElement.shape.center.y + 128), 1.0f);
		elementoComposedTubular.fixRotationCenter = true;
		elementoComposedTubular.setColorAndObjective(AGColor.AGColorMake( 211.0f, 232.0f, 242.0f, 255.0f));
		// Full ring in a light color: 360 degrees from 0 in 48 steps, with a rim of 0.17 of the
		// width. fixRotationCenter is set before the sectors are added as its children.
		elementoComposedTubular.setAsEllipseTubular(radio, radio,  360.0f, 0,  48 , menuElement.shape.size.width * 0.17f);
		
		// Six fill colors and six shadow colors, matched by index with the textures and values
		// below. The loop needs six entries in each of the four arrays.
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
		
		
		// Even sectors show the world's currency and odd sectors the secondary currency. The
		// values below alternate the same way.
		AG2DRectTexture[] arrayTexturas = new AG2DRectTexture[] {
				AG.EM().MMC().currency(Worlds.selected.currencyType).texture,
				AGConstants.textureSecondaryCurrency,
				AG.EM().MMC().currency(Worlds.selected.currencyType).texture,
				AGConstants.textureSecondaryCurrency,
				AG.EM().MMC().currency(Worlds.selected.currencyType).texture,
				AGConstants.textureSecondaryCurrency
				
		};

		
		long estatuaBase = MainMenu.ref.currentPriceForRegaloFlotaPantallaSame();
		
		// Main-currency sectors are multiples of currentPriceForRegaloFlotaPantallaSame(): 1, 1.75
		// and 2.5 times, e.g. 1000, 1750 and 2500 for a base of 1000. Secondary sectors hold the
		// fixed values 3, 5 and 8.
		long[] arrayValores = new long[] {
				AGMath.roundl(1.0f * estatuaBase),
				3,
				AGMath.roundl(1.75f * estatuaBase),
				5,
				AGMath.roundl(2.5f* estatuaBase),
				8
		};
		
		final AGObjectStoreType mainCurType = Worlds.selected.currencyType;
		final AGObjectStoreType secondaryCurType = AGObjectStoreType.SecondaryCurrency;
		
		AGDrawableElement arc;
		AGIcon iconSelected;
		AGString label;
		float angulo; //temp Angulo
		float coordY;
		for (int i = 0; i < 6; i++){
			// Each sector is a shadow arc of 58 degrees from i*60+61 with a fill arc of 56 degrees
			// from i*60+62 on top, so the fill is inset by one degree on each side and has a
			// slightly smaller radius and rim. For i = 0 the shadow covers 61 to 119 and the fill
			// 62 to 118.
			arc = new AGDrawableElement(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(elementoComposedTubular.shape.center.x, elementoComposedTubular.shape.center.y), 1.0f);
			arc.setColorAndObjective(arrayColoresSombra[i]);
			arc.setAsEllipseTubular(radio*0.965f, radio*0.965f, 58, i*60 + 61, 10, orillaTubo * 0.90f);
			elementoComposedTubular.addElement(arc);
			
			arc = new AGDrawableElement(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(elementoComposedTubular.shape.center.x, elementoComposedTubular.shape.center.y), 1.0f);
			arc.setColorAndObjective(arrayColoresSolidos[i]);
			arc.setAsEllipseTubular(radio*0.95f, radio*0.95f, 56, i*60 + 62, 10, orillaTubo * 0.86f);
			elementoComposedTubular.addElement(arc);

			// The icon is placed 2.05 rims above the wheel center and then rotated by -60*i around
			// that center, which carries it onto sector i. The label is placed 1.35 rims out and
			// rotated the same way.
			iconSelected = new AGIcon(arrayTexturas[i], AG2DPoint.AG2DPointMake(elementoComposedTubular.shape.center.x, elementoComposedTubular.shape.center.y + (2.05f * orillaTubo)), 1.10f);
			iconSelected.setRotationCenter(elementoComposedTubular.shape.center.x, elementoComposedTubular.shape.center.y);
			iconSelected.setRotationAndObjective(0 - (i*60));
			elementoComposedTubular.addElement(iconSelected);

			coordY = elementoComposedTubular.shape.center.y + ( 1.35f * orillaTubo );
			angulo = -i*60;

			// Label box sized from the radius, 0.198 by 0.0825 of it, without shadow and with a
			// 2-wide stroke in the sector's shadow color.
			label = new AGString(AG2DPoint.AG2DPointMake(elementoComposedTubular.shape.center.x, coordY ), AG2DSize.AG2DSizeMake(0.18f * radio * 1.1f, 1.1f * (0.075f * radio)),AGMath.reduceByLetterComplete(arrayValores[i]));
			label.setRotationCenter(elementoComposedTubular.shape.center.x, elementoComposedTubular.shape.center.y);
			label.setRotationAndObjective(angulo);
			label.setTextSizeAndObjective(0.7f);
			label.haveShadow = false;
			label.strokeSize = 2f;
			label.setStrokeColorAndObjective(arrayColoresSombra[i]);
			elementoComposedTubular.addElement(label);
		}
		
			
		arrayToAdd.add(elementoComposedTubular);
		
		
		AGColor colorWhiteIce = AGColor.AGColorMake( 192.0f, 186.0f, 217.0f, 255.0f);
		// Hub ellipse, 1.2 rims wide, at the wheel center. Next come the pointer arrow 48 above
		// the center, rotated -90 and sized 91 by 48, and a white ellipse 0.9 rims wide, 4 higher.
		AGDrawableEllipse centerEllipse = new AGDrawableEllipse(AG2DPoint.AG2DPointMake(elementoComposedTubular.shape.center.x, elementoComposedTubular.shape.center.y), AG2DSize.AG2DSizeMake(1.2f * orillaTubo, 1.2f * orillaTubo), colorWhiteIce);
		arrayToAdd.add(centerEllipse);

		iconSelected = new AGIcon(AGConstants.textureArrowWhite, AG2DPoint.AG2DPointMake(menuElement.shape.center.x, elementoComposedTubular.shape.center.y + (48)), 1.5f);
		iconSelected.shape.size.width = 91;
		iconSelected.shape.size.height = 48;
		iconSelected.setRotationAndObjective(-90.0f);
		arrayToAdd.add(iconSelected);

		AGDrawableEllipse innerEllipse = new AGDrawableEllipse(AG2DPoint.AG2DPointMake(elementoComposedTubular.shape.center.x, elementoComposedTubular.shape.center.y + 4), AG2DSize.AG2DSizeMake(0.90f * orillaTubo, 0.90f * orillaTubo), AGColor.AGColorWhite);
		arrayToAdd.add(innerEllipse);

		// The default of 6 applies when nothing was saved. That is above the refill limit, so the
		// refill below does not run on a first open.
		int nGiros = AGInformationManager.getInt("RouleteSpinsAvailable", 6);

		double tiempoRestartRuleta = 4 * 60 * 60;
		// The deadline is the saved start time plus 4 hours. With nothing saved, the default start
		// is now minus 4 hours, so the deadline is about now. Example: saved at T and opened at
		// T+5h, the deadline T+4h is an hour past.
		tiempoRestartRuleta += AGInformationManager.getDouble("TiempoRestartRuleta", AGTimeManager.currentSecondsTime() - tiempoRestartRuleta); //Guardo el tiempo que falta para que se reinicie o cree uno nuevo a partir de ahora

		double segundos = tiempoRestartRuleta - AGTimeManager.currentSecondsTime();
		// Past the deadline with fewer than 6 spins, spins reset to 5 and the start time to now,
		// so the next refill is 4 hours away.
		if (segundos <= 0 && nGiros < 6){
			//Reiniciar giros y actualizar para que no se vuelva a repetir esto
			nGiros = 5;
			AGInformationManager.saveInt("RouleteSpinsAvailable", nGiros);
			AGInformationManager.saveDouble("TiempoRestartRuleta", AGTimeManager.currentSecondsTime());
		}
		
		// Shows spins out of 5, e.g. "Remaining: 3/5".
		AGString stringGiros = new AGString(AG2DPoint.AG2DPointMake(menuElement.shape.center.x, menuElement.shape.center.y - 180), AG2DSize.AG2DSizeMake(360, 90),AGBasicString.format("%@: %d/%d", AGBasicString.capitalize(AGLanguage.shared().get("remaining")), nGiros , 5));
		stringGiros.haveShadow = false;
		stringGiros.setTextSizeAndObjective(0.7f);
		stringGiros.setColorAndObjective(AGColor.AGColorBlueText);
		arrayToAdd.add(stringGiros);
		
		// Out of spins: the counter becomes a countdown to the deadline with the prefix "Next: ".
		// When it reaches 0 it reopens the roulette and removes all menus.
		if (nGiros <= 0){

			AGBasicStringNumber countdown = new AGBasicStringNumber(null);
			countdown.isTimeNumber = true;
			countdown.letters = true;
			countdown.minuteLetters = 1;
			// numero holds the seconds left at build time, with isAffectedByTime set.
			countdown.numero = tiempoRestartRuleta - AGTimeManager.currentSecondsTime();
			countdown.isAffectedByTime = true;
			countdown.preText.set(AGBasicString.format("%@: ", AGBasicString.capitalize(AGLanguage.shared().get("next"))));
			AGActComposed reopenAct = new AGActComposed(false);
			reopenAct.addObjective(new AGActMenuManagerBasic(get(Constants.Ruleta), false));
			reopenAct.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveAllMenus)));
			countdown.activityWhen0 = reopenAct;
			stringGiros.setBasicString(countdown);
			
		}
		
		
		
		// Close button 364 below center, 175.1 by 66.3. It closes the menu through
		// closeMenuFunctionDirect with closeElem.
		AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(menuElement.shape.center.x, menuElement.shape.center.y - 364), AG2DSize.AG2DSizeMake(175.1f, 66.3f), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.0f);
		button.sizeToAdd = 0;
		arrayToAdd.add(button);
		
		if (AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get().longValue() >= 6){
			AGActComposed actCompuesta = new AGActComposed(false);
			actCompuesta.addObjective(AGMenus.closeMenuFunctionDirect(menu , closeElem));
			button.setActivity(actCompuesta);
		}
		else{
			button.setActivity(AGMenus.closeMenuFunctionDirect(menu , closeElem));
		}
		
		
		AGString buttonText = new AGString(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.80f, button.shape.size.height * 0.65f), AGBasicString.capitalize(AGLanguage.shared().get("close")));
		configureTextForMenu(buttonText);
		buttonText.setTextSizeAndObjective(0.80f);
		
		button.addElement(buttonText);

		// Keeps the close button reachable after button is reused, because the spin action must
		// hide it.
		AGButtonComposed closeButton = button;

		//------------
		button = new AGButtonComposed(AG2DPoint.AG2DPointMake(menuElement.shape.center.x, menuElement.shape.center.y - 264), AG2DSize.AG2DSizeMake(236.9f, 89.7f), Tx.textureMenuRed, AGColor.AGColorWhite, 1.0f);
		button.sizeToAdd = 0;
		arrayToAdd.add(button);
		
		// Spin sequence: hide the close button, hide the spin button, hide the counter, then
		// SpinRoulette with the wheel as its element.
		AGActComposed composedActivityGiro = new AGActComposed(false);
		AGActBasic actBasic;
		
		actBasic = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
		actBasic.setElement(closeButton);
		composedActivityGiro.addObjective(actBasic);

		actBasic = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
		actBasic.setElement(button);
		composedActivityGiro.addObjective(actBasic);

		actBasic = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
		actBasic.setElement(stringGiros);
		composedActivityGiro.addObjective(actBasic);
		
		actBasic = new AGActBasic(GMObjective.get(GMObjective.Constants.SpinRoulette));
		actBasic.setElement(elementoComposedTubular);
		composedActivityGiro.addObjective(actBasic);
		
		
		// RuletaGiros counts past spins. At 0 the spin runs directly and the counter is hidden.
		// Otherwise the sequence becomes the video reward of a rewarded video tagged "Roulette
		// Menu" and "Spin Roulette".
		long nVecesGirada = AGGameStatistics.get(AGGameStatistics.Constants.RuletaGiros).actualValue.get().longValue();
		if (nVecesGirada == 0){
			button.setActivity(composedActivityGiro);
			stringGiros.setIsHidden(true);
		}
		else{
			AGActBasic actBasicVideoReward = AGActBasic.showRewardedVideo("Roulette Menu",  "Spin Roulette");
			actBasicVideoReward.setVideoRewardActivity(composedActivityGiro);
			button.setActivity(actBasicVideoReward);
		}
		
		buttonText = new AGString(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y + 15), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.725f , button.shape.size.height * 0.65f), AGBasicString.capitalize(AGLanguage.shared().get("spin")));
		buttonText.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
		buttonText.setTextSizeAndObjective(1.05f);
		
		button.addElement(buttonText);

		AGIcon icon = new AGIcon(Tx.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(button.shape.center.x + 83 , button.shape.center.y - 26), 2.0f);
		icon.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		button.addElement(icon);
		
		AGIcon iconIzquierdo = new AGIcon(Tx.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(button.shape.center.x - 83 , button.shape.center.y - 26), 2.0f);
		iconIzquierdo.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		button.addElement(iconIzquierdo);
		
		AGIcon iconMiddle = new AGIcon(Tx.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 26), 2.0f);
		iconMiddle.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		// The center base piece fills the gap between the two side pieces, as on the other red
		// buttons.
		iconMiddle.shape.size.width = 166 - iconIzquierdo.shape.size.width * 0.5f - icon.shape.size.width * 0.5f;
		button.addElement(iconMiddle);
		
		// Shows "Free" for the first spin ever or when free videos are available, otherwise "Watch
		// video".
		AGString stringGratis = new AGString(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 27), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.7f, button.shape.size.height * 0.35f), AGGameStatistics.get(AGGameStatistics.Constants.RuletaGiros).actualValue.get().longValue() == 0 ||QuavaNo.haveFreeVideos() ? AGLanguage.shared().get("Free") :AGBasicString.format("%@ %@", AGBasicString.capitalize(AGLanguage.shared().get("watch")), AGLanguage.shared().get("video")));
		stringGratis.haveShadow = false;
		stringGratis.setColorAndObjective(AGColor.AGColorMake( 255.0f, 129.0f, 154.0f, 255.0f));
		stringGratis.setTextSizeAndObjective(0.625f);
		button.addElement(stringGratis);
		
		// With no spins left the button is untouchable and its color value is set to 0.65. With
		// spins left after the first spin, it is marked canTouchByRewardedVideo.
		if (nGiros <= 0){
			button.setCanTouch(false);
			button.applyColorAndObjectiveValue(0.65f);
		}
		else if (AGGameStatistics.get(AGGameStatistics.Constants.RuletaGiros).actualValue.get().longValue() > 0){
			button.canTouchByRewardedVideo = true;
		}

		
		return arrayToAdd;
	}
	
	/**
	 * Prize screen after a spin. A transparent, full-canvas button lets any touch collect
	 * menu.useValue of the selected currency, animated from the prize icon. It then reopens
	 * the roulette and removes all menus.
	 */
	public AGArrayList<AGElement> menuCleanPrize (AGElement menuElement, AGElement closeElem, AGMenu menu) {
		AGArrayList<AGElement> arrayToAdd = new AGArrayList<AGElement>();

		AGElement brillo = AGMenus.createBrillo(menuElement.shape.center.x, menuElement.shape.center.y + 100);
		brillo.setSizeAndObjective(1.4f);
		arrayToAdd.add(brillo);
		
		// Prize icon at scale 2.1 and the amount both use AG.EM().MMC().selected. The amount is
		// "+" plus menu.useValue shortened with letters, colored White_DarkBlue for hard currency
		// and Yellow_Brown otherwise.
		AGIcon icon = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(menuElement.shape.center.x, menuElement.shape.center.y + 100), 2.1f);
		arrayToAdd.add(icon);
		
		
		AGString strPrize = new AGString(AG2DPoint.AG2DPointMake(menuElement.shape.center.x, menuElement.shape.center.y - 15), AG2DSize.AG2DSizeMake(240, 80),AGBasicString.format("+%@", AGMath.reduceByLetterComplete(menu.useValue)));
		strPrize.colorize(AG.EM().MMC().selected.isHardCurrency ? AGColor.Constants.White_DarkBlue :  AGColor.Constants.Yellow_Brown);
		strPrize.setTextSizeAndObjective(1.4f);
		arrayToAdd.add(strPrize);
		
		
		AGButton button = new AGButton(AGConstants.textureNull, AG2DPoint.AG2DPointMake(menuElement.shape.center.x, menuElement.shape.center.y));
		// The button's size is set to the canvas width and height, centered on the menu.
		button.shape.size.width = AG.EM().SCM().canvasWidth();
		button.shape.size.height = AG.EM().SCM().canvasHeight();
		arrayToAdd.add(button);
		

		AGActComposed actCompuesta = new AGActComposed(false);
		// The reward animates from the icon's center with a spread of 0.135 of the canvas width,
		// tagged "Roulette Menu" and "Spin Roulette". The Ruleta reopen is queued before
		// RemoveAllMenus.
		actCompuesta.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(menu.useValue, AG.EM().MMC().selected.currencyType, false, icon.shape.center , AG.EM().SCM().canvasWidth() * 0.135f, "Roulette Menu", "Spin Roulette"));
		actCompuesta.addObjective(new AGActMenuManagerBasic(get(Constants.Ruleta), false));
		actCompuesta.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveAllMenus)));
		button.setActivity(actCompuesta);
		
		
		return arrayToAdd;
	}
	
	/**
	 * Builds the first-purchase offer for store item Gems1: its gem count, three rare cards and a
	 * buy button showing the store price. setContextOffer records "1st Purchase Menu - In Game
	 * Left Button" before any element is made.
	 */
	public AGArrayList<AGElement> menuBeginnerOffer (AGElement menuElement, AGElement closeElem, AGMenu menu) {
		AGArrayList<AGElement> arrayElementosParaAferrar = new AGArrayList<AGElement>();
		
		AG.EM().ST().setContextOffer("1st Purchase Menu - In Game Left Button");
		
		arrayElementosParaAferrar.add(createTitle(menuElement, closeElem, AGLanguage.shared().get("primera_compra")));


		AGIcon icon;
		icon = new AGIcon(AGConstants.textureSecondaryCurrency, AG2DPoint.AG2DPointMake(menuElement.shape.center.x - 68, menuElement.shape.center.y + 165), 1.75f);
		arrayElementosParaAferrar.add(icon);

		// The gem count comes from Gems1's coinsValueCalculated(), shown as "x N" 78 right of the
		// gem icon.
		AGString label = new AGString(AG2DPoint.AG2DPointMake(menuElement.shape.center.x + 78, menuElement.shape.center.y + 165), AG2DSize.AG2DSizeMake(180, 90), AGBasicString.concatenate("x ", AGBasicString.stringValueOfInt(ObjectStore.get(ObjectStore.Constants.Gems1).coinsValueCalculated())));
		label.colorize(AGColor.Constants.White_DarkBlue);
		label.setTextSizeAndObjective(1.60f);
		arrayElementosParaAferrar.add(label);

		label = new AGString(AG2DPoint.AG2DPointMake(menuElement.shape.center.x, menuElement.shape.center.y + 55), AG2DSize.AG2DSizeMake(100, 100), "+");
		label.colorize(AGColor.Constants.White_DarkBlue);
		label.setTextSizeAndObjective(1.8f);
		arrayElementosParaAferrar.add(label);
		
		AGIcon iconCartaFront;
		AGIcon backCard;
		float temp;
		// Three rare cards fanned at x -102, 0 and +102 with rotations -20, 0 and +20, the two
		// outer ones 20 lower. Each card is a larger back in the type's color (1.525) under a
		// smaller front in its topColor (1.4), which leaves a colored rim.
		for (int i = 0; i < 3; i++){

			temp = 102 * i;
			backCard = new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(menuElement.shape.center.x - 102 + temp, menuElement.shape.center.y - 66  - ( i != 1 ? 20 : 0)), 1.525f);
			backCard.setRotationAndObjective(i * 20 - 20);
			backCard.setColorAndObjective(CardType.get(CardType.Constants.Rare).color);
			arrayElementosParaAferrar.add(backCard);
			
			temp = 102 * i;
			iconCartaFront = new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(menuElement.shape.center.x - 102 + temp, menuElement.shape.center.y - 66  - ( i != 1 ? 20 : 0)), 1.4f);
			iconCartaFront.setRotationAndObjective(i * 20 - 20);
			iconCartaFront.setColorAndObjective(CardType.get(CardType.Constants.Rare).topColor);
			arrayElementosParaAferrar.add(iconCartaFront);
		}

		// "+3" and the rare type's name, in its topColor, 192 below center.
		label = new AGString(AG2DPoint.AG2DPointMake(menuElement.shape.center.x, menuElement.shape.center.y - 192), AG2DSize.AG2DSizeMake(300, 80), AGBasicString.format("+3 %@", AGBasicString.capitalize(AGLanguage.shared().get(CardType.get(CardType.Constants.Rare).nameKey))));
		label.setColorAndObjective(CardType.get(CardType.Constants.Rare).topColor);
		label.setTextSizeAndObjective(1.0f);
		arrayElementosParaAferrar.add(label);
		
		
		// 200 / 2 is integer division, giving a button height of 100.
		float altoBtn = 200 / 2;

		AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(menuElement.shape.center.x, menuElement.shape.center.y - 302 ), AG2DSize.AG2DSizeMake(464.0f, altoBtn), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		arrayElementosParaAferrar.add(button);
		
		
		AGActComposed actCompuesta = new AGActComposed(false);
		// Comprar with Gems1's value starts the purchase, then closeMenuFunction closes the menu
		// with closeElem.
		actCompuesta.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, ObjectStore.get(ObjectStore.Constants.Gems1).value, 0));
		actCompuesta.addObjective(AGMenus.closeMenuFunction(menu, closeElem));
		button.setActivity(actCompuesta);
		button.applyBright();

		AGString buttonText = new AGString(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.80f, button.shape.size.height * 0.66f), null);
		buttonText.setTextSizeAndObjective(1.15f);
		// The label is bound to Gems1's store price instead of fixed text.
		buttonText.setBasicString(new AGBasicStringPricePurchase(ObjectStore.get(ObjectStore.Constants.Gems1).value));
		configureTextForMenu2(buttonText);
		button.addElement(buttonText);

		
		return arrayElementosParaAferrar;
	}



    /**
     * Builds the epic offer for store item Gems4: three epic cards on top, "contains" with an
     * underline, the gem count, a StarsQuality4 card preview with count 5, an info button, and the
     * buy button. menuLegendaryOffer uses the same layout.
     */
    public AGArrayList<AGElement> menuEpicOffer(AGElement paper, AGElement billFront, AGMenu menu) {

        AGArrayList<AGElement> elements = new AGArrayList<>();

        AG.EM().ST().setContextOffer("Epic Offer Menu");

        elements.add(createTitle(paper, billFront, AGLanguage.shared().get("epic_offer")));

        float incremento = 102;

        for (int i = 0; i < 3; i++) {

            // Cards at x -102, 0 and +102, 186 above center; the outer ones are 20 lower and
            // tilted -20 and +20.
            AGIcon carta = new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(paper.shape.center.x - incremento + i * incremento, paper.shape.center.y + 186 - ((i == 1) ? 0 : 20)), 1.525f);
            carta.setRotationAndObjective((-20 + i * 20));
            carta.setColorAndObjective(CardType.get(CardType.Constants.Epic).color);
            elements.add(carta);

            AGIcon cartaTexture = new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(paper.shape.center.x - incremento + i * incremento, paper.shape.center.y + 186 - ((i == 1) ? 0 : 20)), 1.4f);
            cartaTexture.setRotationAndObjective((-20 + i * 20));
            cartaTexture.setColorAndObjective(CardType.get(CardType.Constants.Epic).topColor);
            elements.add(cartaTexture);

        }

        AGString label = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x , paper.shape.center.y + 48), AG2DSize.AG2DSizeMake(400, 60), AGBasicString.capitalize(AGLanguage.shared().get("contains")));
        label.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        label.haveShadow = false;
        label.setTextSizeAndObjective(1.05f);
        elements.add(label);

        // Underline 400 by 2, 22 below the label, in 12% transparent black.
        AGDrawableSquare underline = new AGDrawableSquare(AG2DPoint.AG2DPointMake(label.shape.center.x, label.shape.center.y - 22), AG2DSize.AG2DSizeMake(400, 2), AGColor.AGColorBlackTransparent12);
        elements.add(underline);


        AGString cantidadDolares = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x , paper.shape.center.y - 42), AG2DSize.AG2DSizeMake(360, 80), AGBasicString.stringValueOfInt( ObjectStore.get(ObjectStore.Constants.Gems4).coinsValueCalculated()));
        cantidadDolares.colorize(ElveVik.titleColor);
        cantidadDolares.setTextSizeAndObjective(1.4f);
        elements.add(cantidadDolares);


        // The "x" is 16 left of center and 3 higher than the amount.
        AGString x = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x -16, paper.shape.center.y - 42 +3), AG2DSize.AG2DSizeMake(60, 80), "x");
        x.colorize(ElveVik.titleColor);
        x.setTextSizeAndObjective(1.4f);
        elements.add(x);

        AGIcon coin = new AGIcon(AG.EM().MMC().secondary.texture,AG2DPoint.AG2DPointMake(cantidadDolares.shape.center.x - 10, cantidadDolares.shape.center.y + 2), 1.1f);
        elements.add(coin);
        // Coin and amount are centered as a pair with a 27 gap. The coin's final center then
        // anchors the card preview 108 below it.
        coin.moveCenterAndObjective(-cantidadDolares.getWidth() * 0.5f - 27, 0);
        cantidadDolares.moveCenterAndObjective(coin.shape.size.width * 0.5f + 27,0);



        // Card preview of StarsQuality4 with category 4. isForInformationMenu is set before
        // initButton, and the button is shrunk to 0.425.
        UpgradeEnumButton ruleta = new UpgradeEnumButton(Cards.get(Cards.Constants.StarsQuality4), 4,false,false,false,true,false);
        ruleta.isForInformationMenu = true;
        ruleta.initButton();
        ruleta.setSizeAndObjective(0.425f);
        ruleta.setCenterAndObjective(coin.shape.center.x,coin.shape.center.y - 108);

        AGActComposed activity = new AGActComposed(false);

        // Tapping the preview runs SelectBooster with its value and category, then opens
        // BoosterInfo with the flag true. The info button gets the same two objectives.
        activity.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster),false,ruleta.propiedad.value,ruleta.esCannon));
        activity.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BoosterInfo),true));
        ruleta.setActivity(activity);
        elements.add(ruleta);


        AGString textX = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x -16, ruleta.shape.center.y + 3), AG2DSize.AG2DSizeMake(60, 80), "x");
        textX.colorize(ElveVik.titleColor);
        textX.setTextSizeAndObjective(1.4f);
        elements.add(textX);

        AGString quantityValue = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x + 26, ruleta.shape.center.y + 3), AG2DSize.AG2DSizeMake(60, 80), "5");
        quantityValue.colorize(ElveVik.titleColor);
        quantityValue.setTextSizeAndObjective(1.4f);
        elements.add(quantityValue);

        // Info button 75 left of the preview. Its "i" is sized to the button width and has no
        // shadow.
        AGButton buttonInfo = new AGButton(Tx.blockCircleWhiteMarco,AG2DPoint.AG2DPointMake(ruleta.shape.center.x - 75, ruleta.shape.center.y));
        buttonInfo.setSizeAndObjective(0.385f);

        AGActComposed activity4 = new AGActComposed(false);
        activity4.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster),false,ruleta.propiedad.value,ruleta.esCannon));
        activity4.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BoosterInfo),true));
        buttonInfo.setActivity(activity4);

        AGString i = new AGString(buttonInfo.shape.center.copy(),AG2DSize.AG2DSizeMake(buttonInfo.shape.size.width,buttonInfo.shape.size.width),"i");
        i.setTextSizeAndObjective(0.75f);
        i.haveShadow = false;
        buttonInfo.addElement(i);
        elements.add(buttonInfo);



        AGButtonComposed btnBuy = new AGButtonComposed(AG2DPoint.AG2DPointMake(paper.shape.center.x, paper.shape.center.y - 302), AG2DSize.AG2DSizeMake(464, 100), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite,0.85f);
        elements.add(btnBuy);

        AGActComposed activityClaim = new AGActComposed(false);
        // Comprar with Gems4's value, then closeMenuFunction with billFront.
        activityClaim.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, ObjectStore.get(ObjectStore.Constants.Gems4).value,0.0f));
        activityClaim.addObjective(AGMenus.closeMenuFunction(menu,billFront));

        btnBuy.setActivity(activityClaim);
        btnBuy.applyBright();


        AGString buyForText = new AGString(btnBuy.shape.center.copy(),AG2DSize.AG2DSizeMake(btnBuy.shape.size.width * 0.8f, btnBuy.shape.size.height * 0.66f),null);
        buyForText.setTextSizeAndObjective(1.15f);
        buyForText.setBasicString(new AGBasicStringPricePurchase(ObjectStore.get(ObjectStore.Constants.Gems4).value));

        configureTextForMenu2(buyForText);
        btnBuy.addElement(buyForText);


        return elements;
    }


    /**
     * Legendary counterpart of menuEpicOffer with identical positions: legendary card colors,
     * Gems5 as the store item and PowerQuality5 as the previewed card.
     */
    AGArrayList<AGElement> menuLegendaryOffer(AGElement paper, AGElement bill, AGMenu menu) {

        AGArrayList<AGElement> elements = new AGArrayList<>();

        AG.EM().ST().setContextOffer("Legendary Offer Menu");

        elements.add(createTitle(paper, bill, AGLanguage.shared().get("legendary_offer")));

        float incremento = 102;

        for (int i = 0; i < 3; i++) {

            AGIcon carta = new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(paper.shape.center.x - incremento + i * incremento, paper.shape.center.y + 186 - ((i == 1) ? 0 : 20)), 1.525f);
            carta.setRotationAndObjective((-20 + i * 20));
            carta.setColorAndObjective(CardType.get(CardType.Constants.Legendary).color);
            elements.add(carta);

            AGIcon cartaTexture = new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(paper.shape.center.x - incremento + i * incremento, paper.shape.center.y + 186 - ((i == 1) ? 0 : 20)), 1.4f);
            cartaTexture.setRotationAndObjective((-20 + i * 20));
            cartaTexture.setColorAndObjective(CardType.get(CardType.Constants.Legendary).topColor);
            elements.add(cartaTexture);

        }

        AGString label = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x , paper.shape.center.y + 48), AG2DSize.AG2DSizeMake(400, 60), AGBasicString.capitalize(AGLanguage.shared().get("contains")));
        label.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);

        label.haveShadow = false;
        label.setTextSizeAndObjective(1.05f);
        elements.add(label);

        AGDrawableSquare underline = new AGDrawableSquare(AG2DPoint.AG2DPointMake(label.shape.center.x, label.shape.center.y - 22), AG2DSize.AG2DSizeMake(400, 2), AGColor.AGColorBlackTransparent12);
        elements.add(underline);


        // Gem count from Gems5's coinsValueCalculated().
        AGString cantidadDolares = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x , paper.shape.center.y - 42), AG2DSize.AG2DSizeMake(360, 80), AGBasicString.stringValueOfInt( ObjectStore.get(ObjectStore.Constants.Gems5).coinsValueCalculated()));
        cantidadDolares.colorize(ElveVik.titleColor);
        cantidadDolares.setTextSizeAndObjective(1.4f);
        elements.add(cantidadDolares);


        AGString x = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x -16, paper.shape.center.y - 42 +3), AG2DSize.AG2DSizeMake(60, 80), "x");
        x.colorize(ElveVik.titleColor);
        x.setTextSizeAndObjective(1.4f);
        elements.add(x);

        AGIcon coin = new AGIcon(AG.EM().MMC().secondary.texture,AG2DPoint.AG2DPointMake(cantidadDolares.shape.center.x - 10, cantidadDolares.shape.center.y + 2), 1.1f);
        elements.add(coin);
        coin.moveCenterAndObjective(-cantidadDolares.getWidth() * 0.5f - 27, 0);
        cantidadDolares.moveCenterAndObjective(coin.shape.size.width * 0.5f + 27,0);




        // PowerQuality5 preview. Tapping it or the info button selects it as the booster and opens
        // BoosterInfo.
        UpgradeEnumButton ruleta = new UpgradeEnumButton(Cards.get(Cards.Constants.PowerQuality5), 4,false,false,false,true,false);
        ruleta.isForInformationMenu = true;
        ruleta.initButton();
        ruleta.setSizeAndObjective(0.425f);
        ruleta.setCenterAndObjective(coin.shape.center.x,coin.shape.center.y - 108);


        AGActComposed activity = new AGActComposed(false);

        activity.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster),false,ruleta.propiedad.value,ruleta.esCannon));
        activity.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BoosterInfo),true));
        ruleta.setActivity(activity);
        elements.add(ruleta);


        AGString textX = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x -16, ruleta.shape.center.y + 3), AG2DSize.AG2DSizeMake(60, 80), "x");
        textX.colorize(ElveVik.titleColor);
        textX.setTextSizeAndObjective(1.4f);
        elements.add(textX);

        AGString quantityValue = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x + 26, ruleta.shape.center.y + 3), AG2DSize.AG2DSizeMake(60, 80), "5");
        quantityValue.colorize(ElveVik.titleColor);
        quantityValue.setTextSizeAndObjective(1.4f);
        elements.add(quantityValue);


        AGButton buttonInfo = new AGButton(Tx.blockCircleWhiteMarco,AG2DPoint.AG2DPointMake(ruleta.shape.center.x - 75, ruleta.shape.center.y));
        buttonInfo.setSizeAndObjective(0.385f);

        AGActComposed activity4 = new AGActComposed(false);
        activity4.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster),false,ruleta.propiedad.value,ruleta.esCannon));
        activity4.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BoosterInfo),true));
        buttonInfo.setActivity(activity4);

        AGString i = new AGString(buttonInfo.shape.center.copy(),AG2DSize.AG2DSizeMake(buttonInfo.shape.size.width,buttonInfo.shape.size.width),"i");
        i.setTextSizeAndObjective(0.75f);
        i.haveShadow = false;
        buttonInfo.addElement(i);
        elements.add(buttonInfo);


        AGButtonComposed btnBuy = new AGButtonComposed(AG2DPoint.AG2DPointMake(paper.shape.center.x, paper.shape.center.y - 302), AG2DSize.AG2DSizeMake(464, 100), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite,0.85f);
        elements.add(btnBuy);


        AGActComposed activityClaim = new AGActComposed(false);
        // Comprar with Gems5's value, then closeMenuFunction with bill.
        activityClaim.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, ObjectStore.get(ObjectStore.Constants.Gems5).value,0.0f));
        activityClaim.addObjective(AGMenus.closeMenuFunction(menu,bill));

        btnBuy.setActivity(activityClaim);
        btnBuy.applyBright();


        AGString buyForText = new AGString(btnBuy.shape.center.copy(),AG2DSize.AG2DSizeMake(btnBuy.shape.size.width * 0.8f, btnBuy.shape.size.height * 0.66f),null);
        buyForText.setTextSizeAndObjective(1.15f);
        buyForText.setBasicString(new AGBasicStringPricePurchase(ObjectStore.get(ObjectStore.Constants.Gems5).value));

        configureTextForMenu2(buyForText);
        btnBuy.addElement(buyForText);


        return elements;
    }






    /**
     * Builds the challenge introduction: description, objective, a table of the first four
     * prestige levels with price and gem reward, and a start button that opens DesafioStart and
     * closes this menu.
     */
    AGArrayList<AGElement> menuDesafioPreviousStart(AGElement paper, AGElement bill, AGMenu menu) {

        AGArrayList<AGElement> elements = new AGArrayList<>();


        elements.add(createTitle(paper, bill, AGBasicString.capitalize(AGLanguage.shared().get("challenge"))));

        AGString description = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x , paper.shape.center.y + 265), AG2DSize.AG2DSizeMake(paper.shape.size.width * 0.865f,140), AGLanguage.shared().get("challenge_description"));
        description.haveShadow = false;
        description.setTextSizeAndObjective(0.8f);
        elements.add(description);

        AGString objectiveText = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x , paper.shape.center.y + 102), AG2DSize.AG2DSizeMake(paper.shape.size.width * 0.865f,140), AGLanguage.shared().get("badge_objective"));
        objectiveText.haveShadow = false;
        objectiveText.setTextSizeAndObjective(0.8f);
        elements.add(objectiveText);


        // Table background 460 by 320, 154 below center. The header row at -35 holds the level
        // label, the trophy icon and the gem icon, and the rows reuse their x positions.
        AGIcon backgroundTableIcon = new AGIcon(Tx.blockSquareWhiteInside,AG2DPoint.AG2DPointMake(paper.shape.center.x , paper.shape.center.y - 154),1);
        backgroundTableIcon.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
        backgroundTableIcon.shape.size.setValues(460,320,1);
        elements.add(backgroundTableIcon);

        AGString levelLabel = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x -100, paper.shape.center.y - 35), AG2DSize.AG2DSizeMake(224, 50), AGLanguage.shared().get("Level"));
        levelLabel.alignment = AGStringAlign.IzquierdaCentrado;
        elements.add(levelLabel);


        AGIcon trophyIcon = new AGIcon(AGConstants.textureIconAchievements,AG2DPoint.AG2DPointMake(paper.shape.center.x + 66, paper.shape.center.y - 35), 0.9775f);
        elements.add(trophyIcon);

        AGIcon priceIcon = new AGIcon(AG.EM().MMC().secondary.texture,AG2DPoint.AG2DPointMake(paper.shape.center.x + 168, paper.shape.center.y - 35), 0.74749994f);
        elements.add(priceIcon);

        // One table row per prestige level: price, level number and reward
        for(int i = 0; i < 4;i++){

            // Row i sits at y = -105 - 55i (-105, -160, -215, -270) and shows Prestige i's
            // priceBase, level i+1 and a gem reward of (i+1)*5, i.e. 5, 10, 15 and 20. Prestige
            // needs at least four entries.
            Prestige prestige = Prestige.getByNum(i);
            AGString priceStriing = new AGString(AG2DPoint.AG2DPointMake(paper.shape.center.x -92, paper.shape.center.y - 105 - (i * 55)), AG2DSize.AG2DSizeMake(154, 50),AGBasicString.stringValueOfLong(prestige.priceBase));
            priceStriing.alignment = AGStringAlign.IzquierdaCentrado;
            elements.add(priceStriing);

            AGString levelString = new AGString(AG2DPoint.AG2DPointMake(trophyIcon.shape.center.x, paper.shape.center.y - 105 - (i * 55)), AG2DSize.AG2DSizeMake(80, 50),AGBasicString.stringValueOfInt(i + 1));
            levelString.haveShadow = false;
            levelString.setColorAndObjective(AGColor.AGColorCyan);
            elements.add(levelString);

            AGString prizeString = new AGString(AG2DPoint.AG2DPointMake(priceIcon.shape.center.x, paper.shape.center.y - 105 - (i * 55)), AG2DSize.AG2DSizeMake(80, 50),AGBasicString.stringValueOfInt((i + 1) * 5));
            prizeString.haveShadow = false;
            prizeString.setColorAndObjective(AGColor.AGColorCyan);
            elements.add(prizeString);

        }


        AGButtonComposed btnBuy = new AGButtonComposed(AG2DPoint.AG2DPointMake(paper.shape.center.x, paper.shape.center.y - 394), AG2DSize.AG2DSizeMake(340, 104), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
        elements.add(btnBuy);

        AGActComposed activityChallenge = new AGActComposed(false);
        // DesafioStart is opened with true, then this menu closes with bill.
        activityChallenge.addObjective(new AGActMenuManagerBasic(GMMenu.get(Constants.DesafioStart), true));
        activityChallenge.addObjective(AGMenus.closeMenuFunction(menu, bill));
        btnBuy.setActivity(activityChallenge);

        AGString buttonText = new AGString(AG2DPoint.AG2DPointMake(btnBuy.shape.center.x, btnBuy.shape.center.y + 1), AG2DSize.AG2DSizeMake(btnBuy.shape.size.width * 0.8f, btnBuy.shape.size.height * 0.8f), AGBasicString.capitalize(AGLanguage.shared().get("start")));
        configureTextForMenu2(buttonText);
        buttonText.setTextSizeAndObjective(1.15f);
        btnBuy.addElement(buttonText);
        
        return elements;
    }

	/**
	 * Builds the challenge start screen: objective and keep texts, four labelled rows (level,
	 * current bonus, current prestige, new bonus) with their values, and a button that runs
	 * StartDesafio. No close act is added to that button.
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
		ele2.shape.size.setValues(460,280,1);
		
		eleVect.add(ele2);
								
		// Labels at x-61 and y -40, -100, -160 and -220. The values below find their label by
		// index, so these four must be the last elements added before the values.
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
		
		// eleVect.get(size-4) is the label of the same row. With 8 elements, index 4 is "Level";
		// each value added moves the window by one, so the next value reads the current-bonus
		// label, and so on. x is label x + 0.7 × 300 = label x + 210, i.e. 149 right of center.
		valLev = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(eleVect.size()-4).shape.center.x+eleVect.get(eleVect.size()-4).shape.size.width*0.7f,eleVect.get(eleVect.size()-4).shape.center.y+1),AG2DSize.AG2DSizeMake(110,50),null);
		valLev.haveShadow = false;
		valLev.setColorAndObjective(AGColor.AGColorCyan);
		valLev.alignment = AGStringAlign.DerechaCentrado;
		valLev.setTextSizeAndObjective(0.8f);
		eleVect.add(valLev);
		// Bound to the nivelActual number object, not a copied value.
		valLev.setBasicString(new AGBasicStringNumber<Integer>(MainMenu.ref.nivelActual));
		
		// Current bonus is fixed text: "x" plus starsValueCalculated at build time. The other
		// three values are bound to MainMenu.ref numbers.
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
		// Difference to the next bonus, with a "+" prefix.
		AGBasicStringNumber<Float> difStars = new AGBasicStringNumber<Float>(MainMenu.ref.difNextStarsValue); difStars.preText.set("+");
		valDifStars.setBasicString(difStars);
		
		
		valNextLev = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(eleVect.size()-4).shape.center.x+eleVect.get(eleVect.size()-4).shape.size.width*0.7f,eleVect.get(eleVect.size()-4).shape.center.y+1),AG2DSize.AG2DSizeMake(110,50),null);
		valNextLev.haveShadow = false;
		valNextLev.setColorAndObjective(AGColor.AGColorCyan);
		valNextLev.alignment = AGStringAlign.DerechaCentrado;
		valNextLev.setTextSizeAndObjective(0.8f);
		eleVect.add(valNextLev);
		
		// Next bonus, with an "x" prefix.
		AGBasicStringNumber<Float> nextLevId = new AGBasicStringNumber<Float>(MainMenu.ref.nextStarsValueCalculated); nextLevId.preText.set("x");
		valNextLev.setBasicString(nextLevId);
		
		AGButtonComposed btnDesafioStart;
			
		btnDesafioStart = new AGButtonComposed(AG2DPoint.AG2DPointMake(sender.shape.center.x,sender.shape.center.y-384), AG2DSize.AG2DSizeMake(340,124),Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite,1);
		eleVect.add(btnDesafioStart);
		// StartDesafio is the button's only act.
		btnDesafioStart.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.StartDesafio)));
		
		
		AGString str;

		str = new AGString(AG2DPoint.AG2DPointMake(btnDesafioStart.shape.center.x,btnDesafioStart.shape.center.y+1), AG2DSize.AG2DSizeMake(btnDesafioStart.shape.size.width*0.9f,btnDesafioStart.shape.size.height*0.9f), AGBasicString.capitalize(AGLanguage.shared().get("start_challenge")));
		configureTextForMenu2(str);
		str.setTextSizeAndObjective(1.1f);
		btnDesafioStart.addElement(str);
		
			
		
		return eleVect;
	}
	
	/**
	 * Builds the running-challenge screen: current level and remaining time, then a table of
	 * current and next prestige with price and gem reward, and a red button that opens
	 * DesafioEndPreviousTime and closes this menu. Several elements take their position from fixed
	 * indexes into eleVect, so the add order must not change.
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

		// The value goes 52 under its label, found as the last element added, and is bound to
		// nivelActual.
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

		// Time value under "remaining_time", bound to tiempoRestanteDesafio. It shows "-" at 0 and
		// a time without letters, as a single value.
		str1 = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(eleVect.size()-1).shape.center.x,eleVect.get(eleVect.size()-1).shape.center.y-52),AG2DSize.AG2DSizeMake(110,50),null);
		str1.haveShadow = false;
		str1.setColorAndObjective(AGColor.AGColorCyan);
		str1.setTextSizeAndObjective(0.85f);
		eleVect.add(str1);
		AGBasicStringNumber<Float> strMasked = new AGBasicStringNumber<Float>(MainMenu.ref.tiempoRestanteDesafio);
		strMasked.stringWhenValueIs0.set("-");
		strMasked.isTimeNumber = true;
		strMasked.letters = false;
		strMasked.twoValues = false;
		str1.setBasicString(strMasked);
		
		////geometrias
		
		//geometria datos desafio bloque
		ele1 = new AGIcon(Tx.blockSquareWhiteInside,AG2DPoint.AG2DPointMake(sender.shape.center.x,sender.shape.center.y - 134),1.f);
		// Table background 530 by 200, 134 below center, at index 6 of eleVect.
		ele1.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
		ele1.shape.size.setValues(530,200,1);
		eleVect.add(ele1);
		
		
					
		// Header row at -70: "Level" (index 7, right-aligned), trophy icon (index 8) and gem icon
		// (index 9). Later values use get(7), get(8) and get(9) for their x.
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


		// "current" (index 10) and "next" (index 11) rows, at -132 and -190.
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

		// Index 12 is the current level, 56 right of the "Level" header, on the "current" row;
		// size-2 is index 10 here.
		str1 = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(7).shape.center.x + 56,eleVect.get(eleVect.size()-2).shape.center.y),AG2DSize.AG2DSizeMake(110,50),null);
		str1.haveShadow = false;
		str1.setTextSizeAndObjective(0.85f);
		eleVect.add(str1);
		str1.setBasicString(new AGBasicStringNumber<Integer>(MainMenu.ref.nivelActual));
		
		// Prestige for the current level. null means none reached, which shows prestige 0 with the
		// first prestige as next. At the last prestige the next one is the same, so its price and
		// reward repeat.
		Prestige currentPrestigeLevel = Prestige.prestigeByLevel(MainMenu.ref.nivelActual.get().intValue());
		Prestige currentPrestigePlusOne = Prestige.getByNum(0);
		
		if(currentPrestigeLevel != null){
			if(currentPrestigeLevel.value < Prestige.limit-1){
				currentPrestigePlusOne = Prestige.getByNum(currentPrestigeLevel.value+1);
			}else{
				currentPrestigePlusOne = currentPrestigeLevel;
			}
		}
		
		// Shown prestige numbers are 1-based: a prestige value of 1 shows 2 as current and 3 as
		// next.
		int currentPrestige = currentPrestigeLevel!=null ? currentPrestigeLevel.value+1 : 0;
		int currentGems = Prestige.gemsChallengeReward(currentPrestigeLevel);
		
		int nextPrestige = currentPrestigePlusOne.value+1;
		int nextGems = Prestige.gemsChallengeReward(currentPrestigePlusOne);
		long nextPrestigePrice = currentPrestigePlusOne.priceBase;
		
		
		// Index 13 is the next prestige's price, at index 12's x on the "next" row (size-2 is 11
		// here).
		str1 = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(eleVect.size()-1).shape.center.x,eleVect.get(eleVect.size()-2).shape.center.y),AG2DSize.AG2DSizeMake(110,50),AGBasicString.stringValueOfLong(nextPrestigePrice));
		str1.haveShadow = false;
		str1.setTextSizeAndObjective(0.85f);
		eleVect.add(str1);
		
		
		// Indexes 14 to 17 hold current prestige and gems on the "current" row, and next prestige
		// and gems on the "next" row, with x from the trophy and gem icons. Each size-k offset
		// points back at index 10 or 11 as the list grows: at 14 elements size-4 is 10, at 17
		// size-6 is 11.
		str1 = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(8).shape.center.x,eleVect.get(eleVect.size()-4).shape.center.y),AG2DSize.AG2DSizeMake(110,50),AGBasicString.stringValueOfInt(currentPrestige));
		str1.haveShadow = false;
		str1.setColorAndObjective(AGColor.AGColorCyan);
		str1.setTextSizeAndObjective(0.85f);
		eleVect.add(str1);
		
		str1 = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(9).shape.center.x,eleVect.get(eleVect.size()-5).shape.center.y),AG2DSize.AG2DSizeMake(110,50),AGBasicString.stringValueOfInt(currentGems));
		str1.haveShadow = false;
		str1.setColorAndObjective(AGColor.AGColorCyan);
		str1.setTextSizeAndObjective(0.85f);
		eleVect.add(str1);
		
		str1 = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(8).shape.center.x,eleVect.get(eleVect.size()-5).shape.center.y),AG2DSize.AG2DSizeMake(110,50),AGBasicString.stringValueOfInt(nextPrestige));
		str1.haveShadow = false;
		str1.setColorAndObjective(AGColor.AGColorCyan);
		str1.setTextSizeAndObjective(0.85f);
		eleVect.add(str1);
		
		
		str1 = new AGString(AG2DPoint.AG2DPointMake(eleVect.get(9).shape.center.x,eleVect.get(eleVect.size()-6).shape.center.y),AG2DSize.AG2DSizeMake(110,50),AGBasicString.stringValueOfInt(nextGems));
		str1.haveShadow = false;
		str1.setColorAndObjective(AGColor.AGColorCyan);
		str1.setTextSizeAndObjective(0.85f);
		eleVect.add(str1);

		
		AGButtonComposed btnDesafioEnd;
		
		btnDesafioEnd = new AGButtonComposed(AG2DPoint.AG2DPointMake(sender.shape.center.x,sender.shape.center.y-384), AG2DSize.AG2DSizeMake(340,124),Tx.textureMenuRed, AGColor.AGColorWhite,1);
		eleVect.add(btnDesafioEnd);
		
		AGActComposed closeButton = new AGActComposed(false);
		// Opens DesafioEndPreviousTime with true, then closes this menu with receiver.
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
	 * Builds the early-end confirmation: two texts and a red button that runs FinishDesafio, then
	 * closes this menu with receiver.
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

    /**
     * Builds the results screen from the saved "LastBlockLevelReachedOnChallenge" value,
     * defaulting to 1: the level reached, the word for time's up, and a table of the prestige that
     * level earns and the next one. Its button runs FinishDesafio and closes the menu. Offsets
     * match menuDesafioIniciado, but positions come from named elements instead of indexes.
     */
    AGArrayList<AGElement> menuDesafioEndResultados(AGElement juego, AGElement escenario, AGMenu menu) {

        AGArrayList<AGElement> list = new AGArrayList<>();

        list.add(createTitle(juego, escenario, AGBasicString.capitalize(AGLanguage.shared().get("challenge"))));

        long trophies = AGInformationManager.getLong("LastBlockLevelReachedOnChallenge", 1L);

        AGString message = new AGString(AG2DPoint.AG2DPointMake(juego.shape.center.x, juego.shape.center.y + 235.0F), AG2DSize.AG2DSizeMake(juego.shape.size.width * 0.865F, 140.0F), AGLanguage.shared().get("challenge_playing"));
        message.haveShadow = false;
        message.setTextSizeAndObjective(0.8F);
        list.add(message);

        AGString label = new AGString(AG2DPoint.AG2DPointMake(juego.shape.center.x - 120.0F, juego.shape.center.y + 100.0F), AG2DSize.AG2DSizeMake(224.0F, 50.0F), AGLanguage.shared().get("Level"));
        label.setTextSizeAndObjective(0.85F);
        list.add(label);

        AGString resto = new AGString(AG2DPoint.AG2DPointMake(label.shape.center.x, label.shape.center.y - 52.0F), AG2DSize.AG2DSizeMake(110.0F, 50.0F), AGBasicString.stringValueOfLong(trophies));
        resto.haveShadow = false;
        resto.setColorAndObjective(AGColor.AGColorCyan);
        resto.setTextSizeAndObjective(0.85F);
        list.add(resto);

        AGString r = new AGString(AG2DPoint.AG2DPointMake(juego.shape.center.x + 120.0F, juego.shape.center.y + 100.0F), AG2DSize.AG2DSizeMake(224.0F, 50.0F), AGBasicString.capitalize(AGLanguage.shared().get("remaining_time")));
        r.setTextSizeAndObjective(0.85F);
        list.add(r);

        r = new AGString(AG2DPoint.AG2DPointMake(r.shape.center.x, r.shape.center.y - 52.0F), AG2DSize.AG2DSizeMake(200.0F, 60.0F), AGBasicString.capitalize(AGLanguage.shared().get("times_up")));
        r.haveShadow = false;
        r.setColorAndObjective(AGColor.AGColorCyan);
        r.setTextSizeAndObjective(0.85F);
        list.add(r);

        AGIcon imagen = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(juego.shape.center.x, juego.shape.center.y - 134.0F), 1.0F);
        imagen.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
        imagen.shape.size.setValues(530.0F, 200.0F, 1.0F);
        list.add(imagen);

        AGString aux = new AGString(AG2DPoint.AG2DPointMake(juego.shape.center.x - 57.0F, juego.shape.center.y - 70.0F), AG2DSize.AG2DSizeMake(224.0F, 50.0F), AGLanguage.shared().get("Level"));
        aux.alignment = AGStringAlign.DerechaCentrado;
        aux.setTextSizeAndObjective(0.85F);
        list.add(aux);

        imagen = new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(juego.shape.center.x + 123.0F, juego.shape.center.y - 70.0F), 0.9775F);
        list.add(imagen);

        AGIcon gema = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(juego.shape.center.x + 210.0F, juego.shape.center.y - 70.0F), 0.74749994F);
        list.add(gema);

        AGString actualLabel = new AGString(AG2DPoint.AG2DPointMake(juego.shape.center.x - 157.0F, juego.shape.center.y - 132.0F), AG2DSize.AG2DSizeMake(180.0F, 50.0F), AGBasicString.capitalize(AGLanguage.shared().get("current")));
        actualLabel.alignment = AGStringAlign.IzquierdaCentrado;
        actualLabel.setTextSizeAndObjective(0.85F);
        actualLabel.haveShadow = false;
        list.add(actualLabel);

        AGString siguienteLabel = new AGString(AG2DPoint.AG2DPointMake(juego.shape.center.x - 157.0F, juego.shape.center.y - 190.0F), AG2DSize.AG2DSizeMake(180.0F, 50.0F), AGBasicString.capitalize(AGLanguage.shared().get("next")));
        siguienteLabel.alignment = AGStringAlign.IzquierdaCentrado;
        siguienteLabel.setTextSizeAndObjective(0.85F);
        siguienteLabel.haveShadow = false;
        list.add(siguienteLabel);

        r = new AGString(AG2DPoint.AG2DPointMake(aux.shape.center.x + 56.0F, actualLabel.shape.center.y), AG2DSize.AG2DSizeMake(110.0F, 50.0F), AGBasicString.stringValueOfLong(trophies));
        r.haveShadow = false;
        r.setTextSizeAndObjective(0.85F);
        list.add(r);

        // trophies is truncated to int for prestigeByLevel. The null and last-prestige cases
        // follow menuDesafioIniciado: with none reached, current shows 0 and the first prestige is
        // next.
        Prestige prestige = Prestige.prestigeByLevel((int) trophies);
        Prestige next = Prestige.getByNum(0);

        if (prestige != null) {

            if (prestige.value < Prestige.limit - 1) {
                next = Prestige.getByNum(prestige.value + 1);
            } else {
                next = prestige;
            }

        }

        int xactual = prestige != null ? prestige.value + 1 : 0;
        int yactual = Prestige.gemsChallengeReward(prestige);

        int xnext = next.value + 1;
        int ynext = Prestige.gemsChallengeReward(next);

        long nextCost = next.priceBase;

        aux = new AGString(AG2DPoint.AG2DPointMake(r.shape.center.x, siguienteLabel.shape.center.y), AG2DSize.AG2DSizeMake(110.0F, 50.0F), AGBasicString.stringValueOfLong(nextCost));
        aux.haveShadow = false;
        aux.setTextSizeAndObjective(0.85F);
        list.add(aux);

        // x comes from imagen, which now refers to the trophy icon after its reassignment, so
        // these values sit in the trophy and gem columns.
        AGString actual = new AGString(AG2DPoint.AG2DPointMake(imagen.shape.center.x, actualLabel.shape.center.y), AG2DSize.AG2DSizeMake(110.0F, 50.0F), AGBasicString.stringValueOfInt(xactual));
        actual.haveShadow = false;
        actual.setColorAndObjective(AGColor.AGColorCyan);
        actual.setTextSizeAndObjective(0.85F);
        list.add(actual);

        actual = new AGString(AG2DPoint.AG2DPointMake(gema.shape.center.x, actualLabel.shape.center.y), AG2DSize.AG2DSizeMake(110.0F, 50.0F), AGBasicString.stringValueOfInt(yactual));
        actual.haveShadow = false;
        actual.setColorAndObjective(AGColor.AGColorCyan);
        actual.setTextSizeAndObjective(0.85F);
        list.add(actual);

        AGString siguiente = new AGString(AG2DPoint.AG2DPointMake(imagen.shape.center.x, siguienteLabel.shape.center.y), AG2DSize.AG2DSizeMake(110.0F, 50.0F), AGBasicString.stringValueOfInt(xnext));
        siguiente.haveShadow = false;
        siguiente.setColorAndObjective(AGColor.AGColorCyan);
        siguiente.setTextSizeAndObjective(0.85F);
        list.add(siguiente);

        siguiente = new AGString(AG2DPoint.AG2DPointMake(gema.shape.center.x, siguienteLabel.shape.center.y), AG2DSize.AG2DSizeMake(110.0F, 50.0F), AGBasicString.stringValueOfInt(ynext));
        siguiente.haveShadow = false;
        siguiente.setColorAndObjective(AGColor.AGColorCyan);
        siguiente.setTextSizeAndObjective(0.85F);
        list.add(siguiente);

        AGButtonComposed boton = new AGButtonComposed(AG2DPoint.AG2DPointMake(juego.shape.center.x, juego.shape.center.y - 384.0F), AG2DSize.AG2DSizeMake(340.0F, 124.0F), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0F);
        list.add(boton);

        AGActComposed act = new AGActComposed(false);

        act.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.FinishDesafio)));

        act.addObjective(AGMenus.closeMenuFunction(menu, escenario));

        boton.setActivity(act);

        AGString texto = new AGString(AG2DPoint.AG2DPointMake(boton.shape.center.x, boton.shape.center.y + 1.0F), AG2DSize.AG2DSizeMake(boton.shape.size.width * 0.9F, boton.shape.size.height * 0.9F), AGBasicString.capitalize(AGLanguage.shared().get("ClaimReward")));

        GMMenu.configureTextForMenu2(texto);
        texto.setTextSizeAndObjective(1.1F);
        boton.addElement(texto);

        return list;

    }

    /**
     * Builds the badge reward screen and hands out badges while doing so. The count is the
     * prestige for the saved last level plus 1. Each badge goes to a random AutoCannon by rank
     * range, and on some builds one goes to the CannonPower booster instead. Counters
     * insigniasRegaladasAhora are reset first, and addInsignias is called on every build.
     */
    AGArrayList<AGElement> menuInsigniasDesafio(AGElement juego, AGElement escenario, AGMenu menu) {

        AGArrayList<AGElement> list = new AGArrayList<>();

        list.add(createTitle(juego, escenario, AGLanguage.shared().get("challenge_badges")));

        // Description 50 right of center at 0.65 of the frame width, with the trophy icon 260 left
        // of it.
        AGString recompensa = new AGString(AG2DPoint.AG2DPointMake(juego.shape.center.x + 50.0F, juego.shape.center.y + 264.0F), AG2DSize.AG2DSizeMake(juego.shape.size.width * 0.65F, 112.0F), AGLanguage.shared().get("badge_description"));
        recompensa.haveShadow = false;
        recompensa.setTextSizeAndObjective(0.8F);
        list.add(recompensa);

        list.add(new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(recompensa.shape.center.x - 260.0F, recompensa.shape.center.y), 1.75F));

        Prestige prestige = Prestige.prestigeByLevel((int) AGInformationManager.getLong("LastBlockLevelReachedOnChallenge", 1L));
        int insignias;
        if (prestige != null) {
            // A prestige value of 2 gives 3 badges; no prestige gives 0.
            insignias = prestige.value + 1;
        } else {
            insignias = 0;
        }

        // Half of the time one of the badges is given to the cannon power booster instead
        int boosterInsignias;
        // The booster badge is taken from the count below, so the total stays the same: with 3
        // earned and the roll at 0, two go to cannons and one to the booster.
        if (AGMath.random(0, 1) == 0 && insignias > 0) {
            boosterInsignias = 1;
        } else {
            boosterInsignias = 0;
        }

        if (boosterInsignias != 0) {
            insignias--;
        }

        // Clears this round's counters before handing out, so the rows below show only the badges
        // from this screen.
        for (int i = 0; i < AutoCannon.limit; i++) {
            AutoCannon.getByNum(i).insigniasRegaladasAhora = 0;
        }

        BoosterType.get(BoosterType.Constants.CannonPower).insigniasRegaladasAhora = 0;

        // boosterInsignias can be set while insignias has dropped to 0; the booster row alone is then still
        // shown.
        if (insignias > 0 || boosterInsignias != 0) {

            int numero = 0;

            for (int i = 0; i < insignias; i++) {

                // Later badges are drawn from higher cannon ranges
                int Xmax = AutoCannon.Constants.Yellow.value;
                int Xmin;
                // Ranges by badge index: 0-3 from 0 to Yellow, 4-6 from Multicolor1 to
                // RailGunIzquierda, 7-9 from RedOrb to MulticolorOrb, 10-12 from RedMachineGun to
                // MachineGunMulticolor2, and 13 on from RedMissileLauncher to the last cannon.
                // Later ifs overwrite earlier ones, so their order matters.
                if (i >= 4) {
                    Xmin = AutoCannon.Constants.Multicolor1.value;
                    Xmax = AutoCannon.Constants.RailGunIzquierda.value;
                } else {
                    Xmin = 0;
                }
                if (i >= 7) {
                    Xmin = AutoCannon.Constants.RedOrb.value;
                    Xmax = AutoCannon.Constants.MulticolorOrb.value;
                }
                if (i >= 10) {
                    Xmin = AutoCannon.Constants.RedMachineGun.value;
                    Xmax = AutoCannon.Constants.MachineGunMulticolor2.value;
                }
                if (i >= 13) {
                    Xmin = AutoCannon.Constants.RedMissileLauncher.value;
                    Xmax = AutoCannon.limit - 1;
                }

                // numero restarts from the booster badge on each pass and counts cannons that
                // already hold badges this round. masBajo takes the first such cannon and is
                // replaced by a later one whenever random(0, 10) is below 3.
                AutoCannon menor = AutoCannon.getByNum(AGMath.random(Xmin, Xmax));
                AutoCannon masBajo = null;
                numero = boosterInsignias;

                for (int indice = 0; indice < AutoCannon.limit; indice++) {
                    AutoCannon cannon = AutoCannon.getByNum(indice);

                    if (cannon.insigniasRegaladasAhora > 0) {
                        numero++;
                        if (AGMath.random(0, 10) < 3 || masBajo == null) {
                            masBajo = cannon;
                        }
                    }

                }

                // Once enough rows are shown, add to a cannon that already has badges
                if (numero >= 14) {
                    // With 14 or more rows, at least 13 cannons hold badges, so masBajo is set.
                    // The badge then stacks on that cannon instead of opening a new row.
                    menor = masBajo;
                }

                menor.addInsignias(1);
            }

            // Rows start 136 above center and step 68 down.
            float sumaY = juego.shape.center.y + 136.0F;

            int columnas;
            // columnas is the row count of the first column. With numero 9 it is roundd(floor(4.5)
            // + 1) = 5, so 5 rows on the left and 4 on the right. Below 5 rows it is 7, which
            // keeps a single column. numero is the count from the last badge's pass.
            if (numero >= 5) {
                columnas = AGMath.roundd((float) AGMath.rounddBaja(numero * 0.5F) + 1.0F);
            } else {
                columnas = 7;
            }

            // Two columns start 196 left of center, one column 76 left. The cap to 7 comes after
            // this choice.
            float sumaX = juego.shape.center.x - (numero > columnas ? 196 : 76);

            if (columnas > 7) {
                columnas = 7;
            }

            int i;

            // The booster row comes first and counts as row 1 of the first column.
            if (boosterInsignias != 0) {

                // The booster's badge is added here, when its row is built, and its count is shown
                // as "x N".
                BoosterType.get(BoosterType.Constants.CannonPower).addInsignias(1);

                BoosterType b = BoosterType.get(BoosterType.Constants.CannonPower);

                AGIcon general = new AGIcon(b.texture, AG2DPoint.AG2DPointMake(sumaX, sumaY), 1.3F);
                list.add(general);

                general = new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(general.shape.center.x + 72.0F, general.shape.center.y), 1.1F);
                list.add(general);

                AGString recompensaX = new AGString(AG2DPoint.AG2DPointMake(general.shape.center.x + 88.0F, general.shape.center.y), AG2DSize.AG2DSizeMake(100.0F, 50.0F), AGBasicString.concatenate("x ", AGBasicString.stringValueOfInt(b.insigniasRegaladasAhora)));
                recompensaX.haveShadow = false;
                recompensaX.alignment = AGStringAlign.IzquierdaCentrado;
                recompensaX.setTextSizeAndObjective(0.85F);
                list.add(recompensaX);

                sumaY -= 68.0F;
                i = 1;

            } else {
                i = 0;
            }

            for (int indice = 0; indice < AutoCannon.limit; indice++) {

                AutoCannon c = AutoCannon.getByNum(indice);

                if (c.insigniasRegaladasAhora > 0) {

                    // Each row has the cannon icon, the trophy 72 to its right and "x N" 88
                    // further, 68 below the previous row.
                    AGElement icono = c.composeIcon(sumaX, sumaY, 1.3F);
                    list.add(icono);

                    AGIcon decoracion = new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(icono.shape.center.x + 72.0F, icono.shape.center.y), 1.1F);
                    list.add(decoracion);

                    AGString recompensaX = new AGString(AG2DPoint.AG2DPointMake(decoracion.shape.center.x + 88.0F, decoracion.shape.center.y), AG2DSize.AG2DSizeMake(100.0F, 50.0F), AGBasicString.concatenate("x ", AGBasicString.stringValueOfInt(c.insigniasRegaladasAhora)));
                    recompensaX.haveShadow = false;
                    recompensaX.alignment = AGStringAlign.IzquierdaCentrado;
                    recompensaX.setTextSizeAndObjective(0.85F);
                    list.add(recompensaX);

                    sumaY -= 68.0F;

                    // Start a second column when the first one is full
                    if (++i == columnas) {
                        sumaY = juego.shape.center.y + 136.0F;
                        sumaX += 270.0F;
                    }

                }

            }

        } else {

            // With no badges at all, a single text replaces the rows.
            AGString text = new AGString(AG2DPoint.AG2DPointMake(juego.shape.center.x, juego.shape.center.y + 102.0F), AG2DSize.AG2DSizeMake(juego.shape.size.width * 0.865F, 140.0F), AGLanguage.shared().get("no_badges_obtained"));
            text.haveShadow = false;
            text.setTextSizeAndObjective(0.8F);
            list.add(text);

        }

        AGButtonComposed boton = new AGButtonComposed(AG2DPoint.AG2DPointMake(juego.shape.center.x, juego.shape.center.y - 392.0F), AG2DSize.AG2DSizeMake(300.0F, 104.0F), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0F);
        list.add(boton);
        boton.setActivity(AGMenus.closeMenuFunction(menu, escenario));

        // Shows "end_challenge" when nothing was earned, "ClaimReward" otherwise. In both cases
        // the button's activity is AGMenus.closeMenuFunction.
        AGString p = new AGString(AG2DPoint.AG2DPointMake(boton.shape.center.x, boton.shape.center.y + 1.0F), AG2DSize.AG2DSizeMake(boton.shape.size.width * 0.9F, boton.shape.size.height * 0.9F), AGBasicString.capitalize(AGLanguage.shared().get((boosterInsignias == 0 && insignias <= 0) ? "end_challenge" : "ClaimReward")));
        GMMenu.configureTextForMenu2(p);
        p.setTextSizeAndObjective(0.875F);
        boton.addElement(p);

        return list;

    }

    /**
     * Shows the time until the next challenge and an Ok button that closes the menu.
     */
    AGArrayList<AGElement> menuDesafioNoActivable(AGElement juego, AGElement escenario, AGMenu menu) {

        AGArrayList<AGElement> list = new AGArrayList<>();

        list.add(createTitle(juego, escenario, AGBasicString.capitalize(AGLanguage.shared().get("challenge"))));

        AGString recompensa = new AGString(AG2DPoint.AG2DPointMake(juego.shape.center.x, juego.shape.center.y + 60.0F), AG2DSize.AG2DSizeMake(juego.shape.size.width * 0.65F, 112.0F), AGLanguage.shared().get("next_challenge_in"));
        recompensa.haveShadow = false;
        recompensa.setTextSizeAndObjective(0.8F);
        list.add(recompensa);

        AGString tiempoHasta = new AGString(AG2DPoint.AG2DPointMake(recompensa.shape.center.x, recompensa.shape.center.y - 90.0F), AG2DSize.AG2DSizeMake(240.0F, 50.0F), null);
        tiempoHasta.haveShadow = false;
        tiempoHasta.setColorAndObjective(AGColor.AGColorCyan);
        tiempoHasta.setTextSizeAndObjective(0.85F);
        list.add(tiempoHasta);

        // Bound to tiempoHastaSiguienteDesafio as a time with letters and a single value, showing
        // "-" at 0.
        AGBasicStringNumber tiempo = new AGBasicStringNumber<>(MainMenu.ref.tiempoHastaSiguienteDesafio);

        tiempo.stringWhenValueIs0.set("-");
        tiempo.isTimeNumber = true;
        tiempo.letters = true;
        tiempo.twoValues = false;

        tiempoHasta.setBasicString(tiempo);

        AGButtonComposed boton = new AGButtonComposed(AG2DPoint.AG2DPointMake(juego.shape.center.x, juego.shape.center.y - 184.0F), AG2DSize.AG2DSizeMake(300.0F, 92.0F), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0F);
        list.add(boton);
        boton.setActivity(AGMenus.closeMenuFunction(menu, escenario));

        AGString t = new AGString(AG2DPoint.AG2DPointMake(boton.shape.center.x, boton.shape.center.y + 1.0F), AG2DSize.AG2DSizeMake(boton.shape.size.width * 0.9F, boton.shape.size.height * 0.9F), AGBasicString.capitalize(AGLanguage.shared().get("Ok")));

        GMMenu.configureTextForMenu2(t);
        t.setTextSizeAndObjective(1.1F);
        boton.addElement(t);

        return list;

    }

    /**
     * Builds the perks screen. When the level allows more perks than are enabled, it offers three
     * choices, each enabling its bonification on tap. Otherwise it shows a progress bar toward the
     * next level that allows one. Below that it lists enabled perks in a scroll view, each with
     * its total percentage.
     */
    AGArrayList<AGElement> menuBonifications(AGElement background, AGElement titleButton, AGMenu previousMenu){
        AGArrayList<AGElement> array = new AGArrayList<>();
        array.add( createTitle(background, titleButton, AGBasicString.capitalize(AGLanguage.shared().get("perks"))) );
        // hasBon is the number of perks already enabled. It decides whether choices are offered
        // and whether the list is filled.
        int hasBon = Bonifications.totalEnabledNotifications();
        float card_width = 360.0f;

        long nom = MainMenu.ref.nivelActual.get().longValue();
        // One perk can be chosen for every 20 levels reached
        if ((nom >= Bonifications.levelToNextBonification ? AGMath.roundd(AGMath.roundfBaja(nom / Bonifications.levelToNextBonification)) : 0) > hasBon) {
            // Allowed perks are floor(level / levelToNextBonification), or 0 below the first step.
            // Level 47 with a step of 20 allows 2, so the choice appears while fewer than 2 are
            // enabled.
            AGString texto = new AGString(AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y+300.0f),
                                           AG2DSize.AG2DSizeMake(380.0f, 50.0f), AGLanguage.shared().get("elige_ventaja"));
            texto.haveShadow = false;
            texto.setTextSizeAndObjective(0.75f);
            array.add(texto);
            // Selectable bonifications fill bonSel in index order. The array has three slots, so
            // at most three may have canSelectBonification set. Slots left at -1 get random picks
            // below, which can repeat.
            int[] bonSel = {-1, -1, -1};
            int count = 0;
            for (int i=0; i<Bonifications.limit; i++){
                Bonifications sel = Bonifications.getByNum(i);
                if (sel.canSelectBonification){
                    bonSel[count] = sel.value;
                    count++;
                }
            }
            for (int i=0; i<3; i++){
                // Empty slots are filled with a random bonification
                Bonifications b = Bonifications.getByNum( bonSel[i] < 0 ? AGMath.random(0, Bonifications.limit-1) : bonSel[i]);
                // Choice cards 95 apart from 210 above center (+210, +115, +20). The whole card is
                // the button because fullArea is set.
                AGButton b1 = new AGButton(AGConstants.textureNull, AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y + 210.0f - i*95));
                b1.fullArea = true;
                array.add(b1);
                AGComposedElement c1 = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(b1.shape.center.x , b1.shape.center.y ), 1.0f);
                c1.initWithComposedTexture(Tx.textureMenuBlueBase, c1.elements, card_width, 84.0f, AGColor.AGColorWhite, 0.9f);
                b1.addElement(c1);
                // Icon 0.375 of the card width left of its center, scaled to 52 tall. The text
                // sits 0.105 of the width right of center, filled with percentageExtra.
                AGElement bon = b.composeIcon(c1.shape.center.x - c1.shape.size.width*0.375f, c1.shape.center.y, 1.0f);
                bon.setSizeAndObjective(52.0f/bon.shape.size.height);
                b1.addElement(bon);
                AGString text = new AGString(AG2DPoint.AG2DPointMake(c1.shape.center.x + c1.shape.size.width*0.105f, c1.shape.center.y), AG2DSize.AG2DSizeMake(250.0f, 70.0f),
                                              AGBasicString.capitalize(AGBasicString.format(AGLanguage.shared().get(b.descriptionKey.get()), b.percentageExtra)));
                text.setTextSizeAndObjective(0.65f);
                text.haveShadow = false;
                b1.addElement(text);
                // EnableBonification receives the bonification's value and 0.
                b1.setActivity( new AGAct(GMObjective.get(GMObjective.Constants.EnableBonification), false, b.value, 0.0f) );
            }
        } else {
            // Next level that allows a perk: (floor(level / step) + 1) * step. Level 47 with a
            // step of 20 gives 60.
            int targetLevel = AGMath.roundd(AGMath.roundfBaja(MainMenu.ref.nivelActual.get().longValue() / Bonifications.levelToNextBonification) + 1.0f) * Bonifications.levelToNextBonification;
            AGString texto = new AGString(AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y+224.0f),
                                           AG2DSize.AG2DSizeMake(420.0f, 120.0f), AGBasicString.format(AGLanguage.shared().get("reach_block_lvl"), targetLevel));
            texto.haveShadow = false;
            texto.setTextSizeAndObjective(0.75f);
            array.add(texto);
            // Grey track: two end caps 125 either side, the right one mirrored, and a middle piece
            // stretched across the gap between the left cap's X2 and the right cap's X1.
            AGIcon ic1 = new AGIcon(Tx.stormGrisIzquierda, AG2DPoint.AG2DPointMake(background.shape.center.x-125.0f, background.shape.center.y + 80.0f), 1.35f);
            array.add(ic1);
            AGIcon ic2 = new AGIcon(Tx.stormGrisIzquierda, AG2DPoint.AG2DPointMake(background.shape.center.x+125.0f, background.shape.center.y + 80.0f), 1.35f);
            ic2.invertedH = true;
            array.add(ic2);
            AGIcon ic3 = new AGIcon(Tx.stormGrisCentro, AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y + 80.0f), 1.35f);
            ic3.shape.size.width = ic2.getArea().X1()-ic1.getArea().X2();
            array.add(ic3);
            
            // Blue fill pieces built the same way, 122 either side at 1.30. They go into barView
            // below, not into the list.
            AGIcon ic1b = new AGIcon(Tx.stormAzulIzquierda, AG2DPoint.AG2DPointMake(background.shape.center.x-122.0f, ic3.shape.center.y), 1.30f);
            
            AGIcon ic2b = new AGIcon(Tx.stormAzulIzquierda, AG2DPoint.AG2DPointMake(background.shape.center.x+122.0f, ic3.shape.center.y), 1.30f);
            ic2b.invertedH = true;
            
            AGIcon ic3b = new AGIcon(Tx.stormAzulCentro, AG2DPoint.AG2DPointMake(ic1b.getArea().X2()+(ic2b.getArea().X1()-ic1b.getArea().X2())*0.5f, ic3.shape.center.y), 1.30f);
            ic3b.shape.size.width = ic2b.getArea().X1()-ic1b.getArea().X2();

            // Progress bar clipped to the fraction of the level reached
            float barWidth = (ic2b.getArea().X2()-ic1b.getArea().X1()); float halfBarWidth = barWidth*0.5f;
            // barView spans the blue pieces from ic1b's left edge to ic2b's right edge, with
            // showBase false and touch off.
            AGViewElement barView = new AGViewElement(AG2DPoint.AG2DPointMake(ic1b.getArea().X1()+halfBarWidth, ic3b.shape.center.y), AG2DSize.AG2DSizeMake(barWidth , ic3b.shape.size.height));
            barView.showBase = false;
            barView.setCanTouch(false);
            array.add(barView);
            // Because targetLevel is always above the level, p stays in [0, 1); level 47 of 60 gives about
            // 0.78 of the bar.
            float p = AGMath.rounddf(MainMenu.ref.nivelActual.get().longValue()) / AGMath.rounddf(targetLevel);
            // Keeps the bar's left edge fixed at ic1b's left edge while the width shrinks to barWidth*p,
            // so it fills from the left.
            barView.setCenterAndObjective(ic1b.getArea().X1()+halfBarWidth*p, barView.shape.center.y);
            barView.shape.size.width = barWidth*p;

            barView.addElement(ic1b);
            barView.addElement(ic2b);
            barView.addElement(ic3b);
            // Shows the level over the target, e.g. "47 / 60"; %ld takes the object
            // nivelActual.get() returns.
            AGString text = new AGString(AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y+79.0f), AG2DSize.AG2DSizeMake(260.0f, 70.0f),
                                          AGBasicString.format("%ld / %d", MainMenu.ref.nivelActual.get(), targetLevel));
            text.setTextSizeAndObjective(0.85f);
            array.add(text);
        }
        card_width = 426.0f;
        AGString texto2 = new AGString(AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y-96.0f),
                                        AG2DSize.AG2DSizeMake(380.0f, 50.0f), AGLanguage.shared().get("ventajas_activas"));
        texto2.haveShadow = false;
        texto2.setTextSizeAndObjective(0.75f);
        array.add(texto2);
        AG2DRect rectIni = AG2DRect.AG2DRectMake(0.0f, 0.0f, 0.0f, 0.0f);
        // Active-perk list: a scroll view 426 by 264, 275 below center, with a grey base and a
        // zero rect.
        AGViewScrollingElement scrollingScreen = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y-275.0f), AG2DSize.AG2DSizeMake(card_width, 264.0f), rectIni);
        scrollingScreen.showBase = true;
        scrollingScreen.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
        array.add(scrollingScreen);
        if (hasBon > 0){
            AGArrayList<AGElement> elementos = new AGArrayList<>();
            int index = 0;
            for (int i=0; i<Bonifications.limit; i++){
                Bonifications v = Bonifications.getByNum(i);
                // Si está activo
                if (v.enabledBonifications > 0){
                    // Rows are 62 tall and step 63 down from the view's top. Row k is centered at
                    // top - 31 - 63k, with a 1-tall separator at top - 62 - 63k, on the row's
                    // lower edge.
                    float height = 62;
                    float ypos = 63*index;
                    AGComposedElement c1 = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(scrollingScreen.shape.center.x , scrollingScreen.shape.center.y + scrollingScreen.shape.size.height*0.5f - height*0.5f - ypos), 1.0f);
                    c1.initWithComposedTexture(Tx.textureMenuBlueBase, c1.elements, 425.0f, height, AGColor.AGColorWhite, 0.1f);
                    elementos.add(c1);
                    
                    AGComposedElement cBase = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(scrollingScreen.shape.center.x , scrollingScreen.shape.center.y + scrollingScreen.shape.size.height*0.5f - height - ypos), 1.0f);
                    cBase.initWithComposedTexture(Tx.textureMenuBlueBase, cBase.elements, 425.0f, 1.0f, AGColor.AGColorBlackTransparent25, 0.1f);
                    c1.addElement(cBase);
                    
                    AGElement bon1 = v.composeIcon(c1.shape.center.x - c1.shape.size.width*0.413f, c1.shape.center.y, 1.0f);
                    bon1.setSizeAndObjective(38.0f/bon1.shape.size.height);
                    c1.addElement(bon1);
                    // The text shows percentageExtra times enabledBonifications, so a 5% perk
                    // enabled 3 times reads 15%.
                    AGString text = new AGString(AG2DPoint.AG2DPointMake(c1.shape.center.x + c1.shape.size.width*0.07f, c1.shape.center.y), AG2DSize.AG2DSizeMake(334.0f, 54.0f),
                                                  AGBasicString.capitalize(AGBasicString.format(AGLanguage.shared().get(v.descriptionKey.get()), v.percentageExtra*v.enabledBonifications)));
                    text.setTextSizeAndObjective(0.6f);
                    text.haveShadow = false;
                    c1.addElement(text);
                    index++;
                }
            }
            // Rows are placed before addArray, which receives 4 as spacing and three flags
            // unchanged.
            scrollingScreen.addArray(elementos, false, false, true, 4.0f);
        }
        return array;
    }

    /**
     * Builds the skill point shop for defaultCurrency: three balance chips (defaultCurrency,
     * primary, secondary), an in-app offer, buy-1 for 10 and buy-10 for 100 secondary currency,
     * and a free offerwall row. With shouldRemoveButtonHint true, a "need currency" hint is added
     * at the top, the chips move down 74 and the rows move down 60.
     */
    public AGArrayList<AGElement> menuBuySkillPoints(AGElement relativeElement, AGElement itemToOffsetWithButtonHint, AGMenu menu, AGCurrency defaultCurrency, AGCurrency unused, boolean shouldRemoveButtonHint){
        // offsetForHint raises the chips, the offer panel and the rows by 70.
        float offsetForHint = 70;
        AGArrayList<AGElement> elements = new AGArrayList<>();
        
        AGString text;
        
        text = createTitle(relativeElement, itemToOffsetWithButtonHint, AGBasicString.capitalize(AGLanguage.shared().get(defaultCurrency.name_plural.get())));
        
        elements.add(text);
        
        for(int i = 0; i < 3; i++){
            AGCurrency currency = defaultCurrency;
            if(i == 1) currency = AG.EM().MMC().primary;
            if(i == 2) currency = AG.EM().MMC().secondary;
            
            // Chips at x -190, 0 and +190, with y = center + 266 (192 with the hint). The middle
            // chip is 30 wider, 186 instead of 156.
            AGComposedElement composedElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(relativeElement.shape.center.x - 190 + i * 190, relativeElement.shape.center.y + offsetForHint + 56 + 140.f + ((shouldRemoveButtonHint) ? -74 : 0)), 1);
            composedElement.initWithComposedTexture(Tx.textureMenuBlack, composedElement.elements, 156.f + ((i == 1) ? 30 : 0), 48.f, AGColor.AGColorWhite, 1);
            elements.add(composedElement);
            
            
            //  Icon
            AGIcon icon = new AGIcon(currency.texture, AG2DPoint.AG2DPointMake(composedElement.shape.center.x + composedElement.shape.size.width * 0.5f - 30 + 12, composedElement.shape.center.y), 1);
            icon.setSizeAndObjective(48.f / icon.shape.size.height);
            elements.add(icon);
            
            AGString resourceText = new AGString(AG2DPoint.AG2DPointMake(icon.shape.center.x , composedElement.shape.center.y + 1) , AG2DSize.AG2DSizeMake(composedElement.shape.size.width * 0.5f, composedElement.shape.size.height), null);
            // Moves the balance text so its box ends 6 left of the icon's left edge. It is bound
            // to the currency's value, shortened with letters and right-aligned.
            resourceText.moveCenterAndObjective( -(resourceText.shape.size.width * 0.5f) - icon.shape.size.width * 0.5f - 6, 0 );
            
            AGBasicStringNumber basicString = new AGBasicStringNumber(currency.value);
            basicString.reduceWithLetters = true;
            resourceText.setBasicString(basicString);
            resourceText.setSizeAndObjective(0.85f);
            resourceText.alignment = AGStringAlign.DerechaCentrado;
            elements.add(resourceText);
        }
        
        if(shouldRemoveButtonHint){
            // The hint reads needCurrencyText1, the plural name, needCurrencyText2, the plural
            // name again, then "!". It sits 320 above center.
            String str = AGBasicString.format("%@ %@ %@ %@!", AGLanguage.shared().get("needCurrencyText1"), AGLanguage.shared().get(defaultCurrency.name_plural.get()), AGLanguage.shared().get("needCurrencyText2"), AGLanguage.shared().get(defaultCurrency.name_plural.get()));
            AGString hintString = new AGString(AG2DPoint.AG2DPointMake(relativeElement.shape.center.x, relativeElement.shape.center.y + 250 + 70) , AG2DSize.AG2DSizeMake(480 , 130), str);
            hintString.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            hintString.setTextSizeAndObjective(1);
            hintString.haveShadow = false;
            hintString.setColorAndObjective(AGColor.AGColorTextBase);
            elements.add(hintString);
        }
        
        
        
        
        // Offer panel 570 by 190, 87 above center (27 with the hint). It is drawn as a button with
        // touch and color changes off, so it serves as a frame.
        AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(relativeElement.shape.center.x, relativeElement.shape.center.y + 17 + ((shouldRemoveButtonHint) ? -60 : 0) + 70), AG2DSize.AG2DSizeMake(570, 190), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.78f);
        button.setSizeToAdd(0);
        button.setCanTouch(false);
        button.canModifyColor = false;
        elements.add(button);
        
        
        // Offer content: the currency icon 0.4 of the width left with "x10", a plus, the secondary
        // currency scaled to the same height with "x250", and "Offer" text. The amounts are fixed
        // strings.
        AGIcon icon = new AGIcon(defaultCurrency.texture, AG2DPoint.AG2DPointMake(button.shape.center.x - button.shape.size.width * 0.4f , button.shape.center.y - 30), 1.65f);
        elements.add(icon);
        
        AGString xString = new AGString(AG2DPoint.AG2DPointMake(icon.shape.center.x + 46 , -10 + button.shape.center.y - 30), AG2DSize.AG2DSizeMake(80, 80), "x10");
        xString.alignment = AGStringAlign.IzquierdaCentrado;
        xString.setTextSizeAndObjective(1.25f);
        xString.colorize(AGColor.Constants.Yellow_Brown);
        elements.add(xString);
        
        //  Plus?
        AGIcon plusIcon = new AGIcon(AGConstants.textureIconPlus, AG2DPoint.AG2DPointMake(icon.shape.center.x + 107 , button.shape.center.y - 30), 0.8f);
        elements.add(plusIcon);
        
        //  Secondary Currency
        AGIcon secondaryIcon = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(icon.shape.center.x + 173 , button.shape.center.y - 30), 1);
        secondaryIcon.setSizeAndObjective(icon.shape.size.height / secondaryIcon.shape.size.height);
        elements.add(secondaryIcon);
        
        AGString _250PointString = new AGString(AG2DPoint.AG2DPointMake(secondaryIcon.shape.center.x + 78, -10 + button.shape.center.y - 30), AG2DSize.AG2DSizeMake(120, 80), "x250");
        _250PointString.alignment = AGStringAlign.IzquierdaCentrado;
        _250PointString.setTextSizeAndObjective(1.25f);
        _250PointString.colorize(AGColor.Constants.StrongBlue);
        elements.add(_250PointString);
        
        //  Create button
        AGButtonComposed buyButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(button.shape.center.x + button.shape.size.width * 0.5f - 72 - 35, button.shape.center.y + 1), AG2DSize.AG2DSizeMake(198 * 0.8f, 106.425f * 0.8f) , Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
        elements.add(buyButton);
        // Starts the SkillPoints in-app purchase with context "skill_points_menu".
        buyButton.setActivity(AGActBasic.compraInAppPurchaseByNum(ObjectStore.Constants.SkillPoints.value, "skill_points_menu"));
        
        // The label shows the store's price when the store has an object for the SkillPoints id,
        // otherwise the word for Buy.
        AGStoreObject object = AG.EM().ST().getObject(ObjectStore.get(ObjectStore.Constants.SkillPoints).stringIDStore);
        String objective = AGLanguage.shared().get("Buy");
        
        if(object != null){
            objective = object.price.get();
        }
        
        AGString buyString = new AGString(AG2DPoint.AG2DPointMake(buyButton.shape.center.x, buyButton.shape.center.y) , AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.85f, buyButton.shape.size.height * 0.5f), objective);
        configureTextForMenu2(buyString);
        buyString.setTextSizeAndObjective(1.025f);
        buyButton.addElement(buyString);
        
        AGString offerString = new AGString(AG2DPoint.AG2DPointMake(button.shape.center.x - 89 , 46 + button.shape.center.y), AG2DSize.AG2DSizeMake(320, 80), AGLanguage.shared().get("Offer") );
        offerString.setTextSizeAndObjective(1.375f);
        offerString.colorize(AGColor.Constants.StrongBlue);
        elements.add(offerString);
        
        
        
        //  Buy one
        button = new AGButtonComposed(AG2DPoint.AG2DPointMake(relativeElement.shape.center.x, relativeElement.shape.center.y -160 + ((shouldRemoveButtonHint) ? -60 : 0) + offsetForHint), AG2DSize.AG2DSizeMake(570, 120), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.78f);
        button.setSizeToAdd(0);
        button.setCanTouch(false);
        button.canModifyColor = false;
        elements.add(button);
        
        icon = new AGIcon(defaultCurrency.texture, AG2DPoint.AG2DPointMake(button.shape.center.x - button.shape.size.width * 0.30f + 40, button.shape.center.y - 0), 1.65f);
        elements.add(icon);
        
        AGString _xString = new AGString(AG2DPoint.AG2DPointMake(icon.shape.center.x + 46 , -10 + button.shape.center.y), AG2DSize.AG2DSizeMake(80, 80), "x1");
        _xString.alignment = AGStringAlign.IzquierdaCentrado;
        _xString.setTextSizeAndObjective(1.25f);
        _xString.colorize(AGColor.Constants.Yellow_Brown);
        elements.add(_xString);
        
        //  Create button
        AGButtonComposed buyButtonSingle = new AGButtonComposed(AG2DPoint.AG2DPointMake(button.shape.center.x + button.shape.size.width * 0.5f - 72 - 22 - 40 , button.shape.center.y + 1), AG2DSize.AG2DSizeMake(204, 77.4f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
        elements.add(buyButtonSingle);
        // canPurchase gets 10 of the secondary currency, with addCurrency for 1 of defaultCurrency
        // as its follow-up act. Both are tagged "skill_points_menu" and "buy_1_skill".
        buyButtonSingle.setActivity(
                                    AGActBasic.canPurchase(10L, AG.EM().MMC().secondary, true, "skill_points_menu", "buy_1_skill", AGActBasic.addCurrency(1L, defaultCurrency, true, "skill_points_menu", "buy_1_skill"))
                                    );
        
        AGString _buyString = new AGString(AG2DPoint.AG2DPointMake(buyButtonSingle.shape.center.x -16, buyButtonSingle.shape.center.y) , AG2DSize.AG2DSizeMake(buyButtonSingle.shape.size.width * 0.9f, buyButtonSingle.shape.size.height * 0.8f), AGBasicString.stringValueOfInt(10));
        configureTextForMenu2(_buyString);
        _buyString.setTextSizeAndObjective(1.025f);
        buyButtonSingle.addElement(_buyString);
        
        buyButtonSingle.addElement(new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(buyButtonSingle.shape.center.x + 27, buyButtonSingle.shape.center.y + 1), 0.930f * 0.5f));
        
        
        float button10Offset = 300;
        //  Buy ten
        button = new AGButtonComposed(AG2DPoint.AG2DPointMake(relativeElement.shape.center.x, relativeElement.shape.center.y -button10Offset + ((shouldRemoveButtonHint) ? -60 : 0) + offsetForHint), AG2DSize.AG2DSizeMake(570, 120), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.78f);
        button.setSizeToAdd(0);
        button.setCanTouch(false);
        button.canModifyColor = false;
        elements.add(button);
        
        icon = new AGIcon(defaultCurrency.texture, AG2DPoint.AG2DPointMake(button.shape.center.x - button.shape.size.width * 0.30f + 40  , button.shape.center.y - 0), 1.65f);
        elements.add(icon);
        
        //  Create button
        AGButtonComposed buyButtonTen = new AGButtonComposed(AG2DPoint.AG2DPointMake(button.shape.center.x + button.shape.size.width * 0.5f - 72 - 22 - 40, button.shape.center.y + 1), AG2DSize.AG2DSizeMake(204, 77.4f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
        elements.add(buyButtonTen);
        // Same for ten: 100 of the secondary currency, with 10 of defaultCurrency as the follow-up
        // act, tagged "buy_10_skill".
        buyButtonTen.setActivity(
                                 AGActBasic.canPurchase(100L, AG.EM().MMC().secondary, true, "skill_points_menu", "buy_10_skill", AGActBasic.addCurrency(10L, defaultCurrency, true, "skill_points_menu", "buy_10_skill"))
                                 );

        AGString _buyTenString = new AGString(AG2DPoint.AG2DPointMake(buyButtonTen.shape.center.x -16, buyButtonTen.shape.center.y) , AG2DSize.AG2DSizeMake(buyButtonTen.shape.size.width * 0.9f, buyButtonTen.shape.size.height * 0.8f), AGBasicString.stringValueOfInt(100));
        configureTextForMenu2(_buyTenString);
        _buyTenString.setTextSizeAndObjective(1.025f);
        buyButtonTen.addElement(_buyTenString);

        buyButtonTen.addElement(new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(buyButtonTen.shape.center.x + 37, buyButtonTen.shape.center.y + 1), 0.930f * 0.5f));

        
        
        _xString = new AGString(AG2DPoint.AG2DPointMake(icon.shape.center.x + 46 , -10 + button.shape.center.y), AG2DSize.AG2DSizeMake(80, 80), "x10");
        _xString.alignment = AGStringAlign.IzquierdaCentrado;
        _xString.setTextSizeAndObjective(1.25f);
        _xString.colorize(AGColor.Constants.Yellow_Brown);
        elements.add(_xString);
        
        
        
        
        //  Logica precio
        for(int i = 1; i <= 10; i++){
            Enhancers.enhancerPriceByLevel(defaultCurrency.currencyEarned.get().intValue() + i);
        }
        
        
        button10Offset = 440;
        //  Free via offerwall
        button = new AGButtonComposed(AG2DPoint.AG2DPointMake(relativeElement.shape.center.x, relativeElement.shape.center.y - button10Offset +  ((shouldRemoveButtonHint) ? -60 : 0) + offsetForHint), AG2DSize.AG2DSizeMake(570, 120), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.78f);
        button.setSizeToAdd(0);
        button.setCanTouch(false);
        button.canModifyColor = false;
        elements.add(button);
        
        
        //  Create button
        AGButtonComposed buyVideo = new AGButtonComposed(AG2DPoint.AG2DPointMake(button.shape.center.x + button.shape.size.width * 0.5f - 72 - 22 - 40, button.shape.center.y + 1), AG2DSize.AG2DSizeMake(204, 77.4f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
        // The free button opens the offerwall. The row's "x?" leaves the amount open.
        buyVideo.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.OpenOfferwall)));
        elements.add(buyVideo);
        
        
        AGString _videoString = new AGString(AG2DPoint.AG2DPointMake(buyVideo.shape.center.x, buyVideo.shape.center.y), AG2DSize.AG2DSizeMake(buyVideo.shape.size.width * 0.9f, buyVideo.shape.size.height * 0.8f), AGBasicString.capitalize(AGLanguage.shared().get("Free")));
        configureTextForMenu2(_videoString);
        _videoString.setTextSizeAndObjective(1.025f);
        buyVideo.addElement(_videoString);
        
        
        icon = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(button.shape.center.x - button.shape.size.width * 0.30f + 40  , button.shape.center.y - 0), 2.f * 0.5f * 1.15f);
        elements.add(icon);
        
        _xString = new AGString(AG2DPoint.AG2DPointMake(icon.shape.center.x + 46 + 14, button.shape.center.y - 10), AG2DSize.AG2DSizeMake(80, 80), "x?");
        _xString.alignment = AGStringAlign.IzquierdaCentrado;
        _xString.setTextSizeAndObjective(1.25f);
        _xString.colorize(AGColor.Constants.Yellow_Brown);
        elements.add(_xString);
        
        return elements;
    }
    
    /**
     * Builds the technologies welcome: two texts, a lightning icon with "+10", and an Ok button
     * that gives 10 of CurrencyIdx2 animated from the button center, then closes the menu.
     */
    AGArrayList<AGElement> menuTechnologiesMenuWelcome(AGElement relativeElement, AGElement itemToOffsetWithButtonHint, AGMenu menu){
        AGArrayList<AGElement> elements = new AGArrayList<>();
        
        AGString text;
        
        text = createTitle(relativeElement, itemToOffsetWithButtonHint, AGBasicString.capitalize(AGLanguage.shared().get("technologies")));
        
        elements.add(text);
        
        text = new AGString(AG2DPoint.AG2DPointMake(relativeElement.shape.center.x - 0, relativeElement.shape.center.y + 45 + 63) , AG2DSize.AG2DSizeMake(460, 180),AGLanguage.shared().get("tech_welcome"));
        text.setTextSizeAndObjective(0.8f);
        elements.add(text);
        
        text = new AGString(AG2DPoint.AG2DPointMake(relativeElement.shape.center.x - 0, relativeElement.shape.center.y - 26 - 16) , AG2DSize.AG2DSizeMake(460, 80), AGLanguage.shared().get("here_gift"));
        text.setTextSizeAndObjective(0.8f);
        elements.add(text);
        
        AGIcon icon = new AGIcon(Tx.relampago, AG2DPoint.AG2DPointMake(relativeElement.shape.center.x - 58, relativeElement.shape.center.y - 26 - 108) , 1.35f);
        elements.add(icon);
        
        text = new AGString(AG2DPoint.AG2DPointMake(relativeElement.shape.center.x + 20, relativeElement.shape.center.y - 26 - 108) , AG2DSize.AG2DSizeMake(160, 60), "+10");
        text.setTextSizeAndObjective(1.65f);
        elements.add(text);
        
        
        AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(relativeElement.shape.center.x , relativeElement.shape.center.y - 178 - 82) , AG2DSize.AG2DSizeMake(493 * 0.8f, 95), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        elements.add(button);
        button.applyBright();
        
        AGString okString = new AGString(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.66f), AGBasicString.capitalize(AGLanguage.shared().get("Ok")));
        okString.setTextSizeAndObjective(1.275f);
        okString.moveCenterAndObjective(0, -1);
        configureTextForMenu2(okString);
        button.addElement(okString);
        
        AGActComposed composed = new AGActComposed(false);
        // giveCurrencyNormalOrVisual with 10, CurrencyIdx2 and true, spread over 0.135 of the
        // canvas width and tagged "technologies_menu" and "initial_gift". The gift is queued
        // before the close.
        composed.addObjective(AGActBasic.giveCurrencyNormalOrVisual(10, AGObjectStoreType.CurrencyIdx2, true, button.shape.center.x, button.shape.center.y, AG.EM().SCM().canvasWidth() * 0.135f, "technologies_menu", "initial_gift"));
        composed.addObjective(AGMenus.closeMenuFunction(menu, itemToOffsetWithButtonHint));
        
        button.setActivity(composed);
        
        return elements;
    }

    /**
     * Builds the world list as buttons in a scroll view, skipping World_Event. A button selects an
     * unlocked world, unlocks the next locked one when affordable, or shows a message. Unlocked
     * worlds show a stars factory fill bar based on the time since that world's saved key +
     * "_stars_factory" time.
     */
    AGArrayList<AGElement> menuWorldSelect(AGElement element, AGElement decoration, AGMenu menu)
    {
        AGArrayList<AGElement> result = new AGArrayList <>();

        AGElement title = createTitle(element, decoration, AGBasicString.capitalize(AGLanguage.shared().get("worlds")));

        result.add(title);

        AGArrayList<AGElement> theButtonsArray = new AGArrayList <>();


        for (int i = 0; i < Worlds.limit; i++)
        {
            Worlds world = Worlds.getByNum(i);

            if (world.value != Worlds.Constants.World_Event.value)
            {
                // Button built at the origin, 390 by 110, with the cyan dark texture at 0.5.
                AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(390, 110), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.5f);


                // Recolors pieces 2, 3 and 6 of the button's elements. These indexes depend on the
                // order in which AGButtonComposed builds its pieces.
                button.elements.get(2).setColorAndObjective(ElveVik.grisMarcoSuperior);
                button.elements.get(3).setColorAndObjective(ElveVik.grisMarcoSuperior);

                //Linea de division de la celda
                button.elements.get(6).setColorAndObjective(ElveVik.grisMarcoSuperior);

                //linea de division del contorno de la celda ahora queda detras
                AGElement lineaInferior = button.elements.get(6).copy();
                // Copy of piece 6, one narrower than the button and 2 taller, moved 19 down and
                // appended as a lower border line.
                lineaInferior.setColorAndObjective(ElveVik.grisMarcoSuperior);
                lineaInferior.shape.size.width = button.shape.size.width - 1;
                lineaInferior.shape.size.height = lineaInferior.shape.size.height + 2;

                lineaInferior.moveCenterAndObjective(0, -19);

                button.elements.add(lineaInferior);


                AGActComposed activity = new AGActComposed(false);

                if (world.isLocked)
                {
                    // A locked first world counts as being behind a locked world, so it shows the
                    // "unlock previous" message.
                    boolean showInfoMessageOfAnteriorWorldLocked = i > 0 ? Worlds.getByNum(i - 1).isLocked : true;

                    if (showInfoMessageOfAnteriorWorldLocked)
                    {
                        activity.addObjective(AGActBasic.showInformationString(AGLanguage.shared().get("unlock_previous_world")));
                    }
                    else
                    {
                        // Affordability is checked when the list is built. With enough of
                        // world.unlockCurrency the button runs UnlockWorld; otherwise it shows
                        // "not enough" plus the currency name. A balance change after building
                        // does not switch the act.
                        if (AG.EM().MMC().currency(world.unlockCurrency).canSpend(world.unlockPrice))
                        {
                            activity.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.UnlockWorld), false, world.value, 0));
                        }
                        else
                        {
                            activity.addObjective(AGActBasic.showInformationString(AGBasicString.format("%@ %@.", AGLanguage.shared().get("not_enough"), AG.EM().MMC().currency(world.unlockCurrency).name(2))));
                        }

                    }
                }
                else
                {
                    // Unlocked world: SelectWorld with its value, then RemoveCurrentMenu.
                    AGAct selectWorldactivity = new AGAct(GMObjective.get(GMObjective.Constants.SelectWorld), false, world.value, 0);

                    activity.addObjective(selectWorldactivity);
                    activity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveCurrentMenu)));
                }



                button.setActivity(activity);

                AGString nombre = new AGString(AG2DPoint.AG2DPointMake(button.shape.center.x + 32, button.shape.center.y + 34), AG2DSize.AG2DSizeMake(170, 28), world.name.get());

                nombre.setTextSizeAndObjective(0.675f);
                button.addElement(nombre);

                if (Worlds.selected.value == world.value)
                {
                    // Marker left of the name for the selected world: half the name's text width
                    // plus 17 left of the name's center.
                    button.addElement(new AGIcon(Tx.baseCannonsRed, AG2DPoint.AG2DPointMake(nombre.shape.center.x - (nombre.getWidth() * 0.5f) - 17, nombre.shape.center.y + 1), 0.375f));
                }


                // Frame and dark square, both 137 left of center. The frame is slightly larger
                // (0.875 against 0.8), which forms a border.
                AGIcon marco = new AGIcon(Tx.blockSquareWhite, AG2DPoint.AG2DPointMake(button.shape.center.x - 137, button.shape.center.y), 0.875f);

                marco.setColorAndObjective(ElveVik.grisContornoMarco);

                button.addElement(marco);

                AGIcon centerBlackIcon = new AGIcon(Tx.blockSquareWhite, AG2DPoint.AG2DPointMake(button.shape.center.x - 137, button.shape.center.y), 0.8f);
                centerBlackIcon.setColorAndObjective(ElveVik.grisBaseMarco);

                button.addElement(centerBlackIcon);


                if (world.isLocked)
                {
                    AGIcon candado = new AGIcon(Tx.candadoIcon, centerBlackIcon.shape.center.copy(), 0.725f);

                    candado.setColorAndObjective(ElveVik.grisCandadoMarco);

                    button.addElement(candado);

                    AGString desbloquear = new AGString(AG2DPoint.AG2DPointMake(button.shape.center.x - 7, button.shape.center.y - 16), AG2DSize.AG2DSizeMake(140, 30), AGBasicString.concatenate(AGBasicString.capitalize(AGLanguage.shared().get("unlock")), ":"));

                    desbloquear.setTextSizeAndObjective(0.65f);
                    desbloquear.alignment = AGStringAlign.DerechaCentrado;
                    button.addElement(desbloquear);

                    // Unlock currency icon scaled to 28 tall. The price is shortened with letters
                    // and left-aligned 145 right of center.
                    AGIcon moneyIcon = new AGIcon(AG.EM().MMC().currency(world.unlockCurrency).texture, AG2DPoint.AG2DPointMake(button.shape.center.x + 88, button.shape.center.y - 16), 1);
                    moneyIcon.setSizeAndObjective(28 / moneyIcon.shape.size.height);
                    button.addElement(moneyIcon);

                    AGString price = new AGString(AG2DPoint.AG2DPointMake(button.shape.center.x + 145, button.shape.center.y - 16), AG2DSize.AG2DSizeMake(78, 30), AGMath.reduceByLetterComplete(world.unlockPrice));
                    price.setTextSizeAndObjective(0.6f);
                    price.alignment = AGStringAlign.IzquierdaCentrado;

                    button.addElement(price);


                }
                else
                {
                    AGIcon selectedWorld = new AGIcon(world.world_texture, centerBlackIcon.shape.center.copy(), 1.1f);

                    button.addElement(selectedWorld);

                    {
                        float x = button.shape.center.x + 18;
                        float y = button.shape.center.y - 8;

                        // Rounded background 180 by 26 at (x, y), then a 174 by 20 grey track on
                        // top of it.
                        AGEngineFunctions.composeWithTexture(x, y, AGConstants.textureSquareRoundedWhiteVIP, button.elements, 180, 26, AGColor.AGColorWhite, 0.5f);


                        AGIcon bar = new AGIcon(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(x, y), 1.0f);

                        bar.shape.size.width = 174.0f;
                        bar.shape.size.height = 20.0f;

                        bar.setColorAndObjective(ElveVik.grisMarcoSuperior);

                        button.addElement(bar);


                        // Saved time read under the world key plus "_stars_factory". With nothing
                        // saved the default is now, which gives 0%.
                        double secondsTime = AGInformationManager.getDouble(AGBasicString.concatenate(world.key.get(), "_stars_factory"), AGTimeManager.currentSecondsTime());


                        //Un dia completo para llenar la fabrica
                        double secondsToRefreshRewards = 3600.0f * 24;

                        // Fraction of a day since that time, capped at 1: 6 hours give 0.25 and
                        // "25%".
                        float porcentageNumber = (float) ((AGTimeManager.currentSecondsTime() - secondsTime) / secondsToRefreshRewards);

                        String porcentageString = "";


                        if (porcentageNumber > 1)
                        {
                            porcentageNumber = 1.0f;
                        }

                        {
                            porcentageString = AGBasicString.concatenate(AGBasicString.stringValueOfInt(AGMath.roundd(porcentageNumber * 100.0f)), "%");
                        }

                        // The front bar keeps its left edge at x - 87 while its width is 174 * p.
                        // For p = 0.25 it is 43.5 wide and centered at x - 65.25.
                        AGIcon frontBar = new AGIcon(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(x - (1.0f - porcentageNumber) * 87, y), 1.0f);

                        frontBar.shape.size.width = 174.0f * porcentageNumber;
                        frontBar.shape.size.height = 20.0f;


                        frontBar.setColorAndObjective(AGColor.AGColorGreen_52_199_89);
                        button.addElement(frontBar);


                        // "Level: N" from world.actualLevel(), 36 below center, left-aligned.
                        AGString levelStr = new AGString(AG2DPoint.AG2DPointMake(button.shape.center.x - 6, button.shape.center.y - 36), AG2DSize.AG2DSizeMake(130, 26), AGBasicString.format("%@: %ld", AGBasicString.capitalize(AGLanguage.shared().get("level")), world.actualLevel()));

                        levelStr.alignment = AGStringAlign.IzquierdaCentrado;
                        levelStr.haveShadow = false;


                        levelStr.setTextSizeAndObjective(0.525f);

                        button.addElement(levelStr);


                        // Shows "full" at 1, otherwise the percentage. The world currency's icon
                        // sits 4 past the text's end.
                        AGString porcentage = new AGString(AG2DPoint.AG2DPointMake(x, y), AG2DSize.AG2DSizeMake(60, 24), porcentageNumber >= 1.0f ? AGBasicString.capitalize(AGLanguage.shared().get("full")) : porcentageString);

                        porcentage.setTextSizeAndObjective(0.45f);
                        porcentage.haveShadow = false;

                        button.addElement(porcentage);

                        AGIcon starMiniIcon = new AGIcon(AG.EM().MMC().currency(world.currencyType).texture, AG2DPoint.AG2DPointMake(porcentage.shape.center.x + porcentage.getWidth() * 0.5f, porcentage.shape.center.y + 1), 0.275f);

                        starMiniIcon.moveCenterAndObjective(starMiniIcon.shape.size.width * 0.5f + 4, 0);

                        button.addElement(starMiniIcon);

                    }
                }


                // Scaled to GM.G().optionsMenuButtonSize after all parts are placed.
                button.setSizeAndObjective(GM.G().optionsMenuButtonSize);


                // Trophy badge on World_00 while a challenge is enabled or the next one is
                // available.
                if (MainMenu.ref.isChallengeEnabled() || MainMenu.ref.nextChallengeAvailable())
                {
                    if (world.value == Worlds.Constants.World_00.value)
                    {
                        AGIcon trophieIcon = new AGIcon(Tx.trofeoBordeBlanco, AG2DPoint.AG2DPointMake(button.shape.center.x + button.shape.size.width * 0.39f, button.shape.center.y - 22), 0.9f);

                        button.addElement(trophieIcon);
                    }
                }


                theButtonsArray.add(button);
            }
        }


        float escalaMenusDelJuego = 0.0815f;

        // Scroll view 560 by 578, centered 4 above center minus 0.0815 of the frame height; for
        // the 680-tall WorldSelect frame that is 51.42 below center. Margins come from
        // GM.G().margenMenusConScrollingView, and the buttons are 12 apart.
        AGViewScrollingElement scllViewFigures = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y + 4 - element.shape.size.height * escalaMenusDelJuego), AG2DSize.AG2DSizeMake(560, 578), GM.G().margenMenusConScrollingView);

        scllViewFigures.addArray(theButtonsArray, false, false, false, 12);

        result.add(scllViewFigures);

        return result;
    }

    /**
     * Builds a pile of coins in one composed element: three tilted corner icons of
     * cornerIconTexture at fixed scales, then five icons of iconTexture scaled relative to a 54
     * height. iconEscale = 54 / original height, so a 108-tall texture gives 0.5 and the main
     * coin, at 2.3 times that, is 124.2 tall.
     */
    public AGComposedElement createCurrenciesIcon(float x, float y, AG2DRectTexture iconTexture, AG2DRectTexture cornerIconTexture)
    {
        AGComposedElement currenciesIcon;

        float iconEscale = 54.0f / iconTexture.original.size.height;

        //Icono compuesto de las dos monedas
        currenciesIcon = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(x, y), 1.0f);

        //Iconos de la segunda textura
        AGIcon cornerIcon = new AGIcon(cornerIconTexture, AG2DPoint.AG2DPointMake(currenciesIcon.shape.center.x - 65, currenciesIcon.shape.center.y + 52), 0.765f);
        // Corner icons at (-65, +52), (+78, +64) and (-74, -52), with small fixed tilts.
        cornerIcon.setRotationAndObjective(7);
        currenciesIcon.addElement(cornerIcon);

        AGIcon cornerIcon1 = new AGIcon(cornerIconTexture, AG2DPoint.AG2DPointMake(currenciesIcon.shape.center.x + 78, currenciesIcon.shape.center.y + 64), 0.6f);
        cornerIcon1.setRotationAndObjective(-28);
        currenciesIcon.addElement(cornerIcon1);

        AGIcon cornerIcon2 = new AGIcon(cornerIconTexture, AG2DPoint.AG2DPointMake(currenciesIcon.shape.center.x - 74, currenciesIcon.shape.center.y - 52), 0.65f);
        cornerIcon2.setRotationAndObjective(-17);
        currenciesIcon.addElement(cornerIcon2);

        //Iconos de la textura principal

        AGIcon element = new AGIcon(iconTexture, AG2DPoint.AG2DPointMake(currenciesIcon.shape.center.x - 6, currenciesIcon.shape.center.y + 18), iconEscale * 2.3f);

        // Main coins at scales 2.3, 0.75, 1.5, 1.1 and 0.75 times iconEscale, each with its own
        // tilt, added after the corner icons.
        element.setRotationAndObjective(-13);

        currenciesIcon.addElement(element);


        AGIcon element2 = new AGIcon(iconTexture, AG2DPoint.AG2DPointMake(currenciesIcon.shape.center.x + 84, currenciesIcon.shape.center.y + 15), iconEscale * 0.75f);

        element2.setRotationAndObjective(-14);

        currenciesIcon.addElement(element2);

        AGIcon element3 = new AGIcon(iconTexture, AG2DPoint.AG2DPointMake(currenciesIcon.shape.center.x + 39, currenciesIcon.shape.center.y - 35), iconEscale * 1.5f);

        element3.setRotationAndObjective(16);

        currenciesIcon.addElement(element3);

        AGIcon element4 = new AGIcon(iconTexture, AG2DPoint.AG2DPointMake(currenciesIcon.shape.center.x - 40, currenciesIcon.shape.center.y - 45), iconEscale * 1.1f);

        element4.setRotationAndObjective(-4);

        currenciesIcon.addElement(element4);

        AGIcon element5 = new AGIcon(iconTexture, AG2DPoint.AG2DPointMake(currenciesIcon.shape.center.x - 83, currenciesIcon.shape.center.y - 10), iconEscale * 0.75f);

        element5.setRotationAndObjective(6);

        currenciesIcon.addElement(element5);

        return currenciesIcon;
    }

    /**
     * Draws the frame for game menus other than Ruleta and CleanPrize: a top base over the whole
     * menu size, a dark body menuHeight - 114 tall, and flipped copies of body pieces 7, 1 and 0
     * on the body's Y2 edge. It returns (0.80, 0) for every menu, including the two it skips.
     */
    public static AG2DPoint createMenuDecoration(AGViewManaged view, AGMenu menu)
    {
        if (menu.value != Constants.Ruleta.value && menu.value != Constants.CleanPrize.value)
        {
            float bottomSpace = 96;

            float topSpace = 18;

            float menuHeight = menu.height();
            float menuWidth = menu.width();

            // The top base is built into view.decorationElements at the full menu width and
            // height.
            view.initWithComposedTexture(Tx.baseAzulMenuSuperior, view.decorationElements, menuWidth, menuHeight, AGColor.AGColorWhite, 1.0f);


            // Body height: for a 580-tall menu, 580 - 96 - 18 = 466. It is centered 233 past the
            // view area's Y1, so the body starts at Y1.
            float fondoHeight = menuHeight - bottomSpace - topSpace;

            AGColor yColor = AGColor.AGColorMake(32, 42, 52, 255);

            AGComposedElement fondo = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.getArea().Y1() + 0.5f * fondoHeight), 1.0f);

            fondo.initWithComposedTexture(Tx.textureMenuBlueMidGradient, fondo.elements, menuWidth, fondoHeight, yColor, 0.92f);

            view.addDecorationElement(fondo);


            //Copias invertidas de las piezas 7, 1 y 0 en el borde superior del fondo
            AGElement copia = null;


            {
                // Pieces 7, 1 and 0 of the body are copied, flipped vertically and centered on the
                // body's Y2 edge. These indexes depend on how initWithComposedTexture orders its
                // pieces.
                copia = fondo.elements.get(7).copy();
                copia.setInvertedV(true);
                copia.setCenterAndObjective(copia.shape.center.x, fondo.getArea().Y2());
                view.addDecorationElement(copia);
            }

            {
                copia = fondo.elements.get(1).copy();
                copia.setInvertedV(true);
                copia.setCenterAndObjective(copia.shape.center.x, fondo.getArea().Y2());
                view.addDecorationElement(copia);
            }

            {
                copia = fondo.elements.get(0).copy();
                copia.setInvertedV(true);
                copia.setCenterAndObjective(copia.shape.center.x, fondo.getArea().Y2());
                view.addDecorationElement(copia);
            }
        }


        return AG2DPoint.AG2DPointMake(0.80f, 0);
    }
    public static AGButtonComposed createOptionsMenuButton(AGElement element, AG2DRectTexture iconCenter, AGActBasic activity, String text)
    {
        // Fixes the extra AGMenus parameters to 0.5, 0.75, false and 0.
        return AGMenus.createOptionsMenuButton(element, iconCenter, activity, text, 0.5f, 0.75f, false, 0.0f);
    }

    /**
     * Places a red close button and a blue back button at the same point, inset by 20 times the
     * scale from the point pos gives for fondoArea (30 in x and y at scale 1.5). They are
     * registered with the view as its Close and Previous buttons, so element must be an
     * AGViewManaged.
     */
    public static void createCloseButton(AG2DRect fondoArea, AGRelationPosition pos, float closeButtonScale, AGElement element, AGMenu menu)
    {

        AG2DPoint p = pos.positionOfSquare(fondoArea);


        //Boton para cerrar el menu
        p.x -= 20.0f * closeButtonScale;
        p.y -= 20.0f * closeButtonScale;
        AGButton closeButton = new AGButton(AGConstants.textureButtonRedRelieve, p);
        closeButton.addElement(new AGIcon(Tx.textureIconNegative, closeButton.shape.center.copy(), 0.55f));
        // Close runs AGMenus.closeMenuFunction with this menu and element, then is scaled.
        closeButton.setActivity(AGMenus.closeMenuFunction(menu, element));
        closeButton.setSizeAndObjective(closeButtonScale);

        AGButton backButton = new AGButton(AGConstants.textureButtonBlueRelieve, closeButton.shape.center.copy());
        AGIcon iconBack = new AGIcon(AGConstants.textureIconArrow, AG2DPoint.AG2DPointMake(backButton.shape.center.x - 0.28f, backButton.shape.center.y + 0.05f), 0.75f);

        iconBack.invertedH = true;
        backButton.addElement(iconBack);
        // Back opens the Options menu from the Left position with state Close.
        backButton.setActivity(new AGActMenuManager(AGMenus.get(AGMenus.Constants.Options), element, AGButtonState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Left), false));
        backButton.setSizeAndObjective(closeButtonScale);

        AGViewManaged ele = (AGViewManaged) element;

        ele.addManagedButtonState(AGButtonState.Close, closeButton, true);
        ele.addManagedButtonState(AGButtonState.Previous, backButton, false);
    }

    /**
     * Flat label style for button text: no shadow, no stroke, blue. configureTextForMenu2 and
     * configureTextForMenu3 differ only in green and red.
     */
    public static void configureTextForMenu(AGString string)
    {
        string.haveShadow = false;
        string.strokeSize = 0.0f;
        string.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
    }

    public static void configureTextForMenu2(AGString string)
    {
        string.haveShadow = false;
        string.strokeSize = 0.0f;
        string.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
    }

    public static void configureTextForMenu3(AGString string)
    {
        string.haveShadow = false;
        string.strokeSize = 0.0f;
        string.setColorAndObjective(AGColor.AGColorRed_187_29_58);
    }


    /**
     * Appends menu-specific objectives to activity and returns the same object. For menus not
     * listed here, it returns activity with nothing added.
     */
    public static AGActComposed closeMenuFunction(AGActComposed activity, AGMenu menu, AGElement el)
    {
        // LevelUp: an interstitial from user level 16 on, then the visual reward of the current
        // level price, then LevelUpUser.
        if (menu.value == Constants.LevelUp.value)
        {
            if (MainMenu.ref.levelUserTop >= 16)
            {
                activity.addObjective(AGActBasic.showInterstitial("Level Up Menu", "Stars"));
            }


            AGActBasic playRewardVisual = new AGActBasic(GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu));
            playRewardVisual.floatForUse = MainMenu.ref.currentPriceForLevelUserTop();

            activity.addObjective(playRewardVisual);
            activity.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.LevelUpUser)));
        }

        if (menu.value == Constants.GiftBox.value)
        {
            AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get().longValue();
        }

        // BoosterInfoCards tutorial: once "TutorialCartasConRegalo2_2" is saved and
        // "TutorialCartasConRegalo3_2" is not, the latter is saved here, when the close act is
        // built, and an EnmarcadoBoton objective targets the card's refButton. This needs
        // MainMenu.ref, an available button and an inactive card.
        if (menu.value == Constants.BoosterInfoCards.value)
        {
            if (MainMenu.ref != null && MainMenu.ref.availableButtonToActive() != null && Cards.getByNum((int) menu.useValue).active == false)
            {
                if (AGInformationManager.getBoolean("TutorialCartasConRegalo2_2", false) == true)
                {
                    if (AGInformationManager.getBoolean("TutorialCartasConRegalo3_2", false) != true)
                    {
                        AGInformationManager.saveBoolean("TutorialCartasConRegalo3_2", true);
                        AGActBasic showMarco = new AGActBasic(AGObjective.get(AGObjective.Constants.EnmarcadoBoton));

                        AGElement btnToMark = Cards.getByNum((int) menu.useValue).refButton;

                        showMarco.setElement(btnToMark);

                        activity.addObjective(showMarco);
                    }
                }
            }
        }


        if (menu.value == Constants.StarsFactoryCollect.value)
        {
            // Same bonus rule as menuStarsFactoryCollect. With double-income time the bonus is
            // producedStars(); otherwise it is offline hours capped at 24 times the hourly rate.
            // "seconds" holds that star count.
            float eficiencia = BoosterType.get((BoosterType.Constants.DoubleIncome)).acumulatedTime.get().floatValue();
            double seconds = 0;



            if (eficiencia > 0 || BoosterType.secondsToRewardOfflineStarsFactory > 0)
            {
                if (BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime.get().floatValue() > 0)
                {
                    seconds = BoosterType.producedStars();
                }
                else
                {
                    double starsPerHour = 0;

                    //Produccion offline limitada a 24 horas
                    double hours = (BoosterType.secondsToRewardOfflineStarsFactory / 3600.0f);

                    // 30 hours of offline seconds count as 24.
                    if (hours > 24)
                    {
                        hours = 24;
                    }

                    starsPerHour = BoosterType.starsPerHour();

                    seconds = AGMath.roundl(hours * starsPerHour);
                }
            }

            AGActBasic playRewardVisual = new AGActBasic(GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu));
            // The visual reward is producedStars() plus the bonus, e.g. 500 + 500 = 1000 with
            // double income. StarsFactoryCollectNoCloseNoRecreate is queued after it.
            playRewardVisual.floatForUse = (float) BoosterType.producedStars() + (float) seconds;


            activity.addObjective(playRewardVisual);
            activity.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.StarsFactoryCollectNoCloseNoRecreate)));
        }
        return activity;
    }

    /**
     * Adds a reward icon and an "xN" count for giftsArray[index]: second picks the primary or
     * secondary currency texture, and first is the amount. index must be within giftsArray.
     */
    public static void createIconDailyReward(int index, AGArrayList<AGElement> elements, float x, float y)
    {
        AG2DRectTexture simboloIcon = ElveVik.giftsArray[index].second == AGObjectStoreType.PrimaryCurrency ? AG.EM().MMC().primary.texture : AG.EM().MMC().secondary.texture;

        AGIcon simbolo = new AGIcon(simboloIcon, AG2DPoint.AG2DPointMake(x - 4, y - 23), 1.15f);

        elements.add(simbolo);


        AGString numero = new AGString(AG2DPoint.AG2DPointMake(x + 35, y - 25 - 16), AG2DSize.AG2DSizeMake(60, 50), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(ElveVik.giftsArray[index].first)));
        numero.colorize(AGColor.Constants.White_DarkBlue);
        numero.setTextSizeAndObjective(1.75f);
        elements.add(numero);
    }


    /**
     * Adds nothing to elementsToAdd.
     */
    public static void menuHowPlayMainMenu(AGArrayList<AGElement> elementsToAdd, AGElement menuElement, AGElement menuDesicionElement)
    {
    }
}
