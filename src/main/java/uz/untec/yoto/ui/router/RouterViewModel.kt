/*
 * Picks the first screen at startup and signals it through three LiveData fields that observers
 * watch. route sends users with no stored auth token to registration; otherwise
 * openMainOrRideScreen checks a saved device flag. If the flag is set, it asks the interactor for
 * the ride state in a coroutine, stores the returned balance, and opens the ride screen with any
 * active sessions. It falls back to the main screen when there are none or the request fails.
 */
package uz.untec.yoto.ui.router

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import timber.log.Timber
import uz.untec.yoto.core.base.BaseViewModel
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.domain.remote.response.Session
import uz.untec.yoto.domain.remote.response.SessionRideResponse

class RouterViewModel : BaseViewModel() {
    /**
     * Created only on first use, which happens when openMainOrRideScreen launches the state
     * request.
     */
    val interactor: RouterInteractor by lazy { RouterInteractorImpl() }

    val openMainScreen = MutableLiveData<Boolean>()
    val openRideScreen = MutableLiveData<List<Session>>()
    val openRegisterScreen = MutableLiveData<Boolean>()

    fun route() {
        // A null token and an empty token are both treated as not registered.
        if (Preference.user.authToken.isNullOrEmpty()) {
            openRegisterScreen.value = true
        } else {
            openMainOrRideScreen()
        }
    }

    // Restores an unfinished ride if the server still reports an active session.
    fun openMainOrRideScreen() {
        if (Preference.device.lastSessionHas) {
            vmScope.launch {
                try {
                    val resp: SessionRideResponse = interactor.state()
                    Preference.user.balance= resp.balance
                    Timber.tag("AAAAAAAAA").d("onRestart ----${resp}")
                    if (resp.session.isNotEmpty()) {
                        // postValue is used because this runs inside the coroutine rather than as
                        // a direct call.
                        openRideScreen.postValue(resp.session)
                    } else {
                        openMainScreen.postValue(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure still routes to the main screen, so startup does not stop on the
                    // router.
                    openMainScreen.postValue(true)
                }
            }
        } else {
            openMainScreen.value = true
        }
    }

}
