package extensions

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * Lets the screen draw under a transparent status bar.
 */
fun Activity.setStatusBarTransparent() {
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    window.statusBarColor = Color.TRANSPARENT
}
