// Stand-in for Compose's modifier node chain under the name the minified code imports; Compose is a
// renderer and is not rebuilt. head and tail are the chain's ends, linked by ModifierNode.child/parent.
package layout

import modifier.ModifierNode

class NodeChain {
    @JvmField val tail: TailModifierNode = TailModifierNode()
    @JvmField var head: ModifierNode = tail
    @JvmField var aggregateKinds = 0

    /** Recomputes the kinds that the chain's nodes hold, as one bit set. */
    fun syncAggregates() {
        var kinds = 0
        var node: ModifierNode? = head
        while (node != null) {
            kinds = kinds or node.kinds
            node = node.child
        }
        aggregateKinds = kinds
    }

    fun has(kind: Int): Boolean = (aggregateKinds and kind) != 0
}
