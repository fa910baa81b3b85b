package uz.untec.yoto.ui.ride.check

import android.os.RemoteException
import kotlinx.coroutines.launch
import uz.untec.toolkit.utils.LiveEvent
import uz.untec.yoto.core.base.BaseViewModel
import uz.untec.yoto.ui.ride.RideInteractor
import uz.untec.yoto.ui.ride.RideInteractorImpl

/**
 * Holds the rate chosen on the trip check and sends it with the comment as the ride's review.
 */
class TripResultViewModel : BaseViewModel() {

    val interactor: RideInteractor by lazy { RideInteractorImpl() }

    /**
     * 1..3 as picked on the dialog; 0 until a face is chosen.
     */
    private var rate: Int = 0

    val success = LiveEvent<Boolean>()

    fun setRate(rate: Int) {
        this.rate = rate
    }

    fun sendReview(rideId: Long, comment: String) {
        vmScope.launch {
            loading.postValue(true)
            try {
                interactor.sendReview(rideId, rate, comment)
                success.postValue(true)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            loading.postValue(false)
        }
    }
}
