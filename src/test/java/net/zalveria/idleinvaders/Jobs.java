package net.zalveria.idleinvaders;

import static org.robolectric.Shadows.shadowOf;

import AGElement.AGComposedElement;
import AGElement.AGElement;
import AGEngineManager.AG;
import AGEnumerations.AGBasicObjective;
import AGEnumerations.AGButtonState;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;
import AGString.AGString;
import AGViewElements.AGViewElement;
import AGViewElements.AGViewManaged;
import AGViewElements.AGViewScrollingElement;
import BraraTec.AGCurrency;
import NorleTix.Worlds;
import QuavaNo.AGBasicBannerManager;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * What the job tests share around the player: what an earlier play saved, the open menu and what
 * a player touches in it, billing's answer for a paid purchase (only test code pays: the billing
 * stand-in answers unpaid), and the alarms set.
 */
public final class Jobs
{
    private Jobs()
    {
    }

    /** Opens the game's storage before Player.start(), so a test can save what earlier play saved. */
    public static void storage()
    {
        AG.context = RuntimeEnvironment.getApplication();
    }

    /** The game's storage, to seed before Player.start() (commit() writes it). */
    public static SharedPreferences.Editor seed()
    {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AGInformationManager", Context.MODE_PRIVATE).edit();
    }

    /** What a play up to that Earth level saved, its first start's tutorial done (commit() writes it). */
    public static SharedPreferences.Editor playedTo(long level)
    {
        return seed().putLong("world_00_ActualLevelPlaying", level).putInt("TutorialStepActual", 1);
    }

    /**
     * playedTo and the one-shot tutorials since (cards tab, challenge, prestige, perks, map), so
     * that no tutorial frame holds the buttons.
     */
    public static SharedPreferences.Editor pastTutorials(long level)
    {
        return playedTo(level).putBoolean("MostradoSubmenuCards_2", true).putBoolean("TutorialCartasConRegalo1_2", true)
                .putBoolean("EnmarcadoDesafio", true).putBoolean("Tutorial_upgrade_prestige", true)
                .putBoolean("tutorial_bonifications", true).putBoolean("tutorial_maps_button", true);
    }

    /** Writes playedTo and the technologies button's first showing (framed), and opens the storage for more. */
    public static void seedLevel(long level)
    {
        storage();
        playedTo(level).putBoolean("PrimeraMuestraTecnologias", true).commit();
    }

    /** Now in seconds, as the game saves its times. */
    public static double now()
    {
        return System.currentTimeMillis() / 1000.0;
    }

    /** The view of the menu on top, or null. */
    public static AGViewManaged topMenu()
    {
        return (AGViewManaged) AG.EM().AM().topMenuView();
    }

