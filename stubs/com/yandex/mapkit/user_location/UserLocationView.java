// Stand-in for Yandex MapKit's UserLocationView (not served here): the user's arrow and pin
// placemarks at a point and the accuracy circle; renders nothing.
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CircleMapObject;
import com.yandex.mapkit.map.PlacemarkMapObject;

public class UserLocationView {
    private final PlacemarkMapObject arrow;
    private final PlacemarkMapObject pin;
    private final CircleMapObject accuracyCircle = new CircleMapObject();

    public UserLocationView(Point position) {
        arrow = new PlacemarkMapObject(position);
        pin = new PlacemarkMapObject(position);
    }

    public PlacemarkMapObject getArrow() {
        return arrow;
    }

    public PlacemarkMapObject getPin() {
        return pin;
    }

    public CircleMapObject getAccuracyCircle() {
        return accuracyCircle;
    }
}
