/*
 * Holds the tariff screen's state as LiveData and fills it from the interactor in coroutines on
 * vmScope. Construction first shows the balance stored in Preference, then launches a balance
 * refresh and a package load independently. openPaymentConfirm reads the tariff list that
 * loadPackages fills.
 */
package uz.untec.yoto.ui.payment

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import uz.untec.toolkit.utils.LiveEvent
import uz.untec.yoto.core.base.BaseViewModel
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.domain.remote.response.PaymentInfoResponse
import uz.untec.yoto.domain.remote.response.PaymentPacketResponse

class PaymentTarifViewModel : BaseViewModel() {
    val interactor: PaymentTarifInteractor by lazy { PaymentTarifInteractorImpl() }

    val balance = MutableLiveData<Float>()
    val tariffList = MutableLiveData<List<PaymentPacketResponse>>()
    val timeOfAverageBalance = MutableLiveData<Float>()
    val minAvailableInput = MutableLiveData<Int>()

    val openConfirm = LiveEvent<PaymentPacketResponse>()
    /**
     * Assigned only inside loadPackages, so reading it before that coroutine runs throws.
     */
    lateinit var paymentInfo: PaymentInfoResponse

    init {
        balance.value = Preference.user.balance
        loading.value = true
        updateBalance()
        loadPackages()
    }

    fun loadPackages() {
        vmScope.launch(block = {
            loading.postValue(true)
            interactor.getPaymentInfo().apply {
                paymentInfo = this
                // The tariff list is only published when exactly three packets arrive
                if (this.packets.size == 3)
                    tariffList.postValue(this.packets)
                // Posted even when the packet count is not three, so the input minimum still
                // updates.
                minAvailableInput.postValue(this.limits.min)
            }
            loading.postValue(false)
        })
    }

    fun updateBalance() {
        vmScope.launch(block = {
            interactor.getUserBalance().apply {
                this@PaymentTarifViewModel.balance.postValue(this.balance)
                timeOfAverageBalance.postValue(this.remainingTime)
            }
        })
    }

    fun openPaymentConfirm(position: Int? = null) {
        // A null position posts null, and so does a tariff list that was never set because the
        // count was not three; an index outside the list throws.
        openConfirm.postValue(if (position != null) tariffList.value?.get(position) else null)
    }
}
