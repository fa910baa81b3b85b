// Stand-in for Yandex MapKit's IconStyle (not served here): fluent setters of a style that the
// stand-in map never draws, so nothing is kept.
package com.yandex.mapkit.map;

import android.graphics.PointF;

public class IconStyle {
    public IconStyle setAnchor(PointF anchor) {
        return this;
    }

    public IconStyle setRotationType(RotationType rotationType) {
        return this;
    }

    public IconStyle setScale(Float scale) {
        return this;
    }

    public IconStyle setZIndex(Float zIndex) {
        return this;
    }
}
