/*
 * Lists the user's past travels and their totals, all driven by HistoryViewModel. The activity
 * observes three LiveData streams from the model. The loading flag switches between a progress
 * overlay and the content. The list of history items is shown in the adapter or, when empty,
 * replaced by an empty-state label. The totals fill the time, distance and count fields. The
 * adapter reports back through its Listener. A tapped item opens HistoryDetailsActivity with that
 * item, and a loadMore request is forwarded to the view model.
 */
package uz.untec.yoto.ui.history

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import timber.log.Timber
import uz.untec.toolkit.extensions.formatDecimals
import uz.untec.toolkit.extensions.gone
import uz.untec.toolkit.extensions.show
import uz.untec.yoto.R
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.databinding.ActivityHistoryTravelBinding
import uz.untec.yoto.domain.remote.response.HistoryItemResponse
import uz.untec.yoto.ui.history.adapter.HistoryAdapter

class HistoryActivity : BaseActivity<ActivityHistoryTravelBinding>(ActivityHistoryTravelBinding::inflate) {

    val viewModel: HistoryViewModel by viewModels()

    lateinit var adapter: HistoryAdapter

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(
            ResourcesCompat.getColor(resources, R.color.white_gray, null)
        )
        binding.ivBack.setOnClickListener { onBackPressed() }
        // The adapter decides when to call loadMore; this listener only forwards the request to
        // the view model, which feeds new results back through drawList.
        adapter = HistoryAdapter(object : HistoryAdapter.Listener {
            override fun onClickHistoryItem(historyItemResponse: HistoryItemResponse) {
                Timber.d(historyItemResponse.toString())
                val intent =
                    HistoryDetailsActivity.getIntent(this@HistoryActivity, historyItemResponse)
                startActivity(intent)
            }

            override fun loadMore() {
                viewModel.loadMore()
            }

        })
        binding.rvHistory.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@HistoryActivity.adapter
        }
        // Each observer is bound to this activity's lifecycle, so updates reach the views only
        // while the activity is active, and the observers are removed when it is destroyed.
        with(viewModel) {
            // The progress overlay and the content are always toggled in opposite directions, so
            // exactly one of them is visible.
            loading.observe(this@HistoryActivity) {
                if (it) {
                    binding.clHistory.gone()
                    binding.flProgress.show()
                } else {
                    binding.flProgress.gone()
                    binding.clHistory.show()
                }
            }
            // A non-empty list hides the empty label and replaces the adapter's data with the
            // list.
            drawList.observe(this@HistoryActivity) { drawList ->
                if (drawList.isEmpty()) {
                    binding.tvListEmpty.show()
                } else {
                    binding.tvListEmpty.gone()
                    adapter.setData(drawList)
                }
            }

            // Time is shown with its plain toString form, distance goes through the formatDecimals
            // extension, and count is shown as a bare number.
            totalInfo.observe(this@HistoryActivity) { totals ->
                binding.totalTime.text = getString(R.string.history_detail_time, totals.time.toString())
                binding.tvTotalDistance.text =
                    getString(R.string.history_detail_distance, totals.distance.formatDecimals())
                binding.tvCount.text = totals.count.toString()
            }
        }

    }
}
