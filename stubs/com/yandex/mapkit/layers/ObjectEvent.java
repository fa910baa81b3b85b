// Stand-in for Yandex MapKit's layers ObjectEvent (not served here): an empty event value.
package com.yandex.mapkit.layers;

public class ObjectEvent {
}
