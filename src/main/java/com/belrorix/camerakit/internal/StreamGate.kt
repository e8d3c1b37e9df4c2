// Stands for the camera SDK's completable made from a stream (kind 1): it drops the items and ends when the stream ends.
package com.belrorix.camerakit.internal

class StreamGate(@JvmField val source: EventCallback, @JvmField val kind: Int) : BaseObservable() {
    override fun subscribeActual(observer: CompletionObserver) {
        source.onEvent(object : StreamObserver {
            override fun onSubscribe(disposable: Cancellable3) = observer.onSubscribe(disposable)
            override fun onNext(t: Any?) {}
            override fun onError(t: Throwable) = observer.onError(t)
            override fun onComplete() = observer.onComplete()
        })
    }
}
