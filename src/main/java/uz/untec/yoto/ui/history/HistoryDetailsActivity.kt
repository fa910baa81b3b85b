/*
 * Shows one past ride. It reads a HistoryItemResponse from the launching intent and writes its
 * time, distance, date, id, start time, amount and average speed into text views. When the ride
 * has coordinates, it draws the route on a Yandex vector map. drawPath adds a polyline and a start
 * marker. With two or more points it also adds an end marker and fits the camera to the first and
 * last points; a single point gets a fixed close-up camera. onStart and onStop pass lifecycle
 * events to MapKit and the map view.
 */
package uz.untec.yoto.ui.history

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapType
import com.yandex.mapkit.map.RotationType
import java.io.IOException
import java.text.SimpleDateFormat
import uz.untec.toolkit.extensions.CommonExt
import uz.untec.toolkit.extensions.formatDecimals
import uz.untec.yoto.R
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.databinding.ActivityHistoryDetailsBinding
import uz.untec.yoto.domain.remote.response.HistoryItemResponse
import uz.untec.yoto.utils.BikeSelectedImageProvider
import uz.untec.yoto.utils.UserImageProvider
import uz.untec.yoto.utils.YandexUtils

class HistoryDetailsActivity : BaseActivity<ActivityHistoryDetailsBinding>(
    ActivityHistoryDetailsBinding::inflate
) {
    companion object {
        /**
         * Key shared by getIntent, which writes the ride as a Parcelable extra, and init, which
         * reads it back under the same name.
         */
        val HISTORY_ITEM = "HISTORY_ITEM"

        /**
         * Builds the intent that init expects; a launch without this extra fails at the non-null
         * assertions in init.
         */
        fun getIntent(
            activity: Activity,
            historyItemResponse: HistoryItemResponse
        ): Intent {
            return Intent(activity, HistoryDetailsActivity::class.java).apply {
                putExtra(HISTORY_ITEM, historyItemResponse)
            }
        }
    }

    /**
     * Assigned in init before any view is filled; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var historyItemResponse: HistoryItemResponse

    /**
     * Both formats use the device's default locale and time zone, so month names and hours follow
     * device settings.
     */
    val dayFormat = SimpleDateFormat("dd MMM yyyy")
    val timeFormat = SimpleDateFormat("HH:mm")

    /**
     * Collection created in init that holds the route polyline and both placemarks; drawPath needs
     * it to be set first.
     */
    lateinit var mapObjects: MapObjectCollection
    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(Color.WHITE)
        MapKitFactory.getInstance()
        binding.mapView.map.mapType = MapType.VECTOR_MAP
        // If reading the style throws IOException, the error is dropped and the map keeps its
        // default vector style.
        try {
            binding.mapView.map.mapStyle = style()
        } catch (e : IOException) {

        }

        mapObjects = binding.mapView.map.mapObjects.addCollection()

        // Both assertions throw if the extras or the ride are missing.
        historyItemResponse = intent.extras!!.getParcelable<HistoryItemResponse>(HISTORY_ITEM)!!



        binding.tvTime.text =
            getString(R.string.history_detail_time, historyItemResponse.time.toString())
        binding.tvDistance.text =
            getString(R.string.history_detail_distance, historyItemResponse.distance.formatDecimals())
        // The date line is the day format of the start time followed by the year string resource.
        binding.tvDateTravel.text =
            dayFormat.format(historyItemResponse.startTimeMilliseconds()) + " " + getString(
                R.string.year
            )

        binding.tvTravelId.text = "#${historyItemResponse.id}"
        binding.tvStartTime.text = timeFormat.format(historyItemResponse.startTimeMilliseconds())
        binding.tvTravelTime.text = getString(R.string.history_detail_time, historyItemResponse.time.toString())
        binding.tvAmountTotal.text =
            historyItemResponse.amount.formatDecimals() + " " + getString(R.string.abbr)
        // A null averageSpeed is shown as "0" before the speed unit.
        binding.tvAvSpeed.text =
            (historyItemResponse.averageSpeed?.formatDecimals() ?: "0") + " " + getString(R.string.speed_abr)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Draws only when the path exists and has at least one coordinate, because drawPath calls
        // first(), which throws on an empty list.
        if (!historyItemResponse.path?.coordinates.isNullOrEmpty()) {
            drawPath(historyItemResponse.path!!.coordinates!!)
        }
    }

    /**
     * The first two entries of each inner list go to Point in that order; an inner list shorter
     * than two throws IndexOutOfBoundsException.
     */
    private fun drawPath(points: List<List<Double>>) {
        val polyLinePoints: MutableList<Point> = ArrayList()
        points.forEach {
            polyLinePoints.add(Point(it[0], it[1]))
        }

        val polyline = mapObjects.addPolyline(Polyline(polyLinePoints))
        polyline.strokeColor = (ResourcesCompat.getColor(resources, R.color.purple, null))
        polyline.strokeWidth = CommonExt.getPx(2f).toFloat()
        polyline.zIndex = 100f


        // start point placemark
        val placemark =
            mapObjects.addPlacemark(Point(points.first()[0], points.first()[1]))
                .apply {
                    opacity = 1f
                    setIcon(
                        BikeSelectedImageProvider(this@HistoryDetailsActivity),
                        IconStyle()
                            .setAnchor(PointF(.5f, 1f))
                            .setRotationType(RotationType.NO_ROTATION)
                            .setScale(1.5f)
                            .setZIndex(100f)
                    )
                    isDraggable = false
                }

        // Two or more points get an end marker and a fitted camera; a lone point only gets the
        // fixed camera in the else branch.
        if(points.size > 1){
            //finish point
            mapObjects.addPlacemark(Point(points.last()[0], points.last()[1])).apply {
                opacity = 1f
                setIcon(
                    UserImageProvider(this@HistoryDetailsActivity),
                    IconStyle()
                        .setAnchor(PointF(0.5f, 0.5f))
                        .setRotationType(RotationType.NO_ROTATION)
                        .setScale(1.8f)
                )
                isDraggable = false
            }

            // The box spans only the first and last points, not every point of the route; its
            // corners are the south-west and north-east of the two.
            val boundingBox = BoundingBox(
                Point(minOf(points.first()[0], points.last()[0]), minOf(points.first()[1], points.last()[1])),
                Point(maxOf(points.first()[0], points.last()[0]), maxOf(points.first()[1], points.last()[1]))
            )


            val cameraPosition =
                binding.mapView.map.cameraPosition(boundingBox)
            // Lowering the fitted zoom by 0.8 widens the view beyond the box, e.g. a fitted zoom
            // of 15.0 becomes 14.2.
            val zoomedOutPosition = CameraPosition(
                cameraPosition.target,
                cameraPosition.zoom - .8f,
                cameraPosition.azimuth,
                cameraPosition.tilt
            )

            // An animation duration of 0 makes the camera jump immediately.
            binding.mapView.map.move(
                zoomedOutPosition,
                Animation(Animation.Type.LINEAR, 0.0f), null
            )

        }else{
            // A single point is centred at zoom 16.8, facing north and viewed straight down.
            binding.mapView.map.move(
                CameraPosition(
                    Point(points.first()[0], points.first()[1]),
                    16.8f,
                    0.0f /*azimuth*/,
                    0.0f /*tilt*/ //0 = viewed from the top
                ),
                Animation(Animation.Type.LINEAR, 0.0f), null
            )

        }






    }

    /**
     * Reads the raw resource named map_style; it can throw IOException, which init catches.
     */
    private fun style() = YandexUtils.readRawResource(this, "map_style")


    /**
     * Stops the map view before MapKit, the reverse of the order in onStart.
     */
    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        binding.mapView.onStart()
    }
}
