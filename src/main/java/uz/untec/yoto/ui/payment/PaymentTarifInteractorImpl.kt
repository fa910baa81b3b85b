/*
 * Implements the interactor by forwarding each call straight to a payment repository, with no
 * caching, mapping or error handling of its own.
 */
package uz.untec.yoto.ui.payment

import uz.untec.yoto.domain.remote.repository.PaymentRepository
import uz.untec.yoto.domain.remote.repository.PaymentRepositoryImpl
import uz.untec.yoto.domain.remote.response.PaymentInfoResponse
import uz.untec.yoto.domain.remote.response.UserBalanceResponse

class PaymentTarifInteractorImpl : PaymentTarifInteractor {
    /**
     * Built lazily on first use, so creating the interactor does not create the repository.
     */
    private val paymentRepository: PaymentRepository by lazy { PaymentRepositoryImpl() }
    override suspend fun getPaymentInfo(): PaymentInfoResponse {
        return paymentRepository.getPaymentInfo()
    }

    override suspend fun getUserBalance(): UserBalanceResponse {
        return paymentRepository.getUserBalance()
    }
}
