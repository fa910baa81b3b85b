// Stand-in for Yandex MapKit's ScreenPoint (not served here): a point in view pixels.
package com.yandex.mapkit;

public class ScreenPoint {
    private final float x;
    private final float y;

    public ScreenPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScreenPoint && ((ScreenPoint) o).x == x && ((ScreenPoint) o).y == y;
    }

    @Override
    public int hashCode() {
        return 31 * Float.hashCode(x) + Float.hashCode(y);
    }

    @Override
    public String toString() {
        return "ScreenPoint(" + x + ", " + y + ")";
    }
}
