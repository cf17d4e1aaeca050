/*
 * Keeps one in-game currency: its amount, its persisted statistics, its purchase products and a
 * timed double offer, and it builds the menus, top-bar widget and flying-coin animation that show
 * it. Every change of amount goes through setCurrency, or setCurrencyNoTapjoy when Tapjoy is left
 * out, which updates statistics, sets the value and then saves locally and optionally online. When
 * managedByTapjoy is set, each local change is mirrored to Tapjoy asynchronously, and failed
 * mirrors are kept in pendingAward for a later balance check to retry. update must be called each
 * frame: it counts down the double offer and drips queued currency into the value.
 */
package BraraTec;

import AGArraysManager.AGArrayList;

import QuavaNo.QuavaNo;

import AGBasics.AGDoubleString;
import AGBasics.AGNumber;

import AGButton.AGButtonComposed;
import AGButton.AGButton;
import AGButton.AGIcon;

import AGConnections.AGConnectionWithVoids;

import AGConstants.AGConstants;

import AGElement.AGComposedElement;
import AGElement.AGDynamicElement;
import AGElement.AGElement;

import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGEnumerations.AGObjectStoreType;
import AGEnumerations.AGObjective;
import AGEnumerations.AGSound;

import AGFacebook.AGFB;

import PrileRel.PrileRel;

import AGInAppPurchases.AGObjectStore;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGMenuManager.AGMenu;
import AGMenuManager.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;

import AGParticle.AGParticle;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGString;

import ElveVik.ElveVik;
import ElveVik.Tx;

import NorleTix.GMMenu;

import EltaTia.ObjectStore;

import Kongregate.Kongregate;

import android.os.Bundle;

import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;

import java.util.HashMap;
import java.util.Map;

/**
 * Amounts are kept in an AGNumber<Long>, and each persisted item is stored under key plus a
 * suffix, such as "_earned", "_bought", "_spent" or "TimeDoubleOffer".
 */
public class AGCurrency
{
    /**
     * Log tag used when no purchase product exists for this currency.
     */
    static final String TAG = "AGCurrency";
    
    /**
     * Matched against each store product's type in initProductsList, and it selects the primary or
     * secondary save endpoint, log event name and Tapjoy handling.
     */
    public AGObjectStoreType currencyType;
    
    /**
     * The prefix and name strings are language keys resolved through AGLanguage; key is also the
     * storage key for the amount; tableField is the database column sent by saveCurrencyOnline.
     */
    public AGBasicString prefix_singular, prefix_plural, name_singular, name_plural, key, tableField;
    
    /**
     * The amount shown in the top-bar widget and read by canSpend; change it only through the set,
     * add or spend methods so that statistics, saving and Tapjoy stay in step.
     */
    public AGNumber<Long> value;
    
    public AG2DRectTexture texture;
    
    /**
     * Filled by initProductsList in ObjectStore order; createMenuBuyForCantity relies on that
     * order when it picks the first product big enough.
     */
    public AGArrayList<AGObjectStore> products;
    
    /**
     * When true, setCurrency forwards every difference to Tapjoy and getCurrentTapjoyBalance is
     * allowed to overwrite the local amount.
     */
    public boolean managedByTapjoy;
    
    public AGObjectStore offerProduct;
    /**
     * Seconds of double offer left; it counts down in update and is persisted so that it survives
     * restarts.
     */
    public AGNumber<Float> timeDoubleOffer;
    
    /**
     * Amount handed to the welcome-gift menu; giveBienvenida sets it just before that menu opens.
     */
    public int cantidadRegaloBienvenida;
    /**
     * Currency already counted in the statistics but not yet added to value; update moves it over
     * a little each frame.
     */
    private long currencyPendingToAdd;
    /**
     * Only a hard currency sends economy_transactions events when a context and short name are
     * given.
     */
    public boolean isHardCurrency;
    
    // TAPJOY
    public long pendingAward;
    
    // OBJECTIVE
    /**
     * El tamaño dinámico por defecto que tendrán estas elementos dinámicos al ir a buscar su objetivo
     */
    public float size_dynamicAdd;
    /**
     * El objetivo al que se ira hasta sumar a la moneda
     */
    public AG2DPoint refObjective;
    /**
     * El menu que se abrira en vez de abrir la tienda de la moneda
     */
    public int specifiedGMMenu;
    
    /**
     * False by default, so updateCurrencyStats changes nothing until some other code turns it on.
     */
    public boolean isEnabledStatistics;
    public AGNumber<Long> currencyEarned;
    public long currencyBought;
    public long currencySpent;
    
