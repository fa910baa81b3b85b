/*
 * Moshi body confirming a device by phone, device string and code.
 */
package uz.untec.yoto.domain.remote.request

import com.squareup.moshi.Json

data class ConfirmDeviceRequest(
    @Json(name = "phone")
    var phone: String = "",
    @Json(name = "device")
    var device: String = "",
    @Json(name = "code")
    var code: String = ""
)
