// Stand-in for Yandex MapKit's UserLocationLayer (not served here): keeps its visibility and heading
// switch. It has no location source, so it never adds the user's object and keeps no listener.
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.map.MapWindow;

public class UserLocationLayer {
    private boolean visible;
    private boolean headingEnabled;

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

    public void setObjectListener(UserLocationObjectListener listener) {
    }
}
