package uz.untec.yoto.utils

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.atan2

/**
 * Turns a fling into the direction it went and hands it to onSwipe.
 */
open class OnSwipeListener : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val start = e1 ?: return false
        // Screen y grows downwards, so it is flipped to get the usual angle: 0 right, 90 up.
        val angle = Math.toDegrees(
            atan2((start.y - e2.y).toDouble(), (e2.x - start.x).toDouble())
        ).let { (it + 360) % 360 }
        return onSwipe(Direction.fromAngle(angle))
    }

    open fun onSwipe(direction: Direction): Boolean = false

    enum class Direction {
        up, down, left, right;

        companion object {
            fun fromAngle(angle: Double): Direction = when (angle) {
                in 45.0..135.0 -> up
                in 135.0..225.0 -> left
                in 225.0..315.0 -> down
                else -> right
            }
        }
    }
}
