/*
 * Callbacks for a permission request; only onGranted must be implemented, and the others do
 * nothing by default.
 */
package uz.untec.yoto.utils

interface RunTimePermissionListener {
    fun onShowRationale() {}

    fun onDenied() {}

    fun onGranted()

    fun onNeverAsk() {}
}
