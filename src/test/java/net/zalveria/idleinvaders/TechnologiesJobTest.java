package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGElement.AGElement;
import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import Menus.MainMenu;
import Menus.TechnologiesMenu;
import NorleTix.Enhancers;
import NorleTix.GMObjective;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TechnologiesJobTest
{
    @Test
    public void theTechnologiesButtonOpensTheTreeWhereSkillPointsBuyEnhancersThatApply()
    {
        // A fresh install played to level 40 (its tutorials done): the technologies button shows.
        Jobs.pastTutorials(40).commit();
        Player player = Player.start();
        player.play(1);
        Jobs.tapThroughMenus(player);
        assertTrue(player.playUntil(5, () -> !MainMenu.ref.technologiesButton.getIsHidden()));
        assertTrue(AGInformationManager.getBoolean("PrimeraMuestraTecnologias", false));
        long blocks = MainMenu.ref.blocksToBreakUntilNextLevel;
        player.play(1);

        // It opens the technologies view, whose first visit gives 10 skill points (10 + 10).
        player.tap(MainMenu.ref.technologiesButton);
        assertEquals("TechnologiesMenu", AG.EM().VM().actualView.viewName.get());
        assertEquals("TechnologiesMenuWelcome", Player.menuName(player.menu()));
        Jobs.tapThroughMenus(player);
        assertEquals(20L, skillPoints());

        // Select the root technology (fewer blocks) and buy levels 1 to 5 for 1 + 2 + 3 + 4 + 5.
        Enhancers blocksEnhancer = Enhancers.get(Enhancers.Constants.BlocksEnhancer1);
        player.tap(Enhancers.get(Enhancers.Constants.StormEnhancer1).mapButtonRef);
        assertEquals(Enhancers.Constants.StormEnhancer1.value, TechnologiesMenu.ref.selectedEnhancer);
        player.tap(blocksEnhancer.mapButtonRef);
        AGElement upgrade = null;
        for (int i = 0; i < TechnologiesMenu.ref.technologiesArray.size(); i++)
        {
            AGElement element = TechnologiesMenu.ref.technologiesArray.get(i);
            if (element.activity != null && element.activity.objective.value == GMObjective.get(GMObjective.Constants.UpgradeSelectedEnhancer).value)
            {
                upgrade = element;
            }
        }
        for (int i = 0; i < 5; i++)
        {
            player.tap(upgrade);
        }
        assertEquals(5, blocksEnhancer.levelUpgrade.get().intValue());
        assertEquals(5L, skillPoints());

        // Level 6 costs 6: short of skill points, their shop opens and nothing is bought.
        player.tap(upgrade);
        assertEquals("BuySkillPointsNeedCurrency", Player.menuName(player.menu()));
        assertEquals(5, blocksEnhancer.levelUpgrade.get().intValue());
        assertEquals(5L, skillPoints());

        // Back closes the shop, then leaves the tree: in the game a level needs 5% fewer blocks.
        player.back();
        assertEquals(-1, player.menu());
        player.back();
        assertEquals("MainMenu", AG.EM().VM().actualView.viewName.get());
        assertEquals(Math.round(blocks * 0.95), MainMenu.ref.blocksToBreakUntilNextLevel);
    }

    static long skillPoints()
    {
        return AG.EM().MMC().currencies.get(2).value.get();
    }
}