    /**
     * The constructor creates value before loading the stored amount, copies the texture rectangle
     * into a new AG2DRectTexture, and loads the double-offer time, the three statistics and, for a
     * Tapjoy-managed currency, the pending award from storage. The pending award key is not
     * prefixed with key, so every Tapjoy-managed instance reads the same stored number.
     */
    public AGCurrency(AGBasicString _prefix_singular, AGBasicString _prefix_plural, AGBasicString _name_singular, AGBasicString _name_plural,
                      AGBasicString _key, int defaultValue, AG2DRectTexture _texture, AGObjectStore _doubleOfferProduct,
                      AGObjectStoreType _currencyType, String _tableField, boolean managedTapjoy, boolean isHardCurrency)
    {
        managedByTapjoy = managedTapjoy;
        
        currencyType = _currencyType;
        
        this.isHardCurrency = isHardCurrency;
        
        prefix_singular = _prefix_singular;
        prefix_plural = _prefix_plural;
        name_singular = _name_singular;
        name_plural = _name_plural;
        key = _key;
        tableField = new AGBasicString(_tableField);
        
        String saveCurrencyOnlinePath;
        // The primary currency saves through its own endpoint, and every other type uses the
        // secondary one.
        if (currencyType == AGObjectStoreType.PrimaryCurrency)
        {
            saveCurrencyOnlinePath = "https://studio.example/Games/IdleInvaders/php/save_primary_currency.php";
        }
        else
        {
            saveCurrencyOnlinePath = "https://studio.example/Games/IdleInvaders/php/save_secondary_currency.php";
        }
        
        saveOnlinePath = new AGBasicString(saveCurrencyOnlinePath);
        
        // value must exist before loadLocalCurrency, because setCurrencyNoTapjoy reads the current value
        // to work out the difference.
        value = new AGNumber<Long>((long)0);
        loadLocalCurrency(defaultValue);
        
        //GRAPHIC
        texture = AG2DRectTexture.AG2DRectTextureMake(_texture.original.origin.x,
                                                      _texture.original.origin.y,
                                                      _texture.original.size.width,
                                                      _texture.original.size.height,
                                                      _texture.originalWidth,
                                                      _texture.originalHeight);
        
        //STORE
        products = new AGArrayList<AGObjectStore>();
        
        //OFFER
        offerProduct = _doubleOfferProduct;
        // A stored time above zero resumes a double offer that was still running at the last save.
        timeDoubleOffer = new AGNumber<Float>(AGInformationManager.getFloat(AGBasicString.concatenate(key.get(), "TimeDoubleOffer"), 0.0f));
        cantidadRegaloBienvenida = 0;
        currencyPendingToAdd = 0;
        
        if (managedByTapjoy)
        {
            pendingAward = AGInformationManager.getLong("ManagedTapjoyCurrencyPendingAward", 0);
        }
        else
        {
            pendingAward = 0;
        }
        
        isEnabledStatistics = false;
        currencyEarned = new AGNumber<Long>(AGInformationManager.getLong(AGBasicString.concatenate(key.get(), "_earned"), 0));
        currencyBought = AGInformationManager.getLong(AGBasicString.concatenate(key.get(), "_bought"), 0);
        currencySpent = AGInformationManager.getLong(AGBasicString.concatenate(key.get(), "_spent"), 0);
        
        // Defaults: normal dynamic size, no animation target (so currency is added at once) and no
        // override menu (-1).
        size_dynamicAdd = 1.0f;
        refObjective = null;
        specifiedGMMenu = -1;
    }
    
    /**
     * Deletes the strings and numbers this object created or was given; products is cleared with
     * clearPointers before the list itself is deleted. texture and offerProduct are not deleted
     * here.
     */
    public void release()
    {
        AGTemplateFunctions.Delete(prefix_singular);
        AGTemplateFunctions.Delete(prefix_plural);
        AGTemplateFunctions.Delete(name_singular);
        AGTemplateFunctions.Delete(name_plural);
        AGTemplateFunctions.Delete(key);
        AGTemplateFunctions.Delete(tableField);
        AGTemplateFunctions.Delete(saveOnlinePath);
        AGTemplateFunctions.Delete(value);
        products.clearPointers();
        AGTemplateFunctions.Delete(products);
        AGTemplateFunctions.Delete(timeDoubleOffer);
        AGTemplateFunctions.Delete(currencyEarned);
        
        refObjective = null;
    }
    
    /**
     * Scans ObjectStore indexes from 0 up to limit - 1 and appends every product whose type
     * matches; addProduct does not check for duplicates, so a second call lists each product
     * twice.
     */
    public void initProductsList()
    {
        for (int i = 0; i < ObjectStore.limit; i++)
        {
            if (ObjectStore.getByNum(i).type == currencyType)
            {
                addProduct(ObjectStore.getByNum(i));
            }
        }
    }
    
    /**
     * The parameter is a long, while the constructor passes an int default, which widens without
     * loss.
     */
    public void loadLocalCurrency(long defaultValue)
    {
        // Loading does not save, sync, award to Tapjoy or count statistics; it only sets the stored
        // value, or defaultValue when nothing is stored.
        setCurrencyNoTapjoy(AGInformationManager.getLong(key.get(), defaultValue), false, false, false, false);
    }
    
