/*
 * Paints the window's navigation bar with a given color, switching off light navigation bar
 * appearance and, on Android Q and later, turning on system contrast enforcement.
 */
package app.systembars

import android.os.Build
import android.view.View
import android.view.Window

import app.appearance.AppearanceController
import app.graphics.ColorMath
import app.graphics.ColorValue
import app.platform.InsetsController

class NavigationBarColorController(view: View, val window: Window?) :
  SystemBarsController {
  /**
   * Null when no window is given, so the appearance call below is skipped in that case.
   */
  val systemBarsHelper = window?.let { InsetsController(view, window) }

  override fun setNavigationBarColor(
    color: Long,
    transformColorForLightContent: Function1<ColorValue, ColorValue>
  ) {
    systemBarsHelper?.let { (it.impl as AppearanceController).setLightNavigationBars(false) }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && window != null) {
      window.isNavigationBarContrastEnforced = true
    }
    window?.navigationBarColor = ColorMath.toArgb(color)
  }
}
