/*
 * Lets the user enter a promo code and submit it to PromoViewModel. Empty input is rejected here
 * without calling the view model, and any edit clears the shown error. Errors from the view model
 * appear with the wooble_anim animation, while a successful amount opens StatusActivity and closes
 * this screen.
 */
package uz.untec.yoto.ui.promo

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import uz.untec.yoto.R
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.databinding.ActivityPromoBinding
import uz.untec.yoto.ui.status.StatusActivity

class PromoActivity : BaseActivity<ActivityPromoBinding>(ActivityPromoBinding::inflate) {

    val viewModel: PromoViewModel by viewModels<PromoViewModel>()

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(Color.WHITE)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.etPromo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, so an old error never stays next to changed input.
                binding.tvError.text = ""
            }
        })
        binding.btnNext.setOnClickListener {
            // Only truly empty text is caught here; whitespace-only input still reaches the view
            // model.
            if (binding.etPromo.text.isNullOrEmpty()) {
                binding.tvError.text = getString(R.string.input_empty)
                return@setOnClickListener
            }
            viewModel.activatePromo(binding.etPromo.text.toString())
        }

        viewModel.errorText.observe(this, Observer {
            binding.tvError.text = it
            binding.tvError.startAnimation(AnimationUtils.loadAnimation(this, R.anim.wooble_anim))
        })
        viewModel.success.observe(this, Observer {
            // The activated amount is passed on, and finish() removes this screen so back does not
            // return to it.
            startActivity(StatusActivity.getIntent(this, it))
            finish()
        })
    }

}
