package uz.untec.yoto.core.fcm.model

/**
 * A push of no known type; BaseActivity shows its title in a banner.
 */
data class NotifyData(val title: String)
