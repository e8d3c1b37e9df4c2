// Stand-in for a part of the UI toolkit runtime (Compose, which is not on the class path), under the
// name the app's code names. It holds only the members app.dispatch2.CallbackDispatcher uses.
package app.slots

/** The groups (packed as SlotTableUtil reads them) and the slots of a composition. */
class SlotTable(val groups: IntArray, val groupsSize: Int, val slots: Array<Any?>, val slotsSize: Int) {
    fun openReader(): SlotReader = SlotReader(this)
}
