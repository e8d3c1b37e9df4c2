package state

/** Takes events one at a time. */
interface EventProcessor {
    suspend fun process(event: Event): Any?
}
