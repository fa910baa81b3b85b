/*
 * A base activity that inflates a view binding, applies the saved language, and shows sliding
 * banners over the screen in response to app-wide events and changes in connectivity. onCreate
 * builds the binding and the observers and then calls init. onStart attaches the observers to
 * YotoApp.eventMessages, YotoApp.tokenExpired and connectionLiveData, and onStop detaches them.
 * Event payloads are routed by type to the show methods, which share notificationView and
 * networkIssueDialogOpened to decide which banner is currently attached to the content frame. It
 * also provides helpers for the status bar and for fragment transactions that subclasses call
 * directly.
 */
package uz.untec.yoto.core.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uz.untec.toolkit.extensions.CommonExt
import uz.untec.toolkit.extensions.formatDecimals
import uz.untec.yoto.core.fcm.model.ForceLogoutMessage
import uz.untec.yoto.core.fcm.model.NotifyData
import uz.untec.yoto.core.fcm.model.RemainingTime
import uz.untec.yoto.core.fcm.model.ReplenishmentCard
import uz.untec.yoto.databinding.MessageNotifyBinding
import uz.untec.yoto.databinding.OfflineNotifyBinding
import uz.untec.yoto.databinding.OnlineNotifyBinding
import uz.untec.yoto.databinding.PaymentNotifyBinding
import uz.untec.yoto.databinding.RemaingNotifyBinding
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.ui.YotoApp
import uz.untec.yoto.ui.payment.PaymentTariffActivity
import uz.untec.yoto.ui.router.RouterActivity
import uz.untec.yoto.utils.ContextUtils
import uz.untec.yoto.utils.MessageDialog
import uz.untec.yoto.utils.network.ConnectionLiveData
import uz.untec.yoto.utils.network.NetworkServerAvailable

/**
 * Subclasses pass a factory, such as a generated binding's inflate method, which onCreate invokes
 * once with this activity's layoutInflater.
 */
