/*
 * Drives the phone-number login screen. The mask-aware input reports each edit to PhoneViewModel,
 * which decides whether the Next button is enabled. Pressing Next asks the view model to create
 * the device, passing an app-signature token. The activity mirrors the view model's LiveData for
 * enabled state, loading and errors onto the views, and opens SmsConfirmActivity when the view
 * model signals success. It also saves the container's measured size into Preference and links to
 * the terms page.
 */
package uz.untec.yoto.ui.auth.phone

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import uz.untec.toolkit.extensions.gone
import uz.untec.toolkit.extensions.setClickableTextWithSpan
import uz.untec.toolkit.extensions.show
import uz.untec.toolkit.utils.PhoneNumberEditTextView
import uz.untec.yoto.R
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.databinding.ActivityPhoneInputBinding
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.ui.auth.smsconfirm.SmsConfirmActivity
import uz.untec.yoto.utils.AppSignatureHelper

class PhoneInputActivity : BaseActivity<ActivityPhoneInputBinding>(ActivityPhoneInputBinding::inflate) {

    private val viewModel: PhoneViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(Color.WHITE)
        // Store the container size as the map size
        binding.flContainer.post {
            // The posted block runs after layout, and by then the activity may have been
            // destroyed, so the size is not written if the binding is gone.
            if (bindingSafe?.flContainer == null) return@post
            Preference.device.mapHeight = binding.flContainer.height
            Preference.device.mapWidth = binding.flContainer.width
        }

        binding.etPhoneNumber.setListener(object : PhoneNumberEditTextView.Listener {
            override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                if (formattedValue.isEmpty()) binding.tvHintPhoneInput.show() else binding.tvHintPhoneInput.gone()
                // Only a completely filled mask passes the number on; partial input sends nulls so
                // the view model forgets any earlier number.
                if (maskFilled) viewModel.filledPhoneNumber(extractedValue, formattedValue)
                else viewModel.filledPhoneNumber(null, null)
            }

            override fun onValidChanged(isValid: Boolean) {
            }

            override fun onShouldShowErrorChanged(shouldShow: Boolean) {
            }
        })

        binding.btnNext.setOnClickListener{
            // The first app signature is used as the SMS token, falling back to an empty string
            // when the helper returns null.
            val smsToken = AppSignatureHelper(this).getAppSignatures()?.get(0) ?: ""
            viewModel.deviceCreate(smsToken)
        }

        binding.tvUserAgr.setClickableTextWithSpan(getString(R.string.login_user_agr), getString(R.string.login_user_agr_hint)) {
            try {
                val i = Intent(Intent.ACTION_VIEW)
                // The terms URL is chosen by the stored language; the catch covers a null language
                // as well as a device with no app to open the link.
                i.data = Uri.parse("https://company.example/${Preference.user.language!!}/term")
                 startActivity(i)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        viewModel.buttonEnable.observe(this) {
            binding.btnNext.setButtonEnabled(it)
        }

        viewModel.loading.observe(this) {
            binding.btnNext.setLoading(it)
        }

        viewModel.error.observe(this) {
            // A null error clears the message text.
            binding.tvError.text = it ?: ""
        }

        viewModel.openSmsVerifyScreen.observe(this) {
            startActivity(Intent(this, SmsConfirmActivity::class.java))
        }
    }
}
