package app.views

import android.view.View

/** Hides the view and frees its space in the layout. */
fun View.setGone() {
    visibility = View.GONE
}

/** Shows the view. */
fun View.setVisible() {
    visibility = View.VISIBLE
}
