/*
 * Declares the Retrofit calls for device registration and confirmation, logout, the user profile,
 * status lookups and push-token upload, all against the v1 base URL. get() writes the endpoint
 * shared through AppServiceGenerator, so calling it clears a client another service cached for v2.
 */
package uz.untec.yoto.domain.remote.services

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import uz.untec.yoto.domain.remote.AppServiceGenerator
import uz.untec.yoto.domain.remote.request.ConfirmDeviceRequest
import uz.untec.yoto.domain.remote.request.FcmTokenRequest
import uz.untec.yoto.domain.remote.request.RegisterDeviceRequest
import uz.untec.yoto.domain.remote.request.UserEditRequest
import uz.untec.yoto.domain.remote.response.ConfirmDeviceResponse
import uz.untec.yoto.domain.remote.response.StatusResponse
import uz.untec.yoto.domain.remote.response.UserEditResponse

interface AuthService {
    /**
     * Only registerDevice and confirmDevice send the header auth_ignore: true. With a
     * Response<Void> return, a non-2xx status does not throw and callers must check isSuccessful,
     * while confirmDevice's plain body type makes Retrofit throw HttpException.
     */
    @Headers("auth_ignore: true")
    @POST("auth/register")
    suspend fun registerDevice(
        @Body request: RegisterDeviceRequest
    ): Response<Void>

    @Headers("auth_ignore: true")
    @POST("auth/confirm")
    suspend fun confirmDevice(
        @Body request: ConfirmDeviceRequest
    ): ConfirmDeviceResponse

    @POST("auth/logout")
    suspend fun logout(): Response<Void>


    @GET("user/profile")
    suspend fun getUser(): UserEditResponse

    @POST("user/profile")
    suspend fun editUser(
        @Body request: UserEditRequest
    ): UserEditResponse

    @GET("user/status/list")
    suspend fun getStatusList(): List<StatusResponse>

    @GET("user/status/{id}")
    suspend fun getStatusById(@Path("id") id: Int): StatusResponse

    @POST("notifications/save-token")
    suspend fun sendFcmToken(@Body request: FcmTokenRequest): Response<Void>

    companion object {
        fun get(): AuthService {
            // Drop the cached client when the base URL changes
            if (AppServiceGenerator.endpoint != "https://scooter-app.example/api/v1/") {
                AppServiceGenerator.retrofit = null
            }
            // The comparison above must run before this write; once the endpoint is set, the check
            // always matches and nothing is cleared.
            AppServiceGenerator.endpoint = "https://scooter-app.example/api/v1/"
            return AppServiceGenerator.getRetrofitInstance().create(AuthService::class.java)
        }
    }
}
