package com.belrorix.camerakit.internal

/**
 * Stands for the camera SDK's recovering async result: the source's value passes on, and an error
 * goes through [recover], whose result (a value, or an async result that is waited for) takes the
 * error's place.
 */
class RecoveringResult(
    @JvmField val source: Observable4,
    @JvmField val recover: Function3,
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
                    forward.c_3(value)
                }

                override fun e(error: Throwable) {
                    if (handle.x()) return
                    val out =
                        try {
                            recover.apply(error)
                        } catch (failure: Throwable) {
                            forward.e(failure)
                            return
                        }
                    emit(out, forward)
                }
            },
        )
    }
}
