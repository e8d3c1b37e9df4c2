// Stand-in for a minified part of the Kotlin standard library's sequence functions, under the name
// the app's code names: H = map, K = toList. Hands on to kotlin.sequences.
package au

object k {
    @JvmStatic
    fun H(source: Sequence<*>, transform: (Any?) -> Any?): Sequence<Any?> = source.map(transform)

    @JvmStatic
    fun K(source: Sequence<*>): List<Any?> = source.toList()
}
