/*
 * Drives the map screen from Home's map button to a started ride, with permissions and a last
 * known location set through Robolectric shadows. openMap builds the map activity by hand so that
 * its LocationManager has a fix at lat, lng before setup runs. serverDevices asks the server about
 * the same point, and its nearest-first serials are compared with the map's placemarks and nearby
 * list. choosePlanAndActivate picks the first plan and presses Activate; after that either
 * startedRide reads the ride id from the RideActivity intent or the refusal dialog appears.
 * freeRides runs for this phone after each test.
 */
package uz.untec.yoto.map

import uz.untec.yoto.AppTest
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.yandex.mapkit.map.PlacemarkMapObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uz.untec.yoto.AppDriver
import uz.untec.yoto.R
import uz.untec.yoto.ride.freeRides
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.domain.remote.response.Device
import uz.untec.yoto.domain.remote.response.PrepareRideResponse
import uz.untec.yoto.ui.home.HomeActivity
import uz.untec.yoto.ui.main.MainMapActivity
import uz.untec.yoto.ui.ride.RideActivity

/** Map: scooters near the user, choose one and a plan, Activate, the ride screen. */
@RunWith(RobolectricTestRunner::class)
class MapRideTest : AppTest() {
    /**
     * Shared by the tests that start a ride; freeScooters passes it to freeRides after each test.
     */
    private val phone = "+998 93 611 06 06"

    @After
    fun freeScooters() = freeRides(phone)
    /**
     * Both the fix handed to the map's LocationManager and the point serverDevices queries, so the
     * two lists describe the same place.
     */
    private val lat = 41.3072
    private val lng = 69.2838

    @Test
    fun choosesTheNearestScooterAndAPlanAndOpensTheRide() {
        val token = AppDriver.signIn(phone)
        AppDriver.server.setBalance(phone, 50000.0)
        // A count of one finished trip is set so the review prompt gets asked for, which the last
        // check relies on.
        Preference.user.successCountTrip = 1L
        val map = openMap(bluetooth = true)
        val served = serverDevices(token)
        // Lists, placemarks, the zone and the parking are waited for together, as any of them can
        // arrive after the others.
        AppDriver.waitUntil("the scooters on the map and in the list, the zone and the parking") {
            map.nearbyAdapter.list.size == served.size && placemarks(map).size == served.size &&
                map.availableZoneObject.children.isNotEmpty() && map.parkingZoneObjects.children.isNotEmpty()
        }
        // Placemarks are compared as sorted sets because their order on the map carries no
        // meaning; the nearby list below must keep the server's nearest-first order.
        assertEquals(served.sorted(), placemarks(map).map { (it.userData as Device).serial!! }.sorted())
        assertEquals(served, map.nearbyAdapter.list.map { it.device.serial })
        val nearest = AppDriver.server.fleet.first { it.serial == served[0] }
        // The first child of the nearby list shows the nearest scooter's name.
        assertEquals(nearest.name, map.binding.rvNearBikes.getChildAt(0).findViewById<TextView>(R.id.tvName).text)
        assertEquals(1, map.availableZoneObject.children.size)
        // The parking collection must hold as many children as the fleet has scooters.
        assertEquals(AppDriver.server.fleet.size, map.parkingZoneObjects.children.size)
        // Zoomed out the parking shows as points; from zoom 16 as zones instead.
        for ((zoom, zones) in listOf(15f to false, 16.5f to true)) {
            // At zoom 15 the point cluster shows and the zones are hidden; at 16.5 it is the other
            // way round.
            AppDriver.zoom(map.binding.mapView.map, zoom)
            assertEquals(zones, map.parkingZoneObjects.isVisible)
            assertEquals(!zones, map.clusterizedParkingCollection!!.isVisible)
        }

        // The tap runs the placemark's tap listener at its own position, which selects that
        // scooter for the plan checks that follow.
        placemarks(map).first { (it.userData as Device).serial == nearest.serial }.let { it.tap(it.geometry) }
        choosePlanAndActivate(map, nearest.name)

        val ride = startedRide()
        // The ride id passed to the ride screen must be the server's newest ride for this phone.
        assertEquals(AppDriver.server.user(phone).rides.last().id.toLong(), ride)
        // The review prompt was asked for after the finished trip; without the Play Store it is not shown.
        assertEquals(0, Preference.user.inAppReviewDialogShowedCount)
    }

    @Test
    fun showsTheServersRefusal() {
        // A separate phone with zero balance, so the server refuses the start.
        val phone = "+998 93 611 07 07"
        AppDriver.signIn(phone)
        AppDriver.server.setBalance(phone, 0.0)
        val map = openMap(bluetooth = true)
        AppDriver.waitUntil("the nearby list") { map.binding.rvNearBikes.childCount > 0 }
        map.binding.rvNearBikes.getChildAt(0).performClick()
        choosePlanAndActivate(map, map.nearbyAdapter.list[0].device.name)

        AppDriver.waitUntil("the refusal") { map.supportFragmentManager.findFragmentByTag("message_dialog") != null }
        val dialog = map.supportFragmentManager.findFragmentByTag("message_dialog") as DialogFragment
        // The idle lets the dialog's view be created before its text is read.
        AppDriver.idle()
        assertTrue(dialog.dialog!!.findViewById<TextView>(R.id.tvMessage).text.startsWith("Not enough balance"))
        // null means no screen was started after the refusal.
        assertNull(shadowOf(AppDriver.app).nextStartedActivity)
    }

