// Stand-in for Compose's a drag tracker, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the last drag event, as state.
package dragging

import runtimestate.ObservableValue

class SwipeTracker {
    @JvmField
    val state = ObservableValue(null)
}
