// Stand-in for a minified class of Compose's runtime (a renderer, not on the class path; nothing here recomposes) (a persistent ordered set), under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package d2

/**
 * A set that keeps insertion order through links: [a] is the first element, [b] the last, [c] each
 * element's links. Nothing changes it in place; a change makes a new set.
 */
class b_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Links) : AbstractSet<Any?>(), a2.b_2 {
    /** The links of each element; [a] gives a copy with one more. */
    class Links(private val map: Map<Any?, a_2>) {
        val size: Int
            get() = map.size

        fun containsKey(key: Any?): Boolean = map.containsKey(key)

        operator fun get(key: Any?): a_2? = map[key]

        fun a(key: Any?, links: a_2): Links = Links(LinkedHashMap(map).also { it[key] = links })
    }

    override val size: Int
        get() = c.size

    override fun iterator(): Iterator<Any?> = object : Iterator<Any?> {
        private var next: Any? = a
        private var left = c.size

        override fun hasNext(): Boolean = left > 0

        override fun next(): Any? {
            if (left <= 0) throw NoSuchElementException()
            val element = next
            next = c[element]!!.b
            left--
            return element
        }
    }

    /** This set without [element]. */
    fun minus(element: Any?): b_2 {
        var result = EMPTY
        for (e in this) {
            if (e != element) result = result.plus(e)
        }
        return result
    }

    /** This set with [element] at the end. */
    fun plus(element: Any?): b_2 {
        if (c.containsKey(element)) return this
        val none = e2.b_2.a
        if (isEmpty()) return b_2(element, element, c.a(element, a_2(none, none)))
        val lastLinks = c[b]!!
        return b_2(a, element, c.a(b, a_2(lastLinks.a, element)).a(element, a_2(b, none)))
    }

    companion object {
        @JvmField
        val EMPTY = b_2(e2.b_2.a, e2.b_2.a, Links(emptyMap()))
    }
}
