// Stand-in for Yandex MapKit's UserLocationLayer (not served here): keeps its visibility, heading
// switch and object listener. It has no location source, so it never adds the user's object
// itself; a caller that has a location builds a UserLocationView and hands it to the listener.
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.map.MapWindow;

public class UserLocationLayer {
    private boolean visible;
    private boolean headingEnabled;
    private UserLocationObjectListener objectListener;

    public UserLocationLayer(MapWindow mapWindow) {
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isHeadingEnabled() {
        return headingEnabled;
    }

    public void setHeadingEnabled(boolean enabled) {
        headingEnabled = enabled;
    }

    public UserLocationObjectListener getObjectListener() {
        return objectListener;
    }

    public void setObjectListener(UserLocationObjectListener listener) {
        objectListener = listener;
    }
}
