package app.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard when the view is tapped. It listens to touches, so the view's own click
 * listener still runs.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.hideKeyboardOnClick() = setOnTouchListener { view, event ->
    if (event.action == MotionEvent.ACTION_UP) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
    false
}
