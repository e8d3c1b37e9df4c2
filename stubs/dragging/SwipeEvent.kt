// Stand-in for Compose's a drag event, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the drag amount, packed as an offset.
package dragging

class SwipeEvent(@JvmField val packed: Long)
