package state

/** Passes each published state to the listeners registered here, in order. */
object StateUpdates {
    private val listeners = ArrayList<(Any?) -> Unit>()

    @JvmStatic
    fun addListener(listener: (Any?) -> Unit) {
        synchronized(listeners) { listeners.add(listener) }
    }

    @JvmStatic
    fun publish(state: Any?) {
        val current = synchronized(listeners) { ArrayList(listeners) }
        for (listener in current) listener(state)
    }
}
