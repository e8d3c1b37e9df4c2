package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Window insets for a screen's root; kind 28 is the login form inside CheckoutActivity and kind 10
 * the billboard filter inside MainActivity, padded by the status and navigation bars so their views
 * stay clear of both.
 */
class WindowInsetsHandler(private val kind: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (kind == 28 || kind == 10) {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, bars.top, view.paddingRight, bars.bottom)
        }
        return insets
    }
}
