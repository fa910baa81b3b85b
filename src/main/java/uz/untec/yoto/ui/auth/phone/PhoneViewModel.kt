/*
 * Holds the phone-entry state for sign-in and registers the device for that number.
 * filledPhoneNumber must run first: it stores the number with the +998 prefix and enables the
 * button. deviceCreate then calls the interactor in vmScope. On success it saves the number to
 * Preference.user and fires openSmsVerifyScreen; on a RemoteException it posts the message to
 * error instead.
 */
package uz.untec.yoto.ui.auth.phone

import android.os.RemoteException

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.launch

import uz.untec.toolkit.utils.LiveEvent
import uz.untec.yoto.core.base.BaseViewModel
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.ui.auth.AuthInteractor
import uz.untec.yoto.ui.auth.AuthInteractorImpl

class PhoneViewModel() : BaseViewModel() {

    val interactor: AuthInteractor by lazy { AuthInteractorImpl() }

    val buttonEnable = MutableLiveData<Boolean>()
    val openSmsVerifyScreen = LiveEvent<Boolean>()
    val error = LiveEvent<String>()

    var phoneNumber: String? = null
    var displayPhoneNumber: String? = null

    init {
        buttonEnable.value = false
    }

    fun filledPhoneNumber(phoneNumber: String?, displayFormat: String?) {
        // Example: input "901234567" becomes "+998901234567". The button is enabled only when the
        // raw input is non-empty.
        this.phoneNumber = "+998$phoneNumber"
        this.displayPhoneNumber = "+998 $displayFormat"
        buttonEnable.value = !phoneNumber.isNullOrEmpty()
    }

    fun deviceCreate(smsToken: String) {
        if (phoneNumber == null) return
        // Clears any earlier error before a new request starts.
        error.postValue(null)
        vmScope.launch {
            loading.postValue(true)
            try {
                interactor.createDevice(
                    phoneNumber = phoneNumber!!,
                    deviceName = Preference.device.name ?: "",
                    deviceInfo = Preference.device.info ?: "",
                    sms = smsToken
                )
                // The number is saved only after createDevice returns. A RemoteException skips
                // these lines and leaves Preference unchanged.
                Preference.user.phone = phoneNumber
                Preference.user.phoneDisplay = displayPhoneNumber
                openSmsVerifyScreen.postValue(true)
            } catch (e: RemoteException) {
                error.postValue(e.message)
            }
            // Runs after either success or a caught RemoteException, so the loading state is reset
            // in both cases.
            loading.postValue(false)
        }
    }

}
