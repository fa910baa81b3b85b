/*
 * Response with a profile-exists flag that defaults to false, and a token string.
 */
package uz.untec.yoto.domain.remote.response

import com.squareup.moshi.Json

data class ConfirmDeviceResponse(
    @Json(name = "isProfileExist")
    var isProfileExist: Boolean = false,
    @Json(name = "token")
    var token: String = ""
)
