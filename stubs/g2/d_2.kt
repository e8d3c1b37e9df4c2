// Stand-in for a minified class of Compose's saveable state (the holder that keeps the saved state of
// each keyed part), under the name the app's code names (Compose is a renderer and is not rebuilt in
// this form). It holds only what app.user.ActionDispatcher and app.callbacks.MultiFunction2 use: [a]
// the saved states by key, [b] the live registries by key.
package g2

class d_2 {
    @JvmField
    val a: MutableMap<Any?, Any?> = LinkedHashMap()

    @JvmField
    val b = Registries()

    /**
     * An open-addressing map of key to registry, laid out as the code walks it: [a] holds one control
     * byte per slot, eight to a word (a byte below 128 marks a used slot, 0x80 an empty one, 0xFF the
     * end), [b] the keys and [c] the values at the same slot.
     */
    class Registries {
        @JvmField
        var a: LongArray = LongArray(0)

        @JvmField
        var b: Array<Any?> = arrayOfNulls(0)

        @JvmField
        var c: Array<Any?> = arrayOfNulls(0)

        private var capacity = 0
        private var size = 0

        init {
            resize(7)
        }

        /** True when [key] has a registry. */
        fun b(key: Any?): Boolean = find(key) >= 0

        /** Puts [value] under [key], replacing any earlier one. */
        fun m(key: Any?, value: Any?) {
            val found = find(key)
            if (found >= 0) {
                c[found] = value
                return
            }
            if ((size + 1) * 8 > capacity * 7) resize(capacity * 2 + 1)
            insert(key, value)
        }

        /** Drops the registry of [key]; gives it, or null when there was none. */
        fun remove(key: Any?): Any? {
            val found = find(key)
            if (found < 0) return null
            val old = c[found]
            // Rebuild without the key, so that later probes stay unbroken.
            b[found] = EMPTY
            resize(capacity)
            return old
        }

        private fun find(key: Any?): Int {
            val hash = key.hashCode()
            var i = (hash and Int.MAX_VALUE) % capacity
            repeat(capacity) {
                if (control(i) == EMPTY_BYTE) return -1
                if (b[i] == key) return i
                i = (i + 1) % capacity
            }
            return -1
        }

        private fun insert(key: Any?, value: Any?) {
            var i = (key.hashCode() and Int.MAX_VALUE) % capacity
            while (control(i) != EMPTY_BYTE) i = (i + 1) % capacity
            setControl(i, (key.hashCode() and 0x7F).toLong())
            b[i] = key
            c[i] = value
            size++
        }

        private fun resize(newCapacity: Int) {
            val oldKeys = b
            val oldValues = c
            val oldCapacity = capacity
            capacity = newCapacity
            size = 0
            // One byte per slot, the end byte, and seven more, as the walk reads whole words.
            a = LongArray((newCapacity + 1 + 7 + 7) / 8) { -0x7f7f7f7f7f7f7f80L }
            setControl(newCapacity, 0xFFL)
            b = Array(newCapacity) { EMPTY }
            c = arrayOfNulls(newCapacity)
            for (i in 0 until oldCapacity) {
                if (oldKeys[i] !== EMPTY) insert(oldKeys[i], oldValues[i])
            }
        }

        private fun control(slot: Int): Long = (a[slot shr 3] ushr ((slot and 7) shl 3)) and 0xFFL

        private fun setControl(slot: Int, value: Long) {
            val shift = (slot and 7) shl 3
            a[slot shr 3] = (a[slot shr 3] and (0xFFL shl shift).inv()) or (value shl shift)
        }

        private companion object {
            val EMPTY = Any()
            const val EMPTY_BYTE = 0x80L
        }
    }
}
