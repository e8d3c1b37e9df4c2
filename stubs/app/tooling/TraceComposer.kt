// Stand-in for a part of the UI toolkit runtime (Compose, which is not on the class path), under the
// name the app's code names. It holds only the members app.dispatch2.CallbackDispatcher uses.
package app.tooling

import app.slots.SlotTable
import app.slots.SlotTableUtil
import app.stacktrace.TraceEntry

/** A composer over its slot table; openGroups are the groups it is inside, outermost first. */
class TraceComposer(val table: SlotTable, var collectingTraces: Boolean) {
    val openGroups = ArrayList<Int>()

    /** The groups the composer is inside, innermost first. */
    fun currentStackTrace(): List<Any?> =
        openGroups.asReversed().map { TraceEntry(SlotTableUtil.key(table.groups, it), null) }
}
