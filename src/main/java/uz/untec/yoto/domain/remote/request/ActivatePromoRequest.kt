/*
 * Moshi request body carrying a promo code under "promoCode".
 */
package uz.untec.yoto.domain.remote.request

import com.squareup.moshi.Json

data class ActivatePromoRequest(
    @Json(name = "promoCode")
    var promoCode: String = ""
)
