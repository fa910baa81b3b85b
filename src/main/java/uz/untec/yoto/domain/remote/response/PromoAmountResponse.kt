/*
 * Maps the JSON amount field to a single Float value.
 */
package uz.untec.yoto.domain.remote.response

import com.squareup.moshi.Json

data class PromoAmountResponse(
    @Json(name = "amount") val amount: Float
)
