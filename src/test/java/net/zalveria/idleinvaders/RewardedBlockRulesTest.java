/*
 * Checks when a new big block in play becomes a special block that pays for a video, driving a
 * Player through game time. nextBigBlock waits for the reward timer to reach 1 or less and
 * snapshots the blocks then present. It then plays until a block outside that snapshot carries
 * either a video reward or the BigStar booster. counters first moves two stored statistics to
 * given values. Each test seeds state before Player.start, sets the counters, inspects the block's
 * video button texts and taps its ConvertBlockToNormal element, which must end in the menu for no
 * available rewarded video.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import AGElement.AGElement;
import AGGameStatistics.AGGameStatistics;
import AGInformationManager.AGInformationManager;
import AGMenuManager.AGMenus;
import GameElements.Block;
import Menus.MainMenu;
import NorleTix.BoosterType;
import NorleTix.GMGameStatistics;
import NorleTix.GMObjective;
import NorleTix.Worlds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardedBlockRulesTest
{
    /**
     * Copies blockArray into a new list so later changes to the game's array leave this snapshot
     * as it was; contains on it compares with equals.
     */
    static List<AGElement> blocks()
    {
        List<AGElement> list = new ArrayList<AGElement>();
        for (int i = 0; i < MainMenu.ref.blockArray.size(); i++)
        {
            list.add(MainMenu.ref.blockArray.get(i));
        }
        return list;
    }

    /** Plays until a hard row comes in while the timer allows a special block; returns its big block. */
    static Block nextBigBlock(Player player)
    {
        // The assertion fails the test if the timer has not reached 1 or below within the play
        // limit of 120.
        assertTrue(player.playUntil(120, () -> MainMenu.ref.timeTillNextRewardedBlock <= 1));
        List<AGElement> before = blocks();
        // A one-element array lets the lambda hand the found block out, since a lambda may only
        // capture effectively final locals.
        Block[] big = new Block[1];
        assertTrue(player.playUntil(200, () ->
        {
            for (int i = 0; i < MainMenu.ref.blockArray.size(); i++)
            {
                Block block = (Block) MainMenu.ref.blockArray.get(i);
                // Only blocks added after the snapshot count, and either a video reward or the
                // BigStar booster qualifies, so the same helper finds both plain and special big
                // blocks.
                if (!before.contains(block) && (block.haveRewardByVideo || block.boosterType == BoosterType.get(BoosterType.Constants.BigStar)))
                {
                    big[0] = block;
                    return true;
                }
            }
            return false;
        }));
        return big[0];
    }

    /** Sets the counters an earlier play left: special blocks made and minutes played. */
    static void counters(long blocks, long minutes)
    {
        GMGameStatistics made = GMGameStatistics.get(GMGameStatistics.Constants.RewardedBlocksCreated);
        // addValue takes a change, so adding the target minus the current value lands on the
        // target; a current 1 and target 4 adds 3, and a current value above the target adds a
        // negative amount.
        made.addValue(blocks - made.actualValue.get());
        AGGameStatistics played = AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime);
        played.addValue(minutes - played.actualValue.get());
    }

    @Test
    public void theFourthBlockAndEveryFourthAfterPayGemsForAVideoOnceEnoughTimeWasPlayed()
    {
        // Four special blocks came before, but less than a minute was played.
        RewardedBlockJobTest.seedUpgradedCannon();
        // With four blocks made and zero minutes, the next big block is expected to stay plain.
        counters(4, 0);
        Player player = Player.start();

        Block plain = nextBigBlock(player);
        // A plain big block keeps the BigStar booster and has no video button.
        assertEquals(BoosterType.Constants.BigStar.value, plain.boosterType.value);
        assertNull(plain.refButtonByVideo);

        // Eight minutes played (twice the blocks made): the next big block turns special.
        AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).addValue(8);
        // The 8 minutes added to the 0 that counters left give 8 minutes against 4 blocks made.
        Block special = nextBigBlock(player);
        String texts = Jobs.texts(special.refButtonByVideo, "\n");
        // The button's first text line must be 4 or 5, and the texts must name Gems and Watch
        // video.
        assertTrue(texts, texts.startsWith("4\n") || texts.startsWith("5\n"));
        assertTrue(texts, texts.contains("Gems") && texts.contains("Watch video"));
        // Tapping the element carrying ConvertBlockToNormal asks for a video; with none available
        // the no-video menu must open.
        player.tap(Jobs.withObjective(special, GMObjective.get(GMObjective.Constants.ConvertBlockToNormal)));
        assertEquals(AGMenus.Constants.RewardedVideoAdNoAvailable.value, player.menu());
    }

    @Test
    public void onMarsASpecialBlockAfterTheFirstNamesTheCoinsItPaysForAVideo()
    {
        // An earlier play unlocked Mars and left it selected.
        RewardedBlockJobTest.seedUpgradedCannon();
        // These keys are written before Player.start so the game reads World_01 as selected and
        // unlocked, with FasterLaunch and CannonPower at level 15.
        AGInformationManager.saveInt("selectedWorldMemoryKey", Worlds.Constants.World_01.value);
        AGInformationManager.saveBoolean("world_01locked_stat", false);
        AGInformationManager.saveInt("AttributeLevelFasterLaunchworld_01", 15);
        AGInformationManager.saveInt("AttributeLevelCannonPowerworld_01", 15);
        // One special block came before, in two minutes played.
        counters(1, 2);
        Player player = Player.start();

        // One block made in two minutes lets the next big block turn special, and on this world
        // its texts name Coins instead of Gems.
        Block special = nextBigBlock(player);
        String texts = Jobs.texts(special.refButtonByVideo, "\n");
        assertTrue(texts, texts.contains("Coins") && texts.contains("Watch video"));
        player.tap(Jobs.withObjective(special, GMObjective.get(GMObjective.Constants.ConvertBlockToNormal)));
        assertEquals(AGMenus.Constants.RewardedVideoAdNoAvailable.value, player.menu());
    }
}
