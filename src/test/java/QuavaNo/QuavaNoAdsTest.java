package QuavaNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGEngineManager.AG;
import AGGameStatistics.AGGameStatistics;
import AGInformationManager.AGInformationManager;
import AGMenuManager.AGMenus;
import AGModifiers.AGActBasic;
import AGTimeManager.AGTimeManager;
import BraraTec.AGCurrency;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import net.zalveria.idleinvaders.Jobs;
import net.zalveria.idleinvaders.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The ads manager's gates: the first interstitial 50 s after the start, none within 75 s of a
 * rewarded video and none with ads removed; rewarded videos shown by a company and paid on its
 * reward callback; the offerwall's credits paid as gems.
 */
@RunWith(RobolectricTestRunner.class)
public class QuavaNoAdsTest
{
    static long statistic(AGGameStatistics.Constants constant)
    {
        return AGGameStatistics.get(constant).actualValue.get();
    }

    @Test
    public void interstitialsAndRewardedVideosPassTheManagersGates()
    {
        Player player = Player.start();
        QuavaNo ads = QuavaNo.shared();
        AGCurrency gems = AG.EM().MMC().secondary;
        AGActBasic fiveGems = AGActBasic.addCurrency(5L, gems, false, "test", "test");

        // The first interstitial waits 50 s after the start.
        Jobs.FilledAdNetwork network = new Jobs.FilledAdNetwork();
        ads.companies.add(network);
        long interstitials = statistic(AGGameStatistics.Constants.InterstitialsMostrados);
        ads.showInterstitial(false, "test", "test");
        assertEquals(0, network.interstitialsShown);
        ads.update(50.0);
        ads.showInterstitial(false, "test", "test");
        assertEquals(1, network.interstitialsShown);
        assertEquals(interstitials + 1, statistic(AGGameStatistics.Constants.InterstitialsMostrados));

        // A video shows; its reward waits for the company's reward callback.
        long videos = statistic(AGGameStatistics.Constants.RewardedVideosMostrados);
        ads.showRewardedVideoAdAdaptable(fiveGems, "test", "test", false);
        assertEquals(1, network.videosShown);
        assertEquals(-1, player.menu());
        assertEquals(0L, gems.value.get().longValue());
        ads.giveRewardedVideoReward();
        assertEquals(5L, gems.value.get().longValue());
        assertEquals(videos + 1, statistic(AGGameStatistics.Constants.RewardedVideosMostrados));

        // Within 75 s of the video only a necessary interstitial shows; after them, any.
        ads.update(200.0);
        ads.showInterstitial(false, "test", "test");
        assertEquals(1, network.interstitialsShown);
        ads.showInterstitial(true, "test", "test");
        assertEquals(2, network.interstitialsShown);
        AGInformationManager.saveDouble("time_last_rv", AGTimeManager.currentSecondsTime() - 76.0);
        ads.update(200.0);
        ads.showInterstitial(false, "test", "test");
        assertEquals(3, network.interstitialsShown);

        // A video without its own reward (a store product) pays the selected currency and counts the
        // day's videos, which count again from 0 once the wait runs out.
        AG.EM().MMC().selected = gems;
        ads.showRewardedVideoAdAdaptable(null, "test", "test", false);
        ads.giveRewardedVideoReward();
        player.play(0.2);
        assertEquals(AGMenus.Constants.RewardedVideoAdCompleted.value, player.menu());
        assertEquals(1, AGInformationManager.getInt("videosXCurrency", 0));
        Jobs.closeMenus(player);
        ads.timeToEnableVideoAgain.set(30.0f);
        ads.update(31.0);
        assertEquals(0, ads.rewardedVideosSeenToday);
        assertEquals(0, AGInformationManager.getInt("videosXCurrency", -1));

        // The day's last video clears the count, starts the 24-hour wait and opens the store.
        ads.rewardedVideosSeenToday = ads.limitVideosXDay() - 1;
        ads.showRewardedVideoAdAdaptable(null, "test", "test", false);
        ads.giveRewardedVideoReward();
        player.play(0.2);
        assertEquals(AGMenus.Constants.CurrencyStore.value, player.menu());
        assertEquals(0, AGInformationManager.getInt("videosXCurrency", -1));
        assertEquals(86400f, AGInformationManager.getFloat("timeVideosXCurrency", 0f), 0f);
        Jobs.closeMenus(player);

        // With ads removed not even a necessary interstitial shows.
        QuavaNo.adsEnabled = false;
        try
        {
            ads.showInterstitial(true, "test", "test");
        }
        finally
        {
            QuavaNo.adsEnabled = true;
        }
        assertEquals(3, network.interstitialsShown);
    }

    @Test
    public void offerwallCreditsArePaidAsAGemsReward() throws Exception
    {
        Player player = Player.start();
        // What ironSource would call when the player completes offers.
        Field field = IronSource.class.getDeclaredField("offerwallListener");
        field.setAccessible(true);
        OfferwallListener listener = (OfferwallListener) field.get(null);
        long prizes = statistic(AGGameStatistics.Constants.OfferWallPrizesReceived);
        long earned = statistic(AGGameStatistics.Constants.OfferwallTotalEarned);

        assertTrue(listener.onOfferwallAdCredited(0, 0, false));
        player.play(0.2);
        assertEquals(-1, player.menu());
        assertTrue(listener.onOfferwallAdCredited(30, 30, false));
        player.play(0.2);
        assertEquals(AGMenus.Constants.Reward.value, player.menu());
        assertEquals(0L, AG.EM().MMC().secondary.value.get().longValue());
        player.tap(Jobs.closeButton());
        assertTrue(player.playUntil(3, () -> AG.EM().MMC().secondary.value.get() == 30L));
        assertEquals(prizes + 1, statistic(AGGameStatistics.Constants.OfferWallPrizesReceived));
        assertEquals(earned + 30, statistic(AGGameStatistics.Constants.OfferwallTotalEarned));
    }
}