    // ONLINE -----------------------------------------------------------------------------------------------------------------------------------------
    public AGBasicString saveOnlinePath;
    /**
     * If can sync with server, will save the currency value in the database
     */
    public void saveCurrencyOnline()
    {
        if (AGFB.canSyncWithBBDD() && tableField.get() != null)
        {
            AGArrayList<AGDoubleString> datas = new AGArrayList<AGDoubleString>();
            
            // Sends two pairs: the local user's num_id and the current value under the column
            // named by tableField.
            datas.add(new AGDoubleString(new AGBasicString("num_id"), new AGBasicString(AGBasicString.stringValueOfLong(AGFB.sharedFB().localUser.num_id))));
            datas.add(new AGDoubleString(new AGBasicString(tableField.get()), new AGBasicString(AGBasicString.stringValueOfLong(value.get()))));
            
            AGConnectionWithVoids.connectTo(null, saveOnlinePath.get(), true, datas, null, null);
            
            AGTemplateFunctions.Delete(datas);
        }
    }
    // ------------------------------------------------------------------------------------------------------------------------------------------------
    
    public boolean canSpend(long cantidad)
    {
        return (value.get() >= cantidad);
    }
    
    /**
     * Only exactly 1 takes the singular name; 0, negative and larger amounts all take the plural.
     */
    public String name(int cantidad)
    {
        String nameText;
        
        if (cantidad == 1)
        {
            nameText = AGLanguage.shared().get(name_singular.get());
        }
        else
        {
            nameText = AGLanguage.shared().get(name_plural.get());
        }
        
        return nameText;
    }
    
    /**
     * The difference must be taken before value.set, since it is measured from the old amount:
     * going from 120 to 200 records +80 in the statistics. No Tapjoy call is made here.
     */
    public void setCurrencyNoTapjoy(long _valor, boolean save, boolean onlineSave, boolean comeFromStore, boolean asignEarnedStats)
    {
        long cantidadAgregada = _valor - value.get();
        updateCurrencyStats(cantidadAgregada, save, comeFromStore, asignEarnedStats);
        
        value.set(_valor);
        saveCurrency(save, onlineSave);
    }
    
    /**
     * The local value changes straight away, whatever Tapjoy later answers; a failed Tapjoy call
     * is kept in pendingAward only because savePendingAward is passed as true. Differences are
     * cast to int for Tapjoy.
     */
    public void setCurrency(long _valor, boolean save, boolean onlineSave, boolean fromStore, boolean asignEarnedStats)
    {
        if (managedByTapjoy)
        {
            long cantidadAgregada = _valor - value.get(); // TAPJOY
            
            // AÑADE LA CANTIDAD A TAPJOY
            if (cantidadAgregada > 0)
            {
                awardTapjoyCurrency((int)cantidadAgregada, true);
            }
            else if (cantidadAgregada < 0)
            {
                spendTapjoyCurrency((int)-cantidadAgregada, true);
            }
        }
        
        setCurrencyNoTapjoy(_valor, save, onlineSave, fromStore, asignEarnedStats);
    }
    
    /**
     * Adds a signed amount, always with earned statistics on, so a negative amount counts as spent
     * unless fromStore is true. Hard currency logs an economy_transactions event with the signed
     * change when context and nameShort are both given, and any positive amount with a context
     * logs add_currency_primary or add_currency_secondary.
     */
    public void addCurrency(long cantidad, boolean save, boolean onlineSave, boolean fromStore, String context, String nameShort)
    {
        if (context != null && nameShort != null)
        {
            if (isHardCurrency)
            {
                Map<String, Object> dataLog = new HashMap<>();
                dataLog.put("type", nameShort);
                dataLog.put("hard_currency_change", cantidad);
                dataLog.put("context_of_offer", context);
                Kongregate.shared().logKongregateEvent(dataLog, "economy_transactions");
            }
        }
        
        setCurrency(value.get() + cantidad, save, onlineSave, fromStore, true);
        
        if (context != null)
        {
            if (cantidad > 0)
            {
                Bundle bundle = new Bundle();
                bundle.putString("from", context);
                PrileRel.shared().logEvent(AGBasicString.format("add_currency_%@", currencyType == AGObjectStoreType.PrimaryCurrency ? "primary" : "secondary"), bundle);
            }
        }
    }
    
