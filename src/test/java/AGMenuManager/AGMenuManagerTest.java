package AGMenuManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGArraysManager.AGGameArray;
import AGEngineManager.AG;
import BraraTec.AGCurrency;
import NorleTix.GMMenu;

import net.zalveria.idleinvaders.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The menu stack in the running game: the order menus open in, refreshing an open menu, closing
 * one or all, and the back key over a menu without a close button.
 */
@RunWith(RobolectricTestRunner.class)
public class AGMenuManagerTest
{
    static final int options = AGMenus.Constants.Options.value;
    static final int closeApp = AGMenus.Constants.CloseApp.value;

    /** The menu values of the open views, bottom first. */
    static String shown()
    {
        AGGameArray views = AG.EM().AM().buttonsMenuSuperior;
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < views.size(); i++)
        {
            ids.append(i > 0 ? "," : "").append(views.get(i).getID());
        }
        return ids.toString();
    }

    @Test
    public void menusOpenInQueueOrderAndCloseByValueOrAllTogether()
    {
        Player player = Player.start();
        AGMenuManager mm = AG.EM().MM();

        mm.addMenu(AGMenus.get(AGMenus.Constants.Options), true);
        mm.addMenu(AGMenus.get(AGMenus.Constants.CloseApp), true);
        // Queued, not shown yet: the game keeps running until the next frame builds them.
        assertFalse(mm.isShowingMenu);
        assertTrue(mm.menuShowingOrToCreate());
        assertTrue(mm.menuShowingOrToCreate(closeApp));
        player.play(0.2);
        assertEquals(options + "," + closeApp, shown());
        assertEquals(closeApp, mm.actualMenuShowed());
        assertTrue(mm.isShowingMenu);

        // With the replace flag an open menu of the same value is closed when the new one is
        // built (it comes back on top); without it a second one opens.
        mm.addMenu(AGMenus.get(AGMenus.Constants.Options), true);
        player.play(0.2);
        assertEquals(closeApp + "," + options, shown());
        mm.addMenu(AGMenus.get(AGMenus.Constants.CloseApp), false);
        player.play(0.2);
        assertEquals(closeApp + "," + options + "," + closeApp, shown());

        // removeMenu closes every open one of that value and drops it from the queue.
        mm.addMenu(AGMenus.get(AGMenus.Constants.CloseApp), false);
        mm.removeMenu(closeApp);
        assertEquals(options, mm.actualMenuShowed());
        assertFalse(mm.menuShowingOrToCreate(closeApp));
        player.play(0.2);
        assertEquals(String.valueOf(options), shown());

        // removeAllMenus closes the open ones and leaves the queue: a menu asked for just before
        // still opens (the roulette reopening itself does this).
        mm.addMenu(GMMenu.get(GMMenu.Constants.Ruleta), false);
        mm.removeAllMenus();
        assertFalse(mm.isShowingMenu);
        assertEquals(-1, mm.actualMenuShowed());
        player.play(0.2);
        assertEquals(String.valueOf(GMMenu.Constants.Ruleta.value), shown());

        // A view set to eliminat is a closed menu: it leaves the layer and the stack.
        AG.EM().AM().buttonsMenuSuperior.get(0).eliminat = true;
        player.play(0.2);
        assertEquals("", shown());
        assertFalse(mm.isShowingMenu);
        assertFalse(mm.menuShowingOrToCreate());
    }

    @Test
    public void theBackKeyOverATopMenuWithoutACloseButtonAsksToQuit()
    {
        Player player = Player.start();
        AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.Ruleta), true);
        player.play(0.2);
        player.back();
        player.play(0.2);
        assertEquals(GMMenu.Constants.Ruleta.value + "," + closeApp, shown());
    }

    @Test
    public void twoRewardsGivenTogetherBothShowAndBothPay()
    {
        Player player = Player.start();
        AGCurrency gems = AG.EM().MMC().secondary;
        long before = gems.value.get();
        int reward = AGMenus.Constants.Reward.value;

        // e.g. the daily gift and a challenge's gems in the same frame
        gems.giveReward(5, null, "Daily Reward", "Daily Reward Day 1", false);
        gems.giveReward(7, null, "challenge", "challenge_reward", false);
        player.play(0.2);
        assertEquals(reward + "," + reward, shown());

        player.back();
        player.back();
        assertEquals("", shown());
        assertTrue(player.playUntil(10, () -> gems.value.get() == before + 12));
    }
}
