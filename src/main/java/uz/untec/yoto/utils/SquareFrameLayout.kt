/*
 * A FrameLayout that measures itself and its children as usual, then replaces its own measured
 * height with its measured width so it takes up a square.
 */
package uz.untec.yoto.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SquareFrameLayout : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's measure runs first so measuredWidth holds the settled width; children are
        // still measured against the original height spec, not the square size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height follows the measured width, making the layout square
        setMeasuredDimension(measuredWidth, measuredWidth)

    }
}
