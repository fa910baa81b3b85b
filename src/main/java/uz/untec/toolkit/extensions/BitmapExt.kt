/*
 * Encodes bitmaps as in-memory JPEG bytes, where percent is the quality; toByteArray uses 100.
 */
package uz.untec.toolkit.extensions

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

fun Bitmap.compresedByteArr(percent : Int) : ByteArray{
    val bos = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.JPEG, percent, bos)
    return bos.toByteArray()
}

fun Bitmap.toByteArray(): ByteArray? {
    return compresedByteArr(100)
}
