/*
 * Subscribes to stream with an inner observer that passes on only its first item and then
 * completes; the done flag lets the observer get at most one terminal signal and nothing after it.
 */
package com.belrorix.camerakit.internal

/** Stands for the camera SDK's element source: kind 6 hands on the first element of [stream] and then completes. */
class StreamElement(
    @JvmField val stream: EventCallback,
    @JvmField val kind: Int,
) : EventCallback {
    override fun onEvent(observer: StreamObserver) {
        stream.onEvent(
            object : StreamObserver {
                @Volatile
                private var upstream: Cancellable3? = null

                @Volatile
                private var done = false

                override fun onSubscribe(disposable: Cancellable3) {
                    upstream = disposable
                    observer.onSubscribe(disposable)
                }

                override fun onNext(t: Any?) {
                    if (done) return
                    // Set before cancelling and forwarding, so an item arriving during the cancel
                    // is dropped.
                    done = true
                    upstream?.cancel()
                    observer.onNext(t)
                    observer.onComplete()
                }

                override fun onError(t: Throwable) {
                    if (done) return
                    done = true
                    observer.onError(t)
                }

                override fun onComplete() {
                    // An empty stream ends here, with completion and no item.
                    if (done) return
                    done = true
                    observer.onComplete()
                }
            },
        )
    }
}
