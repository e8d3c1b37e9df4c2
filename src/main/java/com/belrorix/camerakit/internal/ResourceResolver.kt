// Stands for the SDK's resource resolver handed to an emitter: it is both its disposable and its cancellable.
package com.belrorix.camerakit.internal

interface ResourceResolver : Disposable, Cancellable {
    override fun cancel() = dispose()

    override fun isCancelled(): Boolean = isDisposed
}
