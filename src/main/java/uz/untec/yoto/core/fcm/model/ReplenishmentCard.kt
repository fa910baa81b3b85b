/*
 * Balance replenishment notification payload: amount, payment id and type.
 */
package uz.untec.yoto.core.fcm.model

data class ReplenishmentCard(val amount: Float, val paymentId: String, val paymentType: String)
