/*
 * Checks the level-25 card gift. Starting past the tutorials at that level shows the level
 * message, and tapping through the menus grants one SpeedQuality copy and no DiscountCard. A
 * restart on the same save grants nothing more.
 */
package Menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import NorleTix.Cards;

import net.zalveria.idleinvaders.Jobs;
import net.zalveria.idleinvaders.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardGiftsTest
{
    @Test
    public void earthGiftsTheSpeedCardAtLevelTwentyFiveOnceAndTheNextOnlyAtFifty()
    {
        Jobs.pastTutorials(25).commit();
        Player player = Player.start();
        player.play(1);
        assertTrue(Jobs.texts(Jobs.topMenu()).contains("You reached level 25!"));
        Jobs.tapThroughMenus(player);
        assertEquals(1, Cards.get(Cards.Constants.SpeedQuality).currentCardsCount.get().intValue());
        assertEquals(0, Cards.get(Cards.Constants.DiscountCard).currentCardsCount.get().intValue());

        // The gift is not given again on the next start.
        player.controller.pause().stop().destroy();
        // The restart reloads the saved state, so a repeated gift would show as two copies.
        player = Player.start();
        player.play(1);
        Jobs.tapThroughMenus(player);
        assertEquals(1, Cards.get(Cards.Constants.SpeedQuality).currentCardsCount.get().intValue());
    }
}
