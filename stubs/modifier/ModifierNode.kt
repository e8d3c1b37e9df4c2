// Stand-in for a node of Compose's modifier chain, under the name the minified code imports; Compose
// is a renderer and is not rebuilt. The reset steps of a reused node only clear its state. A node that
// stands as an element of a modifier (app.pointer.TouchEventNode) is a modifier of one element:
// folding and any see the node itself.
package modifier

import ui.ModifierChain

open class ModifierNode : ModifierChain {
    @JvmField var isAttached = false
    @JvmField var parent: ModifierNode? = null
    @JvmField var child: ModifierNode? = null
    @JvmField var kinds = 0
    @JvmField var resetCount = 0

    open fun resetState() {
        resetCount++
    }

    open fun notifyReset() {}

    open fun refreshAfterReset() {}

    open fun resetCoordinator() {}

    open fun foldIn(initial: Any?, operation: (Any?, Any?) -> Any?): Any? = operation.invoke(initial, this)

    open fun any(predicate: (ModifierNode) -> Boolean): Boolean = predicate(this)
}
