/*
 * Implements AuthInteractor by forwarding each call to one lazily built AuthRepositoryImpl. Some
 * values are read from Preference rather than passed in: the phone and device name for
 * confirmation, and the language for profile edits. Those Preference values must already be set
 * before confirmDevice or editUserData runs.
 */
package uz.untec.yoto.ui.auth

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.domain.remote.repository.AuthRepository
import uz.untec.yoto.domain.remote.repository.AuthRepositoryImpl
import uz.untec.yoto.domain.remote.response.ConfirmDeviceResponse
import uz.untec.yoto.domain.remote.response.UserEditResponse

class AuthInteractorImpl: AuthInteractor {

    private val authRepository: AuthRepository by lazy {
        AuthRepositoryImpl()
    }

    override suspend fun createDevice(phoneNumber: String, deviceName: String, deviceInfo: String, sms: String): Boolean {
        return authRepository.registerDevice(phoneNumber, deviceName, deviceInfo, sms)
    }

    override suspend fun confirmDevice(smsCode: String): ConfirmDeviceResponse {
        // Throws a NullPointerException if Preference does not yet hold a phone or a device name.
        return authRepository.confirmDevice(Preference.user.phone!!, Preference.device.name!!, smsCode)
    }

    override suspend fun editUserData(name: String, isNotificationEnabled: Boolean): UserEditResponse {
        // The language sent is always the stored one, and a null stored language throws before any
        // request is made.
        return authRepository.editUserData(name, Preference.user.language!!, isNotificationEnabled)
    }

    override suspend fun getUserData(): UserEditResponse {
        return authRepository.getUserData()
    }

    override suspend fun logout() {
        authRepository.logOut()
        // Local data is cleared only after the server logout returns; if logOut throws, Preference
        // is left intact.
        Preference.clearAll()

        // Clear FCM installation and token
        try {
            // Removing the Firebase installation and messaging token is best effort: any exception
            // thrown while starting these deletions is ignored, so logout still completes.
            FirebaseInstallations.getInstance().delete()
            FirebaseMessaging.getInstance().deleteToken()
        } catch (_: Exception) {

        }
    }

    override suspend fun uploadProfilePic(profilePicFile: File): String {
        return authRepository.uploadProfilePic(profilePicFile)
    }
}
