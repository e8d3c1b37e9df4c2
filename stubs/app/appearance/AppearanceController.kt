// Stand-in for a minified piece of androidx core's window insets controller, under the name the
// app's code names. It hands on to the served WindowInsetsControllerCompat.
package app.appearance

import androidx.core.view.WindowInsetsControllerCompat

/** Sets whether the system bars draw dark icons for a light background. */
class AppearanceController(private val controller: WindowInsetsControllerCompat) {
    fun setLightNavigationBars(light: Boolean) {
        controller.isAppearanceLightNavigationBars = light
    }
}
