/*
 * Builds the map marker bitmap for the user's last location. getImage converts USER_SIZE_DP to
 * pixels and creates a transparent ARGB_8888 bitmap of that size. It then draws one filled,
 * anti-aliased circle in the purple_location_last colour onto it. getId returns the fixed key
 * "last_location" for this image.
 */
package uz.untec.yoto.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.yandex.runtime.image.ImageProvider
import uz.untec.toolkit.extensions.dpToPx
import uz.untec.yoto.R

class UserGrayImageProvider(private val activity: Activity) : ImageProvider() {
    override fun getId(): String = "last_location"

    // Получаем изображение с иконкой для маркера последнего местоположения пользователя
    override fun getImage(): Bitmap {

        // Получаем DisplayMetrics
        val displayMetrics = DisplayMetrics()
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Задаем размеры иконки
        val userSize = activity.dpToPx(USER_SIZE_DP).toInt()

        // Создаем canvas для рисования на нем
        val bitmap = Bitmap.createBitmap(userSize, userSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        // Anti-aliasing softens the circle's edge against the transparent background.
        paint.isAntiAlias = true
        // With a null theme the colour is resolved without theme attributes.
        paint.color = ResourcesCompat.getColor(activity.resources, R.color.purple_location_last, null)
        // Centre and radius are both userSize / 2 in integer division, so at 37 px they are 18 and
        // the circle ends one pixel short of the right and bottom edges.
        canvas.drawCircle(
            userSize.div(2).toFloat(),
            userSize.div(2).toFloat(),
            userSize.div(2).toFloat(),
            paint
        )
        return bitmap
    }

    companion object {
        // Размер круга в dp
        private const val USER_SIZE_DP = 14f
    }
}