abstract class BaseActivity<T : ViewBinding>(val bindingFactory: (LayoutInflater) -> T) :
    AppCompatActivity() {

    /**
     * Assigned in onCreate before init runs, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    /**
     * Returns null instead of throwing when onCreate has not yet assigned binding.
     */
    val bindingSafe: T?
        get() = if (isBindingInitialized) binding else null

    val isBindingInitialized: Boolean
        get() = this::binding.isInitialized

    val isBindingNotInitialized: Boolean
        get() = !isBindingInitialized

    /**
     * The android.R.id.content frame that holds the layout set by setContentView; banners are
     * added to it as extra children after the activity layout.
     */
    private val contentViewGroup: ViewGroup by lazy {
        window.decorView.findViewById<ViewGroup>(android.R.id.content)
    }

    abstract fun init(savedInstanceState: Bundle?)
    /**
     * Created in onCreate and registered only between onStart and onStop.
     */
    lateinit var notifyObserve: Observer<Any>
    lateinit var observerGoOffline: Observer<Boolean>
    lateinit var observerTokenExpiration: Observer<Boolean>

    /**
     * True while the offline banner is the current one; every other show method resets it, so a
     * reconnect only triggers the reachability check after showOfflineTip.
     */
    var networkIssueDialogOpened = false
    /**
     * Keeps the latest reachability probe so that a newer connectivity change can cancel the
     * previous one.
     */
    var checkNetworkConnectionJob: Job? = null
    lateinit var connectionLiveData: ConnectionLiveData
    var dialogNotify: MessageDialog? = null
    /**
     * The banner binding currently or most recently attached; each show method detaches its root
     * before inflating a replacement.
     */
    private var notificationView: ViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before init, where subclasses reach
        // their views through it.
        binding = bindingFactory.invoke(layoutInflater)
        setContentView(binding.root)

        // Dispatches on the runtime type of the event; values of any other type match no branch
        // and are ignored.
        notifyObserve = Observer { data ->
            when (data) {
                is NotifyData -> {
                    showSimpleNotify(data.title)
                }

                is ReplenishmentCard -> {
                    // Only the amount is forwarded, so isRemaining and title keep their defaults.
                    showPaymentNotify(data.amount)
                }

                is RemainingTime -> {
                    showRemainNotify(data.title)
                }

                is ForceLogoutMessage -> {
                    showForceLogoutDialog(data.message)
                }
            }
        }

        // Any emitted value, whether true or false, logs the user out.
        observerTokenExpiration = Observer {
            goToLogin()
        }

        connectionLiveData = ConnectionLiveData(this)
        // The Boolean is false when connectivity is lost; the subclass hook can suppress both
        // showing and hiding the tip.
        observerGoOffline = Observer {
            if (!shouldShowOfflineTip()) return@Observer
            if (!it) {
                showOfflineTip()
            } else if (networkIssueDialogOpened) {
                // Network is back: hide the tip only once the internet is really reachable
                checkNetworkConnectionJob?.cancel()
                // The probe runs on IO because it makes a network request; only a positive result
                // hides the tip, so a failed probe leaves the offline banner in place until the
                // next connectivity change.
                checkNetworkConnectionJob = lifecycleScope.launch(Dispatchers.IO) {
                    if (NetworkServerAvailable.hasServerConnected("https://google.com")) {
                        withContext(Dispatchers.Main) {
                            hideOfflineTip()
                        }
                    }
                }
            }
        }

        // Called last so that subclasses find binding and all the observers ready.
        init(savedInstanceState)
    }

    override fun attachBaseContext(newBase: Context) {
        // Uses "ru" when no language is saved; this runs before onCreate, so resources for the
        // whole activity resolve in that locale.
        val language = Preference.user.language ?: "ru"
        val context = ContextUtils.updateLocale(newBase, Locale(language))
        super.attachBaseContext(context)
    }

    fun showOfflineTip() {
        networkIssueDialogOpened = true
        // Drops whatever banner was attached before inflating the offline one.
        contentViewGroup.removeViewInLayout(notificationView?.root)
        notificationView = OfflineNotifyBinding.inflate(layoutInflater)
        val newView = notificationView?.root ?: return
        notificationView?.let {
            (it as OfflineNotifyBinding).btnOffline.translationY = -500f
            it.btnOffline.setOnClickListener {
                // Opens the system wireless settings screen so the user can restore connectivity.
                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }
        }
        contentViewGroup.addView(newView)
        (notificationView as OfflineNotifyBinding).btnOffline.animate()
            .translationY(0f)
            .start()
    }

    fun hideOfflineTip() {
        // Returns when no banner is referenced; if a different banner type is current, it is
        // replaced by the online banner as well.
        if (notificationView == null) return
        contentViewGroup.removeViewInLayout(notificationView?.root)
        // Swaps in the "online" banner, which stays for 1300 ms, then slides up 500 px and is
        // detached.
        notificationView = OnlineNotifyBinding.inflate(layoutInflater)
        contentViewGroup.addView(notificationView?.root)
        networkIssueDialogOpened = false
        (notificationView as OnlineNotifyBinding).btnOffline.animate()
            .setStartDelay(1300L)
            .translationY(-500f)
            .withEndAction {
                // The end action reads notificationView when the animation finishes, so this guard
                // skips removal if something already cleared it.
                if (notificationView == null) return@withEndAction
                contentViewGroup.removeViewInLayout(notificationView?.root)
                notificationView = null
            }
            .start()
    }

    /**
     * Banner lifecycle: slide down from -500 px, wait 8000 ms, slide back up, then detach and
     * clear notificationView.
     */
    fun showSimpleNotify(message: String) {
        networkIssueDialogOpened = false
        contentViewGroup.removeViewInLayout(notificationView?.root)
        notificationView = MessageNotifyBinding.inflate(layoutInflater)
        val newView = notificationView?.root ?: return
        notificationView?.let {
            (it as MessageNotifyBinding).btnMessageNotify.translationY = -500f
            it.tvMessage.text = message
        }
        contentViewGroup.addView(newView)
        (notificationView as MessageNotifyBinding).btnMessageNotify.animate()
            .translationY(0f)
            .withEndAction {
                // Re-reads the current banner when the slide-in ends; if another banner type
                // replaced it in the meantime, the safe cast yields null and the hide step is
                // skipped.
                val newNotifyView =
                    (notificationView as? MessageNotifyBinding)?.btnMessageNotify
                        ?: return@withEndAction
                newNotifyView.animate()
                    .setStartDelay(8000L)
                    .translationY(-500f)
                    .withEndAction {
                        if (notificationView == null) return@withEndAction
                        contentViewGroup.removeViewInLayout(notificationView?.root)
                        notificationView = null
                    }
                    .start()
            }.start()
    }

    /**
     * Same slide-in, 8000 ms wait and slide-out sequence as showSimpleNotify, with a tap opening
     * PaymentTariffActivity.
     */
    fun showRemainNotify(message: String) {
        networkIssueDialogOpened = false
        contentViewGroup.removeViewInLayout(notificationView?.root)
        notificationView = RemaingNotifyBinding.inflate(layoutInflater)
        val newView = notificationView?.root ?: return
        notificationView?.let {
            (it as RemaingNotifyBinding).btnRemain.translationY = -500f
            it.tvMessageRemain.text = message
            it.btnRemain.setOnClickListener {
                startActivity(Intent(this, PaymentTariffActivity::class.java))
            }
        }
        contentViewGroup.addView(newView)
        (notificationView as RemaingNotifyBinding).btnRemain.animate()
            .translationY(0f)
            .withEndAction {
                val newNotifyView = (notificationView as? RemaingNotifyBinding)?.btnRemain
                    ?: return@withEndAction
                newNotifyView.animate()
                    .setStartDelay(8000L)
                    .translationY(-500f)
                    .withEndAction {
                        if (notificationView == null) return@withEndAction
                        contentViewGroup.removeViewInLayout(notificationView?.root)
                        notificationView = null
                    }
                    .start()
            }.start()
    }

    /**
     * Subclasses can turn this banner off through shouldShowPaymentTip; the amount is formatted
     * with formatDecimals before display.
     */
    fun showPaymentNotify(amount: Float, isRemaining: Boolean = false, title: String = "") {
        if (!shouldShowPaymentTip()) return

        networkIssueDialogOpened = false
        contentViewGroup.removeViewInLayout(notificationView?.root)
        notificationView = PaymentNotifyBinding.inflate(layoutInflater)
        val newView = notificationView?.root ?: return
        notificationView?.let {
            (it as PaymentNotifyBinding).btnPaymentNotify.translationY = -500f
            it.tvAmountNotify.text = amount.formatDecimals()
            it.btnPaymentNotify.setOnClickListener {
                startActivity(Intent(this, PaymentTariffActivity::class.java))
            }
        }

        contentViewGroup.addView(newView)
        (notificationView as PaymentNotifyBinding).btnPaymentNotify.animate()
            .translationY(0f)
            .withEndAction {
                val newNotifyView =
                    (notificationView as? PaymentNotifyBinding)?.btnPaymentNotify
                        ?: return@withEndAction
                newNotifyView.animate()
                    .setStartDelay(8000L)
                    .translationY(-500f)
                    .withEndAction {
                        if (notificationView == null) return@withEndAction
                        contentViewGroup.removeViewInLayout(notificationView?.root)
                        notificationView = null
                    }
                    .start()
            }.start()
    }

    /**
     * Subclasses return false to ignore connectivity changes entirely, including hiding a tip
     * already shown.
     */
    open fun shouldShowOfflineTip(): Boolean = true

    open fun shouldShowPaymentTip(): Boolean = true

    /**
     * Detaches the banner view on pause; notificationView keeps its reference, so the next show or
     * hide call treats it as the current banner.
     */
    override fun onPause() {
        super.onPause()
        contentViewGroup.removeViewInLayout(notificationView?.root)
    }

    /**
     * showNotifyDialog and showMessageDialog differ only in the fragment tag; both overwrite
     * dialogNotify, so dismissMessageDialog closes the one shown most recently.
     */
    fun showNotifyDialog(title: String, message: String) {
        dialogNotify = MessageDialog.getInstance(title, message)
        dialogNotify?.show(supportFragmentManager, "notify_dialog")
    }

    fun showMessageDialog(title: String, message: String) {
        dialogNotify = MessageDialog.getInstance(title, message)
        dialogNotify?.show(supportFragmentManager, "message_dialog")
    }

    /**
     * Shows a dialog with an empty title whose OK button runs goToLogin.
     */
    fun showForceLogoutDialog(message: String) {
        dialogNotify = MessageDialog.getInstance("", message)
        dialogNotify?.clickedOkButton = { goToLogin() }
        dialogNotify?.show(supportFragmentManager, "message_dialog")
    }

    fun dismissMessageDialog() {
        dialogNotify?.dismiss()
    }

    private fun goToLogin() {
        // Clears the stored auth token before RouterActivity is started.
        Preference.user.authToken = null
        val intent = RouterActivity.getInstance(this, true).apply {
            // NEW_TASK combined with CLEAR_TASK finishes every activity in the current task, so
            // Back cannot return to an authenticated screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        // Detaches the observer here, ahead of onStop, so further expiration events from this
        // activity do not launch the router again.
        YotoApp.tokenExpired.removeObserver(observerTokenExpiration)
    }

    companion object {
        /**
         * Shared by all instances; -1 marks the height as not yet known.
         */
        private var statusBarHeight = -1
    }

    /**
     * Color.TRANSPARENT switches to a transparent bar drawn over the content; any other color is
     * set directly. On API 23+, lightIcons sets LIGHT_STATUS_BAR, which requests dark icons for a
     * light bar. Assigning systemUiVisibility replaces every other flag.
     */
    fun setStatusBarColor(@ColorInt color: Int, lightIcons: Boolean = true) {
        if (color == Color.TRANSPARENT) {
            makeStatusBarTransparent()
        } else {
            window.statusBarColor = color
            if (SDK_INT >= Build.VERSION_CODES.M) {
                if (lightIcons) {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
            }
        }
    }

    /**
     * When the stored value is -1, starts from 24 converted by CommonExt.getPx and then prefers
     * the platform's status_bar_height dimension.
     */
    fun getStatusBarHeight(): Int {
        var statusBarHeight = statusBarHeight
        if (statusBarHeight == -1) {
            statusBarHeight = CommonExt.getPx(24)
            // Prefer the system dimension when it is available
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the resource does not exist, so the fallback value is
            // kept.
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
        }
        return statusBarHeight
    }

    /**
     * LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw beneath the status bar;
     * setToolbarTopMargin can then push a toolbar below it.
     */
    private fun makeStatusBarTransparent() {
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
    }

    @ColorInt
    fun getResColor(@ColorRes colorId: Int): Int {
        // Passing a null theme resolves the color without theme attributes.
        return ResourcesCompat.getColor(resources, colorId, null)
    }

    /**
     * Returns the first visible fragment in the manager's list order, or null when none is
     * visible.
     */
    fun getVisibleFragment(): Fragment? {
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment != null && fragment.isVisible) return fragment
        }
        return null
    }

    fun removeAllFragments() {
        val fm = supportFragmentManager
        val tx = fm.beginTransaction()
        for (frag in fm.fragments) {
            tx.remove(frag)
        }
        // commitAllowingStateLoss avoids the exception a plain commit throws after state is saved,
        // at the cost that the removal may be lost on restore.
        tx.commitAllowingStateLoss()
    }

    fun removeByTag(tag: String) {
        val fm = supportFragmentManager
        val fragment = findFragmentByTag(tag)
        val tx = fm.beginTransaction()
        // The transaction is committed even when no matching fragment is added, in which case it
        // is empty.
        if (fragment != null && fragment.isAdded) {
            tx.remove(fragment)
        }
        tx.commitAllowingStateLoss()
    }

    fun hideAllFragments() {
        val fm = supportFragmentManager
        val fragments: List<Fragment> = fm.fragments
        for (fragment in fragments) {
            // Each fragment gets its own transaction, committed asynchronously.
            fm.beginTransaction().hide(fragment).commit()
        }
    }

    fun hideFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().hide(fragment).commit()
    }

    /**
     * Mutates the existing layout params in place, so the margin takes effect on the toolbar's
     * next layout pass; by default the height is the status bar height.
     */
    fun setToolbarTopMargin(toolbar: View, height: Int = getStatusBarHeight()) {
        val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = height
    }

    fun addFragment(
        containerId: Int,
        fragment: Fragment,
        tag: String,
        backStack: Boolean = false,
        transition: Int = 0
    ) {
        val fm = supportFragmentManager
        // If a fragment with this tag is already added, the new instance is discarded: a hidden
        // one is shown synchronously with commitNow, and a visible one is left unchanged.
        val existingFragment = findFragmentByTag(tag)

        existingFragment?.let {
            if (it.isAdded) {
                if (it.isHidden) {
                    val transaction = fm.beginTransaction()
                    if (transition != 0)
                        transaction.setTransition(transition)
                    transaction.show(it).commitNow()
                }
                return
            }
        }
        val transaction = fm.beginTransaction()
        if (transition != 0)
            transaction.setTransition(transition)

        // add keeps any fragments already in the container, so the new one is stacked on top of
        // them.
        transaction.add(containerId, fragment, tag)

        if (backStack) {
            transaction.addToBackStack(null)
        }

        transaction.commit()
    }

    fun replaceFragment(
        containerId: Int,
        fragment: Fragment,
        tag: String,
        backStack: Boolean = false,
        transition: Int = 0
    ) {
        val fm = supportFragmentManager
        val existingFragment = findFragmentByTag(tag)

        // An already-added tag makes this a no-op, even if that fragment is hidden.
        existingFragment?.let {
            if (it.isAdded) {
                return
            }
        }
        val transaction = fm.beginTransaction()
        if (transition != 0)
            transaction.setTransition(transition)

        transaction.replace(containerId, fragment, tag)

        if (backStack) {
            transaction.addToBackStack(null)
        }

        transaction.commit()
    }

    /**
     * Replaces the fragment without a tag or a back-stack entry.
     */
    fun replaceFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

    fun findFragmentByTag(tag: String?): Fragment? {
        return supportFragmentManager.findFragmentByTag(tag)
    }

    fun findFragmentById(id: Int): Fragment? {
        return supportFragmentManager.findFragmentById(id)
    }

    override fun onStart() {
        super.onStart()
        // Registered with this activity as the lifecycle owner, so the observers are active only
        // while it is started.
        YotoApp.eventMessages.observe(this, notifyObserve)
        YotoApp.tokenExpired.observe(this, observerTokenExpiration)
        connectionLiveData.observe(this, observerGoOffline)
    }

    /**
     * Removal mirrors onStart, so a stopped activity does not react to events or connectivity
     * changes.
     */
    override fun onStop() {
        super.onStop()
        YotoApp.eventMessages.removeObserver(notifyObserve)
        YotoApp.tokenExpired.removeObserver(observerTokenExpiration)
        connectionLiveData.removeObserver(observerGoOffline)
    }
}
