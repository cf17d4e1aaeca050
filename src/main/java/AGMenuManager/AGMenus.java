/*
 * Builds the content of the engine's built-in menus and of information menus, and supplies layout
 * and button helpers for them. The menu manager calls getMenuArray with the menu being opened; it
 * dispatches on the menu's value to one builder, which adds a title, pictures, texts and buttons
 * placed relative to the base element's centre and edges. Buttons carry composed acts whose steps
 * are MenuAction objectives: closing a view, paying a RewardPayment, buying, opening a store,
 * finishing the activity or showing leaderboards. A reward's RewardPayment is made while the
 * content is built and stored on the menu, then read when a close act fires, and its paid flag
 * lets it pay only once.
 */
package AGMenuManager;

import AGArraysManager.AGArrayList;

import AGButton.AGButtonComposed;
import AGButton.AGIcon;

import AGConstants.AGConstants;

import AGElement.AGComposedElement;
import AGElement.AGElement;

import AGEngineManager.AG;

import AGEnumerations.AGBasicObjective;
import AGEnumerations.AGFontStyle;
import AGEnumerations.AGSound;

import AGInAppPurchases.AGObjectStore;

import AGLanguage.AGLanguage;

import AGMainViewInterface.AGMainViewInterface;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DRectTexturesArray;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import AGStore.AGStoreObject;

import AGString.AGBasicString;
import AGString.AGString;

import BraraTec.AGCurrency;

import EltaTia.ObjectStore;

import ElveVik.Tx;

import GameManager.GM;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import QuavaNo.QuavaNo;

/**
 * The engine's own menus (ids 0..limit; the game's GMMenu ids follow) and the helpers menus are
 * built with. The information menus of createInformationMenu* use the id limit.
 */
public class AGMenus extends AGMenu
{
    /**
     * Each constant's value is its ordinal, so Options is 0 and OpenLeaderBoardOrAchievements is
     * 10. The order must match engineMenus and the switch in getMenuArray, because the value is
     * used as an array index in get and in getMenuArray.
     */
    public enum Constants
    {
        Options,
        RemoveADS,
        CloseApp,
        NeedCurrency,
        CurrencyStore,
        CustomInterstitialsRewarded,
        Reward,
        RewardedVideoAdNoAvailable,
        RewardedVideoAdCompleted,
        CurrencyRegaloBienvenida,
        OpenLeaderBoardOrAchievements,
        LIMIT;
        
        /**
         * Inserting or reordering constants renumbers every later value, which also changes the
         * ids the menu manager compares and the view IDs createMenu sets from the value.
         */
        public int value = ordinal();
    }
    
    /**
     * LIMIT's ordinal is 11, one past the last engine menu, so engine ids run from 0 to 10.
     */
    public static final int limit = Constants.LIMIT.value;
    
    /**
     * Id of the information menus.
     */
    public static final int informationMenuValue = limit;
    
    /**
     * Unscaled size of every button made by createButton; buttonScale is passed to each of those
     * buttons' constructors as its scale.
     */
    static final float buttonWidth = 228.6f;
    static final float buttonHeight = 82.8f;
    static final float buttonScale = 0.85f;
    
    // Information menu content (createInformationMenu*).
    public AGElement useElement;
    /**
     * When false, menuInformation shows neither useElement nor useTexture, even if one is set.
     */
    public boolean showImage;
    /**
     * When false, the information menu has no Ok button, and closeMenuFunction runs
     * actInAcceptButton when the menu closes instead.
     */
    public boolean haveAcceptButton;
    
    /**
     * What a reward menu pays when it closes; set while its content is built.
     */
    RewardPayment payment;
    
    /**
     * Indexed by value: entry i must be the menu whose Constants value is i, because get reads
     * engineMenus[type.value]. Every entry has free distribution, a close button and no recreate;
     * only width and height differ, e.g. the currency store is 620 by 1000. The instances are
     * shared, so data fields set directly on one would carry into every later opening of it.
     */
    static AGMenus[] engineMenus =
    {
            new AGMenus(Constants.Options.value, true, false, false, false, 560, 620, false, true),
            new AGMenus(Constants.RemoveADS.value, true, false, false, false, 560, 640, false, true),
            new AGMenus(Constants.CloseApp.value, true, false, false, false, 560, 480, false, true),
            new AGMenus(Constants.NeedCurrency.value, true, false, false, false, 560, 700, false, true),
            new AGMenus(Constants.CurrencyStore.value, true, false, false, false, 620, 1000, false, true),
            new AGMenus(Constants.CustomInterstitialsRewarded.value, true, false, false, false, 560, 640, false, true),
            new AGMenus(Constants.Reward.value, true, false, false, false, 560, 640, false, true),
            new AGMenus(Constants.RewardedVideoAdNoAvailable.value, true, false, false, false, 560, 480, false, true),
            new AGMenus(Constants.RewardedVideoAdCompleted.value, true, false, false, false, 560, 560, false, true),
            new AGMenus(Constants.CurrencyRegaloBienvenida.value, true, false, false, false, 560, 640, false, true),
            new AGMenus(Constants.OpenLeaderBoardOrAchievements.value, true, false, false, false, 560, 520, false, true),
    };
    
    /**
     * Starts with the image and the Ok button shown and no payment; openInformationMenu changes
     * these after construction.
     */
    public AGMenus(int value, boolean freeDistribution, boolean isHorizontal, boolean isInfinite, boolean isGameMenu, float width, float height, boolean recreate, boolean haveCloseButton)
    {
        super(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, width, height, recreate, haveCloseButton);
        
        useElement = null;
        showImage = true;
        haveAcceptButton = true;
        payment = null;
    }
    
    public static AGMenus get(Constants type)
    {
        // type must be one of the eleven menus before LIMIT, since engineMenus has no entry at
        // index 11. Returns the shared instance itself, not a copy.
        return engineMenus[type.value];
    }
    
