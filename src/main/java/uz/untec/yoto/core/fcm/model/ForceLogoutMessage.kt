package uz.untec.yoto.core.fcm.model

/**
 * Posted when the server forces a logout; BaseActivity shows the message, then goes to login.
 */
data class ForceLogoutMessage(val message: String)
