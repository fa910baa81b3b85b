// Stand-in for Yandex MapKit's IconStyle (not served here): keeps what the fluent setters set;
// null means not set.
package com.yandex.mapkit.map;

import android.graphics.PointF;

public class IconStyle {
    private PointF anchor;
    private RotationType rotationType;
    private Float scale;
    private Float zIndex;

    public IconStyle setAnchor(PointF anchor) {
        this.anchor = anchor;
        return this;
    }

    public IconStyle setRotationType(RotationType rotationType) {
        this.rotationType = rotationType;
        return this;
    }

    public IconStyle setScale(Float scale) {
        this.scale = scale;
        return this;
    }

    public IconStyle setZIndex(Float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PointF getAnchor() {
        return anchor;
    }

    public RotationType getRotationType() {
        return rotationType;
    }

    public Float getScale() {
        return scale;
    }

    public Float getZIndex() {
        return zIndex;
    }
}
