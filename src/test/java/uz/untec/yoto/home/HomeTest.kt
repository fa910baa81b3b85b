/*
 * Exercises the Home dashboard through AppDriver: the profile header, balance and score set on
 * AppDriver.server, the ad pager's timer across Home's lifecycle, paging of the news list and the
 * news pager, the redirect to a running ride, the screens opened by Home's buttons and side-menu
 * items, and the club level list. Started screens are checked through Robolectric's record of
 * started intents, which startedActivity reads. post calls the server's API directly as the
 * signed-in user to set up a running ride.
 */
package uz.untec.yoto.home

import uz.untec.yoto.AppTest
import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uz.untec.yoto.AppDriver
import uz.untec.yoto.R
import uz.untec.yoto.domain.local.entity.News
import uz.untec.yoto.ui.about.AboutActivity
import uz.untec.yoto.ui.club.YotoClubActivity
import uz.untec.yoto.ui.guide.GuideActivity
import uz.untec.yoto.ui.history.HistoryActivity
import uz.untec.yoto.ui.home.HomeActivity
import uz.untec.yoto.ui.home.NewsLoading
import uz.untec.yoto.ui.home.menu.MenuFragment
import uz.untec.yoto.ui.main.MainMapActivity
import uz.untec.yoto.ui.news.NewsActivity
import uz.untec.yoto.ui.payment.PaymentTariffActivity
import uz.untec.yoto.ui.profile.ProfileActivity
import uz.untec.yoto.ui.promo.PromoActivity
import uz.untec.yoto.ui.qrscanner.QrScannerActivity
import uz.untec.yoto.ui.ride.RideActivity
import uz.untec.yoto.ui.support.SupportTypeActivity

