/*
 * Reads a raw resource, found by its name in the calling app's package, into one string with every
 * line break dropped, so the lines are joined end to end.
 */
package uz.untec.yoto.utils

import android.app.Activity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object YandexUtils {


    /** загрузка текста raw-ресурса по имени, без переводов строк  */
    @Throws(IOException::class)
    fun readRawResource(activity: Activity, name: String): String {
        val sb = StringBuilder()
        // getIdentifier returns 0 when no raw resource has this name, and openRawResource then
        // throws Resources.NotFoundException.
        val rawResId =
            activity.resources.getIdentifier(name, "raw", activity.packageName)
        val inputStream: InputStream =
            activity.resources.openRawResource(rawResId)

        val reader = BufferedReader(InputStreamReader(inputStream))

        try {
            var line: String?


            while (null != reader.readLine().also { line = it }) {
                sb.append(line)
            }
        } finally {
            // Closing the reader also closes the resource stream, even when reading throws.
            reader.close()
        }
        return sb.toString()
    }
}
