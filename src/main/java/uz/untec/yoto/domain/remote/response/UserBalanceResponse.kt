/*
 * Binds a float balance and a remaining time that may be null.
 */
package uz.untec.yoto.domain.remote.response

import com.squareup.moshi.Json

data class UserBalanceResponse(
    @Json(name = "balance")
    val balance: Float,
    @Json(name = "remainingTime")
    val remainingTime: Float?
)
