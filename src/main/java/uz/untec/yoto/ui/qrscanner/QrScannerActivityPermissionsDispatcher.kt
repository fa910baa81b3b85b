/*
 * Drives the CAMERA runtime permission for QrScannerActivity with PermissionUtils.
 * showCameraWithPermissionCheck starts the camera if the permission is held, gives the activity a
 * rationale request when one should be shown, or otherwise asks the system under
 * REQUEST_SHOWCAMERA. The answer returns through onRequestPermissionsResult, which calls
 * showCamera, onCameraNeverAskAgain or onCameraDenied.
 */
@file:JvmName("QrScannerActivityPermissionsDispatcher")

package uz.untec.yoto.ui.qrscanner

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

internal const val REQUEST_SHOWCAMERA = 3

internal val PERMISSION_SHOWCAMERA = arrayOf(
    Manifest.permission.CAMERA
)

fun QrScannerActivity.showCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWCAMERA)) {
        showCamera()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(
            this,
            *PERMISSION_SHOWCAMERA
        )
    ) {
        showRationaleForCamera(QrScannerActivityShowCameraPermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(
            this,
            PERMISSION_SHOWCAMERA,
            REQUEST_SHOWCAMERA
        )
    }
}

fun QrScannerActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SHOWCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showCamera()
            } else {
                // After a refusal, no rationale being due means the system will not prompt again,
                // so the refusal counts as never-ask-again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWCAMERA)) {
                    onCameraNeverAskAgain()
                } else {
                    onCameraDenied()
                }
            }
        }
    }
}
