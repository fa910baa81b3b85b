/*
 * Describes one payment method as a link, a logo and a name, mapped from JSON by Moshi.
 */
package uz.untec.yoto.domain.remote.response

import com.squareup.moshi.Json

data class PaymentMethodResponse(
    @Json(name = "link")
    val link: String,
    @Json(name = "logo")
    val logo: String,
    @Json(name = "name")
    val name: String
    )
