/*
 * Backs the map screen: it loads ride zones, parking polygons and devices through the interactor,
 * tracks the user's location and the camera, and publishes camera moves, selections and loading
 * flags as LiveData for the view. Construction runs updateScreen, which requests a location
 * update, fetches the balance and any active session, loads the zones and fills the drawer.
 * Tapping a device stores its serial, loads its plans and centres the camera. prepareSelectedBike
 * then needs a user location, that serial and a planId from activationSelected. The nearby list is
 * rebuilt, sorted by distance, whenever the device list or the user location changes.
 */
package uz.untec.yoto.ui.main

import android.os.RemoteException
import androidx.lifecycle.MutableLiveData
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uz.untec.toolkit.utils.LiveEvent
import uz.untec.yoto.core.base.BaseViewModel
import uz.untec.yoto.core.constants.TASHKENT_CENTER_LOCATION
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.domain.remote.response.Device
import uz.untec.yoto.domain.remote.response.DeviceData
import uz.untec.yoto.domain.remote.response.PathPolygone
import uz.untec.yoto.domain.remote.response.Plan
import uz.untec.yoto.domain.remote.response.PrepareRideResponse
import uz.untec.yoto.domain.remote.response.Session
import uz.untec.yoto.ui.auth.AuthInteractor
import uz.untec.yoto.ui.auth.AuthInteractorImpl
import uz.untec.yoto.ui.main.model.DeviceWithDistance
import uz.untec.yoto.ui.main.model.Location
import uz.untec.yoto.ui.main.model.MoveTo
import uz.untec.yoto.ui.main.model.toLocation
import uz.untec.yoto.ui.main.model.toPoint
import uz.untec.yoto.ui.payment.PaymentTarifInteractor
import uz.untec.yoto.ui.payment.PaymentTarifInteractorImpl
import uz.untec.yoto.utils.LocationUtils

class MainMapViewModel : BaseViewModel() {

    var isLocationServiceEnabled = false
    var permissionGranted = false

    val interactor: MainMapInteractor by lazy { MainMapInteractorImpl() }


    val openMenuDrawer = LiveEvent<Boolean>()
    val devices = MutableLiveData<List<Device>>()
    val nearbyDevices = MutableLiveData<List<DeviceWithDistance>>()
    val openSettings = LiveEvent<Boolean>()
    val requestLocationUpdate = LiveEvent<Boolean>()

    val unselectBike = LiveEvent<Device>()
    val selectedBike: MutableLiveData<Device> = LiveEvent<Device>()

    val preparedBike: MutableLiveData<PrepareRideResponse> = LiveEvent<PrepareRideResponse>()
    val preparedSessions: MutableLiveData<List<Session>> = LiveEvent<List<Session>>()
    val plans: MutableLiveData<DeviceData> = LiveEvent<DeviceData>()

    val moveToCamera: MutableLiveData<MoveTo> = LiveEvent<MoveTo>()
    val visibleUserPoint: MutableLiveData<Boolean> = LiveEvent<Boolean>()
    val visibleParkingZone: MutableLiveData<Boolean> = LiveEvent<Boolean>()
    val lastUserPoint: MutableLiveData<Point> = LiveEvent<Point>()

    /**
     * Starts at the Tashkent centre and is only overwritten by changeCamera.
     */
    private var userCameraPoint: Point = TASHKENT_CENTER_LOCATION.toPoint()
    /**
     * Last zoom reported by changeCamera; the camera-move helpers derive their target zoom from
     * it.
     */
    private var zoom = 16.8f

    val errorMessage = MutableLiveData<String>()
    val loadingActivate = MutableLiveData<Boolean>()
    val errorUserPointNotFind = LiveEvent<Boolean>()

    /**
     * Null until userLocationChange first runs; it holds either a live fix or a last-known one.
     */
    private var userPoint: Location? = null

    val availableZones = MutableLiveData<List<PathPolygone>>()
    val parkingZones = MutableLiveData<List<PathPolygone>>()

    var forActivation = false
    var serial: String? = null
    var planId: Long? = null

    /**
     * Stores the plan and then selects the device as tapDevice does, which also sets serial, so
     * both inputs of prepareSelectedBike are filled.
     */
    fun activationSelected(device: Device, plan: Plan) {
        forActivation = true
        planId = plan.planId
        tapDevice(device)
    }

    /**
     * Zones and parkings load one after the other in a single coroutine, and parking centres are
     * derived from the same parking list that was posted.
     */
    fun getAreas() {
        vmScope.launch {
            val zones = interactor.getZones()
            availableZones.postValue(zones)
            val parkings = interactor.getParking()
            parkingZones.postValue(parkings)
            calculateCenterOffParkings(parkings)
        }
    }


