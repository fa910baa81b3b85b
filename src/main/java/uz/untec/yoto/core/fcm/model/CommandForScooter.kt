/*
 * Holds the command string carried by a scooter-command notification.
 */
package uz.untec.yoto.core.fcm.model

data class CommandForScooter(val command: String)
