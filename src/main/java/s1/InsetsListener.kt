package s1

import android.view.View
import android.view.ViewGroup
import androidx.core.splashscreen.SplashScreen
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * kind 15 pads a view's top by the status bar, 16 lifts it by the navigation bar, 18 is the splash
 * screen's keep condition: the system splash leaves at once and SplashActivity's own views show.
 */
class InsetsListener(private val kind: Int) : OnApplyWindowInsetsListener, SplashScreen.KeepOnScreenCondition {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        when (kind) {
            15 -> view.setPadding(view.paddingLeft, bars.top, view.paddingRight, view.paddingBottom)
            16 -> (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.bottomMargin = bars.bottom
                view.layoutParams = it
            }
        }
        return insets
    }

    override fun shouldKeepOnScreen(): Boolean = false
}
