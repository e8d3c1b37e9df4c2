// Stand-in for Compose's NodeCoordinator, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a layer of a node's layout, the one that wraps it, and the alignment lines it gives.
package node

import layouts.LineKey

class Coordinator(@JvmField var wrappedBy: Coordinator?) {
    @JvmField
    val lines: MutableMap<LineKey, Int> = LinkedHashMap()
}
