package uz.untec.yoto.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class DepthPageTransformer : ViewPager2.PageTransformer {
    private val MIN_SCALE = 0.95f
    /**
     * With MIN_ALPHA at 1 the fade formula always yields 1, so pages within [-1, 1] stay fully
     * opaque.
     */
    private val MIN_ALPHA: Float = 1f

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height

        if (position < -1) { // [-Infinity,-1)

            // This page is way off-screen to the left
            view.alpha = 0f

        } else if (position <= 1) { // [-1,1]

            // Modify the default slide transition to shrink the page as well
            val scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position))
            // Each margin is half the size lost to scaling. At scale 0.95, a page 1000 px wide has
            // a 25 px horizontal margin.
            val vertMargin = pageHeight * (1 - scaleFactor) / 2
            val horzMargin = pageWidth * (1 - scaleFactor) / 2
            view.translationX = if (position < 0) {
                horzMargin - vertMargin / 2
            } else {
                horzMargin + vertMargin / 2
            }

            // Scale the page down (between MIN_SCALE and 1)
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor

            // Fade the page relative to its size.
            view.alpha = (MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA))
        } else { // (1,+Infinity]
            // This page is way off-screen to the right
            view.alpha = 0f
        }
    }
}
