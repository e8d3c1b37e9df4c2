// Stand-in for Compose's Color, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a colour packed into one long by the platform (android.graphics.Color.pack).
package graphics

import colorspace.ColorSpace

class ColorValue(@JvmField val packed: Long) {
    companion object {
        /** Opaque black. */
        @JvmField
        val defaultColor: Long = android.graphics.Color.pack(0xff000000.toInt())

        @JvmStatic
        fun convert(color: Long, space: ColorSpace): Long = android.graphics.Color.convert(color, space.platform)
    }
}
