/*
 * Runs the bike-preparation request for the confirm-ride screen and reports it through three
 * observables. loadingActivate goes true at the start and false when the coroutine finishes.
 * preparedBike receives the PrepareRideResponse on success. errorMessage receives the message of a
 * RemoteException.
 */
package uz.untec.yoto.ui.qrscanner.confirm

import android.os.RemoteException
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import uz.untec.toolkit.utils.LiveEvent
import uz.untec.yoto.core.base.BaseViewModel
import uz.untec.yoto.domain.remote.response.PrepareRideResponse
import uz.untec.yoto.ui.main.MainMapInteractor
import uz.untec.yoto.ui.main.MainMapInteractorImpl
import uz.untec.yoto.ui.main.model.Location

class ConfirmRideViewModel : BaseViewModel() {
    /**
     * Created on first use, then reused for every click.
     */
    private val mainMapInteractor: MainMapInteractor by lazy { MainMapInteractorImpl() }
    val preparedBike: LiveEvent<PrepareRideResponse> = LiveEvent()
    val loadingActivate: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val errorMessage: MutableLiveData<String> = MutableLiveData<String>()

    fun btnClicked(location: Location, serial: String) {
        vmScope.launch {
            try {
                loadingActivate.postValue(true)
                // The third argument is always passed as 0. Only RemoteException is caught by this
                // block; other exceptions are not handled here.
                val response = mainMapInteractor.prepareDevice(location, serial, 0)
                preparedBike.postValue(response)
            } catch (e: RemoteException) {
                errorMessage.postValue(e.message)
            }
        }.invokeOnCompletion {
            loadingActivate.postValue(false)
        }
    }
}
