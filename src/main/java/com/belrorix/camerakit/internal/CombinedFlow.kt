// Stands for the camera SDK's backpressured combine-latest (kind 1): once every source has an item, each new item emits the combiner's result over the latest items of all.
package com.belrorix.camerakit.internal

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
        fun cancelAll() = upstreams.forEach { it?.cancel() }
        subscriber.onSubscribe(object : Subscription {
            override fun request(n: Long) {}
            override fun cancel() {
                synchronized(lock) { done = true }
                cancelAll()
            }
        })
        if (count == 0) {
            subscriber.onComplete()
            return
        }
        for (index in 0 until count) {
            (sources[index] as Observer).subscribe(object : Subscriber {
                override fun onSubscribe(subscription: Subscription) {
                    upstreams[index] = subscription
                    subscription.request(Long.MAX_VALUE)
                }

                override fun onNext(item: Any?) {
                    synchronized(lock) {
                        if (done) return
                        latest[index] = item
                        if (!seen[index]) {
                            seen[index] = true
                            seenCount++
                        }
                        if (seenCount == count) {
                            subscriber.onNext(combiner.apply(latest.copyOf()))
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
                    synchronized(lock) {
                        if (done) return
                        completed++
                        // A source that ends with no item leaves nothing to combine: all end.
                        if (seen[index] && completed < count) return
                        done = true
                    }
                    cancelAll()
                    subscriber.onComplete()
                }
            })
        }
    }
}
