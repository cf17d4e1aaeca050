/*
 * Plays a seeded game until the floating gift shows among the upper menus, opens it and checks
 * both of its payment routes. gift() finds the gift by scanning superiorMenusSuperiores for an
 * element that is not removed and whose own tree opens GiftBox, and the test polls it through
 * playUntil. The reward is read from the gems button's activity and must appear in the menu's text
 * in its reduced letter form. The video route ends on the no-video menu, and paying with gems
 * spends five of them and credits the reward.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGElement.AGElement;
import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import AGMath.AGMath;
import AGMenuManager.AGMenus;
import Menus.MainMenu;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.Worlds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GiftBoxJobTest
{
    /** The floating gift, while it is on the screen. */
    static AGElement gift()
    {
        for (int i = 0; i < MainMenu.ref.superiorMenusSuperiores.size(); i++)
        {
            AGElement element = MainMenu.ref.superiorMenusSuperiores.get(i);
            // A removed element can still sit in the list, so it is skipped. withMenu searches the
            // element itself and its shown children.
            if (!element.eliminat && Jobs.withMenu(element, GMMenu.Constants.GiftBox.value) != null)
            {
                return element;
            }
        }
        return null;
    }

    @Test
    public void theFloatingGiftOpensGiftBoxWhichPaysItsRewardForFiveGemsOrAVideo()
    {
        // A minute played before, so the first gift comes after 7 to 14 seconds.
        Jobs.seedLevel(5);
        AGInformationManager.saveLong("statistic_played_time", 1);
        Player player = Player.start();
        Jobs.tapThroughMenus(player);
        // The 20-second limit covers the whole 7 to 14 second window, so playUntil fails only if
        // no gift shows at all.
        assertTrue(player.playUntil(20, () -> gift() != null));
        player.play(1.5);
        player.tap(gift());
        assertEquals(GMMenu.Constants.GiftBox.value, player.menu());
        AGElement pay = Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.GetRewardWithGems));
        // The reward is rounded to a long so that it formats the same way the menu's text does.
        long reward = AGMath.roundl(pay.activity.value2());
        assertTrue(Jobs.texts(Jobs.topMenu()).contains(AGMath.reduceByLetterComplete(reward)));

        // The video path: the ads configuration offers no video.
        player.tap(Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu)));
        assertEquals(AGMenus.Constants.RewardedVideoAdNoAvailable.value, player.menu());
        player.back();
        assertEquals(GMMenu.Constants.GiftBox.value, player.menu());

        // Seven gems earned before.
        AG.EM().MMC().secondary.addCurrency(7, true, false, false, "test", "earned");
        long stars = AG.EM().MMC().currency(Worlds.selected.currencyType).value.get();
        player.tap(pay);
        assertEquals(-1, player.menu());
        // 7 gems earned minus the 5 the button costs leaves 2.
        assertEquals(2L, AG.EM().MMC().secondary.value.get().longValue());
        player.play(3);
        // The check is "at least" because blocks broken during those 3 seconds also add stars.
        assertTrue(AG.EM().MMC().currency(Worlds.selected.currencyType).value.get() >= stars + reward);
    }
}
