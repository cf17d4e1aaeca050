package GameElements;

import AGElement.AGComposedElement;
import AGElement.AGElement;

import AGEnumerations.AG2DShape;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AGColor;

import AGParticle.AGParticleExplosion;

import Menus.MainMenu;

import NorleTix.BlockColor;
import NorleTix.BoosterType;

/**
 * A shot of the main cannon (shootedCannon = its barrel, 0 to 4) or of an auto cannon (-1). It
 * lives in MainMenu's bubblesArray: each update it moves by its velocity, bounces off the sides
 * of the game area, and hits the first block it touches through Block.collision, which spends
 * it. It leaves when it goes out of the area (or at its second bounce with onlyOneBounce).
 */
public class Bubble extends AGComposedElement
{
    /**
     * Canvas units per second of a velocity of length 1, at game ratio 1.
     */
    public static final float speedFactor = 900.0f;
    /**
     * Guided missiles (oriented): velocity length gained per second, top length, and how fast
     * they turn towards their target.
     */
    static final float orientedAcceleration = 2.5f;
    static final float orientedMaxSpeed = 1.6f;
    static final float orientedTurn = 6.0f;
    /**
     * Seconds between two trail particles.
     */
    static final float trailInterval = 0.03f;

    public float vx;
    public float vy;
    public BlockColor blockColor;
    public int shootedCannon;
    public double power;
    public boolean isMulticolor;
    public boolean isBullet;
    /**
     * The sprite turns to point along the velocity.
     */
    public boolean needOrientation;
    /**
     * Guided: speeds up and turns towards the lowest block it can break.
     */
    public boolean oriented;
    /**
     * Passes through blocks of another colour instead of hitting them.
     */
    public boolean onlyExplodesCorrectly;
    /**
     * Bounces off a side once; the second side it reaches takes it out.
     */
    public boolean onlyOneBounce;
    /**
     * Does not bounce: leaves through any side.
     */
    public boolean ignoreWalls;
    /**
     * Texture of the trail it leaves, or null for none.
     */
    public AG2DRectTexture txEstela;

    int bounces;
    float timeToTrail;

    public Bubble(AG2DRectTexture texture, AG2DPoint center, float size, float vx, float vy, BlockColor blockColor, int shootedCannon, double power, boolean isMulticolor, boolean isBullet)
    {
        super(texture, center, size);
        this.vx = vx;
        this.vy = vy;
        this.blockColor = blockColor;
        this.shootedCannon = shootedCannon;
        this.power = power;
        this.isMulticolor = isMulticolor;
        this.isBullet = isBullet;
        this.needOrientation = false;
        this.oriented = false;
        this.onlyExplodesCorrectly = false;
        this.onlyOneBounce = false;
        this.ignoreWalls = false;
        this.txEstela = null;
        this.bounces = 0;
        this.timeToTrail = 0.0f;
        setCanTouch(false);
        setColorAndObjective(isMulticolor ? AGColor.AGColorWhite : blockColor.color);

        // The main cannon's shots carry its permanent boosters: StrongBubbles adds 50% per level,
        // and with Bullets bought its shots are bullets worth 100% more per Bullets level.
        if (shootedCannon >= 0)
        {
            this.power *= 1.0 + BoosterType.get(BoosterType.Constants.StrongBubbles).levelUpgrade.get() * 0.5;
            if (isBullet)
            {
                this.power *= 1.0 + BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get();
            }
        }
    }

    @Override
    public void release()
    {
        blockColor = null;
        txEstela = null;
        super.release();
    }

    /**
     * Turns the sprite along the velocity (sprites point up).
     */
    public void orientate()
    {
        if (vx != 0.0f || vy != 0.0f)
        {
            setRotationAndObjective(90.0f - (float)AGMath.angleOfVectorInAngles(vx, vy));
        }
    }

    @Override
    public void update(double dt)
    {
        super.update(dt);
        // Shots stand still while the game is paused, like the blocks.
        if (eliminat || MainMenu.ref == null || !MainMenu.ref.inGame())
        {
            return;
        }
        float ratio = MainMenu.ref.gameRatioCalculated;
        if (oriented)
        {
            steer((float)dt);
        }
        moveCenterAndObjective(vx * speedFactor * ratio * (float)dt, vy * speedFactor * ratio * (float)dt);
        if (needOrientation)
        {
            orientate();
        }
        if (txEstela != null)
        {
            leaveTrail((float)dt, ratio);
        }
        checkWalls();
        if (!eliminat)
        {
            checkBlocks();
        }
    }

    float radius()
    {
        return (shape.size.width + shape.size.height) * 0.25f;
    }

    /**
     * A block that has come into the game area (bottom edge below its top).
     */
    static boolean blockInArea(Block block)
    {
        return !block.eliminat && block.shape.center.y - block.shape.size.height * 0.5f < MainMenu.ref.limitSuperior;
    }

    boolean canBreak(Block block)
    {
        return isMulticolor || block.blockColor.value == blockColor.value;
    }

