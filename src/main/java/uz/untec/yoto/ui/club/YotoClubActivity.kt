/*
 * Hosts the club screen. It attaches the adapter to a vertical list and swaps the list and a
 * progress bar as the view model's loading flag changes. On each new item list, it copies the
 * user's current status id and score into the adapter and then hands over the items.
 */
package uz.untec.yoto.ui.club

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import uz.untec.toolkit.extensions.gone
import uz.untec.toolkit.extensions.show
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.databinding.ActivityYotoClubBinding

class YotoClubActivity :
    BaseActivity<ActivityYotoClubBinding>(ActivityYotoClubBinding::inflate) {

    val viewModel: YotoClubViewModel by viewModels()
    val adapter by lazy { RecyclerViewAdapter() }

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(Color.WHITE)

        binding.rvClub.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@YotoClubActivity.adapter
        }

        binding.apply {
            ivBack.setOnClickListener { finish() }
        }

        viewModel.loading.observe(this) {
            if (it) {
                binding.rvClub.gone()
                binding.pbLoading.show()
            } else {
                binding.rvClub.show()
                binding.pbLoading.gone()
            }
        }

        // currentStatus is a plain field rather than LiveData, so it is read here. The view model
        // stores it before posting items. The score falls back to 0 when no status was loaded.
        viewModel.items.observe(this) {
            adapter.currentId = viewModel.currentStatus?.statusId
            adapter.currentScore = viewModel.currentStatus?.score ?: 0
            adapter.items = it
        }
    }
}
