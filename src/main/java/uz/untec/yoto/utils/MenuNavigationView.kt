/*
 * A navigation drawer panel that keeps the end-side drawer of its parent DrawerLayout from being
 * opened by swipe. Once attached, it locks that edge closed and registers a listener. The listener
 * unlocks the edge while the drawer is open so the user can swipe it shut, and locks it again when
 * the drawer closes.
 */
package uz.untec.yoto.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView

class MenuNavigationView : NavigationView {
    private var drawer: DrawerLayout? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The cast throws if the parent is not a DrawerLayout, so this view must be a direct child
        // of one.
        drawer = parent as DrawerLayout
        // Locked closed only blocks user gestures; code can still open the drawer with
        // openDrawer(GravityCompat.END).
        drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END)
        drawer?.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(drawerView: View) {
                drawer?.setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                    GravityCompat.END
                )
            }

            override fun onDrawerOpened(drawerView: View) {
                drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END)
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })

    }

}
