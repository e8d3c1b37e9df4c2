// Stand-in for a part of the UI toolkit runtime (Compose, which is not on the class path), under the
// name the app's code names. It holds only the members app.dispatch2.CallbackDispatcher uses.
package app.stacktrace

import app.slots.SlotReader
import app.slots.SlotTableUtil

/** Builds composition stack traces from a slot table. */
object StackTraces {
    /** The trace from group up to its root, innermost first; dataIndex goes with group itself. */
    fun traceForGroup(reader: SlotReader, group: Int, dataIndex: Int?): List<Any?> {
        val trace = ArrayList<Any?>()
        var current = group
        var index = dataIndex
        while (current >= 0) {
            trace.add(TraceEntry(SlotTableUtil.key(reader.groups, current), index))
            index = null
            current = SlotTableUtil.parent(reader.groups, current)
        }
        return trace
    }
}
