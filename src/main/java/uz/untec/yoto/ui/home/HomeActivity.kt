/*
 * Drives the home screen: it shows the profile name, avatar, score progress and balance, a
 * horizontal news list and an auto-scrolling ads banner, and sends taps to other screens. init
 * sets up views, listeners and two observers in a fixed order. Each uiState emission from
 * HomeViewModel redraws the whole screen, while preparedSessions replaces this screen with the
 * ride screen. A side drawer hosts MenuFragment, and a QR scan started for a result opens the map
 * with the scanned device.
 */
package uz.untec.yoto.ui.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.rive.runtime.kotlin.core.Fit
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uz.untec.toolkit.extensions.ViewExt
import uz.untec.toolkit.extensions.browse
import uz.untec.toolkit.extensions.formatDecimals
import uz.untec.yoto.R
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.databinding.ActivityHomeBinding
import uz.untec.yoto.domain.local.entity.Ads
import uz.untec.yoto.domain.local.entity.News
import uz.untec.yoto.domain.remote.response.Device
import uz.untec.yoto.ui.club.YotoClubActivity
import uz.untec.yoto.ui.guide.GuideActivity
import uz.untec.yoto.ui.home.adapter.AdsBannerPagerAdapter
import uz.untec.yoto.ui.home.adapter.NewsAdapter
import uz.untec.yoto.ui.home.menu.MenuFragment
import uz.untec.yoto.ui.main.MainMapActivity
import uz.untec.yoto.ui.news.NewsActivity
import uz.untec.yoto.ui.payment.PaymentTariffActivity
import uz.untec.yoto.ui.profile.ProfileActivity
import uz.untec.yoto.ui.qrscanner.QrScannerActivity
import uz.untec.yoto.ui.ride.RideActivity
import uz.untec.yoto.ui.support.SupportTypeActivity

class HomeActivity : BaseActivity<ActivityHomeBinding>(ActivityHomeBinding::inflate) {

    val viewModel: HomeViewModel by viewModels()

    val adapter: NewsAdapter by lazy { NewsAdapter() }

    companion object {
        /**
         * Request code for the QR scanner launch, checked again in onActivityResult to pick out
         * its result.
         */
        const val QR_SCAN_REQUEST = 55
    }

    /**
     * Assigned in initUI. The uiState collector writes to it, so observeData must not run before
     * initUI.
     */
    private lateinit var pagerAdapter: AdsBannerPagerAdapter

