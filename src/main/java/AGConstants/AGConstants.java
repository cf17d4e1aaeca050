// Textures here are renderer stand-ins: names and rects on the engine atlas, no image.
package AGConstants;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DRectTexturesArray;

/**
 * The engine's own textures (rects on the engine atlas, 1024 by 1024; the renderer is a stand-in,
 * so they are names and rects only), the tutorial hand's finger frames and offsets, the local
 * notification codes and the rewarded-video reward.
 */
public class AGConstants
{
    static final int atlas = 1024;

    /**
     * No sprite: size 0, for invisible containers and buttons sized by hand.
     */
    public static AG2DRectTexture textureNull = AG2DRectTexture.AG2DRectTextureMake(0, 0, 0, 0, atlas, atlas);
    public static AG2DRectTexture whiteSquare_25x25px = AG2DRectTexture.AG2DRectTextureMake(0, 0, 25, 25, atlas, atlas);

    public static AG2DRectTexture texturePrimaryCurrency = AG2DRectTexture.AG2DRectTextureMake(25, 0, 60, 60, atlas, atlas);
    public static AG2DRectTexture textureSecondaryCurrency = AG2DRectTexture.AG2DRectTextureMake(85, 0, 60, 60, atlas, atlas);
    public static AG2DRectTexture textureIconAchievements = AG2DRectTexture.AG2DRectTextureMake(145, 0, 64, 64, atlas, atlas);
    public static AG2DRectTexture textureIconPlus = AG2DRectTexture.AG2DRectTextureMake(209, 0, 40, 40, atlas, atlas);
    public static AG2DRectTexture textureArrowWhite = AG2DRectTexture.AG2DRectTextureMake(249, 0, 60, 32, atlas, atlas);
    public static AG2DRectTexture textureIconArrow = AG2DRectTexture.AG2DRectTextureMake(309, 0, 40, 40, atlas, atlas);
    public static AG2DRectTexture textureIconRuleta = AG2DRectTexture.AG2DRectTextureMake(349, 0, 70, 70, atlas, atlas);
    public static AG2DRectTexture textureIconLoading = AG2DRectTexture.AG2DRectTextureMake(419, 0, 64, 64, atlas, atlas);
    public static AG2DRectTexture textureCofre8h = AG2DRectTexture.AG2DRectTextureMake(483, 0, 100, 90, atlas, atlas);
    public static AG2DRectTexture textureButtonMenu = AG2DRectTexture.AG2DRectTextureMake(0, 100, 100, 100, atlas, atlas);
    public static AG2DRectTexture textureButtonBlueRelieve = AG2DRectTexture.AG2DRectTextureMake(100, 100, 80, 80, atlas, atlas);
    public static AG2DRectTexture textureButtonRedRelieve = AG2DRectTexture.AG2DRectTextureMake(180, 100, 80, 80, atlas, atlas);
    public static AG2DRectTexture textureMano = AG2DRectTexture.AG2DRectTextureMake(260, 100, 80, 96, atlas, atlas);
    public static AG2DRectTexture agLogo = AG2DRectTexture.AG2DRectTextureMake(0, 200, 256, 128, atlas, atlas);

    /**
     * The tutorial hand's finger, and where it sits from the hand's centre.
     */
    public static AG2DRectTexture[] textureDedo = new AG2DRectTexture[]{
        AG2DRectTexture.AG2DRectTextureMake(340, 100, 40, 60, atlas, atlas)
    };
    public static AG2DPoint[] displaceDedo = new AG2DPoint[]{
        AG2DPoint.AG2DPointMake(-12.0f, 30.0f)
    };

    /**
     * Rounded white square, 9 pieces listed column by column (left, middle, right), top to
     * bottom: corners 20 by 20, edges 1 thick.
     */
    static AG2DRectTexture[] textureSquareRoundedWhiteVIPRects = new AG2DRectTexture[]{
        AG2DRectTexture.AG2DRectTextureMake(400, 100, 20, 20, atlas, atlas),
        AG2DRectTexture.AG2DRectTextureMake(400, 120, 20, 1, atlas, atlas),
        AG2DRectTexture.AG2DRectTextureMake(400, 121, 20, 20, atlas, atlas),
        AG2DRectTexture.AG2DRectTextureMake(420, 100, 1, 20, atlas, atlas),
        AG2DRectTexture.AG2DRectTextureMake(420, 120, 1, 1, atlas, atlas),
        AG2DRectTexture.AG2DRectTextureMake(420, 121, 1, 20, atlas, atlas),
        AG2DRectTexture.AG2DRectTextureMake(421, 100, 20, 20, atlas, atlas),
        AG2DRectTexture.AG2DRectTextureMake(421, 120, 20, 1, atlas, atlas),
        AG2DRectTexture.AG2DRectTextureMake(421, 121, 20, 20, atlas, atlas)
    };
    public static AG2DRectTexturesArray textureSquareRoundedWhiteVIP = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureSquareRoundedWhiteVIPRects);

    // Local notification codes (one pending notification per code).
    public static final int localNotificationComeBackCode = 1001;
    public static final int localNotification7DaysInactive_reward = 1002;
    public static final int localNotification14DaysInactive_reward = 1003;

    /**
     * Gems a rewarded video gives when the video itself is the reward.
     */
    public static long videoReward()
    {
        return 2;
    }
}
