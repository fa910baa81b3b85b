/*
 * Defers a call to RideActivity.locationUpdate for PermissionsDispatcher. proceed requests
 * PERMISSION_LOCATIONUPDATE under REQUEST_LOCATIONUPDATE, and grant invokes the method with the
 * hasPermission flag captured at construction. The activity is held weakly, so both do nothing
 * once it is gone, and cancel never acts.
 */
package uz.untec.yoto.ui.ride

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class RideActivityLocationUpdatePermissionRequest(target: RideActivity, private val hasPermission: Boolean) : GrantableRequest {
    private val weakTarget: WeakReference<RideActivity>

    init {
        this.weakTarget = WeakReference(target)
    }

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_LOCATIONUPDATE, REQUEST_LOCATIONUPDATE)
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.locationUpdate(hasPermission)
    }

    override fun cancel() {}
}
