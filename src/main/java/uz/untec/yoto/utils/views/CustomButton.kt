package uz.untec.yoto.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import uz.untec.toolkit.extensions.gone
import uz.untec.toolkit.extensions.invisible
import uz.untec.toolkit.extensions.show
import uz.untec.yoto.databinding.ViewCustomButtonBinding

/**
 * A button with a progress state. The text comes from android:text. While loading, the text is
 * replaced by the progress bar and clicks are ignored.
 */
class CustomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCustomButtonBinding.inflate(LayoutInflater.from(context), this)
    private var loadingShown = false

    init {
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        binding.tvBtnText.text = attributes.getText(0)
        attributes.recycle()
        binding.progress.gone()
    }

    fun showLoading() = setLoading(true)

    fun hideLoading() = setLoading(false)

    fun setLoading(loading: Boolean) {
        loadingShown = loading
        if (loading) {
            binding.tvBtnText.invisible()
            binding.progress.show()
        } else {
            binding.progress.gone()
            binding.tvBtnText.show()
        }
    }

    /**
     * A disabled button takes no clicks and is drawn faded.
     */
    fun setButtonEnabled(enabled: Boolean) {
        isEnabled = enabled
        alpha = if (enabled) 1f else 0.5f
    }

    override fun performClick(): Boolean = if (loadingShown) false else super.performClick()
}
