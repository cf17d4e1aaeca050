package net.zalveria.idleinvaders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, plays it for -Dseconds of game time (default 120) and prints
 * what the screen holds every -Devery seconds (default 30). Run it by name, as the README shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    @Test
    public void play()
    {
        double seconds = Double.parseDouble(System.getProperty("seconds", "120"));
        double every = Double.parseDouble(System.getProperty("every", "30"));
        Player player = Player.start();
        System.out.println("== game time 0 s\n" + player.screen());
        for (double t = 0; t < seconds; t += every)
        {
            double step = Math.min(every, seconds - t);
            player.play(step);
            System.out.println("== game time " + Math.round(t + step) + " s\n" + player.screen());
        }
    }
}
