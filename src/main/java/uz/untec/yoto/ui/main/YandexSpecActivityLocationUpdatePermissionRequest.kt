/*
 * Location-update permission request that holds the activity only weakly. proceed() asks again for
 * fine and coarse location under REQUEST_LOCATIONUPDATE, and cancel() reports a denial through
 * onLocationUpdatePermissionDenied. Both do nothing once the activity is gone.
 */
package uz.untec.yoto.ui.main

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class YandexSpecActivityLocationUpdatePermissionRequest(
  target: YandexSpecActivity
) : PermissionRequest {
  private val weakTarget: WeakReference<YandexSpecActivity> = WeakReference(target)

  override fun proceed() {
    val target = weakTarget.get() ?: return
    ActivityCompat.requestPermissions(target, PERMISSION_LOCATIONUPDATE, REQUEST_LOCATIONUPDATE)
  }

  override fun cancel() {
    val target = weakTarget.get() ?: return
    target.onLocationUpdatePermissionDenied()
  }
}
