// Stands for the camera SDK's take-until stream (kinds 0 and 2): the source's items pass until the
// other stream gives an item or ends, then the stream completes.
package com.belrorix.camerakit.internal

import java.util.concurrent.atomic.AtomicBoolean

class TakeUntilStream(
    @JvmField val source: Observable3,
    @JvmField val other: Observable3,
    @JvmField val kind: Int
) : Observable3() {

    override fun subscribeActual(observer: StreamObserver) {
        val done = AtomicBoolean()
        val handles = CompositeDisposable()
        // One handle disposes both the other stream's and the source's subscriptions, since both
        // are added to the same CompositeDisposable.
        val handle = object : Cancellable3 {
            override fun cancel() = handles.dispose()

            override fun isCancelled(): Boolean = handles.isDisposed
        }
        observer.onSubscribe(handle)
        // The other stream is subscribed before the source, so it can end the stream before any
        // source item passes.
        other.subscribe(object : StreamObserver {
            override fun onSubscribe(disposable: Cancellable3) {
                handles.add(disposable)
            }

            override fun onNext(t: Any?) = finish()

            override fun onError(t: Throwable) {
                if (done.compareAndSet(false, true)) {
                    handles.dispose()
                    observer.onError(t)
                }
            }

            override fun onComplete() = finish()

            // An item and a completion from the other stream both end downstream with completion;
            // done makes sure only one terminal signal goes out.
            private fun finish() {
                if (done.compareAndSet(false, true)) {
                    handles.dispose()
                    observer.onComplete()
                }
            }
        })
        // If the other stream ended during its own subscribe, the source is never subscribed.
        if (done.get()) {
            return
        }
        source.subscribe(object : StreamObserver {
            override fun onSubscribe(disposable: Cancellable3) {
                handles.add(disposable)
            }

            override fun onNext(t: Any?) {
                // Source items that arrive after done is set are dropped.
                if (!done.get()) {
                    observer.onNext(t)
                }
            }

            override fun onError(t: Throwable) {
                if (done.compareAndSet(false, true)) {
                    handles.dispose()
                    observer.onError(t)
                }
            }

            override fun onComplete() {
                if (done.compareAndSet(false, true)) {
                    handles.dispose()
                    observer.onComplete()
                }
            }
        })
    }
}
