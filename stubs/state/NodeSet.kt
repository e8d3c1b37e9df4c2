// Stand-in for Compose's queue of nodes waiting for measure or layout, under the name the minified code
// imports. The constructor arguments are the minified default-argument form and are not used.
package state

import layout.NodeSortedSet

class NodeSet(@Suppress("UNUSED_PARAMETER") flags: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) {
    @JvmField val nodes = NodeSortedSet()

    fun add(node: Any?) {
        nodes.add(node)
    }
}
