// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.cinema.CouponsLazyInitializer uses.
package z1

/** A growable array: [a] holds the items, of which the first [c] are in use. */
class e_2 {
    @JvmField
    var a: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var c: Int = 0

    /** Inserts [item] at [index]. */
    fun a(index: Int, item: Any?) {
        if (c == a.size) a = a.copyOf(c * 2)
        System.arraycopy(a, index, a, index + 1, c - index)
        a[index] = item
        c++
    }

    /** Removes [item]; whether it was there. */
    fun k(item: Any?): Boolean {
        val index = (0 until c).firstOrNull { a[it] == item } ?: return false
        System.arraycopy(a, index + 1, a, index, c - index - 1)
        a[--c] = null
        return true
    }
}
