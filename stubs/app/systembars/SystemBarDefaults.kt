// Stand-in for the system bar helper library's defaults, under the name the app's code names
// (outside code that can't be had in this form). It holds only the member app.systembars uses.
package app.systembars

import app.graphics.ColorMath

object SystemBarDefaults {
    /** The scrim laid over a light colour on bars whose icons can't turn dark: black at 30%. */
    @JvmField
    val overlayColor: Long = ColorMath.pack(0x4D000000)
}
