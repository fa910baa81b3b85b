// Stand-in for Yandex MapKit's PlacemarkMapObject (not served here): keeps its point and opacity;
// renders nothing, so its icons are not kept.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

public class PlacemarkMapObject extends MapObject {
    private final Point geometry;
    private float opacity = 1f;

    public PlacemarkMapObject(Point geometry) {
        this.geometry = geometry;
    }

    public Point getGeometry() {
        return geometry;
    }

    public void setIcon(ImageProvider image) {
    }

    public void setIcon(ImageProvider image, IconStyle style) {
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public CompositeIcon useCompositeIcon() {
        return new CompositeIcon();
    }
}
