/*
 * Maps a user record from JSON through the @Json names given by Moshi.
 */
package uz.untec.yoto.domain.remote.response

import com.squareup.moshi.Json

/**
 * Every parameter has a default, so a no-argument constructor exists; only source is nullable, and
 * statusId and score start at 1.
 */
data class UserEditResponse(
    @Json(name = "name")
    var name: String = "",
    @Json(name = "language")
    var language: String = "",
    @Json(name = "source")
    var source: String? = null,
    @Json(name = "statusId")
    var statusId: Int = 1,
    @Json(name = "score")
    var score: Int = 1,
    @Json(name = "isNotificationEnabled")
    var isNotificationEnabled: Boolean = true
)