/** The home dashboard, news, the side menu and the club list. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {
    /**
     * A getter, so each use reads AppDriver's current server.
     */
    private val server get() = AppDriver.server


    /**
     * Ten news make up the first page, so this waits for page 0 to arrive.
     */
    private fun loaded(home: HomeActivity) = AppDriver.waitUntil("the news") { home.adapter.items.count { it is News } >= 10 }

    /**
     * Each call takes the next intent Robolectric recorded as started and removes it, so
     * successive calls see launches one at a time; null when none is left.
     */
    private fun startedActivity(): String? = shadowOf(AppDriver.app).nextStartedActivity?.component?.className

    @Test
    fun launcherOpensHomeWithProfileBalanceClubNewsAndAds() {
        val phone = "+998 95 517 05 01"
        AppDriver.signIn(phone)
        // Name, score and balance are set before launch so Home's first load shows them.
        server.user(phone).name = "Aziz"
        server.user(phone).score = 40
        server.setBalance(phone, 25000.0)
        AppDriver.launch<Activity>()
        val home: HomeActivity = AppDriver.next()
        val b = home.binding
        AppDriver.waitUntil("the profile, balance, news and ads") {
            // All parts are waited for together; the balance set as 25000.0 is expected as "25
            // 000".
            b.tvName.text.toString() == "Aziz" && b.tvStatusName.text.isNotEmpty() && home.adapter.itemCount >= 2 &&
                b.vpAds.adapter!!.itemCount == 3 && b.tvBalance.text.toString() == "25 000"
        }
        assertEquals("Новичок", b.tvStatusName.text.toString())
        // A score of 40 against a target of 100 leaves 60, the number the until-next-target text
        // must show.
        assertEquals("40 ", b.tvCurrentScore.text.toString())
        assertEquals("/ 100Y", b.tvTarget.text.toString())
        assertEquals(home.getString(R.string.until_next_target, "60"), b.tvUntilNextTarget.text.toString())
        assertEquals(View.GONE, b.pbLoadingAds.visibility)
        // The ads turn every 3 s while Home lives, and stop when it is gone.
        AppDriver.waitUntil("the next ad") { b.vpAds.currentItem == 1 }
        // Home is paused, stopped and destroyed directly through Instrumentation; the 3.5 s sleep
        // is longer than one 3 s turn, so an unchanged currentItem shows the turning stopped.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(home); callActivityOnStop(home); callActivityOnDestroy(home) }
        Thread.sleep(3500)
        AppDriver.idle()
        assertEquals(1, b.vpAds.currentItem)
    }

    @Test
    fun newsItemOpensItsPageAndTheFooterLoadsTheNextPage() {
        val home = AppDriver.home("+998 95 517 05 02")
        loaded(home)
        val rv = home.binding.rvNews
        // Twelve news on the server: page 0 brings ten and the footer; reaching it brings the last two, also when
        // the footer, bound again, asks once more before the first answer.
        assertTrue(home.adapter.items.last() is NewsLoading)
        // Two calls in a row mimic the footer asking twice; ending with exactly 12 news shows the
        // second ask added no duplicate page.
        repeat(2) { home.adapter.listener!!.loadMore() }
        AppDriver.waitUntil("the second page") { home.adapter.items.count { it is News } == 12 }
        assertTrue(home.adapter.items.none { it is NewsLoading })

        // Adapter position 1 is the second news, so the pager must open at index 1.
        val second = home.adapter.items[1] as News
        rv.scrollToPosition(1)
        AppDriver.idle()
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val page: NewsActivity = AppDriver.next()
        // The news page must open on the tapped item and hold all twelve loaded news.
        AppDriver.waitUntil("the news page") { page.binding.vpNews.currentItem == 1 && page.adapter.itemCount == 12 }
        // A short idle lets the pager create the fragment views searched below.
        AppDriver.idle(200)
        // The pager can hold neighbouring fragments as well, so the one showing the second news is
        // picked by its title.
        val shown = page.supportFragmentManager.fragments.mapNotNull { it.view }
            .first { it.findViewById<TextView>(R.id.tvNewsTitle).text == second.title }
        assertEquals(second.text, shown.findViewById<TextView>(R.id.tvNewsDesc).text.toString())
    }

    @Test
    fun anActiveRideSendsHomeToTheRideScreen() {
        val phone = "+998 95 517 05 03"
        val token = AppDriver.signIn(phone)
        val scooter = server.fleet[3]
        // The ride is prepared at the scooter's own coordinates with plan 0 and then started, so
        // Home finds an active ride when it opens.
        val ride = post(token, "v2/ride/prepare", JSONObject().put("lat", scooter.lat).put("lng", scooter.lng)
            .put("serial", scooter.serial).put("planId", 0)).getLong("rideId")
        post(token, "v2/ride/start", JSONObject().put("rideId", ride))
        val home: HomeActivity = AppDriver.start(Intent(AppDriver.app, HomeActivity::class.java))
        // Home finishing is the sign that it handed over to the ride screen.
        AppDriver.waitUntil("the ride screen") { home.isFinishing }
        assertEquals(RideActivity::class.java.name, startedActivity())
        post(token, "v2/ride/stop", JSONObject().put("rideId", ride)) // frees the scooter for other tests
    }

    @Test
    fun homeButtonsAndMenuItemsOpenTheirScreens() {
        val home = AppDriver.home("+998 95 517 05 04")
        // The animated buttons take a tap as a touch down and up in place.
        for ((view, screen) in listOf(home.binding.rivMap to MainMapActivity::class, home.binding.rivQrcode to QrScannerActivity::class)) {
            // The down and up touches land at (5, 5), inside the view, at the same point and time.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5f, 5f, 0))
            assertEquals(screen.java.name, startedActivity())
        }
        home.binding.btnMenu.performClick()
        AppDriver.idle()
        // The menu button places MenuFragment in nvMenu, and its items are clicked below.
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.nvMenu) is MenuFragment)
        val items = listOf(
            R.id.llMenuPromo to PromoActivity::class, R.id.llMenuFindBike to MainMapActivity::class,
            R.id.llMenuHowItWorks to GuideActivity::class, R.id.llMenuProfile to ProfileActivity::class,
            R.id.flMenuPayment to PaymentTariffActivity::class, R.id.llMenuHistoryTravel to HistoryActivity::class,
            R.id.llMenuSupport to SupportTypeActivity::class, R.id.llMenuInfoAbout to AboutActivity::class
        )
        for ((id, screen) in items) {
            home.findViewById<View>(id).performClick()
            // A 300 ms idle after each click lets the started intent be recorded before it is
            // read.
            AppDriver.idle(300)
            assertEquals(screen.java.name, startedActivity())
        }
    }

    @Test
    fun clubListShowsTheLevelsWithTheUsersMarked() {
        val phone = "+998 95 517 05 05"
        // The score is set before Home starts so the club screen sees 150.
        server.user(phone).score = 150
        val home = AppDriver.home(phone)
        home.binding.tvStatusName.performClick()
        val club: YotoClubActivity = AppDriver.next()
        val rv = club.binding.rvClub
        // Allows up to 30 s for the three levels to arrive.
        AppDriver.waitUntil("the levels", 30000) { rv.adapter!!.itemCount == 3 }
        fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
        // Each row is scrolled into view so its holder exists; the pair is the level's name and
        // whether its at-this-level marker shows.
        val rows = (0 until 3).map { i ->
            rv.scrollToPosition(i)
            AppDriver.idle()
            rv.findViewHolderForAdapterPosition(i)!!.itemView.let { text(it, R.id.tvStatusName) to it.findViewById<View>(R.id.flAtThisLevel).isShown }
        }
        // Score 150 puts the user at the second level, 350 points short of its target.
        assertEquals(listOf("Новичок" to false, "Райдер" to true, "Профи" to false), rows)
        // 150 plus the 350 in this text makes 500, the second level's target.
        assertEquals(club.getString(R.string.currently_at_this_level, "350"), text(rv.findViewHolderForAdapterPosition(1)!!.itemView, R.id.tvNextScore))
    }

    private fun post(token: String, path: String, body: JSONObject): JSONObject {
        // The prefix is /api/ without v1, so callers pass the versioned path, such as
        // "v2/ride/start".
        val request = Request.Builder().url(System.getProperty("yoto.server") + "/api/" + path)
            .header("Authorization", "Bearer $token").post(body.toString().toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use {
            // Any answer outside 2xx fails the test here, before its body is parsed.
            assertTrue(it.isSuccessful)
            // A blank body becomes "{}" so an empty answer still parses as a JSON object.
            return JSONObject(it.body!!.string().ifBlank { "{}" })
        }
    }
}
