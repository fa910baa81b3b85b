/*
 * Shows a mixed list of RideItem rows and AddRideItem tiles, choosing the view type from each
 * element's class. Assigning items redraws the whole list. selectedRideId has no custom setter, so
 * a change to it only affects styling when rows are bound again. Clicks are resolved to the
 * element at the holder's current position and passed to Listener.
 */
package uz.untec.yoto.ui.ride

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import uz.untec.yoto.R
import uz.untec.yoto.databinding.ItemAddRideDeviceBinding
import uz.untec.yoto.databinding.ItemRideDeviceBinding

class MultiRideAdapter(val listener: Listener) : RecyclerView.Adapter<ViewHolder>() {
    var items: List<Any> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedRideId: Long? = null

    /**
     * Any element that is not an AddRideItem is treated as a ride row. onBindViewHolder then casts
     * it to RideItem, so items should hold only these two types.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is AddRideItem) {
            ADD
        } else {
            ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ITEM -> RideItemViewHolder(
                ItemRideDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            ADD -> AddRideItemViewHolder(
                ItemAddRideDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw IllegalStateException()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is RideItemViewHolder -> {
                val item = items[position] as RideItem
                holder.tvName.text = item.name
                // Both branches set the background and the text colour, because a recycled holder
                // keeps the styling of the row it showed before.
                val isSelected = item.rideId == selectedRideId
                if (!isSelected){
                    holder.flContainer.setBackgroundResource(R.drawable.shape_oval_16)
                    holder.tvName.setTextColor(
                        ResourcesCompat.getColor(holder.itemView.context.resources, R.color.purple_dark, null)
                    )
                }else{
                    holder.flContainer.setBackgroundResource(R.drawable.shape_oval_16_dark)
                    holder.tvName.setTextColor(
                        ResourcesCompat.getColor(holder.itemView.context.resources, R.color.white, null)
                    )
                }
            }
            is AddRideItemViewHolder -> {

            }
        }
    }

    inner class RideItemViewHolder(private val binding: ItemRideDeviceBinding) :
        ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // NO_POSITION comes up when the holder was removed or the data changed before
                // layout. The click is then ignored instead of indexing with -1.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = items[adapterPosition] as RideItem
                listener.onItemClick(item)
            }
        }

        val tvName = binding.tvName
        val flContainer = binding.flContainer

    }

    inner class AddRideItemViewHolder(private val binding: ItemAddRideDeviceBinding) :
        ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // The tile carries no data, so the click only tells the listener to add.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.add()
            }
        }

    }

    interface Listener {
        fun onItemClick(item: RideItem)
        fun add()
    }

    companion object {
        /**
         * View type ids returned by getItemViewType. onCreateViewHolder throws for any other
         * value.
         */
        const val ITEM = 0
        const val ADD = 1
    }
}
