package com.belrorix.camerakit.internal

/**
 * Work handed to an executor. Kind 3: the event transport's scheduling of [event] for the destination
 * [context] on the default scheduler [scheduler]: the event goes to the scheduler's event store, then
 * [callback] hears that it was scheduled (or why not).
 */
class EventScheduleTask(
    private val scheduler: Any?,
    private val context: Any?,
    private val callback: Any?,
    private val event: Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val done = callback as vc.g_2?
                try {
                    (scheduler as dd.a_2).store.a(context, event)
                } catch (e: Exception) {
                    done?.a(e)
                    return
                }
                done?.a(null)
            }
            else -> throw IllegalArgumentException("No work of kind $kind")
        }
    }
}
