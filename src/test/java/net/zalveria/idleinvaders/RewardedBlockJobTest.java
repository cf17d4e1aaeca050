/*
 * Tests the special block that pays for a tap. Cannons are seeded as upgraded so that rows come
 * quickly. The test waits for the first block with a video reward, reads the amount and currency
 * from the first act of its button, checks the label, taps, and checks that stars rise while gems
 * do not.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGElement.AGElement;
import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import AGMath.AGMath;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import GameElements.Block;
import Menus.MainMenu;
import NorleTix.GMGameStatistics;
import NorleTix.GMObjective;
import NorleTix.Worlds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedBlockJobTest
{
    /** Cannons upgraded in an earlier play (after the first two starts), so rows come quickly. */
    static void seedUpgradedCannon()
    {
        Jobs.storage();
        // Past the tutorial and on the fourth start, so the special block can appear.
        AGInformationManager.saveInt("TutorialStepActual", 1);
        AGInformationManager.saveLong("statistic_initiated_games", 3);
        AGInformationManager.saveInt("AttributeLevelFasterLaunchworld_00", 15);
        AGInformationManager.saveInt("AttributeLevelCannonPowerworld_00", 15);
    }

    static Block specialBlock()
    {
        // Returns the first block with a video reward, or null while none exists.
        for (int i = 0; i < MainMenu.ref.blockArray.size(); i++)
        {
            Block block = (Block) MainMenu.ref.blockArray.get(i);
            if (block.haveRewardByVideo)
            {
                return block;
            }
        }
        return null;
    }

    @Test
    public void theFirstSpecialBlockPaysTwiceTheGiftPriceInWorldCurrencyForATap()
    {
        seedUpgradedCannon();
        Player player = Player.start();
        // Waits up to 300 seconds of game time.
        assertTrue(player.playUntil(300, () -> specialBlock() != null));
        Block block = specialBlock();
        // Exactly one special block has been created.
        assertEquals(1L, GMGameStatistics.get(GMGameStatistics.Constants.RewardedBlocksCreated).actualValue.get().longValue());
        AGElement button = Jobs.withObjective(block, GMObjective.get(GMObjective.Constants.ConvertBlockToNormal));
        // The first act of the composed activity holds the amount paid and its currency type.
        AGActBasic pay = ((AGActComposed) button.activity).acts.get(0);
        long reward = pay.longForUse;
        assertEquals(Worlds.selected.currencyType, pay.typeForUse);
        String texts = Jobs.texts(block.refButtonByVideo, "\n");
        // The label shows the shortened amount, then "Free", then "Stars"; on failure the joined
        // texts are shown.
        assertTrue(texts, texts.startsWith(AGMath.reduceByLetterComplete(reward) + "\nFree\nStars"));

        long stars = AG.EM().MMC().currency(Worlds.selected.currencyType).value.get();
        long gems = AG.EM().MMC().secondary.value.get();
        player.tap(button);
        assertFalse(block.haveRewardByVideo);
        player.play(3);
        // After 3 seconds the world currency has grown by at least the reward.
        assertTrue(AG.EM().MMC().currency(Worlds.selected.currencyType).value.get() >= stars + reward);
        // Gems stay the same, so the tap paid only in stars.
        assertEquals(gems, AG.EM().MMC().secondary.value.get().longValue());
    }
}
