package uz.untec.yoto.ui.main

import uz.untec.yoto.domain.remote.response.Plan
import uz.untec.yoto.ui.main.adapter.PlanAdapter

// Setter-style calls used by MainMapActivity and YandexSpecActivity, mapped onto the Kotlin
// properties.

fun PlanAdapter.setItems(items: List<Plan>) {
    this.items = items
}

fun MainMapViewModel.setLocationServiceEnabled(enabled: Boolean) {
    isLocationServiceEnabled = enabled
}

fun MainMapViewModel.setPermissionGranted(granted: Boolean) {
    permissionGranted = granted
}
