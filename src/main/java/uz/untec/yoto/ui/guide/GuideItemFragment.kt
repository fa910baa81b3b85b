/*
 * Renders one page of the guide. The page index travels in the fragment's arguments bundle:
 * getFragment stores it under PAGE_GUIDE, and onViewCreated reads it back. The index then picks a
 * title, a body string and an image for the inflated layout. Because the index is kept in
 * arguments and not in a constructor parameter, a fragment that the framework recreates still
 * knows which page it shows. The view binding is stored in a nullable field and is assigned in
 * onCreateView, so it must not be used before that call.
 */
package uz.untec.yoto.ui.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import uz.untec.yoto.R
import uz.untec.yoto.databinding.FragmentGuideItemBinding

class GuideItemFragment : Fragment() {

    /**
     * Backing field for the binding; it stays null until onCreateView inflates the layout.
     */
    private var _binding: FragmentGuideItemBinding? = null
    /**
     * The non-null accessor throws a NullPointerException if it is read before onCreateView has
     * assigned the backing field.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment's container attaches the returned root view
        // itself.
        _binding = FragmentGuideItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The result is null only when there is no arguments bundle at all. If a bundle exists but
        // has no PAGE_GUIDE key, getInt returns 0, so the first page is shown.
        val position = arguments?.getInt(PAGE_GUIDE)
        if (position != null) {
            // Only indices 0 to 5 have content. Any other index matches no branch, and the views
            // keep whatever the layout inflated with.
            when (position) {
                0 -> {
                    binding.apply {
                        tvItemTitle.text = getString(R.string.guide_first_title)
                        tvItemBody.text = getString(R.string.guide_first_body)
                        ivItemImage.setImageResource(R.drawable.ils_guide_first)
                    }
                }

                1 -> {
                    binding.apply {
                        tvItemTitle.text = getString(R.string.guide_second_title)
                        tvItemBody.text = getString(R.string.guide_second_body)
                        ivItemImage.setImageResource(R.drawable.ils_guide_second)
                    }
                }

                2 -> {
                    binding.apply {
                        tvItemTitle.text = getString(R.string.guide_third_title)
                        tvItemBody.text = getString(R.string.guide_third_body)
                        ivItemImage.setImageResource(R.drawable.ils_guide_thrid)
                    }
                }

                3 -> {
                    binding.apply {
                        tvItemTitle.text = getString(R.string.guide_four_title)
                        tvItemBody.text = getString(R.string.guide_four_body)
                        ivItemImage.setImageResource(R.drawable.ils_guide_four)
                    }
                }

                4 -> {
                    binding.apply {
                        tvItemTitle.text = getString(R.string.guide_five_title)
                        tvItemBody.text = getString(R.string.guide_five_body)
                        ivItemImage.setImageResource(R.drawable.ils_guide_five)
                    }
                }

                5 -> {
                    binding.apply {
                        tvItemTitle.text = getString(R.string.guide_six_title)
                        tvItemBody.text = getString(R.string.guide_six_body)
                        ivItemImage.setImageResource(R.drawable.ils_guide_six)
                    }
                }

            }
        }

    }
    companion object {
        const val PAGE_GUIDE = "PAGE_GUIDE"
        /**
         * Creating pages through this factory is what puts the index into the arguments. A
         * fragment built with the bare constructor gets null arguments and shows no page content.
         */
        fun getFragment(guidePage: Int): Fragment {
            return GuideItemFragment().apply {
                arguments = Bundle().apply {
                    putInt(PAGE_GUIDE, guidePage)
                }
            }
        }
    }
}
