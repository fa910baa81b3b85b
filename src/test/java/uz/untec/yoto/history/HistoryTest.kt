/*
 * Drives the trip history screens end to end against the server that AppDriver.server fills and
 * the api helper queries. twelveRides seeds rides on fixed January days of this year and the year
 * before. openHistory or startHistory signs in and returns once loaded sees the first answer, and
 * rows renders every adapter position as text, so the tests can assert on year titles, trip rows
 * and the trailing load-more row. The totals and the details screen are compared with what api
 * fetches from the server. The first test covers grouping, totals and details, the second paging
 * past the first ten trips, the third the empty case.
 */
package uz.untec.yoto.history

import uz.untec.yoto.AppTest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolylineMapObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uz.untec.toolkit.extensions.formatDecimals
import uz.untec.yoto.AppDriver
import uz.untec.yoto.R
import uz.untec.yoto.ui.history.HistoryActivity
import uz.untec.yoto.ui.history.HistoryDetailsActivity
import uz.untec.yoto.ui.home.HomeActivity
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HistoryTest : AppTest() {

    /**
     * Read at run time so the seeded rides always fall into the list's current-year group and the
     * group before it, whatever year the tests run in.
     */
    private val thisYear = Calendar.getInstance().get(Calendar.YEAR)

    /** Epoch millis of [year]-01-[day] at [hour]:00, local time. */
    private fun at(year: Int, day: Int, hour: Int) =
        Calendar.getInstance().apply { clear(); set(year, Calendar.JANUARY, day, hour, 0) }.timeInMillis

    /**
     * Each ride gets three points, and the first and last longitudes move by i * 0.001: path(5)
     * starts at 69.245 and ends at 69.265, so no two rides share a path.
     */
    private fun path(i: Int) = listOf(listOf(41.30, 69.24 + i * 0.001), listOf(41.31, 69.25), listOf(41.32, 69.26 + i * 0.001))

    /** Six rides this year (two on one day), six the year before: the first page of ten spans both years. */
    private fun twelveRides(phone: String) {
        // Index i sets the ride's length to i + 5 minutes, so the last pair, day 14 at 9:00, is
        // the newest ride: 10 minutes long, with path(5), as the details checks expect. Last
        // year's six rides start at 18:00 on days 1 to 6, last 20 minutes each and use path(1) to
        // path(6).
        listOf(10 to 9, 10 to 14, 11 to 9, 12 to 9, 13 to 9, 14 to 9).forEachIndexed { i, (d, h) ->
            AppDriver.server.addHistory(phone, at(thisYear, d, h), at(thisYear, d, h) + (i + 5) * 60_000L, path = path(i))
        }
        (1..6).forEach { d -> AppDriver.server.addHistory(phone, at(thisYear - 1, d, 18), at(thisYear - 1, d, 18) + 20 * 60_000L, path = path(d)) }
    }

    /**
     * Goes to the history screen by intent without passing through Home, and returns once the
     * first answer is shown.
     */
    private fun startHistory(phone: String): HistoryActivity {
        AppDriver.signIn(phone)
        return loaded(AppDriver.start(Intent(AppDriver.app, HistoryActivity::class.java)))
    }

    private fun loaded(a: HistoryActivity) = a.also {
        // Either outcome of the first load ends the wait, rows in the adapter or the empty-list
        // text shown, so the empty-user test can use it too.
        AppDriver.waitUntil("the list") { rv(a).adapter!!.itemCount > 0 || a.findViewById<View>(R.id.tvListEmpty).visibility == View.VISIBLE }
    }

    /** Opens history from Home's drawer, as a user does. */
    private fun openHistory(phone: String): HistoryActivity {
        AppDriver.signIn(phone)
        AppDriver.launch<Activity>()
        val home: HomeActivity = AppDriver.next()
        home.findViewById<View>(R.id.btnMenu).performClick()
        AppDriver.waitUntil("the menu") { home.findViewById<View>(R.id.llMenuHistoryTravel) != null }
        home.findViewById<View>(R.id.llMenuHistoryTravel).performClick()
        return loaded(AppDriver.next())
    }

    private fun rv(a: HistoryActivity) = a.findViewById<RecyclerView>(R.id.rvHistory)

    /** The texts of each row of the list, as it would draw them ("load more" as "…"). */
    private fun rows(rv: RecyclerView): List<String> {
        val adapter = rv.adapter!!
        return (0 until adapter.itemCount).map { pos ->
            val type = adapter.getItemViewType(pos)
            // View type 3 is read as the load-more row and left unbound, so reading the rows never
            // binds it; the second test relies on binding that row to ask for the next page.
            if (type == 3) return@map "…"
            // A fresh holder is created and bound for every position, so rows outside the laid-out
            // area are read as well as those on screen.
            val holder = adapter.createViewHolder(rv, type)
            adapter.bindViewHolder(holder, pos)
            texts(holder.itemView).joinToString(" | ")
        }
    }

    /**
     * Collects TextView texts depth first in child order, and other views add nothing, so a row's
     * string is its texts joined by " | ".
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    /** Asks the stand-in server directly, as the app's token: what the screens must match. */
    private fun api(token: String, path: String, body: String? = null) = OkHttpClient().newCall(
        Request.Builder().url(System.getProperty("yoto.server") + "/api/v1/" + path).header("Authorization", "Bearer $token")
            .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }.build()
    ).execute().use { it.body!!.string() }

    @Test
    fun listsTripsByYearAndDayWithTotalsAndOpensTheDetails() {
        val phone = "+998 93 610 16 01"
        // signIn's return value is the token the api calls below send.
        val token = AppDriver.signIn(phone)
        twelveRides(phone)
        val history = openHistory(phone)
        // The totals header is waited for because it can still be empty when the rows are already
        // there.
        AppDriver.waitUntil("the totals") { history.findViewById<TextView>(R.id.tvCount).text.isNotEmpty() }
        // Position 7 holds the previous year's title because this year's six trip rows take
        // positions 1 to 6, after the year title at 0.
        val rows = rows(rv(history))
        assertEquals(listOf(history.getString(R.string.this_year)), rows.take(1))
        assertEquals("${thisYear - 1}", rows[7])
        assertEquals(10, rows.count { it.contains(" км") })
        assertEquals(9, rows.count { it.contains("\n") }) // day headers: five days this year, four of last year's
        assertEquals("…", rows.last())

        // The server's totals give the expected time and distance, formatted the same way as the
        // screen formats them.
        val total = JSONObject(api(token, "ride/history/total"))
        // "12" counts every seeded ride, not only the ten on the first page.
        assertEquals("12", history.findViewById<TextView>(R.id.tvCount).text.toString())
        assertEquals(history.getString(R.string.history_detail_time, total.getInt("time").toString()),
            history.findViewById<TextView>(R.id.totalTime).text.toString())
        assertEquals(history.getString(R.string.history_detail_distance, total.getDouble("distance").formatDecimals()),
            history.findViewById<TextView>(R.id.tvTotalDistance).text.toString())

        // The newest trip opens its details with the server's path and figures.
        val trip = JSONArray(api(token, "ride/history", "{\"cursor\":null}")).getJSONObject(0)
        // Position 1 is the newest trip, just below the year title at position 0.
        rv(history).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val details: HistoryDetailsActivity = AppDriver.next()
        // The details map has one child collection; the trip's polyline and its two placemarks sit
        // inside it.
        val objects = (details.binding.mapView.map.mapObjects.children.single() as MapObjectCollection).children
        val line = objects.filterIsInstance<PolylineMapObject>().single()
        assertEquals(path(5), line.geometry.points.map { listOf(it.latitude, it.longitude) })
        assertEquals(2, objects.filterIsInstance<PlacemarkMapObject>().size)
        with(details.binding) {
            // "10" is the newest ride's length: (5 + 5) * 60 000 ms from twelveRides.
            assertEquals(details.getString(R.string.history_detail_time, "10"), tvTime.text.toString())
            assertEquals(details.getString(R.string.history_detail_distance, trip.getDouble("distance").formatDecimals()), tvDistance.text.toString())
            assertEquals("#${trip.getInt("id")}", tvTravelId.text.toString())
            assertEquals(trip.getInt("amount").formatDecimals() + " " + details.getString(R.string.abbr), tvAmountTotal.text.toString())
            assertEquals(trip.getDouble("averageSpeed").formatDecimals() + " " + details.getString(R.string.speed_abr), tvAvSpeed.text.toString())
            // The date text starts with the day of the month, 14.
            assertTrue(tvDateTravel.text.startsWith("14 "))
        }
    }

    @Test
    fun loadMoreAsksForTheNextPageAfterTheLastTrip() {
        val phone = "+998 93 610 16 02"
        twelveRides(phone)
        val history = startHistory(phone)
        // Before paging, only the first page of ten trips is in the list.
        assertEquals(10, rows(rv(history)).count { it.contains(" км") })
        // Scrolling to the end shows the "load more" row, which asks for the rest; while the server is down it stays.
        val end = rv(history).adapter!!.itemCount - 1
        // Inside serverDown the load-more request cannot succeed; the sleep between the two idles
        // gives it time to fail, so the row is still there afterwards.
        AppDriver.serverDown {
            rv(history).scrollToPosition(end)
            AppDriver.idle()
            Thread.sleep(1000)
            AppDriver.idle()
        }
        assertEquals("…", rows(rv(history)).last())
        // Scrolled away and back, the row is bound again (in a longer list its holder leaves the view cache; here it is emptied).
        rv(history).setItemViewCacheSize(0)
        // Each try scrolls away and back again; the loop ends once the last row is a trip and no
        // longer "…".
        AppDriver.waitUntil("the next page") {
            rv(history).scrollToPosition(0)
            AppDriver.idle()
            rv(history).scrollToPosition(end)
            rv(history).adapter!!.itemCount > 0 && rows(rv(history)).last() != "…"
        }
        val rows = rows(rv(history))
        // After the second page the list holds all twelve trips and eleven rows with a newline
        // (five days this year, six last year). Only the two year titles lack a distance, so the
        // load-more row is gone.
        assertEquals(12, rows.count { it.contains(" км") })
        assertEquals(11, rows.count { it.contains("\n") })
        assertEquals(2, rows.count { !it.contains(" км") })
    }

    @Test
    fun aUserWithNoRidesSeesAnEmptyList() {
        // No rides are seeded for this phone.
        val history = startHistory("+998 93 610 16 03")
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.tvListEmpty).visibility)
        assertEquals(0, rv(history).adapter!!.itemCount)
    }
}
