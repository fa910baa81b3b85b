/*
 * Runs the ride screen: it loads riding and parking zones, starts a ride for a device, follows one
 * selected ride over a socket flow, and stops rides on request or when the server sends "lock".
 * Every screen value goes through `_uiState`, always changed with `update { copy }`. The
 * `sessions` list and the `commands` map are shared by the socket collector, the stop paths and
 * ride switching. A ride must be in `selectedRideId` before `connectDevice`, `requestStop` or the
 * socket collector can act on it. Stopping from the stop button first goes through a photo upload,
 * whose `mediaId` is then sent with the stop request.
 */
package uz.untec.yoto.ui.ride

import android.content.Context
import android.os.RemoteException
import androidx.lifecycle.MutableLiveData
import com.yandex.mapkit.geometry.Point
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import uz.untec.toolkit.utils.LiveEvent
import uz.untec.yoto.core.base.BaseViewModel
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.domain.remote.response.Device
import uz.untec.yoto.domain.remote.response.PathPolygone
import uz.untec.yoto.domain.remote.response.PrepareRideResponse
import uz.untec.yoto.domain.remote.response.Session
import uz.untec.yoto.ui.main.model.Location
import uz.untec.yoto.ui.main.model.MoveTo
import uz.untec.yoto.ui.main.model.toLocation
import uz.untec.yoto.ui.ride.check.ResultData
import uz.untec.yoto.utils.tickerFlow

class RideViewModel : BaseViewModel() {
    val interactor: RideInteractor by lazy { RideInteractorImpl() }

    /**
     * `update` swaps the value with compare-and-set, so the many coroutines writing here do not
     * lose each other's fields.
     */
    private val _uiState = MutableStateFlow(RideUIState())
    val uiState: StateFlow<RideUIState> = _uiState.asStateFlow()

    /**
     * The last known active sessions. `fromSession` replaces them, and the stop and restart paths
     * empty them when the server reports none. The socket collector changes their device fields in
     * place.
     */
    private var sessions = arrayListOf<Session>()
    private var jobSocket: Job? = null
    private var jobStopwatch: Job? = null

    /**
     * Set to true on each subscribe and on `onStart`, so the next matching socket message measures
     * the server clock offset again and restarts the stopwatch.
     */
    private var shouldUpdateTimeDiff: Boolean = true
    /**
     * The server time minus the local time, in milliseconds. `updateTravelTime` reads 0 as not
     * measured yet.
     */
    private var timeDiffFromServer: Long = 0
    private var startSessionTimestamp: Long = 0
    /**
     * Set by `uploadBikePhoto`, sent by `requestStop`, and cleared once a stop succeeds.
     */
    var mediaId: Long? = null
    var userPoint: Location? = null

    val availableZones = MutableLiveData<List<PathPolygone>>()
    val parkingZones = MutableLiveData<List<PathPolygone>>()
    val openMagicLoader: MutableLiveData<Boolean> = LiveEvent()
    val closeRideScreen = LiveEvent<ResultData>()
    val openResultRideScreen = LiveEvent<ResultData>()
    val openTakePictureFragment = LiveEvent<Boolean>()
    val uploadPictureLoading: MutableLiveData<Boolean> = LiveEvent()
    val openTakePicture = LiveEvent<Boolean>()
    val moveToCamera: MutableLiveData<MoveTo> = LiveEvent()
    val error = LiveEvent<String>()
    /**
     * Gets the failure text from `connectDevice`, both stop paths and `addAnotherScooter`.
     */
    val openErrorConnect = MutableLiveData<String>()
    val errorUserPointNotFind = LiveEvent<Boolean>()

    /**
     * Zone loading and the loader run in separate coroutines. The balance is filled from
     * `Preference` until the first socket message or state fetch replaces it.
     */
    init {
        getAreas()
        // Show the loader for a randomly chosen 3-5 seconds
        getVmScope().launch {
            openMagicLoader.postValue(true)
            delay(arrayOf(3000L, 4000L, 5000L).random())
            openMagicLoader.postValue(false)
        }
        _uiState.update { it.copy(balance = Preference.user.balance) }
    }

