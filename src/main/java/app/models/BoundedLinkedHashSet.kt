package app.models

// Drops the oldest entry once maxSize is reached; a maxSize of 0 means no limit.
class BoundedLinkedHashSet<E>(
    val maxSize: Int
) : LinkedHashSet<E>(maxSize) {
    override fun add(element: E): Boolean {
        val limit = if (maxSize == 0) Int.MAX_VALUE else maxSize
        // Evicts the first-inserted entry before adding, even when the element is already present.
        if (super.size >= limit) {
            val iterator = iterator()
            iterator.next()
            iterator.remove()
        }
        return super.add(element)
    }
}
