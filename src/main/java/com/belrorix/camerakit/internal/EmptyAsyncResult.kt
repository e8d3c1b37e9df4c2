package com.belrorix.camerakit.internal

/**
 * Stands for the camera SDK's empty async result: there is no value to give, so, as a lookup that
 * finds nothing, it signals NoSuchElementException to its observer.
 */
object EmptyAsyncResult : AsyncResult() {
    override fun subscribeActual(observer: an1) {
        val handle = Handle()
        observer.g(handle)
        if (!handle.x()) observer.e(NoSuchElementException())
    }
}
