// Stand-in for Compose's BorderCache, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the path, image, canvas and draw scope a border reuses between draws.
package foundation

import android.graphics.Canvas
import drawscope.CanvasScope
import graphics.AndroidImage
import graphics.AndroidPath

class BorderCache {
    @JvmField var borderPath: AndroidPath? = null
    @JvmField var imageBitmap: AndroidImage? = null
    @JvmField var canvas: Canvas? = null
    @JvmField var drawScope: CanvasScope? = null
}
