/*
 * Shows the mixed row list built by HistoryViewModel in a RecyclerView, with one layout per row
 * class. getItemViewType maps each row object to a code from 0 to 3, and onCreateViewHolder
 * inflates the matching binding. onBindViewHolder fills the texts only when the holder type and
 * model type agree. Binding the load-more row calls listener.loadMore, so the next page is
 * requested when that row is bound. Taps on either item row pass the underlying
 * HistoryItemResponse to the listener. setData replaces the whole list and redraws every row.
 */
package uz.untec.yoto.ui.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import uz.untec.toolkit.extensions.formatDecimals
import uz.untec.yoto.R
import uz.untec.yoto.databinding.ItemItemHistoryBinding
import uz.untec.yoto.databinding.ItemItemHistoryDayBinding
import uz.untec.yoto.databinding.ItemLoadmoreBinding
import uz.untec.yoto.databinding.ItemYearHistoryBinding
import uz.untec.yoto.domain.remote.response.HistoryItemResponse
import uz.untec.yoto.ui.history.model.HistoryItemWithDay
import uz.untec.yoto.ui.history.model.HistoryItemWithoutDay
import uz.untec.yoto.ui.history.model.Loadmore
import uz.untec.yoto.ui.history.model.YearTitle

class HistoryAdapter(val listener: Listener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var list = arrayListOf<Any>()
    /**
     * The day number and the short month name are put on two lines, using the default locale.
     */
    val dayFormat = SimpleDateFormat("dd\nMMM")
    val timeFormat = SimpleDateFormat("HH:mm")

    fun setData(list: ArrayList<Any>) {
        this.list = list
        // Every visible row is rebound, including the load-more row, which fires loadMore again if
        // it is still in view.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These codes must match getItemViewType: 0 is the year title, 1 is an item with its day,
        // 2 is an item without it and 3 is load more. Any other code throws.
        return when (viewType) {
            0 ->
                YearHistoryViewHolder(
                    ItemYearHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            1 ->
                HistoryItemWithDayViewHolder(
                    ItemItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            2 ->
                HistoryItemWithoutDayViewHolder(
                    ItemItemHistoryDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            3 ->
                LoadMoreViewHolder(
                    ItemLoadmoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            else -> throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = list[position]
        if (holder is YearHistoryViewHolder && model is YearTitle) {
            // 0 is the value the view model uses for the current year.
            if (model.year == 0) {
                holder.tvYear.text = holder.tvYear.context.getString(R.string.this_year)
            } else {
                holder.tvYear.text = model.year.toString()
            }
        } else if (holder is HistoryItemWithDayViewHolder && model is HistoryItemWithDay) {
            holder.tvDay.text = dayFormat.format(model.historyItemResponse.startTimeMilliseconds())
            holder.tvTravelPlace.text = model.historyItemResponse.name
            // travel_details is filled with the start time as HH:mm and the distance formatted by
            // formatDecimals.
            holder.tvTravelTime.text = holder.tvTravelPlace.context.getString(R.string.travel_details,
                timeFormat.format(model.historyItemResponse.startTimeMilliseconds()), model.historyItemResponse.distance.formatDecimals()
            )
        } else if (holder is HistoryItemWithoutDayViewHolder && model is HistoryItemWithoutDay) {
            holder.tvTravelPlace.text = model.historyItemResponse.name
            holder.tvTravelTime.text = holder.tvTravelPlace.context.getString(R.string.travel_details,
                timeFormat.format(model.historyItemResponse.startTimeMilliseconds()), model.historyItemResponse.distance.formatDecimals()
            )
        } else if (holder is LoadMoreViewHolder) {
            // Nothing is drawn here. Binding this row is only a trigger to request the next page
            // through the listener.
            listener.loadMore()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any object other than the four row classes throws, so the view model must add only
        // these.
        return when (list[position]) {
            is YearTitle -> 0
            is HistoryItemWithDay -> 1
            is HistoryItemWithoutDay -> 2
            is Loadmore -> 3
            else -> throw IllegalStateException()
        }
    }

    inner class YearHistoryViewHolder(private val binding: ItemYearHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvYear: TextView = binding.tvYear
    }

    inner class HistoryItemWithDayViewHolder(private val binding: ItemItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvDay: TextView = binding.tvDay

        val tvTravelPlace: TextView = binding.tvTravelPlace

        val tvTravelTime: TextView = binding.tvTravelTime

        init {

            itemView.setOnClickListener {
                // NO_POSITION means the holder is not bound to a row, so there is nothing to
                // index.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // If the row at this position is not a HistoryItemWithDay, the safe cast yields
                // null and the click is ignored.
                listener.onClickHistoryItem((list[adapterPosition] as? HistoryItemWithDay)?.historyItemResponse ?: return@setOnClickListener)
            }
        }

    }


    inner class LoadMoreViewHolder(private val binding: ItemLoadmoreBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class HistoryItemWithoutDayViewHolder(private val binding: ItemItemHistoryDayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvTravelPlace: TextView = binding.tvTravelPlace

        val tvTravelTime: TextView = binding.tvTravelTime

        init {
            binding.root.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Same guard as the day row, checked against HistoryItemWithoutDay.
                listener.onClickHistoryItem((list[adapterPosition] as? HistoryItemWithoutDay)?.historyItemResponse ?: return@setOnClickListener)
            }
        }

    }

    /**
     * Implemented by the host screen. loadMore may be called on every bind of the load-more row,
     * and onClickHistoryItem receives the raw response of the tapped row.
     */
    interface Listener {
        fun loadMore()
        fun onClickHistoryItem(historyItemResponse: HistoryItemResponse)
    }

}
