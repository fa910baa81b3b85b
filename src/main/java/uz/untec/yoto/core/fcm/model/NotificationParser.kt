/*
 * Turns a push notification's data map into a typed payload chosen by its type key, or null when
 * the type is missing or unknown.
 */
package uz.untec.yoto.core.fcm.model

object NotificationParser {
    fun parseNotification(data: Map<String, String>, title: String): Any? {
        return when (TypesNotify.getNotificationTypes(data["type"])) {
            TypesNotify.REPLENISHMENT_BALANCE -> ReplenishmentCard(
                data["amount"]?.toFloat() ?: 0f, data["paymentId"] ?: "", data["paymentType"] ?: ""
            )

            // Absent fields fall back to 0 or an empty string, but a non-numeric value makes
            // toFloat or toInt throw NumberFormatException.
            TypesNotify.REMAINING_TIME -> RemainingTime(
                title, data["balance"]?.toFloat() ?: 0f, data["remaingTime"]?.toInt() ?: 0
            )

            TypesNotify.COMMANDS_FOR_SCOOTER -> CommandForScooter(data["command"] ?: "")

            else -> null
        }
    }
}
