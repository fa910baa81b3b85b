// Stand-in for Yandex MapKit's MapKit object (not served here): creates user location layers;
// renders nothing.
package com.yandex.mapkit;

import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.user_location.UserLocationLayer;

public class MapKit {
    public void onStart() {
    }

    public void onStop() {
    }

    public UserLocationLayer createUserLocationLayer(MapWindow mapWindow) {
        return new UserLocationLayer(mapWindow);
    }
}
