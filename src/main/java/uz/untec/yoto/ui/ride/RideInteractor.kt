/*
 * Declares the suspend operations the ride screen calls: connect, start and stop a ride, upload a
 * bike photo, stream live state, send a review, and load session state, zones and parking areas.
 */
package uz.untec.yoto.ui.ride

import java.io.File

import kotlinx.coroutines.flow.Flow

import uz.untec.yoto.domain.remote.response.MediaUploadResponse
import uz.untec.yoto.domain.remote.response.PathPolygone
import uz.untec.yoto.domain.remote.response.SessionRideResponse
import uz.untec.yoto.domain.remote.response.StateFromTrackManyResponse
import uz.untec.yoto.domain.remote.response.StopResponse

interface RideInteractor {
    suspend fun connected(rideId: Long): Boolean
    suspend fun started(rideId: Long): Boolean
    /**
     * mediaId may be null, so a ride can be stopped without a media id.
     */
    suspend fun stop(rideId: Long, mediaId: Long?): StopResponse
    suspend fun uploadBikePhoto(file: File): MediaUploadResponse
    /**
     * The flow carries tracking states for this ride; disconnectSocket is its counterpart.
     */
    suspend fun connectSocket(rideId: Long): Flow<StateFromTrackManyResponse>
    suspend fun disconnectSocket()
    suspend fun sendReview(rideID: Long, rate: Int, comment: String)
    suspend fun state(): SessionRideResponse
    suspend fun getZones(): List<PathPolygone>
    suspend fun getParking(): List<PathPolygone>
}
