// Stand-in for Yandex MapKit's CameraUpdateReason (not served here).
package com.yandex.mapkit.map;

public enum CameraUpdateReason { APPLICATION }
