/*
 * Abstract base activity that drives a MapKit map of bikes, parking points, parking zones and
 * allowed zones, and passes map and location events back to MainMapViewModel. init creates the map
 * object collections, sets up the user location layer, and observes view-model LiveData that
 * redraws layers, moves the camera or swaps bike icons. Location flows from the
 * requestLocationUpdate event, through a permission check, to locationUpdate and
 * updateLocationIfGranted, which subscribes the LocationListener and seeds the view model with the
 * last known fix. The collections and placemarksList are shared by the draw methods, the
 * icon-swapping observers and onDestroy, so init must run before any of them. onStart and onStop
 * mirror the activity lifecycle onto the map view and MapKit.
 */
package uz.untec.yoto.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PointF
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import java.io.IOException
import kotlin.math.absoluteValue
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions
import uz.untec.toolkit.extensions.dpToPx
import uz.untec.toolkit.extensions.px
import uz.untec.yoto.R
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.core.constants.WHOLE_MAP_CORDS
import uz.untec.yoto.databinding.ActivityMainMapBinding
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.domain.remote.response.Device
import uz.untec.yoto.domain.remote.response.PathPolygone
import uz.untec.yoto.ui.main.model.toPoint
import uz.untec.yoto.utils.BikeImageProvider
import uz.untec.yoto.utils.BikeSelectedImageProvider
import uz.untec.yoto.utils.ClusterImageProvider
import uz.untec.yoto.utils.ParkingClusterImageProvider
import uz.untec.yoto.utils.ParkingImageProvider
import uz.untec.yoto.utils.UserGrayImageProvider
import uz.untec.yoto.utils.UserImageProvider
import uz.untec.yoto.utils.YandexUtils

