/*
 * Binds a reply of amounts, cashback, points and a list of CheckData entries through Moshi.
 */
package uz.untec.yoto.domain.remote.response

import com.squareup.moshi.Json

/**
 * No parameter has a default, so every field must be supplied.
 */
data class StopResponse (
    @Json(name = "amount")
    val amount: Int,
    @Json(name = "time")
    val time: Int,
    @Json(name = "cashback")
    val cashback: Float,
    @Json(name = "points")
    val points: Int,
    @Json(name = "total")
    val total: Int,
    @Json(name = "check")
    val check:List<CheckData>
)
