package views

import android.content.Context
import android.util.TypedValue
import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/** The current theme's value of [attr], resolving references. */
fun Context.resolveAttribute(attr: Int): TypedValue =
    TypedValue().also { theme.resolveAttribute(attr, it, true) }
