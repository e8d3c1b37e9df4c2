// Stand-in for a minified class of Compose's text (Compose is a renderer and not on the class path),
// under the name the app's code names; it holds only what app.core.ComponentHolder uses.
package t3

/** Kind 1: orders ranges (t3.d_2) by their start. */
class e_2(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        1 -> (first as d_2).b.compareTo((second as d_2).b)
        else -> throw IllegalArgumentException("No order of kind $kind")
    }
}
