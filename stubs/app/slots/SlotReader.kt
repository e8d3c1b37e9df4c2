// Stand-in for a part of the UI toolkit runtime (Compose, which is not on the class path), under the
// name the app's code names. It holds only the members app.dispatch2.CallbackDispatcher uses.
package app.slots

/** Reads a slot table's groups and slots until it is closed. */
class SlotReader(private val table: SlotTable) {
    var closed = false
        private set

    val groups: IntArray get() = table.groups
    val groupsSize: Int get() = table.groupsSize
    val slotsSize: Int get() = table.slotsSize

    fun hasGroupValue(group: Int): Boolean = SlotTableUtil.hasValue(table.groups, group)

    /** The group's own value, kept in its first slot. */
    fun groupValue(group: Int): Any? =
        if (hasGroupValue(group)) table.slots[SlotTableUtil.dataStart(table.groups, group)] else null

    /** The slot at index among the group's slots, counted from where they start. */
    fun slotValue(group: Int, index: Int): Any? {
        val at = SlotTableUtil.dataStart(table.groups, group) + index
        return if (at < table.slotsSize) table.slots[at] else null
    }

    fun close() {
        closed = true
    }
}
