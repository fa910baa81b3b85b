/*
 * Declares the payment operations: reading the balance and payment info, redeeming a promo code,
 * and listing payment methods for an amount.
 */
package uz.untec.yoto.domain.remote.repository

import uz.untec.yoto.domain.remote.response.PaymentInfoResponse
import uz.untec.yoto.domain.remote.response.PaymentMethodResponse
import uz.untec.yoto.domain.remote.response.PromoAmountResponse
import uz.untec.yoto.domain.remote.response.UserBalanceResponse

interface PaymentRepository {
    suspend fun getUserBalance(): UserBalanceResponse
    suspend fun getPaymentInfo(): PaymentInfoResponse
    /**
     * The nullable result lets a promo call return nothing.
     */
    suspend fun activatePromo(promoCode: String): PromoAmountResponse?
    suspend fun getPaymentLink(amount: Int): List<PaymentMethodResponse>
}
