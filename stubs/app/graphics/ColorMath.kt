// Stand-in for Compose's colour helpers, under the name the app's code names (Compose is not served
// in this form). It holds only the members app.systembars uses, on packed sRGB colours.
package app.graphics

object ColorMath {
    /** The packed sRGB colour for ARGB [argb]. */
    @JvmStatic
    fun pack(argb: Int): Long = argb.toLong() shl 32

    /** The ARGB int of packed colour [color]. */
    @JvmStatic
    fun toArgb(color: Long): Int = (color ushr 32).toInt()

    /** [foreground] drawn over [background] (source-over), as a packed colour. */
    @JvmStatic
    fun composite(foreground: Long, background: Long): Long {
        val fg = toArgb(foreground)
        val bg = toArgb(background)
        val fa = (fg ushr 24) / 255f
        val ba = (bg ushr 24) / 255f
        val a = fa + ba * (1f - fa)
        if (a == 0f) return pack(0)
        fun channel(shift: Int): Int {
            val f = ((fg shr shift) and 0xFF) / 255f
            val b = ((bg shr shift) and 0xFF) / 255f
            return Math.round((f * fa + b * ba * (1f - fa)) / a * 255f)
        }
        return pack((Math.round(a * 255f) shl 24) or (channel(16) shl 16) or (channel(8) shl 8) or channel(0))
    }
}
