/*
 * Plan data; every property but style has a default, so only style must be passed.
 */
package uz.untec.yoto.domain.remote.response

data class Plan(
    val planId: Long = 0,
    var start: Double? = null,
    var amount: Double? = null,
    var limitTime: Int? = 0,
    var name: String = "",
    var calculationType: String = "",
    val style: Style?,
    val panels: List<Panels> = emptyList()
)
