/*
 * Preference is a global holder for two typed settings groups, user and device, both backed by one
 * private SharedPreferences file. init must run once with a Context before user, device or
 * clearAll is used; otherwise the lateinit fields throw. Because both groups share one file,
 * clearAll resets them both.
 */
package uz.untec.yoto.domain.local.pref

import android.content.Context
import android.content.SharedPreferences
import uz.untec.yoto.utils.pref.BaseSettings

object Preference {

    lateinit var user: UserPref
    lateinit var device: DevicePref

    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("yotoapp", Context.MODE_PRIVATE)
        user = UserPref(preferences)
        device = DevicePref(preferences)
    }

    fun clearAll() {
        preferences.edit().clear().apply()
    }

    class UserPref(pref: SharedPreferences) : BaseSettings(pref) {
        var fio by prefString()
        var source by prefString()
        var phone by prefString()
        var phoneDisplay by prefString()
        var authToken by prefString()
        /**
         * Unlike the other strings, the language falls back to "ru".
         */
        var language by prefString("ru")
        var balance by prefFloat(0f)
        var isNotificationEnabled by prefBoolean(true)
        var fcmToken by prefString()
        var successCountTrip by prefLong(0L)
        var inAppReviewDialogShowedCount by prefInt(0)
    }

    class DevicePref(pref: SharedPreferences) : BaseSettings(pref) {
        var name by prefString()
        var info by prefString()
        var lastSessionHas by prefBoolean(false)
        var isRooted by prefBoolean(false)
        var rootChecked by prefBoolean(false)
        var mapHeight by prefInt(1000)
        var mapWidth by prefInt(1000)
    }

}
