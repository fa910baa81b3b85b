// Stand-in for Yandex MapKit's CompositeIcon (not served here): keeps each named icon layer and
// its style; renders nothing.
package com.yandex.mapkit.map;

import com.yandex.runtime.image.ImageProvider;
import java.util.HashMap;

public class CompositeIcon {
    private final HashMap<String, ImageProvider> icons = new HashMap<>();
    private final HashMap<String, IconStyle> styles = new HashMap<>();

    public void setIcon(String name, ImageProvider image, IconStyle style) {
        icons.put(name, image);
        styles.put(name, style);
    }

    public ImageProvider getIcon(String name) {
        return icons.get(name);
    }

    public IconStyle getStyle(String name) {
        return styles.get(name);
    }
}
