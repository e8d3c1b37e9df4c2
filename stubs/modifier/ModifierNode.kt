// Stand-in for a node of Compose's modifier chain, under the name the minified code imports; Compose
// is a renderer and is not rebuilt. The reset steps of a reused node only clear its state.
package modifier

open class ModifierNode {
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
}
