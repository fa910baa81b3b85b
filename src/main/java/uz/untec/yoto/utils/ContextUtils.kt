/*
 * Returns a context whose resources use the chosen locale, wrapped in ContextUtils.
 */
package uz.untec.yoto.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class ContextUtils(base: Context) : ContextWrapper(base) {
    companion object {
        fun updateLocale(c: Context, localeToSwitchTo: Locale): ContextWrapper {
            var context: Context = c
            val resources: Resources = context.resources
            val configuration: Configuration = resources.configuration
            // From API 24 the locale goes in as a one-entry LocaleList, which also becomes the
            // process-wide default list. Older versions set a single locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val localeList = LocaleList(localeToSwitchTo)
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
            } else {
                configuration.setLocale(localeToSwitchTo)
            }
            // From API 25 a new context is built from the configuration. Older versions update the
            // given context's resources in place, so the wrapper returned holds that same context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                context = context.createConfigurationContext(configuration)
            } else {
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
            return ContextUtils(context)
        }
    }
}
