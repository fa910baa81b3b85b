/*
 * Holds one purchasable amount, its amountWithBonus and a hit flag, which Moshi maps from the
 * matching JSON keys.
 */
package uz.untec.yoto.domain.remote.response

import com.squareup.moshi.Json

data class Packet(
    @Json(name = "amount")
    val amount: Int,
    @Json(name = "amountWithBonus")
    val amountWithBonus: Int,
    @Json(name = "hit")
    val hit: Boolean
)
