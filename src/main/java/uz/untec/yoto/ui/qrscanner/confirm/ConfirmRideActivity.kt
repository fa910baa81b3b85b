/*
 * Shows a confirmation screen for one bike: `init` reads the serial, `Device` and `Location` from
 * the launching intent, centres the Yandex map on the location and fills the name, battery and
 * range views. Tapping the activate button calls `viewModel.btnClicked`. When `preparedBike`
 * emits, Android 12+ first goes through the Bluetooth permission gate in the dispatcher.
 * `prepareBike` then hands the `rideId` back to the caller as `RESULT_OK` and closes. The map's
 * start and stop are tied to the activity's `onStart`/`onStop`, and its focus point is kept above
 * a bottom panel using a map size cached in `Preference.device`.
 */
package uz.untec.yoto.ui.qrscanner.confirm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.map.CameraPosition
import java.io.IOException
import uz.untec.toolkit.extensions.dpToPx
import uz.untec.toolkit.extensions.formatDecimals
import uz.untec.yoto.R
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.databinding.ActivityConfirmRideBinding
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.domain.remote.response.Device
import uz.untec.yoto.domain.remote.response.PrepareRideResponse
import uz.untec.yoto.ui.main.model.Location
import uz.untec.yoto.ui.main.model.toPoint
import uz.untec.yoto.utils.YandexUtils

@SuppressLint("MissingPermission")
class ConfirmRideActivity : BaseActivity<ActivityConfirmRideBinding>(ActivityConfirmRideBinding::inflate) {

    val viewModel: ConfirmRideViewModel by viewModels()

    /**
     * MapKit and the `MapView` expect start and stop calls paired with the activity's visible
     * lifecycle, so each is forwarded here and in `onStop`.
     */
    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
        MapKitFactory.getInstance()
            .onStart()

    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
        MapKitFactory.getInstance()
            .onStop()
    }

    /**
     * Loads the raw resource `map_style`; an `IOException` propagates to `init`, which skips
     * `setMapStyle` and leaves the map's own style.
     */
    @Throws(IOException::class)
    private fun style(): String? {
        return YandexUtils.readRawResource(this, "map_style")
    }

    /**
     * Height in dp of the bottom area that is left out when the map's focus point is placed.
     */
    val DEFUALT_BOTTOM_HEIGHT_DP = 280

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(Color.WHITE)
        MapKitFactory.getInstance()
        try {
            binding.mapView.map.setMapStyle(style())
        } catch (ex: IOException) {
        }
        binding.ivClose.setOnClickListener { finish() }

        // The focus point is horizontally centred and vertically centred within the area above the
        // bottom panel. With a cached height of 2000 px and 280 dp being 840 px at density 3, y =
        // (2000 − 840) / 2 = 580. The cached size lets this apply before layout.
        binding.mapView.mapWindow.setFocusPoint(
            ScreenPoint(
                (Preference.device.mapWidth / 2).toFloat(),
                (Preference.device.mapHeight - this.dpToPx(DEFUALT_BOTTOM_HEIGHT_DP)).toFloat() / 2
            )
        )
        // Runs after the view is measured. If the real height differs from the cache and is
        // positive, the cache is updated and the focus point is recomputed from the measured size.
        binding.mapView.post {
            if (Preference.device.mapHeight != binding.mapView.height && binding.mapView.height > 0) {
                Preference.device.mapHeight = binding.mapView.height
                Preference.device.mapWidth = binding.mapView.width
                binding.mapView.mapWindow.setFocusPoint(
                    ScreenPoint(
                        (binding.mapView.width() / 2).toFloat(),
                        (binding.mapView.height() - this.dpToPx(DEFUALT_BOTTOM_HEIGHT_DP)).toFloat() / 2
                    )
                )
            }

        }

        // All three extras are required; if any is missing or of another type, `init` returns here
        // with no bike data, button listener or observers set.
        val serial = intent?.extras?.get(SERIAL) as? String ?: return
        val device = intent?.extras?.get(DEVICE) as? Device ?: return
        val location = intent?.extras?.get(LOCATION) as? Location ?: return
        // Zoom 16.8 with no tilt or rotation, animated smoothly over half a second.
        binding.mapView.map.move(
            CameraPosition(location.toPoint(), 16.8f, 0f, 0f),
            Animation(Animation.Type.SMOOTH, 0.5f),
            null
        )


        fillBikeData(device)

        // The outcome of the click arrives through the `preparedBike`, `errorMessage` and
        // `loadingActivate` observers below.
        binding.btnActivateSelected.setOnClickListener {
            viewModel.btnClicked(location, serial)
        }

        viewModel.preparedBike.observe(this) { response ->
            prepareBikeWithCheck(response)
        }


        viewModel.errorMessage.observe(this) {
            showMessageDialog(getString(R.string.error_title_message), it!!)
        }

        viewModel.loadingActivate.observe(this) {
            if (it) {
                binding.btnActivateSelected.showLoading()
            } else {
                binding.btnActivateSelected.hideLoading()
            }
        }
    }

    // Android 12+ needs the Bluetooth scan/connect permissions before the bike can be prepared
    fun prepareBikeWithCheck(response: PrepareRideResponse) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            prepareBikeForSWithPermissionCheck(response)
        } else {
            prepareBike(response)
        }
    }

    /**
     * Entry point the permission dispatcher calls once both Bluetooth permissions are held or have
     * just been granted.
     */
    fun prepareBikeForS(response: PrepareRideResponse) {
        prepareBike(response)
    }


    /**
     * The caller must have started this activity for a result to read the `rideId` extra.
     */
    fun prepareBike(response: PrepareRideResponse) {
        val data = Intent().apply {
            putExtra("rideId", response.rideId)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    fun fillBikeData(device: Device) {
        binding.tvBikeName.text = device.name
        // `deviceType` 6 selects `ic_yoto_bike_y`; any other value selects `ic_yoto_bike_v`.
        if (device.deviceType != 6) {
            binding.ivScooter.setImageResource(R.drawable.ic_yoto_bike_v)
        } else {
            binding.ivScooter.setImageResource(R.drawable.ic_yoto_bike_y)
        }
        // A negative power is shown as "0%", e.g. -1 gives "0%".
        binding.tvBatteryLevelSelectedSecond.text =
            (if (device.power >= 0) device.power.toString() else "0") + "%"
        // Above 70 is high, 31 to 70 is medium, and 30 or less (negatives included) is low; e.g.
        // 70 gives medium.
        if (device.power > 70) {
            binding.ivBatteryLevelSelectedSecond.setImageResource(R.drawable.ic_battery_high)
        } else if (device.power > 30) {
            binding.ivBatteryLevelSelectedSecond.setImageResource(R.drawable.ic_battery_medium)
        } else {
            binding.ivBatteryLevelSelectedSecond.setImageResource(R.drawable.ic_battery_low)
        }
        binding.tvPossibleDistance.text =
            getString(R.string.travel_distance_2, device.travelDistanceKm.formatDecimals())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The two-argument call resolves to the dispatcher's extension, which resumes or drops the
        // pending bike preparation.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    companion object {
        const val DEVICE = "DEVICE"
        const val LOCATION = "LOCATION"
        const val SERIAL = "SERIAL"

        /**
         * Puts the extras under the same keys that `init` reads back.
         */
        fun getInstance(
            activity: Activity,
            serial: String,
            device: Device,
            location: Location
        ): Intent {
            return Intent(activity, ConfirmRideActivity::class.java).apply {
                putExtra(SERIAL, serial)
                putExtra(DEVICE, device)
                putExtra(LOCATION, location)
            }
        }
    }
}
