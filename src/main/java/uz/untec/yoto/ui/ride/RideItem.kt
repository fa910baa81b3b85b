/*
 * Pairs a ride id with the name shown for it.
 */
package uz.untec.yoto.ui.ride

data class RideItem(
    val rideId: Long,
    val name: String
)
