package uz.untec.toolkit.utils.amountedittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.math.BigDecimal
import java.math.RoundingMode
import uz.untec.toolkit.utils.amountedittext.controller.DeleteController
import uz.untec.toolkit.utils.amountedittext.controller.InputController

/**
 * Money input: the typed number is shown grouped by thousands with spaces ("20 000") followed by
 * [currency], and each change of its value is reported.
 *
 * Subclasses may override [inputController] and [deleteController]; they are read only once text
 * changes, never while this class is constructed.
 */
open class AmountEditText(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    open val inputController: InputController = InputController('.', 2, 15)

    open val deleteController: DeleteController = DeleteController(15)

    /** Shown right after the number, e.g. " сум"; not shown while the field is empty. */
    var currency: String = ""
        set(value) {
            field = value
            reformat(text?.toString() ?: "", selectionEnd)
        }

    private var amount: Double? = null
    private var valueChangedListener: ((newValue: Double?, oldValue: Double?) -> Unit)? = null
    private var selfChange = false
    private var ready = false

    init {
        addTextChangedListener(object : TextWatcher {
            private var oldText = ""
            private var oldCursor = 0
            private var editStart = 0
            private var removed: CharSequence = ""

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (selfChange) return
                oldText = s.toString()
                oldCursor = selectionEnd
                editStart = start
                removed = if (after == 0) s.subSequence(start, start + count) else ""
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (selfChange) return
                val deleted = deleteController.onDeleted(s.toString(), editStart, removed, inputController)
                if (deleted != null) reformat(deleted.first, deleted.second, oldText, oldCursor)
                else reformat(s.toString(), selectionEnd, oldText, oldCursor)
            }
        })
        ready = true
    }

    /** Shows [amount] (null empties the field), rounded to the decimals the input allows. */
    fun setAmount(amount: Double?) {
        val plain = amount?.let {
            BigDecimal.valueOf(it).setScale(inputController.decimalDigits, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString().replace('.', inputController.separator)
        }
        setText(plain ?: "")
    }

    fun setOnValueChangedListener(listener: (newValue: Double?, oldValue: Double?) -> Unit) {
        valueChangedListener = listener
    }

    /** Px for [dp] as a Float, the form setTextSize needs (used by subclasses). */
    protected fun Context.dpToPx(dp: Int): Float = dp * resources.displayMetrics.density

    /**
     * Replaces the text by the formatted number made of the significant characters of [input],
     * keeping the cursor after as many of them as stood before [cursor]. Input that is no valid
     * number puts [fallback] back instead.
     */
    private fun reformat(input: String, cursor: Int, fallback: String? = null, fallbackCursor: Int = 0) {
        val controller = inputController
        val body = if (currency.isNotEmpty() && input.endsWith(currency)) input.dropLast(currency.length) else input
        val number = controller.normalize(body.filter { controller.isSignificant(it) })
        if (number == null) {
            if (fallback != null) replaceText(fallback, fallbackCursor)
            return
        }
        val before = body.take(cursor.coerceAtLeast(0)).count { controller.isSignificant(it) }
        val integer = number.substringBefore(controller.separator)
        val shown = if (number.isEmpty()) "" else
            integer.reversed().chunked(3).joinToString(" ").reversed() + number.substring(integer.length) + currency
        var position = 0
        var seen = 0
        while (seen < before && position < shown.length - currency.length) {
            if (controller.isSignificant(shown[position])) seen++
            position++
        }
        replaceText(shown, position)
        val newAmount = number.ifEmpty { null }?.replace(controller.separator, '.')?.toDouble()
        if (newAmount != amount) {
            val oldAmount = amount
            amount = newAmount
            valueChangedListener?.invoke(newAmount, oldAmount)
        }
    }

    private fun replaceText(value: String, cursor: Int) {
        val editable = text ?: return
        selfChange = true
        if (editable.toString() != value) {
            // The input type's key listener stands among the editable's filters and would strip
            // the grouping spaces and the currency, so the formatted text is written past them.
            val filters = editable.filters
            editable.filters = emptyArray()
            editable.replace(0, editable.length, value)
            editable.filters = filters
        }
        selfChange = false
        setSelection(cursor.coerceIn(0, editable.length))
    }

    /** Keeps the cursor out of the currency suffix. */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val editable = if (ready) text else null
        if (editable != null && currency.isNotEmpty() && editable.endsWith(currency)) {
            val limit = editable.length - currency.length
            if (selStart > limit || selEnd > limit) return setSelection(minOf(selStart, limit), minOf(selEnd, limit))
        }
        super.onSelectionChanged(selStart, selEnd)
    }
}
