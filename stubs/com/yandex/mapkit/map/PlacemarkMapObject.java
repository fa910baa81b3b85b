// Stand-in for Yandex MapKit's PlacemarkMapObject (not served here): keeps its point, icon, icon
// style, opacity and composite icon parts; renders nothing.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

public class PlacemarkMapObject extends MapObject {
    private Point geometry;
    private ImageProvider icon;
    private IconStyle iconStyle;
    private float opacity = 1f;
    private CompositeIcon compositeIcon;

    public PlacemarkMapObject(Point geometry) {
        this.geometry = geometry;
    }

    public Point getGeometry() {
        return geometry;
    }

    public void setGeometry(Point geometry) {
        this.geometry = geometry;
    }

    public ImageProvider getIcon() {
        return icon;
    }

    public IconStyle getIconStyle() {
        return iconStyle;
    }

    public void setIcon(ImageProvider image) {
        icon = image;
    }

    public void setIcon(ImageProvider image, IconStyle style) {
        icon = image;
        iconStyle = style;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public CompositeIcon useCompositeIcon() {
        if (compositeIcon == null) compositeIcon = new CompositeIcon();
        return compositeIcon;
    }
}
