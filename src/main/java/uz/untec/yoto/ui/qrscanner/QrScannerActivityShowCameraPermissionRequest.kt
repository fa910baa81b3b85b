/*
 * Handed to showRationaleForCamera. proceed repeats the system request and cancel reports a
 * denial. The activity is held weakly so a pending request does not keep it alive, and both
 * methods return early once the activity is gone.
 */
package uz.untec.yoto.ui.qrscanner

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class QrScannerActivityShowCameraPermissionRequest(target: QrScannerActivity) :
    PermissionRequest {
    private val weakTarget: WeakReference<QrScannerActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(
            target,
            PERMISSION_SHOWCAMERA,
            REQUEST_SHOWCAMERA
        )
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCameraDenied()
    }
}
