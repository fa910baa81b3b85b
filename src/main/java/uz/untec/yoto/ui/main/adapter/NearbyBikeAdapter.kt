/*
 * Shows devices with their distances in a RecyclerView. setData swaps in a new list and redraws
 * every row. onBindViewHolder fills each row with the truncated distance, the device name and a
 * battery reading whose icon and colour depend on the power level. A tap on a row passes that
 * row's DeviceWithDistance to the Listener given at construction. Binding and clicks both index
 * the same list.
 */
package uz.untec.yoto.ui.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import uz.untec.yoto.R
import uz.untec.yoto.databinding.ItemNearbyBikesBinding
import uz.untec.yoto.ui.main.model.DeviceWithDistance

class NearbyBikeAdapter(val listener: Listener) :
    RecyclerView.Adapter<NearbyBikeAdapter.NearbyBikeViewHolder>() {

    /**
     * Binding and the click handler both read this list. Assigning it directly instead of through
     * setData triggers no redraw, so rows can show stale data while taps resolve against the new
     * list.
     */
    var list = emptyList<DeviceWithDistance>()

    fun setData(list: List<DeviceWithDistance>) {
        this.list = list
        notifyDataSetChanged()
    }

    interface Listener {
        fun onClick(item: DeviceWithDistance)
    }

    inner class NearbyBikeViewHolder(private val binding: ItemNearbyBikesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // A holder that is being removed, or is not yet laid out, reports NO_POSITION
                // (-1), and indexing list with it would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onClick(list[adapterPosition])
            }
        }

        val tvDistance: TextView get() = binding.tvDistance
        val tvName: TextView get() = binding.tvName
        val ivBattery: ImageView get() = binding.ivBattery
        val tvBattery: TextView get() = binding.tvBattery
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyBikeViewHolder {
        return NearbyBikeViewHolder(
            ItemNearbyBikesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: NearbyBikeViewHolder, position: Int) {
        val item = list[position]
        // toInt truncates toward zero, so a distance of 12.9 is shown as 12. The string resource
        // supplies the text around the number.
        holder.tvDistance.text =
            holder.itemView.context.getString(R.string.distance, item.distance.toInt().toString())
        holder.tvName.text = item.device.name
        // A negative power is shown as 0%, but the branches below still test the raw value, so it
        // falls into the low case.
        holder.tvBattery.text = "${if (item.device.power >= 0) item.device.power else 0}%"
        // Only values strictly above a threshold move up a band: 71 is high, 70 is medium, 31 is
        // medium and 30 is low.
        when {
            item.device.power > 70 -> {
                holder.ivBattery.setImageResource(R.drawable.ic_battery_high)
                holder.tvBattery.setTextColor(
                    ResourcesCompat.getColor(
                        holder.itemView.context.resources,
                        R.color.battery_high, null
                    )
                )
            }

            item.device.power > 30 -> {
                holder.ivBattery.setImageResource(R.drawable.ic_battery_medium)
                holder.tvBattery.setTextColor(
                    ResourcesCompat.getColor(
                        holder.itemView.context.resources,
                        R.color.battery_medium,
                        null
                    )
                )
            }

            else -> {
                holder.ivBattery.setImageResource(R.drawable.ic_battery_low)
                holder.tvBattery.setTextColor(
                    ResourcesCompat.getColor(
                        holder.itemView.context.resources,
                        R.color.battery_low,
                        null
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int = list.size
}
