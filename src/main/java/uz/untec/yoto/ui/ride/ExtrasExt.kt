package uz.untec.yoto.ui.ride

import android.app.Activity

/**
 * Reads the intent extra under key on first use; a missing or null extra throws
 * IllegalStateException.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Activity.getValueNonNull(key: String): Lazy<T> = lazy {
    (intent.extras?.get(key) ?: throw IllegalStateException("Missing extra $key")) as T
}
