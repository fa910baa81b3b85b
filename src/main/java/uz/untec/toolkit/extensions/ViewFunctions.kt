package uz.untec.toolkit.extensions

import android.view.View

// Plain forms of the View extensions; a file of their own, as both compile to static show(View)
// and gone(View).

fun show(view: View) = view.show()

fun gone(view: View) = view.gone()
