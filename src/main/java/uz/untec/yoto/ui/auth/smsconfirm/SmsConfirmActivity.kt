/*
 * Runs the SMS confirmation screen. It starts the Play services SMS retriever, shows the stored
 * phone number, and connects the code field and the bottom timer control to SmsConfirmViewModel.
 * The code is submitted when six characters are typed, or when a six-character code arrives
 * through YotoApp.smsOtp. The view model then reports loading, countdown, timer state, errors and
 * wrong codes through LiveData observed here. When the code is accepted, the screen either opens
 * HomeActivity in a cleared task or opens a Home-then-FirstTimeProfile stack.
 */
package uz.untec.yoto.ui.auth.smsconfirm

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.core.app.TaskStackBuilder
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import uz.untec.toolkit.extensions.ViewExt
import uz.untec.yoto.R
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.databinding.ActivitySmsConfirmBinding
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.ui.YotoApp
import uz.untec.yoto.ui.auth.profile.FirstTimeProfileActivity
import uz.untec.yoto.ui.home.HomeActivity
import uz.untec.yoto.utils.AppSignatureHelper

class SmsConfirmActivity : BaseActivity<ActivitySmsConfirmBinding>(ActivitySmsConfirmBinding::inflate) {

    private val viewModel: SmsConfirmViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(Color.WHITE)

        binding.tvSandToNumber.text = getString(R.string.sms_sand_to_number, Preference.user.phoneDisplay)

        // Only starts the retriever; its result is not handled in this class, which reads
        // delivered codes from YotoApp.smsOtp alone.
        SmsRetriever.getClient(this).startSmsRetriever()

        // One view serves as both the resend and the support control, and the view model gets
        // every click whatever label is shown. Clearing the field first stops a stale partial code
        // from staying on screen. The first app signature is passed, or an empty string when there
        // is none.
        binding.tvRightSideBottomTimer.setOnClickListener {
            binding.pevCode.text?.clear()
            viewModel.rightActionWasClicked(AppSignatureHelper(this).appSignatures?.get(0) ?: "")
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        viewModel.loading.observe(this) {
            if (it) ViewExt.show(binding.pbLoadingSmsResponse)
            else ViewExt.invisible(binding.pbLoadingSmsResponse)
        }
        viewModel.timerSecond.observe(this) {
            // Minutes are fixed at zero and seconds are padded to two digits, so 5 becomes "0:05"
            // and 42 becomes "0:42".
            binding.tvRightSideBottomTimer.text = "0:${it.toString().padStart(2, '0')}"
        }
        viewModel.loadingRepeat.observe(this) {
            if (it) {
                ViewExt.invisible(binding.tvRightSideBottomTimer)
                ViewExt.show(binding.pbLoadingRepeat)
            } else {
                ViewExt.show(binding.tvRightSideBottomTimer)
                ViewExt.gone(binding.pbLoadingRepeat)
            }
        }
        viewModel.openSupport.observe(this) {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://t.me/example_helpdesk")
            }.also { startActivity(it) }
        }
        // COUNTING empties the right-hand text until timerSecond fills it again. CAN_BE_REPEATED
        // and WRITE_SUPPORT only change the labels of the same clickable view.
        viewModel.timerState.observe(this) {
            when (it) {
                SmsConfirmViewModel.TimerState.COUNTING -> {
                    binding.tvLeftSideBottomTimer.text = getString(R.string.resend_after_code_title)
                    binding.tvRightSideBottomTimer.text = ""
                }
                SmsConfirmViewModel.TimerState.CAN_BE_REPEATED -> {
                    binding.tvLeftSideBottomTimer.text = getString(R.string.resend_code_title)
                    binding.tvRightSideBottomTimer.text = getString(R.string.resend_code)
                }
                SmsConfirmViewModel.TimerState.WRITE_SUPPORT -> {
                    binding.tvLeftSideBottomTimer.text = getString(R.string.write_support_for_code)
                    binding.tvRightSideBottomTimer.text = getString(R.string.write_support)
                }
            }
        }

        binding.pevCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Reads the field itself rather than s. Exactly six characters submit the code. A
            // shorter non-empty entry posts false, which brings back the normal prompt after a
            // wrong code. An empty field posts nothing, so the setText("") below does not undo the
            // wrong-code message.
            override fun afterTextChanged(s: Editable?) {
                if (binding.pevCode.text?.length == 6) {
                    viewModel.submitSmsCode(binding.pevCode.text.toString())
                } else if (binding.pevCode.text?.isNotEmpty() == true) {
                    viewModel.smsCodeIncorrect.postValue(false)
                }
            }

        })

        // Disables the field animation, then sets the text, which fires the watcher above and
        // submits the code with no user input.
        YotoApp.smsOtp.observe(this) {
            if (it.isNotEmpty() && it.length == 6) {
                binding.pevCode.setHasAnimation(false)
                binding.pevCode.setText(it)
            }
        }
        // A non-empty message replaces the prompt in red and shakes the field. Empty strings leave
        // the current text untouched.
        viewModel.error.observe(this@SmsConfirmActivity) {
            if (it.isNotEmpty()) {
                binding.tvSandToNumber.text = it
                binding.tvSandToNumber.setTextColor(ResourcesCompat.getColor(resources, R.color.red, null))
                binding.pevCode.startAnimation(AnimationUtils.loadAnimation(this@SmsConfirmActivity, R.anim.wooble_anim))
            }
        }
        // True clears the field, shows the wrong-code text in red and shakes the field. False
        // restores the phone-number prompt in the hint colour.
        viewModel.smsCodeIncorrect.observe(this@SmsConfirmActivity) {
            if (it) {
                binding.pevCode.setText("")
                binding.tvSandToNumber.setText(R.string.sms_incorrect)
                binding.tvSandToNumber.setTextColor(ResourcesCompat.getColor(resources, R.color.red, null))
                binding.pevCode.startAnimation(AnimationUtils.loadAnimation(this@SmsConfirmActivity, R.anim.wooble_anim))
            } else {
                binding.tvSandToNumber.text = getString(R.string.sms_sand_to_number, Preference.user.phoneDisplay)
                binding.tvSandToNumber.setTextColor(ResourcesCompat.getColor(resources, R.color.hint_text_color, null))
            }
        }
        viewModel.mainOpenWithLocal.observe(this) {
            // The language is stored before Home starts, so Home reads the new value.
            Preference.user.language = it
            Intent(this, HomeActivity::class.java).apply {
                flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.also { startActivity(it) }
            finish()
        }
        viewModel.profileOpen.observe(this) {
            // Home sits below FirstTimeProfileActivity, so leaving the profile screen lands on
            // Home rather than on this screen, which is finished without a transition.
            TaskStackBuilder.create(this).apply {
                addNextIntent(
                    Intent(this@SmsConfirmActivity, HomeActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                addNextIntent(
                    Intent(this@SmsConfirmActivity, FirstTimeProfileActivity::class.java)
                )
            }.startActivities()
            overridePendingTransition(0, 0)
            finish()
        }
    }

}
