/*
 * Formats phone digits as they are typed and reports the state to one listener. A TextWatcher
 * hands each edit to format. format keeps up to nine digits, drops a leading 998 from a longer
 * paste and inserts the group spaces. It writes the result back and puts the cursor after the same
 * count of digits. valid and showError remember what was last reported, so onValidChanged and
 * onShouldShowErrorChanged fire only on a change. Focus changes recompute the error state too.
 */
package uz.untec.toolkit.utils

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Phone input for the 9 digits that follow +998 (the prefix itself is not part of the text),
 * shown as "90 123 45 67".
 */
class PhoneNumberEditTextView : AppCompatEditText {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    interface Listener {
        /**
         * [extractedValue] holds the digits only ("901234567"), [formattedValue] the text as shown
         * ("90 123 45 67"); [maskFilled] is true once all 9 digits are in.
         */
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)

        fun onValidChanged(isValid: Boolean)

        /** True while a started but unfinished number is left without focus. */
        fun onShouldShowErrorChanged(shouldShow: Boolean)
    }

    private var listener: Listener? = null
    /**
     * Set while format writes its own text back, so the watcher's nested afterTextChanged call
     * does not format again.
     */
    private var selfChange = false
    /**
     * Both start false, so a listener hears nothing until a value actually changes.
     */
    private var valid = false
    private var showError = false

    init {
        inputType = InputType.TYPE_CLASS_PHONE
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (!selfChange) format(s)
            }
        })
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun format(s: Editable) {
        var digits = s.filter { it in '0'..'9' }.toString()
        // A pasted full number keeps only the part after the country code.
        if (digits.length > DIGITS && digits.startsWith(COUNTRY_CODE)) digits = digits.substring(COUNTRY_CODE.length)
        digits = digits.take(DIGITS)
        // Digits left of the cursor in the raw text. With the cursor after "90 1" this is 3, so
        // the cursor later lands after the third digit of the formatted text.
        val digitsBeforeCursor = s.take(selectionEnd.coerceAtLeast(0)).count { it in '0'..'9' }
        val formatted = StringBuilder()
        // Spaces before indices 2, 5 and 7 make groups of 2-3-2-2: "901234567" becomes "90 123 45
        // 67".
        digits.forEachIndexed { i, c ->
            if (i == 2 || i == 5 || i == 7) formatted.append(' ')
            formatted.append(c)
        }
        // When the text already matches, nothing is written and the cursor stays where the user
        // put it.
        if (formatted.toString() != s.toString()) {
            selfChange = true
            s.replace(0, s.length, formatted)
            selfChange = false
            var cursor = 0
            var seen = 0
            // Walks the formatted text until digitsBeforeCursor digits are passed. For 3 in "90
            // 123" it stops at index 4, just after the "1".
            while (seen < digitsBeforeCursor && cursor < formatted.length) {
                if (formatted[cursor] != ' ') seen++
                cursor++
            }
            setSelection(cursor)
        }
        val filled = digits.length == DIGITS
        listener?.onTextChanged(filled, digits, formatted.toString())
        // onTextChanged fires on every edit, onValidChanged only when fullness flips.
        if (filled != valid) {
            valid = filled
            listener?.onValidChanged(filled)
        }
        updateShowError()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateShowError()
    }

    private fun updateShowError() {
        // The error shows only for a number that is started but not full, and only while the field
        // is unfocused.
        val shouldShow = !valid && !text.isNullOrEmpty() && !hasFocus()
        if (shouldShow != showError) {
            showError = shouldShow
            listener?.onShouldShowErrorChanged(shouldShow)
        }
    }

    private companion object {
        const val DIGITS = 9
        const val COUNTRY_CODE = "998"
    }
}
