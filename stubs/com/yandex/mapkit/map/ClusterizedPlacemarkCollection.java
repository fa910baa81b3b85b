// Stand-in for Yandex MapKit's ClusterizedPlacemarkCollection (not served here): keeps placemarks
// and groups those that lie close together on screen into clusters, greedily: each placemark not yet
// grouped takes every other ungrouped one within the cluster radius (in pixels at the camera's
// zoom). Groups of two or more become clusters, told to the ClusterListener. Below minZoom only;
// grouping is redone after each camera move. Renders nothing.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClusterizedPlacemarkCollection extends BaseMapObjectCollection {
    private final Map map;
    private final ClusterListener listener;
    private double clusterRadius = -1;
    private int minZoom;

    ClusterizedPlacemarkCollection(Map map, ClusterListener listener) {
        this.map = map;
        this.listener = listener;
    }

    public void clusterPlacemarks(double clusterRadius, int minZoom) {
        this.clusterRadius = clusterRadius;
        this.minZoom = minZoom;
        group();
    }

    @Override
    void cameraMoved() {
        if (clusterRadius >= 0) group();
    }

    private void group() {
        float zoom = map.getCameraPosition().getZoom();
        if (zoom >= minZoom) return;
        List<PlacemarkMapObject> left = new ArrayList<>();
        for (MapObject child : getChildren()) {
            if (child instanceof PlacemarkMapObject) left.add((PlacemarkMapObject) child);
        }
        while (!left.isEmpty()) {
            List<PlacemarkMapObject> group = new ArrayList<>();
            group.add(left.remove(0));
            double[] a = Map.project(group.get(0).getGeometry(), zoom);
            for (Iterator<PlacemarkMapObject> it = left.iterator(); it.hasNext(); ) {
                PlacemarkMapObject placemark = it.next();
                double[] b = Map.project(placemark.getGeometry(), zoom);
                if (Math.hypot(a[0] - b[0], a[1] - b[1]) <= clusterRadius) {
                    group.add(placemark);
                    it.remove();
                }
            }
            if (group.size() < 2) continue;
            double lat = 0;
            double lon = 0;
            for (PlacemarkMapObject placemark : group) {
                lat += placemark.getGeometry().getLatitude();
                lon += placemark.getGeometry().getLongitude();
            }
            PlacemarkMapObject appearance = new PlacemarkMapObject(new Point(lat / group.size(), lon / group.size()));
            appearance.parent = this;
            listener.onClusterAdded(new Cluster(group, appearance));
        }
    }
}
