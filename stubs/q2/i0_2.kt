// Stand-in for a minified class of Compose's graphics, under the name the app's code names (Compose is
// a renderer and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package q2

import kotlin.math.pow

object i0_2 {
    /** The rectangle shape (for app.signup.ui.UiHelpers). */
    @JvmField
    val a: graphics.CardLevel = object : graphics.CardLevel {
        override fun toString(): String = "RectangleShape"
    }

    /** The relative luminance of the sRGB colour packed in [color] (its ARGB in the high 32 bits), 0 to 1. */
    @JvmStatic
    fun m(color: Long): Float {
        val argb = (color ushr 32).toInt()
        fun linear(channel: Int): Double {
            val c = channel / 255.0
            return if (c <= 0.04045) c / 12.92 else ((c + 0.055) / 1.055).pow(2.4)
        }
        val luminance = 0.2126 * linear(argb shr 16 and 0xFF) + 0.7152 * linear(argb shr 8 and 0xFF) +
            0.0722 * linear(argb and 0xFF)
        return luminance.toFloat().coerceIn(0f, 1f)
    }

    /** The colour of the ARGB int [argb], packed as this stand-in's colours are (ARGB in the high 32 bits; for app.checkout.AppBarOrButtonContent). */
    @JvmStatic
    fun c(argb: Int): Long = (argb.toLong() and 0xFFFFFFFFL) shl 32
}
