/*
 * Inflates the view binding in onCreateView and drops it in onDestroyView, so the sheet does not
 * keep its views after they are destroyed. Reading binding outside that window throws.
 */
package uz.untec.yoto.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Subclasses pass their binding's inflate function. binding is valid from onCreateView until
 * onDestroyView.
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding>(
    private val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment() {

    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = bindingFactory(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the destroyed view can be freed while the fragment itself lives
        // on.
        _binding = null
    }
}
