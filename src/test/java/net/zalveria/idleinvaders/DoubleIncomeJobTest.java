package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import AGMenuManager.AGMenus;
import AGTimeManager.AGTimeManager;
import Menus.MainMenu;
import NorleTix.BoosterType;
import NorleTix.GMMenu;
import NorleTix.GMObjective;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DoubleIncomeJobTest
{
    @Test
    public void theDoubleIncomeButtonOpensFreeTwiceThenAsksForAVideoThatAddsFourHours()
    {
        // An earlier play reached level 12, which revealed the double-income button.
        Jobs.storage();
        AGInformationManager.saveBoolean("tutorial_double_income_button", true);
        Player player = Player.start();
        BoosterType income = BoosterType.get(BoosterType.Constants.DoubleIncome);

        // The first two builds of the game screen open the booster without a video; its own
        // button asks for one, which the ads manager (no rewarded-video company) can't show
        for (int build = 1; build <= 2; build++)
        {
            player.tap(MainMenu.ref.doubleIncomeButtonDirect);
            assertEquals(GMMenu.Constants.BoosterInfoVideoDoubleIncome.value, player.menu());
            player.tap(Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.AddTimeToTemporalBooster)));
            assertEquals(AGMenus.Constants.RewardedVideoAdNoAvailable.value, player.menu());
            player.back();
            player.back();
            player.controller.pause().stop().destroy();
            player = Player.start();
        }
        // From the third, the button itself is a rewarded video
        player.tap(MainMenu.ref.doubleIncomeButtonDirect);
        assertEquals(AGMenus.Constants.RewardedVideoAdNoAvailable.value, player.menu());
        player.back();
        assertEquals(0f, income.acumulatedTime.get(), 0f);

        // With Remove Ads bought (the test pays the store) the video is granted at once
        AG.EM().ST().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase("{\"productId\":\"remove_ads_idle_invaders\",\"orderId\":\"GPA.2\"}", "sig")));
        player.tap(MainMenu.ref.doubleIncomeButtonDirect);
        assertEquals(GMMenu.Constants.BoosterInfoVideoDoubleIncome.value, player.menu());
        assertEquals(14400f, income.acumulatedTime.get(), 1f);
        assertFalse(MainMenu.ref.doubleIncomeButtonDirect.isHidden);
        assertEquals(14400f, AGInformationManager.getFloat(income.saveKeyTemporal(), 0f), 1f);

        // The time also runs while the game is closed: an hour away takes an hour off
        player.controller.pause().stop().destroy();
        AGInformationManager.saveDouble("world_00_last_open_time", AGTimeManager.currentSecondsTime() - 3600);
        Player.start();
        assertEquals(14400f - 3600f, income.acumulatedTime.get(), 5f);
    }
}
