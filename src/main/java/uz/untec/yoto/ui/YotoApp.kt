/*
 * Sets up process-wide services when the app starts and keeps app-wide shared objects in its
 * companion. onCreate runs once per process, before any activity starts, and does its steps in
 * order: it records the app instance, then sets up the local database, preferences, the Rive
 * renderer, the device security provider and the map SDK. The companion holds a global context and
 * several LiveEvent streams that every screen reaches through the class.
 */
package uz.untec.yoto.ui

import android.content.Context

import androidx.multidex.MultiDexApplication

import app.rive.runtime.kotlin.core.RendererType
import app.rive.runtime.kotlin.core.Rive

import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.yandex.mapkit.MapKitFactory

import uz.untec.toolkit.utils.LiveEvent
import uz.untec.yoto.core.LocalDatabase
import uz.untec.yoto.domain.local.pref.Preference

class YotoApp : MultiDexApplication() {

    companion object {
        /**
         * lateinit, so reading it before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: YotoApp

        @JvmStatic
        val eventMessages: LiveEvent<Any> = LiveEvent()

        @JvmStatic
        val smsOtp: LiveEvent<String> = LiveEvent()

        @JvmStatic
        val tokenExpired: LiveEvent<Boolean> = LiveEvent()


        const val LANGUAGE_UZBEKISTAN = "uz"
        const val LANGUAGE_RUSSIAN = "ru"
        const val LANGUAGE_ENGLISH = "en"
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        LocalDatabase.init(this)
        Preference.init(this)
        Rive.init(this, rendererType = RendererType.Skia)
        installTls12()
        yandexMapInit()
    }

    /**
     * Uses Play services to update the security provider. A repairable error posts a system
     * notification that lets the user fix Play services. An unavailable error is only printed. In
     * both cases startup goes on.
     */
    fun Context.installTls12() {
        try {
            ProviderInstaller.installIfNeeded(this)
        } catch (e: GooglePlayServicesRepairableException) {
            GoogleApiAvailability.getInstance()
                .showErrorNotification(this, e.connectionStatusCode)
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }
    }

    fun yandexMapInit() {
        // MapKit needs the key before initialize, so this order must stay.
        MapKitFactory.setApiKey("YOUR_YANDEX_MAPKIT_API_KEY")
        MapKitFactory.initialize(this)
    }
}
