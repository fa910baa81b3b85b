package uz.untec.yoto.ride

import uz.untec.yoto.AppTest
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import com.yandex.mapkit.map.PolylineMapObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uz.untec.toolkit.extensions.formatDecimals
import uz.untec.yoto.AppDriver
import uz.untec.yoto.AppDriver.server
import uz.untec.yoto.AppDriver.waitUntil
import uz.untec.yoto.databinding.ItemCheckDataBinding
import uz.untec.yoto.domain.remote.repository.DeviceRepositoryImpl
import uz.untec.yoto.ui.home.HomeActivity
import uz.untec.yoto.ui.main.MainMapActivity
import uz.untec.yoto.ui.main.model.Location
import uz.untec.yoto.ui.ride.RideActivity
import uz.untec.yoto.ui.ride.check.CheckOfTripDialog
import uz.untec.yoto.ui.ride.loadingble.LoadingConnectionDialog
import uz.untec.yoto.ui.ride.takepick.TakePictureFragment
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import kotlin.math.ceil

/** A ride the map prepared runs on the socket, then stops with a photo, a bill and a rating. */
@RunWith(RobolectricTestRunner::class)
class RideTest : AppTest() {
    private val phone = "+998 97 555 80 01"

    @After
    fun freeScooters() = freeRides(phone)

    @Test
    fun rideRunsThenStopsWithPhotoBillAndRating() {
        val ride = rideFromMap(phone, "100104")
        val b = ride.binding
        val billed = server.user(phone).activeRides.single()
        waitUntil("the connecting loader gone") { ride.fragment<LoadingConnectionDialog>() == null }
        assertEquals("38%", b.tvBatteryLevelSelectedSecond.text.toString())
        assertEquals(server.user(phone).balance.formatDecimals(), b.tvUserBalance.text.toString())
        waitUntil("the elapsed time") { b.tvAmountMinute.text.matches(Regex("00:0\\d")) }
        // A start ahead of the server's clock shows zero time; the clock runs on once it is behind again.
        val started = billed.startedAt
        synchronized(server) { billed.startedAt = System.currentTimeMillis() + 60000 }
        waitUntil("zero time") { b.tvAmountMinute.text.toString() == "00:00" }
        synchronized(server) { billed.startedAt = started }
        waitUntil("the elapsed time again") { b.tvAmountMinute.text.toString().let { it != "00:00" && it.startsWith("00:") } }
        // Zoomed out the parking shows as points; from zoom 16 as zones instead.
        for ((zoom, zones) in listOf(15f to false, 16.5f to true)) {
            AppDriver.zoom(b.mapView.map, zoom)
            assertEquals(zones, ride.parkingZoneObjects.isVisible)
            assertEquals(!zones, ride.parkingPointObjects.isVisible)
        }
        server.moveDevice("100104", 41.3153, 69.2765)
        waitUntil("the path from the socket") { ride.path() == 2 }
        b.llBottomPannel.performClick()
        assertTrue(ride.bottomExpanded)

        val bill = stopWithPhoto(ride)
        assertTrue(server.user(phone).activeRides.isEmpty())
        assertNotNull(billed.mediaId)
        val rows = bill.rows()
        assertEquals(6, rows.size)
        assertTrue(rows.toString(), "${billed.total}" in rows.values)
        bill.binding.ivFine.performClick()
        bill.binding.etComment.setText("Parked by the gate")
        bill.binding.btnSendFeedback.performClick()
        waitUntil("the rating on the server") { synchronized(server) { billed.rate } != null }
        assertEquals(3, billed.rate)
        assertEquals("Parked by the gate", billed.comment)
        waitUntil("the ride screen closed") { ride.isFinishing }
        val opened = List(2) { shadowOf(AppDriver.app).nextStartedActivity?.component?.className }
        assertEquals(setOf(HomeActivity::class.java.name, MainMapActivity::class.java.name), opened.toSet())
    }

    @Test
    fun aFailedUploadAndClosingThePhotoOverlayLeaveTheRideRunning() {
        val ride = rideFromMap(phone, "100104")
        AppDriver.serverDown {
            takePhoto(ride)
            waitUntil("the failed upload") { ride.viewModel.uploadPictureLoading.value == false }
        }
        val overlay = ride.fragment<TakePictureFragment>()!!
        assertTrue(overlay.binding.tvOpenCamera.isShown)
        overlay.binding.ivBack.performClick()
        waitUntil("the overlay closed") { ride.fragment<TakePictureFragment>() == null }
        AppDriver.idle(3000)
        assertFalse(ride.isFinishing)
        assertEquals(1, server.user(phone).activeRides.size)
    }
}

