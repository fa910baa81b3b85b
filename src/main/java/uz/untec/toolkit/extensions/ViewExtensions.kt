package uz.untec.toolkit.extensions

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Slides the view in from beyond the right screen edge to its place, then calls [onEnd].
 */
fun View.animRightToCenter(duration: Long, onEnd: () -> Unit) {
    translationX = resources.displayMetrics.widthPixels.toFloat()
    animate().translationX(0f).setDuration(duration).withEndAction { onEnd() }.start()
}

/**
 * Slides the view up from below its place (by its height, or 100dp before layout), then calls
 * [onEnd].
 */
fun View.animBottomToCenter(duration: Long, onEnd: () -> Unit) {
    translationY = if (height > 0) height.toFloat() else 100 * resources.displayMetrics.density
    animate().translationY(0f).setDuration(duration).withEndAction { onEnd() }.start()
}

/**
 * Shows [text] and makes the first occurrence of [clickable] inside it a link that runs [onClick].
 */
fun TextView.setClickableTextWithSpan(text: String, clickable: String, onClick: () -> Unit) {
    val spannable = SpannableString(text)
    val start = text.indexOf(clickable)
    if (start >= 0) {
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, start + clickable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setDrawableEnd(@DrawableRes res: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0)
}

fun ProgressBar.updateColor(@ColorRes res: Int) {
    indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, res))
}
