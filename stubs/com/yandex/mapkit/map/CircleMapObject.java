// Stand-in for Yandex MapKit's CircleMapObject (not served here): keeps its fill colour; renders
// nothing.
package com.yandex.mapkit.map;

public class CircleMapObject extends MapObject {
    private int fillColor;

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }
}
