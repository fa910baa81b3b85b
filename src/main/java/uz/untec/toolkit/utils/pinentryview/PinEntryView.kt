/*
 * Draws one square box per allowed digit in place of the usual EditText background and text. init
 * fixes the box count from an existing LengthFilter, or adds one of six, so the text never
 * outgrows the boxes. onSelectionChanged keeps the cursor at the end. onTextChanged starts a short
 * scale-up whose value onDraw uses to size the newest digit. onDraw outlines filled boxes and the
 * current box in the text color and the rest in light gray.
 */
package uz.untec.toolkit.utils.pinentryview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Code input drawn as one box per digit; the number of boxes comes from android:maxLength
 * (6 when unset).
 */
class PinEntryView : AppCompatEditText {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Fixed in init. Later filter changes do not change the box count.
     */
    private val digits: Int
    private var hasAnimation = true
    /**
     * Scale of the newest digit, 0 to 1 while the animation runs. onDraw reads it.
     */
    private var digitScale = 1f
    private val density = resources.displayMetrics.density
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
    }
    private val box = RectF()
    /**
     * Stays false while the super constructor runs, so onSelectionChanged falls back to the
     * default behaviour until init ends.
     */
    private var ready = false

    init {
        val lengthFilter = filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()
        digits = lengthFilter?.max ?: DEFAULT_DIGITS
        // An XML maxLength is kept as is. Otherwise input is capped at six, matching the box
        // count.
        if (lengthFilter == null) filters = filters + InputFilter.LengthFilter(digits)
        inputType = InputType.TYPE_CLASS_NUMBER
        isCursorVisible = false
        // onDraw paints the boxes and digits itself and does not call super, so neither the
        // background nor the normal text appears.
        background = null
        ready = true
    }

    /**
     * Whether a newly typed digit grows into its box rather than appearing at once.
     */
    fun setHasAnimation(hasAnimation: Boolean) {
        this.hasAnimation = hasAnimation
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Also runs from the super constructor, before hasAnimation is set.
        if (hasAnimation && lengthAfter > lengthBefore) {
            // Each added character runs the scale from 0 to 1 over 150 ms. Deletions do not
            // animate.
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 150
                addUpdateListener {
                    digitScale = it.animatedValue as Float
                    invalidate()
                }
            }.start()
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // Typing always goes to the end.
        if (!ready) return super.onSelectionChanged(selStart, selEnd)
        val length = text?.length ?: 0
        // A move away from the end, such as a tap on a middle box, is replaced by a selection at
        // the end. That selection comes back here and reaches super.
        if (selStart != length || selEnd != length) setSelection(length)
        else super.onSelectionChanged(selStart, selEnd)
    }

    override fun onDraw(canvas: Canvas) {
        val value = text?.toString() ?: ""
        val gap = 8 * density
        val available = (width - paddingLeft - paddingRight).toFloat()
        // The box side is the smaller of the width share and the inner height. For example, 300 px
        // inner width, 6 boxes and a 16 px gap give (300 - 80) / 6, about 36.7 px.
        val size = minOf((available - gap * (digits - 1)) / digits, (height - paddingTop - paddingBottom).toFloat())
        // Any width left over is split evenly on both sides, so the row is centered.
        var left = paddingLeft + (available - size * digits - gap * (digits - 1)) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2
        val textPaint = paint
        textPaint.color = currentTextColor
        textPaint.textAlign = Paint.Align.CENTER
        val baseTextSize = textPaint.textSize
        for (i in 0 until digits) {
            box.set(left, top, left + size, top + size)
            // Marks the box that takes the next digit. When all boxes are filled, the last one
            // stays marked.
            val current = isFocused && i == value.length.coerceAtMost(digits - 1)
            boxPaint.color = if (i < value.length || current) currentTextColor else Color.LTGRAY
            canvas.drawRoundRect(box, 6 * density, 6 * density, boxPaint)
            if (i < value.length) {
                // Only the newest digit uses the animated size.
                if (hasAnimation && i == value.length - 1) textPaint.textSize = baseTextSize * digitScale
                // Centers the glyph vertically by offsetting the baseline by half of descent plus
                // ascent.
                val y = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
                canvas.drawText(value, i, i + 1, box.centerX(), y, textPaint)
                // Restores the size before the next box is drawn.
                textPaint.textSize = baseTextSize
            }
            left += size + gap
        }
    }

    private companion object {
        const val DEFAULT_DIGITS = 6
    }
}
