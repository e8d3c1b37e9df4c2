// Stand-in for Compose runtime's MutableVector, under the name the app's code imports (Compose is a
// renderer and is not rebuilt): a growable array whose first [size] slots of [content] hold the items.
package vector

class MutableVector {
    @JvmField
    var content: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var size: Int = 0

    fun add(item: Any?) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = item
    }

    fun remove(item: Any?): Boolean {
        for (index in 0 until size) {
            if (content[index] == item) {
                System.arraycopy(content, index + 1, content, index, size - index - 1)
                content[--size] = null
                return true
            }
        }
        return false
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }

    fun isNotEmpty(): Boolean = size != 0

    operator fun get(index: Int): Any? = content[index]
}
