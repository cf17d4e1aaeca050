// Stand-in for the draw batching of the renderer: nothing is drawn.
package AGEngineManager;

import AGTextureManager.AGTexture;

public class AGDrawManager
{
    public AGTexture actualTexture;
    
    public void drawWithTexture(AGTexture texture)
    {
        actualTexture = texture;
    }
    
    public void finishAllDraws()
    {
    }
}
