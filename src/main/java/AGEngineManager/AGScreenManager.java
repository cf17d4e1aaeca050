package AGEngineManager;

import AGMathemathics.AG2DPoint;

/**
 * The game canvas: a fixed logical width of 720 units and a height that follows the screen's
 * aspect ratio (1280 while the screen is unknown). Coordinates are y-up.
 */
public class AGScreenManager
{
    public static final float logicalWidth = 720.0f;
    public static final float defaultHeight = 1280.0f;
    
    float width;
    float height;
    
    /**
     * Screen size in pixels, 0 while unknown.
     */
    public float screenWidth;
    public float screenHeight;
    /**
     * Canvas units per screen pixel.
     */
    public float screenRatio;
    /**
     * The current touch, in canvas units.
     */
    public AG2DPoint point;
    
    public AGScreenManager()
    {
        width = logicalWidth;
        height = defaultHeight;
        screenWidth = 0.0f;
        screenHeight = 0.0f;
        screenRatio = 1.0f;
        point = AG2DPoint.AG2DPointMake(0.0f, 0.0f);
    }
    
    public float canvasWidth()
    {
        return width;
    }
    
    public float canvasHeight()
    {
        return height;
    }
    
    /**
     * Sets the canvas height from the screen's aspect ratio. A size of 0 keeps the defaults.
     */
    public void setScreenSize(float widthPixels, float heightPixels)
    {
        if (widthPixels > 0 && heightPixels > 0)
        {
            screenWidth = widthPixels;
            screenHeight = heightPixels;
            height = width * heightPixels / widthPixels;
            screenRatio = width / widthPixels;
        }
    }
    
    /**
     * Turns a touch in view pixels (y down) into the canvas point (y up). A view that has no size
     * yet is taken to have the screen's size, or the canvas size when that is unknown too.
     */
    public void setPointFromView(float x, float y, float viewWidth, float viewHeight)
    {
        float w = viewWidth > 0 ? viewWidth : (screenWidth > 0 ? screenWidth : width);
        float h = viewHeight > 0 ? viewHeight : (screenHeight > 0 ? screenHeight : height);
        
        point.x = x * width / w;
        point.y = height - y * height / h;
    }
}
