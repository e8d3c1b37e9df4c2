// Stand-in for Compose's the alignment lines calculation, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): collects the lines of an owner's children, as positions in the owner.
package node

import layouts.LineKey

class LayoutWalker(@JvmField val owner: Any) {
    @JvmField
    val collected: MutableMap<LineKey, Int> = LinkedHashMap()

    fun linesFor(coordinator: Coordinator): Map<LineKey, Int> = coordinator.lines

    fun positionOf(coordinator: Coordinator, key: LineKey): Int = coordinator.lines.getValue(key)

    companion object {
        /** Keeps the first position found for each line. */
        @JvmStatic
        fun addLine(walker: LayoutWalker, key: LineKey, position: Int, coordinator: Coordinator) {
            walker.collected.putIfAbsent(key, position)
        }
    }
}
