/*
 * Sets up an amount entry field on top of AmountEditText: large text at a fixed size, no
 * background, autofill off, a Done action that hides the keyboard, and a currency abbreviation
 * suffix and hint taken from string resources. Digit entry and deletion are handed to the two
 * controllers. These controllers and the keyboard input type are fixed during construction, and
 * each reads isDecimal at that moment. setValue is how a number is shown; it rounds to a whole
 * value unless isDecimal is true.
 */
package uz.untec.yoto.utils

import android.content.Context
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToLong
import uz.untec.toolkit.extensions.dpToPx
import uz.untec.toolkit.utils.amountedittext.AmountEditText
import uz.untec.toolkit.utils.amountedittext.controller.DeleteController
import uz.untec.toolkit.utils.amountedittext.controller.InputController
import uz.untec.yoto.R

open class AmountSumEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AmountEditText(context, attrs, defStyleAttr) {
    var isDecimal = false
    /**
     * The separators are set regardless of locale. With decimalFormat below, 1234567.891 formats
     * as "1 234 567.89".
     */
    val symbols = DecimalFormatSymbols(Locale.getDefault()).apply {
        this.groupingSeparator = ' '
        this.decimalSeparator = '.'
    }
    var decimalFormat: DecimalFormat = DecimalFormat("#,###.##", symbols)

    /**
     * Computed once when the view is built, from the value isDecimal holds at that moment, which
     * is false as initialized above. Setting isDecimal later does not rebuild this controller. The
     * same 15 is passed to DeleteController below.
     */
    override val inputController: InputController = run {
        val separator = if (!isDecimal) 'A' else '.'
        val decimalDigits = if (isDecimal) 2 else 0
        InputController(separator, decimalDigits, 15)
    }

    override val deleteController: DeleteController = DeleteController(15)

    /**
     * Null clears the field. When isDecimal is false the amount is rounded to the nearest whole
     * number, with ties going up: 1234.5 shows as 1235.
     */
    fun setValue(amount: Double?) {
        if (amount == null) {
            setAmount(null)
            return
        }
        if (isDecimal)
            setAmount(amount)
        else
            setAmount(amount.roundToLong().toDouble())
    }

    init {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        background = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }
        setTextColor(ContextCompat.getColor(context, R.color.primary_text_color))
        this.imeOptions = EditorInfo.IME_ACTION_DONE
        // The size is 36dp converted to pixels and applied as raw pixels, so the user's font scale
        // setting does not change it.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.dpToPx(36))
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
        // This reads isDecimal during construction, when it is still false, so the signed number
        // keyboard is the one applied.
        if (isDecimal)
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        else
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        currency = " ${context.getString(R.string.abbr)}"
        this.hint = "0 ${context.getString(R.string.abbr)}"
        this.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->

            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                // Fires on the Enter key or the Done action and hides the keyboard using the
                // focused view's window token. Returning false lets the default editor action
                // handling run as well.
                imm.hideSoftInputFromWindow(this.findFocus().windowToken, 0)
            }
            return@OnEditorActionListener false
        })
        this.setOnFocusChangeListener(OnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                append(" ")
        })
    }
}
