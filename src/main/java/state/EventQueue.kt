package state

/** The events handed in, in order. */
class EventQueue {
    private val events = ArrayDeque<Event>()

    @Synchronized
    fun enqueue(event: Event) {
        events.addLast(event)
    }
}
