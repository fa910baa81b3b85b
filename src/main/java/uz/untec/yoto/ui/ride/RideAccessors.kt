package uz.untec.yoto.ui.ride

import uz.untec.yoto.ui.ride.check.CheckOfTripDialog

// Setter-style calls used by RideActivity, mapped onto the Kotlin properties.

fun MultiRideAdapter.setSelectedRideId(selectedRideId: Long?) {
    this.selectedRideId = selectedRideId
}

fun MultiRideAdapter.setItems(items: List<Any>) {
    this.items = items
}

fun CheckOfTripDialog.setListener(listener: CheckOfTripDialog.Listener) {
    this.listener = listener
}
