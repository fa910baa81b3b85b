package uz.untec.yoto.ui.qrscanner

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import uz.untec.yoto.databinding.FragmentQrScannerHandBinding

/**
 * Manual entry of the scooter code when the QR code can't be scanned. A complete code goes to the
 * scanner's view model, whose device lookup then drives the activity as a scan would.
 */
class HandWriteFragment : Fragment() {

    private var _binding: FragmentQrScannerHandBinding? = null
    val binding get() = _binding!!

    private val viewModel by activityViewModels<QrScannerViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQrScannerHandBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The code is complete when it fills every box, that is, the field's maximum length.
        val length = binding.pevCode.filters.filterIsInstance<InputFilter.LengthFilter>()
            .firstOrNull()?.max
        binding.pevCode.doAfterTextChanged {
            val code = it?.toString() ?: ""
            if (code.length == length) viewModel.detect(code)
        }
        binding.pevCode.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.pevCode, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
