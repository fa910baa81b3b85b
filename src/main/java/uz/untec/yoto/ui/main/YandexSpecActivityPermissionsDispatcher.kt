/*
 * Runs locationUpdate on the activity only when both fine and coarse location permissions are
 * held. Otherwise the activity either gets onLocationUpdateShowRationale, after which it calls the
 * proceed or cancel function, or the system is asked directly. The activity must forward its
 * permission result to onRequestPermissionsResult, which picks between the update, a plain denial
 * and the never-ask-again case.
 */
@file:JvmName("YandexSpecActivityPermissionsDispatcher")

package uz.untec.yoto.ui.main

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

internal const val REQUEST_LOCATIONUPDATE = 6

internal val PERMISSION_LOCATIONUPDATE = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")

fun YandexSpecActivity.locationUpdateWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_LOCATIONUPDATE)) {
    locationUpdate()
  } else {
    // If the platform wants a rationale, no system request is made here; the flow waits for
    // proceed or cancel.
    if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_LOCATIONUPDATE)) {
      onLocationUpdateShowRationale()
    } else {
      ActivityCompat.requestPermissions(this, PERMISSION_LOCATIONUPDATE, REQUEST_LOCATIONUPDATE)
    }
  }
}

fun YandexSpecActivity.proceedLocationUpdatePermissionRequest() {
  ActivityCompat.requestPermissions(this, PERMISSION_LOCATIONUPDATE, REQUEST_LOCATIONUPDATE)
}

fun YandexSpecActivity.cancelLocationUpdatePermissionRequest() {
  onLocationUpdatePermissionDenied()
}

fun YandexSpecActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    REQUEST_LOCATIONUPDATE -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        locationUpdate()
      } else {
        // After a refusal, no rationale being wanted means the user chose not to be asked again,
        // so onLocationUpdateNeverAskAgain runs; otherwise it is treated as a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_LOCATIONUPDATE)) {
          onLocationUpdateNeverAskAgain()
        } else {
          onLocationUpdatePermissionDenied()
        }
      }
    }
  }
}
