package AGMathemathics;

/**
 * A rotation in degrees, passed to the renderer's draw calls.
 */
public class AGRotation {

    public static final AGRotation AGRotation0 = new AGRotation(0);

    public float angle;

    public AGRotation(float angle) {
        this.angle = angle;
    }
}
