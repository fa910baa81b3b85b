/*
 * Runs the main map screen, where the user sees nearby bikes, selects one, picks a plan and moves
 * on to a ride. init builds the two horizontal lists, then registers observers on the view model's
 * LiveData. Nearby devices fill the list, map devices are drawn, the selected bike opens or closes
 * the picked-bike panel, and prepared rides or sessions hand off to RideActivity. A bike can come
 * from this activity's start extras or from the QR scanner result, and both paths set
 * viewModel.serial before calling tapDevice. On Android 12 and higher, the hand-off first passes a
 * Bluetooth connect permission check.
 */
package uz.untec.yoto.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.ArrayList
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions
import uz.untec.toolkit.extensions.animBottomToCenter
import uz.untec.toolkit.extensions.animRightToCenter
import uz.untec.toolkit.extensions.dpToPx
import uz.untec.toolkit.extensions.formatDecimals
import uz.untec.toolkit.extensions.gone
import uz.untec.toolkit.extensions.show
import uz.untec.yoto.R
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.domain.remote.response.Device
import uz.untec.yoto.domain.remote.response.Plan
import uz.untec.yoto.domain.remote.response.PrepareRideResponse
import uz.untec.yoto.domain.remote.response.Session
import uz.untec.yoto.ui.home.menu.MenuFragment
import uz.untec.yoto.ui.main.adapter.NearbyBikeAdapter
import uz.untec.yoto.ui.main.adapter.PlanAdapter
import uz.untec.yoto.ui.main.model.DeviceWithDistance
import uz.untec.yoto.ui.qrscanner.QrScannerActivity
import uz.untec.yoto.ui.ride.RideActivity
import uz.untec.yoto.ui.support.SupportTypeActivity

@RuntimePermissions
class MainMapActivity : YandexSpecActivity() {

    /**
     * Both adapters are assigned at the top of init, before any observer that uses them is
     * registered.
     */
    lateinit var planAdapter: PlanAdapter
    lateinit var nearbyAdapter: NearbyBikeAdapter

    /**
     * The review check runs on every start, but not once finish() has been called, for example
     * right after the hand-off to RideActivity.
     */
    override fun onStart() {
        super.onStart()
        if (!isFinishing) {
            viewModel.checkStataInAppReview()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        setStatusBarColor(Color.WHITE)


        nearbyAdapter = NearbyBikeAdapter(object : NearbyBikeAdapter.Listener {
            override fun onClick(deviceWithDistance: DeviceWithDistance) {
                viewModel.tapDeviceFromMap(deviceWithDistance.device)
            }
        })
        planAdapter = PlanAdapter(object : PlanAdapter.Listener {
            override fun onClick(plan: Plan) {
                // A plan tap is ignored while no bike is selected.
                viewModel.activationSelected(viewModel.selectedBike.value ?: return, plan)
            }
        })

        binding.rvNearBikes.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = nearbyAdapter
        }
        binding.rvTariff.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = planAdapter
        }

        viewModel.loading.observe(this) { }

        // The nearby list and its title stay hidden until the first nearbyDevices emission reveals
        // them.
        gone(binding.rvNearBikes)
        gone(binding.tvNearBikes)

        // The entrance animation runs only when the adapter is empty before the new list is set.
        // The title appears after the list's 400 ms slide finishes. An emission that follows an
        // empty list replays the animation.
        viewModel.nearbyDevices.observe(this) { list ->
            if (nearbyAdapter.itemCount == 0) {
                show(binding.rvNearBikes)
                binding.rvNearBikes.animRightToCenter(400) {
                    show(binding.tvNearBikes)
                    binding.tvNearBikes.animBottomToCenter(400) {

                    }
                }
            }
            nearbyAdapter.setData(list)
        }

        viewModel.devices.observe(this) { list ->
            drawDevicesInMap(list)
        }

        // Selection drives the bottom panel: null closes it and any device opens it.
        viewModel.selectedBike.observe(this) { device ->
            if (device == null) {
                closeBikeSelectedScreen()
            } else {
                openBikeSelectedScreen(device)
            }
        }

        binding.ivClose.setOnClickListener {
            viewModel.unselectBike()
        }

        binding.flQrScan.setOnClickListener {
            // The scanner's answer comes back through onActivityResult under QR_SCAN_REQUEST.
            startActivityForResult(Intent(this, QrScannerActivity::class.java), QR_SCAN_REQUEST)
        }

        binding.btnActivateSelected.setOnClickListener {
            viewModel.prepareSelectedBike()
        }

        binding.llMinuteTariff.setOnClickListener { }

        binding.btnMenu.setOnClickListener {
            // The menu button reuses the back logic. It closes an open drawer first, then clears a
            // selected bike, and only then falls through to the default back behaviour.
            onBackPressed()
        }

        binding.btnGuide.setOnClickListener {
            startActivity(Intent(this, SupportTypeActivity::class.java))
        }

        viewModel.plans.observe(this) { data ->
            planAdapter.items = data.plans
        }
        viewModel.errorMessage.observe(this) {
            showMessageDialog(getString(R.string.error_title_message), it)
        }

