// Stand-in for Compose's a drag's scroll state, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the value dragged, its largest value, and the fraction left over from the last drag.
package foundation

import runtimestate.IntValue

class DragController(@JvmField val valueState: IntValue, @JvmField val maxSize: IntValue) {
    @JvmField
    var splitOffset: Float = 0f
}
