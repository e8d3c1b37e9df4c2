// Stand-in for a minified class of the event transport library that analytics use (not served in this
// form; an analytics service is not rebuilt), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package fd

/** The store of the events waiting to be sent, kept in memory here, by where they go. */
class d_2 {
    private val events = ArrayList<Pair<Any?, Any?>>()

    /** Keeps [event] for the destination [context]. */
    @Synchronized
    fun a(context: Any?, event: Any?) {
        events.add(context to event)
    }

}
