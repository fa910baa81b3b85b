/*
 * Shows a fixed six-page guide in a horizontal ViewPager2 with a page indicator and a depth
 * transition between pages. GuideAdapter builds each page on demand by passing its index to
 * GuideItemFragment.getFragment. A page-change callback shows the Next button on every page except
 * the last one. On the last page it shows a finish button instead, which closes the activity. The
 * last index, 5, is repeated in the callback and the Next handler, and it must stay in step with
 * the item count of 6 in the adapter.
 */
package uz.untec.yoto.ui.guide

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import uz.untec.toolkit.extensions.gone
import uz.untec.toolkit.extensions.show
import uz.untec.yoto.R
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.databinding.ActivityGuideBinding
import uz.untec.yoto.utils.DepthPageTransformer

class GuideActivity : BaseActivity<ActivityGuideBinding>(ActivityGuideBinding::inflate) {

    lateinit var adapter: GuideAdapter

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(
            ResourcesCompat.getColor(resources, R.color.white, null),
            true
        )
        adapter = GuideAdapter(this)
        with(binding.vpGuide) {
            adapter = this@GuideActivity.adapter
            setPageTransformer(DepthPageTransformer())
            binding.indicator.setViewPager(this)
            // ViewPager2 holds its pages in an internal RecyclerView as its first child; turning
            // off its overscroll removes the edge glow when swiping past the first or last page.
            val recyclerView = this.getChildAt(0) as RecyclerView
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Index 5 is the last page because getItemCount returns 6.
                    if (position == 5) {
                        binding.btnNext.gone()
                        binding.btnAllOk.show()
                    } else {
                        binding.btnNext.show()
                        binding.btnAllOk.gone()
                    }
                }
            })

        }
        binding.btnAllOk.setOnClickListener {
            finish()
        }

        binding.btnNext.setOnClickListener {
            // The guard stops the pager going past the last page, so from page 4 it moves to 5 and
            // then no further.
            if (binding.vpGuide.currentItem < 5) {
                binding.vpGuide.setCurrentItem(1 + binding.vpGuide.currentItem)
            }
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Fragment pages are created only when ViewPager2 needs them, and each position maps to one
     * GuideItemFragment.
     */
    class GuideAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {
        override fun createFragment(position: Int): Fragment =
            GuideItemFragment.getFragment(position)

        override fun getItemCount(): Int = 6

    }
}
