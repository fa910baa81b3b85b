@file:JvmName("LocationKt")

package uz.untec.yoto.ui.main.model

import com.yandex.mapkit.geometry.Point

/**
 * Point takes latitude first while Location stores longitude first, so the arguments are crossed.
 */
fun Location.toPoint() = Point(lat, long)
fun Point.toLocation() = Location(longitude, latitude)
