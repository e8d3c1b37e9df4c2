// Stand-in for Compose's traverseDescendants, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): visits the nodes below a node of the chain, in order, until a visit cancels.
package node

import modifier.ModifierNode

object NodeTraversal {
    @JvmStatic
    fun traverseDescendants(node: ModifierNode, visitor: (Any?) -> Any?) {
        var current = node.child
        while (current != null) {
            if (visitor(current) == TraversalResult.CancelTraversal) return
            current = current.child
        }
    }
}
