/*
 * Estimates the distance in meters between two points given in degrees, using the spherical law of
 * cosines on a sphere of radius 6,366,000 m.
 */
package uz.untec.yoto.utils

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

object LocationUtils {
    fun meterDistanceBetweenPoints(
        lat_a: Double,
        lng_a: Double,
        lat_b: Double,
        lng_b: Double
    ): Double {
        val degreesPerRadian = (180 / 3.14159265358979323846F).toDouble()
        val a1 = lat_a / degreesPerRadian
        val a2 = lng_a / degreesPerRadian
        val b1 = lat_b / degreesPerRadian
        val b2 = lng_b / degreesPerRadian
        val t1 = cos(a1) * cos(a2) * cos(b1) * cos(b2)
        val t2 = cos(a1) * sin(a2) * cos(b1) * sin(b2)
        val t3 = sin(a1) * sin(b1)
        // Rounding can push the sum just outside [-1, 1], where acos gives NaN
        val arcAngle = acos((t1 + t2 + t3).coerceIn(-1.0, 1.0))
        // For two points on the equator 1 degree apart, the arc is about 0.01745 rad, which gives
        // about 111,100 m.
        return 6366000 * arcAngle
    }
}
