/*
 * Exercises the app's handlers that are not screens, against the running app. A push service is
 * built directly and fed data messages. The rejected-token and forced-logout paths are driven by
 * backend state. Connectivity changes are fired through Robolectric's shadow ConnectivityManager.
 * Every check looks for a shown TextView with an exact text anywhere in the activity's window,
 * using the recursive find helper. Animations are paused before each test so that banners stay on
 * screen long enough to be found.
 */
package uz.untec.yoto.core

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetwork
import uz.untec.yoto.AppDriver
import uz.untec.yoto.AppTest
import uz.untec.yoto.R
import uz.untec.yoto.core.fcm.YotoMessagingService
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.ui.auth.phone.PhoneInputActivity
import uz.untec.yoto.ui.home.HomeActivity
import uz.untec.yoto.ui.payment.PaymentTariffActivity
import uz.untec.yoto.ui.router.RouterActivity
import uz.untec.yoto.utils.MessageDialog

/** The handlers that are not screens: pushes and their banners, the end of a session, the offline banner. */
@RunWith(RobolectricTestRunner::class)
class HandlersTest : AppTest() {
    @Before
    fun framesAsTheClockMoves() {
        // Unpaused, Robolectric runs each animation to its end at once: a banner would go the moment it shows.
        ShadowChoreographer.setPaused(true)
    }

    @Test
    fun pushesShowTheirBannersAndThePaymentBannerOpensTopUp() {
        // Being signed in makes the launcher route to Home, which next() then confirms.
        AppDriver.signIn("+998 97 514 14 01")
        AppDriver.launch<Activity>()
        val home: Activity = AppDriver.next()
        assertTrue(home is HomeActivity)
        // The service is built through Robolectric rather than Firebase, so each push is a plain
        // call to onMessageReceived.
        val service = Robolectric.buildService(YotoMessagingService::class.java).create().get()
        // Each pair becomes one data entry, and the type entry decides which banner appears.
        fun push(vararg data: Pair<String, String>) =
            service.onMessageReceived(RemoteMessage.Builder("yoto@fcm.googleapis.com").setData(mapOf(*data)).build())

        push("type" to "replenishmentBalance", "amount" to "25000", "paymentId" to "7", "paymentType" to "click")
        // The amount 25000 is shown as "25 000", grouped by thousands with a space.
        AppDriver.waitUntil("the payment banner") { shown(home, "25 000") != null }
        home.findViewById<View>(R.id.btnPaymentNotify).performClick()
        // The banner's button opens top-up. This is checked through the class name in the intent
        // it started.
        assertEquals(PaymentTariffActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        push("type" to "remainingTime", "title" to "5 minutes of riding left", "balance" to "1500", "remaingTime" to "5")
        AppDriver.waitUntil("the remaining-time banner") { shown(home, "5 minutes of riding left") != null }

        push("type" to "newsPublished", "title" to "New scooters in Chilonzor")
        AppDriver.waitUntil("the notice") { shown(home, "New scooters in Chilonzor") != null }
    }

    @Test
    fun aTokenTheServerRefusesEndsOnThePhoneScreenSignedOut() {
        // The backend never issued this token. The app still opens Home, the backend rejects the
        // token, and the app returns through the router to the phone screen with the token
        // cleared.
        Preference.user.authToken = "a-token-the-server-never-issued"
        AppDriver.launch<Activity>()
        assertTrue(AppDriver.next<Activity>() is HomeActivity)
        assertTrue(AppDriver.next<Activity>() is RouterActivity)
        assertTrue(AppDriver.next<Activity>() is PhoneInputActivity)
        assertNull(Preference.user.authToken)
    }

    @Test
    fun signingInOnAnotherDeviceShowsTheForcedLogoutThenThePhoneScreen() {
        val phone = "+998975141403"
        AppDriver.signIn(phone)
        // Registers and confirms the same number from another device directly against the backend,
        // so that Home, when it starts, is told the number signed in elsewhere.
        post("auth/register", JSONObject().put("phone", phone).put("device", "Other|ANDROID|2").put("deviceInfo", "").put("smsToken", ""))
        post("auth/confirm", JSONObject().put("phone", phone).put("device", "Other|ANDROID|2").put("code", AppDriver.server.smsCode(phone)))
        AppDriver.launch<Activity>()
        val home: HomeActivity = AppDriver.next()
        var dialog: MessageDialog? = null
        // The dialog is looked up by tag until its view exists, because its binding is not usable
        // before that.
        AppDriver.waitUntil("the forced-logout dialog") {
            dialog = home.supportFragmentManager.findFragmentByTag("message_dialog") as MessageDialog?
            dialog?.view != null
        }
        assertEquals("Signed in on another device", dialog!!.binding.tvMessage.text.toString())
        // Confirming the dialog leads back through the router to the phone screen with the token
        // cleared.
        dialog!!.binding.btnOK.performClick()
        assertTrue(AppDriver.next<Activity>() is RouterActivity)
        assertTrue(AppDriver.next<Activity>() is PhoneInputActivity)
        assertNull(Preference.user.authToken)
    }

    @Test
    fun losingTheNetworkShowsTheOfflineBannerAndItsReturnTheOnlineOne() {
        AppDriver.launch<Activity>()
        val screen: Activity = AppDriver.next()
        // The shadow keeps every registered network callback, and calling each one plays the
        // system's part.
        val connectivity = shadowOf(AppDriver.app.getSystemService(ConnectivityManager::class.java))
        // The same Network object goes to every call, so that a loss matches the earlier arrival.
        val wifi = ShadowNetwork.newInstance(1)
        // Available and then lost leaves no network, which should bring up offline. Available
        // again should bring up online.
        connectivity.networkCallbacks.forEach { it.onAvailable(wifi) }
        connectivity.networkCallbacks.forEach { it.onLost(wifi) }
        AppDriver.waitUntil("the offline banner") { shown(screen, screen.getString(R.string.offline)) != null }
        connectivity.networkCallbacks.forEach { it.onAvailable(wifi) }
        AppDriver.waitUntil("the online banner") { shown(screen, screen.getString(R.string.online)) != null }
    }

    private fun shown(activity: Activity, text: String): TextView? = find(activity.window.decorView, text)

    /**
     * A depth-first search that returns the first TextView with exactly this text. isShown also
     * requires every ancestor to be visible.
     */
    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Calls the backend directly over HTTP, at the same base the app reaches through yoto.server,
     * and discards the reply.
     */
    private fun post(path: String, body: JSONObject) = OkHttpClient().newCall(
        Request.Builder().url(System.getProperty("yoto.server") + "/api/v1/" + path)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
    ).execute().close()
}
