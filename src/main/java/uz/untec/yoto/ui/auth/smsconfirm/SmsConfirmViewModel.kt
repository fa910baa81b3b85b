/*
 * Drives an SMS confirmation screen. It submits the entered code, stores the returned token and
 * profile fields in Preference, and tells the screen what to open next through one-shot events. A
 * countdown from 60 starts on creation and again with each resend. When it ends, timerState
 * decides whether the right action resends the code or opens support.
 */
package uz.untec.yoto.ui.auth.smsconfirm

import android.os.RemoteException
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import uz.untec.toolkit.utils.LiveEvent
import uz.untec.yoto.core.base.BaseViewModel
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.domain.remote.error.user.UnauthException
import uz.untec.yoto.ui.auth.AuthInteractor
import uz.untec.yoto.ui.auth.AuthInteractorImpl
import uz.untec.yoto.utils.tickerFlowTimerRevers

class SmsConfirmViewModel : BaseViewModel() {

    val interactor: AuthInteractor by lazy {
        AuthInteractorImpl()
    }

    var tickerJob: Job? = null

    /**
     * Counts sends, including the one before this screen, because startTickerTimer also runs from
     * init. With a limit of 2, the first resend raises it to 2, so the countdown that follows ends
     * in WRITE_SUPPORT.
     */
    var sendSmsCount = 0

    val loadingRepeat = MutableLiveData<Boolean>()

    val profileOpen = LiveEvent<Boolean>()

    val mainOpenWithLocal = LiveEvent<String>()

    val smsCodeIncorrect = LiveEvent<Boolean>()

    val error = LiveEvent<String>()

    val timerState = MutableLiveData<TimerState>()

    val timerSecond = MutableLiveData<Int>()

    val openSupport = LiveEvent<Boolean>()

    init {
        startTickerTimer()
    }

    fun submitSmsCode(code: String) {
        vmScope.launch {
            loading.postValue(true)
            try {
                val result = interactor.confirmDevice(code)
                Preference.user.authToken = result.token

                if (!result.isProfileExist) {
                    profileOpen.postValue(true)
                } else {
                    val userData = interactor.getUserData()

                    Preference.user.fio = userData.name
                    Preference.user.source = userData.source
                    Preference.user.isNotificationEnabled = userData.isNotificationEnabled

                    mainOpenWithLocal.postValue(userData.language)
                }
            } catch (exc: UnauthException) {
                // A wrong code is reported when confirmDevice or getUserData throws
                // UnauthException; only this and RemoteException are handled here.
                smsCodeIncorrect.postValue(true)
            } catch (exc: RemoteException) {
                error.postValue(exc.message)
            }
            loading.postValue(false)
        }
    }

    fun startTickerTimer() {
        sendSmsCount++
        timerState.postValue(TimerState.COUNTING)
        tickerJob = vmScope.launch {
            tickerFlowTimerRevers(60)
                .onCompletion {
                    // After the allowed number of sends, offer support instead of another resend
                    if (sendSmsCount == MAX_SENDING_BEFORE_SUPPORT) {
                        timerState.postValue(TimerState.WRITE_SUPPORT)
                    } else {
                        timerState.postValue(TimerState.CAN_BE_REPEATED)
                    }
                }.collect { second ->
                    timerSecond.postValue(second)
                }
        }
    }

    fun repeatSmsCode(smsToken: String) {
        vmScope.launch {
            loadingRepeat.postValue(true)
            try {
                // Returning here skips createDevice, but finally still clears loadingRepeat. The
                // countdown started with the tap keeps running, and the send stays counted.
                val phone = Preference.user.phone ?: return@launch
                val deviceName = Preference.device.name ?: return@launch
                val modelName = Preference.device.info ?: ""
                interactor.createDevice(phone, deviceName, modelName, smsToken)
            } catch (e: RemoteException) {
                e.printStackTrace()
                // No new code was sent: the countdown that started with the tap ends and the send
                // is not counted.
                error.postValue(e.message)
                // The decrement must come before cancel, because onCompletion also runs on
                // cancellation and reads the count. For example, a failed first resend drops the
                // count from 2 to 1, so the state becomes CAN_BE_REPEATED, not WRITE_SUPPORT.
                sendSmsCount--
                tickerJob?.cancel()
            } finally {
                loadingRepeat.postValue(false)
            }
        }
    }

    fun rightActionWasClicked(appSignature: String) {
        // Taps are ignored while counting. Otherwise they either open support or resend the code
        // and restart the countdown.
        if (timerState.value == TimerState.COUNTING) {
            return
        }
        if (timerState.value == TimerState.WRITE_SUPPORT) {
            openSupport.postValue(true)
        } else {
            repeatSmsCode(appSignature)
            startTickerTimer()
        }
    }

    override fun onCleared() {
        // Stops the countdown when the ViewModel is cleared.
        tickerJob?.cancel()
        super.onCleared()
    }

    companion object {
        val MAX_SENDING_BEFORE_SUPPORT = 2
    }

    enum class TimerState {
        COUNTING,
        CAN_BE_REPEATED,
        WRITE_SUPPORT
    }
}