    /**
     * The balance changes only when value covers cantidad; there is no partial spend. The
     * analytics event further down depends only on context and a positive cantidad.
     */
    public void spendCurrency(long cantidad, boolean save, boolean onlineSave, String context, String nameShort)
    {
        if (value.get() >= cantidad)
        {
            if (context != null && nameShort != null)
            {
                if (isHardCurrency)
                {
                    Map<String, Object> dataLog = new HashMap<>();
                    dataLog.put("type", nameShort);
                    dataLog.put("hard_currency_change", -cantidad);
                    dataLog.put("context_of_offer", context);
                    Kongregate.shared().logKongregateEvent(dataLog, "economy_transactions");
                }
            }
            
            // Passes fromStore as false, so updateCurrencyStats records the negative difference as
            // spent.
            setCurrency(value.get() - cantidad, save, onlineSave, false, true);
        }
        
        if (context != null)
        {
            if (cantidad > 0)
            {
                Bundle bundle = new Bundle();
                bundle.putString("from", context);
                PrileRel.shared().logEvent(AGBasicString.format("spend_currency_%@", currencyType == AGObjectStoreType.PrimaryCurrency ? "primary" : "secondary"), bundle);
            }
        }
    }
    
    /**
     * Saves the local copy first under key, then optionally pushes the same value to the server.
     */
    public void saveCurrency(boolean save, boolean onlineSave)
    {
        if (save)
        {
            AGInformationManager.saveLong(key.get(), value.get());
        }
        
        if (onlineSave)
        {
            saveCurrencyOnline();
        }
    }
    
