// Stand-in for Compose's ImageBitmapConfig conversions, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): platform bitmap configs to and from their numbers.
package graphics

import android.graphics.Bitmap

object BitmapConfigs {
    @JvmStatic
    fun toImageConfig(config: Bitmap.Config): Int = when (config) {
        Bitmap.Config.ALPHA_8 -> 1
        Bitmap.Config.RGB_565 -> 2
        Bitmap.Config.RGBA_F16 -> 3
        Bitmap.Config.HARDWARE -> 4
        else -> 0
    }

    @JvmStatic
    fun toBitmapConfig(config: Int): Bitmap.Config = when (config) {
        1 -> Bitmap.Config.ALPHA_8
        2 -> Bitmap.Config.RGB_565
        3 -> Bitmap.Config.RGBA_F16
        4 -> Bitmap.Config.HARDWARE
        else -> Bitmap.Config.ARGB_8888
    }
}
