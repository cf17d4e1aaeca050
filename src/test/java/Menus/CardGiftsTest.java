package Menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import NorleTix.Cards;

import net.zalveria.idleinvaders.JobsCSupport;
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
        JobsCSupport.seedPlayedTo(25).commit();
        Player player = Player.start();
        player.play(1);
        assertTrue(JobsCSupport.texts(JobsCSupport.topMenu()).contains("You reached level 25!"));
        JobsCSupport.closeMenus(player);
        assertEquals(1, Cards.get(Cards.Constants.SpeedQuality).currentCardsCount.get().intValue());
        assertEquals(0, Cards.get(Cards.Constants.DiscountCard).currentCardsCount.get().intValue());

        // The gift is not given again on the next start.
        player.controller.pause().stop().destroy();
        player = Player.start();
        player.play(1);
        JobsCSupport.closeMenus(player);
        assertEquals(1, Cards.get(Cards.Constants.SpeedQuality).currentCardsCount.get().intValue());
    }
}
