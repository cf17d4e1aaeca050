/*
 * Keeps persistent per-world upgrades: each entry stores how many times it has been enabled and
 * whether it is currently offered for selection, saved through AGInformationManager under keys
 * built from the entry key and the world key. canEnableNewBonification compares the slots earned
 * (one per 20 levels) with the total enabled. selectBonificationsToImprove flags three distinct
 * random entries as selectable, and enableBonification raises one entry's count and then clears
 * every flag. loadForWorld reloads both values when the world changes, and percentageEnabled turns
 * a count into a fractional bonus.
 */
package NorleTix;

import AGButton.AGIcon;

import AGElement.AGComposedElement;
import AGElement.AGElement;

import AGEngineFunctions.AGTemplateFunctions;

import AGEnumerations.AGEnumBaseWithKey;

import AGInformationManager.AGInformationManager;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

import AGString.AGBasicString;

import ElveVik.Tx;

import Menus.MainMenu;

public class Bonifications extends AGEnumBaseWithKey
{
    public int percentageExtra;
    public int enabledBonifications;
    public boolean canSelectBonification;

    public AGBasicString descriptionKey;

    private AG2DRectTexture texture;
    public AG2DRectTexture textureSuperior;

    public Bonifications(Constants info, String key, AG2DRectTexture texture, String descriptionKey, int percentageExtra)
    {
        super(info.value, key);

        this.texture = texture;
        this.textureSuperior = null;
        this.descriptionKey = new AGBasicString(descriptionKey);
        // The starting values are read from keys of the form key + suffix; loadForWorld overwrites
        // both with the per-world values.
        this.enabledBonifications = AGInformationManager.getInt(AGBasicString.concatenate(this.key.get(), "_enabled_cantity"), 0);

        this.percentageExtra = percentageExtra;

        this.canSelectBonification = AGInformationManager.getBoolean(AGBasicString.concatenate(this.key.get(), "_enabled_for_select"), false);
    }

    @Override
    public void release()
    {
        AGTemplateFunctions.Delete(descriptionKey);
        super.release();
    }

    /**
     * One bonification slot is earned per 20 levels of the current level.
     */
    public static final int levelToNextBonification = 20;

    /**
     * Increments this entry's count and saves it for the selected world, applies the side effects
     * specific to this entry, and then withdraws the current offer by clearing every entry's
     * selectable flag.
     */
    public void enableBonification()
    {
        enabledBonifications++;
        AGInformationManager.saveInt(key_enabled_cantity_for_world(Worlds.selected.value), enabledBonifications);

        if(value == Constants.Discount5.value)
        {
            // Booster and cannon prices are recomputed right after the Discount5 count changes, so
            // they use the new count.
            BoosterType.updateBoosterPrices();
            AutoCannon.updateCannonPrices();
        }

        if(value == Constants.PrestigeMultiplier.value)
        {
            // Re-sets the game level to its current value once the PrestigeMultiplier count has
            // changed.
            MainMenu.ref.setLevelOfGame(MainMenu.ref.nivelActual.get().longValue());
        }

        // Clearing every entry both in memory and in storage means one pick uses up the whole
        // three-item offer until selectBonificationsToImprove runs again.
        for(int i = 0; i < limit; i++)
        {
            getByNum(i).canSelectBonification = false;
            AGInformationManager.saveBoolean(getByNum(i).key_enabled_for_select_for_world(Worlds.selected.value), false);
        }

        MainMenu.ref.checkBonificationsButtonStatus();
    }

    public void restartBonification()
    {
        enabledBonifications = 0;
        AGInformationManager.saveInt(key_enabled_cantity_for_world(Worlds.selected.value), enabledBonifications);
    }

    /**
     * The product is computed in int and then scaled, so Discount5 enabled 3 times gives 0.01 * (5
     * * 3) = 0.15.
     */
    public float percentageEnabled()
    {
        return 0.01f * (percentageExtra * enabledBonifications);
    }

    public AGElement composeIcon(float x, float y, float size)
    {
        // The overlay icon is added only when textureSuperior has been assigned (the constructor
        // leaves it null), and it is scaled to 62.5% of the base element's height.
        AGComposedElement element = new AGComposedElement(texture, AG2DPoint.AG2DPointMake(x, y), size);

        if(textureSuperior != null)
        {
            AGIcon icon = new AGIcon(textureSuperior, AG2DPoint.AG2DPointMake(x, y), 1);
            icon.setSizeAndObjective(0.625f * element.shape.size.height / icon.shape.size.height);

            element.addElement(icon);
        }

        return element;
    }

    public String key_enabled_cantity_for_world(int world)
    {
        // Builds "enabled_cantity" followed by the entry key and the world key, with each %@
        // filled in order; world must be a valid Worlds index.
        return AGBasicString.format("enabled_cantity%@%@", key.get(), Worlds.getByNum(world).key.get());
    }

    public String key_enabled_for_select_for_world(int world)
    {
        return AGBasicString.format("enabled_for_select%@%@", key.get(), Worlds.getByNum(world).key.get());
    }

