/*
 * A dialog fragment that shows a title, a message and one OK button. Callers build it through
 * getInstance, which puts both texts in the fragment arguments so the framework restores them on
 * recreation. A caller may set clickedOkButton to run code before the dialog dismisses itself.
 */
package uz.untec.yoto.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import uz.untec.yoto.R
import uz.untec.yoto.databinding.DialogNotifyBinding

class MessageDialog : DialogFragment() {
    private var _binding: DialogNotifyBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    val binding get() = _binding!!
    var clickedOkButton: (() -> Unit)? = null

    companion object {
        const val TITLE = "TITLE"
        const val BODY = "BODY"


        /**
         * The keys written here are the same ones read back in onViewCreated; either text may be
         * empty.
         */
        fun getInstance(title: String, body: String): MessageDialog {
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            bundle.putString(BODY, body)

            val dialog = MessageDialog()
            dialog.arguments = bundle

            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window colours are set before inflation; dialog is null when the fragment is not
        // shown as a dialog, and then the ?. calls skip both lines.
        dialog?.window?.statusBarColor =
            ResourcesCompat.getColor(resources, R.color.gray_dark, null)
        dialog?.window?.navigationBarColor =
            ResourcesCompat.getColor(resources, R.color.gray_dark, null)
        _binding = DialogNotifyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvDialogTitle.text = requireArguments().getString(TITLE)
        binding.tvMessage.text = requireArguments().getString(BODY)

        // The callback runs first and then the dialog closes; with no callback set, OK only
        // dismisses.
        binding.btnOK.setOnClickListener {
            clickedOkButton?.invoke()
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomDialog
    }
}
