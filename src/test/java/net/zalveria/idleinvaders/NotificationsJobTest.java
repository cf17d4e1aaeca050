/*
 * Pausing the controller schedules local notifications, and these tests read them back through
 * Jobs.notifications as a map from code to hours until each shows. A fresh game gets the
 * come-back, seven-day and factory notifications, but no challenge or fourteen-day one. The second
 * test seeds the factory start and the last challenge time, in seconds, before starting. It then
 * changes those saves between a resume and the next pause, so each pause schedules again from the
 * current saves. Turning notifications off leaves nothing scheduled.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGConstants.AGConstants;
import AGEngineFunctions.AGEngineFunctions;
import AGInformationManager.AGInformationManager;
import ElveVik.ElveVik;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationsJobTest
{
    @Test
    public void pausingSchedulesTheFactoryAndComeBackNotifications()
    {
        Player player = Player.start();
        player.play(2);
        player.controller.pause();

        Map<Integer, Double> hours = Jobs.notifications();
        assertEquals(24.0, hours.get(AGConstants.localNotificationComeBackCode), 0.01);
        assertEquals(168.0, hours.get(AGConstants.localNotification7DaysInactive_reward), 0.01);
        // A new factory fills in 24 hours.
        assertEquals(24.0, hours.get(ElveVik.localNotificationStarsFactoryCode), 0.01);
        assertFalse(hours.containsKey(ElveVik.localNotificationDesafio24));
        assertFalse(hours.containsKey(AGConstants.localNotification14DaysInactive_reward));
    }

    @Test
    public void theFactoryAndChallengeTimesAndTheOptionDecide()
    {
        // A factory started 12 hours ago, and a challenge player whose last challenge was a day ago.
        Jobs.storage();
        // A factory fills in 24 hours, so one started 12 hours ago is due in about 12.
        AGInformationManager.saveDouble("world_00_stars_factory", Jobs.now() - 12 * 3600);
        AGInformationManager.saveBoolean("EnmarcadoDesafio", true);
        // With the last challenge fired a day ago, the notification comes 48 hours from now, 72
        // hours after that challenge.
        AGInformationManager.saveDouble("lastChallengeFiredAt", Jobs.now() - 24 * 3600);

        Player player = Player.start();
        player.controller.pause();
        Map<Integer, Double> hours = Jobs.notifications();
        assertEquals(12.0, hours.get(ElveVik.localNotificationStarsFactoryCode), 0.1);
        assertEquals(48.0, hours.get(ElveVik.localNotificationDesafio24), 0.01);

        // Full factory and a challenge already due: nothing to announce for them.
        player.controller.resume();
        // 30 hours is past the 24 it takes to fill, so the factory is already full and gets no
        // notification.
        AGInformationManager.saveDouble("world_00_stars_factory", Jobs.now() - 30 * 3600);
        AGInformationManager.saveDouble("lastChallengeFiredAt", Jobs.now() - 4 * 24 * 3600);
        player.controller.pause();
        hours = Jobs.notifications();
        assertFalse(hours.containsKey(ElveVik.localNotificationStarsFactoryCode));
        assertFalse(hours.containsKey(ElveVik.localNotificationDesafio24));
        // The come-back notification does not depend on these saves, so it is still set.
        assertTrue(hours.containsKey(AGConstants.localNotificationComeBackCode));

        // Notifications switched off in Options: none stays scheduled.
        player.controller.resume();
        AGInformationManager.saveBoolean(AGEngineFunctions.notificationsEnabledKey, false);
        player.controller.pause();
        // Empty means the come-back and reward notifications are dropped too, not just the factory
        // and challenge ones.
        assertTrue(Jobs.notifications().isEmpty());
    }
}
