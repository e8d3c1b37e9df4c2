package action

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** A screen whose callbacks emit events to whoever collects them. */
open class Screen {
    val events = Events()

    class Events {
        private val flow = MutableSharedFlow<Any?>(extraBufferCapacity = 64)

        val all: SharedFlow<Any?> get() = flow

        fun emit(event: Any?) {
            flow.tryEmit(event)
        }
    }
}
