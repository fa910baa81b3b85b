/*
 * Holds the ride screen's state with fresh-screen defaults, plus derived values that split
 * travelTime into hours and minutes and scale travelDistance down by 1000.
 */
package uz.untec.yoto.ui.ride

import java.math.BigDecimal
import java.math.RoundingMode

data class RideUIState(
    val name: String = "",
    val deviceType: Int? = 3,
    val travelTime: Int = 0,
    val travelDistance: Double = 0.0,
    val power: Int = 50,
    val amount: Int? = null,
    val rideTime: String? = null,
    val coordinates: List<List<Double>>? = null,
    val loadingUnlock: Boolean = false,
    val rideItems: List<Any> = emptyList(),
    val selectedRideId: Long? = null,
    val isLoading: Boolean = false,
    val balance: Float? = null,
    val isPhotoAdded: Boolean = false
) {
    /**
     * Integer division: a travelTime of 135 gives 2 hours, and the next line gives 15 minutes.
     */
    val bikeTravelTimeHours: Int get() = travelTime / 60
    val bikeTravelTimeMinutes: Int get() = travelTime - 60 * bikeTravelTimeHours
    /**
     * Divided by 1000 and cut, not rounded, to one decimal: 1570.0 gives 1.5, not 1.6.
     */
    val bikeTravelDistanceKm: Double
        get() = BigDecimal.valueOf((travelDistance.div(1000))).setScale(1, RoundingMode.DOWN)
            .toDouble()
}