    /**
     * If devices were already loaded, the camera recentres before the refetch, on the selected
     * bike when there is one and otherwise on the user. On the first call nothing moves.
     */
    fun updateAllDevices(location: Point) {
        if (devices.value != null) {
            if (selectedBike.value != null)
                moveCameraToSelectedDevice()
            else
                showLastUserPoint()
        }


        vmScope.launch {
            loading.postValue(true)
            val list = interactor.getAllDevices(location.toLocation())
            // The list is assigned synchronously on Main so devices.value is current before the
            // nearby list is built from it.
            withContext(Dispatchers.Main) {
                devices.value = list
                updateNearbyDevices(deviceList = list)
            }
            loading.postValue(false)

        }
    }

    /**
     * A missing user location emits an error event, while a missing serial or plan returns
     * silently.
     */
    fun prepareSelectedBike() {
        if (userPoint == null) {
            errorUserPointNotFind.postValue(true)
            return
        }
        if (serial == null || planId == null)
            return

        vmScope.launch {
            loadingActivate.postValue(true)
            try {
                // If planId is null when the coroutine runs, the elvis ends it without posting a
                // result.
                val prepared = interactor.prepareDevice(userPoint!!, serial!!, planId ?: return@launch)
                preparedBike.postValue(prepared)
            } catch (e: RemoteException) {
                errorMessage.postValue(e.message)
            }
            loadingActivate.postValue(false)
        }
    }

    fun tapDeviceFromMap(device: Device) {
        unselectBike()
        tapDevice(device)
    }

    fun tapDevice(device: Device) {
        serial = device.serial

        device.serial?.let {
            getPlansForDevice(it)
        }


        // The previous selection, possibly null, goes out on unselectBike before the new device
        // replaces it.
        unselectBike.value = selectedBike.value
        selectedBike.value = device

        moveCameraToSelectedDevice()
    }

    /**
     * The plan result is posted whenever it arrives, whatever device is selected by then.
     */
    private fun getPlansForDevice(serial: String) {
        vmScope.launch {
            val data = interactor.getDevicePlan(serial)
            plans.postValue(data)
        }
    }

    /**
     * Zoom is kept at 16.8 or more. A current zoom of 12 gives 16.8, and 18 stays 18.
     */
    private fun moveCameraToSelectedDevice() {
        if (selectedBike.value == null) return
        moveToCamera.postValue(
            MoveTo(
                Location(selectedBike.value!!.lng, selectedBike.value!!.lat),
                // zoom in to at least 16.8
                zoom = zoom.let { if (it > 16.8f) it else 16.8f },
                0.5f
            )
        )
    }

    /**
     * Clears serial but leaves planId and forActivation as they were.
     */
    fun unselectBike() {
        unselectBike.value = selectedBike.value
        selectedBike.value = null
        serial = null
    }

    /**
     * Centres on the cluster's first device and zooms in by 2, capped at 16.8. Zoom 12 gives 14,
     * and 15.5 gives 16.8.
     */
    fun tapBikeClusterWithDevices(devices: List<Device>) {
        moveToCamera.postValue(
            MoveTo(
                location = Location(devices[0].lng, devices[0].lat),
                zoom = (zoom + 2f).let { if (it > 16.8f) 16.8f else it },
                0.5f
            )
        )
    }

    /**
     * points is a centre from calculateCenterOffParkings, and its two values are passed in reverse
     * order, second element first.
     */
    fun tapParkingClusterWithDevices(points: List<Double>) {
        moveToCamera.postValue(
            MoveTo(
                location = Location(points[1], points[0]),
                zoom = (zoom + 2f).let { if (it > 16.8f) 16.8f else it },
                0.5f
            )
        )
    }

    /**
     * Callers reach this from Main and from userLocationChange. The defaults read the current
     * fields. With no user point or an empty device list it returns early, so the previous nearby
     * list stays published.
     */
    @Synchronized
    private fun updateNearbyDevices(
        userPoint: Location? = this.userPoint,
        deviceList: List<Device>? = devices.value
    ) {
        if (userPoint == null) return
        if (deviceList == null) return
        if (deviceList.isEmpty()) return
        // Each device is paired with its distance in metres from the user, and the list is sorted
        // nearest first.
        val nearbyDevices = deviceList.map {
            DeviceWithDistance(
                it,
                LocationUtils.meterDistanceBetweenPoints(
                    it.lat,
                    it.lng,
                    userPoint.lat,
                    userPoint.long
                )
            )
        }.sortedBy { it.distance }
        this@MainMapViewModel.nearbyDevices.postValue(nearbyDevices)

    }

    /**
     * A live or stored userPoint is preferred, with the last-known marker as fallback. If neither
     * exists the camera does not move.
     */
    fun showLastUserPoint() {
        val loc = userPoint ?: lastUserPoint.value?.toLocation() ?: return
        moveToCamera.postValue(MoveTo(loc, 16.8f, 0.5f))
    }

    /**
     * Makes sure only the first live fix recentres the camera.
     */
    var cameraMovedToUser = false

