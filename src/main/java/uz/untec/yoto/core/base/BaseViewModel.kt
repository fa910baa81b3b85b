package uz.untec.yoto.core.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import timber.log.Timber
import uz.untec.yoto.core.fcm.model.ForceLogoutMessage
import uz.untec.yoto.domain.remote.error.TokenExpired
import uz.untec.yoto.domain.remote.error.user.ForceLogoutException
import uz.untec.yoto.ui.YotoApp

/**
 * Base of every screen's view model. vmScope runs on Dispatchers.IO, so blocking calls may run in
 * it; a failing launch does not cancel its siblings. Errors that no launch catches end in the
 * handler: an expired token and a forced logout become app events that BaseActivity observes.
 */
abstract class BaseViewModel : ViewModel() {

    val loading = MutableLiveData<Boolean>()

    private val errorHandler = CoroutineExceptionHandler { _, e ->
        when (e) {
            is TokenExpired -> YotoApp.tokenExpired.postValue(true)
            is ForceLogoutException -> YotoApp.eventMessages.postValue(ForceLogoutMessage(e.message ?: ""))
            else -> Timber.e(e)
        }
    }

    // Callers use both the property and getVmScope(); the getter is renamed so the two do not clash.
    @get:JvmName("vmScopeProperty")
    val vmScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + errorHandler)

    fun getVmScope(): CoroutineScope = vmScope

    override fun onCleared() {
        vmScope.cancel()
        super.onCleared()
    }
}
