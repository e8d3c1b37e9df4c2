// Stand-in for Compose's BorderModifierNode, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a border's width (dp), shape and brush, and its cache.
package foundation

import graphics.Brush
import graphics.Shape

class BorderNode(@JvmField var width: Float, @JvmField var shape: Shape, @JvmField var brush: Brush) {
    @JvmField
    var cache: BorderCache? = null
}