    /**
     * Zoom 9 and above shows the user point, and 16 and above shows parking zones. At zoom 12 the
     * user is shown and parking is hidden.
     */
    fun changeCamera(zoom: Float, point: Point) {
        this.zoom = zoom
        userCameraPoint = point
        if (zoom >= 9) {
            visibleUserPoint.postValue(true)
        } else {
            visibleUserPoint.postValue(false)
        }

        if (zoom >= 16) {
            visibleParkingZone.postValue(true)
        } else {
            visibleParkingZone.postValue(false)
        }
    }

    fun cameraDragStop() {
    }

    /**
     * A last-known fix moves the camera to zoom 14.8 unless a bike is selected, and it publishes
     * the marker. A later live fix clears that marker.
     */
    fun userLocationChange(point: Point, isLastKnownLocation: Boolean) {
        val loc = point.toLocation()
        if (isLastKnownLocation) {
            if (selectedBike.value == null)
                moveToCamera.postValue(MoveTo(loc, 14.8f, 0.3f))
            lastUserPoint.postValue(point)
        } else if (lastUserPoint.value != null) { //it's not last location but it was last location, clear it from map
            lastUserPoint.postValue(null)
        }

        // The flag is set even when a selected bike blocked the move, so later live fixes never
        // recentre.
        if (!cameraMovedToUser && !isLastKnownLocation) {
            if (selectedBike.value == null)

                moveToCamera.postValue(MoveTo(loc, 16.8f, 0.5f))
            cameraMovedToUser = true
        }
        userPoint = loc


        updateNearbyDevices(userPoint = loc)
    }


    val parkingPoints = MutableLiveData<List<List<Double>>>()

    /**
     * Takes the first ring of each polygon. The posted centres keep the same order as the parking
     * list.
     */
    fun calculateCenterOffParkings(list: List<PathPolygone>) {
        val listCenters = ArrayList<List<Double>>()
        list.forEach {
            listCenters.add(centroid(it.coordinates[0]))
        }
        parkingPoints.postValue(listCenters)
    }

    /**
     * Returns the plain mean of the vertices, not the area centroid. For example,
     * [[0,0],[2,0],[2,2],[0,2]] gives [1,1]. An empty list divides 0 by 0 and yields NaN.
     */
    fun centroid(points: List<List<Double>>): List<Double> {
        var sumX = 0.0
        var sumY = 0.0
        for (point in points) {
            sumX += point[0]
            sumY += point[1]
        }
        return arrayListOf(sumX / points.size, sumY / points.size)
    }




    val paymentInteractor: PaymentTarifInteractor by lazy { PaymentTarifInteractorImpl() }
    val profile: AuthInteractor by lazy { AuthInteractorImpl() }

    /**
     * Called from init, so each of these steps runs once at construction.
     */
    fun updateScreen(){

        requestLocationUpdate.postValue(true)
        checkStateAndGetBalance()
        getAreas()
        updateDrawerData()
    }

    var drawerFio = MutableLiveData<String>()
    var balance = MutableLiveData<Float>()

    /**
     * init follows the drawerFio and balance declarations, so updateDrawerData finds them
     * initialised. Moving it above them would leave them null.
     */
    init {
        updateScreen()
    }

    fun updateDrawerData() {
        // Falls back to "YOTO" when the name is null or empty, and to a balance of 0 when none is
        // stored. Setting .value requires the main thread.
        drawerFio.value = if (Preference.user.fio.isNullOrEmpty()) {
            "YOTO"
        } else {
            Preference.user.fio
        }
        balance.value = Preference.user.balance ?: 0f
    }




    /**
     * The balance is saved to Preference and then posted. An active session makes its first device
     * the selected bike. Any exception is printed and swallowed, leaving the balance unchanged.
     */
    fun checkStateAndGetBalance() {
        vmScope.launch {
            try {
                val sessionRide = interactor.state()
                Preference.user.balance = sessionRide.balance
                balance.postValue(Preference.user.balance)

                if (sessionRide.session.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        selectedBike.value = sessionRide.session[0].device
                        preparedSessions.value = sessionRide.session
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    val showInAppReviewDialog = LiveEvent<Boolean>()

    /**
     * Stops after two displays. After one second, the dialog shows on the first successful trip if
     * it was never shown, or once there are more than two trips. A display count of 1 with 3 trips
     * shows it, and with 2 trips it does not. The count is not incremented here.
     */
    fun checkStataInAppReview() {
        if (Preference.user.inAppReviewDialogShowedCount >= 2) return
        vmScope.launch {
            delay(1000)
            if (Preference.user.successCountTrip > 0 && Preference.user.inAppReviewDialogShowedCount == 0) {
                showInAppReviewDialog.postValue(true)
            } else if (Preference.user.successCountTrip > 2) {
                showInAppReviewDialog.postValue(true)
            }
        }
    }
}