    @Override
    @SuppressWarnings("CloneDoesntCallSuperClone")
    public AGMenus copy()
    {
        AGMenus copy = new AGMenus(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, widthMenu, heightMenu, recreate, haveCloseButton);
        // init copies the data fields; payment is not among them, so it stays null in the copy
        // until the copy's own reward content is built.
        copy.init(this);
        return copy;
    }
    
    @Override
    public void init(AGMenu backUp)
    {
        super.init(backUp);
        
        // A plain AGMenu as backUp carries no image or accept-button settings, so the copy keeps
        // the constructor's defaults, both true.
        if (backUp instanceof AGMenus)
        {
            AGMenus source = (AGMenus)backUp;
            // The element is shared, not copied; menuInformation moves it in place, so every menu
            // holding it sees the move.
            useElement = source.useElement;
            showImage = source.showImage;
            haveAcceptButton = source.haveAcceptButton;
        }
    }
    
    @Override
    public void release()
    {
        super.release();
        // With payment null, a pay step that fires later and has only this menu as owner finds
        // nothing and pays nothing.
        useElement = null;
        payment = null;
    }
    
    @Override
    public AGArrayList<AGElement> getMenuArray(AGElement base, AGElement viewManaged, AGMenu menuShown)
    {
        AGArrayList<AGElement> list = new AGArrayList<AGElement>();
        // menuShown is the menu being opened and carries its data fields; when it is not an
        // AGMenus, the builders fall back to this instance.
        AGMenus shown = menuShown instanceof AGMenus ? (AGMenus)menuShown : this;
        
        // Information menus use id 11, LIMIT's ordinal, so they must be caught before the switch,
        // where LIMIT would fall to default and build nothing.
        if (shown.value == informationMenuValue)
        {
            menuInformation(list, base, viewManaged, shown);
            return list;
        }
        
        // Here shown.value must be 0 to 10; a negative value or one above 11 makes
        // Constants.values() throw ArrayIndexOutOfBoundsException.
        switch (Constants.values()[shown.value])
        {
            case Options:
                menuOptions(list, base, viewManaged, shown);
                break;
            case RemoveADS:
                menuRemoveADS(list, base, viewManaged, shown);
                break;
            case CloseApp:
                menuCloseApp(list, base, viewManaged, shown);
                break;
            case NeedCurrency:
                menuNeedCurrency(list, base, viewManaged, shown);
                break;
            case CurrencyStore:
                menuCurrencyStore(list, base, viewManaged, shown);
                break;
            case CustomInterstitialsRewarded:
                menuCustomInterstitialsRewarded(list, base, viewManaged, shown);
                break;
            case Reward:
                menuReward(list, base, viewManaged, shown);
                break;
            case RewardedVideoAdNoAvailable:
                menuRewardedVideoAdNoAvailable(list, base, viewManaged, shown);
                break;
            case RewardedVideoAdCompleted:
                menuRewardedVideoAdCompleted(list, base, viewManaged, shown);
                break;
            case CurrencyRegaloBienvenida:
                menuCurrencyRegaloBienvenida(list, base, viewManaged, shown);
                break;
            case OpenLeaderBoardOrAchievements:
                menuOpenLeaderBoardOrAchievements(list, base, viewManaged, shown);
                break;
            default:
                break;
        }
        
        // An empty list, not null, is returned when nothing matched, so createMenu simply adds no
        // content.
        return list;
    }
    
    // MENUS --------------------------------------------------------------------------------------------------------------------------------------------
    
    /**
     * The current view fills the options (sound, notifications).
     */
    void menuOptions(AGArrayList<AGElement> list, AGElement base, AGElement view, AGMenus menu)
    {
        list.add(createTitle(base, view, AGBasicString.capitalize(AGLanguage.shared().get("options"))));
        
        AGMainViewInterface actualView = AG.EM().VM().actualView;
        // Without a current view the options menu shows only its title.
        if (actualView != null)
        {
            actualView.menuOptions(list, base, view, menu);
        }
    }
    
    void menuRemoveADS(AGArrayList<AGElement> list, AGElement base, AGElement view, AGMenus menu)
    {
        // Every position is an offset from the base centre; the glow is added before the picture
        // at the same point, so it comes first among the view's elements.
        float cx = base.shape.center.x, cy = base.shape.center.y;
        ObjectStore product = ObjectStore.get(ObjectStore.Constants.RemoveADS);
        
        list.add(createTitle(base, view, AGBasicString.capitalize(AGLanguage.shared().get("remove_ads"))));
        list.add(createBrillo(cx, cy + 60));
        list.add(createImage(product.texture, cx, cy + 60, 180));
        // priceOf shows the store's localized price, or the localized word Buy while the store has
        // none for this product.
        list.add(createText(cx, cy - 100, 440, 70, priceOf(product), 1.2f));
        
        // Buying fires the purchase, then closes the view directly, without the pay step, close
        // act or game objectives of closeMenuFunction.
        AGActComposed buy = new AGActComposed(false);
        buy.addObjective(purchaseAct(product, "Remove Ads Menu"));
        buy.addObjective(closeMenuFunctionDirect(menu, view));
        // Buttons sit 80 above the base's bottom edge: with this 640-high menu the bottom is cy -
        // 320, so the button is at cy - 240.
        list.add(createButton(cx, bottomOf(base) + 80, Tx.textureMenuGreenButtonGradient, AGLanguage.shared().get("Buy"), buy, 2));
    }
    
