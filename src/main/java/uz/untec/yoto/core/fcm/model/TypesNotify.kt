/*
 * Maps the server's type strings to notification kinds.
 */
package uz.untec.yoto.core.fcm.model

enum class TypesNotify(val serverValue: String) {
    REPLENISHMENT_BALANCE("replenishmentBalance"),
    REMAINING_TIME("remainingTime"),
    COMMANDS_FOR_SCOOTER("commandsForScooter");

    companion object {
        /**
         * Searches the values in order; null or unmatched input gives null, e.g. "remainingTime"
         * gives REMAINING_TIME.
         */
        fun getNotificationTypes(action: String?): TypesNotify? =
            TypesNotify.values().find { it.serverValue == action }
    }
}
