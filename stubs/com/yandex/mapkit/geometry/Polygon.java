// Stand-in for Yandex MapKit's geometry Polygon (not served here): an outer ring and its holes,
// which the stand-in map never draws.
package com.yandex.mapkit.geometry;

import java.util.List;

public class Polygon {
    public Polygon(LinearRing outerRing, List<LinearRing> innerRings) {
    }
}
