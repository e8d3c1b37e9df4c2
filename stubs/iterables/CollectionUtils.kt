// Stand-in for a class of the Kotlin standard library (toSet), under a minified name, under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package iterables

object CollectionUtils {
    /** The distinct elements, in their first order. */
    @JvmStatic
    fun toSet(elements: Iterable<*>): Set<Any?> = elements.toCollection(LinkedHashSet())
}
