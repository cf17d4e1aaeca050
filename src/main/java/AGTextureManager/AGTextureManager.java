// Stand-in for the texture renderer: textures are names and rects, no image is loaded or drawn.
package AGTextureManager;

import AGArraysManager.AGArrayList;

import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AGColor;
import AGMathemathics.AGRotation;

/**
 * Keeps the textures by name; after construction texturesArray holds exactly one entry, the
 * buttons atlas.
 */
public class AGTextureManager
{
    /**
     * The same object as texturesArray's first entry, so either reference reaches it.
     */
    public AGTexture atlasButtonsTexture;
    public AGArrayList<AGTexture> texturesArray;
    
    public AGTextureManager()
    {
        // Created before the atlas so that the add at the end has a list to go into.
        texturesArray = new AGArrayList<AGTexture>();
        
        atlasButtonsTexture = new AGTexture();
        // loadTexture only records the file name on the texture object.
        atlasButtonsTexture.loadTexture("atlas_buttons.png");
        texturesArray.add(atlasButtonsTexture);
    }
    
    public void drawInCenterWithClip(float x, float y, float width, float height, AG2DRectTexture texture)
    {
    }
    
    public void drawInCenterWithClipWithColor1(float x, float y, float width, float height, AG2DRectTexture texture, AGColor color, AGRotation rotation)
    {
    }
    
    public void drawInCenterWithClipWithColor2(float x, float y, float width, float height, AG2DRectTexture texture, AGColor color, AGRotation rotation,
                                               boolean invertedH, boolean invertedV)
    {
    }
    
    public void drawInCenterWithClipWithColorWithAlpha(float x, float y, float width, float height, AG2DRectTexture texture, AGColor color, AGRotation rotation,
                                                       float alpha)
    {
    }
    
    public void drawEllipseTubularWithTexture(float x, float y, float width, float height, float thickness, AGColor colorIn, AGColor colorOut,
                                              float arcDegrees, float startDegrees, int segments, AG2DRectTexture texture, boolean invertedH, boolean invertedV)
    {
    }
}
