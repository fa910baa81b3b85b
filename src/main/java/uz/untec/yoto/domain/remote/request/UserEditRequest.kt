/*
 * Request body for a name, a language and a notification flag that defaults to true.
 */
package uz.untec.yoto.domain.remote.request

import com.squareup.moshi.Json

data class UserEditRequest(
    @Json(name = "name")
    var name: String = "",
    @Json(name = "language")
    var language: String = "",
    @Json(name = "isNotificationEnabled")
    var isNotificationEnabled: Boolean = true
)
