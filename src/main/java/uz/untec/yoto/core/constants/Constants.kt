package uz.untec.yoto.core.constants

import com.yandex.mapkit.geometry.Point
import uz.untec.yoto.ui.main.model.Location

/**
 * A closed ring around the whole map: the outer edge of the shade whose holes are the riding zones.
 */
val WHOLE_MAP_CORDS: List<Point> = listOf(
    Point(85.0, -180.0),
    Point(85.0, 0.0),
    Point(85.0, 179.999),
    Point(-85.0, 179.999),
    Point(-85.0, 0.0),
    Point(-85.0, -180.0),
    Point(85.0, -180.0)
)

/**
 * The first camera point. Location takes the longitude first.
 */
val TASHKENT_CENTER_LOCATION = Location(69.2797, 41.3111)
