/*
 * Each ad is read from the snake_case JSON keys media_url and ads_link.
 */
package uz.untec.yoto.domain.remote.response

import com.squareup.moshi.Json

data class AdsData(
    @Json(name = "media_url")
    val mediaUrl: String,
    @Json(name = "ads_link")
    val adsLink: String
)
