/*
 * Declares suspend calls for registering and confirming a device, sending the FCM token, uploading
 * a profile picture, reading and editing the profile, logging out and fetching statuses.
 * registerDevice and confirmDevice both take the same phone and device arguments.
 */
package uz.untec.yoto.domain.remote.repository

import java.io.File
import uz.untec.yoto.domain.remote.response.ConfirmDeviceResponse
import uz.untec.yoto.domain.remote.response.StatusResponse
import uz.untec.yoto.domain.remote.response.UserEditResponse

interface AuthRepository {

    suspend fun registerDevice(
        phone: String,
        device: String,
        deviceInfo: String,
        smsToken: String,
    ): Boolean

    suspend fun confirmDevice(
        phone: String,
        device: String,
        smsCode: String
    ): ConfirmDeviceResponse

    suspend fun sendFcmToken(fcmToken: String): Boolean
    suspend fun uploadProfilePic(profilePicFile: File): String

    /**
     * Reading and editing the profile both return UserEditResponse, so callers handle a single
     * shape.
     */
    suspend fun getUserData(): UserEditResponse

    suspend fun editUserData(
        name: String,
        language: String,
        isNotificationEnabled: Boolean
    ): UserEditResponse

    suspend fun logOut()
    suspend fun getStatusInfoById(id: Int): StatusResponse
    suspend fun getStatusList(): List<StatusResponse>
}
