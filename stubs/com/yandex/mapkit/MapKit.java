// Stand-in for Yandex MapKit's MapKit object (not served here): counts start/stop and creates
// user location layers; renders nothing.
package com.yandex.mapkit;

import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.user_location.UserLocationLayer;

public class MapKit {
    private int started;

    public void onStart() {
        started++;
    }

    public void onStop() {
        started--;
    }

    /** True while more onStart calls than onStop calls were made. */
    public boolean isStarted() {
        return started > 0;
    }

    public UserLocationLayer createUserLocationLayer(MapWindow mapWindow) {
        return new UserLocationLayer(mapWindow);
    }
}
