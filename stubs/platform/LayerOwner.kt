// Stand-in for Compose's a graphics layer owner, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the block that draws the layer.
package platform

import android.graphics.Canvas
import layer.LayerHandle

class LayerOwner {
    @JvmField
    var drawBlock: ((Canvas, LayerHandle) -> Unit)? = null
}
