/*
 * Immutable state for the home screen, with two values derived once at construction.
 */
package uz.untec.yoto.ui.ride

import uz.untec.yoto.domain.local.entity.Ads

data class HomeUIState(
    val name: String? = null,
    val source: String? = null,
    val profileScore: Int? = null,
    val statusName: String = "",
    val nextTarget: Int = 0,
    val statusSource: String = "",
    val balance: Float? = null,
    val news: List<Any> = listOf(),
    val loading: Boolean = false,
    val ads: List<Ads> = listOf()
) {
    /**
     * A null profileScore counts as 0. For example, nextTarget 100 and score 70 give 30, and a
     * score above the target gives a negative result.
     */
    val untilNextTarget: Int = nextTarget.minus(profileScore ?: 0)
    val profileName: String = if (name.isNullOrEmpty()) "YOTO" else name
}
