// Stand-in for Compose's Color(...), ImageBitmap(...) and Canvas(ImageBitmap), under the name the app's code imports (Compose is a renderer and is not
// rebuilt): colours, images and canvases from the platform.
package graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import colorspace.ColorSpace

object GraphicsFactory {
    @JvmStatic
    fun color(c1: Float, c2: Float, c3: Float, alpha: Float, space: ColorSpace): Long =
        android.graphics.Color.pack(c1, c2, c3, alpha, space.platform)

    /** config: 0 ARGB_8888, 1 ALPHA_8, 2 RGB_565, 3 RGBA_F16, 4 HARDWARE (as BitmapConfigs). */
    @JvmStatic
    fun createImage(width: Int, height: Int, config: Int): AndroidImage =
        AndroidImage(Bitmap.createBitmap(width, height, BitmapConfigs.toBitmapConfig(config)))

    @JvmStatic
    fun canvasFor(image: AndroidImage): Canvas = Canvas(image.bitmap)
}
