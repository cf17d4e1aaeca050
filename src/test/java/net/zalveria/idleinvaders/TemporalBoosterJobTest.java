package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import AGMenuManager.AGMenus;
import GameElements.Cannon;
import GameElements.LateralButton;
import Menus.MainMenu;
import NorleTix.BoosterType;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import QuavaNo.QuavaNo;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TemporalBoosterJobTest
{
    @Test
    public void thePowerSideButtonGrantsTimeThroughAVideoAndThePowerDoublesWhileItRuns()
    {
        // An earlier play counted two minutes: the power x2 side button is offered at the start.
        Jobs.storage();
        AGInformationManager.saveLong("statistic_played_time", 2);
        Player player = Player.start();
        BoosterType power = BoosterType.get(BoosterType.Constants.DoublePower);
        Cannon cannon = MainMenu.ref.cannon;

        player.tap(power.refButtonLateral);
        assertEquals(GMMenu.Constants.BoosterInfoVideo.value, player.menu());
        player.tap(Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.AddTimeToTemporalBooster)));
        // No ads company is set up to show rewarded videos: there is nothing to watch
        assertEquals(AGMenus.Constants.RewardedVideoAdNoAvailable.value, player.menu());
        assertEquals(0f, power.acumulatedTime.get(), 0f);
        player.back();
        player.back();

        // The player buys Remove Ads (the test pays the store): videos are then granted at once
        AG.EM().ST().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase("{\"productId\":\"remove_ads_idle_invaders\",\"orderId\":\"GPA.1\"}", "sig")));
        assertFalse(QuavaNo.adsEnabled);
        double ball = cannon.ballPowerGeneral.get();
        player.tap(power.refButtonLateral);
        player.tap(Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.AddTimeToTemporalBooster)));
        assertEquals(-1, player.menu());
        assertEquals(300f, power.acumulatedTime.get(), 0.5f);
        assertEquals(ball * 2, cannon.ballPowerGeneral.get(), ball * 1e-6);
        assertTrue(((LateralButton) power.refButtonLateral).enabled);

        // The time counts down in game time (the game runs at 1.3 times real time)
        player.play(10);
        assertEquals(300f - 13f, power.acumulatedTime.get(), 0.5f);
        // Its last second runs out: the power is back and the countdown button goes away
        power.acumulatedTime.set(1f);
        player.play(2);
        assertEquals(0f, power.acumulatedTime.get(), 0f);
        assertEquals(0f, AGInformationManager.getFloat(power.saveKeyTemporal(), -1f), 0f);
        assertEquals(ball, cannon.ballPowerGeneral.get(), ball * 1e-6);
        assertNull(power.refButtonLateral);
    }
}
