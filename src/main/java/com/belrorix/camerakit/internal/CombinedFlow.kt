// Stands for the camera SDK's backpressured combine-latest (kind 1): once every source has an item, each new item emits the combiner's result over the latest items of all.
package com.belrorix.camerakit.internal

/**
 * Subscribes to every source with unbounded demand and keeps each one's latest item. Once all have
 * sent at least one, every further item queues the combiner's result over a copy of the latest
 * items. The queue reaches the subscriber only as far as its requests allow, with all shared state
 * guarded by one lock. When every source has completed, or one completes before sending anything,
 * the rest are cancelled and completion follows once the queue is empty. The first error cancels
 * all sources and is passed on.
 */
class CombinedFlow(
    @JvmField val sources: List<*>,
    @JvmField val combiner: Function3,
    @JvmField val bufferSize: Int,
    @JvmField val kind: Int
) : Observer() {
    override fun subscribeActual(subscriber: Subscriber) {
        val count = sources.size
        val latest = arrayOfNulls<Any?>(count)
        val seen = BooleanArray(count)
        val upstreams = arrayOfNulls<Subscription>(count)
        val lock = Any()
        var seenCount = 0
        var completed = 0
        var done = false
        val queue = ArrayDeque<Any?>()
        var requested = 0L
        var completing = false
        fun cancelAll() = upstreams.forEach { it?.cancel() }
        fun drain() {
            while (!done && queue.isNotEmpty() && requested > 0) {
                // Unbounded demand is never counted down.
                if (requested != Long.MAX_VALUE) requested--
                subscriber.onNext(queue.removeFirst())
            }
            if (!done && completing && queue.isEmpty()) {
                done = true
                subscriber.onComplete()
            }
        }
        subscriber.onSubscribe(object : Subscription {
            override fun request(n: Long) {
                synchronized(lock) {
                    // Demand saturates: a sum that overflows to a negative value becomes
                    // Long.MAX_VALUE, so Long.MAX_VALUE minus 1 plus 5 gives Long.MAX_VALUE.
                    requested = if (requested + n < 0) Long.MAX_VALUE else requested + n
                    drain()
                }
            }
            override fun cancel() {
                synchronized(lock) { done = true }
                cancelAll()
            }
        })
        // With no sources nothing could ever be combined, so the stream completes right away.
        if (count == 0) {
            subscriber.onComplete()
            return
        }
        for (index in 0 until count) {
            (sources[index] as Observer).subscribe(object : Subscriber {
                override fun onSubscribe(subscription: Subscription) {
                    // The subscription is stored under the lock so cancelAll can reach it, and a
                    // source that subscribes after the stream has stopped is cancelled on the
                    // spot.
                    val stopped = synchronized(lock) {
                        upstreams[index] = subscription
                        done || completing
                    }
                    if (stopped) {
                        subscription.cancel()
                        return
                    }
                    subscription.request(Long.MAX_VALUE)
                }

                override fun onNext(item: Any?) {
                    synchronized(lock) {
                        if (done || completing) return
                        latest[index] = item
                        if (!seen[index]) {
                            seen[index] = true
                            seenCount++
                        }
                        if (seenCount == count) {
                            queue.add(combiner.apply(latest.copyOf()))
                            drain()
                        }
                    }
                }

                override fun onError(error: Throwable) {
                    synchronized(lock) {
                        if (done) return
                        done = true
                    }
                    cancelAll()
                    subscriber.onError(error)
                }

                override fun onComplete() {
                    val finish = synchronized(lock) {
                        if (done || completing) return
                        completed++
                        // A source that ends with no item leaves nothing to combine: all end.
                        if (seen[index] && completed < count) return
                        completing = true
                        // If items are still queued, done stays false, and drain sends completion
                        // once requests have let them all out.
                        done = queue.isEmpty()
                        done
                    }
                    cancelAll()
                    if (finish) subscriber.onComplete()
                }
            })
        }
    }
}
