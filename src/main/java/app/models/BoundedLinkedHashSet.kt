package app.models

// Drops the oldest entry once maxSize is reached; a maxSize of 0 means no limit.
class BoundedLinkedHashSet<E>(
    val maxSize: Int
) : LinkedHashSet<E>(maxSize) {
    override fun add(element: E): Boolean {
        val limit = if (maxSize == 0) Int.MAX_VALUE else maxSize
        // Evicts the first-inserted entry before adding an element that is not yet present.
        if (super.size >= limit && !super.contains(element)) {
            val iterator = iterator()
            iterator.next()
            iterator.remove()
        }
        return super.add(element)
    }
}
