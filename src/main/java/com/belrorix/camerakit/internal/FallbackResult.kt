package com.belrorix.camerakit.internal

/**
 * Stands for the camera SDK's async result with a fallback: the source's value passes; on an
 * error, [fallback] (when given) maps the error to the result, else [defaultValue] (when given)
 * is the result, else the error passes on.
 */
class FallbackResult(
    @JvmField val source: Observable4,
    @JvmField val fallback: GroupRepositoryProvider?,
    @JvmField val defaultValue: Any?,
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
                    when {
                        fallback != null -> {
                            val out =
                                try {
                                    fallback.get(error)
                                } catch (inner: Throwable) {
                                    forward.e(inner)
                                    return
                                }
                            emit(out, forward)
                        }
                        defaultValue != null -> forward.c_3(defaultValue)
                        else -> forward.e(error)
                    }
                }
            },
        )
    }
}