/**
 * The map's way into a ride: ride/prepare on [serial] with its first plan, then RideActivity.getIntent(prepare, device),
 * until the socket shows what the started ride costs.
 */
internal fun rideFromMap(phone: String, serial: String): RideActivity {
    AppDriver.signIn(phone)
    shadowOf(AppDriver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val repo = DeviceRepositoryImpl()
    val s = server.fleet.first { it.serial == serial }
    val (prepare, device) = runBlocking {
        repo.prepare(Location(s.lng, s.lat), serial, repo.getDevicePlan(serial).plans.first().planId) to repo.getDevice(serial)
    }
    val map = org.robolectric.Robolectric.buildActivity(Activity::class.java).get()
    return AppDriver.start<RideActivity>(RideActivity.getIntent(map, prepare, device)).also { ride ->
        waitUntil("the socket's cost of the started ride") { ride.showsCost(phone, serial) }
    }
}

/** Stops what the user still rides or has prepared, so the shared server's scooters are free for other tests. */
internal fun freeRides(phone: String) = runBlocking {
    AppDriver.signIn(phone)
    server.user(phone).rides.filter { it.endedAt == null }.forEach { DeviceRepositoryImpl().stop(it.id.toLong(), null) }
}

/** The panel shows what the server's ride on [serial] costs so far: the start fee and each begun minute. */
internal fun RideActivity.showsCost(phone: String, serial: String) = server.user(phone).activeRides.firstOrNull { it.scooter.serial == serial }?.let {
    binding.tvAmountRide.text.toString() == (it.startFee + it.perMinute * maxOf(1, ceil((System.currentTimeMillis() - it.startedAt!!) / 60000.0).toInt())).formatDecimals()
} == true

internal inline fun <reified T> RideActivity.fragment(): T? = supportFragmentManager.findFragmentByTag(T::class.java.name)?.takeIf { it.isAdded } as? T

internal fun <T> waitFor(what: String, get: () -> T?): T {
    var found: T? = null
    waitUntil(what) { get().also { found = it } != null }
    return found!!
}

private fun RideActivity.path() = mapObjects.children.filterIsInstance<PolylineMapObject>().singleOrNull()?.geometry?.points?.size

/** Stop with a photo, then the bill. */
internal fun stopWithPhoto(ride: RideActivity): CheckOfTripDialog {
    takePhoto(ride)
    return waitFor("the bill") { ride.fragment<CheckOfTripDialog>()?.takeIf { it.view != null } }
}

/** Stop, then the photo: a camera app installed, "open camera", a JPEG written into the file it was handed, RESULT_OK. */
internal fun takePhoto(ride: RideActivity) {
    // FileProvider keeps its roots in a static cache, which outlives the test that made it (each test has its own files dir).
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    ride.binding.btnStop.performClick()
    val overlay = waitFor("the photo overlay") { ride.fragment<TakePictureFragment>()?.view }
    shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA)
    shadowOf(ride.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply {
        activityInfo = ActivityInfo().apply { packageName = "org.example.camera"; name = "org.example.camera.Capture" }
    })
    overlay.findViewById<android.view.View>(uz.untec.yoto.R.id.tvOpenCamera).performClick()
    val camera = waitFor("the camera app") {
        generateSequence { shadowOf(ride).nextStartedActivityForResult?.intent }.firstOrNull { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
    }
    val uri = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
    // The shared file (ParcelFileDescriptor can't be opened on this JVM): <provider>/pictures/<name> under Pictures.
    val photo = java.io.File(ride.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), uri.lastPathSegment!!)
    ImageIO.write(BufferedImage(1280, 960, BufferedImage.TYPE_INT_RGB), "jpg", photo)
    shadowOf(ride).receiveResult(camera, Activity.RESULT_OK, Intent())
}

/** The bill's rows as shown: title to value. */
internal fun CheckOfTripDialog.rows() = (0 until binding.llContentData.childCount).mapNotNull {
    (binding.llContentData.getChildAt(it) as? ViewGroup)?.let { v -> ItemCheckDataBinding.bind(v) }
}.associate { it.tvKey.text.toString() to it.tvValue.text.toString() }
