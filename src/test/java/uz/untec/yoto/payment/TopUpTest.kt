/*
 * Robolectric tests of topping up the balance, from Home's balance to the tariff screen, then the
 * confirm screen, then a payment provider's page opened in the browser, all checked against the
 * shared test server. Each test signs in its own phone and sets its balance on the server. It then
 * clicks through screens taken from AppDriver.next. The confirm screen is the exception: it is
 * built by hand from the intent the tariff screen started, so the test can drive its lifecycle.
 * Coming back unpaid from the provider page is played as pause, stop, restart, start, resume,
 * after which Home must open and the server's balance must be unchanged.
 */
package uz.untec.yoto.payment

import uz.untec.yoto.AppTest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uz.untec.toolkit.extensions.formatDecimals
import uz.untec.yoto.AppDriver
import uz.untec.yoto.R
import uz.untec.yoto.ui.home.HomeActivity
import uz.untec.yoto.ui.payment.PaymentTariffActivity
import uz.untec.yoto.ui.payment.confirm.PaymentConfirmActivity

@RunWith(RobolectricTestRunner::class)
class TopUpTest : AppTest() {

    /**
     * Reads any TextView's text as a String, which also covers an EditText, since EditText extends
     * TextView.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Waits until both the flex minimum and the travel time are filled, so the server's packets
     * are bound before the test reads the screen.
     */
    private fun tariffs(a: PaymentTariffActivity) =
        a.also { AppDriver.waitUntil("the packets") { text(a, R.id.tvFlexMin).isNotEmpty() && text(a, R.id.tvTravelTime).isNotEmpty() } }

    /** The confirm screen the tariff screen asks for, under a controller so it can be left and come back to. */
    private fun confirm() = AppDriver.run {
        // Polls the app's started activities until the tariff screen has asked for one, takes that
        // intent, checks it names PaymentConfirmActivity, then builds the screen from that same
        // intent so its extras arrive.
        var intent: Intent? = null
        waitUntil("the confirm screen") { intent = shadowOf(app).nextStartedActivity; intent != null }
        assertEquals(PaymentConfirmActivity::class.java.name, intent!!.component!!.className)
        Robolectric.buildActivity(PaymentConfirmActivity::class.java, intent).setup()
    }

    /** The link the app opens in the browser, or null when it opens none. */
    private fun browsed(waitMs: Long = 5000): String? {
        var intent: Intent? = null
        // runCatching turns the wait's timeout into a null result instead of a failure, so a short
        // waitMs makes a quick check that no page opened.
        runCatching { AppDriver.waitUntil("the browser", waitMs) { intent = shadowOf(AppDriver.app).nextStartedActivity; intent != null } }
        // Whatever was started must be an ACTION_VIEW intent, and its data string is the link
        // returned.
        return intent?.also { assertEquals(Intent.ACTION_VIEW, it.action) }?.dataString
    }

    /** The tariff screen, opened from Home's balance for [phone] holding [balance]. */
    private fun tariffsFromHome(phone: String, balance: Double): PaymentTariffActivity {
        // Sign-in comes first so the server knows the user, and the balance is set before launch
        // so Home shows it.
        AppDriver.signIn(phone)
        AppDriver.server.setBalance(phone, balance)
        AppDriver.launch<Activity>()
        val home: HomeActivity = AppDriver.next()
        home.findViewById<View>(R.id.llBalanceAll).performClick()
        return tariffs(AppDriver.next())
    }

