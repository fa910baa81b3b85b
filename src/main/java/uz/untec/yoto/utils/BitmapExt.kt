package uz.untec.yoto.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Draws the drawable at its intrinsic size into a new bitmap.
 */
fun Context.getBitmapFromVectorDrawable(@DrawableRes drawableId: Int): Bitmap =
    getBitmapFromVectorDrawable(this, drawableId)!!

/**
 * Null when the drawable cannot be loaded.
 */
// Renamed on the JVM, where it would clash with the extension above.
@JvmName("bitmapFromVectorDrawable")
fun getBitmapFromVectorDrawable(context: Context, @DrawableRes drawableId: Int): Bitmap? {
    val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}
