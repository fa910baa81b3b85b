/*
 * Shows the club's status levels as a list, highlighting the level whose statusId equals the
 * user's current status and showing the points left to reach each level's target. The activity
 * sets currentId and currentScore before assigning items. Only the items setter triggers a rebind,
 * so changing the two fields alone leaves the visible rows stale.
 */
package uz.untec.yoto.ui.club

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uz.untec.toolkit.extensions.gone
import uz.untec.toolkit.extensions.show
import uz.untec.yoto.R
import uz.untec.yoto.databinding.ItemYotoClubBinding
import uz.untec.yoto.domain.remote.response.StatusResponse

class RecyclerViewAdapter : RecyclerView.Adapter<RecyclerViewAdapter.VH>() {

    /**
     * Compared with each item's statusId to pick the highlighted row. It must be set before items
     * so that the rebind the setter triggers uses it.
     */
    var currentId: Int? = null
    var currentScore: Int = 0

    /**
     * Replacing the list redraws every row through notifyDataSetChanged, with no diffing of old
     * and new items.
     */
    var items: List<StatusResponse> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class VH(binding: ItemYotoClubBinding) : RecyclerView.ViewHolder(binding.root) {
        val llContainer = binding.llContainer
        val ivStatus = binding.ivStatus
        val tvStatusName = binding.tvStatusName
        val tvStatusInfo = binding.tvStatusInfo
        val tvStatusScore = binding.tvStatusScore
        val flAtThisLevel = binding.flAtThisLevel
        val tvNextScore = binding.tvNextScore

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemYotoClubBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.apply {
            val item = items[position]
            val context = itemView.context

            Glide.with(ivStatus).load(item.source).into(ivStatus)

            // Rows are recycled, so both branches set the background and the badge. Resource 0
            // clears the highlight a reused row may still carry.
            if (item.statusId == this@RecyclerViewAdapter.currentId) {
                llContainer.setBackgroundResource(R.drawable.dialog_background)
                flAtThisLevel.show()
            } else {
                llContainer.setBackgroundResource(0)
                flAtThisLevel.gone()
            }

            tvStatusName.text = item.title
            tvStatusInfo.text = item.description
            tvStatusScore.text = item.descriptionTarget
            // The remaining points are target minus the current score. For example, target 500 and
            // score 320 show 180, and a score above the target gives a negative number.
            tvNextScore.text =
                context.getString(R.string.currently_at_this_level, "${item.target - currentScore}")

        }
    }

}
