/*
 * Moshi body requesting a payment link; amount has no default, so callers must pass it.
 */
package uz.untec.yoto.domain.remote.request

import com.squareup.moshi.Json

data class GetPaymentLinkRequest(
    @Json(name = "amount")
    val amount: Int,
)
