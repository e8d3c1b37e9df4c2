// The SDK's take-until stream (kind 0): relays the source's items until the other source emits or fails,
// then completes and cancels both.
package com.belrorix.camerakit.internal

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Relays the source's items to the observer until the other source emits or fails; kind is held
 * but not read here.
 */
class MinorSourceFactory(
    @JvmField val source: EventCallback,
    @JvmField val other: EventCallback,
    @JvmField val kind: Int,
) : Observable3() {

    override fun subscribeActual(observer: StreamObserver) {
        // Set once by the first ending (cancel, the other's item or error, the source's end),
        // after which items are dropped.
        val stopped = AtomicBoolean(false)
        val handles = CopyOnWriteArrayList<Cancellable3>()
        val lock = Any()
        observer.onSubscribe(object : Cancellable3 {
            override fun cancel() {
                stopped.set(true)
                for (handle in handles) handle.cancel()
            }

            override fun isCancelled(): Boolean = stopped.get()
        })

        fun finish(error: Throwable?) {
            // compareAndSet lets only the first ending cancel and signal, so the observer sees at
            // most one terminal event.
            if (!stopped.compareAndSet(false, true)) return
            for (handle in handles) handle.cancel()
            synchronized(lock) { if (error == null) observer.onComplete() else observer.onError(error) }
        }

        fun keep(handle: Cancellable3) {
            handles.add(handle)
            // A handle added after the stop is cancelled at once, since the cancel loop may
            // already have run.
            if (stopped.get()) handle.cancel()
        }

        other.onEvent(object : StreamObserver {
            override fun onSubscribe(disposable: Cancellable3) = keep(disposable)
            override fun onNext(t: Any?) = finish(null)
            override fun onError(t: Throwable) = finish(t)
            // The other completing without an item ends nothing, so the source runs to its own
            // end.
            override fun onComplete() {}
        })
        // If the other emitted while being subscribed, the source is never subscribed.
        if (stopped.get()) return
        source.onEvent(object : StreamObserver {
            override fun onSubscribe(disposable: Cancellable3) = keep(disposable)
            override fun onNext(t: Any?) {
                // Checking stopped under the lock keeps an item from following the terminal
                // signal.
                synchronized(lock) { if (!stopped.get()) observer.onNext(t) }
            }

            override fun onError(t: Throwable) = finish(t)
            override fun onComplete() = finish(null)
        })
    }
}
