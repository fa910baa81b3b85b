/*
 * Wraps the list of news items; its default value is an empty list.
 */
package uz.untec.yoto.domain.remote.response

import com.squareup.moshi.Json

data class NewsResponse(
    @Json(name = "news")
    var news: List<NewsItemResponse> = listOf(),
)
