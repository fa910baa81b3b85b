/*
 * Shows ad images in a RecyclerView, one row per Ads entry. Each row loads that entry's mediaUrl
 * with Glide, with disk caching for all data and a center crop. Taps are passed to an optional
 * listener along with the tapped Ads entry.
 */
package uz.untec.yoto.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import uz.untec.yoto.databinding.ItemAdsBinding
import uz.untec.yoto.domain.local.entity.Ads

class AdsBannerPagerAdapter : RecyclerView.Adapter<AdsBannerPagerAdapter.AdsVH>() {

    var listener: Listener? = null

    var items: List<Ads> = emptyList()
        set(value) {
            field = value
            // Every row is rebound because no diff is computed, so a new list of any size,
            // including empty, is shown as a whole.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdsVH {
        val binding = ItemAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdsVH(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AdsVH, position: Int) {
        val item = items[position]
        Glide.with(holder.ivAds)
            .load(item.mediaUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions.centerCropTransform())
            .into(holder.ivAds)
    }

    inner class AdsVH(binding: ItemAdsBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // While a row is being removed or laid out, the position can be NO_POSITION (-1);
                // indexing items with it would throw, so such taps are dropped.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // With no listener set, the tap is silently ignored.
                listener?.itemClicked(items[bindingAdapterPosition])
            }
        }
        val ivAds: AppCompatImageView = binding.ivAds
    }

    interface Listener {
        fun itemClicked(item: Ads)
    }
}
