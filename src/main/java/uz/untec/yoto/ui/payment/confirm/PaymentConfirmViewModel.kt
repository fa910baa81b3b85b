/*
 * Drives the payment confirmation screen. changeAmount checks a typed amount against paymentInfo
 * limits and publishes the bonus-adjusted total in willGet. pay charges the packet's amount if a
 * packet is set, otherwise the typed amount. It then fetches the available methods through the
 * interactor and posts the chosen method's link to openLink. paymentInfo must be assigned before
 * either method is called.
 */
package uz.untec.yoto.ui.payment.confirm

import androidx.lifecycle.MutableLiveData
import java.util.Locale
import kotlinx.coroutines.launch
import uz.untec.toolkit.utils.LiveEvent
import uz.untec.yoto.core.base.BaseViewModel
import uz.untec.yoto.domain.remote.response.Limits
import uz.untec.yoto.domain.remote.response.PaymentInfoResponse
import uz.untec.yoto.domain.remote.response.PaymentMethodResponse
import uz.untec.yoto.domain.remote.response.PaymentPacketResponse

class PaymentConfirmViewModel : BaseViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so both
     * changeAmount and pay depend on it being set first.
     */
    lateinit var paymentInfo: PaymentInfoResponse
    var amount: Int = 0
    /**
     * When non-null, pay charges its amount and skips the limit check on the typed amount.
     */
    var packet: PaymentPacketResponse? = null

    val interactor: PaymentConfirmInteractor by lazy { PaymentConfirmInteractorImpl() }

    var openLink: LiveEvent<String> = LiveEvent()
    var limitError: LiveEvent<Limits> = LiveEvent()

    var willGet: MutableLiveData<Int> = MutableLiveData()

    fun changeAmount(amount: Int) {
        this.amount = amount
        // Out-of-range input posts the limits as an error and leaves willGet untouched.
        if (paymentInfo.limits.min > amount || paymentInfo.limits.max < amount) {
            limitError.postValue(paymentInfo.limits)
            return
        } else limitError.postValue(null)
        var result = amount
        // The last matching range wins; its bonus is applied per full hundred
        paymentInfo.dynamicRanges.forEach {
            if (it.from <= amount && amount <= it.to) {
                // Integer division drops the remainder: amount 550 with bonusPercent 5 gives
                // 550/100 = 5, then 5*5 = 25, so result is 575.
                result = amount + (amount / (100)) * it.bonusPercent
            }
        }
        willGet.postValue(result)
    }

    fun pay(paymentMethod: PaymentMethod) {
        // If there is no packet, an out-of-range typed amount makes pay return silently, without
        // posting limitError.
        val amount = this.packet?.amount
            ?: if (paymentInfo.limits.min > this.amount) return else if (paymentInfo.limits.max < this.amount) return else this.amount
        // A zero amount, from a packet or from nothing typed, never requests a link.
        if (amount == 0) return
        getVmScope().launch {
            val methods = interactor.getPaymentLink(amount = amount)
            val link =
                when (paymentMethod) {
                    PaymentMethod.CLICK -> {
                        // Lowercasing with Locale.ENGLISH keeps the name comparison independent of
                        // the device's locale.
                        methods.find { it.name.lowercase(Locale.ENGLISH) == "click" }
                    }
                    PaymentMethod.PAYME -> {
                        methods.find { it.name.lowercase(Locale.ENGLISH) == "payme" }
                    }
                    PaymentMethod.VISA -> {
                        methods.find { it.name.lowercase(Locale.ENGLISH) == "visa" }
                    }
                } ?: return@launch
            openLink.postValue(link.link)
        }
    }

    enum class PaymentMethod {
        CLICK,
        PAYME,
        VISA
    }
}
