// Stand-in for the Kotlin standard library's map helpers under the minified name the app's code names
// (kotlin.collections.MapsKt keeps mapCapacity internal). It holds only the members app.signup.ui.UiHelpers uses.
package dt

object a0_2 {
    /** The initial capacity of a hash map that holds [expectedSize] entries without growing. */
    @JvmStatic
    fun H(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }

    /** A read-only copy of [map], in its order. */
    @JvmStatic
    fun S(map: Map<*, *>): Map<*, *> = map.toMap()

    /** A mutable copy of [map], in its order (toMutableMap). */
    @JvmStatic
    fun <K, V> T(map: Map<out K, V>): MutableMap<K, V> = LinkedHashMap(map)

    /** The map of the key-value [pairs], in order (toMap). */
    @JvmStatic
    fun <K, V> R(pairs: Iterable<Pair<K, V>>): Map<K, V> = pairs.toMap()
}
