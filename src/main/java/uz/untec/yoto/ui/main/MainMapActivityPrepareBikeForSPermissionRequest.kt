/*
 * Deferred request that keeps a PrepareRideResponse and a weak reference to MainMapActivity.
 * grant() later passes the response to prepareBikeForS, and proceed() asks again for the Bluetooth
 * permissions under REQUEST_PREPAREBIKEFORS. Both return without acting if the activity has
 * already been collected.
 */
package uz.untec.yoto.ui.main

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import uz.untec.yoto.domain.remote.response.PrepareRideResponse
import java.lang.ref.WeakReference

internal class MainMapActivityPrepareBikeForSPermissionRequest(
  target: MainMapActivity,
  private val response: PrepareRideResponse
) : GrantableRequest {
  private val weakTarget: WeakReference<MainMapActivity> = WeakReference(target)

  override fun proceed() {
    val target = weakTarget.get() ?: return
    ActivityCompat.requestPermissions(target, PERMISSION_PREPAREBIKEFORS, REQUEST_PREPAREBIKEFORS)
  }

  override fun grant() {
    val target = weakTarget.get() ?: return
    target.prepareBikeForS(response)
  }

  override fun cancel() {
  }
}
