/*
 * Renders one News item, which getInstance hands over as a Parcelable argument. onCreateView
 * inflates and keeps the binding. onViewCreated then reads the item back, loads its media with
 * Glide and fills in the text fields and heart state.
 */
package uz.untec.yoto.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import uz.untec.yoto.databinding.FragmentNewsBinding
import uz.untec.yoto.domain.local.entity.News

class NewsFragment : Fragment() {

    private var _binding: FragmentNewsBinding? = null

    /**
     * This is a non-null view of _binding, and it throws if read before onCreateView has run.
     */
    val binding
        get() = _binding!!

    companion object {
        const val NEWS = "NEWS"

        fun getInstance(news: News): NewsFragment {
            return NewsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(NEWS, news)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or wrongly typed argument throws, with the key as the message, instead of
        // showing an empty page.
        val news = arguments?.get(NEWS) as? News ?: throw IllegalArgumentException(NEWS)
        with(binding) {
            Glide.with(ivImageNews)
                .load(news.media)
                .apply(RequestOptions.centerCropTransform())
                .into(ivImageNews)
            tvNewsTitle.text = news.title
            tvNewsDesc.text = news.text
            tvViewCount.text = news.views.toString()
            tvHeartCount.text = news.likes.toString()
            // Keeps only the text before the first "T", so "YYYY-MM-DDThh:mm" shows as
            // "YYYY-MM-DD". If there is no "T", the whole string is shown.
            tvDate.text = news.publishDateTime.substringBefore("T")
            ivHeart.isSelected = news.isLiked
        }

    }
}
