/*
 * Draws the map icon for a parking cluster: a square bitmap with the text centred inside a white
 * disc, ringed by a blue band. The sizes come from the measured text and the screen density. Empty
 * text returns a fixed vector drawable instead. getId builds the image id from the text, so each
 * label gets its own id.
 */
package uz.untec.yoto.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.yandex.runtime.image.ImageProvider
import uz.untec.yoto.R
import kotlin.math.abs
import kotlin.math.sqrt

class ParkingClusterImageProvider(private val text: String, private val activity: Activity): ImageProvider() {
    companion object {
        private const val FONT_SIZE = 22f
        private const val MARGIN_SIZE = 4f
        private const val STROKE_SIZE = 6f
    }

    override fun getId() = "text_cluster_$text"

    override fun getImage(): Bitmap {
        val metrics = DisplayMetrics().also {
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                it
            )
        }

        // Empty text returns before any paint is built or text measured.
        if(text.isEmpty()) {
            return getBitmapFromVectorDrawable(activity, R.drawable.ic_parking_square_sign)!!
        }

        val textPaint = Paint().apply {
            textSize = FONT_SIZE * metrics.density
            textAlign = Paint.Align.CENTER
            color = ResourcesCompat.getColor(activity.resources, R.color.blue, null)
            style = Paint.Style.FILL
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            isAntiAlias = true
        }

        val widthF = textPaint.measureText(text)
        val textMetrics = textPaint.fontMetrics
        val heightF = abs(textMetrics.bottom) + abs(textMetrics.top)
        // textRadius is half the diagonal of the text box plus a margin, so the box's corners fit
        // inside the white disc. For example, a 60 by 80 px box at density 2 gives a diagonal of
        // 100, so 50 + 8 = 58. The ring adds 12 for an internal radius of 70, and the bitmap side
        // is (140 + 0.5).toInt() = 140.
        val textRadius = sqrt(widthF * widthF + heightF * heightF) / 2 + MARGIN_SIZE * metrics.density
        val internalRadius = textRadius + STROKE_SIZE * metrics.density
        val width = (2 * internalRadius + 0.5).toInt()

        val bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        val backgroundPaint = Paint().apply {
            isAntiAlias = true
            color = ResourcesCompat.getColor(activity.resources, R.color.blue, null)
        }
        // Both centre coordinates use canvas.width because the bitmap is square; integer division
        // drops half a pixel when the width is odd.
        val xPos = (canvas.width / 2).toFloat()
        val yPos = (canvas.width / 2).toFloat()
        canvas.drawCircle(xPos, yPos, internalRadius, backgroundPaint)

        backgroundPaint.color = Color.WHITE

        canvas.drawCircle(xPos, yPos, textRadius, backgroundPaint)
        // Shifting the baseline by half of ascent (negative) plus descent centres the glyphs
        // vertically on yPos.
        canvas.drawText(text, xPos, yPos - (textMetrics.ascent + textMetrics.descent) / 2, textPaint)

        return bitmap
    }

}
