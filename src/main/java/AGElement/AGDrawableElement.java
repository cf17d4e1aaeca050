// Drawing is the renderer stand-in here: the texture rect and setAsEllipseTubular are kept, not drawn.
package AGElement;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

/**
 * An element drawn from a texture rect: its size is the rect's size times the scale, and its ratio
 * is the scale.
 */
public class AGDrawableElement extends AGElement
{
    public AG2DRectTexture texCoords;

    // setAsEllipseTubular: drawing only (renderer stand-in), kept as given.
    public boolean isEllipseTubular;
    public float tubularRadiusX;
    public float tubularRadiusY;
    public float tubularArc;
    public float tubularStart;
    public int tubularSegments;
    public float tubularThickness;

    public AGDrawableElement(AG2DRectTexture texture, AG2DPoint center, float scale)
    {
        super(center, new AG2DSize(texture.original.size.width * scale, texture.original.size.height * scale, scale), AGColor.AGColorWhite);
        texCoords = texture;
    }

    /**
     * A texture-less element of the given size (flat colour shapes).
     */
    public AGDrawableElement(AG2DPoint center, AG2DSize size, AGColor color)
    {
        super(center, size, color);
        texCoords = null;
    }

    @Override
    public AGDrawableElement copy()
    {
        AGDrawableElement copy = new AGDrawableElement(texCoords, shape.center.copy(), shape.size.ratio);
        copy.init(this);
        return copy;
    }

    @Override
    public void init(AGElement backUp)
    {
        super.init(backUp);
        if (backUp instanceof AGDrawableElement)
        {
            AGDrawableElement source = (AGDrawableElement)backUp;
            texCoords = source.texCoords;
            isEllipseTubular = source.isEllipseTubular;
            tubularRadiusX = source.tubularRadiusX;
            tubularRadiusY = source.tubularRadiusY;
            tubularArc = source.tubularArc;
            tubularStart = source.tubularStart;
            tubularSegments = source.tubularSegments;
            tubularThickness = source.tubularThickness;
        }
    }

    /**
     * Drawn as an elliptic ring arc instead of the sprite (drawing only).
     */
    public void setAsEllipseTubular(float radiusX, float radiusY, float arcDegrees, float startDegrees, int segments, float thickness)
    {
        isEllipseTubular = true;
        tubularRadiusX = radiusX;
        tubularRadiusY = radiusY;
        tubularArc = arcDegrees;
        tubularStart = startDegrees;
        tubularSegments = segments;
        tubularThickness = thickness;
    }
}
