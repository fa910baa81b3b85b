/*
 * Shows a trip receipt as a bottom sheet and collects a 1–3 rating and a comment for that ride.
 * The ride data arrives as a fragment argument set by getInstance and is read back in
 * onViewCreated. That method fills the header and builds one row per check entry, then wires the
 * rating icons and the send button to TripResultViewModel. The view model's loading state drives
 * the button spinner, and a success event dismisses the sheet. Destroying the fragment then
 * notifies the listener.
 */
package uz.untec.yoto.ui.ride.check

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import uz.untec.toolkit.extensions.dpToPx
import uz.untec.toolkit.extensions.formatDate
import uz.untec.toolkit.extensions.getColorCompat
import uz.untec.toolkit.extensions.setDrawableEnd
import uz.untec.yoto.R
import uz.untec.yoto.core.base.BaseBottomSheetDialogFragment
import uz.untec.yoto.databinding.BottomSheetBillForTripBinding
import uz.untec.yoto.databinding.ItemCheckDataBinding
import uz.untec.yoto.domain.remote.response.CheckData

class CheckOfTripDialog :
    BaseBottomSheetDialogFragment<BottomSheetBillForTripBinding>(BottomSheetBillForTripBinding::inflate) {

    companion object {
        const val DATA = "DATA"

        /**
         * The data is stored under DATA, and onViewCreated reads it back with a safe cast. If it
         * is missing or of another type, data is null: no rows are drawn and the send button does
         * nothing.
         */
        fun getInstance(data: ResultData): CheckOfTripDialog {
            return CheckOfTripDialog().apply {
                arguments = bundleOf(DATA to data)
            }
        }
    }

    private val viewModel: TripResultViewModel by viewModels()

    /**
     * Called from onDestroy, so it fires however the sheet closes: back button, success dismiss or
     * any other teardown.
     */
    var listener: Listener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = arguments?.get(DATA) as? ResultData

        // The date shown is the device clock at view creation, not a value from the ride data.
        binding.tvDateTravel.text = System.currentTimeMillis().formatDate("dd MMMM yyyy ")
        binding.tvTripId.text = "#${data?.rideId}"

        initCheckData(data?.check ?: emptyList())

        binding.btnSendFeedback.setOnClickListener {
            if (data != null) {
                // The rate is not passed here; it was handed to the view model earlier through
                // setRate. A null comment text becomes an empty string.
                viewModel.sendReview(
                    data.rideId,
                    binding.etComment.text?.toString()?.trim() ?: ""
                )
            }
        }

        binding.ivFine.setOnClickListener {
            selectedRate(3)
        }

        binding.ivNorm.setOnClickListener {
            selectedRate(2)
        }

        binding.ivSad.setOnClickListener {
            selectedRate(1)
        }

        binding.ivMenuBack.setOnClickListener {
            dismiss()
        }

        viewModel.loading.observe(this) {
            if (it) {
                binding.btnSendFeedback.showLoading()
            } else {
                binding.btnSendFeedback.hideLoading()
            }
        }

        // Dismissing here leads to onDestroy, which is what notifies the listener after a
        // successful send.
        viewModel.success.observe(this) {
            dismiss()
        }
    }

    private fun initCheckData(data: List<CheckData>) {

        val defaultDivider = requireContext().dpToPx(1)
        // Each divider is full width minus 32dp on each side and 1dp tall;
        // one params object serves every divider.
        val dividerParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, defaultDivider)
        dividerParams.marginEnd = requireContext().dpToPx(32)
        dividerParams.marginStart = requireContext().dpToPx(32)

        // Rows are appended in list order, and every row, the last included, gets a divider after
        // it; an empty list adds nothing.
        for (item in data) {
            val binding = ItemCheckDataBinding.inflate(LayoutInflater.from(requireContext()))
            binding.tvKey.text = item.title
            binding.tvValue.text = item.value

            val drawable = getIcon(item.icon)
            if (drawable != null) {
                binding.tvValue.setDrawableEnd(drawable)
            }

            // The local binding shadows the fragment's, so this.binding is needed to reach the
            // container.
            this.binding.llContentData.addView(binding.root)
            // Divider line after each row
            this.binding.llContentData.addView(View(requireContext()).apply {
                layoutParams = dividerParams
                setBackgroundColor(getColorCompat(R.color.gray_line_light))
            })
        }
    }

    /**
     * Icon codes 2 and 1 map to drawables; any other code gives null, and the row gets no end
     * icon.
     */
    private fun getIcon(type: Int): Int? {
        return when (type) {
            2 -> R.drawable.ic_score_yoto
            1 -> R.drawable.ic_coin
            else -> null
        }
    }

    private fun selectedRate(rate: Int) {
        viewModel.setRate(rate)

        // All icons are dimmed first, then only the chosen one is restored; a rate outside 1–3
        // would leave all three dimmed.
        binding.ivFine.alpha = 0.5f
        binding.ivNorm.alpha = 0.5f
        binding.ivSad.alpha = 0.5f

        when (rate) {
            3 -> {
                binding.ivFine.alpha = 1.0f
            }
            2 -> {
                binding.ivNorm.alpha = 1.0f
            }
            1 -> {
                binding.ivSad.alpha = 1.0f
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        listener?.onDismiss()
    }

    interface Listener{
        fun onDismiss()
    }

}
