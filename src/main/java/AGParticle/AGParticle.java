package AGParticle;

import AGElement.AGDynamicElement;

import AGEngineManager.AG;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

/**
 * A sprite that moves with its velocity (units per second), falls with gravity and deletes itself
 * (eliminat) when its life (seconds) is over.
 */
public class AGParticle extends AGDynamicElement
{
    public AG2DPoint velocity;
    public float gravity;
    public float life;
    public float lifeTotal;

    public AGParticle(AG2DPoint center, AG2DRectTexture texture, AG2DPoint velocity, float scale)
    {
        super(texture, center, scale);
        this.velocity = velocity;
        gravity = 0.0f;
        lifeTotal = 1.0f;
        life = lifeTotal;
        setCanTouch(false);
    }

    @Override
    public void update(double dt)
    {
        super.update(dt);
        float t = (float)dt;
        velocity.y -= gravity * t;
        moveCenterAndObjective(velocity.x * t, velocity.y * t);
        life -= t;
        if (life <= 0.0f)
        {
            eliminat = true;
        }
    }

    /**
     * A burst of six particles of the texture at (x, y), on the top layer
     * (AG.EM().AM().arrayElementosSuperiores).
     */
    public static void sfx_explosion(float x, float y, AG2DRectTexture texture, float size)
    {
        for (int i = 0; i < 6; i++)
        {
            float angle = (float)(i * Math.PI / 3.0) + AGMath.random(-0.3f, 0.3f);
            float speed = AGMath.random(80.0f, 160.0f) * size;
            AGParticleExplosion particle = new AGParticleExplosion(AG2DPoint.AG2DPointMake(x, y), texture, AG2DPoint.AG2DPointMake((float)Math.cos(angle) * speed, (float)Math.sin(angle) * speed), size * 0.5f);
            particle.lifeTotal = 0.5f;
            particle.life = particle.lifeTotal;
            AG.EM().AM().arrayElementosSuperiores.add(particle);
        }
    }
}
