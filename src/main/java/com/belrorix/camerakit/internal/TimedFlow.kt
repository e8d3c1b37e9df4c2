// Stands for the camera SDK's ref-counted connection of a shared source: the first subscriber connects it, and it disconnects the given time after the last one leaves (at once for 0 or no scheduler).
package com.belrorix.camerakit.internal

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class TimedFlow(
    @JvmField val source: FlowSource.Shared,
    @JvmField val timeout: Long,
    @JvmField val unit: TimeUnit,
    @JvmField val scheduler: Scheduler?
) : Observer() {
    /**
     * Guards subscribers and pendingDisconnect; the delayed disconnect task also takes it before
     * it checks the count.
     */
    private val lock = Any()
    private var subscribers = 0
    /**
     * Delayed disconnect set by release and cancelled when a subscriber arrives before it fires.
     */
    private var pendingDisconnect: Cancellable3? = null

    override fun subscribeActual(subscriber: Subscriber) {
        val connect: Boolean
        synchronized(lock) {
            // Cancelling first keeps the source connected when a subscriber leaves and another
            // joins within the timeout; only the step from 0 to 1 asks for a connect.
            pendingDisconnect?.cancel()
            pendingDisconnect = null
            subscribers++
            connect = subscribers == 1
        }
        source.subscribe(object : Subscriber {
            var subscription: Subscription? = null
            val done = AtomicBoolean()

            override fun onSubscribe(subscription: Subscription) {
                this.subscription = subscription
                subscriber.onSubscribe(object : Subscription {
                    override fun request(n: Long) = subscription.request(n)
                    override fun cancel() {
                        subscription.cancel()
                        // The done flag lets release run once per subscriber, so a cancel after
                        // completion or error does not lower the count twice.
                        if (done.compareAndSet(false, true)) release()
                    }
                })
            }

            override fun onNext(item: Any?) = subscriber.onNext(item)
            override fun onError(error: Throwable) {
                subscriber.onError(error)
                if (done.compareAndSet(false, true)) release()
            }
            override fun onComplete() {
                subscriber.onComplete()
                if (done.compareAndSet(false, true)) release()
            }
        })
        // Connecting after the inner subscribe attaches the first subscriber before the source
        // starts emitting.
        if (connect) {
            source.connect()
        }
    }

    private fun release() {
        synchronized(lock) {
            subscribers--
            if (subscribers > 0) return
            if (timeout == 0L || scheduler == null) {
                source.disconnect()
            } else {
                // With a timeout of 5 s, the last subscriber leaving at t=0 schedules this, and a
                // subscriber arriving at t=3 cancels it.
                pendingDisconnect = scheduler.scheduleDirect(Runnable {
                    synchronized(lock) {
                        // Rechecks the count, since a subscriber may arrive after the task has
                        // started, when cancel can no longer stop it.
                        if (subscribers == 0) source.disconnect()
                    }
                }, timeout, unit)
            }
        }
    }
}
