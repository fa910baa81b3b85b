/*
 * Remaining-time notification payload: title, balance and time left.
 */
package uz.untec.yoto.core.fcm.model

data class RemainingTime(val title: String, val balance: Float, val remainingTime: Int)
