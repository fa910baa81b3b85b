// Stand-in for Yandex MapKit's ImageProvider (not served here): the app subclasses it to hand
// marker bitmaps to the map; the stand-in map keeps the provider and never draws it.
package com.yandex.runtime.image;

import android.graphics.Bitmap;

public abstract class ImageProvider {
    public ImageProvider() {
    }

    public abstract String getId();

    public abstract Bitmap getImage();
}
