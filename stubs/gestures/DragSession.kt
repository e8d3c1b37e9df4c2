// Stand-in for Compose foundation's scroll-backed draggable state, under the name the app's code
// imports (Compose is a renderer and is not rebuilt): a drag's moves go to the scroll scope that
// runs the current scroll, [scrollScope], which the scroll sets before the drag block runs.
package gestures

class DragSession(@JvmField var scrollScope: ScrollingLogic.ScrollScope) : DragScope {
    /** Where the drag block delivers its moves: this session, handing on to [scrollScope]. */
    val dragScope: DragScope
        get() = this

    override fun dragBy(delta: Float) {
        scrollScope.scrollBy(delta)
    }
}
