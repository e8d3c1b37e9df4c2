// Stand-ins for layout nodes of the UI toolkit, under the names the app's code names (the renderer is
// not rebuilt). app.dispatch2.FunctionReferenceAdapter kind 28 invalidates an attachable node.
package app.layout

/** A node that can be told its layout is no longer valid. */
interface AttachableNode {
    fun onInvalidated()
}

object NodeUpdates {
    @JvmStatic
    fun invalidate(node: AttachableNode) {
        node.onInvalidated()
    }
}
