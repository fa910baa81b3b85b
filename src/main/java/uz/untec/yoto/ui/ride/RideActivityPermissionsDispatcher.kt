/*
 * Gates RideActivity's camera capture and location updates behind runtime permissions. Each
 * WithPermissionCheck function runs its action at once when every listed permission is held, and
 * otherwise asks the system under its own request code. onRequestPermissionsResult is called from
 * the activity's callback. It matches that code and goes on only when the results verify as
 * granted. The location path keeps its argument in one shared pending request between the ask and
 * the answer.
 */
package uz.untec.yoto.ui.ride

import android.app.Activity
import android.content.Context

import androidx.core.app.ActivityCompat

import java.util.Arrays

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * Codes 4 and 5 must differ so onRequestPermissionsResult can tell which action a result belongs
 * to.
 */
private const val REQUEST_DISPATCHTAKEPICTUREINTENT = 4

private val PERMISSION_DISPATCHTAKEPICTUREINTENT = arrayOf(
        android.Manifest.permission.CAMERA)

internal const val REQUEST_LOCATIONUPDATE = 5

internal val PERMISSION_LOCATIONUPDATE = arrayOf(
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION)

/**
 * One slot for the whole file, so a second location ask before the answer replaces the first
 * request.
 */
private var PENDING_LOCATIONUPDATE: GrantableRequest? = null

fun RideActivity.dispatchTakePictureIntentWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DISPATCHTAKEPICTUREINTENT)) {
        dispatchTakePictureIntent()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_DISPATCHTAKEPICTUREINTENT, REQUEST_DISPATCHTAKEPICTUREINTENT)
    }
}

fun RideActivity.locationUpdateWithPermissionCheck(hasPermission: Boolean) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_LOCATIONUPDATE)) {
        locationUpdate(hasPermission)
    } else {
        // Stored before asking so the result branch can grant it with the same hasPermission
        // value; the camera path takes no argument and needs no slot.
        PENDING_LOCATIONUPDATE = RideActivityLocationUpdatePermissionRequest(this, hasPermission)
        ActivityCompat.requestPermissions(this, PERMISSION_LOCATIONUPDATE, REQUEST_LOCATIONUPDATE)
    }
}

/**
 * Request codes other than 4 and 5 fall through and are ignored.
 */
fun RideActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_DISPATCHTAKEPICTUREINTENT -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                dispatchTakePictureIntent()
            }
        }
        REQUEST_LOCATIONUPDATE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_LOCATIONUPDATE?.grant()
            }
            // Cleared whether granted or denied, so a refused request is never granted by a later
            // result.
            PENDING_LOCATIONUPDATE = null
        }
    }
}
