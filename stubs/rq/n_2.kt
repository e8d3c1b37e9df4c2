// Stand-in for a minified lambda of Compose's text (Compose is a renderer and not on the class path),
// under the name the app's code names; it holds only what app.core.ComponentHolder uses.
package rq

/** Kind 13: whether an annotation's item styles spans, that is, is no paragraph style (t3.u_2). */
class n_2(private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = when (kind) {
        13 -> item !is t3.u_2
        else -> throw IllegalArgumentException("No test of kind $kind")
    }
}