    @Test
    fun opensTheRideOnceBluetoothIsGrantedWhenAsked() {
        AppDriver.signIn(phone)
        AppDriver.server.setBalance(phone, 50000.0)
        // Without the Bluetooth grants, the app asks for them when Activate is pressed.
        val map = openMap(bluetooth = false)
        AppDriver.waitUntil("the nearby list") { map.binding.rvNearBikes.childCount > 0 }
        map.binding.rvNearBikes.getChildAt(0).performClick()
        choosePlanAndActivate(map, map.nearbyAdapter.list[0].device.name)

        AppDriver.waitUntil("the Bluetooth request") { shadowOf(map).lastRequestedPermission != null }
        val asked = shadowOf(map).lastRequestedPermission
        assertTrue(Manifest.permission.BLUETOOTH_CONNECT in asked.requestedPermissions)
        // Granting alone does not resume the app, so the result is also delivered to the map
        // through onRequestPermissionsResult, which goes on to start the ride.
        shadowOf(AppDriver.app).grantPermissions(*asked.requestedPermissions)
        map.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        assertEquals(AppDriver.server.user(phone).rides.last().id.toLong(), startedRide())
    }

    /** From the launcher to Home, with location granted and a last known fix near the fleet, then Home's map button. */
    private fun openMap(bluetooth: Boolean): MainMapActivity {
        // Location is always granted; Bluetooth scan and connect only when asked for, so the third
        // test can watch the app request them.
        val granted = mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (bluetooth) granted += listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(AppDriver.app).grantPermissions(*granted.toTypedArray())
        AppDriver.launch<Activity>()
        val home: HomeActivity = AppDriver.next()
        home.findViewById<View>(R.id.rivMap).performClick()
        var intent: Intent? = null
        // The map intent is taken from the recorded starts instead of being launched, so the
        // activity can be built from it below.
        AppDriver.waitUntil("the map to start") { shadowOf(AppDriver.app).nextStartedActivity?.also { intent = it } != null }
        // The map's own LocationManager (each context has one under Robolectric) gets the last known fix.
        val map = Robolectric.buildActivity(MainMapActivity::class.java, intent)
        shadowOf(map.get().getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
            setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).also {
                it.latitude = lat
                it.longitude = lng
            })
        }
        return map.setup().get()
    }

    private fun choosePlanAndActivate(map: MainMapActivity, name: String) {
        // Waits for the chosen scooter's plans, then checks that the card names that scooter.
        AppDriver.waitUntil("the plans") { map.binding.rvTariff.childCount > 0 }
        assertEquals(name, map.binding.tvBikeName.text)
        // The first plan is chosen; the Activate row shows only after a plan is picked.
        map.binding.rvTariff.getChildAt(0).performClick()
        AppDriver.waitUntil("the Activate button") { map.binding.flActiveDeactive.isShown }
        map.binding.btnActivateSelected.performClick()
    }

    private fun startedRide(): Long {
        var ride: Intent? = null
        // Intents without a component are skipped, so only an explicit start counts as the ride
        // screen.
        AppDriver.waitUntil("the ride screen") { shadowOf(AppDriver.app).nextStartedActivity?.takeIf { it.component != null }?.also { ride = it } != null }
        assertEquals(RideActivity::class.java.name, ride!!.component!!.className)
        // The ride id comes from the PrepareRideResponse passed under RideActivity.PREPARE.
        return ride!!.getParcelableExtra<PrepareRideResponse>(RideActivity.PREPARE)!!.rideId
    }

    /**
     * Only placemarks count; other children of the bike cluster collection are ignored.
     */
    private fun placemarks(map: MainMapActivity) =
        map.clusterizedBikeCollection!!.children.filterIsInstance<PlacemarkMapObject>()

    /** The serials the server returns for the user's point, nearest first. */
    private fun serverDevices(token: String): List<String> {
        // Posts the user's point with a distance of 5000.0 to the devices list.
        val request = Request.Builder().url(System.getProperty("yoto.server") + "/api/v1/devices/list")
            .header("Authorization", "Bearer $token")
            .post("""{"lat":$lat,"lng":$lng,"distance":5000.0}""".toRequestBody("application/json".toMediaType())).build()
        val list = OkHttpClient().newCall(request).execute().use { JSONArray(it.body!!.string()) }
        // Sorted by each entry's distance, so index 0 is the nearest scooter.
        return (0 until list.length()).map { list.getJSONObject(it) }.sortedBy { it.getDouble("distance") }.map { it.getString("serial") }
    }
}
