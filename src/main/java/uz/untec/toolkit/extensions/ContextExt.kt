package uz.untec.toolkit.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.io.File

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Fragment.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(requireContext(), id)

/**
 * Runs [action] on the main thread after [delayMs], unless the fragment has left its activity
 * by then.
 */
fun Fragment.withDelay(delayMs: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) action() }, delayMs)
}

fun Context.toastSH(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Activity.hideKeyBoard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow((currentFocus ?: window.decorView).windowToken, 0)
}

/**
 * Opens [url] in a browser or whatever app handles it; throws if none does.
 */
fun Context.browse(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * Copies the content at [uri] into a new file in the app's external files folder (internal one
 * when there is no external storage) and returns that file's absolute path.
 */
fun Context.copyFileToExternalFileDir(uri: Uri): String {
    val dir = getExternalFilesDir(null) ?: filesDir
    val file = File(dir, "picked_${System.currentTimeMillis()}")
    contentResolver.openInputStream(uri)!!.use { input ->
        file.outputStream().use { input.copyTo(it) }
    }
    return file.absolutePath
}