    /**
     * Ok finishes the activity, Cancel closes the menu.
     */
    void menuCloseApp(AGArrayList<AGElement> list, AGElement base, AGElement view, AGMenus menu)
    {
        float cx = base.shape.center.x, cy = base.shape.center.y;
        
        list.add(createTitle(base, view, AGBasicString.capitalize(AGLanguage.shared().get("close"))));
        list.add(createText(cx, cy + 10, 460, 160, AGLanguage.shared().get("close_app_question"), 1.0f));
        
        // Ok starts from the direct close and appends finishApp, so the view is marked for removal
        // before the activity finishes; Cancel uses the full close act, which also runs the menu's
        // close act and the game's close objectives.
        AGActComposed finish = closeMenuFunctionDirect(menu, view);
        finish.addObjective(new AGActBasic(new MenuAction(MenuAction.finishApp)));
        list.add(createButton(cx + 130, bottomOf(base) + 80, Tx.textureMenuGreenButtonGradient, AGLanguage.shared().get("Ok"), finish, 2));
        list.add(createButton(cx - 130, bottomOf(base) + 80, Tx.textureMenuRed, AGLanguage.shared().get("Cancel"), closeMenuFunction(menu, view), 3));
    }
    
    /**
     * Offers MM().selectedProduct for the selected currency, and the currency's store.
     */
    void menuNeedCurrency(AGArrayList<AGElement> list, AGElement base, AGElement view, AGMenus menu)
    {
        float cx = base.shape.center.x, cy = base.shape.center.y;
        // The selected currency and MM().selectedProduct are read once, while the content is
        // built; the currency must not be null, while a null product leaves only the store button.
        AGCurrency currency = AG.EM().MMC().selected;
        AGObjectStore product = AG.EM().MM().selectedProduct;
        
        list.add(createTitle(base, view, AGBasicString.capitalize(AGLanguage.shared().get("not_enough"))));
        list.add(createText(cx, cy + 190, 460, 90, AGBasicString.format("%@ %@", AGLanguage.shared().get("needCurrencyText1"), currency.name(2)), 1.0f));
        
        if (product != null)
        {
            list.add(createBrillo(cx, cy + 40));
            // A product without its own texture is shown with the currency's picture.
            list.add(createImage(product.texture != null ? product.texture : currency.texture, cx, cy + 40, 150));
            list.add(createText(cx, cy - 80, 300, 70, AGBasicString.format("x%d", product.coinsValueCalculated()), 1.2f));
            
            AGActComposed buy = new AGActComposed(false);
            buy.addObjective(purchaseAct(product, null));
            buy.addObjective(closeMenuFunctionDirect(menu, view));
            list.add(createButton(cx + 130, bottomOf(base) + 80, Tx.textureMenuGreenButtonGradient, priceOf(product), buy, 2));
        }
        
        // The store button closes this menu and then opens a currency's store; storing the
        // currency read here makes the tap open this currency even if the selection changes
        // meanwhile.
        AGActComposed store = closeMenuFunctionDirect(menu, view);
        MenuAction openStore = new MenuAction(MenuAction.openStore);
        openStore.currency = currency;
        store.addObjective(new AGActBasic(openStore));
        // Without a product the store button takes the centre instead of the left slot at cx -
        // 130, since there is no buy button beside it.
        AGButtonComposed storeButton = createButton(product != null ? cx - 130 : cx, bottomOf(base) + 80, Tx.textureMenuBlueButtonGradient, null, store, 1);
        // The store button has no text; a plus icon at its centre serves as its label.
        storeButton.addElement(new AGIcon(AGConstants.textureIconPlus, storeButton.shape.center.copy(), 1.0f));
        list.add(storeButton);
    }
    
    /**
     * One row per product of the selected currency that can be offered now; tapping a row buys it.
     */
    void menuCurrencyStore(AGArrayList<AGElement> list, AGElement base, AGElement view, AGMenus menu)
    {
        float cx = base.shape.center.x;
        AGCurrency currency = AG.EM().MMC().selected;
        
        list.add(createTitle(base, view, AGBasicString.capitalize(currency.name(2))));
        
        float rowHeight = 110.0f;
        // Rows start just below the title strip: for a 1000-high store centred at y 0 the top is
        // 500, so the first row centre is 500 - 114 - 55 - 10 = 321, then 211, 101 and so on.
        float y = topOf(base) - titleStripHeight - rowHeight * 0.5f - 10.0f;
        
        for (int i = 0; i < currency.products.size(); i++)
        {
            AGObjectStore product = currency.products.get(i);
            // A skipped product does not advance y, so the offered rows stay packed without gaps.
            if (!canOffer(product))
            {
                continue;
            }
            
            // Each row is 96 high, 110 less 14, leaving a gap of 14 between rows; the whole row is
            // the buy button for its product.
            AGButtonComposed row = new AGButtonComposed(AG2DPoint.AG2DPointMake(cx, y), AG2DSize.AG2DSizeMake(500, rowHeight - 14), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.0f);
            row.setActivity(purchaseAct(product, "Storefront"));
            row.addElement(product.icon(AG2DPoint.AG2DPointMake(cx - 180, y), 50, 50, 80, 80));
            
            row.addElement(createText(cx - 20, y, 200, 60, AGBasicString.format("x%d", product.coinsValueCalculated()), 1.0f));
            
            // Video products show the localized word Free in place of a store price.
            String priceText = product.rewardedVideoAd ? AGBasicString.capitalize(AGLanguage.shared().get("Free")) : priceOf(product);
            AGString price = new AGString(AG2DPoint.AG2DPointMake(cx + 160, y), AG2DSize.AG2DSizeMake(150, 60), priceText);
            GM.G().configureTextBuyButtonsCurrencyStore(price);
            row.addElement(price);
            
            list.add(row);
            y -= rowHeight;
        }
    }
    
