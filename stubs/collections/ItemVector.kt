// Stand-in for Compose's MutableVector, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a growable array of items.
package collections

class ItemVector {
    @JvmField var items: Array<Any?> = arrayOfNulls(16)
    @JvmField var size: Int = 0

    fun add(item: Any?): Boolean {
        if (size == items.size) items = items.copyOf(size * 2)
        items[size++] = item
        return true
    }

    fun removeAt(index: Int): Any? {
        val removed = items[index]
        System.arraycopy(items, index + 1, items, index, size - index - 1)
        items[--size] = null
        return removed
    }
}
