/*
 * Deferred request that keeps the list of sessions and a weak reference to MainMapActivity.
 * grant() later hands the list to prepareBikeSessionForS, and proceed() asks again for the
 * Bluetooth permissions under REQUEST_PREPAREBIKESESSIONFORS. Both return without acting once the
 * activity has been collected.
 */
package uz.untec.yoto.ui.main

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import uz.untec.yoto.domain.remote.response.Session
import java.lang.ref.WeakReference

internal class MainMapActivityPrepareBikeSessionForSPermissionRequest(
  target: MainMapActivity,
  private val sessions: ArrayList<Session>
) : GrantableRequest {
  private val weakTarget: WeakReference<MainMapActivity> = WeakReference(target)

  override fun proceed() {
    val target = weakTarget.get() ?: return
    ActivityCompat.requestPermissions(target, PERMISSION_PREPAREBIKESESSIONFORS, REQUEST_PREPAREBIKESESSIONFORS)
  }

  override fun grant() {
    val target = weakTarget.get() ?: return
    target.prepareBikeSessionForS(sessions)
  }

  override fun cancel() {
  }
}
