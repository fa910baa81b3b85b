/*
 * Request body with a ride id and a nullable media id that defaults to null.
 */
package uz.untec.yoto.domain.remote.request

import com.squareup.moshi.Json

data class StopSessionRequest(
    @Json(name = "rideId")
    var rideId: Long = 0,
    @Json(name = "mediaId")
    var mediaId: Long? = null
)
