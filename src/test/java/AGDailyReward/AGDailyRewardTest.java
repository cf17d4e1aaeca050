/*
 * Runs the daily reward check inside a started game and reads the gift it hands out. checkAfter
 * writes the last claimed day and gift index into saved storage, runs the check, plays so the gift
 * menu is built, returns its texts and closes it. The test pins which gift follows which saved
 * index and day gap, and that a claim rewrites both saved values.
 */
package AGDailyReward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import AGMenuManager.AGMenus;
import ElveVik.ElveVik;
import net.zalveria.idleinvaders.Jobs;
import net.zalveria.idleinvaders.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AGDailyRewardTest
{
    /** Checks the daily reward after the gift of the given day before was taken; returns the texts of the gift menu it opens. */
    static String checkAfter(Player player, long daysAgo, int lastGift)
    {
        // The day is saved relative to today(), so the result does not depend on the calendar date
        // the test runs on.
        AGInformationManager.saveLong(AGDailyReward.lastDayKey, AGDailyReward.today() - daysAgo);
        AGInformationManager.saveInt(AGDailyReward.lastGiftKey, lastGift);
        AGDailyReward.checkDailyReward();
        // The check only queues the Reward menu; a short play lets the next frames build it before
        // its texts are read.
        player.play(0.2);
        assertEquals(AGMenus.Constants.Reward.value, player.menu());
        String gift = Jobs.texts(Jobs.topMenu());
        // Closing every menu and playing again leaves nothing open for the next call.
        AG.EM().MM().removeAllMenus();
        player.play(0.2);
        return gift;
    }

    @Test
    public void eachDayGivesTheNextGiftWrappingAfterTheLastAndAMissedDayStartsOver()
    {
        Player player = Player.start();
        player.play(0.5);
        ElveVik.DailyReward = true;

        assertTrue(checkAfter(player, 1, 0).contains("Here is your gift: 3 gems"));
        assertEquals(AGDailyReward.today(), AGInformationManager.getLong(AGDailyReward.lastDayKey, 0));
        // Claiming after gift 0 saves gift index 1 and today as the last day.
        assertEquals(1, AGInformationManager.getInt(AGDailyReward.lastGiftKey, -1));

        // Gift 6 is followed by the same gift that a two-day gap after gift 3 gives, so both start
        // over at the first gift.
        assertTrue(checkAfter(player, 1, 6).contains("Here is your gift: 250 stars"));
        assertTrue(checkAfter(player, 2, 3).contains("Here is your gift: 250 stars"));
    }
}
