package uz.untec.yoto.ui.qrscanner.confirm

import android.Manifest
import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils
import uz.untec.yoto.domain.remote.response.PrepareRideResponse

// REQUEST_CODE
private const val REQUEST_PREPAREBIKEFORS = 0

// PERMISSION
internal val PERMISSION_PREPAREBIKEFORS = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
)

// PERMISSION_REQUEST
private class ConfirmRideActivityPrepareBikeForSPermissionRequest(target: ConfirmRideActivity, private val response: PrepareRideResponse) : GrantableRequest {

    // A weak reference, so a pending request does not keep the activity alive. If it has been
    // collected, proceed and grant do nothing.
    private val weakTarget: WeakReference<ConfirmRideActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_PREPAREBIKEFORS, REQUEST_PREPAREBIKEFORS)
    }

    override fun cancel() {
        // NO-OP
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.prepareBikeForS(response)
    }

}

// PENDING_REQUEST
private var PENDING_PREPAREBIKEFORS: GrantableRequest? = null

// PREPARE_BIKE_FOR_S
internal fun ConfirmRideActivity.prepareBikeForSWithPermissionCheck(response: PrepareRideResponse) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_PREPAREBIKEFORS)) {
        prepareBikeForS(response)
    } else {
        // Kept in a top-level field so the permission result can resume with the same response.
        // Only one request is pending; a newer one replaces it.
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
            // Cleared on both grant and denial. On denial the bike is not prepared.
            PENDING_PREPAREBIKEFORS = null
        }
    }
}