    /** The close button (the red cross in its corner) of the menu on top. */
    public static AGElement closeButton()
    {
        return topMenu().managedButtons.get(AGButtonState.Close);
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

    /** Taps the first active element of each menu on top (Collect, Ok or its close button) until none is open. */
    public static void tapThroughMenus(Player player)
    {
        for (int i = 0; i < 10 && topMenu() != null; i++)
        {
            player.tap(all(topMenu(), e -> !e.getIsHidden() && e.getCanTouch() && e.activity != null).get(0));
            player.play(1);
        }
    }

    /** Every element under root (itself included) that the test holds, in tree order; removed ones left out. */
    public static List<AGElement> all(AGElement root, Predicate<AGElement> test)
    {
        List<AGElement> found = new ArrayList<>();
        collect(root, false, test, found);
        return found;
    }

    /** The first shown element under root that the test holds (a hidden element hides its children), or null. */
    public static AGElement find(AGElement root, Predicate<AGElement> test)
    {
        List<AGElement> found = new ArrayList<>();
        collect(root, true, test, found);
        return found.isEmpty() ? null : found.get(0);
    }

    static void collect(AGElement element, boolean shown, Predicate<AGElement> test, List<AGElement> found)
    {
        if (element == null || element.eliminat || shown && element.isHidden)
        {
            return;
        }
        if (test.test(element))
        {
            found.add(element);
        }
        if (element instanceof AGViewManaged)
        {
            for (int i = 0; i < ((AGViewManaged) element).decorationElements.size(); i++)
            {
                collect(((AGViewManaged) element).decorationElements.get(i), shown, test, found);
            }
        }
        if (element instanceof AGComposedElement)
        {
            for (int i = 0; i < ((AGComposedElement) element).elements.size(); i++)
            {
                collect(((AGComposedElement) element).elements.get(i), shown, test, found);
            }
        }
        if (element instanceof AGViewElement)
        {
            for (int i = 0; i < ((AGViewElement) element).externalElements.size(); i++)
            {
                collect(((AGViewElement) element).externalElements.get(i), shown, test, found);
            }
        }
    }

    /** The first shown element under root whose activity runs the objective (alone, in a sequence or as a video's reward). */
    public static AGElement withObjective(AGElement root, AGBasicObjective objective)
    {
        return find(root, e -> runs(e.activity, act -> act.objective != null && act.objective.value == objective.value));
    }

    /** The first shown element under root whose activity opens the menu with that value. */
    public static AGElement withMenu(AGElement root, int menu)
    {
        return find(root, e -> runs(e.activity, act -> act instanceof AGActMenuManagerBasic && ((AGActMenuManagerBasic) act).menu.value == menu));
    }

    static boolean runs(AGActBasic act, Predicate<AGActBasic> test)
    {
        if (act == null)
        {
            return false;
        }
        if (test.test(act) || runs(act.videoRewardActivity, test))
        {
            return true;
        }
        if (act instanceof AGActComposed)
        {
            AGActComposed composed = (AGActComposed) act;
            for (int i = 0; i < composed.acts.size(); i++)
            {
                if (runs(composed.acts.get(i), test))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /** The touchable element that shows the text, in any case (the text itself or the button holding it). */
    public static AGElement withText(AGElement root, String text)
    {
        AGElement label = find(root, e -> e instanceof AGString && text.equalsIgnoreCase(((AGString) e).getText()));
        while (label != null && label.activity == null)
        {
            label = label.parent;
        }
        return label;
    }

    /** The texts under root, each followed by the separator, to tell what a menu or button shows. */
    public static String texts(AGElement root, String separator)
    {
        StringBuilder text = new StringBuilder();
        for (AGElement e : all(root, e -> e instanceof AGString))
        {
            String t = ((AGString) e).getText();
            if (t != null && !t.isEmpty())
            {
                text.append(t).append(separator);
            }
        }
        return text.toString();
    }

    /** The texts under root, each followed by " | ". */
    public static String texts(AGElement root)
    {
        return texts(root, " | ");
    }

    /** Drags the bar until the element's centre is inside it, as a player scrolls a bottom bar. */
    public static void scrollTo(Player player, AGViewScrollingElement bar, AGElement element)
    {
        float y = bar.shape.center.y;
        float right = bar.shape.center.x + bar.shape.size.width * 0.3f;
        for (int i = 0; i < 20 && element.shape.center.x > right; i++)
        {
            player.drag(right, y, bar.shape.center.x - bar.shape.size.width * 0.3f, y);
            player.play(0.3);
        }
    }

    /** The world's currency: stars on Earth. */
    public static AGCurrency stars()
    {
        return AG.EM().MMC().currency(Worlds.selected.currencyType);
    }

    /**
     * Lets a reward fly into the currency counter with the cannon held (as the game holds it while
     * it frames a button), so no block's stars mix in; returns what the stars earned meanwhile.
     */
    public static long earnedWhileHeld(Player player, long before)
    {
        Menus.MainMenu.ref.gamePaused = true;
        player.play(3);
        Menus.MainMenu.ref.gamePaused = false;
        return stars().currencyEarned.get() - before;
    }

    /** Billing's answer when the player has paid for the product (test code only). */
    public static void pay(String productId)
    {
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        Purchase purchase = new Purchase("{\"productId\":\"" + productId + "\",\"orderId\":\"GPA.test-" + productId + "\"}", "sig");
        AG.EM().ST().onPurchasesUpdated(ok, Collections.singletonList(purchase));
    }

    /** The local notifications Android holds: code -> hours until it shows. */
    public static Map<Integer, Double> notifications()
    {
        AlarmManager alarms = (AlarmManager) AG.context.getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        Map<Integer, Double> hours = new HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled)
        {
            int code = shadowOf(alarm.operation).getSavedIntent().getIntExtra("code", -1);
            hours.put(code, (alarm.getTriggerAtMs() - System.currentTimeMillis()) / 3600000.0);
        }
        return hours;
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
