/*
 * Extension functions that let a Fragment or a FragmentActivity check and request runtime
 * permissions through PermissionX. Both receivers pass their own mediator into the private check
 * and request helpers. request maps PermissionX's rationale, settings and result callbacks onto a
 * RunTimePermissionListener.
 */
package uz.untec.yoto.utils

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX

fun Fragment.isGrantedPermission(vararg permissions: String): Boolean {
    return check(PermissionX.init(this), requireContext(), *permissions)
}

fun FragmentActivity.isGrantedPermission(vararg permissions: String): Boolean {
    return check(PermissionX.init(this), this, *permissions)
}

fun FragmentActivity.requestPermission(
    permissions: Array<String>,
    listener: RunTimePermissionListener
) {
    request(PermissionX.init(this), permissions, listener)
}

fun Fragment.requestPermission(
    permissions: Array<String>,
    listener: RunTimePermissionListener
) {
    request(PermissionX.init(this), permissions, listener)
}

private fun request(
    permissionMediator: PermissionMediator,
    permissionList: Array<String>,
    permissionListener: RunTimePermissionListener
) {
    val permissionBuilder = permissionMediator.permissions(*permissionList)

    permissionBuilder
        .onExplainRequestReason { _, _ ->
            permissionBuilder.showDialogCalled = true
            permissionListener.onShowRationale()
        }
        .onForwardToSettings { _, _ ->
            permissionBuilder.showDialogCalled = true
            permissionListener.onNeverAsk()
        }.request { allGranted, _, _ ->
            if (allGranted)
                permissionListener.onGranted()
            else
                permissionListener.onDenied()
        }
}

private fun check(
    permissionMediator: PermissionMediator,
    context: Context,
    vararg permissionList: String
): Boolean {
    permissionMediator.permissions(*permissionList)
    // Returns false at the first permission not granted; with no permissions passed the loop never
    // runs and the result is true.
    for (perm in permissionList)
        if (!PermissionX.isGranted(context, perm))
            return false

    return true
}
