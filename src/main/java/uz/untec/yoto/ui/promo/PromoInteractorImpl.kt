/*
 * Activates promo codes through a PaymentRepositoryImpl that is created on first use.
 */
package uz.untec.yoto.ui.promo

import uz.untec.yoto.domain.remote.repository.PaymentRepository
import uz.untec.yoto.domain.remote.repository.PaymentRepositoryImpl

class PromoInteractorImpl : PromoInteractor {

    private val paymentRepository: PaymentRepository by lazy { PaymentRepositoryImpl() }

    override suspend fun activate(code: String): Float {
        // The !! requires a non-null repository result before its amount is read.
        return paymentRepository.activatePromo(code)!!.amount
    }

}
