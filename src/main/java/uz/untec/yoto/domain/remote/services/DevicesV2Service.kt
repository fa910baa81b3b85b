/*
 * Fetches one device by serial from the v2 API as DeviceData. The path matches
 * DevicesService.getDevice, so only the base URL set in get() decides which version answers.
 */
package uz.untec.yoto.domain.remote.services

import retrofit2.http.GET
import retrofit2.http.Path
import uz.untec.yoto.domain.remote.AppServiceGenerator
import uz.untec.yoto.domain.remote.response.DeviceData

interface DevicesV2Service {
    @GET("devices/{serial}")
    suspend fun getDevice(@Path("serial") serial: String): DeviceData
    companion object {
        fun get(): DevicesV2Service {
            // Drop the cached client when the base URL changes
            if (AppServiceGenerator.endpoint != "https://scooter-app.example/api/v2/") {
                AppServiceGenerator.retrofit = null
            }
            AppServiceGenerator.endpoint = "https://scooter-app.example/api/v2/"
            return AppServiceGenerator.getRetrofitInstance().create(DevicesV2Service::class.java)
        }
    }
}
