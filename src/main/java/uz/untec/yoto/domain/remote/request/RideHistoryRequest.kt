/*
 * Moshi body for paging ride history by a nullable cursor with no default.
 */
package uz.untec.yoto.domain.remote.request

import com.squareup.moshi.Json

data class RideHistoryRequest(
    @Json(name = "cursor")
    val cursor: Int?
)
