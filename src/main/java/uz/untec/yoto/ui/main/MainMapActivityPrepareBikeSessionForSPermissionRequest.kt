package uz.untec.yoto.ui.main

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import uz.untec.yoto.domain.remote.response.Session
import java.lang.ref.WeakReference

internal class MainMapActivityPrepareBikeSessionForSPermissionRequest(
  target: MainMapActivity,
  private val session: ArrayList<Session>
) : GrantableRequest {
  /**
   * A weak reference, so a waiting request does not keep the activity alive. If it has been
   * collected, proceed and grant return without doing anything.
   */
  private val weakTarget: WeakReference<MainMapActivity> = WeakReference(target)

  override fun proceed() {
    val target = weakTarget.get() ?: return
    // The 2 must match REQUEST_PREPAREBIKESESSIONFORS in the dispatcher.
    ActivityCompat.requestPermissions(target, PERMISSION_PREPAREBIKESESSIONFORS, 2)
  }

  override fun grant() {
    val target = weakTarget.get() ?: return
    target.prepareBikeSessionForS(session)
  }

  override fun cancel() {
  }
}
