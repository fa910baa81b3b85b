/*
 * Moshi request body holding only a ride id, which defaults to zero.
 */
package uz.untec.yoto.domain.remote.request

import com.squareup.moshi.Json

data class RideSessionRequest(
    @Json(name = "rideId")
    var rideId: Long = 0
)