    /**
     * Offers MM().selectedProduct's amount for watching a video.
     */
    void menuCustomInterstitialsRewarded(AGArrayList<AGElement> list, AGElement base, AGElement view, AGMenus menu)
    {
        float cx = base.shape.center.x, cy = base.shape.center.y;
        AGCurrency currency = AG.EM().MMC().selected;
        AGObjectStore product = AG.EM().MM().selectedProduct;
        // With no selected product the amount is 0, and RewardPayment.pay then gives nothing.
        long amount = product != null ? product.coinsValueCalculated() : 0;
        
        list.add(createTitle(base, view, AGBasicString.capitalize(AGLanguage.shared().get("special"))));
        list.add(createText(cx, cy + 180, 460, 80, AGLanguage.shared().get("watch_to_earn"), 1.0f));
        list.add(createBrillo(cx, cy + 40));
        list.add(createImage(currency.texture, cx, cy + 40, 150));
        list.add(createText(cx, cy - 80, 300, 70, AGBasicString.format("x%ld", amount), 1.2f));
        
        // The payment is held only by the video's reward act, not stored in menu.payment, so the
        // pay step of closeMenuFunction finds nothing to pay in this menu.
        RewardPayment videoPayment = new RewardPayment(currency, amount, "Custom Interstitial Rewarded", product != null ? product.stringIDStore : null);
        AGActComposed reward = new AGActComposed(false);
        reward.addObjective(new AGActBasic(new MenuAction(videoPayment, 1)));
        
        AGActBasic video = AGActBasic.showRewardedVideo("Custom Interstitial Rewarded", "Currency");
        video.setVideoRewardActivity(reward);
        
        // The watch button first closes the menu, then shows the video; the amount is paid only
        // through the video's reward activity, with multiplier 1.
        AGActComposed watch = closeMenuFunctionDirect(menu, view);
        watch.addObjective(video);
        list.add(createButton(cx, bottomOf(base) + 80, Tx.textureMenuGreenButtonGradient, AGLanguage.shared().get("watch"), watch, 2));
    }
    
    /**
     * Shows the reward of AGCurrency.giveReward and pays it when the menu closes; with
     * duplicateByVideo a video pays twice the amount instead.
     */
    void menuReward(AGArrayList<AGElement> list, AGElement base, AGElement view, AGMenus menu)
    {
        float cx = base.shape.center.x, cy = base.shape.center.y;
        // A currency set on the menu takes precedence over the global selection.
        AGCurrency currency = menu.selectedCurrency != null ? menu.selectedCurrency : AG.EM().MMC().selected;
        
        // The payment is stored on the menu as the content is built; the pay step of
        // closeMenuFunction looks it up through owner when it fires, so a close act made before
        // this line still pays it.
        menu.payment = new RewardPayment(currency, menu.useValue, menu.useString2.get(), menu.useString3.get());
        
        list.add(createTitle(base, view, AGBasicString.capitalize(AGLanguage.shared().get("gift"))));
        list.add(createBrillo(cx, cy + 70));
        list.add(createImage(menu.useTexture != null ? menu.useTexture : currency.texture, cx, cy + 70, 150));
        // Without a custom text the line shows the amount, e.g. useValue 50 reads +50.
        list.add(createText(cx, cy - 70, 460, 110, menu.useString.get() != null ? menu.useString.get() : AGBasicString.format("+%ld", menu.useValue), 1.0f));
        
        float buttonY = bottomOf(base) + 80;
        // Collect pays the amount once through the close act; the x2 video pays twice the amount
        // and then closes directly. Both use menu.payment, whose paid flag lets only the first
        // pay: with useValue 50 the video gives 100 and a later close gives nothing.
        if (menu.duplicateByVideo)
        {
            list.add(createButton(cx - 130, buttonY, Tx.textureMenuBlueButtonGradient, AGBasicString.capitalize(AGLanguage.shared().get("collect")), closeMenuFunction(menu, view), 1));
            
            AGActComposed reward = new AGActComposed(false);
            reward.addObjective(new AGActBasic(new MenuAction(menu.payment, 2)));
            reward.addObjective(closeMenuFunctionDirect(menu, view));
            
            // The video's placement name falls back to Reward Menu when useString2 is unset.
            AGActBasic video = AGActBasic.showRewardedVideo(menu.useString2.get() != null ? menu.useString2.get() : "Reward Menu", "Double reward");
            video.setVideoRewardActivity(reward);
            
            AGButtonComposed videoButton = createButton(cx + 130, buttonY, Tx.textureMenuGreenButtonGradient, "x2", video, 2);
            // The video icon sits 60 left of the button centre, beside the x2 label, at 0.6 scale.
            videoButton.addElement(new AGIcon(Tx.videoIcon, AG2DPoint.AG2DPointMake(videoButton.shape.center.x - 60, videoButton.shape.center.y), 0.6f));
            list.add(videoButton);
        }
        else
        {
            list.add(createButton(cx, buttonY, Tx.textureMenuGreenButtonGradient, AGBasicString.capitalize(AGLanguage.shared().get("collect")), closeMenuFunction(menu, view), 2));
        }
    }
    
    void menuRewardedVideoAdNoAvailable(AGArrayList<AGElement> list, AGElement base, AGElement view, AGMenus menu)
    {
        float cx = base.shape.center.x, cy = base.shape.center.y;
        
        list.add(createTitle(base, view, AGBasicString.capitalize(AGLanguage.shared().get("video"))));
        list.add(createText(cx, cy + 10, 460, 160, AGLanguage.shared().get("video_not_available"), 1.0f));
        // Ok uses the full close act; its pay step finds no payment in this menu.
        list.add(createButton(cx, bottomOf(base) + 80, Tx.textureMenuGreenButtonGradient, AGLanguage.shared().get("Ok"), closeMenuFunction(menu, view), 2));
    }
    
