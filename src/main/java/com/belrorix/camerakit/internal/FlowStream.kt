/*
 * Builds a stream whose source is made per subscriber. FlowStream.defer stores the supplier, and
 * each subscribeActual calls it again, casts the result to EventCallback and hands the observer to
 * it through onEvent.
 */
package com.belrorix.camerakit.internal

/** Stands for the camera SDK's deferred stream: each subscriber gets the source its supplier makes when it subscribes. */
class FlowStream private constructor(
    private val supplier: ValueProvider3,
) : Observable3() {
    override fun subscribeActual(observer: StreamObserver) {
        val source =
            try {
                // A supplier that throws, or that returns something other than an EventCallback,
                // fails only this subscription.
                supplier.getValue2() as EventCallback
            } catch (error: Throwable) {
                // The observer is first given an already-cancelled handle, so it still sees
                // onSubscribe before onError.
                observer.onSubscribe(
                    object : Cancellable3 {
                        override fun cancel() {}

                        override fun isCancelled(): Boolean = true

                        override fun dispose() {}

                        override fun isDisposed(): Boolean = true
                    },
                )
                observer.onError(error)
                return
            }
        source.onEvent(observer)
    }

    companion object {
        @JvmStatic
        fun defer(supplier: ValueProvider3): FlowStream = FlowStream(supplier)
    }
}
