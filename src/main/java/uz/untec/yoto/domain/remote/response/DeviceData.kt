/*
 * Holds a device's position, power, serial, status and plans from a JSON response; plans has no
 * Json annotation, so Moshi uses the property name as its key.
 */
package uz.untec.yoto.domain.remote.response

import com.squareup.moshi.Json

data class DeviceData(
    @field:Json(name = "lat")
    var lat: Double = .0,

    @field:Json(name = "lng")
    var lng: Double = .0,

    @field:Json(name = "name")
    var name: String = "",

    @field:Json(name = "power")
    var power: Int = 0,

    @field:Json(name = "serial")
    var serial: String? = null,

    @field:Json(name = "statusId")
    var statusId: Long = 0L,

    val plans: List<Plan> = emptyList(),

    )
