/*
 * Moshi body requesting one page of news, ten per page, "ru" by default.
 */
package uz.untec.yoto.domain.remote.request

import com.squareup.moshi.Json

data class NewsRequest(
    @Json(name = "page")
    var page: Int = 0,
    @Json(name = "page_size")
    var pageSize: Int = 10,
    @Json(name="lang")
    var lang: String = "ru"
)
