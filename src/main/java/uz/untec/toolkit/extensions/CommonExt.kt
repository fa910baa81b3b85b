/*
 * Lets callers without Kotlin extension syntax convert dp to px.
 */
package uz.untec.toolkit.extensions

object CommonExt {
    fun getPx(dp: Int): Int = dp.getPx()

    fun getPx(dp: Float): Float = dp.getPx()
}
