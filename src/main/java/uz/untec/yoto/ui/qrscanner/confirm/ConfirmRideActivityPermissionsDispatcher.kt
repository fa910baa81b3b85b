/*
 * Adds a runtime permission gate in front of `prepareBikeForS` for `BLUETOOTH_SCAN` and
 * `BLUETOOTH_CONNECT`. If they are missing, the call is stored as a pending request and the system
 * prompt is shown. The activity forwards the prompt's result here, and the pending request is
 * granted only when every permission was allowed. A single file-level variable holds the pending
 * request, so one request is kept at a time.
 */
package uz.untec.yoto.ui.qrscanner.confirm

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils
import uz.untec.yoto.domain.remote.response.PrepareRideResponse

// REQUEST_CODE
internal const val REQUEST_PREPAREBIKEFORS = 0

// PERMISSION
internal val PERMISSION_PREPAREBIKEFORS = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
)

// PENDING_REQUEST
private var PENDING_PREPAREBIKEFORS: GrantableRequest? = null

// PREPARE_BIKE_FOR_S
internal fun ConfirmRideActivity.prepareBikeForSWithPermissionCheck(response: PrepareRideResponse) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_PREPAREBIKEFORS)) {
        prepareBikeForS(response)
    } else {
        // The request is stored before prompting so the result callback can resume with the same
        // response; a second call before the result replaces it.
        PENDING_PREPAREBIKEFORS = ConfirmRideActivityPrepareBikeForSPermissionRequest(this, response)
        ActivityCompat.requestPermissions(this, PERMISSION_PREPAREBIKEFORS, REQUEST_PREPAREBIKEFORS)
    }
}

// PREPARE_BIKE_FOR_S
internal fun ConfirmRideActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_PREPAREBIKEFORS -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_PREPAREBIKEFORS?.grant()
            }
            // Cleared whether or not permissions were granted, so a denial simply drops the
            // preparation.
            PENDING_PREPAREBIKEFORS = null
        }
    }
}
