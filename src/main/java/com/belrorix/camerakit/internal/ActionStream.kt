// Stands for the camera SDK's completable that runs an action when its source completes (kind 1), then completes.
package com.belrorix.camerakit.internal

class ActionStream(@JvmField val source: BaseObservable, @JvmField val action: Runnable, @JvmField val kind: Int) : BaseObservable() {
    override fun subscribeActual(observer: CompletionObserver) {
        source.subscribe(object : CompletionObserver {
            override fun onSubscribe(switcher: Cancellable3) = observer.onSubscribe(switcher)
            override fun onComplete() {
                try {
                    action.run()
                } catch (error: Throwable) {
                    observer.onError(error)
                    return
                }
                observer.onComplete()
            }
            override fun onError(error: Throwable) = observer.onError(error)
        })
    }
}
