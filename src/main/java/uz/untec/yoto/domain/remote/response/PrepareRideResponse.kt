/*
 * Carries one ride id, read from JSON and passable through Android parcels.
 */
package uz.untec.yoto.domain.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrepareRideResponse(
    @Json(name = "rideId") val rideId: Long
): Parcelable
