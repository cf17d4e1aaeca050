/*
 * Tests the remove-ads purchase. Played time is raised so the button shows. Tapping Buy alone
 * leaves ads on; only Jobs.pay with the product id turns them off and saves that. After that, a
 * rewarded-video placement pays at once.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGEngineManager.AG;
import AGEnumerations.AGObjective;
import AGGameStatistics.AGGameStatistics;
import AGInformationManager.AGInformationManager;
import AGMenuManager.AGMenus;
import Menus.MainMenu;
import NorleTix.BoosterType;
import NorleTix.GMMenu;
import QuavaNo.QuavaNo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsJobTest
{
    @Test
    public void theRemoveAdsButtonSellsThroughBillingAndOncePaidVideosRewardAtOnce()
    {
        Player player = Player.start();
        // Six minutes played: the remove-ads button (from 5) and the gems-by-video side button (every 6).
        AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).addValue(6L);
        // The button counts only once it is shown and laid out, with its centre at a positive x.
        assertTrue(player.playUntil(5, () -> !MainMenu.ref.removeAdsButton.isHidden && MainMenu.ref.removeAdsButton.shape.center.x > 0));

        player.tap(MainMenu.ref.removeAdsButton);
        assertEquals(AGMenus.Constants.RemoveADS.value, player.menu());
        player.tap(Jobs.withText(Jobs.topMenu(), "Buy"));
        // Buy closes the menu, but ads stay on until the payment completes.
        assertEquals(-1, player.menu());
        assertTrue(QuavaNo.adsEnabled);

        // The player pays: ads are off for good, and the button slides away.
        Jobs.pay("remove_ads_idle_invaders");
        assertFalse(QuavaNo.adsEnabled);
        // The default is true, so false means "ads off" was saved.
        assertFalse(AGInformationManager.getBoolean(QuavaNo.adsEnabledKey, true));
        assertTrue(player.playUntil(3, () -> MainMenu.ref.removeAdsButton.isHidden));

        // A video placement now gives its reward at once.
        player.tap(BoosterType.get(BoosterType.Constants.GemsByVideo).refButtonLateral);
        assertEquals(GMMenu.Constants.BoosterInfoVideo.value, player.menu());
        player.tap(Jobs.withObjective(Jobs.topMenu(), AGObjective.get(AGObjective.Constants.ShowRewardedVideo)));
        assertEquals(-1, player.menu());
        // Waits up to 3 seconds for the gem balance to reach 4.
        assertTrue(player.playUntil(3, () -> AG.EM().MMC().secondary.value.get() == 4L));
    }
}
