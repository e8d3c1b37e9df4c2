// Stand-in for a part of the UI toolkit runtime (Compose, which is not on the class path), under the
// name the app's code names. It holds only the members app.dispatch2.CallbackDispatcher uses.
package app.tooling

/** Where a value sits: its group and its slot index there (null for the group's own value). */
class SlotPosition(val ordinalPosition: Int, val first: Int?)
