/*
 * Implements RideInteractor by forwarding each call to a DeviceRepositoryImpl built on first use,
 * returning its results unchanged. The only added behaviour is in stop, which raises the user's
 * successful-trip counter in Preference after the repository call returns. No state is kept
 * besides the repository, so calls may come in any order the backend accepts.
 */
package uz.untec.yoto.ui.ride

import java.io.File

import kotlinx.coroutines.flow.Flow

import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.domain.remote.repository.DeviceRepository
import uz.untec.yoto.domain.remote.repository.DeviceRepositoryImpl
import uz.untec.yoto.domain.remote.response.MediaUploadResponse
import uz.untec.yoto.domain.remote.response.PathPolygone
import uz.untec.yoto.domain.remote.response.SessionRideResponse
import uz.untec.yoto.domain.remote.response.StateFromTrackManyResponse
import uz.untec.yoto.domain.remote.response.StopResponse

class RideInteractorImpl : RideInteractor {

    /**
     * Built lazily, so creating the interactor does no repository work; each RideInteractorImpl
     * instance gets its own repository.
     */
    private val deviceRepository: DeviceRepository by lazy {
        DeviceRepositoryImpl()
    }

    override suspend fun connected(rideId: Long): Boolean {
        return deviceRepository.connect(rideId)
    }

    override suspend fun started(rideId: Long): Boolean {
        return deviceRepository.start(rideId)
    }

    override suspend fun stop(rideId: Long, mediaId: Long?): StopResponse {
        // Counted only once the server has stopped the ride.
        return deviceRepository.stop(rideId, mediaId).also {
            // Runs only when stop returns normally; if the repository throws, also is skipped and
            // the count stays. For example, a count of 3 becomes 4.
            Preference.user.successCountTrip = Preference.user.successCountTrip + 1
        }
    }

    override suspend fun uploadBikePhoto(file: File): MediaUploadResponse {
        return deviceRepository.uploadBikePhoto(file)
    }

    /**
     * The flow is handed back as is; the caller collects it.
     */
    override suspend fun connectSocket(rideId: Long): Flow<StateFromTrackManyResponse> {
        return deviceRepository.connectSocket(rideId)
    }

    override suspend fun disconnectSocket() {
        deviceRepository.disconnectSocket()
    }

    /**
     * Named arguments pass the values through with the repository's parameter names.
     */
    override suspend fun sendReview(rideID: Long, rate: Int, comment: String) {
        deviceRepository.sendReview(
            rideID = rideID,
            rate = rate,
            comment = comment
        )
    }

    override suspend fun state(): SessionRideResponse {
        return deviceRepository.state()
    }

    override suspend fun getZones(): List<PathPolygone> {
        return deviceRepository.getZones()
    }

    override suspend fun getParking(): List<PathPolygone> {
        return deviceRepository.getParking()
    }

}
