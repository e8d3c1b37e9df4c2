// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s content-in-view node of a scrollable, under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package i1

/** The item to bring into view: where it starts and how big it is, inside a container of [containerSize]. */
class j_2(@JvmField var offset: Float, @JvmField var size: Float, @JvmField var containerSize: Float) {
    companion object {
        /** The scroll that brings the node's item into view under [spec]. */
        @JvmStatic
        fun y0(node: j_2, spec: e_2): Float = spec.a(node.offset, node.size, node.containerSize)
    }
}
