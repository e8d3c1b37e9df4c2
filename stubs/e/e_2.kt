// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s content-in-view node (one frame of its animation), under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package e

/** Scrolls [scope] by each frame's delta and moves the node's item by what was used. */
class e_2(
    private val node: i1.j_2,
    private val job: eu.f1_2,
    private val scope: i1.k1_2,
    @JvmField val kind: Int
) : (Float) -> Any? {
    override fun invoke(delta: Float): Any? {
        val used = scope.a(delta)
        node.offset -= used
        if (Math.abs(used) < Math.abs(delta)) {
            job.cancel(java.util.concurrent.CancellationException("Scroll animation cancelled because the scroll was not consumed"))
        }
        return Unit
    }
}
