/*
 * A dialog that lets the user pick Uzbek, Russian or English. It shares SettingsViewModel with the
 * host activity and reads its current language code. The button for that code is drawn with a
 * purple tint and white text. Tapping a language button hands the choice to the view model and
 * closes the dialog. Tapping the outer container only closes it.
 */
package uz.untec.yoto.ui.settings

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import uz.untec.yoto.R
import uz.untec.yoto.databinding.DialogChangeLanguageBinding

class ChangeLanguageDialog : DialogFragment() {
    private var _binding: DialogChangeLanguageBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    val binding get() = _binding!!

    /**
     * Scoped to the activity, so the language chosen here is visible to the activity and any other
     * fragment that uses the same view model after this dialog is gone.
     */
    private val viewModel: SettingsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogChangeLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.CustomDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the back button and outside touches close the dialog without a selection.
        isCancelable = true

        binding.flContainerDialog.setOnClickListener {
            dismiss()
        }

        // Highlight the currently selected language
        when(viewModel.language){
            "uz" -> {
                binding.btnUzbek.backgroundTintList = (ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.purple)))
                binding.btnUzbek.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            "en" -> {
                binding.btnEnglish.backgroundTintList = (ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.purple)))
                binding.btnEnglish.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            "ru" -> {
                binding.btnRussian.backgroundTintList = (ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.purple)))
                binding.btnRussian.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }

        binding.btnUzbek.setOnClickListener {
            // The choice is passed on before dismiss, so it is recorded even though the dialog
            // closes at once.
            viewModel.btnUzbekSelected()
            dismiss()
        }

        binding.btnRussian.setOnClickListener {
            viewModel.btnRussianSelected()
            dismiss()
        }

        binding.btnEnglish.setOnClickListener {
            viewModel.btnEnglishSelected()
            dismiss()
        }
    }
}
