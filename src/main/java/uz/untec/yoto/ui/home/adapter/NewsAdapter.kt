/*
 * Shows a mixed list where each News entry becomes a rounded image row and any other entry becomes
 * a loading footer. Binding the footer asks the listener for more data. isLoadMoreState keeps that
 * request to one per list: it turns true after the first loadMore call. Assigning items sets it
 * back to false, so the next page is requested only after a new list arrives.
 */
package uz.untec.yoto.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import uz.untec.toolkit.extensions.dpToPx
import uz.untec.yoto.databinding.ItemNewsBinding
import uz.untec.yoto.databinding.ItemNewsLoadingBinding
import uz.untec.yoto.domain.local.entity.News

class NewsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ITEM = 1
        const val LOADING = 2
    }

    var isLoadMoreState = false
    var listener: Listener? = null

    var items: List<Any> = emptyList()
        set(value) {
            field = value
            isLoadMoreState = false
            notifyDataSetChanged()
        }

    // Any type other than ITEM is shown as the loading footer
    override fun getItemViewType(position: Int): Int {
        // For example, items [News, News, other] give types 1, 1, 0; LOADING is never returned
        // here.
        return if (items[position] is News) ITEM else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM) {
            val binding = ItemNewsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            NewsViewHolder(binding)
        } else {
            val binding = ItemNewsLoadingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            FooterViewHolder(binding)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NewsViewHolder -> {
                // The cast holds because a NewsViewHolder is only created for view type ITEM,
                // which getItemViewType gives only to News entries.
                val item = items[position] as News

                Glide.with(holder.ivNews)
                    .load(item.preview)
                    .apply(holder.requestOptions)
                    .into(holder.ivNews)

            }

            is FooterViewHolder -> {
                // If the footer scrolls off and is bound again, loadMore is not called again until
                // items is replaced.
                if (!isLoadMoreState) {
                    // The listener is called before the flag is set. A null listener still sets
                    // the flag, so that request is lost until items changes.
                    listener?.loadMore()
                    isLoadMoreState = true
                }
            }
        }
    }

    inner class NewsViewHolder(private val binding: ItemNewsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Built on the holder's first bind and reused for all later binds; the corner radius is
         * dpToPx(20) from the row's context.
         */
        val requestOptions: RequestOptions by lazy {
            RequestOptions().transform(RoundedCorners(binding.root.context.dpToPx(20)))
        }

        val ivNews: AppCompatImageView = binding.ivNews

        init {
            itemView.setOnClickListener {
                // Uses adapterPosition rather than bindingAdapterPosition; a NO_POSITION tap is
                // dropped to avoid indexing with -1.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(items[adapterPosition] as News)
            }
        }
    }

    inner class FooterViewHolder(private val binding: ItemNewsLoadingBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface Listener {
        fun onItemClick(item: News)
        /**
         * Called from onBindViewHolder while the footer is being bound. Replacing items from
         * inside this call rebinds every row during binding.
         */
        fun loadMore()
    }
}
