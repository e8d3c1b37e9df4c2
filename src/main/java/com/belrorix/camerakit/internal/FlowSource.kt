// Stands for the camera SDK's publish of a backpressured source: toShared() gives the connectable form that hands one upstream's items to all its subscribers.
package com.belrorix.camerakit.internal

import java.util.concurrent.CopyOnWriteArrayList

class FlowSource(@JvmField val source: Observer) {
    fun toShared(): Shared = Shared(source)

    class Shared(@JvmField val source: Observer) : Observer() {
        private val subscribers = CopyOnWriteArrayList<Subscriber>()
        @Volatile
        private var upstream: Subscription? = null

        override fun subscribeActual(subscriber: Subscriber) {
            subscribers.add(subscriber)
            subscriber.onSubscribe(object : Subscription {
                override fun request(n: Long) {}
                override fun cancel() {
                    subscribers.remove(subscriber)
                }
            })
        }

        /** Subscribes to the upstream once; its items go to every subscriber present. */
        fun connect() {
            source.subscribe(object : Subscriber {
                override fun onSubscribe(subscription: Subscription) {
                    upstream = subscription
                    subscription.request(Long.MAX_VALUE)
                }

                override fun onNext(item: Any?) = subscribers.forEach { it.onNext(item) }

                override fun onError(error: Throwable) = subscribers.forEach { it.onError(error) }

                override fun onComplete() = subscribers.forEach { it.onComplete() }
            })
        }

        fun disconnect() {
            upstream?.cancel()
            upstream = null
        }
    }
}
