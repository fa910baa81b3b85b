/*
 * Moshi request body pairing a ride id with an integer rate and comment text.
 */
package uz.untec.yoto.domain.remote.request

import com.squareup.moshi.Json

data class RideReviewRequest(
    @Json(name = "rideId")
    var rideId: Long = 0,
    @Json(name = "rate")
    var rate: Int = 0,
    @Json(name = "comment")
    var comment: String = ""
)
