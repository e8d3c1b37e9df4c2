// Stands for the SDK's wrapping of a resource as a disposable: disposing closes, runs or disposes it once.
package com.belrorix.camerakit.internal

import java.util.concurrent.atomic.AtomicBoolean

object DisposableWrappers {
    @JvmStatic
    fun wrap(resource: Any?): Disposable {
        if (resource is Disposable) {
            return resource
        }
        return object : Disposable {
            private val done = AtomicBoolean()

            override fun dispose() {
                if (done.compareAndSet(false, true)) {
                    when (resource) {
                        is AutoCloseable -> resource.close()
                        is Runnable -> resource.run()
                        is IoRunnable -> resource.run()
                    }
                }
            }

            override fun isDisposed(): Boolean = done.get()
        }
    }
}
