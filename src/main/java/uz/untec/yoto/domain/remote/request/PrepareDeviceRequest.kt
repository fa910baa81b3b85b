/*
 * Moshi body preparing a device by serial and location; planId has no @Json, so it keeps its
 * property name.
 */
package uz.untec.yoto.domain.remote.request

import com.squareup.moshi.Json

data class PrepareDeviceRequest(
    @Json(name = "lat")
    var lat: Double = 0.0,
    @Json(name = "lng")
    var lng: Double = 0.0,
    @Json(name = "serial")
    var serial: String = "",
    var planId: Long = 0L
)
