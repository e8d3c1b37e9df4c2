package app.systembars

import app.graphics.ColorValue

/** Colours the window's system bars; [NavigationBarColorController] does it for a window. */
interface SystemBarsController {
  fun setNavigationBarColor(color: Long, transformColorForLightContent: Function1<ColorValue, ColorValue>)
}
