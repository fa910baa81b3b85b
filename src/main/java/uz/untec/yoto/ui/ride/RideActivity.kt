/*
 * Runs the screen for an active ride. It reads the ride from the launching intent, hands it to
 * RideViewModel, and then redraws the bottom panel and the map from the model's uiState flow and
 * its LiveData events. Map content lives in four separate MapObjectCollections, so the path, the
 * parking zones, the parking points and the allowed-zone mask can be cleared or toggled on their
 * own. Device location, camera moves and child-activity results (QR scan, photo capture) are fed
 * back to the model, and the model decides when the screen closes. Location updates are removed in
 * onStop and requested again in onRestart, and shouldRestart is cleared before each child activity
 * is launched.
 */
package uz.untec.yoto.ui.ride

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.animation.OvershootInterpolator
import androidx.activity.viewModels
import androidx.core.app.TaskStackBuilder
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.RotationType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions
import uz.untec.toolkit.extensions.dpToPx
import uz.untec.toolkit.extensions.formatDecimals
import uz.untec.toolkit.extensions.getColorCompat
import uz.untec.toolkit.extensions.getPx
import uz.untec.toolkit.extensions.gone
import uz.untec.toolkit.extensions.invisible
import uz.untec.toolkit.extensions.show
import uz.untec.toolkit.extensions.toastSH
import uz.untec.yoto.R
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.core.constants.WHOLE_MAP_CORDS
import uz.untec.yoto.core.fcm.model.CommandForScooter
import uz.untec.yoto.databinding.ActivityRideBinding
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.domain.remote.response.Device
import uz.untec.yoto.domain.remote.response.PathPolygone
import uz.untec.yoto.domain.remote.response.PrepareRideResponse
import uz.untec.yoto.domain.remote.response.Session
import uz.untec.yoto.ui.YotoApp
import uz.untec.yoto.ui.home.HomeActivity
import uz.untec.yoto.ui.main.MainMapActivity
import uz.untec.yoto.ui.main.model.toPoint
import uz.untec.yoto.ui.payment.PaymentTariffActivity
import uz.untec.yoto.ui.promo.PromoActivity
import uz.untec.yoto.ui.qrscanner.QrScannerActivity
import uz.untec.yoto.ui.ride.check.CheckOfTripDialog
import uz.untec.yoto.ui.ride.loadingble.LoadingConnectionDialog
import uz.untec.yoto.ui.ride.takepick.TakePictureFragment
import uz.untec.yoto.ui.support.SupportTypeActivity
import uz.untec.yoto.utils.BikeSelectedImageProvider
import uz.untec.yoto.utils.OnSwipeListener
import uz.untec.yoto.utils.ParkingImageProvider
import uz.untec.yoto.utils.UserImageProvider
import uz.untec.yoto.utils.YandexUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * PermissionsDispatcher generates the WithPermissionCheck helpers and the two-argument
 * onRequestPermissionsResult that this class calls.
 */
