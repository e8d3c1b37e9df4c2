package app.listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Window insets for a button; kind 27 pads the button's bottom by the navigation bar's height, so
 * its label stays clear of the bar while its background reaches the screen's edge.
 */
class ButtonInsetsListener(private val kind: Int) : OnApplyWindowInsetsListener {
    private var basePadding = -1

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (kind == 27) {
            if (basePadding < 0) basePadding = view.paddingBottom
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, basePadding + bottom)
        }
        return insets
    }
}