    /**
     * Counts the double offer down by deltaTime seconds and clamps it to exactly 0 once it runs
     * out, saving it at that moment. If the engine has finished starting up, every top-bar button
     * whose numeric ID equals the NeedCurrency, CurrencyStore or CustomInterstitialsRewarded menu
     * adds that menu again with addMenu.
     */
    public void update(double deltaTime)
    {
        if (timeDoubleOffer.get() > 0)
        {
            timeDoubleOffer.set(timeDoubleOffer.get() - (float)deltaTime);
            if (timeDoubleOffer.get() <= 0)
            {
                timeDoubleOffer.set(0.0f);
                saveDoubleOfferInMemory();
                
                if (AG.initializedCompleted)
                {
                    for (int i = 0; i < AG.EM().AM().buttonsMenuSuperior.size(); i++)
                    {
                        String superiorMenuButtonID = AG.EM().AM().buttonsMenuSuperior.get(i).getID();
                        // Empty IDs are skipped before they are parsed as integers.
                        if (superiorMenuButtonID.length() > 0)
                        {
                            if (AGBasicString.intValueOfString(superiorMenuButtonID) == AGMenus.get(AGMenus.Constants.NeedCurrency).value)
                            {
                                AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.NeedCurrency), true);
                            }
                            if (AGBasicString.intValueOfString(superiorMenuButtonID) == AGMenus.get(AGMenus.Constants.CurrencyStore).value)
                            {
                                AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CurrencyStore), true);
                            }
                            if (AGBasicString.intValueOfString(superiorMenuButtonID) == AGMenus.get(AGMenus.Constants.CustomInterstitialsRewarded).value)
                            {
                                AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CustomInterstitialsRewarded), true);
                            }
                        }
                    }
                }
            }
        }
        
        // Drips queued currency: 15 or less moves 1 per call, more moves about 5%. With 100
        // queued, 5 moves (100 to 95); once it is at 15, 15 calls are needed. Because the step is
        // never larger than what is left, the count ends at exactly 0.
        if (currencyPendingToAdd > 0)
        {
            long velocidadRestorno;
            if (currencyPendingToAdd <= 15)
            {
                velocidadRestorno = 1;
            }
            else
            {
                velocidadRestorno = AGMath.roundl(currencyPendingToAdd * 0.05f);
            }
            
            currencyPendingToAdd -= velocidadRestorno;
            
            boolean finalSave;
            // Only the last step saves locally and online, so one payout writes storage once
            // rather than on every frame.
            if (currencyPendingToAdd <= 0)
            {
                finalSave = true;
            }
            else
            {
                finalSave = false;
            }
            
            // Earned statistics are off here because addCurrencyPendingToAdd already counted the
            // full amount when it was queued.
            setCurrency(value.get() + velocidadRestorno, finalSave, finalSave, false, false);
        }
    }
    
    /**
     * Only runs when statistics are enabled and the change is non-zero. Store changes count only
     * when positive (bought); other changes go to earned when positive and to spent when negative,
     * so -30 raises currencySpent by 30. When save is true, the total that changed is written at
     * once.
     */
    public void updateCurrencyStats(long cantidadAgregada, boolean save, boolean fromStore, boolean asignEarnedStats)
    {
        if (asignEarnedStats && cantidadAgregada != 0)
        {
            if (isEnabledStatistics)
            {
                if (fromStore)
                {
                    if (cantidadAgregada > 0)
                    {
                        currencyBought += cantidadAgregada;
                        
                        if (save)
                        {
                            AGInformationManager.saveLong(AGBasicString.concatenate(key.get(), "_bought"), currencyBought);
                        }
                    }
                }
                else
                {
                    if (cantidadAgregada > 0)
                    {
                        currencyEarned.set(currencyEarned.get() + cantidadAgregada);
                        
                        if (save)
                        {
                            AGInformationManager.saveLong(AGBasicString.concatenate(key.get(), "_earned"), currencyEarned.get());
                        }
                    }
                    else
                    {
                        currencySpent += -cantidadAgregada;
                        
                        if (save)
                        {
                            AGInformationManager.saveLong(AGBasicString.concatenate(key.get(), "_spent"), currencySpent);
                        }
                    }
                }
            }
        }
    }
    
    public void addProduct(AGObjectStore store)
    {
        products.add(store);
    }
    
    /**
     * With specifiedGMMenu set, that menu opens in place of the purchase flow. Otherwise it picks
     * a product for the shortfall, cantidad minus value: it takes the first product in list order
     * that covers the shortfall, is available and is not a video, custom-interstitial or offerwall
     * product, and if there is none it takes the product with the largest coin value. With a
     * balance of 120 and a need of 500, the shortfall is 380, and products of 100, 500 and 1000
     * yield the 500 one.
     */
    public void createMenuBuyForCantity(long cantidad, String offerSpot)
    {
        if (specifiedGMMenu > -1)
        {
            AG.EM().MM().addMenu(GMMenu.getByNum(specifiedGMMenu), true);
        }
        else
        {
            if (products.size() > 0)
            {
                // The shortfall is cast to int, and it may be zero or negative when the balance
                // already covers cantidad, in which case the first product that passes the filters
                // wins.
                int cantidadCompararEntre = (int)(cantidad - value.get());
                
                //comprobar si hay algun producto del tamaño exacto o superior
                int productoGastarReferencia = 0;
                boolean productoGastarSuperior = false;
                int i = 0;
                
                while (!productoGastarSuperior && i < products.size())
                {
                    AGObjectStore productoReferencia = products.get(i);
                    
                    if (productoReferencia.coinsValueCalculated() >= cantidadCompararEntre && productoReferencia.rewardedVideoAd == false && productoReferencia.customInterstitialRewarded == false && productoReferencia.tapjoyOfferwall == false && productoReferencia.isAvailable())
                    {
                        productoGastarSuperior = true;
                        productoGastarReferencia = i;
                    }
                    else
                    {
                        i++;
                    }
                }
                
                if (productoGastarSuperior == false)
                {
                    // comprobar el producto más grande
                    productoGastarReferencia = 0;
                    
                    // This fallback compares coin values only, with no availability or ad-type
                    // filter, and keeps the earlier index on ties.
                    for (i = 1; i < products.size(); i++)
                    {
                        AGObjectStore productoReferencia = products.get(i);
                        
                        if (products.get(productoGastarReferencia).coinsValueCalculated() < productoReferencia.coinsValueCalculated())
                        {
                            productoGastarReferencia = i;
                        }
                    }
                }
                
                // The selected product and currency are set before any menu opens, because the
                // NeedCurrency menu reads them.
                AG.EM().MM().selectedProduct = products.get(productoGastarReferencia);
                AG.EM().MMC().selected = this;
                
                boolean canPurchase = true;
                // A custom-interstitial product can only be offered while promotions are enabled;
                // otherwise an information menu is shown in its place.
                if (AG.EM().MM().selectedProduct.customInterstitialRewarded)
                {
                    if (!QuavaNo.shared().agAds.promotionsEnabled)
                    {
                        canPurchase = false;
                    }
                }
                
                if (canPurchase)
                {
                    AG.EM().ST().setContextOffer(offerSpot);
                    AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.NeedCurrency), true);
                }
                else
                {
                    AGMenus.createInformationMenu(texture, AGBasicString.capitalize(AGLanguage.shared().get("information")), AGBasicString.capitalize(name(cantidadCompararEntre)), AGBasicString.format("%@ %@", AGLanguage.shared().get("needCurrencyText1"), AGLanguage.shared().get("needCurrencyText3")), true, true, null);
                }
            }
            else
            {
                AG.log(TAG, "No hay ningun producto de compra relacionado con esta moneda: " + AGLanguage.shared().get(name_singular.get()));
            }
        }
    }
    
    /**
     * Counts products that can be shown right now: a video product needs a ready rewarded video, a
     * custom-interstitial product needs apps to promote, an offerwall product needs the offerwall
     * ready, and every product must be available.
     */
    public long productsSize()
    {
        long tamaño = 0;
        
        for (int i = 0; i < products.size(); i++)
        {
            AGObjectStore store = products.get(i);

            boolean canAddProduct = true;

            if (store.rewardedVideoAd)
            {
                if (!QuavaNo.shared().rewardedVideoAdAvailable())
                {
                    canAddProduct = false;
                }
            }

            if (store.customInterstitialRewarded)
            {
                if (!QuavaNo.shared().agAds.haveAppsToPromote())
                {
                    canAddProduct = false;
                }
            }

            if (store.tapjoyOfferwall)
            {
                if (!AG.EM().offerwallReady())
                {
                    canAddProduct = false;
                }
            }

            if (!store.isAvailable())
            {
                canAddProduct = false;
            }

            if (canAddProduct)
            {
                tamaño++;
            }
        }
        
        return tamaño;
    }
    
    /**
     * Converts hours to seconds (2 hours gives 7200) and only ever extends the timer: with 9000
     * seconds left, a 2-hour call keeps 9000. The menu text is filled with 10 and the plural name,
     * and its accept action opens this currency's store.
     */
    public void enableDoubleOffer(float hours, boolean showMenu)
    {
        float seconds = (hours * 60.0f) * 60.0f;
        if (timeDoubleOffer.get() < seconds)
        {
            timeDoubleOffer.set(seconds);
            saveDoubleOfferInMemory();
        }
        
        if (!showMenu)
        {
            return;
        }
        
        AGActBasic actOpenCurrencyStore = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenCurrencyStore));
        actOpenCurrencyStore.currency = this;
        actOpenCurrencyStore.setSound(AGSound.get(AGSound.Constants.PopupClick));
        AGMenus.createInformationMenuWithAcceptActAndClose(null, AGLanguage.shared().get("special"), AGBasicString.format(AGLanguage.shared().get("offer_no_video"), 10, name(2)), null, true, false, true, null, actOpenCurrencyStore);
    }
    
    public void saveDoubleOfferInMemory()
    {
        AGInformationManager.saveFloat(AGBasicString.concatenate(key.get(), "TimeDoubleOffer"), timeDoubleOffer.get());
    }
    
    /**
     * Builds the top-bar piece: a background frame that cannot be touched, a transparent button
     * spanning the bar that opens this currency's store, the currency icon at 48% of the frame
     * width left of centre, the number text built from value and inset from the frame, and a plus
     * button at 45% to the right with a copy of the same action.
     */
    public AGElement topMenuPiece(AG2DSize size)
    {
        AGComposedElement moneyBar = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0.0f, 0.0f), 1.0f);
        moneyBar.fullArea = true;
        
        AGButton moneyButton = new AGButton(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0.0f, 0.0f));
        moneyButton.fullArea = true;
        moneyButton.touchEffect = false;
        
        AGActBasic actOpenCurrencyStore = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenCurrencyStore));
        actOpenCurrencyStore.currency = this;
        actOpenCurrencyStore.setSound(AGSound.get(AGSound.Constants.PopupClick));
        
        moneyButton.setActivity(actOpenCurrencyStore);
        
        AGButtonComposed moneyBackground = new AGButtonComposed(moneyButton.shape.center.copy(), size, Tx.textureMarcoComplex, AGColor.AGColorWhite, 1.0f);
        moneyBackground.setCanTouch(false);
        moneyBar.addElement(moneyBackground);
        
        moneyButton.addElement(new AGIcon(texture, AG2DPoint.AG2DPointMake(moneyButton.shape.center.x - (moneyBackground.shape.size.width * 0.48f), moneyButton.shape.center.y), 0.75f));
        
        AGString moneyCantidad = new AGString(moneyBackground.shape.center.copy(), AG2DSize.AG2DSizeMake(moneyBackground.shape.size.width - 46.0f, moneyBackground.shape.size.height - 12.0f), null);
        moneyCantidad.haveShadow = false;
        moneyCantidad.setBasicString(new AGBasicStringNumber<Long>(value));
        moneyCantidad.strokeSize = 1.0f;
        moneyCantidad.setTextSizeAndObjective(0.74f);
        moneyCantidad.setCenterAndObjective(moneyCantidad.shape.center.x - 4.0f, moneyCantidad.shape.center.y - 2.0f);
        moneyButton.addElement(moneyCantidad);
        
        AGButton buttonPlus = new AGButton(Tx.textureButtonBlue, AG2DPoint.AG2DPointMake(moneyButton.shape.center.x + (moneyBackground.shape.size.width * 0.45f),
                                                                                                moneyButton.shape.center.y));
        AGActBasic actPlus = actOpenCurrencyStore.copy();
        buttonPlus.setActivity(actPlus);
        buttonPlus.addElement(new AGIcon(AGConstants.textureIconPlus, buttonPlus.shape.center.copy(), 1.2f));
        buttonPlus.setSizeAndObjective(0.54f);
        
        moneyBar.addElement(buttonPlus);
        
        moneyBar.addElement(moneyButton);
        
        return moneyBar;
    }
    
    /**
     * Marks this currency as selected before opening the store menu, since that menu reads the
     * selection; the offer context is set to "Storefront".
     */
    public void openCurrencyStore()
    {
        AG.EM().MMC().selected = this;
        
        AG.EM().ST().setContextOffer("Storefront");
        AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CurrencyStore), true);
    }
    
    /**
     * Works on a copy of the Reward menu, so the shared template is never changed. A null first
     * text becomes the gift phrase with the amount and a singular or plural name (the amount cast
     * to int for that choice).
     */
    public void giveReward(long _value, String _textString, String _textString2, String _textString3, boolean _duplicateByVideo)
    {
        AGMenu rewardMenu = AGMenus.get(AGMenus.Constants.Reward).copy();
        rewardMenu.selectedCurrency = this;
        rewardMenu.useValue = _value;
        if (_textString == null)
        {
            _textString = AGBasicString.format("%@ %ld %@", AGLanguage.shared().get("GiftHere"), _value, name((int)_value));
        }
        rewardMenu.useString.set(_textString);
        rewardMenu.useString2.set(_textString2);
        rewardMenu.useString3.set(_textString3);
        rewardMenu.useTexture = texture;
        rewardMenu.duplicateByVideo = _duplicateByVideo;
        
        AG.EM().MM().addMenu(rewardMenu, true);
    }
    
    /**
     * The currency and the amount are set before the welcome-gift menu is added, which that menu
     * needs in order to read them.
     */
    public void giveBienvenida(int cantidad)
    {
        AG.EM().MMC().selected = this;
        cantidadRegaloBienvenida = cantidad;
        AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CurrencyRegaloBienvenida), false);
    }
    
    /**
     * Counts the statistics and saves them straight away, but value only grows later as update
     * drains currencyPendingToAdd. The events logged match those of addCurrency.
     */
    public void addCurrencyPendingToAdd(long cantidad, boolean fromStore, String context, String nameShort)
    {
        if (context != null && nameShort != null)
        {
            if (isHardCurrency)
            {
                Map<String, Object> dataLog = new HashMap<>();
                dataLog.put("type", nameShort);
                dataLog.put("hard_currency_change", cantidad);
                dataLog.put("context_of_offer", context);
                Kongregate.shared().logKongregateEvent(dataLog, "economy_transactions");
            }
        }
        
        currencyPendingToAdd += cantidad;
        updateCurrencyStats(cantidad, true, fromStore, true);
        
        if (context != null)
        {
            if (cantidad > 0)
            {
                Bundle bundle = new Bundle();
                bundle.putString("from", context);
                PrileRel.shared().logEvent(AGBasicString.format("add_currency_%@", currencyType == AGObjectStoreType.PrimaryCurrency ? "primary" : "secondary"), bundle);
            }
        }
    }
    
    // OBJECTIVE --------------------------------------------------------------------------------------------------------------------------------------
    public void giveVisualReward(long cantidad, boolean fromStore, float xRef, float yRef, float xObjective, float yObjective, float area, float dynamicSize, String context, String nameShort)
    {
        int numElementsToGive = 10;
        if (cantidad < 10)
        {
            numElementsToGive = (int)cantidad;
        }
        
        for (int i = 0; i < numElementsToGive; i++)
        {
            AGDynamicElement moneyForAdd = new AGDynamicElement(texture, AG2DPoint.AG2DPointMake(xRef, yRef), dynamicSize);
            moneyForAdd.setUpdateSpeed(AGMath.maxFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight()) * 0.2f);
            AG.EM().AM().arrayElementosSuperiores.add(moneyForAdd);
            moneyForAdd.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder), true, AGMath.random(0.0f, area * 2) - area, AGMath.random(0.0f, area * 2) - area));
            moneyForAdd.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed), false, AGMath.maxFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight()) * 0.5f, 0.0f));
            moneyForAdd.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, xObjective, yObjective));
            moneyForAdd.addObjective(AGActBasic.sfx_Explosion(xObjective, yObjective, dynamicSize, texture));
            // Only the last icon carries the action that queues the full amount, so it is credited
            // once, when the last icon arrives.
            if (i == numElementsToGive - 1)
            {
                moneyForAdd.addObjective(AGActBasic.addCurrencyToAddInUpdate(cantidad, currencyType, fromStore, context, nameShort));
            }
            moneyForAdd.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
        }
    }
    
    /**
     * With no target point set, the amount is added immediately and saved both locally and online.
     */
    public void giveCurrencyNormalOrVisual(long cantidad, boolean fromStore, float xRef, float yRef, float area, String context, String nameShort)
    {
        if (refObjective != null)
        {
            giveVisualReward(cantidad, fromStore, xRef, yRef, refObjective.x, refObjective.y, area, size_dynamicAdd, context, nameShort);
        }
        else
        {
            addCurrency(cantidad, true, true, fromStore, context, nameShort);
        }
    }
    // ------------------------------------------------------------------------------------------------------------------------------------------------
    
    // TAPJOY -----------------------------------------------------------------------------------------------------------------------------------------
    public void updateLocalCurrencyWithTapjoyValue(long newCurrency)
    {
        // When Tapjoy's balance equals the local value less the stored pending award, the pending
        // amount is retried with savePendingAward false. A second failure then does not add to the
        // pending award again, and a success clears it.
        if (Long.valueOf(newCurrency) == value.get() - pendingAward)
        {
            if (pendingAward != 0)
            {
                if (pendingAward > 0)
                {
                    awardTapjoyCurrency((int)pendingAward,false);
                }
                else if (pendingAward < 0)
                {
                    spendTapjoyCurrency((int)-pendingAward,false);
                }
            }
        }
        else
        {
            if (AGInformationManager.getBoolean("FirstTapjoyUpdate",true))
            {
                AGInformationManager.saveBoolean("FirstTapjoyUpdate",false);
                
                long cantidadAAdd = value.get() - newCurrency;
                
                if (cantidadAAdd > 0)
                {
                    awardTapjoyCurrency((int)cantidadAAdd, true);
                }
                else if (cantidadAAdd < 0)
                {
                    spendTapjoyCurrency((int)-cantidadAAdd, true);
                }
            }
            else
            {
                setCurrencyNoTapjoy(newCurrency, true, false, false, false);
            }
        }
    }
    
    /**
     * The failure callback does nothing, so the local value stays unchanged when the balance
     * cannot be read.
     */
    public void getCurrentTapjoyBalance()
    {
        if (managedByTapjoy && ElveVik.tapjoy_enabled)
        {
            final AGCurrency self = this;
            Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener()
            {
                @Override
                public void onGetCurrencyBalanceResponse (String currencyName, int balanceAmount)
                {
                    self.updateLocalCurrencyWithTapjoyValue(balanceAmount);
                }

                @Override
                public void onGetCurrencyBalanceResponseFailure (String error)
                {
                }
            });
        }
    }
    
    /**
     * pendingAward holds what Tapjoy still owes relative to the local value. A first spend that
     * fails lowers it by cantidad; a retry spend, made with savePendingAward false, that succeeds
     * raises it by cantidad, so -30 goes back to 0. The new value is saved each time it changes.
     */
    public void spendTapjoyCurrency(final int cantidad, final boolean savePendingAward)
    {
        if (ElveVik.tapjoy_enabled)
        {
            final AGCurrency self = this;
            Tapjoy.spendCurrency(cantidad, new TJSpendCurrencyListener()
            {
                @Override
                public void onSpendCurrencyResponseFailure(String error)
                {
                    AG.log("Tapjoy", "spendCurrency error: " + error);
                    if (savePendingAward)
                    {
                        self.pendingAward -= cantidad;
                        AGInformationManager.saveLong("ManagedTapjoyCurrencyPendingAward", self.pendingAward);
                    }
                }
                
                @Override
                public void onSpendCurrencyResponse(String currencyName, int balanceAmount)
                {
                    AG.log("Tapjoy", currencyName + ": " + balanceAmount);
                    if (!savePendingAward)
                    {
                        self.pendingAward += cantidad;
                        AGInformationManager.saveLong("ManagedTapjoyCurrencyPendingAward", self.pendingAward);
                    }
                }
            });
        }
    }
    
    /**
     * Mirrors spendTapjoyCurrency with the signs reversed: a failed first award raises
     * pendingAward, and a successful retry lowers it again, so 20 goes back to 0.
     */
    public void awardTapjoyCurrency(final int cantidad, final boolean savePendingAward)
    {
        if (ElveVik.tapjoy_enabled)
        {
            final AGCurrency self = this;
            Tapjoy.awardCurrency(cantidad, new TJAwardCurrencyListener()
            {
                @Override
                public void onAwardCurrencyResponseFailure(String error)
                {
                    AG.log("Tapjoy", "awardCurrency error: " + error);
                    if (savePendingAward)
                    {
                        self.pendingAward += cantidad;
                        AGInformationManager.saveLong("ManagedTapjoyCurrencyPendingAward", self.pendingAward);
                    }
                }
                
                @Override
                public void onAwardCurrencyResponse(String currencyName, int balanceAmount)
                {
                    AG.log("Tapjoy", currencyName + ": " + balanceAmount);
                    if (!savePendingAward)
                    {
                        self.pendingAward -= cantidad;
                        AGInformationManager.saveLong("ManagedTapjoyCurrencyPendingAward", self.pendingAward);
                    }
                }
            });
        }
    }
    // ------------------------------------------------------------------------------------------------------------------------------------------------
    
    // PARTICLES --------------------------------------------------------------------------------------------------------------------------------------
    public void currencyExplosion(float _x, float _y, float _sizeDynamic)
    {
        AGParticle.sfx_explosion(_x, _y, texture, _sizeDynamic);
    }
    // ------------------------------------------------------------------------------------------------------------------------------------------------
}
