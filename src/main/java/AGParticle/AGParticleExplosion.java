/*
 * Passes all four arguments unchanged to AGParticle, so an explosion particle moves, falls and
 * expires like any particle.
 */
package AGParticle;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

/**
 * A particle of an explosion burst.
 */
public class AGParticleExplosion extends AGParticle
{
    public AGParticleExplosion(AG2DPoint center, AG2DRectTexture texture, AG2DPoint velocity, float scale)
    {
        super(center, texture, velocity, scale);
    }
}
