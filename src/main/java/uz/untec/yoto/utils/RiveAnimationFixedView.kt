/*
 * An animation view that calls performClick on taps. It records where a touch goes down, and if
 * the finger lifts within the system touch slop on both axes, it counts the touch as a click.
 * Every event is still passed on to the parent view's handler.
 */
package uz.untec.yoto.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.errors.RiveException
import kotlin.math.abs

class RiveAnimationFixedView @JvmOverloads @Throws(RiveException::class) constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RiveAnimationView(context, attrs) {
    private val viewConfiguration = ViewConfiguration.get(context)
    private val scaledTouchSlop = viewConfiguration.scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if(event.action == MotionEvent.ACTION_DOWN) {
            startX = event.x
            startY = event.y
        } else if(event.action == MotionEvent.ACTION_UP) {
            val endX = event.x
            val endY = event.y

            // Example: with a slop of 24 px, moving 10 px in x and 30 px in y counts as a drag, so
            // no click is fired.
            if(abs(endX - startX) < scaledTouchSlop && abs(endY - startY) < scaledTouchSlop)
                performClick()
        }
        return super.onTouchEvent(event)
    }
}