    /**
     * Zones and parking are fetched one after the other. The parking polygons also feed
     * `calculateCenterOffParkings`, which produces the marker points.
     */
    private fun getAreas() {
        getVmScope().launch {
            val areas = interactor.getZones()
            availableZones.postValue(areas)
            val parkings = interactor.getParking()
            parkingZones.postValue(parkings)
            calculateCenterOffParkings(parkings)
        }
    }

    /**
     * Entry point for a newly prepared ride. `selectedRideId` must be set before `connectDevice`,
     * because that method returns early when it is null. The ride list is reset so it holds only
     * the add item.
     */
    fun fromDevice(prepare: PrepareRideResponse, device: Device) {
        _uiState.update {
            it.copy(
                name = device.name,
                deviceType = device.deviceType,
                travelTime = device.travelTime,
                travelDistance = device.travelDistance,
                power = device.power,
                rideItems = arrayListOf<Any>(AddRideItem()),
                selectedRideId = prepare.rideId,
            )
        }
        moveCamera(device.lng, device.lat)
        connectDevice()
    }

    /**
     * Centres the camera on the first session's device, if there is one, and then rebuilds all
     * state from the sessions.
     */
    fun initSessions(sessions: ArrayList<Session>) {
        sessions.getOrNull(0)?.device?.let { device ->
            moveCamera(device.lng, device.lat)
        }
        fromSession(sessions)
    }

    /**
     * Keeps the current selection if it is still among the sessions, and otherwise uses the first
     * one. For example, with selected ride 7 and sessions [3, 7] it keeps 7; with selected ride 9
     * it picks 3; with nothing selected it picks 3.
     */
    private fun fromSession(sessions: ArrayList<Session>) {
        var rideId = sessions.getOrNull(0)?.prepare?.rideId
        if (_uiState.value.selectedRideId != null) {
            if (sessions.isNotEmpty()) {
                rideId = sessions.firstOrNull { it.prepare.rideId == _uiState.value.selectedRideId }
                    ?.let { it.prepare.rideId }
                    ?: sessions[0].prepare.rideId
            }

        }

        this@RideViewModel.sessions = sessions
        // Each remaining ride starts with an empty command list, so a "lock" left from a ride that
        // is gone cannot trigger a stop.
        commands.clear()
        sessions.forEach { s -> commands[s.prepare.rideId] = listOf() }
        initRideItems()
        pickFirstRideFromSession(rideId)
        connectSocket(rideId)
    }

    /**
     * The `Location` is built with longitude first and posted with zoom 16.8.
     */
    private fun moveCamera(lng: Double, lat: Double) {
        moveToCamera.postValue(
            MoveTo(
                Location(lng, lat),
                16.8f,
                0.5f,
            )
        )
    }

    private fun initRideItems() {
        _uiState.update { it.copy(rideItems = getRideItems()) }
    }

    /**
     * With 0 or 1 sessions, the list holds only the add item. With 2 to 4 sessions, it holds one
     * `RideItem` per session plus the add item; for example, 3 sessions give 4 items. With 5 or
     * more sessions, the add item is left out.
     */
    private fun getRideItems(): ArrayList<Any> {
        if (sessions.size > 1) {
            val rideItems = arrayListOf<Any>()
            sessions.forEach {
                rideItems.add(
                    RideItem(
                        rideId = it.prepare.rideId,
                        name = it.device.name,
                    )
                )
            }
            if (sessions.size < 5) {
                rideItems.add(AddRideItem())
            }
            return rideItems
        } else {
            return arrayListOf(AddRideItem())
        }
    }

    /**
     * Returns without changes if the id is null, there are no sessions, or no session matches.
     * `amount` falls back to 0 when the session has no info.
     */
    private fun pickFirstRideFromSession(selectedRideId: Long?) {
        if (selectedRideId == null) return
        if (sessions.isEmpty()) return
        val session = sessions.firstOrNull { it.prepare.rideId == selectedRideId } ?: return
        val device = session.device
        val amount = session.info?.amount ?: 0
        _uiState.update {
            it.copy(
                name = device.name,
                deviceType = device.deviceType,
                travelTime = device.travelTime,
                travelDistance = device.travelDistance,
                power = device.power,
                amount = amount,
                coordinates = session.path?.coordinates,
                selectedRideId = session.prepare.rideId,
            )
        }
    }

