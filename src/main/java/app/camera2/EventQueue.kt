package app.camera2

/** Collects events under [lock]; TaskDispatcher (kind 2) hands the pending ones to [sink]. */
class EventQueue(private val sink: (List<Any?>) -> Unit) {
    @JvmField
    val lock = Any()

    @JvmField
    val pending = ArrayList<Any?>()

    fun add(event: Any?) {
        synchronized(lock) { pending.add(event) }
    }

    fun dispatch(events: List<Any?>) {
        sink(ArrayList(events))
    }
}
