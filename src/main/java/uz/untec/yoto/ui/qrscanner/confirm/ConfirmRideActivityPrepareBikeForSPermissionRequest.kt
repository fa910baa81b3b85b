/*
 * Defers a call to ConfirmRideActivity.prepareBikeForS for the PermissionsDispatcher flow. proceed
 * asks the system for PERMISSION_PREPAREBIKEFORS under REQUEST_PREPAREBIKEFORS, and grant runs the
 * method with the PrepareRideResponse captured at construction.
 */
package uz.untec.yoto.ui.qrscanner.confirm

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest
import uz.untec.yoto.domain.remote.response.PrepareRideResponse

internal class ConfirmRideActivityPrepareBikeForSPermissionRequest(target: ConfirmRideActivity, private val response: PrepareRideResponse) : GrantableRequest {
    /**
     * Held weakly so a pending request does not keep the activity alive. Once the activity is
     * collected, proceed and grant do nothing.
     */
    private val weakTarget: WeakReference<ConfirmRideActivity>

    init {
        this.weakTarget = WeakReference(target)
    }

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_PREPAREBIKEFORS, REQUEST_PREPAREBIKEFORS)
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.prepareBikeForS(response)
    }

    override fun cancel() {}
}
