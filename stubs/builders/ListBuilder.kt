// Stand-in: the minified name of Kotlin's list builder (the list behind buildList); it grows until built, then is read-only.
package builders

class ListBuilder : AbstractMutableList<Any?>() {
    private val backing = ArrayList<Any?>()
    private var readOnly = false

    override val size: Int
        get() = backing.size

    override fun get(index: Int): Any? = backing[index]

    override fun add(index: Int, element: Any?) {
        checkWritable()
        backing.add(index, element)
    }

    override fun removeAt(index: Int): Any? {
        checkWritable()
        return backing.removeAt(index)
    }

    override fun set(index: Int, element: Any?): Any? {
        checkWritable()
        return backing.set(index, element)
    }

    /** Makes the list read-only and returns it. */
    fun build(): ListBuilder {
        checkWritable()
        readOnly = true
        return this
    }

    private fun checkWritable() {
        if (readOnly) throw UnsupportedOperationException()
    }
}
