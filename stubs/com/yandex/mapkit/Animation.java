// Stand-in for Yandex MapKit's camera Animation (not served here): the stand-in camera moves at
// once, so the animation is not kept.
package com.yandex.mapkit;

public class Animation {
    public enum Type { SMOOTH, LINEAR }

    public Animation(Type type, float duration) {
    }
}
