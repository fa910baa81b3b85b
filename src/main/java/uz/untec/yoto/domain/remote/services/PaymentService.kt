/*
 * Covers the v1 payment calls: payment info, payment links, promo activation and the user balance.
 * Every call returns a parsed body, so Retrofit throws HttpException on a non-2xx status and
 * callers must catch it.
 */
package uz.untec.yoto.domain.remote.services

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import uz.untec.yoto.domain.remote.AppServiceGenerator
import uz.untec.yoto.domain.remote.request.ActivatePromoRequest
import uz.untec.yoto.domain.remote.request.GetPaymentLinkRequest
import uz.untec.yoto.domain.remote.response.PaymentInfoResponse
import uz.untec.yoto.domain.remote.response.PaymentMethodResponse
import uz.untec.yoto.domain.remote.response.PromoAmountResponse
import uz.untec.yoto.domain.remote.response.UserBalanceResponse

interface PaymentService {
    @GET("payments/info")
    suspend fun getPaymentInfo(): PaymentInfoResponse

    /**
     * The response is a list of PaymentMethodResponse items. The call is a POST because it sends a
     * GetPaymentLinkRequest body.
     */
    @POST("payments/links")
    suspend fun getPaymentLink(@Body request: GetPaymentLinkRequest): List<PaymentMethodResponse>

    @POST("promo")
    suspend fun activatePromo(@Body request: ActivatePromoRequest): PromoAmountResponse

    @GET("user/balance")
    suspend fun getUserBalance(): UserBalanceResponse
    companion object {
        fun get(): PaymentService {
            // Drop the cached client when the base URL changes
            if (AppServiceGenerator.endpoint != "https://scooter-app.example/api/v1/") {
                AppServiceGenerator.retrofit = null
            }
            AppServiceGenerator.endpoint = "https://scooter-app.example/api/v1/"
            return AppServiceGenerator.getRetrofitInstance().create(PaymentService::class.java)
        }
    }
}
