/*
 * Maps the v1 scooter calls: one device lookup, the prepare, connect, start and stop steps of a
 * ride, the device list, ride history, riding and parking zones, and photo upload. Connect and
 * start report only success or failure through Response<Void>. get() shares AppServiceGenerator
 * state with the other services and clears the cached client when the endpoint was last set to
 * another base URL.
 */
package uz.untec.yoto.domain.remote.services

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import uz.untec.yoto.domain.remote.AppServiceGenerator
import uz.untec.yoto.domain.remote.request.GetAllDevices
import uz.untec.yoto.domain.remote.request.PrepareDeviceRequest
import uz.untec.yoto.domain.remote.request.RideHistoryRequest
import uz.untec.yoto.domain.remote.request.RideSessionRequest
import uz.untec.yoto.domain.remote.request.StopSessionRequest
import uz.untec.yoto.domain.remote.response.Device
import uz.untec.yoto.domain.remote.response.HistoryItemResponse
import uz.untec.yoto.domain.remote.response.HistoryTotalResponse
import uz.untec.yoto.domain.remote.response.MediaUploadResponse
import uz.untec.yoto.domain.remote.response.PathPolygone
import uz.untec.yoto.domain.remote.response.PrepareRideResponse
import uz.untec.yoto.domain.remote.response.StopResponse

interface DevicesService {
    /**
     * Retrofit URL-encodes the serial, so a slash in it stays inside one path segment.
     */
    @GET("devices/{serial}")
    suspend fun getDevice(@Path("serial") serial: String): Device

    @POST("ride/prepare")
    suspend fun prepare(@Body request: PrepareDeviceRequest): PrepareRideResponse

    @POST("ride/connect")
    suspend fun connect(@Body request: RideSessionRequest): Response<Void>

    @POST("ride/start")
    suspend fun start(@Body request: RideSessionRequest): Response<Void>

    @POST("ride/stop")
    suspend fun stop(@Body request: StopSessionRequest): StopResponse

    /**
     * Called with no argument, this posts GetAllDevices(0.0, 0.0, 0f), because Kotlin fills in the
     * default before the Retrofit proxy sees the call.
     */
    @POST("devices/list")
    suspend fun getAllDevices(
        @Body request: GetAllDevices = GetAllDevices(
            0.0,
            0.0,
            0f
        )
    ): List<Device>

    @GET("ride/history/total")
    suspend fun getTotalHistory(): HistoryTotalResponse

    @POST("ride/history")
    suspend fun history(
        @Body request: RideHistoryRequest
    ): List<HistoryItemResponse>

    @GET("zones/riding")
    suspend fun getZones(): List<PathPolygone>

    @GET("zones/parking")
    suspend fun getParking(): List<PathPolygone>

    @Multipart
    @POST("media/upload")
    suspend fun uploadBikePhoto(
        @Part filePart: MultipartBody.Part
    ): MediaUploadResponse
    companion object {
        fun get(): DevicesService {
            // Drop the cached client when the base URL changes
            if (AppServiceGenerator.endpoint != "https://scooter-app.example/api/v1/") {
                AppServiceGenerator.retrofit = null
            }
            AppServiceGenerator.endpoint = "https://scooter-app.example/api/v1/"
            return AppServiceGenerator.getRetrofitInstance().create(DevicesService::class.java)
        }
    }
}
