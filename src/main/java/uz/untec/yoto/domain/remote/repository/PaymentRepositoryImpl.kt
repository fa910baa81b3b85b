/*
 * Implements PaymentRepository by passing each call to PaymentService inside retryIt. No result is
 * cached or changed, so every call makes a fresh request and returns the service's response as it
 * is.
 */
package uz.untec.yoto.domain.remote.repository

import uz.untec.yoto.domain.remote.request.ActivatePromoRequest
import uz.untec.yoto.domain.remote.request.GetPaymentLinkRequest
import uz.untec.yoto.domain.remote.response.PaymentInfoResponse
import uz.untec.yoto.domain.remote.response.PaymentMethodResponse
import uz.untec.yoto.domain.remote.response.PromoAmountResponse
import uz.untec.yoto.domain.remote.response.UserBalanceResponse
import uz.untec.yoto.domain.remote.services.PaymentService
import uz.untec.yoto.utils.retryIt

/**
 * The default service comes from PaymentService.get(), and a different one can be passed in.
 */
class PaymentRepositoryImpl(
    private val paymentService: PaymentService = PaymentService.get()
) : PaymentRepository {
    override suspend fun getUserBalance(): UserBalanceResponse =
        retryIt {
            paymentService.getUserBalance()
        }

    override suspend fun getPaymentInfo(): PaymentInfoResponse =
        retryIt {
            paymentService.getPaymentInfo()
        }

    /**
     * The promo code is wrapped in ActivatePromoRequest, and a null response is passed on to the
     * caller.
     */
    override suspend fun activatePromo(promoCode: String): PromoAmountResponse? =
        retryIt {
            paymentService.activatePromo(ActivatePromoRequest(promoCode))
        }

    override suspend fun getPaymentLink(amount: Int): List<PaymentMethodResponse> =
        retryIt {
            paymentService.getPaymentLink(GetPaymentLinkRequest(amount))
        }
}
