/*
 * Robolectric tests of entering a promo code: a valid code credits the server balance and opens a
 * status screen showing the amount, while empty, unknown and already used codes show their
 * messages. The first test reaches the promo screen through Home's menu, the second starts it
 * directly with an intent. enter fills etPromo and clicks next, and error reads tvError.
 */
package uz.untec.yoto.promo

import uz.untec.yoto.AppTest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uz.untec.yoto.AppDriver
import uz.untec.yoto.R
import uz.untec.yoto.ui.home.HomeActivity
import uz.untec.yoto.ui.promo.PromoActivity
import uz.untec.yoto.ui.status.StatusActivity

@RunWith(RobolectricTestRunner::class)
class PromoTest : AppTest() {

    private fun PromoActivity.enter(code: String) {
        findViewById<TextView>(R.id.etPromo).text = code
        findViewById<View>(R.id.btnNext).performClick()
    }

    private fun PromoActivity.error() = findViewById<TextView>(R.id.tvError).text.toString()

    @Test
    fun aValidCodeCreditsTheBalanceAndShowsTheAmount() {
        val phone = "+998 93 610 16 21"
        AppDriver.signIn(phone)
        // Starting from 1 000, the 5 000 code should leave 6 000 on the server.
        AppDriver.server.setBalance(phone, 1000.0)
        AppDriver.launch<Activity>()
        val home: HomeActivity = AppDriver.next()
        home.findViewById<View>(R.id.btnMenu).performClick()
        // The menu item may not exist until the menu is built, so the test waits for the view.
        AppDriver.waitUntil("the menu") { home.findViewById<View>(R.id.llMenuPromo) != null }
        home.findViewById<View>(R.id.llMenuPromo).performClick()
        val promo: PromoActivity = AppDriver.next()

        promo.enter("yoto5000")
        val status: StatusActivity = AppDriver.next()
        // The credited amount is shown grouped, "5 000".
        assertEquals("5 000", status.findViewById<TextView>(R.id.tvAmount).text.toString())
        assertEquals(View.VISIBLE, status.findViewById<View>(R.id.llAmount).visibility)
        assertEquals(6000.0, AppDriver.server.user(phone).balance, 0.0)
    }

    @Test
    fun anEmptyUnknownOrUsedCodeShowsItsMessage() {
        val phone = "+998 93 610 16 22"
        AppDriver.signIn(phone)
        val promo: PromoActivity = AppDriver.start(Intent(AppDriver.app, PromoActivity::class.java))
        // An empty code is rejected right away with input_empty, so no wait is needed before the
        // check.
        promo.enter("")
        assertEquals(promo.getString(R.string.input_empty), promo.error())

        promo.enter("NOSUCHCODE")
        // Unknown codes are answered by the server asynchronously, so the test waits for tvError
        // to fill.
        AppDriver.waitUntil("the server's message") { promo.error().isNotEmpty() }
        assertEquals("Promo code not found", promo.error())

        // Marks WELCOME10 as used directly on the server's user, so the app's request meets an
        // already used code.
        AppDriver.server.user(phone).usedPromos.add("WELCOME10")
        promo.enter("WELCOME10")
        AppDriver.waitUntil("the server's message") { promo.error().isNotEmpty() }
        assertEquals("Promo code already used", promo.error())
        // The rejected codes leave the balance at 20 000.
        assertEquals(20000.0, AppDriver.server.user(phone).balance, 0.0)
    }
}
