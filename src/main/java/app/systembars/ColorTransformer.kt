/*
 * Composites SystemBarDefaults.overlayColor over an input color to produce the transformed color
 * value.
 */
package app.systembars

import app.graphics.ColorMath
import app.graphics.ColorValue

object ColorTransformer : Function1<ColorValue, ColorValue> {
  override fun invoke(color: ColorValue): ColorValue {
    return ColorValue(ColorMath.composite(SystemBarDefaults.overlayColor, color.value))
  }
}
