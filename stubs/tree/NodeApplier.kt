// Stand-in for Compose's node applier, under the name the minified code imports (Compose is a renderer
// and is not rebuilt): push/pop walk down and up the tree, the others change the current node's children.
package tree


interface NodeApplier {
    fun push(node: Any?)
    fun pop()
    fun insertAt(index: Int, node: Any?)
    fun onEntryBound(index: Int, node: Any?)
    fun onRangeChanged(from: Int, to: Int, count: Int)
    fun onRangeRemoved(index: Int, count: Int)
    fun onInvalidate()
    fun dispatch(value: Any?, action: (Any?, Any?) -> Unit)
}
