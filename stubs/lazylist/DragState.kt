// Stand-in for Compose's LazyListState, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a list's scroll state.
package lazylist

import runtimestate.ObservableValue

class DragState(result: ListLayoutResult) {
    @JvmField var pendingScroll: Float = 0f
    @JvmField val measureResultState = ObservableValue(result)
    @JvmField var lookaheadResult: ListLayoutResult? = null
    @JvmField var lookingAhead: Boolean = false
    @JvmField val scrollSignal = ObservableValue(Unit)
    @JvmField var remeasureTarget: Remeasurable? = null
    @JvmField var canForward: Boolean = true
    @JvmField var canBackward: Boolean = true
    @JvmField var scrolledBy: Float = 0f

    fun canScrollForward(): Boolean = canForward

    fun canScrollBackward(): Boolean = canBackward

    fun currentResult(): ListLayoutResult = measureResultState.value as ListLayoutResult

    fun applyResult(result: ListLayoutResult, lookahead: Boolean, visibleChanged: Boolean) {
        pendingScroll -= result.scrolled
        result.scrolled = 0
        if (!lookahead) measureResultState.value = result
    }

    fun notifyScroll(delta: Float, result: ListLayoutResult) {
        scrolledBy += delta
    }
}
