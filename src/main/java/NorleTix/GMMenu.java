package NorleTix;

import AGArraysManager.AGArrayList;
import AGElement.AGElement_2;

import AGEngineManager.AG;

import AGLanguage.AGLanguage_2;

import AGMenuManager.AGMenu;
import AGMenuManager.AGMenus;
import AGModifiers.AGActBasic;

import AGString.AGBasicString;

import Menus.MainMenu;

/**
 * Game-specific menus whose ids continue after the base menu ids in AGMenus, so both sets can
 * share one id space.
 */
public class GMMenu extends AGMenu
{

    public static final String TAG = "GMMenu";

    public enum Constants
    {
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
         * Ids start just after the base range. If AGMenus.limit were 10, Null would be 11,
         * BoosterInfo 12, and so on. Adding or reordering constants changes every id after that
         * point.
         */
        public int value = this.ordinal() + AGMenus.limit + 1;
    }

    /**
     * This reduces to LIMIT.ordinal(), the number of game menus (26 here).
     */
    public static final int limit = Constants.LIMIT.value  - AGMenus.limit - 1;

    public static AGElement_2 baseToCopy;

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
        // The current widthMenu and heightMenu are passed as the copy's base size. init then
        // copies the remaining state from this menu.
        GMMenu copy = new GMMenu(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, widthMenu, heightMenu, recreate, haveCloseButton);

        copy.init(this);

        return copy;
    }

    public void init(GMMenu source)
    {
        super.init(source);
    }

    /**
     * Subtracting AGMenus.limit + 1 turns an id back into its ordinal. This only works while
     * gameMenus lists entries in exactly the Constants order. LIMIT has no entry, so it is out of
     * bounds.
     */
    public static GMMenu get(Constants type)
    {
        return gameMenus[type.value - AGMenus.limit - 1];
    }

    /**
     * Same lookup by raw id with no range check. An id outside the game range throws
     * ArrayIndexOutOfBoundsException.
     */
    public static GMMenu getByNum(int value)
    {
        return gameMenus[value - AGMenus.limit - 1];
    }

    /**
     * An id outside the game range, including any base menu id, becomes an
     * IllegalArgumentException. LIMIT.value still maps to LIMIT.
     */
    public static Constants getConstant(int value) throws IllegalArgumentException
    {
        try
        {
            return Constants.values()[value - AGMenus.limit - 1];
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new IllegalArgumentException("Unknown enum GMMenu.Constants :" + value);
        }
    }

    /**
     * One entry per constant, in enum order, with LIMIT excluded. get and getByNum index this
     * array by ordinal, so a missing or misplaced line shifts every later menu. Ruleta,
     * CleanPrize, InsigniasDesafio, DesafioNoActivable and TechnologiesMenuWelcome are built
     * without a close button.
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

    @Override
    public AGArrayList<AGElement_2> getMenuArray(AGElement_2 baseToCopy, AGElement_2 backgroundCopy, AGMenu parent)
    {
        // Stays null for Null and LIMIT, so callers get no content array for those.
        AGArrayList<AGElement_2> arrayToReturn = null;
        // The type comes from the parent's id, not this menu's. A parent outside the game range
        // throws here.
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
                // The title is the localized "level" word, capitalized, followed by " +". The
                // price comes from the main menu's current level-up cost.
                arrayToReturn = menuEarnStars(baseToCopy, backgroundCopy, parent, AGBasicString.concatenate(AGBasicString.capitalize(AGLanguage_2.shared().get("level")), " +"), MainMenu.ref.currentPriceForLevelUserTop(), 10, null, "Level Up Menu", new AGActBasic(GMObjective.get(GMObjective.Constants.LevelUpUser)));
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
                // Both skill-point menus pass the same currency (index 2) and primary currency.
                // Only the final flag differs, and it is true for the variant that opens when more
                // currency is needed.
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
        // Only BoosterInfo changes its size here; every other menu keeps the size given in
        // gameMenus.
        float sup = super.width();

        // caso especial segun si se selecciono el menu avanzado
        if(value == Constants.BoosterInfo.value && EnumUpgradable.selectedEsCannon == 4)
        {
            // Together with the 480 height this gives 780 x 480, the same size as
            // BoosterInfoCards.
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
            // The two checks below cannot both match, because selectedEsCannon is tested against
            // different values. When neither matches, the base height of 780 from gameMenus is
            // kept.
            if(EnumUpgradable.selectedEsCannon == 4)
            {
                // menu advanced
                sup = 480;
            }
            // A selectedEsCannon of 0 gets the tall layout only when the selected upgradable is
            // CannonPower.
            if(EnumUpgradable.selectedEsCannon == 1 || (EnumUpgradable.selectedEsCannon == 0
                    && EnumUpgradable.selected.value == BoosterType.Constants.CannonPower.value))
            {
                // menu CannonImproves
                sup = 880;
            }
        }

        return sup;
    }
}
