// Stand-in for a part of the UI toolkit runtime (Compose, which is not on the class path), under the
// name the app's code names. It holds only the members app.dispatch2.CallbackDispatcher uses.
package app.stacktrace

/** One line of a composition stack trace: a group's key and, for the innermost one, the slot index. */
data class TraceEntry(val groupKey: Int, val dataIndex: Int?)
