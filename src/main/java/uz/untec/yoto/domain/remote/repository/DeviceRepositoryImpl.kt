/*
 * Implements DeviceRepository on top of three HTTP services, giving the ride flow calls to list
 * and fetch devices, prepare, connect, start and stop a ride, upload a bike photo, and read state,
 * history, zones and parking. Nearly every service call passes through retryIt, and results are
 * returned as the services give them or reduced to a success flag. Live ride state comes from one
 * WebSocketChannelHelper kept per repository, which connectSocket opens and disconnectSocket
 * closes.
 */
package uz.untec.yoto.domain.remote.repository

import java.io.File

import kotlinx.coroutines.flow.Flow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import uz.untec.yoto.domain.remote.request.GetAllDevices
import uz.untec.yoto.domain.remote.request.PrepareDeviceRequest
import uz.untec.yoto.domain.remote.request.RideHistoryRequest
import uz.untec.yoto.domain.remote.request.RideReviewRequest
import uz.untec.yoto.domain.remote.request.RideSessionRequest
import uz.untec.yoto.domain.remote.request.StopSessionRequest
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
import uz.untec.yoto.domain.remote.services.DevicesService
import uz.untec.yoto.domain.remote.services.DevicesV2Service
import uz.untec.yoto.domain.remote.services.MultiRideService
import uz.untec.yoto.domain.remote.websocket.track_many.WebSocketChannelHelper
import uz.untec.yoto.ui.main.model.Location
import uz.untec.yoto.utils.retryIt

/**
 * Each service defaults to its own get(); a caller can pass other instances instead.
 */
class DeviceRepositoryImpl(
    private val deviceService: DevicesService = DevicesService.get(),
    private val deviceServiceV2: DevicesV2Service = DevicesV2Service.get(),
    private val multiRideService: MultiRideService = MultiRideService.get(),
) : DeviceRepository {

    /**
     * A single helper per repository, so connectSocket and disconnectSocket on the same instance
     * act on the same connection.
     */
    private val connector = WebSocketChannelHelper()

    override suspend fun getAllDevices(userLocation: Location): List<Device> {
        return retryIt {
            // Only the latitude and longitude of the location go into the request.
            deviceService.getAllDevices(GetAllDevices(userLocation.lat, userLocation.long))
        }
    }

    override suspend fun getDevice(serial: String): Device {
        return retryIt {
            deviceService.getDevice(serial)
        }
    }

    override suspend fun prepare(
        userLocation: Location,
        serial: String,
        planId: Long
    ): PrepareRideResponse {
        // The request carries the user's position, the device serial and the plan id, in that
        // order.
        return retryIt {
            multiRideService.prepare(
                PrepareDeviceRequest(
                    userLocation.lat,
                    userLocation.long,
                    serial,
                    planId
                )
            )
        }
    }

    override suspend fun connect(rideID: Long): Boolean {
        return retryIt {
            // The response is reduced to its isSuccessful flag, so callers get a Boolean rather
            // than a body.
            deviceService.connect(RideSessionRequest(rideID)).isSuccessful
        }
    }

    override suspend fun start(rideID: Long): Boolean {
        return retryIt {
            multiRideService.start(RideSessionRequest(rideID)).isSuccessful
        }
    }

    /**
     * mediaId may be null; it is forwarded unchanged in the stop request.
     */
    override suspend fun stop(rideID: Long, mediaId: Long?): StopResponse {
        return retryIt {
            multiRideService.stop(StopSessionRequest(rideID, mediaId))
        }
    }

    override suspend fun uploadBikePhoto(file: File): MediaUploadResponse {
        // The part is built once, before retryIt, so every call inside it sends the same part.
        // OkHttp reads the file only when the body is written, so the file must still exist then.
        val requestFile = RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return retryIt {
            deviceService.uploadBikePhoto(body)
        }
    }

    override suspend fun state(): SessionRideResponse {
        return retryIt {
            multiRideService.state()
        }
    }

    /**
     * lastId, null included, is forwarded unchanged in the request.
     */
    override suspend fun history(lastId: Int?): List<HistoryItemResponse> {
        return retryIt {
            deviceService.history(RideHistoryRequest(lastId))
        }
    }

    override suspend fun getTotalHistory(): HistoryTotalResponse {
        return retryIt {
            deviceService.getTotalHistory()
        }
    }

    override suspend fun connectSocket(rideID: Long): Flow<StateFromTrackManyResponse> {
        // The rideID connection is opened before observe() is called, and that stream is what the
        // caller gets back.
        connector.connect(rideID)
        return connector.observe()
    }

    override suspend fun disconnectSocket() {
        connector.disconnect()
    }

    override suspend fun sendReview(rideID: Long, rate: Int, comment: String) {
        // The result of the call is not returned; the method completes with Unit.
        retryIt {
            multiRideService.sendReview(RideReviewRequest(rideID, rate, comment))
        }
    }

    /**
     * Unlike the other service calls, this one does not pass through retryIt.
     */
    override suspend fun getDevicePlan(serial: String): DeviceData =
        deviceServiceV2.getDevice(serial)

    override suspend fun getZones(): List<PathPolygone> {
        return retryIt {
            deviceService.getZones()
        }
    }

    override suspend fun getParking(): List<PathPolygone> {
        return retryIt {
            deviceService.getParking()
        }
    }
}
