/*
 * Implements the chooser with permissions and intents that vary by SDK level. Each permission
 * request picks storage or camera permissions by version and hands them, with the listener, to
 * requestPermission. The camera intent targets one fixed file in the app's external files
 * directory, shared as a FileProvider URI and granted to every matching camera app.
 * getCameraPictureFile returns that same path, so each capture overwrites the previous one.
 */
package uz.untec.yoto.core.manager

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import uz.untec.yoto.utils.RunTimePermissionListener
import uz.untec.yoto.utils.requestPermission

class ImageChooseWithPermissionImpl : ChooserWithPermission {


    override fun requestReadStoragePermission(
        activity: FragmentActivity,
        listener: RunTimePermissionListener
    ) {
        requestPermission(activity, getStoragePermissions(), listener = listener)
    }

    override fun requestReadStoragePermission(
        fragment: Fragment,
        listener: RunTimePermissionListener
    ) {
        requestPermission(fragment, getStoragePermissions(), listener = listener)
    }


    override fun requestCameraPermission(
        activity: FragmentActivity,
        listener: RunTimePermissionListener
    ) {
        // The spread operator is needed because requestPermission takes the permissions as
        // varargs.
        requestPermission(activity, *getCameraPermission(), listener = listener)
    }

    override fun requestCameraPermission(
        fragment: Fragment,
        listener: RunTimePermissionListener
    ) {
        requestPermission(
            fragment,
            *getCameraPermission(),
            listener = listener
        )
    }

    override fun getGalleryIntent(): Intent {
        // Below Android 10 the media-store picker is used; from Android 10 on, an image-only
        // content intent is built instead.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        else Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            // This replaces ACTION_OPEN_DOCUMENT from the constructor, so the intent goes out as
            // ACTION_GET_CONTENT.
            action = Intent.ACTION_GET_CONTENT
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    override fun getPickPdfIntent(): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "application/pdf"
            putExtra(
                Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf")
            )
        }
    }

    override fun getTakePictureOnCameraIntent(context: Context): Intent {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no camera activity resolves, the intent is returned with no output URI and no grants.
        if (takePictureIntent.resolveActivity(context.packageManager) != null) {
            takePictureIntent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            val photoFile = getCameraPictureFile(context)
            // The authority must match a provider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            val photoURI = FileProvider.getUriForFile(
                context,
                "com.corp.yoto.provider",
                photoFile
            )
            // Every camera app that can handle the intent needs access to the output file
            val resInfoList: List<ResolveInfo> =
                context.packageManager.queryIntentActivities(
                    takePictureIntent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                context.grantUriPermission(
                    packageName,
                    photoURI,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            // With EXTRA_OUTPUT set, the camera writes the full image to this URI rather than
            // returning a thumbnail.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        }
        return takePictureIntent
    }

    override fun getCameraPictureFile(context: Context): File {
        // The !! throws when getExternalFilesDir returns null, as it does when shared storage is
        // unavailable.
        val mediaStorageDir = context.getExternalFilesDir(null)!!
        return File("${mediaStorageDir.absolutePath}/camera.jpg")
    }

    private fun getStoragePermissions(): String {
        // For example, SDK 33 gets READ_MEDIA_IMAGES, SDK 31 gets ACCESS_MEDIA_LOCATION and SDK 28
        // gets READ_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Manifest.permission.ACCESS_MEDIA_LOCATION
        else Manifest.permission.READ_EXTERNAL_STORAGE
    }

    private fun getCameraPermission(): Array<String> {
        // From Android 10, ACCESS_MEDIA_LOCATION is requested along with CAMERA, giving two
        // entries instead of one.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) arrayOf(Manifest.permission.CAMERA)
        else arrayOf(
            Manifest.permission.ACCESS_MEDIA_LOCATION,
            Manifest.permission.CAMERA
        )
    }
}