    /**
     * Tells what the last rewarded video (without its own reward act) paid.
     */
    void menuRewardedVideoAdCompleted(AGArrayList<AGElement> list, AGElement base, AGElement view, AGMenus menu)
    {
        float cx = base.shape.center.x, cy = base.shape.center.y;
        AGCurrency currency = AG.EM().MMC().selected;
        // The amount shown is read from AGConstants.videoReward() when the menu is built, not
        // taken from the video that ran.
        long amount = AGConstants.videoReward();
        
        list.add(createTitle(base, view, AGBasicString.capitalize(AGLanguage.shared().get("well_done"))));
        list.add(createBrillo(cx, cy + 60));
        list.add(createImage(currency.texture, cx, cy + 60, 130));
        list.add(createText(cx, cy - 70, 460, 90, AGBasicString.format("%@ %ld %@", AGBasicString.capitalize(AGLanguage.shared().get("you_get")), amount, currency.name((int)amount)), 1.0f));
        list.add(createButton(cx, bottomOf(base) + 80, Tx.textureMenuGreenButtonGradient, AGLanguage.shared().get("Ok"), closeMenuFunction(menu, view), 2));
    }
    
    /**
     * The welcome gift of AGCurrency.giveBienvenida, paid when the menu closes.
     */
    void menuCurrencyRegaloBienvenida(AGArrayList<AGElement> list, AGElement base, AGElement view, AGMenus menu)
    {
        float cx = base.shape.center.x, cy = base.shape.center.y;
        AGCurrency currency = AG.EM().MMC().selected;
        // The welcome amount is read at build time; because welcomeGift is set on the payment,
        // paying it also sets cantidadRegaloBienvenida to 0.
        long amount = currency.cantidadRegaloBienvenida;
        
        menu.payment = new RewardPayment(currency, amount, "Welcome Gift", "welcome_gift");
        menu.payment.welcomeGift = true;
        
        list.add(createTitle(base, view, AGBasicString.capitalize(AGLanguage.shared().get("gift"))));
        list.add(createText(cx, cy + 190, 460, 80, AGLanguage.shared().get("here_gift"), 1.0f));
        list.add(createBrillo(cx, cy + 50));
        list.add(createImage(currency.texture, cx, cy + 50, 150));
        list.add(createText(cx, cy - 70, 300, 70, AGBasicString.format("+%ld", amount), 1.2f));
        list.add(createButton(cx, bottomOf(base) + 80, Tx.textureMenuGreenButtonGradient, AGBasicString.capitalize(AGLanguage.shared().get("collect")), closeMenuFunction(menu, view), 2));
    }
    
    void menuOpenLeaderBoardOrAchievements(AGArrayList<AGElement> list, AGElement base, AGElement view, AGMenus menu)
    {
        float cx = base.shape.center.x, cy = base.shape.center.y;
        
        list.add(createTitle(base, view, AGBasicString.capitalize(AGLanguage.shared().get("leaderboard"))));
        
        // Each button closes this menu directly, then opens its platform screen; the two slots are
        // 150 apart, at cy + 60 and cy - 90, and createOptionsMenuButton scales them.
        AGActComposed leaderboard = closeMenuFunctionDirect(menu, view);
        leaderboard.addObjective(new AGActBasic(new MenuAction(MenuAction.leaderboard)));
        list.add(createOptionsMenuButton(createSlot(cx, cy + 60), Tx.iconTrophy, leaderboard, AGBasicString.capitalize(AGLanguage.shared().get("leaderboard")), 0.9f, 0.75f, false, 20.0f));
        
        AGActComposed achievements = closeMenuFunctionDirect(menu, view);
        achievements.addObjective(new AGActBasic(new MenuAction(MenuAction.achievements)));
        list.add(createOptionsMenuButton(createSlot(cx, cy - 90), AGConstants.textureIconAchievements, achievements, AGBasicString.capitalize(AGLanguage.shared().get("achievements")), 0.9f, 0.75f, false, 20.0f));
    }
    
    /**
     * Title, optional picture (texture or element), subtitle, text and an Ok button. Ok runs the
     * accept act and the close act; closing otherwise runs the close act, and the accept act too
     * when there is no Ok button.
     */
    void menuInformation(AGArrayList<AGElement> list, AGElement base, AGElement view, AGMenus menu)
    {
        float cx = base.shape.center.x, cy = base.shape.center.y;
        
        // A null title leaves the top strip empty.
        if (menu.useString.get() != null)
        {
            list.add(createTitle(base, view, menu.useString.get()));
        }
        
        if (menu.showImage)
        {
            if (menu.useElement != null)
            {
                AGElement element = menu.useElement;
                // Moves the element by the difference between its centre and (cx, cy + 120): an
                // element centred at (10, 20) in a base centred at (0, 0) moves by (-10, 100). The
                // element itself is moved, not a copy.
                element.moveCenterAndObjective(cx - element.shape.center.x, cy + 120 - element.shape.center.y);
                list.add(element);
            }
            else if (menu.useTexture != null)
            {
                list.add(createImage(menu.useTexture, cx, cy + 120, 140));
            }
        }
        
        // An empty string counts as absent, so the subtitle and the text each need at least one
        // character to be shown.
        if (menu.useString2.get() != null && menu.useString2.get().length() > 0)
        {
            AGString subtitle = new AGString(AG2DPoint.AG2DPointMake(cx, cy + 10), AG2DSize.AG2DSizeMake(460, 60), menu.useString2.get());
            GM.G().configureSubtitleInformationMenu(subtitle);
            list.add(subtitle);
        }
        
        if (menu.useString3.get() != null && menu.useString3.get().length() > 0)
        {
            list.add(createText(cx, cy - 90, 460, 130, menu.useString3.get(), 0.9f));
        }
        
        // Ok runs copies of the accept act and the close act, then closes directly; it does not go
        // through closeMenuFunction, so the game's close objectives and the pay step are not run
        // from Ok.
        if (menu.haveAcceptButton)
        {
            AGActComposed accept = new AGActComposed(false);
            if (menu.actInAcceptButton != null)
            {
                accept.addObjective(menu.actInAcceptButton.copy());
            }
            if (menu.actToAddInCloseActivity != null)
            {
                accept.addObjective(menu.actToAddInCloseActivity.copy());
            }
            accept.addObjective(closeMenuFunctionDirect(menu, view));
            list.add(createButton(cx, bottomOf(base) + 80, Tx.textureMenuGreenButtonGradient, AGLanguage.shared().get("Ok"), accept, 2));
        }
    }
    
