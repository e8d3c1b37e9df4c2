package com.belrorix.camerakit.internal

/** A relay that hands events on only once it has been started. */
class EventRelay private constructor() {
    @Volatile
    var started: Boolean = false
        private set

    fun start() {
        started = true
    }

    companion object {
        @JvmStatic
        fun create(): EventRelay = EventRelay()
    }
}
