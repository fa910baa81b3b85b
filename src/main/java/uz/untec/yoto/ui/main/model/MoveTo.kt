/*
 * Carries a target Location with a zoom value and an animation duration value as one immutable,
 * comparable unit.
 */
package uz.untec.yoto.ui.main.model

data class MoveTo(
    val location: Location,
    val zoom: Float,
    val withAnimationDuration: Float
)
