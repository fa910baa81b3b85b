// Stand-in for Yandex MapKit's MapObjectCollection (not served here): adds placemarks, lines,
// polygons and nested collections to its child list; renders nothing.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.geometry.Polyline;

public class MapObjectCollection extends BaseMapObjectCollection {
    private final Map map;

    MapObjectCollection(Map map) {
        this.map = map;
    }

    public PolylineMapObject addPolyline(Polyline polyline) {
        return add(new PolylineMapObject(polyline));
    }

    public PolygonMapObject addPolygon(Polygon polygon) {
        return add(new PolygonMapObject(polygon));
    }

    public MapObjectCollection addCollection() {
        return add(new MapObjectCollection(map));
    }

    public ClusterizedPlacemarkCollection addClusterizedPlacemarkCollection(ClusterListener listener) {
        return add(new ClusterizedPlacemarkCollection(map, listener));
    }
}