@RuntimePermissions
abstract class YandexSpecActivity : BaseActivity<ActivityMainMapBinding>(ActivityMainMapBinding::inflate),
    UserLocationObjectListener, CameraListener, MapObjectTapListener {

    companion object {
        /**
         * Request code for the system location-settings screen; onActivityResult matches it to
         * re-read whether location is switched on.
         */
        const val REQUEST_CODE_LOCATION_SERVICE = 9999
        /**
         * Minimum distance in metres between location updates, passed to requestLocationUpdates
         * together with REFRESH_TIME.
         */
        const val REFRESH_DISTANCE = 100.0f
        /**
         * Minimum interval in milliseconds between location updates.
         */
        const val REFRESH_TIME = 3000L
    }

    protected val viewModel: MainMapViewModel by viewModels()

    private lateinit var locationManager: LocationManager
    private lateinit var listener: LocationListener

    /**
     * Assigned in init; the visibleUserPoint observer toggles it.
     */
    lateinit var userLocationLayer: UserLocationLayer
    /**
     * The lateinit collections are created in init and cleared without guards in onDestroy and in
     * the draw methods, so init must have run first.
     */
    lateinit var parkingZoneObjects: MapObjectCollection
    lateinit var parkingPointObjects: MapObjectCollection
    lateinit var availableZoneObject: MapObjectCollection
    /**
     * Holds the most recently added gray user placemark so that a null lastUserPoint can remove it
     * from its parent collection.
     */
    var lastUserPlacemarkObject: PlacemarkMapObject? = null
    /**
     * Height in dp kept free at the bottom; the focus point is centred in the area above it. For
     * example, at 2000 px with 280 dp = 840 px, the focus y is (2000 - 840) / 2 = 580.
     */
    val DEFUALT_BOTTOM_HEIGHT_DP = 280

    /**
     * Created in init; holds bike placemarks grouped by bikeClusterListener.
     */
    var clusterizedBikeCollection: ClusterizedPlacemarkCollection? = null
    var clusterizedParkingCollection: ClusterizedPlacemarkCollection? = null

    /**
     * Collects the Device userData of every placemark in the tapped cluster. If any placemark
     * lacks a Device it returns false, so the tap is not consumed; otherwise it hands the list to
     * the view model and consumes the tap.
     */
    val bikeClusterTapListener = ClusterTapListener { cluster: Cluster ->
        val deviceList = arrayListOf<Device>()
        for (placemark in cluster.placemarks) {
            val device = (placemark.userData as? Device) ?: return@ClusterTapListener false
            deviceList.add(device)
        }

        viewModel.tapBikeClusterWithDevices(deviceList)
        true
    }

    /**
     * Called as each bike cluster appears; styles its icon and attaches the tap listener to that
     * cluster.
     */
    val bikeClusterListener = ClusterListener  { cluster: Cluster ->

        val text = if (cluster.size > 9) "" else cluster.size.toString()
        cluster.appearance.setIcon(
            ClusterImageProvider(text, this),
            IconStyle()
                .setAnchor(PointF(0.5f, 0.5f))
                .setRotationType(RotationType.NO_ROTATION)
                .setZIndex(100f)
                .setScale(0.8f)
        )

        // Each new cluster needs its own tap listener, because clusters are rebuilt as the camera
        // moves.
        cluster.addClusterTapListener(bikeClusterTapListener)
    }

    /**
     * Parking placemarks carry their coordinate list as userData (set in drawParkingPoints).
     * Non-list userData makes the tap unconsumed; otherwise only the first placemark's coordinates
     * go to the view model.
     */
    val parkingClusterTapListener = ClusterTapListener { cluster: Cluster ->
        val parkingList = arrayListOf<List<Any>>()
        for (placemark in cluster.placemarks) {
            val parking = (placemark.userData as? List<Any>) ?: return@ClusterTapListener false
            parkingList.add(parking)
        }

        viewModel.tapParkingClusterWithDevices(parkingList.first() as List<Double>)
        true
    }

    /**
     * Styles parking clusters like bike clusters, but at scale 0.6 and zIndex 90, so bike clusters
     * at 100 draw above them.
     */
    val parkingClusterListener = ClusterListener { cluster: Cluster ->

        val text = if (cluster.size > 9) "" else cluster.size.toString()
        cluster.appearance.setIcon(
            ParkingClusterImageProvider(text, this),
            IconStyle()
                .setAnchor(PointF(0.5f, 0.5f))
                .setScale(0.6f)
                .setRotationType(RotationType.NO_ROTATION)
                .setZIndex(90f)
        )

        cluster.addClusterTapListener(parkingClusterTapListener)
    }

    /**
     * Placemarks added by drawDevicesInMap and drawParkingPoints; the selectedBike and
     * unselectBike observers search it by Device serial to swap icons.
     */
    val placemarksList = arrayListOf<PlacemarkMapObject>()

    /**
     * Clears every collection and the root map objects before super.onDestroy, while the binding
     * and map view are still reachable.
     */
    override fun onDestroy() {
        clusterizedBikeCollection?.clear()
        placemarksList.clear()

        clusterizedParkingCollection?.clear()
        parkingPointObjects.clear()

        availableZoneObject.clear()
        parkingZoneObjects.clear()

        binding.mapView.map.mapObjects.clear()
        super.onDestroy()
    }

    override fun init(savedInstanceState: Bundle?) {
        // Fetched again in requestLocationUpdate; updateLocationIfGranted and onActivityResult
        // rely on this assignment.
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

        val mapKit = MapKitFactory.getInstance()

        // Collections are created before any observer is registered below, because those observers
        // draw into them.
        clusterizedBikeCollection = binding.mapView.map.mapObjects.addClusterizedPlacemarkCollection(bikeClusterListener)
        clusterizedParkingCollection = binding.mapView.map.mapObjects.addClusterizedPlacemarkCollection(parkingClusterListener)

        parkingZoneObjects = binding.mapView.map.mapObjects.addCollection()
        parkingPointObjects = binding.mapView.map.mapObjects.addCollection()
        availableZoneObject = binding.mapView.map.mapObjects.addCollection()
        // If reading the style fails, the IOException is swallowed and the map keeps its default
        // style.
        try {
            binding.mapView.map.setMapStyle(style())
        } catch (e: IOException) {

        }

        // Heading is enabled so the arrow can turn; setObjectListener routes the layer's view to
        // onObjectAdded for restyling.
        userLocationLayer = mapKit.createUserLocationLayer(binding.mapView.mapWindow)
        userLocationLayer.isVisible = true
        userLocationLayer.isHeadingEnabled = true
        userLocationLayer.setObjectListener(this)
        binding.mapView.map.addCameraListener(this)

        // The first focus point uses the map size stored in Preference, because the view has not
        // been measured yet at this point.
        binding.mapView.mapWindow.focusPoint = ScreenPoint(
            (Preference.device.mapWidth / 2).toFloat(),
            (Preference.device.mapHeight - dpToPx(DEFUALT_BOTTOM_HEIGHT_DP)).toFloat() / 2
        )

        // Runs after layout. It stores the measured size only when the height changed and is
        // positive, then recomputes the focus point from the real size.
        binding.mapView.post {
            if (Preference.device.mapHeight != binding.mapView.height && binding.mapView.height > 0) {
                Preference.device.mapHeight = binding.mapView.height
                Preference.device.mapWidth = binding.mapView.width
                binding.mapView.mapWindow.focusPoint = ScreenPoint(
                    (binding.mapView.width() / 2).toFloat(),
                    (binding.mapView.height() - dpToPx(DEFUALT_BOTTOM_HEIGHT_DP)).toFloat() / 2
                )
            }
        }

        binding.flCurrentPosition.setOnClickListener { viewModel.showLastUserPoint() }

        // Zooms in one level around the current target and resets tilt and azimuth to 0, with a
        // 0.5 s smooth animation.
        binding.flPlus.setOnClickListener {
            binding.mapView.map.move(
                CameraPosition(
                    binding.mapView.map.cameraPosition.target,
                    binding.mapView.map.cameraPosition.zoom + 1f, 0f, 0f),
                Animation(Animation.Type.SMOOTH, 0.5f), null
            )
        }

        // Same as the plus button, but one zoom level out.
        binding.flMinus.setOnClickListener {
            binding.mapView.map.move(
                CameraPosition(
                    binding.mapView.map.cameraPosition.target,
                    binding.mapView.map.cameraPosition.zoom - 1, 0f, 0f),
                Animation(Animation.Type.SMOOTH, 0.5f), null
            )
        }

        // Opens the system location settings; onActivityResult picks up the result by
        // REQUEST_CODE_LOCATION_SERVICE.
        viewModel.openSettings.observe(this) {
            startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_LOCATION_SERVICE)
        }

        viewModel.requestLocationUpdate.observe(this) {
            requestLocationUpdate()
        }

        // A duration of exactly 0 selects LINEAR with no duration, which is an instant jump; any
        // other value animates SMOOTH over that many seconds.
        viewModel.moveToCamera.observe(this) { cameraPosition ->
            binding.mapView.map.move(
                CameraPosition(cameraPosition.location.toPoint(), cameraPosition.zoom,  0f, 0f),
                Animation(if (cameraPosition.withAnimationDuration == 0f) Animation.Type.LINEAR else Animation.Type.SMOOTH, cameraPosition.withAnimationDuration),
                null
            )
        }

        viewModel.availableZones.observe(this) { zonesList ->
            drawAvailableZones(zonesList)
        }

        viewModel.parkingZones.observe(this) { parkingZones ->
            drawParkingZones(parkingZones)
        }

        viewModel.parkingPoints.observe(this) { parkingPoints ->
            drawParkingPoints(parkingPoints)
        }

        // Shows either the zone polygons or the clustered parking points, never both at once.
        viewModel.visibleParkingZone.observe(this) { visible ->
            if (visible) {
                parkingZoneObjects.isVisible = true
                clusterizedParkingCollection?.isVisible = false
            } else {
                parkingZoneObjects.isVisible = false
                clusterizedParkingCollection?.isVisible = true
            }
        }

        viewModel.visibleUserPoint.observe(this) { visible ->
            userLocationLayer.isVisible = visible
        }

        // A null point removes the current gray placemark from its parent. A non-null point adds a
        // new placemark at that point to the root map objects.
        viewModel.lastUserPoint.observe(this) { point ->
            if (point == null) {
                lastUserPlacemarkObject?.let { placemark ->
                    placemark.parent?.remove(
                        lastUserPlacemarkObject ?: return@observe
                    )
                }
            } else {
                lastUserPlacemarkObject = binding.mapView.map.mapObjects.addPlacemark(point, UserGrayImageProvider(this),
                    IconStyle()
                        .setAnchor(PointF(0.5f, 0.5f))
                        .setRotationType(RotationType.NO_ROTATION)
                        .setScale(1.8f)
                )
            }
        }

        // Restores the normal bike icon: anchored at its bottom centre, scale 0.8, zIndex 0. The
        // work is posted to the map view and skipped once bindingSafe no longer yields a map view.
        viewModel.unselectBike.observe(this) { device ->
            if (device == null) return@observe
            binding.mapView.post {
                if (bindingSafe?.mapView == null) return@post
                placemarksList.find { (it.userData as? Device)?.serial == device.serial }?.let { placemarkObject ->
                    placemarkObject.setIcon(
                        BikeImageProvider(this),
                        IconStyle().setAnchor(PointF(0.5f, 1f))
                            .setScale(0.8f)
                            .setRotationType(RotationType.NO_ROTATION)
                            .setZIndex(0f)
                    )
                }
            }
        }

        // Raises the focus point by reserving 500 dp. absoluteValue keeps y positive on short
        // maps: 1200 px minus 1500 px (500 dp at density 3) gives |−300| / 2 = 150.
        viewModel.selectedBike.observe(this) { device ->
            if (device == null) return@observe
            binding.mapView.post {
                if (bindingSafe?.mapView == null) return@post

                binding.mapView.mapWindow.focusPoint = ScreenPoint(
                    (binding.mapView.width() / 2).toFloat(),
                    (binding.mapView.height() - dpToPx(500)).absoluteValue.toFloat() / 2
                )

                // The selected icon uses scale 1 and zIndex 100, so it draws larger and above the
                // other bikes.
                placemarksList.find { (it.userData as? Device)?.serial == device.serial }?.let { placemarkObject ->
                    placemarkObject.setIcon(
                        BikeSelectedImageProvider(this),
                        IconStyle().setAnchor(PointF(0.5f, 1f))
                            .setScale(1f)
                            .setRotationType(RotationType.NO_ROTATION)
                            .setZIndex(100f)
                    )
                }

            }
        }

        // Forwards each fix as Point(latitude, longitude) with flag false; the last-known-fix path
        // in updateLocationIfGranted passes true instead. It is registered only in
        // updateLocationIfGranted and removed in onStop.
        listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                viewModel.userLocationChange(
                    Point(location.latitude, location.longitude),
                    false
                )
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

            override fun onProviderEnabled(provider: String) {}

            override fun onProviderDisabled(provider: String) {}

        }
    }

    /**
     * Subscribes only when both permissions are held and the location service is on. The network
     * provider is preferred, and GPS is used only when network is off, so at most one provider is
     * registered.
     */
    private fun updateLocationIfGranted() {
        val permissionGranted = PermissionUtils.hasSelfPermissions(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Before API 28, reads Settings.Secure.LOCATION_MODE, treating a missing value as
        // LOCATION_MODE_OFF.
        val locationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            val mode: Int = Settings.Secure.getInt(
                contentResolver, Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            )
            mode != Settings.Secure.LOCATION_MODE_OFF
        }

        if (permissionGranted && locationEnabled) {
            val gpsIsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkIsEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            try {
                if (networkIsEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, REFRESH_TIME, REFRESH_DISTANCE, listener)
                    // The last known fix, when present, refreshes the device list and the user
                    // position at once, without waiting for the first update.
                    locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)?.let {
                        val point = Point(it.latitude, it.longitude)
                        viewModel.updateAllDevices(point)
                        viewModel.userLocationChange(point, true)
                    }
                } else if (gpsIsEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, REFRESH_TIME, REFRESH_DISTANCE, listener)
                    locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let {
                        val point = Point(it.latitude, it.longitude)
                        viewModel.updateAllDevices(point)
                        viewModel.userLocationChange(point, true)
                    }
                }
            } catch (ex: SecurityException) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Reads the raw resource "map_style" through YandexUtils; init catches the IOException.
     */
    @Throws(IOException::class)
    private fun style(): String {
        return YandexUtils.readRawResource(this, "map_style")
    }

    override fun onStop() {
        super.onStop()
        // The guard covers both lateinit fields; listener is assigned last in init.
        if (::locationManager.isInitialized && ::listener.isInitialized) {
            locationManager.removeUpdates(listener)
        }
        // The map view and MapKit are stopped after location updates are removed, mirroring
        // onStart.
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
        MapKitFactory.getInstance().onStart()
    }


    /**
     * Runs only when returning from the stopped state, not on first start, and asks the view model
     * to refresh the screen.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.updateScreen()
    }

    // region UserLocation
    override fun onObjectAdded(userLocationView: UserLocationView) {

        // The arrow and the pin get the same icon, so the user marker looks the same with or
        // without a heading.
        userLocationView.arrow.setIcon(
            UserImageProvider(this),
            IconStyle()
                .setAnchor(PointF(0.5f, 0.5f))
                .setRotationType(RotationType.NO_ROTATION)
                .setScale(1.8f)
        )

        // The pin uses a composite icon with a single layer named "icon".
        userLocationView.pin.useCompositeIcon().setIcon(
            "icon",
            UserImageProvider(this),
            IconStyle()
                .setAnchor(PointF(0.5f, 0.5f))
                .setRotationType(RotationType.NO_ROTATION)
                .setScale(1.8f)
        )

        // Tints the accuracy circle around the user with the purple_map_ring colour.
        userLocationView.accuracyCircle.fillColor = ResourcesCompat.getColor(resources, R.color.purple_map_ring, null)
    }

    override fun onObjectRemoved(userLocationView: UserLocationView) {}
    override fun onObjectUpdated(userLocationView: UserLocationView, event: ObjectEvent) {}
    // endregion

    protected fun drawDevicesInMap(devices: List<Device>) {
        // Full redraw: clears bike clusters and placemarksList, then adds one placemark per
        // device. Passing an empty list leaves no bikes on the map.
        clusterizedBikeCollection?.clear()
        placemarksList.clear()
        // One image provider is shared by all bike placemarks in this redraw.
        val bikeProvider = BikeImageProvider(this)
        devices.forEach { device ->
            clusterizedBikeCollection!!.addPlacemark(
                Point(device.lat, device.lng),
                bikeProvider,
                IconStyle()
                    .setAnchor(PointF(0.5f, 1f))
                    .setScale(0.8f)
                    .setRotationType(RotationType.NO_ROTATION)
            ).also { placemark ->
                placemark.userData = device
                placemark.zIndex = 90f
                placemarksList.add(placemark)
            }
        }
        clusterizedBikeCollection?.zIndex = 100f
        // Routes taps on single, unclustered placemarks to onMapObjectTap.
        clusterizedBikeCollection?.addTapListener(this)
        // Clusters placemarks within radius 30; 15 is the minimum zoom level passed to MapKit's
        // clusterPlacemarks.
        clusterizedBikeCollection?.clusterPlacemarks(30.0, 15)
    }

    /**
     * Each entry is [lat, lng] and needs at least two elements. The list itself becomes the
     * placemark userData that parkingClusterTapListener reads.
     */
    private fun drawParkingPoints(coordinatesList: List<List<Double>>) {
        clusterizedParkingCollection?.clear()
        parkingPointObjects.clear()
        val parkingProvider = ParkingImageProvider(this)

        coordinatesList.forEach { point ->
            clusterizedParkingCollection!!.addPlacemark(
                Point(point[0], point[1]),
                parkingProvider,
                IconStyle()
                    .setScale(0.6f)
                    .setRotationType(RotationType.NO_ROTATION)
            ).also { placemark ->
                placemark.userData = point
                // Parking placemarks cannot be dragged by the user.
                placemark.isDraggable = false
                placemark.zIndex = 10f
                placemarksList.add(placemark)
            }
        }
        // The collection zIndex of 50 keeps parking points below the bike collection, which uses
        // 100.
        clusterizedParkingCollection?.zIndex = 50f
        // Taps on single parking placemarks reach onMapObjectTap, which returns false because
        // their userData is not a Device.
        clusterizedParkingCollection?.addTapListener(this)
        clusterizedParkingCollection?.clusterPlacemarks(30.0, 15)
    }

    /**
     * Builds one polygon with WHOLE_MAP_CORDS as its outer ring and the first ring of each path as
     * a hole. The semi-transparent black fill therefore covers everything except the zones; each
     * coordinate is [lat, lng].
     */
    private fun drawAvailableZones(paths: List<PathPolygone>) {
        availableZoneObject.clear()
        val holes = paths.map { path ->
            path.coordinates[0].map { cords ->
                Point(cords[0], cords[1]) }.let { LinearRing(it) }
        }
        availableZoneObject.addPolygon(Polygon(LinearRing(WHOLE_MAP_CORDS), holes)).also {
            it.fillColor = ResourcesCompat.getColor(resources, R.color.black_alpha, null)
            // Drawn without a border, at zIndex 100.
            it.strokeWidth = 0.0f
            it.zIndex = 100F
        }
    }

    /**
     * Draws each path's first ring as a separate polygon with no holes. The fill is blue, and the
     * 1 dp border is converted to pixels through px.
     */
    private fun drawParkingZones(paths: List<PathPolygone>){
        parkingZoneObjects.clear()
        paths.forEach { path ->
            path.coordinates[0].map { cords ->
                Point(cords[0], cords[1])
            }.let { polygonPoints ->
                parkingZoneObjects.addPolygon(Polygon(LinearRing(polygonPoints), emptyList<LinearRing>())).also {
                    it.fillColor = ResourcesCompat.getColor(resources, R.color.blue_alpha_40, null)
                    it.strokeColor = ResourcesCompat.getColor(resources, R.color.blue_alpha_80, null)
                    it.strokeWidth = 1f.px
                    it.zIndex = 10f
                }
            }
        }
    }

    // region Premissions
    @SuppressLint("NeedOnRequestPermissionsResult")
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    fun locationUpdate() {
        // Reached only once permissions are granted; it records the permission flag first, then
        // subscribes to updates.
        checkLocation()
        updateLocationIfGranted()
    }

    /**
     * Fetches LocationManager again and stores whether the location service is on before starting
     * the permission flow, so the view model holds this flag whatever the permission outcome.
     */
    private fun requestLocationUpdate() {
        val permissionGranted = PermissionUtils.hasSelfPermissions(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val locationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            val mode = Settings.Secure.getInt(
                contentResolver, Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            )
            mode != Settings.Secure.LOCATION_MODE_OFF
        }

        viewModel.isLocationServiceEnabled = locationEnabled
        // Calls locationUpdate at once if the permissions are held; otherwise it asks the user and
        // continues in onRequestPermissionsResult.
        locationUpdateWithPermissionCheck()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the PermissionsDispatcher handler, which calls locationUpdate or one
        // of the denied, rationale or never-ask-again methods.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    fun onLocationUpdateShowRationale() {
        // In the rationale, denied and never-ask-again cases, only the permission flag is
        // refreshed.
        checkLocation()
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    fun onLocationUpdatePermissionDenied() {
        checkLocation()
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    fun onLocationUpdateNeverAskAgain() {
       checkLocation()
    }

    /**
     * PermissionUtils.hasSelfPermissions is true only when every listed permission is granted, so
     * fine and coarse must both be held.
     */
    private fun checkLocation() {
        val permissionGranted = PermissionUtils.hasSelfPermissions(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        viewModel.permissionGranted = permissionGranted
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // After the settings screen returns, re-reads whether location is on regardless of
        // resultCode.
        if (requestCode == REQUEST_CODE_LOCATION_SERVICE) {
            val locationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                locationManager.isLocationEnabled
            } else {
                val mode = Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF)
                mode != Settings.Secure.LOCATION_MODE_OFF
            }

            viewModel.isLocationServiceEnabled = locationEnabled
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    // endregion

    override fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, cameraUpdateSource: CameraUpdateReason, finished: Boolean) {
        Log.d("tagggg", cameraPosition.zoom.toString())
        // Called for each camera step of a gesture or animation with the current zoom and target;
        // finished marks the end of the movement.
        viewModel.changeCamera(cameraPosition.zoom, cameraPosition.target)
        if (finished) {
            viewModel.cameraDragStop()
        }
    }

    /**
     * Handles only placemarks whose userData is a Device. Any other object returns false, so the
     * tap is not consumed.
     */
    override fun onMapObjectTap(mapObj: MapObject, point: Point): Boolean {
        val device = (mapObj.userData as? Device) ?: return false
        viewModel.tapDeviceFromMap(device)
        return true
    }
}
