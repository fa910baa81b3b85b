/*
 * Declares the single suspend call that fetches the payment methods for an amount.
 */
package uz.untec.yoto.ui.payment.confirm

import uz.untec.yoto.domain.remote.response.PaymentMethodResponse

interface PaymentConfirmInteractor {
    suspend fun getPaymentLink(amount: Int): List<PaymentMethodResponse>
}