    /**
     * Calls `connected` and then `started`. Only a true result marks a saved session and resets
     * `commands` to this ride alone before subscribing. A false result shows a fixed message.
     */
    private fun connectDevice() {
        unsubscribeUIChangers()
        if (_uiState.value.selectedRideId == null) return
        val rideId = _uiState.value.selectedRideId!!

        getVmScope().launch {
            interactor.connected(rideId = rideId)
            try {
                val res = interactor.started(rideId = rideId)
                if (res) {
                    Preference.device.lastSessionHas = true
                    commands.clear()
                    commands[rideId] = listOf()
                    connectSocket(rideId = rideId)
                } else {
                    openErrorConnect.postValue("SERVER REQUEST FAILED")
                }
            } catch (e: RemoteException) {
                openErrorConnect.postValue(e.message)
            }
        }
    }

    /**
     * Jobs are cancelled at once, and the old socket is disconnected before the new subscription,
     * so only one collector stays live. A null id leaves nothing subscribed.
     */
    private fun connectSocket(rideId: Long?) {
        unsubscribeUIChangers()
        if (rideId == null) return
        getVmScope().launch {
            interactor.disconnectSocket()
            subscribeUIChangers(rideId = rideId)
        }
    }

    /**
     * Resets the timing fields so the stopwatch shows nothing until this ride's first message
     * arrives. `isLoading` stays true until a message contains the selected ride.
     */
    private fun subscribeUIChangers(rideId: Long) {
        shouldUpdateTimeDiff = true
        timeDiffFromServer = 0L
        startSessionTimestamp = 0L
        jobSocket?.cancel()
        _uiState.update { it.copy(isLoading = true) }
        jobSocket = getVmScope().launch {
            interactor.connectSocket(rideId = rideId)
                .collect { socketData ->

                    Preference.user.balance = socketData.balance
                    _uiState.update { it.copy(balance = socketData.balance) }

                    // The displayed session is matched against the current selection, while the
                    // cached device updated below is the one for the subscribed `rideId`.
                    val session = socketData.sessions.find {
                        it.rideId == _uiState.value.selectedRideId
                    }

                    if (session != null) {
                        if (shouldUpdateTimeDiff) {
                            shouldUpdateTimeDiff = false
                            // For example, a server time of 1,000,500 and a local time of
                            // 1,000,000 give an offset of 500, which `updateTravelTime` adds to
                            // the local clock.
                            timeDiffFromServer = session.serverTime - System.currentTimeMillis()
                            runTravelTimeWatch()
                        }

                        startSessionTimestamp = session.startTime

                        // Keeps the cached device values current, so `rideItemClicked` shows the
                        // latest remaining time, distance and power when switching back.
                        this@RideViewModel.sessions.firstOrNull {
                            it.prepare.rideId == rideId
                        }?.device?.apply {
                            travelTime = session.remainingChargeTime
                            travelDistance = session.remainingChargeTravel
                            power = session.power
                        }
                        _uiState.update {
                            it.copy(
                                travelTime = session.remainingChargeTime,
                                travelDistance = session.remainingChargeTravel,
                                power = session.power,
                                amount = session.amount,
                                coordinates = session.path?.coordinates,
                            )
                        }
                        _uiState.update { it.copy(isLoading = false) }
                    }

                    // Store the pending server commands of every session and run them
                    socketData.sessions.forEach { remoteSession ->
                        commands[remoteSession.rideId] = remoteSession.commands
                    }
                    doAllSessionCommands()
                }
        }
    }

    /**
     * Cancels any earlier ticker so only one recomputes `rideTime` on each tick of
     * `tickerFlow(500)`.
     */
    private fun runTravelTimeWatch() {
        jobStopwatch?.cancel()
        jobStopwatch = getVmScope().launch {
            tickerFlow(500).collect {
                updateTravelTime()
            }
        }
    }

