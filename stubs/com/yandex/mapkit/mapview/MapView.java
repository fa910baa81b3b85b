// Stand-in for Yandex MapKit's MapView (not served here): a plain view that owns one Map and its
// MapWindow and draws nothing.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapWindow;

public class MapView extends View {
    private final Map map = new Map(this);
    private final MapWindow mapWindow = new MapWindow();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Map getMap() {
        return map;
    }

    public MapWindow getMapWindow() {
        return mapWindow;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public int width() {
        return getWidth();
    }

    public int height() {
        return getHeight();
    }
}