    // INFORMATION MENUS --------------------------------------------------------------------------------------------------------------------------------
    
    public static void createInformationMenu(AG2DRectTexture texture, String title, String subtitle, String text, boolean closeButton, boolean showImage, AGActBasic acceptAct)
    {
        // These entry points differ only in the options they pass on; this one always has the Ok
        // button and no close act.
        openInformationMenu(null, texture, title, subtitle, text, closeButton, showImage, true, acceptAct, null);
    }
    
    public static void createInformationMenuWithAcceptAct(AG2DRectTexture texture, String title, String subtitle, String text, boolean closeButton, boolean showImage, AGActBasic acceptAct, AGActBasic closeAct)
    {
        openInformationMenu(null, texture, title, subtitle, text, closeButton, showImage, true, acceptAct, closeAct);
    }
    
    public static void createInformationMenuWithAcceptActAndClose(AG2DRectTexture texture, String title, String subtitle, String text, boolean closeButton, boolean showImage, boolean acceptButton, AGActBasic acceptAct, AGActBasic closeAct)
    {
        openInformationMenu(null, texture, title, subtitle, text, closeButton, showImage, acceptButton, acceptAct, closeAct);
    }
    
    public static void createInformationMenuWithAcceptActAndCloseAndElement(AGElement element, AG2DRectTexture texture, String title, String subtitle, String text, boolean closeButton, boolean showImage, boolean acceptButton, AGActBasic acceptAct, AGActBasic closeAct)
    {
        openInformationMenu(element, texture, title, subtitle, text, closeButton, showImage, acceptButton, acceptAct, closeAct);
    }
    
    static void openInformationMenu(AGElement element, AG2DRectTexture texture, String title, String subtitle, String text, boolean closeButton, boolean showImage, boolean acceptButton, AGActBasic acceptAct, AGActBasic closeAct)
    {
        // Each call makes a new menu with id 11 and a 560 by 640 size; it has a close button only
        // when closeButton is true.
        AGMenus menu = new AGMenus(informationMenuValue, true, false, false, false, 560, 640, false, closeButton);
        menu.useElement = element;
        menu.useTexture = texture;
        menu.useString.set(title);
        menu.useString2.set(subtitle);
        menu.useString3.set(text);
        menu.showImage = showImage;
        menu.haveAcceptButton = acceptButton;
        menu.actInAcceptButton = acceptAct;
        menu.actToAddInCloseActivity = closeAct;
        
        // Queued without replaceShown, so an information menu still waiting is not replaced:
        // several queue up and open one per frame, each on top of the previous.
        AG.EM().MM().addMenu(menu, false);
    }
    
    // HELPERS ------------------------------------------------------------------------------------------------------------------------------------------
    
