/*
 * Holds one history record that Moshi reads from the JSON keys named in each @Json annotation,
 * made parcelable through @Parcelize, with helpers that turn its start and end times into
 * milliseconds.
 */
package uz.untec.yoto.domain.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryItemResponse(
    @Json(name = "amount")
    val amount: Int,
    @Json(name = "endTime")
    val endTime: Long,
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "path")
    val path: Path?,
    @Json(name = "startTime")
    val startTime: Long,
    @Json(name = "time")
    val time: Int,
    @Json(name = "averageSpeed")
    val averageSpeed: Double? = 0.0,
    @Json(name = "distance")
    val distance: Double = 0.0
) : Parcelable {
    /**
     * Multiplies by 1000 as a Long, so a startTime of 90 gives 90000.
     */
    fun startTimeMilliseconds(): Long {
        return startTime * 1000L
    }

    fun endTimeMilliseconds(): Long {
        return endTime * 1000L
    }
}
