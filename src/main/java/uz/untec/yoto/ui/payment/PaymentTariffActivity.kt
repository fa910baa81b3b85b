/*
 * Shows a choice of top-up tariffs and opens the payment confirmation screen for the one the user
 * picks. init subscribes to the view model's LiveData: loading switches between the progress
 * overlay and the content, the balance and average-time values fill text fields, and tariffList
 * fills three fixed cards. Taps on a card call openPaymentConfirm with an index, or null for the
 * flexible-amount card. Each openConfirm emission starts PaymentConfirmActivity with the view
 * model's paymentInfo and the emitted value.
 */
package uz.untec.yoto.ui.payment

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import uz.untec.toolkit.extensions.formatDecimals
import uz.untec.toolkit.extensions.gone
import uz.untec.toolkit.extensions.invisible
import uz.untec.toolkit.extensions.show
import uz.untec.yoto.R
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.databinding.AcitivityPaymentTariffBinding
import uz.untec.yoto.ui.payment.confirm.PaymentConfirmActivity

class PaymentTariffActivity :
    BaseActivity<AcitivityPaymentTariffBinding>(AcitivityPaymentTariffBinding::inflate) {
    val viewModel: PaymentTarifViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(Color.WHITE)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // While loading, the content is made invisible rather than gone, so it keeps its layout
        // space under the progress overlay.
        viewModel.loading.observe(this) {
            if (it) {
                binding.flProgress.show()
                binding.llContent.invisible()
            } else {
                binding.flProgress.gone()
                binding.llContent.show()
            }
        }
        viewModel.balance.observe(this) {
            if (it == null) return@observe
            binding.tvBalance.text = getString(R.string.your_balance, it.formatDecimals())
        }
        // The value is treated as minutes and split into hours and remaining minutes, and a zero
        // part becomes an empty string. For example, 135 gives "2 h" and "15 min", 60 gives "1 h"
        // and an empty minute part, and 0 gives two empty parts.
        viewModel.timeOfAverageBalance.observe(this) {
            if (it == null) return@observe
            // toInt drops any fractional minutes before the division and remainder.
            val hour = it.toInt() / 60
            val minute = it.toInt() % 60
            binding.tvTravelTime.text = getString(
                R.string.bike_travel_time,
                if (hour > 0) "$hour ${getString(R.string.hour_mini)}" else "",
                if (minute > 0) "$minute ${getString(R.string.minute_mini)}" else ""
            )
        }
        viewModel.minAvailableInput.observe(this) {
            binding.tvFlexMin.text = getString(R.string.custom_rule, it!!.formatDecimals())
        }
        viewModel.tariffList.observe(this) {
            // The layout has exactly three tariff cards, so a list of any other size is ignored
            // and the cards keep whatever text they had before.
            if (it.size != 3) return@observe
            val tariff1 = it[0]
            binding.tvFirstAmount.text = getString(
                R.string.tariff_20_000,
                tariff1.amount.formatDecimals()
            )
            binding.tvFirstAmountBonus.text = "+${tariff1.amountWithBonus.formatDecimals()}"
            // The bonus text shows the difference between the two amounts. For example, an amount
            // of 20000 with amountWithBonus 22000 shows 2000.
            binding.tvFirstBonusText.text = getString(
                R.string.zero_bonus,
                (tariff1.amountWithBonus - tariff1.amount).formatDecimals()
            )
            // The hit flag shows or hides the badge and the stroke together.
            if (tariff1.hit) {
                binding.ivFirstXitBadge.show()
                binding.ivFirstXitStroke.show()
            } else {
                binding.ivFirstXitBadge.gone()
                binding.ivFirstXitStroke.gone()
            }
            val tariff2 = it[1]
            binding.tvSecondAmount.text = getString(
                R.string.tariff_20_000,
                tariff2.amount.formatDecimals()
            )
            binding.tvSecondAmountBonus.text = "+${tariff2.amountWithBonus.formatDecimals()}"
            binding.tvSecondBonusText.text = getString(
                R.string.zero_bonus,
                (tariff2.amountWithBonus - tariff2.amount).formatDecimals()
            )

            if (tariff2.hit) {
                binding.ivSecondXitBadge.show()
                binding.ivSecondXitStroke.show()
            } else {
                binding.ivSecondXitBadge.gone()
                binding.ivSecondXitStroke.gone()
            }
            val tariff3 = it[2]
            binding.tvThreeAmount.text = getString(
                R.string.tariff_20_000,
                tariff3.amount.formatDecimals()
            )
            binding.tvThreeAmountBonus.text = "+${tariff3.amountWithBonus.formatDecimals()}"
            binding.tvThreeBonusText.text = getString(
                R.string.zero_bonus,
                (tariff3.amountWithBonus - tariff3.amount).formatDecimals()
            )
            if (tariff3.hit) {
                binding.ivThreeXitBadge.show()
                binding.ivThreeXitStroke.show()
            } else {
                binding.ivThreeXitBadge.gone()
                binding.ivThreeXitStroke.gone()
            }
        }
        // paymentInfo is read from the view model when each event arrives, not when the observer
        // is registered.
        viewModel.openConfirm.observe(this) {
            startActivity(
                PaymentConfirmActivity.getInstance(
                    this,
                    viewModel.paymentInfo, it
                )
            )
        }
        // The indices 0 to 2 match the positions in tariffList that were used to fill the cards
        // above.
        binding.cvFirst.setOnClickListener {
            viewModel.openPaymentConfirm(0)
        }
        binding.cvSecond.setOnClickListener {
            viewModel.openPaymentConfirm(1)
        }
        binding.cvThree.setOnClickListener {
            viewModel.openPaymentConfirm(2)
        }
        binding.cvFlex.setOnClickListener {
            // null stands for the flexible card, whose minimum amount is shown in tvFlexMin.
            viewModel.openPaymentConfirm(null)
        }
    }
}
