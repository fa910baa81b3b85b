/*
 * Carries a count, a distance and a time that Moshi parses from the matching JSON keys.
 */
package uz.untec.yoto.domain.remote.response

import com.squareup.moshi.Json

data class HistoryTotalResponse(
    @Json(name = "count")
    val count: Int,
    @Json(name = "distance")
    val distance: Double,
    @Json(name = "time")
    val time: Int
)
