/*
 * Declares the suspending authentication operations the UI calls: registering and confirming a
 * device by SMS, reading and editing the user profile, uploading a profile picture and logging
 * out.
 */
package uz.untec.yoto.ui.auth

import java.io.File
import uz.untec.yoto.domain.remote.response.ConfirmDeviceResponse
import uz.untec.yoto.domain.remote.response.UserEditResponse

interface AuthInteractor {
    suspend fun createDevice(phoneNumber: String, deviceName: String, deviceInfo: String, sms: String): Boolean
    suspend fun confirmDevice(smsCode: String): ConfirmDeviceResponse
    suspend fun editUserData(name: String, isNotificationEnabled: Boolean = true): UserEditResponse
    suspend fun getUserData(): UserEditResponse
    suspend fun logout()
    suspend fun uploadProfilePic(profilePicFile: File): String
}
