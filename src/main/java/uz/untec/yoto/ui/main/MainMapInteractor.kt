package uz.untec.yoto.ui.main

import uz.untec.yoto.domain.remote.response.Device
import uz.untec.yoto.domain.remote.response.DeviceData
import uz.untec.yoto.domain.remote.response.PathPolygone
import uz.untec.yoto.domain.remote.response.PrepareRideResponse
import uz.untec.yoto.domain.remote.response.SessionRideResponse
import uz.untec.yoto.ui.main.model.Location

/**
 * Interactor of Map Activity
 */
interface MainMapInteractor {

    /**
     * Get devices from server
     *
     * @param [userLocation] - User's location
     */
    suspend fun getAllDevices(userLocation: Location): List<Device>

    /**
     * Prepare ride with device serial, user's location and plan id
     *
     *
     * @param [userLocation] - User's location
     * @param [serial] - Device serial
     * @param [planId] - Plan id (Tariff)
     */
    suspend fun prepareDevice(userLocation: Location, serial: String, planId: Long): PrepareRideResponse

    /**
     * Get state (this one uses for getting ride info)
     */
    suspend fun state(): SessionRideResponse

    /**
     * Send Firebase Cloud Message token to server
     *
     * @param [fcmToken] - Firebase Cloud Message token
     */
    suspend fun sendFcmToken(fcmToken: String): Boolean

    /**
     * Zone outlines. They share the PathPolygone type with getParking.
     */
    suspend fun getZones(): List<PathPolygone>

    /**
     * Parking outlines, in the same PathPolygone form as getZones.
     */
    suspend fun getParking(): List<PathPolygone>

    /**
     * Plan data for one device, looked up by the same serial that prepareDevice takes.
     */
    suspend fun getDevicePlan(serial: String): DeviceData
}
