/*
 * Holds one news item as Moshi reads it, mapping media_url, preview_media_url, is_liked and
 * publish_date_time onto camel-case properties, and converts it into the local News entity.
 */
package uz.untec.yoto.domain.remote.response

import com.squareup.moshi.Json
import uz.untec.yoto.domain.local.entity.News

data class NewsItemResponse(
    @Json(name = "id")
    var id: Int = 0,
    @Json(name = "title")
    var title: String = "",
    @Json(name = "text")
    var text: String = "",
    @Json(name = "media_url")
    var media: String = "",
    @Json(name = "preview_media_url")
    var preview: String = "",
    @Json(name = "likes")
    var likes: Int = 0,
    @Json(name = "views")
    var views: Int = 0,
    @Json(name = "is_liked")
    var isLiked: Boolean = false,
    @Json(name = "publish_date_time")
    var publishDateTime: String = "",
) {
    /**
     * Copies every field one to one into a new News and leaves this response unchanged;
     * publishDateTime stays a plain string and is not parsed as a date.
     */
    fun toEntity(): News {
        return News(
            id = this.id,
            title = this.title,
            text = this.text,
            media = this.media,
            preview = this.preview,
            likes = this.likes,
            views = this.views,
            isLiked = this.isLiked,
            publishDateTime = this.publishDateTime
        )
    }
}