    @Test
    fun topsUpWithAPacketThroughTheProvidersPage() {
        val phone = "+998 93 610 16 11"
        val tariff = tariffsFromHome(phone, 100000.0)

        // The server's 100 000 last 125 minutes at its cheapest scooter (800 a minute).
        assertEquals(tariff.getString(R.string.your_balance, "100 000"), text(tariff, R.id.tvBalance))
        assertEquals(tariff.getString(R.string.bike_travel_time, "2 ч", "5 мин"), text(tariff, R.id.tvTravelTime))
        assertEquals(listOf("20 000 сум", "50 000 сум", "100 000 сум"), listOf(R.id.tvFirstAmount, R.id.tvSecondAmount, R.id.tvThreeAmount).map { text(tariff, it) })
        // The bonus for the 50 000 packet: 50 000 plus 5% is 52 500.
        assertEquals("+52 500", text(tariff, R.id.tvSecondAmountBonus))
        assertEquals(tariff.getString(R.string.custom_rule, "1 000"), text(tariff, R.id.tvFlexMin))

        // The third packet carries its 100 000 into the confirm screen's amount field.
        tariff.findViewById<View>(R.id.cvThree).performClick()
        val controller = confirm()
        val screen = controller.get()
        assertEquals("100 000 сум", text(screen, R.id.etAmount))
        // For 100 000 the balance after paying shows 10% more, +110 000.
        assertEquals("+110 000", text(screen, R.id.tvBalance))
        screen.findViewById<View>(R.id.llPayme).performClick()
        // The link is the server from the yoto.server system property with the amount in plain
        // digits, without the grouping spaces shown on screen.
        assertEquals(System.getProperty("yoto.server") + "/pay/payme?amount=100000", browsed())

        // Back from the unpaid provider page: Home again, and the balance is as it was.
        controller.pause().stop().restart().start().resume()
        // nextStartedActivity consumes the queue, so Home has to be the first activity started
        // after the screen resumes.
        assertEquals(HomeActivity::class.java.name, shadowOf(AppDriver.app).nextStartedActivity.component!!.className)
        // A delta of 0.0 demands the exact balance set at sign-in, since nothing was paid.
        assertEquals(100000.0, AppDriver.server.user(phone).balance, 0.0)
    }

    /** Types [digits] over the whole amount, as the soft keyboard does after a select-all. */
    private fun type(field: EditText, digits: String) = field.onCreateInputConnection(EditorInfo())!!.run {
        // Selecting the whole field and committing one digit at a time lets the field's formatting
        // run after every key, as it does with real typing; idle then lets the screen update.
        setSelection(0, field.length())
        digits.forEach { commitText(it.toString(), 1) }
        AppDriver.idle()
    }

    @Test
    fun aTypedAmountIsGroupedCheckedAgainstTheLimitsAndPaidAsShown() {
        val phone = "+998 93 610 16 12"
        tariffsFromHome(phone, 37500.0).findViewById<View>(R.id.cvFlex).performClick()
        val controller = confirm()
        val screen = controller.get()
        val amount = screen.findViewById<EditText>(R.id.etAmount)
        // The expected limit message is built with the same formatDecimals grouping the app uses.
        val max = screen.getString(R.string.limit_error_max, 1000000.formatDecimals())

        // Example: "64000" is shown as "64 000 сум", the bonus is 5% (3 200), and the balance
        // after paying is 64 000 + 3 200 = +67 200.
        type(amount, "64000")
        assertEquals("64 000 сум", amount.text.toString())
        assertEquals("+67 200", text(screen, R.id.tvBalance))
        assertEquals(screen.getString(R.string.zero_bonus, "3 200"), text(screen, R.id.tvBonus))

        // Two amounts over the 1 000 000 limit, typed one over the other, must both keep the max
        // message on screen.
        for (over in listOf("2500000", "1500000")) {
            type(amount, over)
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvLimitError).visibility)
            assertEquals(max, text(screen, R.id.tvLimitError))
        }
        screen.findViewById<View>(R.id.llClick).performClick()
        // Paying while over the limit must open no browser; a one-second wait is enough to check
        // this.
        assertNull(browsed(1000))

        // 500 is under the 1 000 minimum, so the message switches to the min text.
        type(amount, "500")
        assertEquals(screen.getString(R.string.limit_error_min, 1000.formatDecimals()), text(screen, R.id.tvLimitError))

        type(amount, "64000")
        // Back in range, llGetInfo is shown again before paying goes through.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.llGetInfo).visibility)
        screen.findViewById<View>(R.id.llClick).performClick()
        assertEquals(System.getProperty("yoto.server") + "/pay/click?amount=64000", browsed())
        controller.pause().stop().restart().start().resume()
        assertEquals(HomeActivity::class.java.name, shadowOf(AppDriver.app).nextStartedActivity.component!!.className)
        assertEquals(37500.0, AppDriver.server.user(phone).balance, 0.0)
    }
}
