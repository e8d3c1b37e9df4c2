// Stands for the camera SDK's completable that runs an action once a delay source has given its value (kind 1).
package com.belrorix.camerakit.internal

class DelayedWork(@JvmField val kind: Int, @JvmField val delay: Observable4, @JvmField val action: Runnable) :
    BaseObservable() {

    override fun subscribeActual(observer: CompletionObserver) {
        delay.subscribe(object : an1 {
            override fun g(disposable: sa2) {
                // The observer gets a Cancellable3 that forwards to the delay source's disposable,
                // since the two types differ.
                observer.onSubscribe(object : Cancellable3 {
                    override fun cancel() = disposable.c()

                    override fun isCancelled(): Boolean = disposable.x()
                })
            }

            // The value itself is ignored; its arrival alone runs the action, and onComplete
            // follows only if the action returns normally.
            override fun c_3(value: Any?) {
                try {
                    action.run()
                } catch (error: Throwable) {
                    // Any throwable that Checks.throwIfFatal lets through goes to onError, and the
                    // return keeps onComplete from also being sent.
                    Checks.throwIfFatal(error)
                    observer.onError(error)
                    return
                }
                observer.onComplete()
            }

            // An error from the delay source skips the action entirely.
            override fun e(error: Throwable) = observer.onError(error)
        })
    }
}
