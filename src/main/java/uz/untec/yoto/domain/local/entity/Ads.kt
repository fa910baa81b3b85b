package uz.untec.yoto.domain.local.entity

/**
 * Built only from AdsData by map().
 */
data class Ads(
    val mediaUrl: String,
    val adsLink: String
)
