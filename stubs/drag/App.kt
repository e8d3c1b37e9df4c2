// Stand-in for Compose foundation's anchored drag session, under the name the app's code imports
// (Compose is a renderer and is not rebuilt): the anchored draggable state it drags. The state's
// offset starts unset (NaN, taken as 0); offsetForDelta is the offset a drag by [delta] leads to,
// and its drag scope moves the offset there.
package drag

class App(@JvmField val state: State) {
    class State {
        @JvmField
        var offset: Float = Float.NaN

        @JvmField
        val dragScope: DragScope = DragScope { newOffset -> offset = newOffset }

        fun offsetForDelta(delta: Float): Float = (if (offset.isNaN()) 0.0f else offset) + delta
    }

    fun interface DragScope {
        fun dragTo(newOffset: Float)
    }
}
