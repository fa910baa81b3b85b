/*
 * Shows a success screen with an optional amount and animates the success view into place.
 * getIntent puts the amount into the intent as a Float extra, and init reads it back. A zero
 * amount hides the amount row. The button closes the screen.
 */
package uz.untec.yoto.ui.status

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.animation.OvershootInterpolator
import uz.untec.toolkit.extensions.ViewExt
import uz.untec.toolkit.extensions.formatDecimals
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.databinding.ActivityStatusBinding

class StatusActivity : BaseActivity<ActivityStatusBinding>(ActivityStatusBinding::inflate) {


    companion object {
        const val AMOUNT_INCOME = "AMOUNT_INCOME"
        /**
         * Callers should start this screen through this builder so the extra key matches the one
         * init reads.
         */
        fun getIntent(activity: Activity, amount: Float): Intent {
            val intent = Intent(activity, StatusActivity::class.java)
            intent.putExtra(AMOUNT_INCOME, amount)
            return intent
        }
    }

    override fun init(savedInstanceState: Bundle?) {

        setStatusBarColor(Color.WHITE)
        // A missing key gives 0f from getFloat, and missing extras fall back to 0f, so an absent
        // amount counts as zero.
        val amount = intent.extras?.getFloat(AMOUNT_INCOME) ?: 0f
        if (amount == 0.0f) {
            ViewExt.gone(binding.llAmount)
        }
        // The text is set even when the row is hidden.
        binding.tvAmount.text = amount.formatDecimals()
        binding.btnGo.setOnClickListener {
            finish()
        }

        // The view starts faded, at half size and tilted 30 degrees left, then returns to full
        // size over 300 ms after a 100 ms delay; the overshoot makes it briefly grow past full
        // size.
        with(binding.shlSuccess) {
            setAlpha(0.0f)
            setScaleX(0.5f)
            setScaleY(0.5f)
            rotation = -30.0f
            // Posting defers the animation until the view has been laid out.
            post {
                animate()
                    .alpha(1.0f)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .rotation(0f)
                    .setDuration(300)
                    .setStartDelay(100)
                    .setInterpolator(OvershootInterpolator())
                    .start();
            }
        }

    }


}
