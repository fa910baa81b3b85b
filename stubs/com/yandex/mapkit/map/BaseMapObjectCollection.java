// Stand-in for Yandex MapKit's BaseMapObjectCollection (not served here): keeps its child map
// objects in a list, in the order they were added; renders nothing.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseMapObjectCollection extends MapObject {
    private final List<MapObject> children = new ArrayList<>();

    /** The objects added and not removed, in order. */
    public List<MapObject> getChildren() {
        return Collections.unmodifiableList(children);
    }

    <T extends MapObject> T add(T child) {
        child.parent = this;
        children.add(child);
        return child;
    }

    public PlacemarkMapObject addPlacemark(Point point) {
        return add(new PlacemarkMapObject(point));
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image, IconStyle style) {
        PlacemarkMapObject placemark = addPlacemark(point);
        placemark.setIcon(image, style);
        return placemark;
    }

    public void remove(MapObject child) {
        if (children.remove(child)) child.parent = null;
    }

    public void clear() {
        for (MapObject child : children) child.parent = null;
        children.clear();
    }

    /** Passes a camera move down to the collections inside. */
    void cameraMoved() {
        for (MapObject child : new ArrayList<>(children)) {
            if (child instanceof BaseMapObjectCollection) ((BaseMapObjectCollection) child).cameraMoved();
        }
    }
}
