/*
 * Implements the authentication repository by building request objects from the arguments and
 * passing them to the AuthService, wrapping each service call in retryIt. Most methods return the
 * service's answer as is. Device registration and FCM token sends return only the response's
 * success flag. The profile picture upload does not use the service: it builds its own multipart
 * POST, sends it on a new OkHttp client, and authorises it with the token stored in Preference.
 */
package uz.untec.yoto.domain.remote.repository

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject
import retrofit2.HttpException

import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.domain.remote.AppServiceGenerator
import uz.untec.yoto.domain.remote.request.ConfirmDeviceRequest
import uz.untec.yoto.domain.remote.request.FcmTokenRequest
import uz.untec.yoto.domain.remote.request.RegisterDeviceRequest
import uz.untec.yoto.domain.remote.request.UserEditRequest
import uz.untec.yoto.domain.remote.response.ConfirmDeviceResponse
import uz.untec.yoto.domain.remote.response.StatusResponse
import uz.untec.yoto.domain.remote.response.UserEditResponse
import uz.untec.yoto.domain.remote.services.AuthService
import uz.untec.yoto.utils.retryIt

/**
 * The service defaults to AuthService.get() unless another AuthService is passed to the
 * constructor.
 */
class AuthRepositoryImpl(
    private val authService: AuthService = AuthService.get()
) : AuthRepository {

    override suspend fun registerDevice(
        phone: String,
        device: String,
        deviceInfo: String,
        smsToken: String
    ) = retryIt {
        // An error answer is thrown, so retryIt reports it as the server's error.
        authService.registerDevice(RegisterDeviceRequest(phone, device, deviceInfo, smsToken))
            .also { if (!it.isSuccessful) throw HttpException(it) }.isSuccessful
    }

    override suspend fun confirmDevice(phone: String, device: String, smsCode: String) = retryIt {
        authService.confirmDevice(
            ConfirmDeviceRequest(phone, device, smsCode)
        )
    }

    override suspend fun editUserData(name: String, language: String, isNotificationEnabled: Boolean) = retryIt {
        authService.editUser(UserEditRequest(name, language, isNotificationEnabled))
    }

    override suspend fun getUserData() = retryIt {
        authService.getUser()
    }

    override suspend fun sendFcmToken(fcmToken: String) = retryIt {
        // Unlike registerDevice, an unsuccessful answer here comes back as false instead of a
        // thrown HttpException.
        authService.sendFcmToken(FcmTokenRequest(fcmToken)).isSuccessful
    }

    override suspend fun getStatusInfoById(id: Int) = retryIt {
        authService.getStatusById(id)
    }

    override suspend fun getStatusList() = retryIt {
        authService.getStatusList()
    }

    /**
     * This call is not wrapped in retryIt, and execute blocks the calling thread until the
     * response arrives, even though the function suspends.
     */
    override suspend fun uploadProfilePic(profilePicFile: File): String {
        // The token is read when the method runs, so the upload uses whatever token Preference
        // holds at that moment.
        val authToken = Preference.user.authToken
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "file",
                profilePicFile.name,
                profilePicFile.asRequestBody("image/png".toMediaType())
            )
            .build()
        val request = Request.Builder()
            .header("Content-Type", "multipart/form-data")
            .header("Authorization", "Bearer " + authToken)
            .url(AppServiceGenerator.localServer("https://scooter-service.example/api/v1/user/upload"))
            .post(body)
            .build()

        // A new client is built for each upload, with 20-second read, connect and write timeouts.
        val client = OkHttpClient.Builder()
        client.readTimeout(20, TimeUnit.SECONDS)
        client.connectTimeout(20, TimeUnit.SECONDS)
        client.writeTimeout(20, TimeUnit.SECONDS)

        val response = client.build().newCall(request).execute()
        // The also block closes the response before the exception is thrown, so the unsuccessful
        // response is released.
        if (!response.isSuccessful) throw IOException("Unexpected code $response").also { response.close() }

        // A null body gives a null json and so an empty string below, while a body that is not
        // JSON makes JSONObject throw.
        val json = response.body?.string()?.let { text -> JSONObject(text) }
        return json?.get("source") as String? ?: ""
    }

    override suspend fun logOut() {
        // The service's answer is discarded, so logOut returns Unit.
        retryIt {
            authService.logout()
        }
    }

}
