// Stand-in for Yandex MapKit's Map (not served here): keeps the camera position, style, map type,
// camera listeners and the root collection of map objects; renders nothing. A move takes effect at
// once and tells the camera listeners it has finished.
package com.yandex.mapkit.map;

import android.util.DisplayMetrics;
import android.view.View;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import java.util.ArrayList;
import java.util.List;

public class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private static final float MAX_ZOOM = 21f;

    private final View view;
    private final MapObjectCollection mapObjects = new MapObjectCollection(this);
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0, 0), 0f, 0f, 0f);
    private String mapStyle;
    private MapType mapType = MapType.VECTOR_MAP;

    public Map(View view) {
        this.view = view;
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
        mapObjects.cameraMoved();
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true);
        }
        if (callback != null) callback.onMoveFinished(true);
    }

    public void addCameraListener(CameraListener listener) {
        cameraListeners.add(listener);
    }

    public void setMapStyle(String style) {
        mapStyle = style;
    }

    public String getMapStyle() {
        return mapStyle;
    }

    public MapType getMapType() {
        return mapType;
    }

    public void setMapType(MapType type) {
        mapType = type;
    }

    /** The position centred on the box at the largest zoom that shows all of it in the view. */
    public CameraPosition cameraPosition(BoundingBox box) {
        Point sw = box.getSouthWest();
        Point ne = box.getNorthEast();
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = view.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        double[] a = project(sw, 0);
        double[] b = project(ne, 0);
        double scale = Math.min(width / Math.abs(a[0] - b[0]), height / Math.abs(a[1] - b[1]));
        float zoom = (float) Math.max(0, Math.min(MAX_ZOOM, Math.log(scale) / Math.log(2)));
        Point centre = new Point((sw.getLatitude() + ne.getLatitude()) / 2, (sw.getLongitude() + ne.getLongitude()) / 2);
        return new CameraPosition(centre, zoom, 0f, 0f);
    }

    /** Web Mercator pixel coordinates of a point at a zoom: the world is 256 * 2^zoom pixels wide. */
    static double[] project(Point point, double zoom) {
        double size = 256 * Math.pow(2, zoom);
        double lat = Math.toRadians(Math.max(-85, Math.min(85, point.getLatitude())));
        double x = (point.getLongitude() + 180) / 360 * size;
        double y = (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * size;
        return new double[] {x, y};
    }
}
