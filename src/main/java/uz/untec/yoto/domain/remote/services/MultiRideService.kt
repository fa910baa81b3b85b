/*
 * Drives a ride session against the v2 API. state reads the current session, prepare, start and
 * stop move it forward, and sendReview posts feedback. It reuses the request and response types of
 * the v1 ride calls in DevicesService but has no connect step. Because get() moves the shared
 * endpoint to v2, the next v1 get() clears the cached client again.
 */
package uz.untec.yoto.domain.remote.services

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import uz.untec.yoto.domain.remote.AppServiceGenerator
import uz.untec.yoto.domain.remote.request.PrepareDeviceRequest
import uz.untec.yoto.domain.remote.request.RideReviewRequest
import uz.untec.yoto.domain.remote.request.RideSessionRequest
import uz.untec.yoto.domain.remote.request.StopSessionRequest
import uz.untec.yoto.domain.remote.response.PrepareRideResponse
import uz.untec.yoto.domain.remote.response.SessionRideResponse
import uz.untec.yoto.domain.remote.response.StopResponse

interface MultiRideService {
    @GET("ride/state")
    suspend fun state(): SessionRideResponse

    @POST("ride/prepare")
    suspend fun prepare(@Body request: PrepareDeviceRequest): PrepareRideResponse

    /**
     * As with sendReview, a failing status comes back inside the Response instead of being thrown.
     */
    @POST("ride/start")
    suspend fun start(@Body request: RideSessionRequest): Response<Void>

    @POST("ride/stop")
    suspend fun stop(@Body request: StopSessionRequest): StopResponse

    @POST("ride/review")
    suspend fun sendReview(@Body request: RideReviewRequest): Response<Void>

    companion object {
        fun get(): MultiRideService {
            // Drop the cached client when the base URL changes
            if (AppServiceGenerator.endpoint != "https://scooter-app.example/api/v2/") {
                AppServiceGenerator.retrofit = null
            }
            AppServiceGenerator.endpoint = "https://scooter-app.example/api/v2/"
            return AppServiceGenerator.getRetrofitInstance().create(MultiRideService::class.java)
        }
    }
}
