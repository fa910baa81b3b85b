/*
 * Shows a payment confirmation screen for an amount that is either fixed by a packet in the
 * launching intent or typed in by the user, and passes the chosen payment method to
 * PaymentConfirmViewModel. getInstance builds the intent that init later reads. init copies the
 * extras into the view model, then either fills in a read-only amount from the packet or wires the
 * amount field to the view model and renders its willGet and limitError results. Tapping a method
 * calls pay, and each value emitted by openLink is opened as a URI in another app. When the screen
 * is restarted, onRestart launches another screen and finishes this one.
 */
package uz.untec.yoto.ui.payment.confirm

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import uz.untec.toolkit.extensions.formatDecimals
import uz.untec.toolkit.extensions.gone
import uz.untec.toolkit.extensions.show
import uz.untec.yoto.R
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.databinding.ActivityPaymentConfirmBinding
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.domain.remote.response.PaymentInfoResponse
import uz.untec.yoto.domain.remote.response.PaymentPacketResponse
import uz.untec.yoto.ui.home.HomeActivity
import uz.untec.yoto.ui.router.RouterActivity

class PaymentConfirmActivity :
    BaseActivity<ActivityPaymentConfirmBinding>(ActivityPaymentConfirmBinding::inflate) {

    val viewModel: PaymentConfirmViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(Color.WHITE)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Both extras are force-unwrapped, so launching without PAYMENT_INFO throws; getInstance
        // always adds it.
        viewModel.paymentInfo = intent.extras!!.getParcelable<PaymentInfoResponse>(PAYMENT_INFO)!!
        if (intent.hasExtra(PACKET)) {
            val packet = intent.extras!!.getParcelable<PaymentPacketResponse>(PACKET)!!
            viewModel.packet = packet
            // With amount 100 and amountWithBonus 110, the balance shows +110 and the bonus is 10,
            // so the bonus label is shown; a bonus of 0 or less hides it.
            binding.etAmount.setText(binding.etAmount.decimalFormat.format(packet.amount))
            binding.tvBalance.text = "+" + packet.amountWithBonus.formatDecimals()
            val bonus = packet.amountWithBonus - packet.amount
            if (bonus > 0) {
                binding.tvBonus.show()
            } else {
                binding.tvBonus.gone()
            }
            binding.tvBonus.text =
                getString(R.string.zero_bonus, bonus.formatDecimals())
            // A packet fixes the amount, so the field is made non-editable here, while the other
            // branch makes it editable.
            binding.etAmount.isClickable = false
            binding.etAmount.isFocusable = false
            binding.etAmount.isFocusableInTouchMode = false
        } else {
            binding.llGetInfo.gone()
            // A null value counts as 0, and toInt drops any fractional part.
            binding.etAmount.setOnValueChangedListener { newVal, oldVal ->
                viewModel.changeAmount(newVal?.toInt() ?: 0)
            }
            viewModel.willGet.observe(this) {
                binding.tvBalance.text = "+" + it.formatDecimals()
                // The bonus is measured against viewModel.amount as it stands when willGet emits.
                val bonus = it - viewModel.amount
                if (bonus > 0) {
                    binding.tvBonus.show()
                } else {
                    binding.tvBonus.gone()
                }
                binding.tvBonus.text =
                    getString(R.string.zero_bonus, bonus.formatDecimals())
            }
            // A null value means no limit error, so the info row returns and the error hides; an
            // amount within min..max leaves the previous error text in place.
            viewModel.limitError.observe(this) { limits ->
                if (limits == null) {
                    binding.llGetInfo.show()
                    binding.tvLimitError.gone()
                } else {
                    binding.llGetInfo.gone()
                    binding.tvLimitError.show()
                    if (viewModel.amount > limits.max) {
                        binding.tvLimitError.text =
                            getString(R.string.limit_error_max, limits.max.formatDecimals())
                    } else if (viewModel.amount < limits.min) {
                        binding.tvLimitError.text =
                            getString(R.string.limit_error_min, limits.min.formatDecimals())
                    }
                }
            }
            binding.etAmount.isClickable = true
            binding.etAmount.isFocusable = true
            binding.etAmount.isFocusableInTouchMode = true
        }
        binding.llPayme.setOnClickListener {
            viewModel.pay(PaymentConfirmViewModel.PaymentMethod.PAYME)
        }
        binding.llClick.setOnClickListener {
            viewModel.pay(PaymentConfirmViewModel.PaymentMethod.CLICK)
        }
        binding.llVisa.setOnClickListener {
            viewModel.pay(PaymentConfirmViewModel.PaymentMethod.VISA)
        }
        viewModel.openLink.observe(this) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            } catch (ex: Exception) {
                // startActivity throws when no app can open the URI, and the error is only
                // printed.
                ex.printStackTrace()
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // This runs when the screen comes back from being stopped, for example after the opened
        // link. The screen is replaced by HomeActivity when lastSessionHas is false, and otherwise
        // by RouterActivity.getInstance(this, true).
        val intent = if (!Preference.device.lastSessionHas) {
            Intent(this, HomeActivity::class.java)
        } else {
            RouterActivity.getInstance(this, true)
        }
        // CLEAR_TOP removes any activities above an existing instance of the target, and
        // SINGLE_TOP reuses that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    companion object {
        val PAYMENT_INFO = "PAYMENT_INFO"
        val PACKET = "PACKET"
        fun getInstance(
            activity: Activity,
            paymentInfoResponse: PaymentInfoResponse,
            packet: PaymentPacketResponse?
        ): Intent {
            return Intent(activity, PaymentConfirmActivity::class.java).apply {
                putExtra(PAYMENT_INFO, paymentInfoResponse)
                // PACKET is added only for a non-null packet, which init detects with hasExtra.
                if (packet != null)
                    putExtra(PACKET, packet)
            }
        }
    }
}
