// Stands for the SDK media player's queued listener event: when run, hands the event to every listener of the snapshot it was queued with.
package com.belrorix.camerakit.internal

import java.util.concurrent.CopyOnWriteArraySet

class ListenerEventRunnable(
    @JvmField val listeners: CopyOnWriteArraySet<*>,
    @JvmField val eventFlag: Int,
    @JvmField val kind: Int,
    @JvmField val event: ListenerEvent
) : Runnable {
    override fun run() {
        for (listener in listeners) {
            event.consumeEvent(listener as PlayerListener)
        }
    }
}
