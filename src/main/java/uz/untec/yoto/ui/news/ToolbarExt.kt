package uz.untec.yoto.ui.news

import android.view.View
import uz.untec.yoto.core.base.BaseActivity

/**
 * Gives this view a top margin of the status bar height, for screens that draw under a
 * transparent status bar. The view must belong to a BaseActivity.
 */
fun View.setToolbarTopMargin() {
    (context as BaseActivity<*>).setToolbarTopMargin(this)
}
