/*
 * Bundles a device, optional info and path, and a prepared ride; Parcelize needs each nested type
 * to be writable to a Parcel.
 */
package uz.untec.yoto.domain.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Session(
    @Json(name = "device") val device: Device,
    @Json(name = "info") val info: Info?,
    @Json(name = "path") val path: Path?,
    @Json(name = "prepare") val prepare: PrepareRideResponse
) : Parcelable
