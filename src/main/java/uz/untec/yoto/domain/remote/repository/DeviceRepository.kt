/*
 * Declares the remote operations on devices, covering devices near a location, parking and zone
 * polygons, ride history, device plans, and the ride itself. prepare takes a location, serial and
 * plan ID. The later ride calls (start, connect, stop, connectSocket and sendReview) identify the
 * ride by a Long ride ID.
 */
package uz.untec.yoto.domain.remote.repository

import java.io.File

import kotlinx.coroutines.flow.Flow

import uz.untec.yoto.domain.remote.response.Device
import uz.untec.yoto.domain.remote.response.DeviceData
import uz.untec.yoto.domain.remote.response.HistoryItemResponse
import uz.untec.yoto.domain.remote.response.HistoryTotalResponse
import uz.untec.yoto.domain.remote.response.MediaUploadResponse
import uz.untec.yoto.domain.remote.response.PathPolygone
import uz.untec.yoto.domain.remote.response.PrepareRideResponse
import uz.untec.yoto.domain.remote.response.SessionRideResponse
import uz.untec.yoto.domain.remote.response.StateFromTrackManyResponse
import uz.untec.yoto.domain.remote.response.StopResponse
import uz.untec.yoto.ui.main.model.Location

interface DeviceRepository {
    suspend fun getAllDevices(userLocation: Location): List<Device>
    suspend fun getParking(): List<PathPolygone>
    suspend fun getZones(): List<PathPolygone>
    suspend fun getTotalHistory(): HistoryTotalResponse
    /**
     * lastId defaults to null, so history() may be called with no argument.
     */
    suspend fun history(lastId: Int? = null): List<HistoryItemResponse>
    suspend fun getDevicePlan(serial: String): DeviceData
    suspend fun getDevice(serial: String): Device

    suspend fun prepare(
        userLocation: Location,
        serial: String,
        planId: Long,
    ): PrepareRideResponse

    suspend fun start(
        rideID: Long,
    ): Boolean

    /**
     * mediaId is nullable, so a ride can be stopped without any media.
     */
    suspend fun stop(
        rideID: Long,
        mediaId: Long?
    ): StopResponse

    suspend fun state(): SessionRideResponse
    /**
     * Returns a Flow of track states for one ride; disconnectSocket takes no ride ID.
     */
    suspend fun connectSocket(rideID: Long): Flow<StateFromTrackManyResponse>
    suspend fun disconnectSocket()


    suspend fun uploadBikePhoto(
        file: File,
    ): MediaUploadResponse

    suspend fun connect(
        rideID: Long,
    ): Boolean

    /**
     * The function returns nothing, so a caller learns of a failure only through an exception.
     */
    suspend fun sendReview(
        rideID: Long,
        rate: Int,
        comment: String,
    )
}
