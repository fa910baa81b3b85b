/*
 * Holds title and value strings plus an Int icon, with no JSON names.
 */
package uz.untec.yoto.domain.remote.response

data class CheckData(
    val title: String,
    val value: String,
    val icon: Int
)
