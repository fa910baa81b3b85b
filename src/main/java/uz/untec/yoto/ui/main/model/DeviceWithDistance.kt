/*
 * Pairs a device with its distance, which the nearby list truncates to a whole number.
 */
package uz.untec.yoto.ui.main.model

import uz.untec.yoto.domain.remote.response.Device

data class DeviceWithDistance(val device: Device, val distance: Double)
