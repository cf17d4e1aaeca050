package AGMathemathics;

/**
 * A mutable point in canvas units (y up). Elements keep the point they are given, so callers pass
 * copy() when they need their own.
 */
public class AG2DPoint {

    public float x;
    public float y;

    public AG2DPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static AG2DPoint AG2DPointMake(float x, float y) {
        return new AG2DPoint(x, y);
    }

    public AG2DPoint copy() {
        return new AG2DPoint(x, y);
    }

    public static float distanceBetweenPointsFloats(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static float getDistanceBetweenPoints(AG2DPoint p1, AG2DPoint p2) {
        return distanceBetweenPointsFloats(p1.x, p1.y, p2.x, p2.y);
    }

    /**
     * X of the unit vector from (x1, y1) towards (x2, y2); 0 when both points are the same.
     */
    public static float vectorUnitariXFloats(float x1, float y1, float x2, float y2) {
        float distance = distanceBetweenPointsFloats(x1, y1, x2, y2);
        return distance > 0 ? (x2 - x1) / distance : 0;
    }

    public static float vectorUnitariYFloats(float x1, float y1, float x2, float y2) {
        float distance = distanceBetweenPointsFloats(x1, y1, x2, y2);
        return distance > 0 ? (y2 - y1) / distance : 0;
    }

    /**
     * The right-hand perpendicular of (vx, vy) with y up is (vy, -vx).
     */
    public static float perpendicularDerechaX(float vx, float vy) {
        return vy;
    }

    public static float perpendicularDerechaY(float vx, float vy) {
        return -vx;
    }
}
