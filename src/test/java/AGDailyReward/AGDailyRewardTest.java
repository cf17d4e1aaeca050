package AGDailyReward;

import static org.junit.Assert.assertEquals;

import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import AGMenuManager.AGMenu;
import ElveVik.ElveVik;
import net.zalveria.idleinvaders.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AGDailyRewardTest
{
    /** Checks the daily reward after the gift of the given day before was taken; returns the gift menu it opens, or null. */
    static AGMenu checkAfter(Player player, long daysAgo, int lastGift)
    {
        AGInformationManager.saveLong(AGDailyReward.lastDayKey, AGDailyReward.today() - daysAgo);
        AGInformationManager.saveInt(AGDailyReward.lastGiftKey, lastGift);
        AGDailyReward.checkDailyReward();
        player.play(0.2);
        AGMenu gift = AG.EM().MM().actualMenu();
        AG.EM().MM().removeAllMenus();
        player.play(0.2);
        return gift;
    }

    @Test
    public void eachDayGivesTheNextGiftAMissedDayStartsOverAndTheSameDayGivesNothing()
    {
        Player player = Player.start();
        player.play(0.5);

        // Off below level 15 without a prestige.
        assertEquals(null, checkAfter(player, 1, 0));
        assertEquals(AGDailyReward.today() - 1, AGInformationManager.getLong(AGDailyReward.lastDayKey, 0));

        ElveVik.DailyReward = true;
        AGMenu gift = checkAfter(player, 1, 0);
        assertEquals(3, gift.useValue);
        assertEquals(AG.EM().MMC().secondary, gift.selectedCurrency);
        assertEquals(AGDailyReward.today(), AGInformationManager.getLong(AGDailyReward.lastDayKey, 0));
        assertEquals(1, AGInformationManager.getInt(AGDailyReward.lastGiftKey, -1));

        assertEquals(null, checkAfter(player, 0, 1));
        assertEquals(15, checkAfter(player, 1, 5).useValue);
        gift = checkAfter(player, 1, 6);
        assertEquals(250, gift.useValue);
        assertEquals(AG.EM().MMC().primary, gift.selectedCurrency);
        assertEquals(250, checkAfter(player, 2, 3).useValue);
    }
}
