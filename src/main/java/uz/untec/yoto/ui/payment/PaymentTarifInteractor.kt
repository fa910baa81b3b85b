/*
 * Declares two suspending fetches, payment info and user balance, for the tariff screen's logic to
 * await.
 */
package uz.untec.yoto.ui.payment

import uz.untec.yoto.domain.remote.response.PaymentInfoResponse
import uz.untec.yoto.domain.remote.response.UserBalanceResponse

interface PaymentTarifInteractor {
    suspend fun getPaymentInfo(): PaymentInfoResponse
    suspend fun getUserBalance(): UserBalanceResponse
}
