/*
 * Holds the ordered stages of cannon evolution, each with a level threshold, power multipliers, a
 * badge bar count and three feature flags, in a static table indexed by ordinal. getByLevel walks
 * the table to find the stage reached at a given level. getPowerOfEvolution combines a stage's
 * multiplier with its flags, and createImage builds the stage's badge from its texture plus bars
 * or a star.
 */
package NorleTix;

import AGButton.AGIcon;

import AGElement.AGComposedElement;
import AGElement.AGElement;

import AGEnumerations.AGEnumBaseWithKey;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AGColor;

import ElveVik.Tx;

public class CannonEvolutions extends AGEnumBaseWithKey
{
    public int levelToEvolution;
    public int powerMultiplier;
    public int powerMultiplierForMainCannon;
    /**
     * The badge marks are 0 for none, 1 or 2 for yellow bars, and 3 for a tinted star, as decoded
     * in createImage.
     */
    public int barrasAmarillas;

    public boolean haveDoubleCannon;
    public boolean haveBigShot;
    public boolean haveGunShot;

    public AG2DRectTexture texture;

    public CannonEvolutions(Constants info, String key, AG2DRectTexture texture, int level, int power, int powerMainCannon, int barras, boolean haveDoubleCannon, boolean haveBigShot, boolean haveGunShot)
    {
        super(info.value, key);

        this.texture = texture;
        this.levelToEvolution = level;
        this.powerMultiplier = power;
        this.powerMultiplierForMainCannon = powerMainCannon;
        this.barrasAmarillas = barras;
        this.haveDoubleCannon = haveDoubleCannon;
        this.haveBigShot = haveBigShot;
        this.haveGunShot = haveGunShot;
    }

    @Override
    public void release()
    {
        super.release();
    }

    /**
     * Doubles the multiplier for double cannon and gun shot and multiplies it by ten for big shot;
     * Red_3 gives 2 * 2 * 1 * 10 = 40, and Orange_3 gives 20 * 2 * 2 * 10 = 800.
     * powerMultiplierForMainCannon plays no part here.
     */
    public int getPowerOfEvolution()
    {
        return powerMultiplier * (haveDoubleCannon ? 2 : 1) * (haveGunShot ? 2 : 1) * (haveBigShot ? 10 : 1);
    }

    /**
     * Builds the badge at scale 1, stacks the marks selected by barrasAmarillas at fixed offsets
     * below the centre, and only then resizes the whole composition to size.
     */
    public AGElement createImage(float x, float y, float size)
    {
        AGComposedElement element = new AGComposedElement(texture, AG2DPoint.AG2DPointMake(x, y), 1);

        // With 1 bar, a bar is drawn at y - 18; with 2 bars, a second bar is added at y - 7.
        if(barrasAmarillas == 1 || barrasAmarillas == 2)
        {
            AGIcon icon = new AGIcon(Tx.evolutionBarraAmarilla, AG2DPoint.AG2DPointMake(x, y - 18), 1);
            element.addElement(icon);
        }

        if(barrasAmarillas == 2)
        {
            AGIcon icon = new AGIcon(Tx.evolutionBarraAmarilla, AG2DPoint.AG2DPointMake(x, y - 7), 1);
            element.addElement(icon);
        }

        if(barrasAmarillas == 3)
        {
            // For 3, a white star at 0.4 scale is tinted yellow instead of drawing bars.
            AGIcon icon = new AGIcon(Tx.starIconWhite, AG2DPoint.AG2DPointMake(x, y - 12), 0.4f);
            icon.setColorAndObjective(AGColor.AGColorMake(248.0f, 214.0f, 54.0f, 255.0f));
            element.addElement(icon);
        }

        element.setSizeAndObjective(size);

        return element;
    }

    public static final int limit = Constants.LIMIT.value;

    /**
     * Thresholds rise from 1 to 1500 in table order, and getByLevel depends on that order. Within
     * each colour, the bar count cycles 0 to 3.
     */
    public static CannonEvolutions[] evoluciones =
            {
                new CannonEvolutions(Constants.Red, "red_evolution", Tx.evolutionIcon_Red, 1, 1, 1, 0, false, false, false),
                new CannonEvolutions(Constants.Red_1, "red_evolution_1", Tx.evolutionIcon_Red, 30, 1, 2, 1, true, false, false),
                new CannonEvolutions(Constants.Red_2, "red_evolution_2", Tx.evolutionIcon_Red, 100, 1, 5, 2, false, true, false),
                new CannonEvolutions(Constants.Red_3, "red_evolution_3", Tx.evolutionIcon_Red, 200, 2, 10, 3, true, true, false),
                new CannonEvolutions(Constants.Orange, "orange_evolution", Tx.evolutionIcon_Orange, 300, 60, 25, 0, false, false, true),
                new CannonEvolutions(Constants.Orange_1, "orange_evolution_1", Tx.evolutionIcon_Orange, 400, 60, 75, 1, true, false, true),
                new CannonEvolutions(Constants.Orange_2, "orange_evolution_2", Tx.evolutionIcon_Orange, 550, 25, 200, 2, false, true, true),
                new CannonEvolutions(Constants.Orange_3, "orange_evolution_3", Tx.evolutionIcon_Orange, 700, 20, 500, 3, true, true, true),
                new CannonEvolutions(Constants.Blue, "blue_evolution", Tx.evolutionIcon_Blue, 850, 600, 750, 0, false, false, true),
                new CannonEvolutions(Constants.Blue_1, "blue_evolution_1", Tx.evolutionIcon_Blue, 1000, 400, 1000, 1, true, false, true),
                new CannonEvolutions(Constants.Blue_2, "blue_evolution_2", Tx.evolutionIcon_Blue, 1250, 100, 2000, 2, false, true, true),
                new CannonEvolutions(Constants.Blue_3, "blue_evolution_3", Tx.evolutionIcon_Blue, 1500, 75, 3000, 3, true, true, true),
            };

    public static CannonEvolutions get(Constants info)
    {
        return evoluciones[info.value];
    }

    public static CannonEvolutions getByNum(int index)
    {
        return evoluciones[index];
    }

    /**
     * Keeps the last stage whose threshold is at or below level, with no early exit, so the result
     * is correct only while thresholds ascend. Level 420 yields Orange_1 (threshold 400), any
     * level of 1500 or more yields Blue_3, and a level below 1 yields null.
     */
    public static CannonEvolutions getByLevel(int level)
    {
        CannonEvolutions evolution = null;

        for(int i = 0; i < limit; i++)
        {
            CannonEvolutions element = evoluciones[i];

            if(level >= element.levelToEvolution)
            {
                evolution = element;
            }
        }

        return evolution;
    }

    public enum Constants
    {
        Red,
        Red_1,
        Red_2,
        Red_3,
        Orange,
        Orange_1,
        Orange_2,
        Orange_3,
        Blue,
        Blue_1,
        Blue_2,
        Blue_3,
        LIMIT;

        public int value;

        Constants()
        {
            // value mirrors ordinal, so the evoluciones entries must follow the same order as
            // these constants.
            value = ordinal();
        }
    }
}
