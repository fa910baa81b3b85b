package uz.untec.yoto.utils

import android.app.Activity
import android.graphics.Bitmap
import com.yandex.runtime.image.ImageProvider
import uz.untec.yoto.R

/**
 * The selected scooter's pin; also marks where a route starts.
 */
class BikeSelectedImageProvider(private val activity: Activity) : ImageProvider() {
    /**
     * The map caches images by id, so each provider has its own.
     */
    override fun getId(): String = "bike_selected"

    override fun getImage(): Bitmap = activity.getBitmapFromVectorDrawable(R.drawable.ic_bike_pin_selected)
}
