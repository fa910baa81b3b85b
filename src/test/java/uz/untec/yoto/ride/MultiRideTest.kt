/*
 * Robolectric tests of one phone's rides. They cover adding a second scooter mid-ride, rides the
 * server ends by a lock, by an FCM push or elsewhere, and a running ride reopened on relaunch or
 * by the map. Before each test the balance is set to 50 000, and afterwards freeRides stops any
 * open ride so the shared server's scooters are free. Each ride starts through rideFromMap.
 * Results between screens are relayed by hand with receiveResult, using the intents and result
 * codes the shadows record. The helpers at the bottom drain started-for-result intents, drive the
 * ride screen's lifecycle and read its chips.
 */
package uz.untec.yoto.ride

import uz.untec.yoto.AppTest
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import uz.untec.yoto.core.fcm.YotoMessagingService
import uz.untec.yoto.ui.main.MainMapActivity
import uz.untec.yoto.ui.qrscanner.QrScannerActivity
import uz.untec.yoto.ui.qrscanner.confirm.ConfirmRideActivity
import uz.untec.yoto.ui.ride.RideActivity
import uz.untec.yoto.ui.ride.check.CheckOfTripDialog

/** More scooters in one trip, a ride the server stops by socket or push, and a ride resumed after a relaunch. */
@RunWith(RobolectricTestRunner::class)
class MultiRideTest : AppTest() {
    private val phone = "+998 97 555 80 02"

    @Before
    fun balanceForTwoScooters() = server.setBalance(phone, 50000.0)

    @After
    fun freeScooters() = freeRides(phone)

    @Test
    fun secondScooterAddsAChipAndStoppingOneKeepsTheOther() {
        val ride = rideFromMap(phone, "100105")
        // Location updates stop while the user is away from the screen and come back with it.
        ride.leaveAndComeBack()
        val lm = ride.getSystemService(LocationManager::class.java)
        // A GPS fix delivered after the screen resumed; idling lets it reach the screen.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.3088; longitude = 69.2762 })
        AppDriver.idle()
        waitFor("the add chip") { ride.chip(0) }.performClick()

        // The scanner intent the ride screen started for result; it is started by hand below.
        val scan = ride.startedForResult(QrScannerActivity::class.java)
        val scanner: QrScannerActivity = AppDriver.start(scan)
        scanner.binding.tvInputHand.performClick()
        waitFor("the code field") { scanner.findViewById<TextView>(R.id.pevCode) }.text = "100103"
        val confirmIntent = scanner.startedForResult(ConfirmRideActivity::class.java)
        // Bluetooth permissions are granted before the confirm screen is built.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val confirm: ConfirmRideActivity = AppDriver.start(confirmIntent)
        confirm.binding.btnActivateSelected.performClick()
        // The confirm screen finishes itself, and its result is relayed to the scanner. The
        // scanner must finish in turn, and its result is relayed to the ride screen.
        waitUntil("the confirmed ride") { confirm.isFinishing }
        shadowOf(scanner).receiveResult(confirmIntent, shadowOf(confirm).resultCode, shadowOf(confirm).resultIntent)
        assertTrue(scanner.isFinishing)
        shadowOf(ride).receiveResult(scan, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)

        // Chips follow the order the rides started: 105, then 103.
        waitUntil("a chip per ride") { ride.chipNames() == listOf("Yoto Y-105", "Yoto Y-103") }
        assertEquals(2, server.user(phone).activeRides.size)
        // The newly added ride is the one shown on the panel until a chip is clicked.
        assertEquals("Yoto Y-103", ride.binding.tvBikeName.text.toString())
        ride.chip(0)!!.performClick()
        assertEquals("Yoto Y-105", ride.binding.tvBikeName.text.toString())
        // The socket must report the cost of the ride chosen by the chip.
        waitUntil("the chosen ride's cost from the socket") { ride.showsCost(phone, "100105") }

        val bill = stopWithPhoto(ride)
        assertEquals(listOf("Yoto Y-103"), server.user(phone).activeRides.map { it.scooter.name })
        // Stopping one ride leaves only 103 on the server, and the bill has six rows.
        assertEquals(6, bill.rows().size)
        bill.dismiss()
        // After the bill, the screen stays open and switches to the remaining ride.
        waitUntil("the other ride on the panel") { ride.binding.tvBikeName.text.toString() == "Yoto Y-103" }
        assertFalse(ride.isFinishing)
    }

