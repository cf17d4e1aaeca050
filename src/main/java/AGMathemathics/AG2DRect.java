package AGMathemathics;

/**
 * A rectangle from its lower-left origin and its size (y up). Also used for margins, read as
 * origin.x / origin.y / size.width / size.height in the order given to AG2DRectMake.
 */
public class AG2DRect {

    public static final AG2DRect AG2DRectNull = new AG2DRect(0, 0, 0, 0);

    public AG2DPoint origin;
    public AG2DSize size;

    public AG2DRect(float x, float y, float width, float height) {
        origin = new AG2DPoint(x, y);
        size = new AG2DSize(width, height, 1);
    }

    public static AG2DRect AG2DRectMake(float x, float y, float width, float height) {
        return new AG2DRect(x, y, width, height);
    }

    public float X1() {
        return origin.x;
    }

    public float X2() {
        return origin.x + size.width;
    }

    public float Y1() {
        return origin.y;
    }

    public float Y2() {
        return origin.y + size.height;
    }

    public float centerX() {
        return origin.x + size.width * 0.5f;
    }
}
