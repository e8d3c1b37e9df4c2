// Stand-in for a minified sequence of the Kotlin standard library, under the name the app's code
// names; the kind picks the step: 0 flattens each element through [fn] (element -> its iterator),
// 2 keeps the first element of each key that [fn] gives (distinct). Hands on to kotlin.sequences.
package au

class c_2(private val kind: Int, private val source: Sequence<*>, private val fn: (Any?) -> Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> source.flatMap { element -> Sequence { fn(element) as Iterator<Any?> } }.iterator()
        else -> source.distinctBy(fn).iterator()
    }
}