@RuntimePermissions
class RideActivity : BaseActivity<ActivityRideBinding>(ActivityRideBinding::inflate),
    CameraListener {

    companion object {
        /**
         * Request code for the QR scanner, launched from the adapter's add callback and matched in
         * onActivityResult.
         */
        const val QR_SCAN_REQUEST = 55
        private const val REQUEST_IMAGE_CAPTURE = 17

        /**
         * Intent extra keys read by initExtras. When SESSION is present, PREPARE and DEVICE are
         * never read.
         */
        val PREPARE = "PREPARE"
        val DEVICE = "DEVICE"
        val SESSION = "SESSION"

        /**
         * Starts a new ride. Both extras are needed, because without SESSION initExtras reads
         * PREPARE and DEVICE as non-null values.
         */
        fun getIntent(activity: Activity, prepare: PrepareRideResponse, device: Device): Intent {
            val intent = Intent(activity, RideActivity::class.java)
            intent.putExtra(PREPARE, prepare)
            intent.putExtra(DEVICE, device)
            return intent
        }

        /**
         * Reopens existing sessions. The list must be non-empty, or initExtras throws.
         */
        fun getSessionIntent(activity: Activity,session: ArrayList<Session>): Intent {
            val intent = Intent(activity, RideActivity::class.java)
            intent.putExtra(SESSION, session)
            return intent
        }
    }

    val viewModel: RideViewModel by viewModels()
    /**
     * Holds only the ride path and its two placemarks. updatePath clears it on every uiState
     * emission.
     */
    lateinit var mapObjects: MapObjectCollection
    lateinit var parkingZoneObjects: MapObjectCollection
    lateinit var parkingPointObjects: MapObjectCollection
    lateinit var availableZoneObject: MapObjectCollection
    lateinit var adapter: MultiRideAdapter
    /**
     * True while the panel is at its expanded height. expandBottom and hideBottom return early
     * when the state already matches, so a repeated swipe does not restart the animation.
     */
    var bottomExpanded = false

    /**
     * Set by createImageFile and read in onActivityResult. It is reset to null when the file
     * cannot be created.
     */
    private var currentPhotoPath: String? = null
    private lateinit var listener: LocationListener
    /**
     * Minimum time and distance between location fixes, both passed to requestLocationUpdates.
     */
    private val REFRESH_TIME = 3000L // 3 seconds
    private val REFRESH_DISTANCE = 100f // 100 Meter
    private lateinit var locationManager: LocationManager
    private lateinit var mDetector: GestureDetectorCompat

    /**
     * These make up one fixed cache path, so each fallback photo overwrites the previous one.
     */
    private val CHILD_DIR = "images"
    private val TEMP_FILE_NAME = "img"
    private val FILE_EXTENSION = ".png"

    /**
     * The order matters: the uiState collector started in observeData writes to the adapter and
     * clears mapObjects, so initRecyclerView and initMap must run first or a lateinit field would
     * throw.
     */
    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(Color.WHITE)
        initExtras()
        initMap()
        initRecyclerView()
        observeData()
        observeActions()
        setClickListeners()

        requestLocationUpdate()
    }

    /**
     * Copies one uiState snapshot into the bottom panel views.
     */
    private fun fillBikeData(
        bikeName: String?,
        bikeType: Int?,
        power: Int,
        amountSpent: Int?,
        travelSpent: String?,
        bikeTravelDistanceKm: Double,
        bikeTravelTimeHours: Int,
        bikeTravelTimeMinutes: Int,
        rideChangeLoading: Boolean
    ) {

        // A type of 6 selects the ic_yoto_bike_y drawable. Every other value, null included,
        // selects ic_yoto_bike_v.
        if (bikeType != 6) {
            binding.ivBike.setImageResource(R.drawable.ic_yoto_bike_v)
        } else {
            binding.ivBike.setImageResource(R.drawable.ic_yoto_bike_y)
        }

        // While loading, progress indicators take the place of the amount and time. The texts are
        // blanked so the old values are not shown when loading ends.
        if (rideChangeLoading) {
            binding.ivCoin.gone()
            binding.ivProgressAmount.show()
            binding.ivProgressTime.show()
            binding.tvAmountRide.invisible()
            binding.tvAmountMinute.invisible()
            binding.tvAmountRide.text = ""
            binding.tvAmountMinute.text = ""
        } else {
            binding.ivCoin.show()
            binding.ivProgressAmount.gone()
            binding.ivProgressTime.gone()
            binding.tvAmountRide.show()
            binding.tvAmountMinute.show()
            // A null amount is shown as 0 and a null time as 00:00.
            binding.tvAmountRide.text = (amountSpent ?: 0).formatDecimals()
            binding.tvAmountMinute.text = travelSpent ?: "00:00"
        }


        binding.tvBikeName.text = bikeName

        // Only the label is clamped at 0. The icon choice below uses the raw value, so a negative
        // power falls into the low branch.
        val pow = if (power >= 0) power.toString() else "0"
        binding.tvBatteryLevelSelectedSecond.text = "$pow%"

        // Above 70 is high, 31 to 70 is medium, and 30 or less is low. For example, 70 shows the
        // medium icon and 71 the high one.
        if (power > 70) {
            binding.ivBatteryLevelSelectedSecond.setImageResource(R.drawable.ic_battery_high)
        } else if (power > 30) {
            binding.ivBatteryLevelSelectedSecond.setImageResource(R.drawable.ic_battery_medium)
        } else {
            binding.ivBatteryLevelSelectedSecond.setImageResource(R.drawable.ic_battery_low)
        }

        // the travel time text is built here but not shown anywhere
        var travelTime = "~"
        if (bikeTravelTimeHours > 0) {
            travelTime += getString(R.string.travel_time_hour, bikeTravelTimeHours.toString())
        }
        if (bikeTravelTimeMinutes > 0) {
            if (travelTime.length != 1) {
                travelTime + " "
            }
            getString(R.string.travel_time_minut, bikeTravelTimeMinutes.toString())
        }

        binding.tvPossibleDistance.text =
            getString(R.string.travel_distance_2, bikeTravelDistanceKm.formatDecimals())
    }

    /**
     * Throws IllegalStateException when the intent has no extras or the session list is empty, so
     * the screen never opens without ride data.
     */
    private fun initExtras() {
        if (intent.extras == null)
            throw IllegalStateException()

        if (intent.hasExtra(SESSION)) {
            val sessions: ArrayList<Session> by getValueNonNull(SESSION)

            if (sessions.isEmpty())
                throw IllegalStateException()

            viewModel.initSessions(sessions)
        } else {
            val prepare: PrepareRideResponse by getValueNonNull(PREPARE)
            val device: Device by getValueNonNull(DEVICE)

            viewModel.fromDevice(prepare, device)
        }
    }

    private fun initMap() {
        // Fetches the MapKit singleton before the map view's objects are used.
        MapKitFactory.getInstance()

        mapObjects = binding.mapView.map.mapObjects.addCollection()
        parkingZoneObjects = binding.mapView.map.mapObjects.addCollection()
        parkingPointObjects = binding.mapView.map.mapObjects.addCollection()
        availableZoneObject = binding.mapView.map.mapObjects.addCollection()
        binding.mapView.map.addCameraListener(this)

        // If the style resource fails to load, the map keeps its default style.
        try {
            binding.mapView.map.setMapStyle(style())
        } catch (e: IOException) {
        }

        // The focus point is centred horizontally and vertically centred in the area above a 280
        // dp band, which is the collapsed panel height used by hideBottom. For example, with a map
        // height of 2000 px and 280 dp equal to 840 px, y is (2000 − 840) / 2 = 580.
        binding.mapView.mapWindow.setFocusPoint(
            ScreenPoint((Preference.device.mapWidth / 2).toFloat(), (Preference.device.mapHeight - dpToPx(280)).toFloat() / 2)
        )
    }

    @Throws(IOException::class)
    private fun style(): String {
        return YandexUtils.readRawResource(this, "map_style")
    }

    private fun initRecyclerView() {

        adapter = MultiRideAdapter(
            object : MultiRideAdapter.Listener {
                override fun add() {
                    // Scanning needs the user's position. Without it, an error is posted, which
                    // observeActions shows as a dialog.
                    if (viewModel.userPoint == null) {
                        viewModel.errorUserPointNotFind.postValue(true)
                        return
                    }
                    // Cleared before leaving for the scanner. onActivityResult sets it back to
                    // true only when the scan returns RESULT_OK with a device, a serial and a ride
                    // id.
                    viewModel.shouldRestart = false
                    val intent = QrScannerActivity.getInstance(
                        this@RideActivity,
                        true,
                        viewModel.userPoint
                    )
                    startActivityForResult(intent, QR_SCAN_REQUEST)
                }

                override fun onItemClick(item: RideItem) {
                    viewModel.rideItemClicked(item)
                }
            }
        )

        binding.rvMultiRide.also {
            it.layoutManager =
                LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        }
    }

    /**
     * Collected in lifecycleScope, so it runs until the activity is destroyed. Each emission
     * rewrites the whole panel and redraws the path.
     */
    private fun observeData() {
        viewModel.uiState.onEach {

            adapter.selectedRideId = it.selectedRideId
            adapter.items = it.rideItems
            fillBikeData(
                it.name,
                it.deviceType,
                it.power,
                it.amount,
                it.rideTime,
                it.bikeTravelDistanceKm,
                it.bikeTravelTimeHours,
                it.bikeTravelTimeMinutes,
                it.isLoading
            )
            updatePath(it.coordinates)

            if (it.loadingUnlock) {
                binding.btnStop.showLoading()
            } else {
                binding.btnStop.hideLoading()
            }

            // A null balance counts as 0 and keeps the normal colours. Only a value below zero
            // switches to white text on the red background.
            val balance = it.balance ?: 0f

            binding.tvUserBalance.text = balance.formatDecimals()

            if (balance < 0) {
                binding.tvTitleUserBalance.setTextColor(getColorCompat(R.color.white))
                binding.tvUserBalance.setTextColor(getColorCompat(R.color.white))
                binding.llBalanceFrame.setBackgroundResource(R.drawable.item_balance_red_background)
            } else {
                binding.tvTitleUserBalance.setTextColor(getColorCompat(R.color.hint_text_color))
                binding.tvUserBalance.setTextColor(getColorCompat(R.color.primary_text_color))
                binding.llBalanceFrame.setBackgroundResource(R.drawable.item_balance_background)
            }

        }.launchIn(lifecycleScope)
    }

    private fun observeActions() {
        // Only CommandForScooter messages from the app-wide event stream are handled. Each command
        // is passed on as a one-element list.
        YotoApp.eventMessages.observe(this) {
            if (it is CommandForScooter) {
                viewModel.doCommandsFromServer(arrayListOf(it.command))
            }
        }

        // The loader is added and removed by its class-name tag, so both calls must use the same
        // tag.
        viewModel.openMagicLoader.observe(this) {
            if (it) {
                addFragment(
                    R.id.flContainerDialog,
                    LoadingConnectionDialog(),
                    LoadingConnectionDialog::class.java.name
                )
            } else {
                removeByTag(LoadingConnectionDialog::class.java.name)
            }
        }
        // Every emission goes through the camera permission check, which is generated from the
        // @NeedsPermission method below.
        viewModel.openTakePicture.observe(this) {
            dispatchTakePictureIntentWithPermissionCheck()
        }

        viewModel.errorUserPointNotFind.observe(this) {
            showMessageDialog(getString(R.string.error_title_message), getString(R.string.turn_on_location))
        }

        viewModel.openTakePictureFragment.observe(this) {
            if (it) {
                addFragment(
                    R.id.flContainerDialog,
                    TakePictureFragment(),
                    TakePictureFragment::class.java.name,
                    true
                )
                // The status bar is switched to purple while the photo fragment is shown.
                setStatusBarColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.purple,
                        null
                    ),
                    false
                )
            } else {
                removeByTag(TakePictureFragment::class.java.name)
            }
        }

        // A null result finishes the ride at once. Otherwise the trip receipt is shown, and
        // finishRide runs only when it is dismissed.
        viewModel.closeRideScreen.observe(this) { result ->
            if (result == null) {
                finishRide()
            } else {
                val dialog = CheckOfTripDialog.getInstance(
                    result
                )
                dialog.listener = object : CheckOfTripDialog.Listener {
                    override fun onDismiss() {
                        finishRide()
                    }
                }
                dialog.show(supportFragmentManager, CheckOfTripDialog::class.java.name)
            }
        }

        // Shows a receipt without leaving the screen, unlike closeRideScreen.
        viewModel.openResultRideScreen.observe(this) {
            val dialog = CheckOfTripDialog.getInstance(
                it
            )
            dialog.show(supportFragmentManager, CheckOfTripDialog::class.java.name)
        }

        // Tilt and azimuth are reset to 0. A duration of 0 selects a LINEAR animation of length 0,
        // so the camera jumps; any other duration animates SMOOTH.
        viewModel.moveToCamera.observe(this) {
            binding.mapView.map.move(
                CameraPosition(
                    it.location.toPoint(),
                    it.zoom,
                    0.0f,
                    0.0f
                ),
                Animation(
                    if (it.withAnimationDuration == 0f) Animation.Type.LINEAR else Animation.Type.SMOOTH,
                    it.withAnimationDuration
                ), null
            )
        }

        viewModel.availableZones.observe(this) {
            drawAvailableZones(it)
        }
        viewModel.parkingZones.observe(this) {
            drawParkingZones(it)
        }
        viewModel.parkingPoints.observe(this) {
            drawParkingPoints(it)
        }

        // Exactly one of the two parking layers is visible at a time: either the zone polygons or
        // the point placemarks.
        viewModel.visibleParkingZone.observe(this) {
            if (it) {
                parkingZoneObjects.isVisible = true
                parkingPointObjects.isVisible = false
            } else {
                parkingZoneObjects.isVisible = false
                parkingPointObjects.isVisible = true
            }
        }
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun dispatchTakePictureIntent() {
        // resolveActivity returns null when no camera app exists, and in that case nothing is
        // launched.
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    // createImageFile also stores the absolute path in currentPhotoPath for
                    // onActivityResult.
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    currentPhotoPath = null
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    // FileProvider turns the file into a content URI the camera app can write to.
                    // The authority must match the FileProvider registered for the app.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        this,
                        "com.corp.yoto.provider",
                        it
                    )
                    // With EXTRA_OUTPUT the camera writes the full image to the file. Without it,
                    // because file creation failed, the result carries only a small bitmap in the
                    // "data" extra, which onActivityResult falls back to.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                }
                try {
                    // Cleared before the camera opens. onActivityResult sets it again whatever the
                    // outcome.
                    viewModel.shouldRestart = false
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                } catch (e: ActivityNotFoundException) {
                    toastSH("There isn't photo take application")
                }
            }
        }
    }

    /**
     * A null list leaves the path layer empty after the clear.
     */
    private fun updatePath(points: List<List<Double>>?) {
        mapObjects.clear()
        if (points != null) {
            drawPath(points)
        }
    }

    /**
     * CLEAR_TASK with NEW_TASK wipes the current task and starts a new one, with HomeActivity at
     * the bottom and MainMapActivity on top. finish then closes this instance.
     */
    private fun finishRide() {
        TaskStackBuilder.create(this)
            .addNextIntent(Intent(this, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
            .addNextIntent(Intent(this, MainMapActivity::class.java))
            .startActivities()
        finish()
    }

    /**
     * Each entry is read as [latitude, longitude]. The list must be non-empty, because
     * points.first() throws NoSuchElementException on an empty list.
     */
    private fun drawPath(points: List<List<Double>>) {
        mapObjects.addPolyline(Polyline(points.map { Point(it[0], it[1]) }))
            .apply {
                strokeColor = ResourcesCompat.getColor(
                    resources,
                    R.color.purple,
                    null
                )
                strokeWidth = (2f).getPx()
                zIndex = 100f
            }

        // Anchor (0.5, 1) puts the bottom centre of the icon on the first path point. zIndex 100
        // keeps it level with the path line.
        mapObjects.addPlacemark(Point(points.first()[0], points.first()[1])).apply {
            opacity = 1.0f
            setIcon(
                BikeSelectedImageProvider(this@RideActivity),
                IconStyle()
                    .setAnchor(PointF(0.5f, 1f))
                    .setRotationType(RotationType.NO_ROTATION)
                    .setScale(0.7f)
                    .setZIndex(100f)
            )
            isDraggable = false
        }

        // With a single point, only the bike marker is drawn. Otherwise the last point gets the
        // centred user icon.
        if (points.size > 1) {
            mapObjects.addPlacemark(Point(points.last()[0], points.last()[1])).apply {
                opacity = 1.0f
                setIcon(
                    UserImageProvider(this@RideActivity),
                    IconStyle()
                        .setAnchor(PointF(0.5f, 0.5f))
                        .setRotationType(RotationType.NO_ROTATION)
                        .setScale(1.8f)
                )
                isDraggable = false
            }
        }
    }

    /**
     * Each entry is [latitude, longitude]. zIndex 5 places the markers below the parking zones
     * (10) and the path (100).
     */
    private fun drawParkingPoints(points: List<List<Double>>) {
        points.forEach { point ->
            val mapObject =
                parkingPointObjects.addPlacemark(Point(point[0], point[1]))
            mapObject.setIcon(
                ParkingImageProvider(this@RideActivity)
            )
            mapObject.isDraggable = false
            mapObject.zIndex = 5f
        }
    }

    /**
     * Builds one polygon whose outer ring is WHOLE_MAP_CORDS and whose holes are the zones, so
     * everything outside the zones is shaded. Only coordinates[0], the outer ring of each zone, is
     * used.
     */
    private fun drawAvailableZones(paths: List<PathPolygone>) {
        val holes = arrayListOf<LinearRing>()
        paths.forEach {
            val outer = it.coordinates[0].map { pathPoint ->
                Point(pathPoint[0], pathPoint[1])
            }
            holes.add(LinearRing(outer))
        }

        val mapObject = availableZoneObject.addPolygon(
            Polygon(LinearRing(WHOLE_MAP_CORDS), holes)
        )

        mapObject.fillColor = ResourcesCompat.getColor(
            resources,
            R.color.black_alpha,
            null
        )
        mapObject.strokeWidth = 0f
        mapObject.zIndex = 100f
    }

    /**
     * Each zone becomes its own polygon with no holes, and only the zone's outer ring is used.
     * zIndex 10 places them above the parking points and below the path.
     */
    private fun drawParkingZones(paths: List<PathPolygone>) {
        paths.forEach {
            val outer = it.coordinates[0].map { pathPoint ->
                Point(pathPoint[0], pathPoint[1])
            }
            val mapObject = parkingZoneObjects.addPolygon(
                Polygon(LinearRing(outer), arrayListOf())
            )

            mapObject.fillColor = ResourcesCompat.getColor(
                resources,
                R.color.blue_alpha_40,
                null
            )
            mapObject.strokeColor = ResourcesCompat.getColor(
                resources,
                R.color.blue_alpha_80,
                null
            )
            mapObject.strokeWidth = 1f.getPx()
            mapObject.zIndex = 10f
        }
    }

    private fun setClickListeners() {
        // Up expands and down collapses. Any other direction returns false, so that swipe is not
        // consumed.
        mDetector = GestureDetectorCompat(this, object : OnSwipeListener() {
            override fun onSwipe(direction: OnSwipeListener.Direction): Boolean {
                when (direction) {
                    OnSwipeListener.Direction.up -> expandBottom()
                    OnSwipeListener.Direction.down -> hideBottom()
                    else -> return false
                }
                return true
            }
        })

        binding.btnStop.setOnClickListener {
            viewModel.pressedStop()
        }

        binding.llBottomPannel.setOnClickListener {
            if (bottomExpanded) hideBottom() else expandBottom()
        }

        // The detector's return value decides whether the panel's own click handling still
        // receives the event.
        binding.llBottomPannel.setOnTouchListener { view, motionEvent ->
            mDetector.onTouchEvent(motionEvent)
        }

        // open support screen
        binding.llHelp.setOnClickListener {
            startActivity(Intent(this, SupportTypeActivity::class.java))
        }

        binding.btnAddBalance.setOnClickListener {
            startActivity(Intent(this, PaymentTariffActivity::class.java))
        }

        binding.btnPromo.setOnClickListener {
            startActivity(Intent(this, PromoActivity::class.java))
        }
    }

    /**
     * Animates from the panel's current height to 376 dp. Starting from the current height avoids
     * a jump if an animation is already running.
     */
    fun expandBottom() {
        if (bottomExpanded) return

        bottomExpanded = true
        val animator = ValueAnimator.ofInt(binding.llBottomPannel.height, (376).getPx())

        animator.addUpdateListener {
            val value = it.animatedValue as Int
            changeLayoutSizes(value)
        }
        animator.duration = 300
        // A tension of 0.7 makes the height run slightly past its target before it settles.
        animator.interpolator = OvershootInterpolator(.7f)
        animator.start()
    }

    fun hideBottom() {
        if (!bottomExpanded) return

        bottomExpanded = false
        // Animates back to the 280 dp collapsed height, the same band initMap keeps free below the
        // focus point.
        val animator = ValueAnimator.ofInt(binding.llBottomPannel.height, (280).getPx())

        animator.addUpdateListener {
            val value = it.animatedValue as Int
            changeLayoutSizes(value)
        }
        animator.duration = 300
        animator.interpolator = OvershootInterpolator(.7f)
        animator.start()
    }

    /**
     * Progress is 0 at 280 dp and 1 at 460 dp, and the buttons reach full opacity at half-way. For
     * example, 320 dp gives (40/180) × 2 ≈ 0.44 alpha, and 376 dp gives about 1.07, which is
     * capped to 1.
     */
    private fun changeLayoutSizes(value: Int) {
        val progress = (value - (280f).getPx()) / (180f).getPx()
        // Assigning layoutParams again is what makes the view lay itself out at the new height.
        binding.llBottomPannel.layoutParams = binding.llBottomPannel.layoutParams.also {
            it.height = value
        }
        binding.llFunctionalButtons.alpha = if (progress * 2 > 1) 1f else progress * 2
    }

    /**
     * The listener is created before the permission check, because locationUpdate and
     * updateLocationIfGranted register it.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdate() {
        val isPermissionsOn = PermissionUtils.hasSelfPermissions(
            this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Every fix is passed straight to the view model as a latitude/longitude Point.
        listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                viewModel.userLocationChange(Point(location.latitude, location.longitude))
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

            override fun onProviderEnabled(provider: String) {}

            override fun onProviderDisabled(provider: String) {}
        }
        // The generated helper calls locationUpdate when permission is already granted. Otherwise
        // it asks for permission first.
        locationUpdateWithPermissionCheck(isPermissionsOn)
    }

    @SuppressLint("MissingPermission")
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    fun locationUpdate(hasPermission: Boolean) {
        updateLocationIfGranted()
    }

    @SuppressLint("MissingPermission")
    private fun updateLocationIfGranted() {
        // Permission and the system location switch are checked again here, because onRestart also
        // calls this after the user may have changed either.
        val isPermissionsOn = PermissionUtils.hasSelfPermissions(
            this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // API 28 and later ask LocationManager directly. Older versions read the secure
        // LOCATION_MODE setting, and a missing value counts as OFF.
        val isLocationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            val mode = Settings.Secure.getInt(
                contentResolver, Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            )
            mode != Settings.Secure.LOCATION_MODE_OFF
        }
        if (isPermissionsOn && isLocationEnabled) {
            val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val isNetworkEnabled =
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            try {
                // The network provider is preferred. GPS is registered only when network is off,
                // so at most one provider sends updates.
                if (isNetworkEnabled) {
                    locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        REFRESH_TIME,
                        REFRESH_DISTANCE,
                        listener
                    )
                    // The last known fix is pushed at once, so the view model has a point before
                    // the first update arrives.
                    val location =
                        locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    if (location != null) {
                        viewModel.userLocationChange(Point(location.latitude, location.longitude))
                    }
                } else if (isGpsEnabled) {
                    locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        REFRESH_TIME,
                        REFRESH_DISTANCE,
                        listener
                    )
                    val location =
                        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    if (location != null) {
                        viewModel.userLocationChange(Point(location.latitude, location.longitude))
                    }
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The map view and MapKit must be started together with the activity, or the map does not
     * render.
     */
    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
        MapKitFactory.getInstance().onStart()
        viewModel.onStart()
    }

    override fun onRestart() {
        viewModel.onRestart()
        // viewModel.onRestart runs before super.onRestart and before location updates resume.
        super.onRestart()
        // onStop removed the location updates; they are requested again on the way back.
        updateLocationIfGranted()
    }

    override fun onStop() {
        super.onStop()
        // Checks that both lateinit fields are set before they are used.
        if (::locationManager.isInitialized && ::listener.isInitialized) {
            locationManager.removeUpdates(listener)
        }
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
    }

    /**
     * Passes the result to the PermissionsDispatcher handler so pending WithPermissionCheck calls
     * can continue.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == QR_SCAN_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // Defaults to −1 when the extra is missing. Activation goes ahead only when the
                // device, the serial and a real ride id are all present.
                val rideId = data?.getLongExtra("rideId", -1)
                val serialNumber = data?.getStringExtra("serial")
                val selectedDevice = data?.getParcelableExtra<Device>("device")
                if (selectedDevice != null && serialNumber != null && rideId != null && rideId != -1L) {
                    viewModel.activationSelected(serialNumber, selectedDevice, rideId)
                    viewModel.shouldRestart = true
                }
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if (resultCode != Activity.RESULT_OK) {
                viewModel.shouldRestart = true
            } else {
                var file: File? = null
                try {
                    // The main path uploads the full-size file. If that fails, for example when
                    // currentPhotoPath is null and !! throws, the catch block saves the "data"
                    // thumbnail to the cache and uploads that.
                    file = File(currentPhotoPath!!)
                    viewModel.uploadBikePhoto(this, file)
                } catch (e: Exception) {
                    viewModel.shouldRestart = true
                    var imageBitmap: Bitmap? = null
                    if (data?.extras?.get("data") is Bitmap) {
                        imageBitmap = data.extras?.get("data") as Bitmap?
                    }
                    if (imageBitmap == null) return
                    imageBitmap?.let {
                        file = saveImgToCache(it)
                    }
                    if (file == null) return
                    viewModel.uploadBikePhoto(this, file!!)
                }
                // Set after either upload path. The early returns inside the catch leave it as
                // already set.
                viewModel.shouldRestart = true
            }
        } else {
            // Any other request code just sets the flag back.
            viewModel.shouldRestart = true
        }
    }

    /**
     * The name has the form JPEG_<yyyyMMdd_HHmmss>_ plus the random part that createTempFile adds,
     * with a .jpg suffix, in the app's external pictures directory. createTempFile keeps names
     * unique within that directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File =
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return File.createTempFile(
            "JPEG_${timeStamp}_",   /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        ).apply {
            // Save the file path
            currentPhotoPath = absolutePath
        }
    }

    /**
     * Writes the bitmap as PNG to the fixed cache path and returns the file, or null on an
     * IOException. The quality value is ignored for lossless PNG.
     */
    private fun saveImgToCache(img: Bitmap): File? {
        var imagePath: File? = null
        try {
            val cachePath = File(cacheDir, CHILD_DIR)
            cachePath.mkdirs()
            val fileOutputStream = FileOutputStream("$cachePath/$TEMP_FILE_NAME$FILE_EXTENSION")
            img.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.close()
            imagePath = File("$cachePath/$TEMP_FILE_NAME$FILE_EXTENSION")
        } catch (ex: IOException) {
            return null
        }
        return imagePath
    }

    /**
     * Fires for every camera change, including those still in progress and those caused by the
     * app's own move calls. Zoom and target are forwarded each time.
     */
    override fun onCameraPositionChanged(
        map: Map, cameraPosition: CameraPosition,
        cameraUpdateReason: CameraUpdateReason, finished: Boolean
    ) {
        val currentZoom = cameraPosition.zoom
        val currentPosition = cameraPosition.target
        viewModel.changeCamera(currentZoom, currentPosition)
    }
}
