/*
 * Maps one status record from JSON through Moshi, with each property bound to the key in its @Json
 * name.
 */
package uz.untec.yoto.domain.remote.response

import com.squareup.moshi.Json

/**
 * Every parameter has a default, so the class can be built with no arguments: numbers start at 0,
 * strings start empty, and lang starts as "uz".
 */
data class StatusResponse(
    @Json(name = "id")
    var id: Int = 0,
    @Json(name = "statusId")
    var statusId: Int = 0,
    @Json(name = "lang")
    var lang: String = "uz",
    @Json(name = "title")
    var title: String = "",
    @Json(name = "description")
    var description: String = "",
    @Json(name = "description_target")
    var descriptionTarget: String = "",
    @Json(name = "source")
    var source: String = "",
    @Json(name = "target")
    var target: Int = 0
)
