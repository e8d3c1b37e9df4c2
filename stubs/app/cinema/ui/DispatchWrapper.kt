package app.cinema.ui

import android.view.View

/** Stand-in for the minified soft-keyboard controller: the view whose window the insets act on. */
class DispatchWrapper(val view: View)