    /**
     * Does nothing when `shouldRestart` is false. If the server reports no sessions, every known
     * ride is marked "lock" and stopped without a second state check. Any exception is only
     * printed.
     */
    fun onRestart() {
        if (!shouldRestart) {
            return
        }

        getVmScope().launch {
            try {
                val state = interactor.state()
                val sessions = ArrayList(state.session)
                Preference.user.balance = state.balance
                _uiState.update { it.copy(balance = state.balance) }
                if (sessions.isEmpty()) {
                    this@RideViewModel.sessions = sessions
                    commands.forEach { (key, _) ->
                        commands[key] = listOf("lock")
                    }
                    doAllSessionCommands(shouldCheckState = false)
                } else {
                    fromSession(sessions)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Forces the offset to be measured again on the next socket message. The ticker restarts at
     * once but shows null time until the offset and the start time are known.
     */
    fun onStart() {
        shouldUpdateTimeDiff = true
        runTravelTimeWatch()
    }

    /**
     * Elapsed time is the server-adjusted now minus the session start. For example, 3,725,000 ms
     * gives 3725 s, 62 min and 1 h, so the text is "01:02:05". 125 s gives "02:05", with the hours
     * part left out.
     */
    private fun updateTravelTime() {
        if (timeDiffFromServer != 0L && startSessionTimestamp > 0L) {
            val serverTimeInMillis = timeDiffFromServer + System.currentTimeMillis()
            // A start time at or ahead of the server-adjusted clock shows zero time.
            val diff = (serverTimeInMillis - startSessionTimestamp).coerceAtLeast(0)
            val seconds = diff.div(1000)
            val minutes = seconds / 60
            val hours = minutes / 60

            val sec = seconds - (minutes * 60)
            val min = (minutes - (hours * 60))

            val rideTime = "${if (hours == 0L) "" else "${hours.toString().padStart(2, '0')}:"}${
                min.toString().padStart(2, '0')
            }:${sec.toString().padStart(2, '0')}"
            _uiState.update { it.copy(rideTime = rideTime) }
        } else {
            _uiState.update { it.copy(rideTime = null) }
        }
    }

    /**
     * Only "lock" has an effect: each one calls `requestStop` for the selected ride. Other strings
     * are ignored.
     */
    fun doCommandsFromServer(commands: List<String>, shouldCheckState: Boolean = true) {
        commands.forEach { command ->
            if (command == "lock") {
                requestStop(shouldCheckState = shouldCheckState)
            }
        }
    }

    /**
     * Collects every ride whose list contains "lock". `HashMap` iteration order is not defined, so
     * which ride comes first, and so which one supplies the result data, is not fixed.
     */
    fun doAllSessionCommands(shouldCheckState: Boolean = true) {
        val rideIds = mutableListOf<Long>()

        commands.forEach { (key, value) ->
            if (value.contains("lock")) {
                rideIds.add(key)
            }
        }

        if (rideIds.isNotEmpty()) {
            requestStopFromLock(rideIds = rideIds, shouldCheckState = shouldCheckState)
        }
    }

    private fun unsubscribeUIChangers() {
        jobSocket?.cancel()
        jobStopwatch?.cancel()
    }

    /**
     * Stops each ride in turn without a photo. Only the first stop's response becomes the
     * `ResultData`. When sessions remain, the state is rebuilt without showing the result screen.
     */
    private fun requestStopFromLock(
        rideIds: List<Long>,
        shouldCheckState: Boolean
    ) {
        if (rideIds.isEmpty()) {
            return
        }
        unsubscribeUIChangers()
        getVmScope().launch {
            try {
                interactor.disconnectSocket()
                var data: ResultData? = null
                rideIds.forEachIndexed { index, rideId ->
                    if (index == 0) {
                        val stopResponse = interactor.stop(rideId = rideId, null)
                        data = ResultData(
                            rideId = rideId,
                            amount = stopResponse.amount,
                            cashback = stopResponse.cashback,
                            points = stopResponse.points,
                            time = stopResponse.time,
                            total = stopResponse.total,
                            check = stopResponse.check,
                        )
                    } else {
                        interactor.stop(rideId = rideId, null)
                    }
                }

                // With the check off, the screen closes without asking the server for state.
                if (!shouldCheckState) {
                    Preference.device.lastSessionHas = false
                    closeRideScreen.postValue(data)
                } else {
                    val state = interactor.state()
                    val sessions = ArrayList(state.session)
                    Preference.user.balance = state.balance
                    _uiState.update { it.copy(balance = state.balance) }
                    if (sessions.isEmpty()) {
                        this@RideViewModel.sessions = sessions
                        Preference.device.lastSessionHas = false
                        closeRideScreen.postValue(data)
                    } else {
                        fromSession(sessions)
                    }
                }
                _uiState.update { it.copy(isPhotoAdded = false) }
            } catch (e: RemoteException) {
                openErrorConnect.postValue(e.message)
            }
        }
    }

    /**
     * Stops the selected ride together with any uploaded `mediaId`. If other sessions remain, the
     * state is rebuilt and the result screen opens; otherwise the ride screen closes. Only a
     * `RemoteException` is reported.
     */
    private fun requestStop(shouldCheckState: Boolean) {
        unsubscribeUIChangers()
        if (_uiState.value.selectedRideId == null) return
        val rideId = _uiState.value.selectedRideId!!

        getVmScope().launch {
            try {
                val stopResponse = interactor.stop(rideId = rideId, mediaId = mediaId)

                val data = ResultData(
                    rideId = rideId,
                    amount = stopResponse.amount,
                    cashback = stopResponse.cashback,
                    points = stopResponse.points,
                    time = stopResponse.time,
                    total = stopResponse.total,
                    check = stopResponse.check,
                )
                mediaId = null
                interactor.disconnectSocket()
                if (!shouldCheckState) {
                    Preference.device.lastSessionHas = false
                    closeRideScreen.postValue(data)
                } else {
                    val state = interactor.state()
                    val sessions = ArrayList(state.session)
                    Preference.user.balance = state.balance
                    _uiState.update { it.copy(balance = state.balance) }
                    if (sessions.isEmpty()) {
                        this@RideViewModel.sessions = sessions
                        Preference.device.lastSessionHas = false
                        closeRideScreen.postValue(data)
                    } else {
                        fromSession(sessions)
                        openResultRideScreen.postValue(data)
                    }
                }

                _uiState.update { it.copy(isPhotoAdded = false) }
            } catch (e: RemoteException) {
                openErrorConnect.postValue(e.message)
            }
        }
    }

    /**
     * Clicking the ride already selected does nothing. Display fields come from the cached device,
     * and defaults are used when the session is missing. In that case the selection becomes null,
     * and `connectSocket` only cancels the jobs.
     */
    fun rideItemClicked(item: RideItem) {
        val rideId = item.rideId
        if (_uiState.value.selectedRideId == null || rideId != _uiState.value.selectedRideId) {
            val session = sessions.firstOrNull { it.prepare.rideId == item.rideId }
            val selectedRideId = session?.prepare?.rideId
            val device = session?.device
            _uiState.update {
                it.copy(
                    name = device?.name ?: "",
                    deviceType = device?.deviceType,
                    travelTime = device?.travelTime ?: 0,
                    travelDistance = device?.travelDistance ?: 0.0,
                    power = device?.power ?: 0,
                    amount = null,
                    rideTime = null,
                    coordinates = null,
                    isPhotoAdded = false,
                    rideItems = getRideItems(),
                    selectedRideId = selectedRideId
                )
            }
            _uiState.update { it.copy(isLoading = true) }
            // connectSocket disconnects before subscribing to the newly selected ride.
            connectSocket(selectedRideId)
        }
    }

    /**
     * The stop button does not stop the ride. It opens photo capture, and the stop runs after the
     * upload succeeds.
     */
    fun pressedStop() {
        takePicture()
    }

    private fun takePicture() {
        openTakePictureFragment.postValue(true)
    }

    /**
     * Set to true again by `activationSelected` and checked by `onRestart`. Callers can set it to
     * false to skip the restart refresh.
     */
    var shouldRestart = true

    /**
     * Maps a ride id to the command strings the server has sent for it. It is reset in
     * `fromSession` and `connectDevice`, filled by the socket, and filled with "lock" when the
     * server reports no sessions.
     */
    val commands = HashMap<Long, List<String>>()

    /**
     * Compression runs outside the try. On success, this stores `mediaId`, hides the loader and
     * capture screen, marks the photo as added, and runs a stop that checks the state. Only a
     * `RemoteException` is caught.
     */
    fun uploadBikePhoto(context: Context, photo: File) {
        uploadPictureLoading.postValue(true)
        getVmScope().launch {
            val compressedImageFile = Compressor.compress(context, photo)
            try {
                val res = interactor.uploadBikePhoto(file = compressedImageFile)
                mediaId = res.id
                uploadPictureLoading.postValue(false)
                openTakePictureFragment.postValue(false)
                _uiState.update { it.copy(isPhotoAdded = true) }
                requestStop(true)
            } catch (e: RemoteException) {
                uploadPictureLoading.postValue(false)
                error.postValue(e.message)
            }
        }
    }

    val visibleParkingZone: MutableLiveData<Boolean> = LiveEvent()
    /**
     * Parking zones show from zoom 16 upwards; for example, 15.9 posts false and 16.0 posts true.
     */
    fun changeCamera(zoom: Float, point: Point) {
        if (zoom >= 16f) {
            visibleParkingZone.postValue(true)
        } else {
            visibleParkingZone.postValue(false)
        }
    }

    val parkingPoints = MutableLiveData<List<List<Double>>>()
    /**
     * Uses only the first ring of each polygon. The points keep the same order as the input
     * polygons.
     */
    fun calculateCenterOffParkings(data: List<PathPolygone>) {
        val points = arrayListOf<List<Double>>()
        data.forEach {
            points.add(centroid(it.coordinates[0]))
        }
        parkingPoints.postValue(points)
    }

    /**
     * Takes the plain mean of the vertices, not the centroid by area, so a ring that repeats its
     * first vertex counts that vertex twice. For example, [[0,0],[2,0],[2,2],[0,2]] gives [1,1].
     * The pair order of the input is kept, and an empty list gives NaN.
     */
    fun centroid(points: List<List<Double>>): List<Double> {
        var sumLatitude = 0.000
        var sumLongitude = 0.000

        points.forEach {
            sumLatitude += it[0]
            sumLongitude += it[1]
        }

        val centroidLatitude = sumLatitude / points.size
        val centroidLongitude = sumLongitude / points.size
        return arrayListOf(centroidLatitude, centroidLongitude)
    }

    /**
     * Fills the display from the newly activated device and selects its ride before the start
     * calls run.
     */
    fun activationSelected(serial: String, device: Device, rideId: Long) {
        shouldRestart = true
        getVmScope().launch {
            _uiState.update {
                it.copy(
                    name = device.name,
                    deviceType = device.deviceType,
                    travelTime = device.travelTime,
                    travelDistance = device.travelDistance,
                    power = device.power,
                    amount = null,
                    rideTime = null,
                    coordinates = null,
                    isPhotoAdded = false,
                    selectedRideId = rideId,
                )
            }
            addAnotherScooter(rideId)
        }
    }

    /**
     * Stores the user's last map position as a `Location`.
     */
    fun userLocationChange(point: Point) {
        userPoint = point.toLocation()
    }

    /**
     * `invokeOnCompletion` hides the loader whether the job succeeds, fails or is cancelled. The
     * inner catch handles a `RemoteException` from `started` or `state`; the outer one handles
     * everything else, including errors from `connected`. A false start result changes nothing.
     */
    private fun addAnotherScooter(rideId: Long) {
        getVmScope().launch {
            try {
                openMagicLoader.postValue(true)
                interactor.connected(rideId = rideId)
                try {
                    val res = interactor.started(rideId = rideId)
                    if (res) {
                        val state = interactor.state()
                        val sessions = ArrayList(state.session)
                        Preference.user.balance = state.balance
                        _uiState.update { it.copy(balance = state.balance) }
                        // As in `onRestart`, an empty session list marks every known ride "lock"
                        // and stops them without checking the state again.
                        if (sessions.isEmpty()) {
                            this@RideViewModel.sessions = sessions
                            commands.forEach { (key, _) ->
                                commands[key] = listOf("lock")
                            }
                            doAllSessionCommands(shouldCheckState = false)
                        } else {
                            fromSession(sessions)
                        }
                    }
                } catch (e: RemoteException) {
                    openErrorConnect.postValue(e.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                openErrorConnect.postValue(e.message)
            }
        }.invokeOnCompletion {
            openMagicLoader.postValue(false)
        }
    }

    /**
     * Cancels the socket and stopwatch jobs before the scope is cleared.
     */
    override fun onCleared() {
        unsubscribeUIChangers()
        super.onCleared()
    }
}
