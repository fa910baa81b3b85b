/*
 * Moshi body querying devices near lat/lng within distance, 5000 by default.
 */
package uz.untec.yoto.domain.remote.request

import com.squareup.moshi.Json

data class GetAllDevices(
    @Json(name = "lat")
    var lat: Double = 0.0,
    @Json(name = "lng")
    var lng: Double = 0.0,
    @Json(name = "distance")
    var distance: Float = 5000f
)
