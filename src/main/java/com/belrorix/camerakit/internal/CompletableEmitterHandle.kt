// Stands for the SDK's completable emitter: its slot holds the disposable of the work it started.
package com.belrorix.camerakit.internal

import java.util.concurrent.atomic.AtomicReference

abstract class CompletableEmitterHandle : AtomicReference<Any?>(), Disposable {
    abstract fun onComplete()

    abstract fun onError(error: Throwable)

    override fun dispose() {
        DisposableHelper.dispose(this)
    }

    override fun isDisposed(): Boolean = DisposableHelper.isDisposed(get())
}
