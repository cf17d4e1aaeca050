/*
 * Runs whole engine frames through frame() and checks three of their jobs. A requested view change
 * takes effect on the next frame, with the old view released before the new one is initialized.
 * Game time is scaled by the time speed while played minutes follow unscaled time. Currencies
 * refuse partial spends and move pending amounts into their value frame by frame. Each test gets a
 * fresh engine, and every Screen writes its lifecycle into the shared events list.
 */
package AGEngineManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGElement.AGElement;
import AGEnumerations.AGBasicObjective;
import AGGameStatistics.AGGameStatistics;
import AGInformationManager.AGInformationManager;
import AGMainViewInterface.AGMainViewInterface;
import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;
import AGMenuManager.AGMenus;
import AGModifiers.AGActBasic;
import BraraTec.AGCurrency;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * What one engine frame does for the game: view changes, game time and played minutes, and the
 * currencies' per-frame work.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineFrameTest
{
    /**
     * Shared by every Screen of one test and read in order to check that releasing and
     * initializing happen in sequence.
     */
    final List<String> events = new ArrayList<String>();

    @Before
    public void startEngine()
    {
        AG.context = RuntimeEnvironment.getApplication();
        // The tests reach the new manager afterwards through AG.EM(), so the instance is not kept.
        new AGEngineManager();
    }

    /**
     * A view that logs its setup and release under its name and adds one element gliding downward,
     * so a test can see whether this view's layers are still updated.
     */
    class Screen extends AGMainViewInterface
    {
        AGElement shot;

        Screen(String name)
        {
            super(name);
        }

        @Override
        public void initArrays()
        {
            events.add(viewName.get() + " initialized");
            super.initArrays();
            shot = new AGElement(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(10, 10), AGColor.AGColorWhite);
            // The target is far away: at 10 units a second, even 480 frames of 0.1625 s cover only
            // about 78 units, so the element is still moving in every checked frame.
            shot.setObjectiveCenter(0, 1000);
            buttonsMenu.add(shot);
        }

        @Override
        public void release()
        {
            events.add(viewName.get() + " released");
            super.release();
        }
    }

    @Test
    public void aViewChangeWaitsForTheNextFrameAndReleasesTheOldViewFirst()
    {
        Screen menu = new Screen("menu");
        // The first frame makes menu the actual view and initializes it.
        AG.EM().VM().changeView(menu);
        AG.EM().frame(0.125);
        Screen map = new Screen("map");
        // Only a request: until the next frame the old view stays actual and initialized.
        AG.EM().VM().changeView(map);
        assertTrue(AG.EM().VM().actualView == menu);
        assertTrue(menu.initialized);

        AG.EM().frame(0.125);
        assertTrue(AG.EM().VM().actualView == map);
        // The old view is released before the new one is initialized, all within that single
        // frame.
        assertEquals("[menu initialized, menu released, map initialized]", events.toString());
        assertFalse(menu.initialized);
        // The old view's layers are gone: only the new view's element moves.
        float old = menu.shot.shape.center.y;
        AG.EM().frame(0.125);
        assertEquals(old, menu.shot.shape.center.y, 0.0f);
        assertTrue(map.shot.shape.center.y > 0);
    }

    @Test
    public void gameTimeFollowsTheTimeSpeedWhilePlayedMinutesCountRealTime()
    {
        Screen menu = new Screen("menu");
        AG.EM().VM().changeView(menu);
        AG.EM().frame(0.125);
        float y = menu.shot.shape.center.y;

        // With speed 1.3 a 0.125 s frame counts as 0.1625 s of game time, while the unmodified
        // time stays 0.125.
        AG.EM().FM().changeTimeSpeed(1.3f);
        AG.EM().frame(0.125);
        assertEquals(0.125 * 1.3f, AG.EM().FM().timeThisFrame, 1e-9);
        assertEquals(0.125, AG.EM().FM().timeThisFrameNoModified, 0.0);
        // The view's elements move by game time: speed 10 units a second.
        assertEquals(10.0 * 0.125 * 1.3f, menu.shot.shape.center.y - y, 1e-4);

        long minutes = AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get();
        // Two frames so far: 478 more make a minute of real time (62 s of game time).
        for (int i = 0; i < 477; i++)
        {
            AG.EM().frame(0.125);
        }
        // After 479 frames real time is 59.875 s, so no minute has been counted yet.
        assertEquals(minutes, AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get().longValue());
        AG.EM().frame(0.125);
        // The 480th frame brings real time to exactly 60 s and the count goes up by one.
        assertEquals(minutes + 1, AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get().longValue());
    }

    @Test
    public void spendingNeedsTheWholePriceAndPendingCurrencyDrainsFrameByFrame()
    {
        AGCurrency gems = AG.EM().MMC().secondary;
        gems.addCurrency(100, true, false, false, null, null);
        // canSpend needs the whole price, and a spend of 101 out of 100 changes nothing.
        assertTrue(gems.canSpend(100));
        assertFalse(gems.canSpend(101));
        gems.spendCurrency(101, true, false, null, null);
        assertEquals(100L, gems.value.get().longValue());
        gems.spendCurrency(40, true, false, null, null);
        assertEquals(60L, gems.value.get().longValue());
        // A spend is saved under the currency's key at once.
        assertEquals(60L, AGInformationManager.getLong(gems.key.get(), -1));

        // The engine's CanPurchase act: spends and runs what was bought, or spends nothing.
        final int[] bought = {0};
        AGActBasic onSuccess = new AGActBasic(new AGBasicObjective(-1, false, false)
        {
            @Override
            public void activityObjective(AGActBasic act, AGElement elem)
            {
                bought[0]++;
            }
        });
        // A price of 60 against a balance of 60 spends it all and runs onSuccess once.
        AGActBasic.canPurchase(60, gems, false, null, null, onSuccess).applyModifier(null);
        assertEquals(0L, gems.value.get().longValue());
        assertEquals(1, bought[0]);
        // With a balance of 0 nothing is spent and onSuccess does not run.
        AGActBasic.canPurchase(1, gems, false, null, null, onSuccess).applyModifier(null);
        assertEquals(0L, gems.value.get().longValue());
        assertEquals(1, bought[0]);
        // Instead it asks the player to buy some: the need-currency menu is queued.
        assertTrue(AG.EM().MM().menuShowingOrToCreate(AGMenus.get(AGMenus.Constants.NeedCurrency).value));
        // Removed so the queued menu does not open during the frames that follow.
        AG.EM().MM().removeMenu(AGMenus.get(AGMenus.Constants.NeedCurrency).value);

        // 1000 pending: 5% a frame while above 15, then 1 a frame; saved once, when all is in.
        gems.addCurrencyPendingToAdd(1000, false, null, null);
        assertEquals(0L, gems.value.get().longValue());
        AG.EM().frame(0.125);
        // The first frame adds 5% of 1000, that is 50.
        assertEquals(50L, gems.value.get().longValue());
        AG.EM().frame(0.125);
        // 5% of the 950 still pending is 47.5, counted as 48, which gives 98.
        assertEquals(98L, gems.value.get().longValue());
        int frames = 2;
        // The frame cap ends the loop if the draining stalls, so the test fails on the assertion
        // below instead of hanging.
        while (gems.value.get() < 1000 && frames < 500)
        {
            assertEquals(0L, AGInformationManager.getLong(gems.key.get(), -1));
            AG.EM().frame(0.125);
            frames++;
        }
        assertEquals(1000L, gems.value.get().longValue());
        assertEquals(1000L, AGInformationManager.getLong(gems.key.get(), -1));
        AG.EM().frame(0.125);
        // With nothing pending, a further frame adds nothing.
        assertEquals(1000L, gems.value.get().longValue());
    }
}
