/*
 * Holds the list of AdsData items under the property name ads.
 */
package uz.untec.yoto.domain.remote.response

data class AdsResponse(
    val ads: List<AdsData>
)
