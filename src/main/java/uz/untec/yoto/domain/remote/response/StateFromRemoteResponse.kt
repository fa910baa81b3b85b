/*
 * Ride state read from JSON: ids, timing, remaining charge and a list of command strings; only
 * path is nullable, so every other key is declared as required.
 */
package uz.untec.yoto.domain.remote.response

import com.squareup.moshi.Json

data class StateFromRemoteResponse(
    @Json(name = "rideId") val rideId: Long,
    @Json(name = "amount") val amount: Int,
    @Json(name = "commands") val commands: List<String>,
    @Json(name = "path") val path: Path?,
    @Json(name = "power") val power: Int,
    @Json(name = "remainingTime") val remainingTime: Int,
    @Json(name = "startTime") val startTime: Long,
    @Json(name = "remainingChargeTime") val remainingChargeTime: Int,
    @Json(name = "remainingChargeTravel") val remainingChargeTravel: Double,
    @Json(name = "serverTime") val serverTime: Long
)
