/*
 * Runs promo activation in vmScope, sets loading around the call, and reports the amount through
 * success or a RemoteException message through errorText.
 */
package uz.untec.yoto.ui.promo

import android.os.RemoteException
import kotlinx.coroutines.launch
import uz.untec.toolkit.utils.LiveEvent
import uz.untec.yoto.core.base.BaseViewModel

class PromoViewModel : BaseViewModel() {

    val interactor: PromoInteractor by lazy { PromoInteractorImpl() }

    val errorText = LiveEvent<String>()
    val success = LiveEvent<Float>()

    fun activatePromo(code: String) {
        vmScope.launch {
            loading.postValue(true)
            try {
                success.postValue(interactor.activate(code))
            } catch (e: RemoteException) {
                // If the exception has no message, toString() produces the text "null".
                errorText.postValue(e.message.toString())
            }
            // Reached after both success and a caught RemoteException, so loading is reset in
            // either case.
            loading.postValue(false)
        }
    }

}
