/*
 * Shows news items as horizontally swiped pages, opened through getInstance with the id of the
 * item to show first. init makes the system bars transparent, asks NewsViewModel to load the list
 * for that id, wires up the pager, tab indicator and close button, and then observes the list.
 * When the list arrives, the adapter takes it and the pager jumps to the index found for the id.
 */
package uz.untec.yoto.ui.news

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.databinding.ActivityNewsBinding
import uz.untec.yoto.domain.local.entity.News

class NewsActivity : BaseActivity<ActivityNewsBinding>(ActivityNewsBinding::inflate) {

    val viewModel by viewModels<NewsViewModel>()

    val adapter by lazy { PagerAdapter(this) }

    companion object {
        const val NEWS = "NEWS"

        fun getInstance(newsId: Int, activity: Activity): Intent {
            return Intent(activity, NewsActivity::class.java).apply {
                putExtra(NEWS, newsId)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        makeTransparent()
        initNews()
        initUI()
        observeData()
    }

    private fun makeTransparent() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    private fun initNews() {
        // The safe cast gives null both when the extra is missing and when it is not an Int.
        // finish() only schedules closing, so initUI and observeData still run afterwards.
        val newsId = intent?.extras?.get(NEWS) as? Int
        if (newsId == null) {
            finish()
            return
        }

        viewModel.getNews(newsId)
    }

    private fun initUI() {
        with(binding) {
            vpNews.apply {
                adapter = this@NewsActivity.adapter
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // The pager does not restore its own page after recreation. The starting page
                // comes from viewModel.currentPosition in observeData instead.
                isSaveEnabled = false
                (getChildAt(0) as RecyclerView).apply {
                    overScrollMode = View.OVER_SCROLL_NEVER
                }
            }

            // Tabs only act as a page indicator, so they need no configuration
            TabLayoutMediator(vTab, vpNews) { tab, position ->

            }.attach()

            ivClose.setOnClickListener { finish() }

            setToolbarTopMargin(flToolbar)
        }
    }

    private fun observeData() {
        viewModel.news.observe(this) {
            if (it == null) {
                return@observe
            }

            // The adapter does not notice when items is reassigned, which is why the full
            // notifyDataSetChanged call follows.
            adapter.items = it
            adapter.notifyDataSetChanged()
            // The guard keeps the index in range. With 3 items and currentPosition 2, the third
            // page opens without animation. With an empty list, no jump is made.
            if (it.size > viewModel.currentPosition) {
                binding.vpNews.setCurrentItem(viewModel.currentPosition, false)
            }
        }
    }

    /**
     * Pages are built on demand from items by position, so items must be set before the pager asks
     * for fragments.
     */
    class PagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        var items: List<News> = emptyList()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun createFragment(position: Int): Fragment {
            return NewsFragment.getInstance(items[position])
        }
    }
}
