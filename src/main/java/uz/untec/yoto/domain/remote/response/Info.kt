/*
 * Parcelable pair of an optional amount and an optional time read by Moshi; either may be null.
 */
package uz.untec.yoto.domain.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Info(
    @Json(name = "amount")
    val amount: Int?,
    @Json(name = "time")
    val time: Int?
) : Parcelable
