/*
 * Implements PaymentConfirmInteractor by passing the amount straight to a PaymentRepositoryImpl,
 * which is created lazily on the first getPaymentLink call and reused after that.
 */
package uz.untec.yoto.ui.payment.confirm

import uz.untec.yoto.domain.remote.repository.PaymentRepository
import uz.untec.yoto.domain.remote.repository.PaymentRepositoryImpl
import uz.untec.yoto.domain.remote.response.PaymentMethodResponse

class PaymentConfirmInteractorImpl : PaymentConfirmInteractor {
    private val paymentRepository: PaymentRepository by lazy {
        PaymentRepositoryImpl()
    }

    override suspend fun getPaymentLink(amount: Int): List<PaymentMethodResponse> {
        return paymentRepository.getPaymentLink(amount)
    }
}
