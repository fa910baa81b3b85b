/*
 * Runs the two bike-preparation calls on MainMapActivity only when both Bluetooth scan and connect
 * permissions are held. Each WithPermissionCheck function either calls the target directly, or
 * stores a GrantableRequest holding its argument and asks the system for the permissions under its
 * own request code. The activity must forward its permission result to onRequestPermissionsResult.
 * That function matches the code, runs the stored request only if verifyPermissions accepts the
 * grants, and clears the slot either way. There is one slot per code, so a second request made
 * before the result arrives replaces the first one's argument.
 */
@file:JvmName("MainMapActivityPermissionsDispatcher")

package uz.untec.yoto.ui.main

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils
import uz.untec.yoto.domain.remote.response.PrepareRideResponse
import uz.untec.yoto.domain.remote.response.Session

/**
 * Codes 1 and 2 let the result callback tell the two flows apart.
 */
internal const val REQUEST_PREPAREBIKEFORS = 1

/**
 * Top-level, so it is shared by every MainMapActivity instance, not held per activity.
 */
private var PENDING_PREPAREBIKEFORS: GrantableRequest? = null

internal const val REQUEST_PREPAREBIKESESSIONFORS = 2

private var PENDING_PREPAREBIKESESSIONFORS: GrantableRequest? = null

internal val PERMISSION_PREPAREBIKEFORS = arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")

fun MainMapActivity.prepareBikeForSWithPermissionCheck(response: PrepareRideResponse) {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_PREPAREBIKEFORS)) {
    prepareBikeForS(response)
  } else {
    PENDING_PREPAREBIKEFORS = MainMapActivityPrepareBikeForSPermissionRequest(this, response)
    ActivityCompat.requestPermissions(this, PERMISSION_PREPAREBIKEFORS, REQUEST_PREPAREBIKEFORS)
  }
}

internal val PERMISSION_PREPAREBIKESESSIONFORS = arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")

fun MainMapActivity.prepareBikeSessionForSWithPermissionCheck(sessions: ArrayList<Session>) {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_PREPAREBIKESESSIONFORS)) {
    prepareBikeSessionForS(sessions)
  } else {
    PENDING_PREPAREBIKESESSIONFORS = MainMapActivityPrepareBikeSessionForSPermissionRequest(this, sessions)
    ActivityCompat.requestPermissions(this, PERMISSION_PREPAREBIKESESSIONFORS, REQUEST_PREPAREBIKESESSIONFORS)
  }
}

/**
 * Codes other than the two above match no branch and are ignored.
 */
fun MainMapActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    REQUEST_PREPAREBIKEFORS -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        PENDING_PREPAREBIKEFORS?.grant()
      }
      // Cleared whether granted or refused, so the stored argument is not kept after the result.
      PENDING_PREPAREBIKEFORS = null
    }
    REQUEST_PREPAREBIKESESSIONFORS -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        PENDING_PREPAREBIKESESSIONFORS?.grant()
      }
      PENDING_PREPAREBIKESESSIONFORS = null
    }
  }
}
