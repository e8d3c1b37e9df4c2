// Stand-in for a minified class of androidx.collection (MutableScatterMap, newer than the collection
// library served here), under the name the app's code names. It hands on to java.util.LinkedHashMap and
// holds only the members app.signup.ui.UiHelpers uses.
package c1

/** A mutable map: [e] its size, [c] contains, [g] get, [m] set, [a] clear. */
class f0_2<K, V> {
    private val map = LinkedHashMap<K, V>()

    val e: Int
        get() = map.size

    fun c(key: K): Boolean = map.containsKey(key)

    fun g(key: K): V? = map[key]

    fun m(key: K, value: V) {
        map[key] = value
    }

    fun a() {
        map.clear()
    }
}