    public void loadForWorld(int world)
    {
        enabledBonifications = AGInformationManager.getInt(key_enabled_cantity_for_world(world), 0);
        canSelectBonification = AGInformationManager.getBoolean(key_enabled_for_select_for_world(world), false);
    }

    /**
     * Both operands are integral, so the division truncates before rounding: at level 65, 65 / 20
     * = 3 slots, and with 2 enabled this returns true; below level 20 no slot exists.
     */
    public static boolean canEnableNewBonification()
    {
        int enabledBonifications = totalEnabledNotifications();
        double possibleBonifications =
                (MainMenu.ref.nivelActual.get().longValue() >= levelToNextBonification) ?
                        AGMath.roundd(AGMath.roundfBaja(MainMenu.ref.nivelActual.get().longValue() / levelToNextBonification)) : 0;

        return possibleBonifications > enabledBonifications;
    }

    /**
     * Sums the counts of all entries for whichever world was last loaded or saved into memory.
     */
    public static int totalEnabledNotifications()
    {
        int enabledBonifications = 0;

        for(int i = 0; i < limit; i++)
        {
            enabledBonifications += getByNum(i).enabledBonifications;
        }

        return enabledBonifications;
    }

    public static boolean hasSelectedBonificationsToImprove()
    {
        boolean selectedImprovements = false;

        for(int i = 0; i < limit; i++)
        {
            if(getByNum(i).canSelectBonification) selectedImprovements = true;
        }

        return selectedImprovements;
    }

    /**
     * Clears every flag first, then picks three distinct indices by rejection sampling. Discount5
     * can be chosen only while its count is below 9, which caps it at 9 * 5 = 45%. With seven
     * entries and at most one excluded, six candidates always remain, so the loop can always fill
     * three slots.
     */
    public static void selectBonificationsToImprove()
    {
        for(int i = 0; i < limit; i++)
        {
            Bonifications bonification = getByNum(i);

            bonification.canSelectBonification = false;
            AGInformationManager.saveBoolean(bonification.key_enabled_for_select_for_world(Worlds.selected.value), false);
        }

        final int improvementsToSelect = 3;

        // Starting each slot at -1 keeps the distinctness check from matching a real index in
        // slots that are not yet filled.
        int[] selection = {-1, -1, -1};

        for(int i = 0; i < improvementsToSelect; i++)
        {
            //Si no se ha escogido nada.
            boolean improvementSelected = false;

            while(!improvementSelected)
            {
                int element = AGMath.random(0, limit - 1);

                boolean notUsed = true;

                for(int j = 0; j < improvementsToSelect; j++)
                {
                    if(element == selection[j])
                    {
                        notUsed = false;
                    }
                }

                if(notUsed && element == Constants.Discount5.value)
                {
                    notUsed = get(Constants.Discount5).enabledBonifications < 9;
                }

                if(notUsed)
                {
                    selection[i] = element;
                    improvementSelected = true;
                }
            }
        }

        // Only the three chosen entries are flagged true and saved for the selected world.
        for(int i = 0; i < improvementsToSelect; i++)
        {
            Bonifications bonification = getByNum(selection[i]);

            bonification.canSelectBonification = true;
            AGInformationManager.saveBoolean(bonification.key_enabled_for_select_for_world(Worlds.selected.value), true);
        }
    }

    public static final int limit = Bonifications.Constants.LIMIT.value;

    /**
     * The order must match Constants, because get indexes by ordinal; Discount5 adds 5 per enable
     * and every other entry adds 10.
     */
    public static Bonifications[] bonificaciones =
        {
            new Bonifications(Constants.PrestigeMultiplier, "PrestigeMultiplier", Tx.stormIcon, "prestige_multiplier_description", 10),
            new Bonifications(Constants.CannonsSpeed10, "CannonsSpeed10", Tx.fasterLaunchIcon, "speed_quality_description", 10),
            new Bonifications(Constants.CannonsPower10, "CannonsPower10", Tx.cannonPowerIcon, "power_quality_description", 10),
            new Bonifications(Constants.Discount5, "Discount5", Tx.dollarIcon, "discount_explanation", 5),
            new Bonifications(Constants.Stars10, "Stars10", Tx.baseCannonsYellow, "stars_quality_description", 10),
            new Bonifications(Constants.Orbs10, "Orbs10", Tx.autoCannonWhiteOrb, "orbs_quality_explanation", 10),
            new Bonifications(Constants.MachineGun10, "MachineGun10", Tx.machineGunMulticolor, "machine_gun_quality_explanation", 10)
        };

    public static Bonifications get(Constants info)
    {
        return bonificaciones[info.value];
    }

    public static Bonifications getByNum(int index)
    {
        return bonificaciones[index];
    }

    public enum Constants
    {
        PrestigeMultiplier,
        CannonsSpeed10,
        CannonsPower10,
        Discount5,
        Stars10,
        Orbs10,
        MachineGun10,
        LIMIT;

        public int value;

        Constants()
        {
            value = ordinal();
        }
    }
}
