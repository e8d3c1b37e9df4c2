// Stands for the camera SDK's retry with back-off (kind 0): a failed source is subscribed again on the
// timer scheduler after a second, as long as the policy's predicate takes the error for a connection error.
package com.belrorix.camerakit.internal

import java.util.concurrent.TimeUnit

class RetryTransformer(
    @JvmField val kind: Int,
    @JvmField val policy: LensBundle,
    @JvmField val timer: Scheduler,
    @JvmField val retryIf: LensDispatchFunction
) : SingleTransformer {

    override fun apply(upstream: Observable4): Observable4 = object : Observable4() {
        override fun subscribeActual(observer: an1) {
            val handle = AsyncResult.Handle()
            observer.g(handle)
            subscribeOnce(upstream, observer, handle)
        }
    }

    private fun subscribeOnce(upstream: Observable4, observer: an1, handle: AsyncResult.Handle) {
        upstream.subscribe(object : an1 {
            override fun g(disposable: sa2) = handle.set(disposable::c)

            override fun c_3(value: Any?) = observer.c_3(value)

            override fun e(error: Throwable) {
                val retry = try {
                    retryIf.get2(error) == true
                } catch (failure: Throwable) {
                    Checks.throwIfFatal(failure)
                    observer.e(failure)
                    return
                }
                if (!retry) {
                    observer.e(error)
                    return
                }
                handle.set(timer.scheduleDirect({ subscribeOnce(upstream, observer, handle) }, RETRY_DELAY_MS, TimeUnit.MILLISECONDS)::cancel)
            }
        })
    }

    companion object {
        const val RETRY_DELAY_MS = 1000L
    }
}
