// Stands for the camera SDK's single-value source that hands the source's value to an action before passing it on (kind 0).
package com.belrorix.camerakit.internal

class TaskChain(
    @JvmField val source: Observable4,
    @JvmField val action: ValueConsumer,
    @JvmField val kind: Int
) : Observable4() {
    override fun subscribeActual(observer: an1) {
        source.subscribe(object : an1 {
            override fun g(disposable: sa2) = observer.g(disposable)

            override fun c_3(value: Any?) {
                try {
                    action.accept(value)
                } catch (error: Throwable) {
                    Checks.throwIfFatal(error)
                    observer.e(error)
                    return
                }
                observer.c_3(value)
            }

            override fun e(error: Throwable) = observer.e(error)
        })
    }
}
