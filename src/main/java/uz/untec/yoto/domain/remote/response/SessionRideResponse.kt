/*
 * Pairs a balance with the session list read from JSON key sessions.
 */
package uz.untec.yoto.domain.remote.response

import com.squareup.moshi.Json

data class SessionRideResponse(
    @Json(name = "balance") val balance: Float,
    @Json(name = "sessions") val session: List<Session>
)
