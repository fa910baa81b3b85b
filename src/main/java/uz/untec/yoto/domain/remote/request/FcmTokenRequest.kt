package uz.untec.yoto.domain.remote.request

import com.squareup.moshi.Json

/**
 * Body of notifications/save-token: this device's Firebase messaging token.
 */
data class FcmTokenRequest(
    @Json(name = "token")
    var token: String
)