    /**
     * Guided missile: gains speed and turns towards the lowest block it can break.
     */
    void steer(float dt)
    {
        Block target = null;
        for (int i = 0; i < MainMenu.ref.blockArray.size(); i++)
        {
            AGElement element = MainMenu.ref.blockArray.get(i);
            if (element instanceof Block)
            {
                Block block = (Block)element;
                if (blockInArea(block) && canBreak(block) && (target == null || block.shape.center.y < target.shape.center.y))
                {
                    target = block;
                }
            }
        }

        float speed = (float)Math.sqrt(vx * vx + vy * vy);
        float dirX = speed > 0.0f ? vx / speed : 0.0f;
        float dirY = speed > 0.0f ? vy / speed : 1.0f;
        speed += orientedAcceleration * dt;
        if (speed > orientedMaxSpeed)
        {
            speed = orientedMaxSpeed;
        }
        if (target != null)
        {
            float toX = AG2DPoint.vectorUnitariXFloats(shape.center.x, shape.center.y, target.shape.center.x, target.shape.center.y);
            float toY = AG2DPoint.vectorUnitariYFloats(shape.center.x, shape.center.y, target.shape.center.x, target.shape.center.y);
            float turn = orientedTurn * dt > 1.0f ? 1.0f : orientedTurn * dt;
            dirX += (toX - dirX) * turn;
            dirY += (toY - dirY) * turn;
            float length = (float)Math.sqrt(dirX * dirX + dirY * dirY);
            if (length > 0.0f)
            {
                dirX /= length;
                dirY /= length;
            }
        }
        vx = dirX * speed;
        vy = dirY * speed;
    }

    void leaveTrail(float dt, float ratio)
    {
        timeToTrail -= dt;
        if (timeToTrail <= 0.0f)
        {
            float speed = (float)Math.sqrt(vx * vx + vy * vy);
            float backX = speed > 0.0f ? -vx / speed : 0.0f;
            float backY = speed > 0.0f ? -vy / speed : -1.0f;
            AG2DPoint drift = AG2DPoint.AG2DPointMake(AGMath.random(-6.0f * ratio, 6.0f * ratio), AGMath.random(-6.0f * ratio, 6.0f * ratio));
            AGParticleExplosion particle = new AGParticleExplosion(AG2DPoint.AG2DPointMake(shape.center.x + backX * shape.size.height * 0.5f, shape.center.y + backY * shape.size.height * 0.5f), txEstela, drift, shape.size.ratio * 0.12f);
            particle.setColorAndObjective(AGColor.AGColorWhite);
            MainMenu.ref.specialEffects.add(particle);
            timeToTrail = trailInterval;
        }
    }

    /**
     * Leaves through the top or the bottom of the game area; bounces off its sides unless
     * ignoreWalls, with which it leaves through any side.
     */
    void checkWalls()
    {
        float r = radius();
        float x = shape.center.x;
        float y = shape.center.y;
        if (y - r > MainMenu.ref.limitSuperior || y + r < MainMenu.ref.limitInferior)
        {
            eliminat = true;
            return;
        }
        if (ignoreWalls)
        {
            if (x + r < MainMenu.ref.limitIzquierdo || x - r > MainMenu.ref.limitDerecho)
            {
                eliminat = true;
            }
            return;
        }
        if (x - r < MainMenu.ref.limitIzquierdo && vx < 0.0f)
        {
            bounce();
            moveCenterAndObjective(MainMenu.ref.limitIzquierdo + r - x, 0.0f);
        }
        else if (x + r > MainMenu.ref.limitDerecho && vx > 0.0f)
        {
            bounce();
            moveCenterAndObjective(MainMenu.ref.limitDerecho - r - x, 0.0f);
        }
    }

    void bounce()
    {
        bounces++;
        if (onlyOneBounce && bounces > 1)
        {
            eliminat = true;
            return;
        }
        vx = -vx;
        if (needOrientation)
        {
            orientate();
        }
    }

    boolean touches(Block block)
    {
        float r = radius();
        float dx = Math.abs(block.shape.center.x - shape.center.x);
        float dy = Math.abs(block.shape.center.y - shape.center.y);
        float a = block.shape.size.width * 0.5f + r;
        float b = block.shape.size.height * 0.5f + r;
        if (a <= 0.0f || b <= 0.0f)
        {
            return false;
        }
        if (block.shape.collisionShape == AG2DShape.Constants.Ellipse)
        {
            return (dx * dx) / (a * a) + (dy * dy) / (b * b) <= 1.0f;
        }
        return dx <= a && dy <= b;
    }

    /**
     * The first block it touches takes the hit and the shot is spent. A wrong-colour block takes
     * no damage (Block.collision turns the barrel to its colour); with onlyExplodesCorrectly the
     * shot passes through it.
     */
    void checkBlocks()
    {
        for (int i = 0; i < MainMenu.ref.blockArray.size(); i++)
        {
            AGElement element = MainMenu.ref.blockArray.get(i);
            if (!(element instanceof Block))
            {
                continue;
            }
            Block block = (Block)element;
            if (!blockInArea(block) || !touches(block))
            {
                continue;
            }
            if (onlyExplodesCorrectly && !canBreak(block))
            {
                continue;
            }
            block.collision(this);
            eliminat = true;
            return;
        }
    }
}
