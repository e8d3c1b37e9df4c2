package com.belrorix.camerakit.internal

/**
 * Stands for the camera SDK's chained async result: the source's value goes through [next], and
 * an async result that [next] gives is waited for (kinds 0 and 1 alike); errors pass on.
 */
class ChainedResult(
    @JvmField val source: Observable4,
    @JvmField val next: Function3,
    @JvmField val kind: Int,
) : AsyncResult() {
    override fun subscribeActual(observer: an1) {
        val handle = Handle()
        observer.g(handle)
        val forward = Forward(observer, handle)
        source.subscribe(
            object : an1 {
                override fun g(disposable: sa2) = handle.set(disposable::c)

                override fun c_3(value: Any?) {
                    if (handle.x()) return
                    val out =
                        try {
                            next.apply(value)
                        } catch (error: Throwable) {
                            forward.e(error)
                            return
                        }
                    emit(out, forward)
                }

                override fun e(error: Throwable) {
                    forward.e(error)
                }
            },
        )
    }
}
