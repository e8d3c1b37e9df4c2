// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s tap handler, under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package i1

/** On a tap, hands its position on to the handler held in [handler]. */
class g1_2(private val handler: x1.w0_2<*>, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(position: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (handler.value as? (Any?) -> Any?)?.invoke(position)
        return Unit
    }
}
