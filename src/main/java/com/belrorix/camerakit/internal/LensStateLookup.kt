// Stands for the camera SDK's lookup of a lens in its processor's state stream (called as InstanceFactory.find).
package com.belrorix.camerakit.internal

/** A single of the first state in [states] in which [lens] has loaded; it fails if the states end first. */
fun InstanceFactory.Companion.find(states: Observable3, lens: LensRef): SingleBase = object : SingleBase() {
    override fun subscribeActual(observer: SingleObserver) {
        states.subscribe(object : StreamObserver {
            var upstream: Cancellable3? = null
            var done = false

            override fun onSubscribe(disposable: Cancellable3) {
                upstream = disposable
                observer.onSubscribe(disposable)
            }

            override fun onNext(t: Any?) {
                if (done || (t as LensStore.States).map[lens.id] != LensStatus.State.LOADED) {
                    return
                }
                done = true
                upstream?.cancel()
                observer.onSuccess(t)
            }

            override fun onError(t: Throwable) {
                if (!done) {
                    done = true
                    observer.onError(t)
                }
            }

            override fun onComplete() {
                if (!done) {
                    done = true
                    observer.onError(NoSuchElementException("The states ended before the lens loaded"))
                }
            }
        })
    }
}
