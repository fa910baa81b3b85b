// Stand-in for Yandex MapKit's MapType (not served here).
package com.yandex.mapkit.map;

public enum MapType { VECTOR_MAP }
