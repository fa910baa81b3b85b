/*
 * Lists plans in a RecyclerView, redraws every row when items is assigned, and reports a tapped
 * row's Plan to the Listener. Each row shows the plan name and up to two panels. The first panel
 * fills the minute amount and text, and the last panel fills the insurance amount and activate
 * text. Colours come from the plan's optional style strings, with a fallback when a string does
 * not parse.
 */
package uz.untec.yoto.ui.main.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import uz.untec.toolkit.extensions.formatDecimals
import uz.untec.yoto.R
import uz.untec.yoto.databinding.ItemTariffBinding
import uz.untec.yoto.domain.remote.response.Plan

class PlanAdapter(private val listener: Listener) :
    RecyclerView.Adapter<PlanAdapter.PlanVH>() {

    interface Listener {
        fun onClick(item: Plan)
    }

    /**
     * The setter redraws every row without diffing, so a new list must be assigned rather than
     * mutated in place.
     */
    var items: List<Plan> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class PlanVH(val binding: ItemTariffBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Ignores taps while the holder has no adapter position, which would otherwise
                // index items with -1.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onClick(items[bindingAdapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanVH =
        PlanVH(ItemTariffBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PlanVH, position: Int) {
        val plan = items[position]
        with(holder.binding) {
            tvTitle.text = plan.name
            // With one panel, firstOrNull and lastOrNull return the same panel, so both amount
            // fields show its values while the start block and stroke stay hidden. With no panels,
            // the amount block is hidden and the texts are blank.
            llAmount.visibility = if (plan.panels.isNotEmpty()) View.VISIBLE else View.GONE
            llStart.visibility = if (plan.panels.size == 2) View.VISIBLE else View.GONE
            vStroke.visibility = if (plan.panels.size == 2) View.VISIBLE else View.GONE
            tvAmountMinute.text = plan.panels.firstOrNull()?.amount?.formatDecimals() ?: ""
            tvMinute.text = plan.panels.firstOrNull()?.text ?: ""
            tvAmountInsurance.text = plan.panels.lastOrNull()?.amount?.formatDecimals() ?: ""
            tvActivate.text = plan.panels.lastOrNull()?.text ?: ""
            // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws on anything it
            // cannot parse, null included; then the row keeps its background and the primary text
            // colour.
            val bg = runCatching { Color.parseColor(plan.style?.bg) }.getOrNull()
            val textColor = runCatching { Color.parseColor(plan.style?.text) }
                .getOrDefault(ContextCompat.getColor(root.context, R.color.primary_text_color))
            // A null bg clears any tint left on this recycled view by the plan it showed before.
            root.backgroundTintList = bg?.let { ColorStateList.valueOf(it) }
            tvTitle.setTextColor(textColor)
            tvAmountMinute.setTextColor(textColor)
            tvAmountInsurance.setTextColor(textColor)
            tvMinute.setTextColor(textColor)
            tvActivate.setTextColor(textColor)
        }
    }


}
