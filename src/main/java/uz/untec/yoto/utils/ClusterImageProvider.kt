/*
 * Draws a map cluster icon for the Yandex image provider: a purple ring around a white disc, with
 * the text in bold purple at the center. The circle is sized so the text fits inside it. All pixel
 * sizes come from the dp constants multiplied by the display density. Empty text gives a bike icon
 * instead of a circle.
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
import kotlin.math.abs
import kotlin.math.sqrt
import uz.untec.yoto.R

class ClusterImageProvider(private val text: String, private val activity: Activity) : ImageProvider() {
    companion object {
        private const val FONT_SIZE = 22f
        private const val MARGIN_SIZE = 4f
        private const val STROKE_SIZE = 6f
    }

    /**
     * The id depends only on the text, so icons with the same text get the same id.
     */
    override fun getId(): String {
        return "text_$text"
    }

    override fun getImage(): Bitmap {
        val displayMetrics = DisplayMetrics()
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Empty text gives the bike vector drawable, converted by getBitmapFromVectorDrawable, in
        // place of a drawn circle.
        if (text.isEmpty()) {
            return activity.getBitmapFromVectorDrawable(R.drawable.ic_bike)
        }
        val textPaint = Paint()
        textPaint.textSize = FONT_SIZE * displayMetrics.density
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = ResourcesCompat.getColor(activity.resources, R.color.purple, null)
        textPaint.style = Paint.Style.FILL
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        textPaint.isAntiAlias = true
        val widthF = textPaint.measureText(text)
        val textMetrics = textPaint.fontMetrics
        val heightF = abs(textMetrics.bottom) + abs(textMetrics.top)
        // Half the diagonal of the text's box, so the whole box fits inside the white disc, plus a
        // margin. At density 2, a box 30 px wide and 52 px tall gives sqrt(3604)/2 ≈ 30.02, plus 8
        // px of margin, for a radius of about 38.02.
        val textRadius = sqrt(widthF * widthF + heightF * heightF) / 2 + MARGIN_SIZE * displayMetrics.density
        val internalRadius = textRadius + STROKE_SIZE * displayMetrics.density
        // Continuing the example, the outer radius is 38.02 + 12 = 50.02, and (100.04 +
        // 0.5).toInt() gives a 100 px square bitmap.
        val width = (2 * internalRadius + 0.5).toInt()
        val bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = ResourcesCompat.getColor(activity.resources, R.color.purple, null)
        val x = width / 2
        val y = width / 2
        // The purple circle is drawn first and the smaller white disc is drawn over it, which
        // leaves a purple ring STROKE_SIZE dp thick.
        canvas.drawCircle(x.toFloat(), y.toFloat(), internalRadius, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(x.toFloat(), y.toFloat(), textRadius, paint)
        // Ascent is negative, so subtracting the midpoint of ascent and descent moves the baseline
        // down. This centers the glyphs vertically: ascent -40 and descent 10 put the baseline at
        // y + 15.
        canvas.drawText(
            text,
            x.toFloat(),
            y - (textMetrics.ascent + textMetrics.descent) / 2,
            textPaint
        )
        return bitmap
    }
}
