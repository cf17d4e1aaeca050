package net.zalveria.idleinvaders;

import AGElement.AGComposedElement;
import AGElement.AGElement;
import AGEngineManager.AG;
import AGEnumerations.AGBasicObjective;
import AGEnumerations.AGButtonState;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGString.AGString;
import AGViewElements.AGViewManaged;
import QuavaNo.AGBasicBannerManager;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.function.Predicate;

/**
 * Helpers of the shop, offers and ads tests (jobs 10.6-10.10): what a player sees in the open
 * menu, what a long play would have saved, and billing's answer for a paid purchase (only test
 * code pays: the billing stand-in answers unpaid).
 */
public final class JobsESupport
{
    private JobsESupport()
    {
    }

    /** The view of the menu on top, or null. */
    public static AGViewManaged topView()
    {
        for (int i = AG.EM().AM().buttonsMenuSuperior.size() - 1; i >= 0; i--)
        {
            AGElement e = (AGElement) AG.EM().AM().buttonsMenuSuperior.get(i);
            if (e instanceof AGViewManaged && !e.eliminat)
            {
                return (AGViewManaged) e;
            }
        }
        return null;
    }

    /** The close button of the menu on top. */
    public static AGElement closeButton()
    {
        return topView().managedButtons.get(AGButtonState.Close);
    }

    /** Back until no menu shows (queued menus included). */
    public static void closeMenus(Player player)
    {
        player.play(0.2);
        while (player.menu() != -1)
        {
            player.back();
        }
    }

    /** The first element under root (root included) that matches, depth first; null if none. */
    public static AGElement find(AGElement root, Predicate<AGElement> match)
    {
        if (root == null)
        {
            return null;
        }
        if (match.test(root))
        {
            return root;
        }
        if (root instanceof AGComposedElement)
        {
            AGComposedElement composed = (AGComposedElement) root;
            for (int i = 0; i < composed.elements.size(); i++)
            {
                AGElement found = find(composed.elements.get(i), match);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /** The element whose tap runs the objective (alone or in a sequence). */
    public static AGElement withObjective(AGElement root, AGBasicObjective objective)
    {
        return find(root, e -> e.activity != null && runs(e.activity, objective));
    }

    static boolean runs(AGActBasic act, AGBasicObjective objective)
    {
        if (act.objective == objective)
        {
            return true;
        }
        if (act instanceof AGActComposed)
        {
            AGActComposed composed = (AGActComposed) act;
            for (int i = 0; i < composed.acts.size(); i++)
            {
                if (runs(composed.acts.get(i), objective))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /** The element with a tap activity that shows this text. */
    public static AGElement withText(AGElement root, String text)
    {
        return find(root, e -> e.activity != null && find(e, s -> s instanceof AGString && text.equals(((AGString) s).getText())) != null);
    }

    /** Saves values before the start, as a long play would have left them (Integer, Long or Boolean). */
    public static void seed(Object... keysAndValues)
    {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences("AGInformationManager", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < keysAndValues.length; i += 2)
        {
            String key = (String) keysAndValues[i];
            Object value = keysAndValues[i + 1];
            if (value instanceof Integer)
            {
                editor.putInt(key, (Integer) value);
            }
            else if (value instanceof Long)
            {
                editor.putLong(key, (Long) value);
            }
            else
            {
                editor.putBoolean(key, (Boolean) value);
            }
        }
        editor.commit();
    }

    /** Billing's answer when the player has paid for the product (test code only). */
    public static void pay(String productId)
    {
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        Purchase purchase = new Purchase("{\"productId\":\"" + productId + "\",\"orderId\":\"GPA.test-" + productId + "\"}", "sig");
        AG.EM().ST().onPurchasesUpdated(ok, Collections.singletonList(purchase));
    }

    /**
     * An ad network that always has an interstitial and a rewarded video ready (the ironSource
     * stand-in never has), so a test sees when the ads manager lets one show.
     */
    public static class FilledAdNetwork extends AGBasicBannerManager
    {
        public int interstitialsShown;
        public int videosShown;

        public FilledAdNetwork()
        {
            super("FilledAdNetwork", false, true, true, false, false, false, false, false, false, -1, 0, -1, -1);
        }

        @Override
        public boolean isInterstitialAvailable()
        {
            return true;
        }

        @Override
        public boolean showInterstitial()
        {
            interstitialsShown++;
            return true;
        }

        @Override
        public boolean isRewardedVideoAdAvailable()
        {
            return true;
        }

        @Override
        public boolean showRewardedVideoAd()
        {
            videosShown++;
            return true;
        }
    }
}
