// Stand-in for Compose foundation's scrolling logic, under the name the app's code imports (Compose is
// a renderer and is not rebuilt). It scrolls [scrollableState] on [orientation] through the scope
// that runs the scroll ([outerScope]), letting [overscrollEffect], when there is one, take part of
// each delta; the scrollable state, the scope and the effect are Compose's and handed in. Deltas are
// packed geometry.Offset values; performScroll scrolls by the delta's part on the axis and gives back
// what was consumed, on that axis.
package gestures

import geometry.Offset

class ScrollingLogic(
    @JvmField val orientation: Orientation,
    @JvmField val scrollableState: ScrollableState,
    @JvmField val overscrollEffect: OverscrollEffect?,
    @JvmField var outerScope: ScrollScope
) {
    @JvmField
    var latestScrollSource: Int = 1

    @JvmField
    val performScrollForOverscroll: (Long) -> Long = { delta -> performScroll(this, outerScope, delta, latestScrollSource) }

    interface ScrollableState {
        fun canScrollForward(): Boolean
        fun canScrollBackward(): Boolean
    }

    interface ScrollScope {
        fun scrollBy(pixels: Float): Float
    }

    interface OverscrollEffect {
        fun applyToScroll(delta: Long, source: Int, performScroll: (Long) -> Long): Long
    }

    companion object {
        @JvmStatic
        fun performScroll(logic: ScrollingLogic, scope: ScrollScope, delta: Long, source: Int): Long {
            return if (logic.orientation == Orientation.Horizontal) {
                Offset.pack(scope.scrollBy(Offset.x(delta)), 0.0f)
            } else {
                Offset.pack(0.0f, scope.scrollBy(Offset.y(delta)))
            }
        }
    }
}
