/*
 * Tests starting a ride from a QR code: a scanned or typed serial returned to Home and shown on
 * the map, an unknown code answered with the server's message, and the confirm mode the ride
 * screen uses for an extra scooter. No camera is used, as decode reaches the callback the scanner
 * registered on its BarcodeView and hands it a QR result. startedForResult picks up screens
 * started for a result, and their results are passed back by hand with receiveResult, so each hop
 * in the chain is driven step by step. freeRides runs for the phone after each test.
 */
package uz.untec.yoto.map

import uz.untec.yoto.AppTest
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uz.untec.yoto.AppDriver
import uz.untec.yoto.R
import uz.untec.yoto.ride.freeRides
import uz.untec.yoto.domain.remote.response.Device
import uz.untec.yoto.ui.home.HomeActivity
import uz.untec.yoto.ui.main.MainMapActivity
import uz.untec.yoto.ui.main.model.Location
import uz.untec.yoto.ui.qrscanner.QrScannerActivity
import uz.untec.yoto.ui.qrscanner.confirm.ConfirmRideActivity
import uz.untec.yoto.ui.ride.RideActivity

/** Start by QR code: scan or type the scooter's code, and confirm an extra scooter. */
@RunWith(RobolectricTestRunner::class)
class QrScanTest : AppTest() {
    private val phone = "+998 93 611 06 06"

    @After
    fun freeScooters() = freeRides(phone)

    /**
     * Every test signs in and has the camera granted, which the scanner screen needs.
     */
    @Before
    fun signIn() {
        AppDriver.signIn(phone)
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test
    fun scannedCodeOpensTheMapOnThatScooterWithItsPlans() {
        AppDriver.launch<Activity>()
        val home: HomeActivity = AppDriver.next()
        home.findViewById<View>(R.id.rivQrcode).performClick()
        val (request, scanner) = startedForResult<QrScannerActivity>(home)
        // 100103 is a fleet serial; its name and its two plans are checked below.
        decode(scanner, "100103")

        AppDriver.waitUntil("the scanner's result") { scanner.isFinishing }
        // Robolectric does not deliver activity results by itself, so the scanner's result is
        // handed to Home, which then opens the map.
        shadowOf(home).receiveResult(request, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        val map: MainMapActivity = AppDriver.next()
        AppDriver.waitUntil("the plans") { map.binding.rvTariff.childCount == 2 }
        assertEquals("Yoto Y-103", map.binding.tvBikeName.text)
        assertEquals("Standard", map.binding.rvTariff.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text)
        // The server gives the second plan no style: it keeps the primary text colour.
        assertEquals(map.getColor(R.color.primary_text_color), map.binding.rvTariff.getChildAt(1).findViewById<TextView>(R.id.tvTitle).currentTextColor)
    }

    @Test
    fun typedCodeReturnsThatScooter() {
        val scanner: QrScannerActivity = AppDriver.start(Intent(AppDriver.app, QrScannerActivity::class.java))
        scanner.binding.ivFlash.performClick()
        AppDriver.idle()
        // The flash button switches its icon to the on drawable.
        assertEquals(R.drawable.ic_flash_on, shadowOf(scanner.binding.ivFlash.drawable).createdFromResId)
        scanner.binding.tvInputHand.performClick()
        AppDriver.idle()
        // Typing the code into the field is enough for the scanner to look it up and finish with
        // it.
        scanner.findViewById<TextView>(R.id.pevCode).text = "100102"

        AppDriver.waitUntil("the scanner's result") { scanner.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        assertEquals("100102", shadowOf(scanner).resultIntent.getStringExtra("serial"))
        // Along with the serial, the result carries the server's device, named here.
        assertEquals("Yoto V-102", shadowOf(scanner).resultIntent.getParcelableExtra<Device>("device")!!.name)
    }

    @Test
    fun unknownCodeShowsTheServersMessageAndStays() {
        val scanner: QrScannerActivity = AppDriver.start(Intent(AppDriver.app, QrScannerActivity::class.java))
        // 999999 is not a fleet serial.
        decode(scanner, "999999")

        AppDriver.waitUntil("the message") { scanner.supportFragmentManager.findFragmentByTag("message_dialog") != null }
        AppDriver.idle()
        val dialog = scanner.supportFragmentManager.findFragmentByTag("message_dialog") as DialogFragment
        assertEquals("Scooter 999999 not found", dialog.dialog!!.findViewById<TextView>(R.id.tvMessage).text)
        // The scanner stays open for another try.
        assertFalse(scanner.isFinishing)
    }

    @Test
    fun confirmModeReturnsTheNewRideId() {
        AppDriver.server.setBalance(phone, 50000.0)
        // Bluetooth is granted because the confirm step starts a ride.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val home: HomeActivity = AppDriver.start(Intent(AppDriver.app, HomeActivity::class.java))
        // As the ride screen opens it: confirm mode, with the user's location.
        home.startActivityForResult(QrScannerActivity.getInstance(home, true, Location(69.2838, 41.3072)), RideActivity.QR_SCAN_REQUEST)
        val (_, scanner) = startedForResult<QrScannerActivity>(home)
        decode(scanner, "100105")

        // In confirm mode the scan opens ConfirmRideActivity for a result instead of returning at
        // once.
        val (request, confirm) = startedForResult<ConfirmRideActivity>(scanner)
        assertEquals("Yoto Y-105", confirm.binding.tvBikeName.text)
        confirm.binding.btnActivateSelected.performClick()
        AppDriver.waitUntil("the confirmation") { confirm.isFinishing }
        // The confirm screen's result goes back to the scanner, which then finishes with the new
        // ride.
        shadowOf(scanner).receiveResult(request, shadowOf(confirm).resultCode, shadowOf(confirm).resultIntent)

        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        val ride = AppDriver.server.user(phone).rides.last()
        assertEquals("100105", ride.scooter.serial)
        // The default of -1 makes a missing extra fail the check.
        assertEquals(ride.id.toLong(), shadowOf(scanner).resultIntent.getLongExtra("rideId", -1))
    }

    /** The camera's decoded text, handed to the callback the activity gave decodeContinuous. */
    private fun decode(scanner: QrScannerActivity, text: String) {
        // The callback field is private, so it is read by reflection from the BarcodeView inside
        // the scanner's binding.
        val field = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
        val callback = field.get(scanner.binding.barcodeView.barcodeView) as BarcodeCallback
        // No image is given; the callback receives only the text and the QR_CODE format.
        callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
    }

    /**
     * Waits for the caller's next intent started for a result and starts it as T. The intent is
     * returned too, as the request that receiveResult pairs with the result.
     */
    private fun <T : Activity> startedForResult(caller: Activity): Pair<Intent, T> {
        var started: Intent? = null
        AppDriver.waitUntil("an activity started for a result") {
            shadowOf(caller).nextStartedActivityForResult?.also { started = it.intent } != null
        }
        return started!! to AppDriver.start(started!!)
    }
}
