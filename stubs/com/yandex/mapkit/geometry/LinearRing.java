// Stand-in for Yandex MapKit's geometry LinearRing (not served here): a closed list of points,
// which the stand-in map never draws.
package com.yandex.mapkit.geometry;

import java.util.List;

public class LinearRing {
    public LinearRing(List<Point> points) {
    }
}
