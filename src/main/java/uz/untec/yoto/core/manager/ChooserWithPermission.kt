/*
 * Declares how storage or camera permission is requested from either an activity or a fragment,
 * and how gallery, PDF and camera-capture intents are built.
 */
package uz.untec.yoto.core.manager

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import uz.untec.yoto.utils.RunTimePermissionListener

interface ChooserWithPermission {
    /**
     * Permission requests return nothing; their outcome reaches the caller only through the
     * listener.
     */
    fun requestReadStoragePermission(activity: FragmentActivity, listener: RunTimePermissionListener)

    fun requestReadStoragePermission(fragment: Fragment, listener: RunTimePermissionListener)

    fun requestCameraPermission(activity: FragmentActivity, listener: RunTimePermissionListener)

    fun requestCameraPermission(fragment: Fragment, listener: RunTimePermissionListener)

    fun getGalleryIntent(): Intent

    fun getPickPdfIntent(): Intent

    fun getTakePictureOnCameraIntent(context: Context): Intent

    fun getCameraPictureFile(context: Context): File

}