    /**
     * A glow to put behind a reward.
     */
    public static AGComposedElement createBrillo(float x, float y)
    {
        // A container with no texture of its own holding one glow icon at 2.2 scale and alpha 160
        // of 255; the container cannot be touched.
        AGComposedElement brillo = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(x, y), 1.0f);
        AGIcon glow = new AGIcon(Tx.textureResplandorLive, AG2DPoint.AG2DPointMake(x, y), 2.2f);
        glow.setColorAndObjective(AGColor.AGColorMake(255, 255, 255, 160));
        brillo.addElement(glow);
        brillo.setCanTouch(false);
        return brillo;
    }
    
    /**
     * Closes the menu: the reward a reward menu holds is paid, the menu's close act runs (and its
     * accept act for an information menu without Ok button), the game adds its own objectives
     * (GMMenu.closeMenuFunction), then the view closes.
     */
    public static AGActComposed closeMenuFunction(AGMenu menu, AGElement viewManaged)
    {
        // Steps are added in this order: the pay step, the accept act (only for information menus
        // without Ok), the menu's close act, the game's objectives, and last the step that marks
        // the view.
        AGActComposed act = new AGActComposed(false);
        
        if (menu instanceof AGMenus)
        {
            AGMenus engineMenu = (AGMenus)menu;
            // The close button is built before the content sets the payment: it is read when paid.
            MenuAction pay = new MenuAction(MenuAction.pay);
            // The owner is kept rather than the payment, because menu.payment is still null when
            // the close button is built; the pay step reads owner.payment when it fires.
            pay.owner = engineMenu;
            pay.multiplier = 1;
            act.addObjective(new AGActBasic(pay));
            // The accept act is added here only for information menus without an Ok button, so it
            // still runs when such a menu closes.
            if (menu.value == informationMenuValue && !engineMenu.haveAcceptButton && menu.actInAcceptButton != null)
            {
                act.addObjective(menu.actInAcceptButton.copy());
            }
        }
        
        if (menu.actToAddInCloseActivity != null)
        {
            act.addObjective(menu.actToAddInCloseActivity.copy());
        }
        
        // GMMenu can add the game's own objectives here, before the view is marked.
        GMMenu.closeMenuFunction(act, menu, viewManaged);
        
        MenuAction close = new MenuAction(MenuAction.close);
        // Marking eliminat lets the array manager remove and release the view; the close step also
        // refreshes MM().isShowingMenu.
        close.view = viewManaged;
        act.addObjective(new AGActBasic(close));
        
        return act;
    }
    
    /**
     * Closes the menu and nothing else.
     */
    public static AGActComposed closeMenuFunctionDirect(AGMenu menu, AGElement viewManaged)
    {
        // Holds only the close step: no pay step, close act or game objectives are added.
        AGActComposed act = new AGActComposed(false);
        
        MenuAction close = new MenuAction(MenuAction.close);
        close.view = viewManaged;
        act.addObjective(new AGActBasic(close));
        
        return act;
    }
    
    /**
     * A button of the options menus, at the centre and size of element: an icon at its left (or
     * right) end and a text, then scaled by GM.G().optionsMenuButtonSize.
     */
    public static AGButtonComposed createOptionsMenuButton(AGElement element, AG2DRectTexture iconCenter, AGActBasic activity, String text, float iconScale, float textSize, boolean iconAtRight, float textOffsetX)
    {
        float x = element.shape.center.x, y = element.shape.center.y;
        float width = element.shape.size.width, height = element.shape.size.height;
        
        AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(x, y), AG2DSize.AG2DSizeMake(width, height), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.0f);
        button.setActivity(activity);
        
        if (iconCenter != null && iconCenter != AGConstants.textureNull)
        {
            // The icon is centred half a height in from one end: for a 300 by 80 slot at x 0 it
            // sits at -110, or at 110 when iconAtRight.
            float iconX = iconAtRight ? x + width * 0.5f - height * 0.5f : x - width * 0.5f + height * 0.5f;
            button.addElement(new AGIcon(iconCenter, AG2DPoint.AG2DPointMake(iconX, y), iconScale));
        }
        
        // The label covers 70% of the width and 60% of the height and is shifted right by
        // textOffsetX from the button centre.
        AGString label = new AGString(AG2DPoint.AG2DPointMake(x + textOffsetX, y), AG2DSize.AG2DSizeMake(width * 0.7f, height * 0.6f), text);
        label.setTextSizeAndObjective(textSize);
        label.colorize(GM.G().optionsMenuButtonTextColor);
        button.addElement(label);
        
        // The button is scaled last, after the icon and label are added.
        button.setSizeAndObjective(GM.G().optionsMenuButtonSize);
        
        return button;
    }
    
    /**
     * The place of an options button, before its scaling by GM.G().optionsMenuButtonSize.
     */
    public static AGElement createSlot(float x, float y)
    {
        return new AGElement(AG2DPoint.AG2DPointMake(x, y), AG2DSize.AG2DSizeMake(300, 80), AGColor.AGColorWhite);
    }
    
    static float topOf(AGElement base)
    {
        // Top edge of base: a centre at 0 with height 640 gives 320.
        return base.shape.center.y + base.shape.size.height * 0.5f;
    }
    
    static float bottomOf(AGElement base)
    {
        // Bottom edge of base: a centre at 0 with height 640 gives -320.
        return base.shape.center.y - base.shape.size.height * 0.5f;
    }
    
    /**
     * A menu button with a label configured like the game's menus (1 blue, 2 green, 3 red text).
     */
    static AGButtonComposed createButton(float x, float y, AG2DRectTexturesArray texture, String text, AGActBasic activity, int textColor)
    {
        AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(x, y), AG2DSize.AG2DSizeMake(buttonWidth, buttonHeight), texture, AGColor.AGColorWhite, buttonScale);
        button.setActivity(activity);
        button.applyBright();
        
        if (text != null)
        {
            // The label covers 80% of the button's width and 66% of its height, centred on the
            // button; a null text leaves the button without a label.
            AGString label = new AGString(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.66f), text);
            label.setTextSizeAndObjective(1.0f);
            // 2 and 3 pick configureTextForMenu2 and configureTextForMenu3; any other value, 1
            // included, uses configureTextForMenu.
            if (textColor == 2)
            {
                GMMenu.configureTextForMenu2(label);
            }
            else if (textColor == 3)
            {
                GMMenu.configureTextForMenu3(label);
            }
            else
            {
                GMMenu.configureTextForMenu(label);
            }
            button.addElement(label);
        }
        
        return button;
    }
    
    static AGString createText(float x, float y, float width, float height, String text, float size)
    {
        // Every text made here uses Helvetica, has no shadow and uses the base text colour; size
        // goes to setTextSizeAndObjective.
        AGString string = new AGString(AG2DPoint.AG2DPointMake(x, y), AG2DSize.AG2DSizeMake(width, height), text);
        string.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        string.setTextSizeAndObjective(size);
        string.haveShadow = false;
        string.setColorAndObjective(AGColor.AGColorTextBase);
        return string;
    }
    
    /**
     * An icon whose larger side is maxSide.
     */
    static AGIcon createImage(AG2DRectTexture texture, float x, float y, float maxSide)
    {
        // The scale fits the larger side of the texture's original size to maxSide: a 300 by 200
        // texture with maxSide 150 gets 0.5. A texture whose larger side is 0 keeps scale 1
        // instead of dividing by 0; texture itself must not be null.
        float side = AGMath.maxFloat(texture.original.size.width, texture.original.size.height);
        return new AGIcon(texture, AG2DPoint.AG2DPointMake(x, y), side > 0 ? maxSide / side : 1.0f);
    }
    
    static String priceOf(AGObjectStore product)
    {
        // The product is looked up in the store by stringIDStore; until the store holds a price
        // for it, the localized Buy text is returned.
        AGStoreObject storeObject = AG.EM().ST().getObject(product.stringIDStore);
        if (storeObject != null && storeObject.price.get() != null)
        {
            return storeObject.price.get();
        }
        return AGBasicString.capitalize(AGLanguage.shared().get("Buy"));
    }
    
    /**
     * Whether a product can be shown now: its provider (video, promotion, offerwall) must be ready
     * and the product still available.
     */
    static boolean canOffer(AGObjectStore product)
    {
        // Each provider check applies only to products of that kind; a product passing all of them
        // still needs isAvailable().
        if (product.rewardedVideoAd && !QuavaNo.shared().rewardedVideoAdAvailable())
        {
            return false;
        }
        // A missing ads object is treated the same as having no apps to promote.
        if (product.customInterstitialRewarded && (QuavaNo.shared().agAds == null || !QuavaNo.shared().agAds.haveAppsToPromote()))
        {
            return false;
        }
        if (product.tapjoyOfferwall && !AG.EM().offerwallReady())
        {
            return false;
        }
        return product.isAvailable();
    }
    
    static AGActBasic purchaseAct(AGObjectStore product, String context)
    {
        MenuAction buy = new MenuAction(MenuAction.buy);
        buy.product = product;
        // The context is handed to the store as its offer context when the act fires; a null
        // context leaves the store's previous one in place.
        buy.context = context;
        
        AGActBasic act = new AGActBasic(buy);
        // Every purchase act plays the popup click sound.
        act.setSound(AGSound.get(AGSound.Constants.PopupClick));
        return act;
    }
    
    /**
     * An amount of a currency a menu pays once.
     */
    static class RewardPayment
    {
        AGCurrency currency;
        long amount;
        String context;
        String nameShort;
        /**
         * Set by the first pay call that has a currency, so any later call, whatever its
         * multiplier, does nothing.
         */
        boolean paid;
        /**
         * When true, paying also sets the currency's cantidadRegaloBienvenida to 0.
         */
        boolean welcomeGift;
        
        RewardPayment(AGCurrency currency, long amount, String context, String nameShort)
        {
            this.currency = currency;
            this.amount = amount;
            this.context = context;
            this.nameShort = nameShort;
            paid = false;
            welcomeGift = false;
        }
        
        void pay(long multiplier)
        {
            // A null currency returns before paid is set, so the payment stays unpaid.
            if (paid || currency == null)
            {
                return;
            }
            // paid is set before the amount check, so a payment of 0 is used up without giving
            // anything.
            paid = true;
            
            if (amount > 0)
            {
                // Gives amount times multiplier from the canvas centre, e.g. 50 with multiplier 2
                // gives 100; context and nameShort are passed on to the currency.
                currency.giveCurrencyNormalOrVisual(amount * multiplier, false, AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f,
                                                    AG.EM().SCM().canvasWidth() * 0.135f, context, nameShort);
            }
            if (welcomeGift)
            {
                // Cleared even when the amount was 0.
                currency.cantidadRegaloBienvenida = 0;
            }
        }
    }
    
    /**
     * The work of the engine menus' buttons.
     */
    static class MenuAction extends AGBasicObjective
    {
        /**
         * The kind chooses the work activityObjective does; each MenuAction does exactly one kind.
         */
        static final int close = 0;
        static final int pay = 1;
        static final int buy = 2;
        static final int openStore = 3;
        static final int finishApp = 4;
        static final int leaderboard = 5;
        static final int achievements = 6;
        
        final int kind;
        /**
         * Only the fields of the chosen kind are read: view for close, payment or owner with
         * multiplier for pay, product and context for buy, currency for openStore.
         */
        AGElement view;
        AGObjectStore product;
        String context;
        AGCurrency currency;
        RewardPayment payment;
        AGMenus owner;
        /**
         * Left at 0 by the one-argument constructor; closeMenuFunction sets 1 on its pay step.
         */
        long multiplier;
        
        MenuAction(int kind)
        {
            super(-1, false, false);
            this.kind = kind;
        }
        
        MenuAction(RewardPayment payment, long multiplier)
        {
            // A pay step with its own payment, which takes precedence over any owner's payment.
            this(pay);
            this.payment = payment;
            this.multiplier = multiplier;
        }
        
        @Override
        public void activityObjective(AGActBasic act, AGElement elem)
        {
            switch (kind)
            {
                case close:
                    // With a null view the step only refreshes the manager's showing state.
                    if (view != null)
                    {
                        view.eliminat = true;
                    }
                    // Refreshed at once, because topMenu skips marked views: isShowingMenu turns
                    // false as soon as the last view is marked, before the array manager removes
                    // it.
                    AG.EM().MM().updateShowingState();
                    break;
                case pay:
                    // A payment held by the step wins over the owner's; with neither, nothing is
                    // paid. owner.payment is read now, so it sees the payment the content stored
                    // after the button was made.
                    if (payment != null || owner.payment != null)
                    {
                        (payment != null ? payment : owner.payment).pay(multiplier);
                    }
                    break;
                case buy:
                    buyProduct();
                    break;
                case openStore:
                    (currency != null ? currency : AG.EM().MMC().selected).openCurrencyStore();
                    break;
                case finishApp:
                    // Without a main activity, Ok only closes the menu.
                    if (AG.mainActivity != null)
                    {
                        AG.mainActivity.finish();
                    }
                    break;
                case leaderboard:
                    GM.G().showGameCenterLeaderBoard();
                    break;
                case achievements:
                    GM.G().showGameCenterAchievements();
                    break;
                default:
                    break;
            }
        }
        
        /**
         * Offerwall and promotion products open their own screens; the rest go to the store.
         */
        void buyProduct()
        {
            // A null context keeps the context the store already has, which the offerwall then
            // receives.
            if (context != null)
            {
                AG.EM().ST().setContextOffer(context);
            }
            
            if (product.tapjoyOfferwall)
            {
                QuavaNo.shared().openOfferwall(AG.EM().ST().contextOffer.get());
            }
            else if (product.customInterstitialRewarded)
            {
                // The product is stored on the manager because the custom menu reads
                // MM().selectedProduct when built; replaceShown true replaces a queued one and
                // rebuilds an open one with the same value.
                AG.EM().MM().selectedProduct = product;
                AG.EM().MM().addMenu(AGMenus.get(Constants.CustomInterstitialsRewarded), true);
            }
            else
            {
                // Every other product goes to the store's purchase flow.
                AG.EM().ST().buy(product);
            }
        }
    }
}
