// Stand-in for a part of the UI toolkit runtime (Compose, which is not on the class path), under the
// name the app's code names. It holds only the members app.dispatch2.CallbackDispatcher uses.
package app.slots

/**
 * Reads the packed group fields. Each group takes five ints: its key, its flags (bit 0: the group
 * keeps a value of its own in its first slot), its parent's index (-1 for a root), its size, and
 * where its slots start.
 */
object SlotTableUtil {
    const val GROUP_SIZE = 5

    fun key(groups: IntArray, group: Int): Int = groups[group * GROUP_SIZE]

    fun hasValue(groups: IntArray, group: Int): Boolean = groups[group * GROUP_SIZE + 1] and 1 != 0

    fun parent(groups: IntArray, group: Int): Int = groups[group * GROUP_SIZE + 2]

    fun dataStart(groups: IntArray, group: Int): Int = groups[group * GROUP_SIZE + 4]
}
