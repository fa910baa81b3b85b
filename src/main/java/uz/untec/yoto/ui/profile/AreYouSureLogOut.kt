/*
 * Shows a logout confirmation dialog. OK asks the SettingsViewModel to log out. While
 * logoutLoading is true, the button shows a loading state. Cancel dismisses the dialog.
 */
package uz.untec.yoto.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import uz.untec.yoto.R
import uz.untec.yoto.databinding.DialogSureLogOutBinding
import uz.untec.yoto.ui.settings.SettingsViewModel

class AreYouSureLogOut: DialogFragment() {
    private var _binding: DialogSureLogOutBinding? = null
    /**
     * Throws if used before onCreateView assigns _binding; bindingSafe returns null instead.
     */
    val binding
        get() = _binding!!
    val bindingSafe
        get() = _binding

    /**
     * This instance is scoped to the host activity and shared with other users of
     * SettingsViewModel there.
     */
    private val viewModel: SettingsViewModel by activityViewModels()

    override fun getTheme(): Int {
        return R.style.CustomDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses safe calls because the fragment may have no dialog or window at this point.
        dialog?.window?.statusBarColor = ResourcesCompat.getColor(resources, R.color.gray_dark, null);
        dialog?.window?.navigationBarColor = ResourcesCompat.getColor(resources, R.color.gray_dark, null);

        _binding = DialogSureLogOutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnOK.setOnClickListener {
            viewModel.logOut()
        }
        viewModel.logoutLoading.observe(this) {
            if (it) binding.btnOK.showLoading() else binding.btnOK.hideLoading()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }
}
