/*
 * Maps each delegated property of a subclass to a SharedPreferences key equal to the property's
 * name. Reads call the typed getter with the given default. Writes open an editor, put the value
 * and apply it. The typed helpers only choose the getter and putter pair that setting wraps.
 */
package uz.untec.yoto.utils.pref

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Subclasses declare their settings as delegated properties; each is stored under its property
 * name, and written with apply().
 */
abstract class BaseSettings(private val pref: SharedPreferences) {

    private fun <T> setting(
        read: SharedPreferences.(String) -> T,
        write: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
    ): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T = pref.read(property.name)

        // apply() writes to disk in the background, but a getValue right after already sees the
        // new value through SharedPreferences' in-memory map.
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) =
            pref.edit().write(property.name, value).apply()
    }

    protected fun prefString(default: String? = null) =
        setting<String?>({ getString(it, default) }, { key, value -> putString(key, value) })

    protected fun prefFloat(default: Float) =
        setting<Float>({ getFloat(it, default) }, { key, value -> putFloat(key, value) })

    protected fun prefBoolean(default: Boolean) =
        setting<Boolean>({ getBoolean(it, default) }, { key, value -> putBoolean(key, value) })

    protected fun prefLong(default: Long) =
        setting<Long>({ getLong(it, default) }, { key, value -> putLong(key, value) })

    protected fun prefInt(default: Int) =
        setting<Int>({ getInt(it, default) }, { key, value -> putInt(key, value) })
}