    @Test
    fun rideTheServerLocksIsStoppedAndBilled() {
        val ride = rideFromMap(phone, "100102")
        val locked = server.user(phone).activeRides.single()
        server.lockRide(locked.id)
        // The bill counts only once its view exists, not merely when the fragment is found.
        val bill = waitFor("the bill") { ride.fragment<CheckOfTripDialog>()?.takeIf { it.view != null } }
        assertTrue(server.user(phone).activeRides.isEmpty())
        // A ride stopped by the server has no photo, so mediaId stays null.
        assertNull(locked.mediaId)
        // The ride's total must appear among the bill's values.
        assertTrue("${locked.total}" in bill.rows().values)
        bill.binding.ivMenuBack.performClick()
        waitUntil("the ride screen closed") { ride.isFinishing }
    }

    @Test
    fun aLockPushStopsTheRideWithoutAPhoto() {
        val ride = rideFromMap(phone, "100102")
        val pushed = server.user(phone).activeRides.single()
        // Builds the messaging service and delivers a push of type commandsForScooter with command
        // lock, as if it came from FCM.
        Robolectric.buildService(YotoMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("yoto@fcm.googleapis.com").setData(mapOf("type" to "commandsForScooter", "command" to "lock")).build()
        )
        val bill = waitFor("the bill") { ride.fragment<CheckOfTripDialog>()?.takeIf { it.view != null } }
        assertTrue(server.user(phone).activeRides.isEmpty())
        assertNull(pushed.mediaId)
        assertTrue("${pushed.total}" in bill.rows().values)
    }

    @Test
    fun rideEndedElsewhereIsClosedWhenTheScreenComesBack() {
        val ride = rideFromMap(phone, "100102")
        val ended = server.user(phone).activeRides.single()
        // The ride is ended outside the screen, and the screen only notices when it comes back.
        freeRides(phone)
        ride.leaveAndComeBack()
        val bill = waitFor("the bill") { ride.fragment<CheckOfTripDialog>()?.takeIf { it.view != null } }
        assertTrue("${ended.total}" in bill.rows().values)
        bill.binding.ivMenuBack.performClick()
        waitUntil("the ride screen closed") { ride.isFinishing }
    }

    @Test
    fun relaunchWithARideRunningOpensIt() {
        // Finishing the ride screen and relaunching must route straight back to RideActivity.
        rideFromMap(phone, "100102").finish()
        AppDriver.launch<Activity>()
        val ride: Activity = AppDriver.next()
        assertTrue(ride is RideActivity)
        ride as RideActivity
        assertEquals("Yoto V-102", ride.binding.tvBikeName.text.toString())
        waitUntil("the resumed ride on the socket") { ride.showsCost(phone, "100102") }
    }

    @Test
    fun theMapFindsARunningRideAndOpensIt() {
        rideFromMap(phone, "100101").finish()
        // Bluetooth permissions are granted before the map starts, so the map can go on to open
        // the ride.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        AppDriver.start<MainMapActivity>(Intent(AppDriver.app, MainMapActivity::class.java))
        val ride: RideActivity = AppDriver.next()
        assertEquals("Yoto V-101", ride.binding.tvBikeName.text.toString())
        waitUntil("the resumed ride on the socket") { ride.showsCost(phone, "100101") }
    }
}

/**
 * Drains the activity's started-for-result queue until an intent for cls appears; the others are
 * discarded. waitFor retries until one is found.
 */
private fun Activity.startedForResult(cls: Class<*>) = waitFor(cls.simpleName) {
    generateSequence { shadowOf(this).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == cls.name }
}

/**
 * Runs pause, stop, restart, start and resume through the instrumentation on this same instance,
 * so nothing is recreated.
 */
private fun RideActivity.leaveAndComeBack() = InstrumentationRegistry.getInstrumentation().run {
    callActivityOnPause(this@leaveAndComeBack); callActivityOnStop(this@leaveAndComeBack)
    callActivityOnRestart(this@leaveAndComeBack); callActivityOnStart(this@leaveAndComeBack); callActivityOnResume(this@leaveAndComeBack)
}

/**
 * The chip at adapter position i, or null when it is not laid out yet.
 */
private fun RideActivity.chip(i: Int) = binding.rvMultiRide.findViewHolderForAdapterPosition(i)?.itemView

/**
 * Reads only the laid-out children, skipping any child without a tvName.
 */
private fun RideActivity.chipNames() = (0 until binding.rvMultiRide.childCount).mapNotNull {
    binding.rvMultiRide.getChildAt(it).findViewById<TextView>(R.id.tvName)?.text?.toString()
}
