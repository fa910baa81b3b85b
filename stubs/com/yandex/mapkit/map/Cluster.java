// Stand-in for Yandex MapKit's Cluster (not served here): the grouped placemarks and the placemark
// standing for them. Nothing taps the stand-in map, so tap listeners are not kept.
package com.yandex.mapkit.map;

import java.util.List;

public class Cluster {
    private final List<PlacemarkMapObject> placemarks;
    private final PlacemarkMapObject appearance;

    Cluster(List<PlacemarkMapObject> placemarks, PlacemarkMapObject appearance) {
        this.placemarks = placemarks;
        this.appearance = appearance;
    }

    public List<PlacemarkMapObject> getPlacemarks() {
        return placemarks;
    }

    public int getSize() {
        return placemarks.size();
    }

    public PlacemarkMapObject getAppearance() {
        return appearance;
    }

    public void addClusterTapListener(ClusterTapListener listener) {
    }
}