    override fun onRestart() {
        super.onRestart()
        // Asks for user info again each time the activity returns from being stopped, so changes
        // made on other screens appear here.
        viewModel.initUserInfo(false)
    }

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(Color.parseColor("#f7f7f5"))
        // initUI runs first because observeData's collector uses pagerAdapter and adapter, and
        // setClickListeners attaches the news adapter's listener.
        initUI()
        setClickListeners()
        observeActions()
        observeData()
        ViewExt.showAnim(binding.flContainerClub, 500)
    }

    private fun initUI() = with(binding) {
        rivMap.setRiveResource(
            R.raw.yoto_animations,
            "Ride_pin",
            stateMachineName = "State Machine",
            autoplay = true,
            fit = Fit.FILL,
        )
        rivQrcode.setRiveResource(
            R.raw.yoto_animations,
            "QR_scan",
            stateMachineName = "State Machine",
            autoplay = true,
            fit = Fit.FILL,
        )
        rvNews.layoutManager = LinearLayoutManager(this@HomeActivity, RecyclerView.HORIZONTAL, false)
        rvNews.adapter = adapter

        pagerAdapter = AdsBannerPagerAdapter().apply {
            listener = object : AdsBannerPagerAdapter.Listener {
                override fun itemClicked(item: Ads) {
                    try {
                        // If opening the ad link throws, the error is only printed, and the banner
                        // stays on screen.
                        this@HomeActivity.browse(item.adsLink)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        vpAds.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        vpAds.adapter = pagerAdapter
        indicator.setViewPager(vpAds)
        // Lets the dot indicator react to changes in the adapter's data, so the dots update when
        // the ads list arrives after the pager is attached.
        pagerAdapter.registerAdapterDataObserver(indicator.adapterDataObserver)

        // The returned Job is not kept, so the loop runs until lifecycleScope is cancelled when
        // the activity is destroyed.
        startAutoScroll()
    }

    // Moves the ads banner to the next page every 3 seconds while there is more than one ad.
    private fun startAutoScroll(): Job =
        lifecycleScope.launch(Dispatchers.Default) {
            delay(3000)
            while (true) {
                // Re-reads itemCount on each pass, so ads that arrive later are picked up without
                // restarting the loop.
                binding.vpAds.adapter!!.run {
                    val size = itemCount
                    // With zero or one ad, the page never changes.
                    if (size > 1) {
                        withContext(Dispatchers.Main) {
                            // Wraps from the last page to the first. For example, with 3 ads and
                            // page 2, (2 + 1) % 3 = 0. The page is changed on the main thread
                            // because it updates views.
                            binding.vpAds.currentItem = (binding.vpAds.currentItem + 1) % size
                        }
                    }
                }
                delay(3000)
            }
        }

    private fun setClickListeners() = with(binding) {
        llIndicatorAll.setOnClickListener { startActivity(Intent(this@HomeActivity, YotoClubActivity::class.java)) }
        llStatusAll.setOnClickListener { startActivity(Intent(this@HomeActivity, YotoClubActivity::class.java)) }
        tvStatusName.setOnClickListener { startActivity(Intent(this@HomeActivity, YotoClubActivity::class.java)) }
        tvName.setOnClickListener { startActivity(Intent(this@HomeActivity, ProfileActivity::class.java)) }
        ivSource.setOnClickListener { startActivity(Intent(this@HomeActivity, ProfileActivity::class.java)) }
        llBalanceAll.setOnClickListener { startActivity(Intent(this@HomeActivity, PaymentTariffActivity::class.java)) }

        adapter.listener = object : NewsAdapter.Listener {
            override fun onItemClick(item: News) {
                startActivity(NewsActivity.getInstance(item.id, this@HomeActivity))
            }

            override fun loadMore() {
                viewModel.loadMore()
            }
        }

        btnMenu.setOnClickListener { openDrawer() }
        llHowToRide.setOnClickListener { startActivity(Intent(this@HomeActivity, GuideActivity::class.java)) }
        llHelp.setOnClickListener { startActivity(Intent(this@HomeActivity, SupportTypeActivity::class.java)) }

        rivMap.setOnClickListener { startActivity(Intent(this@HomeActivity, MainMapActivity::class.java)) }
        // The scan result comes back through onActivityResult under QR_SCAN_REQUEST.
        rivQrcode.setOnClickListener { startActivityForResult(Intent(this@HomeActivity, QrScannerActivity::class.java), QR_SCAN_REQUEST) }
    }

    private fun observeActions() {
        // When the view model emits prepared sessions, the ride screen opens and finish() removes
        // this screen from the back stack, so going back from the ride does not return here.
        viewModel.preparedSessions.observe(this@HomeActivity) { sessions ->
            val parcelableSessions = ArrayList(sessions)
            val intent = RideActivity.getSessionIntent(this@HomeActivity, parcelableSessions)
            startActivity(intent)
            finish()
        }
    }

    private fun observeData() {
        // Collected in lifecycleScope, so updates stop when the activity is destroyed. Every
        // emission resets both adapters' items and all bound views.
        viewModel.uiState.onEach { home ->
            adapter.items = home.news
            pagerAdapter.items = home.ads

            binding.apply {

                tvName.text = home.profileName
                Glide.with(ivSource)
                    .load(home.source)
                    .into(ivSource)

                flProgress.isVisible = home.loading
                // The ads spinner stays visible for as long as the ads list is empty, including
                // when it loads with no ads.
                pbLoadingAds.isVisible = home.ads.isEmpty()
                tvStatusName.text = home.statusName
                tvStatusName.paintFlags = tvStatusName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                tvUntilNextTarget.text = getString(R.string.until_next_target, home.untilNextTarget.toString())
                // Hidden when untilNextTarget is zero or negative.
                tvUntilNextTarget.isVisible = home.untilNextTarget > 0

                // A missing score is shown as 0.
                tvCurrentScore.text = "${home.profileScore ?: 0} "
                tvTarget.text = "/ " + home.nextTarget +"Y"
                // The score bar appears only when there is a score and a positive target.
                // Otherwise it is made invisible but still takes up its space.
                if (home.profileScore != null && home.nextTarget > 0) {
                    ViewExt.show(llIndicatorAll)
                } else {
                    ViewExt.invisible(llIndicatorAll)
                }

                // Score divided by target, e.g. 150 / 500 = 0.3. The check on nextTarget avoids
                // dividing by zero. Nothing caps the value, so a score above the target gives a
                // weight greater than 1.
                val progress: Float = if (home.nextTarget > 0) {
                    (home.profileScore ?: 0).toFloat() / home.nextTarget
                } else 0f

                // The filled share of the bar comes from this weight compared with the weights of
                // the other views in the same LinearLayout.
                vScoreIndicator.layoutParams = (vScoreIndicator.layoutParams as LinearLayout.LayoutParams)
                    .apply { weight = progress }

                // Without a score, the score block is made invisible and keeps its space.
                home.profileScore?.let {
                    ViewExt.show(llScoreContainer)
                    tvScore.text = it.formatDecimals()
                } ?: run {
                    ViewExt.invisible(llScoreContainer)
                }

                // Without a balance, the balance block is hidden in the same way.
                home.balance?.let {
                    ViewExt.show(llBalanceContainer)
                    tvBalance.text = it.formatDecimals()
                } ?: run {
                    ViewExt.invisible(llBalanceContainer)
                }

            }
        }.launchIn(lifecycleScope)
    }

    fun openDrawer() {
        val existingMenu = supportFragmentManager.findFragmentByTag(MenuFragment::class.java.name)
        // A new menu fragment is created only when none is found by tag, or the one found is not
        // added or not visible. Otherwise the existing fragment is reused.
        if (existingMenu == null || !existingMenu.isAdded || !existingMenu.isVisible) {
            val menuFragment = MenuFragment.getInstance(true)
            menuFragment.listener = object : MenuFragment.Listener {
                override fun closeMenuDrawer() {
                    closeDrawer()
                }
            }
            replaceFragment(R.id.nvMenu, menuFragment, MenuFragment::class.java.name)
        }
        // bindingSafe may be null, and then the drawer is not opened.
        bindingSafe?.drawer?.openDrawer(GravityCompat.END)
    }

    fun closeDrawer() {
        bindingSafe?.drawer?.closeDrawer(GravityCompat.END)
    }

    override fun onBackPressed() {
        // When the end drawer is open, back closes it instead of leaving the screen.
        if (bindingSafe?.drawer?.isDrawerOpen(GravityCompat.END) == true) {
            closeDrawer()
        } else super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == QR_SCAN_REQUEST && resultCode == Activity.RESULT_OK) {
            val serial = data?.getStringExtra("serial")
            val device = data?.getParcelableExtra<Device>("device")
            // The map opens only when the result carries both a device and a serial. The serial is
            // copied into the device before it is passed on.
            device?.let {
                serial?.let {
                    device.serial = serial
                    openMainMap(serial, device)
                }
            }
        }
    }

    private fun openMainMap(serial: String, data: Device) {
        startActivity(MainMapActivity.getInstance(serial, data, this@HomeActivity))
    }

}
