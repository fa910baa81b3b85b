/*
 * Builds a readable device name from the platform build info. It joins manufacturer and model
 * unless the model already starts with the manufacturer, then capitalizes word starts.
 */
package uz.click.evo.data.local.dto.others

import android.os.Build
import android.text.TextUtils

object DeviceModel {
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model: String = Build.MODEL
        // The check is case-sensitive, so manufacturer "samsung" with model "SM-G991B" gives
        // "Samsung SM-G991B".
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            // Only the manufacturer is capitalized here; the model is appended unchanged.
            capitalize(manufacturer) + " " + model
        }
    }

    // Upper-cases the first letter of every whitespace-separated word
    private fun capitalize(s: String): String {
        if (TextUtils.isEmpty(s)) {
            return s
        }
        val chars = s.toCharArray()
        val builder = StringBuilder()
        var capitalizeNext = true
        for (c in chars) {
            // Non-letters leave the flag set, so "3d view" becomes "3D View".
            if (capitalizeNext && Character.isLetter(c)) {
                builder.append(Character.toUpperCase(c))
                capitalizeNext = false
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true
                }
                builder.append(c)
            }
        }
        return builder.toString()
    }
}
