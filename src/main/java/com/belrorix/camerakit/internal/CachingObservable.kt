// The SDK's caching stream (what cache() builds): it subscribes its source once, on the first subscriber,
// keeps every item and the end, and replays them to each subscriber before passing on new ones.
package com.belrorix.camerakit.internal

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class CachingObservable(@JvmField val source: Observable3) : Observable3() {
    private val lock = Any()
    private val items = ArrayList<Any?>()
    /**
     * A copy-on-write list, so cancel removes an observer without the lock and the loops below
     * don't break while it changes.
     */
    private val observers = CopyOnWriteArrayList<StreamObserver>()
    private val started = AtomicBoolean(false)
    private var done = false
    private var error: Throwable? = null

    override fun subscribeActual(observer: StreamObserver) {
        val cancelled = AtomicBoolean(false)
        observer.onSubscribe(object : Cancellable3 {
            override fun cancel() {
                if (cancelled.compareAndSet(false, true)) observers.remove(observer)
            }

            override fun isCancelled(): Boolean = cancelled.get()
        })
        // Replay runs under the lock that the source's callbacks also take, so no new item slips
        // between the replayed ones and the join at the end; it stops early once the observer
        // cancels.
        synchronized(lock) {
            for (item in items) {
                if (cancelled.get()) return
                observer.onNext(item)
            }
            // A finished source: the observer gets the stored end and is never added, e.g. after
            // items x, y and an error it sees x, y, then that error.
            if (done) {
                if (!cancelled.get()) {
                    val failure = error
                    if (failure != null) observer.onError(failure) else observer.onComplete()
                }
                return
            }
            observers.add(observer)
        }
        // Only the first subscriber that reaches here subscribes the source, and it does so
        // outside the lock so a synchronous source can emit.
        if (started.compareAndSet(false, true)) {
            source.subscribe(object : StreamObserver {
                override fun onSubscribe(disposable: Cancellable3) {}

                override fun onNext(t: Any?) = synchronized(lock) {
                    items.add(t)
                    for (each in observers) each.onNext(t)
                }

                override fun onError(t: Throwable) = synchronized(lock) {
                    error = t
                    done = true
                    for (each in observers) each.onError(t)
                    // Cleared after the end so no observer gets it twice.
                    observers.clear()
                }

                override fun onComplete() = synchronized(lock) {
                    done = true
                    for (each in observers) each.onComplete()
                    observers.clear()
                }
            })
        }
    }
}
