package uz.untec.yoto.ui.ride

import java.math.BigDecimal
import java.math.RoundingMode

data class RideUIState(
    val bikeName: String = "",
    val bikeType: Int? = 3,
    val bikeTravelTime: Int = 0,
    val bikeTravelDistance: Double = 0.0,
    val power: Int = 50,
    val amountSpent: Int? = null,
    val travelSpent: String? = null,
    val pathCoordinates: List<List<Double>>? = null,
    val loadingUnlock: Boolean = false,
    val multiRideItems: List<Any> = emptyList(),
    val selectedRideId: Long? = null,
    val rideChangeLoading: Boolean = false,
    val userBalance: Float? = null
) {
    /**
     * Whole hours by integer division; for example, 135 gives 2.
     */
    val bikeTravelTimeHours: Int get() = bikeTravelTime / 60
    /**
     * Leftover minutes; for example, 135 gives 15.
     */
    val bikeTravelTimeMinutes: Int get() = bikeTravelTime - 60 * bikeTravelTimeHours
    /**
     * Metres to kilometres, cut to one decimal without rounding up; for example, 1580.0 gives 1.5.
     */
    val bikeTravelDistanceKm: Double
        get() = BigDecimal.valueOf((bikeTravelDistance.div(1000))).setScale(1, RoundingMode.DOWN)
            .toDouble()
}
