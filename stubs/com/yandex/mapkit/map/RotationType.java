// Stand-in for Yandex MapKit's RotationType (not served here).
package com.yandex.mapkit.map;

public enum RotationType { NO_ROTATION }
