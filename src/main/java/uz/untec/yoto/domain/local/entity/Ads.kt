/*
 * Ads keeps a media URL and link, and map() copies them from an AdsData response.
 */
package uz.untec.yoto.domain.local.entity

import uz.untec.yoto.domain.remote.response.AdsData

data class Ads(
    val mediaUrl: String,
    val adsLink: String
)

fun AdsData.map() = Ads(mediaUrl, adsLink)
