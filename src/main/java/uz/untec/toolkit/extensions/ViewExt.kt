package uz.untec.toolkit.extensions

import android.view.View

object ViewExt {
    fun show(view: View) = view.show()

    fun gone(view: View) = view.gone()

    fun invisible(view: View) = view.invisible()

    /**
     * Makes the view visible, fading it in over [duration] milliseconds.
     */
    fun showAnim(view: View, duration: Long) {
        view.alpha = 0f
        view.show()
        view.animate().alpha(1f).setDuration(duration).start()
    }
}
