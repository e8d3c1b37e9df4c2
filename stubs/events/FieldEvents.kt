// Stand-in for the payment form's field event reporter (analytics): keeps the last reports in memory.
package events

object FieldEvents {
    @JvmField val reports = ArrayList<Triple<Boolean, String?, Any?>>()

    @JvmStatic
    fun report(value: Boolean, identifier: String?, extra: Any?) {
        reports.add(Triple(value, identifier, extra))
    }
}
