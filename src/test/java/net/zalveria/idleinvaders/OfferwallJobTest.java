/*
 * Seeds a level-45 play with the one-time hints seen and closes the menus it starts with. It then
 * tries both ways to reach the offerwall: the offerwall booster's upgrade in the upgrades menu,
 * and the skill points menu inside technologies. After each tap the same menu stays open. The
 * offerwall booster stays at level 0, the gem count matches the snapshot taken after closing
 * menus, and blockTouches is still false. The skill points button is found by scanning the current
 * view's menu buttons for an activity whose menu is the BuySkillPoints object.
 */
package net.zalveria.idleinvaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGElement.AGElement;
import AGEngineManager.AG;
import AGEnumerations.AGObjective;
import AGModifiers.AGActMenuManagerBasic;
import Menus.MainMenu;
import NorleTix.BoosterType;
import NorleTix.GMMenu;
import NorleTix.GMObjective;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfferwallJobTest
{
    @Test
    public void theOfferwallEntryAndTheFreeRowAskIronSourceWhichHasNoOfferwall()
    {
        // A long play at level 45 that has seen the one-time hints, the technologies button's first
        // (framed) showing among them.
        Jobs.playedTo(45).putBoolean("MostradoSubmenuCards_2", true).putBoolean("tutorial_bonifications", true)
                .putBoolean("tutorial_maps_button", true).putBoolean("Tutorial_upgrade_prestige", true)
                .putBoolean("EnmarcadoDesafio", true).putBoolean("PrimeraMuestraTecnologias", true).commit();
        Player player = Player.start();
        Jobs.closeMenus(player);
        // This snapshot is taken after the start menus close, so anything they paid is already
        // counted.
        long gems = AG.EM().MMC().secondary.value.get();

        player.tap(MainMenu.ref.buttonUpgrades);
        player.tap(BoosterType.get(BoosterType.Constants.OfferWall).refButton);
        assertEquals(GMMenu.Constants.BoosterInfo.value, player.menu());
        // This is the booster info menu's upgrade button.
        player.tap(Jobs.withObjective(Jobs.topMenu(), GMObjective.get(GMObjective.Constants.UpgradeAttribute)));
        player.play(0.5);
        assertEquals(GMMenu.Constants.BoosterInfo.value, player.menu());
        assertEquals(0, BoosterType.get(BoosterType.Constants.OfferWall).getLevelUpgrade());
        assertEquals(gems, AG.EM().MMC().secondary.value.get().longValue());
        // Blocked touches would make every later tap do nothing, as GameViewTest shows, so they
        // must not be left on.
        assertFalse(AG.EM().blockTouches);
        Jobs.closeMenus(player);

        // Waits up to 3 seconds for the technologies button to be shown and placed at a positive
        // x.
        assertTrue(player.playUntil(3, () -> !MainMenu.ref.technologiesButton.isHidden && MainMenu.ref.technologiesButton.shape.center.x > 0));
        player.tap(MainMenu.ref.technologiesButton);
        player.play(0.2);
        // Technologies first shows a menu whose Ok button has to be tapped before its own buttons
        // can be reached.
        player.tap(Jobs.withText(Jobs.topMenu(), "Ok"));
        AGElement skillPoints = null;
        for (int i = 0; i < AG.EM().VM().actualView.buttonsMenu.size(); i++)
        {
            AGElement e = (AGElement) AG.EM().VM().actualView.buttonsMenu.get(i);
            // The menus are compared as objects, not by value, and the loop keeps the last
            // matching button. skillPoints stays null if none matches.
            if (e.activity instanceof AGActMenuManagerBasic && ((AGActMenuManagerBasic) e.activity).menu == GMMenu.get(GMMenu.Constants.BuySkillPoints))
            {
                skillPoints = e;
            }
        }
        player.tap(skillPoints);
        assertEquals(GMMenu.Constants.BuySkillPoints.value, player.menu());
        player.tap(Jobs.withObjective(Jobs.topMenu(), AGObjective.get(AGObjective.Constants.OpenOfferwall)));
        player.play(0.5);
        assertEquals(GMMenu.Constants.BuySkillPoints.value, player.menu());
        // Asking for the offerwall credited no gems, and the menu stays open.
        assertEquals(gems, AG.EM().MMC().secondary.value.get().longValue());
        assertFalse(AG.EM().blockTouches);
    }
}
