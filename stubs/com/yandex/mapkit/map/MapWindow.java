// Stand-in for Yandex MapKit's MapWindow (not served here): keeps the focus point the app sets.
package com.yandex.mapkit.map;

import com.yandex.mapkit.ScreenPoint;

public class MapWindow {
    private ScreenPoint focusPoint;

    public ScreenPoint getFocusPoint() {
        return focusPoint;
    }

    public void setFocusPoint(ScreenPoint point) {
        focusPoint = point;
    }
}