        viewModel.loadingActivate.observe(this) {
            if (it)
                binding.btnActivateSelected.showLoading()
            else
                binding.btnActivateSelected.hideLoading()
        }

        viewModel.errorUserPointNotFind.observe(this) {
            showMessageDialog(
                getString(R.string.error_title_message),
                getString(R.string.turn_on_location)
            )
        }

        viewModel.preparedBike.observe(this) {
            prepareBikeWithCheck(it)
        }

        viewModel.preparedSessions.observe(this) {
            // The session list is copied into an ArrayList because the session intent builder
            // takes that type.
            prepareBikeSessionWithCheck(ArrayList(it))
        }

        viewModel.openMenuDrawer.observe(this) {
            if (it)
                openDrawer()
            else
                closeDrawer()
        }

        // The stored counters change only when the review request succeeds. Then the shown count
        // goes up by one and successCountTrip goes back to 0, whether or not the user leaves a
        // review. Exceptions raised while building the request are caught, and the screen carries
        // on.
        viewModel.showInAppReviewDialog.observe(this) {
            try {
                if (isFinishing) return@observe
                val manager = ReviewManagerFactory.create(this)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val reviewInfo = task.result
                        manager.launchReviewFlow(this, reviewInfo)
                        Preference.user.inAppReviewDialogShowedCount =
                            Preference.user.inAppReviewDialogShowedCount + 1
                        Preference.user.successCountTrip = 0
                    }
                }
            } catch (e: Exception) {
            }
        }

        // Both extras must be present, as getInstance puts them. The work is posted to the drawer
        // so it runs after the current layout pass. An extra whose value reads back as null throws
        // IllegalArgumentException carrying that key's name.
        if (intent.hasExtra(SERIAL) && intent.hasExtra(DEVICE)) {
            binding.drawer.post {
                viewModel.serial = intent.extras?.getString(SERIAL)
                    ?: throw IllegalArgumentException(SERIAL)
                viewModel.tapDevice(
                    intent.extras?.getParcelable<Device>(DEVICE) ?: throw IllegalArgumentException(DEVICE)
                )
            }
        }
    }

    /**
     * From API 31 (S) onward, the session hand-off waits for BLUETOOTH_CONNECT. Below that level
     * it proceeds straight away.
     */
    fun prepareBikeSessionWithCheck(sessions: ArrayList<Session>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            prepareBikeSessionForSWithPermissionCheck(sessions)
        else
            prepareBikeSession(sessions)
    }

    /**
     * This literal is the same permission string that Manifest.permission.BLUETOOTH_CONNECT names
     * below.
     */
    @NeedsPermission("android.permission.BLUETOOTH_CONNECT")
    fun prepareBikeSessionForS(sessions: ArrayList<Session>) {
        prepareBikeSession(sessions)
    }

    /**
     * CLEAR_TASK together with NEW_TASK starts RideActivity as the only activity of a fresh task.
     * The finish() call also ends this activity right away.
     */
    fun prepareBikeSession(sessions: ArrayList<Session>) {
        val intent = RideActivity.getSessionIntent(
            this,
            sessions
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    fun prepareBikeWithCheck(prepareRideResponse: PrepareRideResponse) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            prepareBikeForSWithPermissionCheck(prepareRideResponse)
        else
            prepareBike(prepareRideResponse)
    }

    @NeedsPermission(Manifest.permission.BLUETOOTH_CONNECT)
    fun prepareBikeForS(prepareRideResponse: PrepareRideResponse) {
        prepareBike(prepareRideResponse)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // super passes location results to its own dispatcher; the Bluetooth ones go to this one.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * The caller must ensure a bike is still selected, because a null selectedBike value throws
     * here.
     */
    fun prepareBike(prepareRideResponse: PrepareRideResponse) {
        val intent = RideActivity.getIntent(
            this,
            prepareRideResponse,
            viewModel.selectedBike.value!!
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Activation mode gives a 280 dp panel and hides the main buttons and tariff views in favour
     * of flActiveDeactive. The normal mode gives a 352 dp panel with the pick label.
     */
    private fun openBikeSelectedScreen(device: Device) {
        fillBikeData(device)

        val params = binding.llPickedBike.layoutParams
        if (viewModel.forActivation) {
            params.height = dpToPx(280)
            binding.llPickedBike.layoutParams = params
            gone(binding.llMainButtonPannel)
            gone(binding.tvPick)
            gone(binding.svTariff)
            gone(binding.rvTariff)
            show(binding.flActiveDeactive)
        } else {
            params.height = dpToPx(352)
            binding.llPickedBike.layoutParams = params
            show(binding.tvPick)
        }

        // The slide-in and QR icon rotation happen only when the panel was hidden. Switching from
        // one bike to another while it is open just refills the data.
        if (binding.flPickedBike.visibility == View.GONE) {
            show(binding.flPickedBike)
            gone(binding.llNearbyDevices)

            binding.flPickedBike.alpha = 0f
            // The panel starts 40 dp lower and fully transparent, then rises into place over 200
            // ms while the QR icon turns 90 degrees.
            binding.flPickedBike.translationY = dpToPx(40).toFloat()
            binding.flPickedBike.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(200)
                .start()
            binding.ivQr.animate()
                .rotation(90f)
                .setDuration(200)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }

    /**
     * Views hidden by activation mode are restored and forActivation is reset to false, so the
     * next selection uses the normal layout.
     */
    private fun closeBikeSelectedScreen() {
        if (viewModel.forActivation) {
            show(binding.llMainButtonPannel)
            show(binding.svTariff)
            show(binding.rvTariff)
            gone(binding.flActiveDeactive)
            viewModel.forActivation = false
        }

        // The nearby section fades in from 20 dp lower as the picked panel is removed, and the QR
        // icon rotates back to 0 degrees.
        show(binding.llNearbyDevices)
        binding.llNearbyDevices.alpha = 0f
        binding.llNearbyDevices.translationY = dpToPx(20).toFloat()
        gone(binding.flPickedBike)
        binding.llNearbyDevices.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(200)
            .start()
        binding.ivQr.animate()
            .rotation(0f)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .start()
        gone(binding.tvPick)
    }

    /**
     * The menu fragment is looked up by its class-name tag. A new one is installed only when none
     * exists or it is not added or not visible, and its listener lets it close this drawer.
     */
    fun openDrawer() {
        val fragment = supportFragmentManager.findFragmentByTag(MenuFragment::class.java.name)
        if (fragment == null || fragment.isAdded.not() || fragment.isVisible.not())
            replaceFragment(
                R.id.nvMenu,
                MenuFragment().apply {
                    listener = object : MenuFragment.Listener {
                        override fun closeMenuDrawer() {
                            this@MainMapActivity.closeDrawer()
                        }

                    }
                },
                MenuFragment::class.java.name
            )

        // bindingSafe may be null, and in that case the drawer call is skipped.
        bindingSafe?.drawer?.openDrawer(GravityCompat.START)
    }

    fun closeDrawer() {
        bindingSafe?.drawer?.closeDrawer(GravityCompat.START)
    }

    fun fillBikeData(device: Device) {

        binding.tvBikeName.text = device.name

        // deviceType 6 selects one bike drawable, and every other value uses the other one.
        when (device.deviceType) {
            6 -> {
                binding.ivScooter.setImageResource(R.drawable.ic_yoto_bike_y)
            }
            else -> {
                binding.ivScooter.setImageResource(R.drawable.ic_yoto_bike_v)
            }
        }

        // Negative power is shown as 0%. The icon uses three bands: above 70 is high, 31 to 70 is
        // medium, and 30 or below is low. For example, 70 gives medium and -5 shows "0%" with the
        // low icon.
        binding.tvBatteryLevelSelectedSecond.text =
            "${if (device.power >= 0) device.power else 0}%"
        if (device.power > 70) {
            binding.ivBatteryLevelSelectedSecond.setImageResource(R.drawable.ic_battery_high)
        } else if (device.power > 30) {
            binding.ivBatteryLevelSelectedSecond.setImageResource(R.drawable.ic_battery_medium)
        } else {
            binding.ivBatteryLevelSelectedSecond.setImageResource(R.drawable.ic_battery_low)
        }

        binding.tvPossibleDistance.text =
            getString(R.string.travel_distance_2, device.travelDistanceKm.formatDecimals())

        binding.tvAmountMinute.text = device.amount.formatDecimals()
        binding.tvAmountInsurance.text = device.insurance.formatDecimals()
    }

    /**
     * Back handling goes in order: drawer open, then bike selected, then default back.
     */
    override fun onBackPressed() {
        if (bindingSafe?.drawer?.isDrawerOpen(GravityCompat.START) == true)
            closeDrawer()
        else if (viewModel.selectedBike.value != null)
            viewModel.unselectBike()
        else
            super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The scanner returns lowercase "serial" and "device" keys, not the companion's SERIAL and
        // DEVICE. The result is used only when both are non-null. The scanned serial then
        // overwrites the device's own serial before tapDevice runs.
        if (requestCode == QR_SCAN_REQUEST && resultCode == Activity.RESULT_OK) {
            val serial = data?.getStringExtra("serial")
            val device = data?.getParcelableExtra<Device>("device")
            if (device != null && serial != null) {
                viewModel.serial = serial
                device.serial = serial
                viewModel.tapDevice(device)
            }
        }
    }

    companion object {
        const val SERIAL = "SERIAL"
        const val DEVICE = "DEVICE"
        /**
         * This is the request code matched in onActivityResult for the scanner result.
         */
        const val QR_SCAN_REQUEST = 55

        /**
         * The returned intent carries the SERIAL and DEVICE extras that init checks for on start.
         */
        fun getInstance(serial: String, device: Device, activity: Activity) =
            Intent(
                activity,
                MainMapActivity::class.java
            ).apply {
                putExtra(SERIAL, serial)
                putExtra(DEVICE, device)
            }
    }

}
