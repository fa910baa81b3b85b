/*
 * Moshi body registering a device to a phone with device info and an SMS token; every field
 * defaults to empty.
 */
package uz.untec.yoto.domain.remote.request

import com.squareup.moshi.Json

data class RegisterDeviceRequest(
    @Json(name = "phone")
    var phone: String = "",
    @Json(name = "device")
    var device: String = "",
    @Json(name = "deviceInfo")
    var deviceInfo: String = "",
    @Json(name = "smsToken")
    var smsToken: String = ""
)
