package uz.untec.toolkit.extensions

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

// dp to px. The Context forms use that context's density, the others the system one.

fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

fun Context.dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

fun Int.getPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

fun Float.getPx(): Float = this * Resources.getSystem().displayMetrics.density

// Float.getPx() already compiles to static getPx(float).
val Float.px: Float
    @JvmName("floatPx") get() = getPx()
