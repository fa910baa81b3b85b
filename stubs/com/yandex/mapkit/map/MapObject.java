// Stand-in for Yandex MapKit's MapObject (not served here): keeps user data, z-index, visibility,
// draggability, its parent collection and tap listeners; renders nothing.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import java.util.ArrayList;
import java.util.List;

public class MapObject {
    BaseMapObjectCollection parent;
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();
    private Object userData;
    private float zIndex;
    private boolean visible = true;
    private boolean draggable;

    public BaseMapObjectCollection getParent() {
        return parent;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void addTapListener(MapObjectTapListener listener) {
        if (!tapListeners.contains(listener)) tapListeners.add(listener);
    }

    /**
     * A tap on this object at the point, as a user's would be: its own tap listeners are asked
     * first, then those of each enclosing collection, until one returns true (the result).
     */
    public boolean tap(Point point) {
        for (MapObject o = this; o != null; o = o.parent) {
            for (MapObjectTapListener listener : new ArrayList<>(o.tapListeners)) {
                if (listener.onMapObjectTap(this, point)) return true;
            }
        }
        return false;
    }
}
