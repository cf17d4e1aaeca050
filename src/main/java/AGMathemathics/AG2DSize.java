package AGMathemathics;

/**
 * A mutable size. ratio is the scale an element was built with (1 unless set).
 */
public class AG2DSize {

    public float width;
    public float height;
    public float ratio;

    public AG2DSize(float width, float height, float ratio) {
        this.width = width;
        this.height = height;
        this.ratio = ratio;
    }

    public static AG2DSize AG2DSizeMake(float width, float height) {
        return new AG2DSize(width, height, 1);
    }

    public void setValues(float width, float height, float ratio) {
        this.width = width;
        this.height = height;
        this.ratio = ratio;
    }

    public AG2DSize copy() {
        return new AG2DSize(width, height, ratio);
    }
}
