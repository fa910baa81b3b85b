/*
 * Moshi body requesting one page of ads, ten items by default.
 */
package uz.untec.yoto.domain.remote.request

import com.squareup.moshi.Json

data class AdsRequest(
    @Json(name = "page")
    var page: Int = 0,
    @Json(name = "page_size")
    var pageSize: Int = 10,
)
