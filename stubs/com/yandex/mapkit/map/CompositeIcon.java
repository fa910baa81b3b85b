// Stand-in for Yandex MapKit's CompositeIcon (not served here): the stand-in map draws no icons,
// so none is kept.
package com.yandex.mapkit.map;

import com.yandex.runtime.image.ImageProvider;

public class CompositeIcon {
    public void setIcon(String name, ImageProvider image, IconStyle style) {
    }
}
