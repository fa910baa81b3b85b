/*
 * Holds a Moshi-bound reply with a float balance and a list of session states.
 */
package uz.untec.yoto.domain.remote.response

import com.squareup.moshi.Json

data class StateFromTrackManyResponse (
    @Json(name = "balance")
    val balance: Float,
    @Json(name = "sessions")
    val sessions: List<StateFromRemoteResponse>
)
