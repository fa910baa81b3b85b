/*
 * Parcelable max and min integers that Moshi reads from JSON keys of those names.
 */
package uz.untec.yoto.domain.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Limits(
    @Json(name = "max")
    val max: Int,
    @Json(name = "min")
    val min: Int
) : Parcelable
