/*
 * Forwards a source's items to a result until disposed: start() subscribes this binder, onNext
 * passes items on, and error, completion or dispose() set the disposed flag that ends delivery.
 */
package com.belrorix.camerakit.internal

/** Stands for the camera SDK's binding of a processor's event stream to its result; start() subscribes. */
class StreamBinder private constructor(
    private val source: EventCallback,
    private val result: ProcessorResult,
) : StreamObserver, Disposable {
    @Volatile
    private var upstream: Cancellable3? = null

    @Volatile
    private var disposed = false

    fun start(): StreamBinder {
        source.onEvent(this)
        return this
    }

    override fun onSubscribe(disposable: Cancellable3) {
        upstream = disposable
        // If dispose() ran before the source subscribed, there was no upstream to cancel then, so
        // it is cancelled here.
        if (disposed) disposable.cancel()
    }

    override fun onNext(t: Any?) {
        if (!disposed) result.accept(t)
    }

    override fun onError(t: Throwable) {
        disposed = true
    }

    override fun onComplete() {
        disposed = true
    }

    override fun dispose() {
        disposed = true
        upstream?.cancel()
    }

    override fun isDisposed(): Boolean = disposed

    companion object {
        @JvmStatic
        fun bind(source: EventCallback, result: ProcessorResult): StreamBinder = StreamBinder(source, result)
    }
}
