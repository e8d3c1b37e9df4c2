// Stand-in for a class of Compose's graphics, under the name the app's code imports (Compose is a renderer and is not
// rebuilt; nothing here draws on a screen): a path over a platform path, with the bounds and radii buffers its rounded rectangles reuse.
package app.drawing

import android.graphics.Path
import android.graphics.RectF

class PathState(@JvmField val path: Path = Path()) {
    @JvmField
    var bounds: RectF? = null

    @JvmField
    var radii: FloatArray? = null
}
