// Stand-in for Compose's LazyListMeasureResult, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a measured list, which takes a small scroll without measuring again when it can.
package lazylist

class ListLayoutResult(@JvmField var canScrollBy: Int) {
    @JvmField
    var scrolled = 0

    fun tryApplyScroll(delta: Int, updateState: Boolean): Boolean {
        if (Math.abs(delta) > canScrollBy) return false
        if (updateState) scrolled += delta
        return true
    }
}
