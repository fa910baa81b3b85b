// Stand-in for Rive's RiveAnimationView (not served here; its renderer is a native library): a plain
// view that draws nothing. setRiveResource checks that the raw resource exists. Nothing runs the
// animation, so playing ends by itself PLAY_MILLIS after play() (or autoplay), on the main looper.
// Touches are taken whole, as by an animation's own input handling, and make no click.
package app.rive.runtime.kotlin

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.RawRes
import app.rive.runtime.kotlin.core.Fit

open class RiveAnimationView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    companion object {
        const val PLAY_MILLIS = 1000L
    }

    var isPlaying = false
        private set

    private val mainHandler = Handler(Looper.getMainLooper())
    private val playingEnds = Runnable { isPlaying = false }

    fun setRiveResource(
        @RawRes resId: Int,
        artboardName: String? = null,
        animationName: String? = null,
        stateMachineName: String? = null,
        autoplay: Boolean = true,
        fit: Fit = Fit.CONTAIN,
    ) {
        context.resources.openRawResource(resId).close()
        if (autoplay) play()
    }

    fun play() {
        isPlaying = true
        mainHandler.removeCallbacks(playingEnds)
        mainHandler.postDelayed(playingEnds, PLAY_MILLIS)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = true
}
