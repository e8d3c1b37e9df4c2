// Stand-in for a minified androidx core window insets controller, under the name the app's code
// names. It hands on to the served WindowInsetsControllerCompat; [impl] is its per-API part.
package app.platform

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import app.appearance.AppearanceController

class InsetsController(view: View, window: Window) {
    @JvmField
    val impl: Any = AppearanceController(WindowInsetsControllerCompat(window, view))
}
