/*
 * Drives the phone login through the real screens against the test backend. Each test types a
 * number, reads the code the backend issued for that number, and checks what the app stores and
 * which screen follows. The numbers differ from test to test because one backend server lives
 * across tests. The deliver helper routes a broadcast to the manifest's receivers, so the SMS
 * receiver can be exercised the way Android would call it.
 */
package uz.untec.yoto.auth

import uz.untec.yoto.AppTest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uz.untec.yoto.AppDriver
import uz.untec.yoto.AppDriver.server
import uz.untec.yoto.AppDriver.waitUntil
import uz.untec.yoto.R
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.ui.auth.phone.PhoneInputActivity
import uz.untec.yoto.ui.auth.profile.FirstTimeProfileActivity
import uz.untec.yoto.ui.auth.smsconfirm.SmsConfirmActivity
import uz.untec.yoto.ui.home.HomeActivity

/** Log in by phone number and SMS code, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {


    /** From the launcher to the SMS screen with the 9 digits after +998 typed. */
    private fun toSmsScreen(digits: String): SmsConfirmActivity {
        // The launcher opens the router first, and next() then waits for the screen the router
        // starts.
        AppDriver.launch<Activity>()
        val phone: PhoneInputActivity = AppDriver.next()
        // Only the nine digits are typed. The +998 prefix comes from the app, as the stored
        // display form below shows.
        phone.binding.etPhoneNumber.setText(digits)
        phone.binding.btnNext.performClick()
        return AppDriver.next()
    }

    /** Android hands a broadcast to the receivers the manifest declares for it (Robolectric here does not). */
    private fun deliver(intent: Intent) = AppDriver.app.packageManager.queryBroadcastReceivers(intent, 0).also { assertTrue(it.isNotEmpty()) }
        .forEach { (Class.forName(it.activityInfo.name).newInstance() as BroadcastReceiver).onReceive(AppDriver.app, intent) }

    @Test
    fun knownUserLogsInAndSeesHome() {
        server.user("+998901234567").apply { name = "Aziz Karimov"; language = "uz"; profileSaved = true }
        val sms = toSmsScreen("901234567")
        // The display form groups the digits 2-3-2-2 after the country code, so 901234567 becomes
        // "+998 90 123 45 67".
        assertEquals("+998 90 123 45 67", Preference.user.phoneDisplay)
        // Typing the whole code is enough to submit it, and no button is pressed.
        sms.binding.pevCode.setText(server.smsCode("+998901234567"))
        val home: HomeActivity = AppDriver.next()
        assertNotNull(Preference.user.authToken)
        assertEquals("uz", Preference.user.language)
        waitUntil("the server's name on Home") { home.binding.tvName.text.toString() == "Aziz Karimov" }
    }

    @Test
    fun wrongCodeShowsIncorrectAndStoresNoToken() {
        val sms = toSmsScreen("901110011")
        // Picks a code that differs from the one issued, whatever the backend issued.
        val wrong = if (server.smsCode("+998901110011") == "111111") "222222" else "111111"
        sms.binding.pevCode.setText(wrong)
        waitUntil("the incorrect-code message") {
            sms.binding.tvSandToNumber.text.toString() == sms.getString(R.string.sms_incorrect)
        }
        assertEquals("", sms.binding.pevCode.text.toString())
        assertNull(Preference.user.authToken)
    }

    @Test
    fun newUserFillsTheFirstTimeProfile() {
        val sms = toSmsScreen("901110022")
        sms.binding.pevCode.setText(server.smsCode("+998901110022"))
        // A new user gets two activities. Both are taken, so the test holds whichever order they
        // start in.
        val started = listOf(AppDriver.next<Activity>(), AppDriver.next<Activity>())
        assertTrue(started.any { it is HomeActivity })
        val profile = started.filterIsInstance<FirstTimeProfileActivity>().single()
        profile.binding.etYourName.setText("Dilnoza")
        profile.binding.btnNext.performClick()
        // The backend record is checked only after the profile screen finishes, since saving is
        // what closes it.
        waitUntil("the profile saved and closed") { profile.isFinishing }
        assertEquals("Dilnoza", server.user("+998901110022").name)
        assertTrue(server.user("+998901110022").profileSaved)
    }

    @Test
    fun afterTheCountdownTheCodeIsSentAgainAndThenSupportIsOffered() {
        val sms = toSmsScreen("901110044")
        val first = server.smsCode("+998901110044")
        val link = sms.binding.tvRightSideBottomTimer
        // A click while the countdown runs must not resend, and the assert below confirms the code
        // is still first.
        link.performClick()
        // Each waitUntil round moves the looper 50 ms, so the 60 s countdown takes about 1200
        // rounds. The 65 s limit is measured in wall time.
        waitUntil("the resend link after 60 s", 65000) { link.text.toString() == sms.getString(R.string.resend_code) }
        assertEquals(first, server.smsCode("+998901110044"))
        // A resend the server refuses shows its error and leaves the link to try again.
        AppDriver.serverDown {
            // With the server down the resend fails, its error replaces the prompt text, and the
            // code stays as it was.
            link.performClick()
            waitUntil("the server's error") { sms.binding.tvSandToNumber.text.toString() == "Service unavailable" }
        }
        waitUntil("the resend link back") { link.text.toString() == sms.getString(R.string.resend_code) }
        assertEquals(first, server.smsCode("+998901110044"))
        link.performClick()
        // This resend succeeds and issues a new code. After its countdown, the link offers support
        // instead of another resend.
        waitUntil("a new code sent") { server.smsCode("+998901110044") != first }
        waitUntil("the support link after 60 s more", 65000) { link.text.toString() == sms.getString(R.string.write_support) }
        link.performClick()
        // Support opens as an ACTION_VIEW intent, which is read from this activity's started
        // intents.
        waitUntil("the support chat") { shadowOf(sms).nextStartedActivity?.action == Intent.ACTION_VIEW }
    }

    @Test
    fun smsRetrievedBroadcastFillsTheCode() {
        val sms = toSmsScreen("901110033")
        val code = server.smsCode("+998901110033")!!
        // The body has the SMS Retriever shape: a "<#>" prefix and a trailing 11-character hash
        // line. The receiver has to pick the code out of this text.
        deliver(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your Yoto code is $code\nAbCdEfGhIjK")
        )
        // Filling happens after the broadcast is handled, so the test waits for it.
        waitUntil("the code filled in") { sms.binding.pevCode.text.toString() == code }
    }
}
