package com.belrorix.camerakit.internal

/**
 * Stands for the camera SDK's operator state: the [function] (or source) an operator works with
 * and its [value]. As an async result (kind 6) it gives the first element of the source in
 * [function], or [value] when the source completes empty.
 */
class OperatorState(
    @JvmField val kind: Int,
    @JvmField val function: Any?,
    @JvmField val value: Any?,
) : AsyncResult() {
    override fun subscribeActual(observer: an1) {
        val handle = Handle()
        observer.g(handle)
        (function as EventCallback).onEvent(
            object : StreamObserver {
                @Volatile
                private var upstream: Cancellable3? = null

                @Volatile
                private var done = false

                override fun onSubscribe(disposable: Cancellable3) {
                    upstream = disposable
                    if (handle.x()) disposable.cancel()
                }

                override fun onNext(t: Any?) {
                    if (done) return
                    done = true
                    upstream?.cancel()
                    if (!handle.x()) observer.c_3(t)
                }

                override fun onError(t: Throwable) {
                    if (done) return
                    done = true
                    if (!handle.x()) observer.e(t)
                }

                override fun onComplete() {
                    if (done) return
                    done = true
                    if (handle.x()) return
                    if (value != null) observer.c_3(value) else observer.e(NoSuchElementException("The source is empty"))
                }
            },
        )
    }
}
