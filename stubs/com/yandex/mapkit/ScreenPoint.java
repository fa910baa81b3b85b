// Stand-in for Yandex MapKit's ScreenPoint (not served here): a point in view pixels, which the
// stand-in map never reads.
package com.yandex.mapkit;

public class ScreenPoint {
    public ScreenPoint(float x, float y) {
    }
}
