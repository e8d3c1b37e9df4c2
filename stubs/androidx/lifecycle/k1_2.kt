// Stand-in for a minified class of androidx (a result callback), under the name the app's code names (androidx ships it minified only
// inside another build). It holds only the members app.billboard3.ContinuationTask uses.
package androidx.lifecycle

/** Hands each result on to the block it wraps. */
class k1_2(private val block: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = block(result)
}
