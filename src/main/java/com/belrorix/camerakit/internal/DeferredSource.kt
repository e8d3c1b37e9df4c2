// Stands for the SDK's deferred source of a completable: its factory makes the resource for its key.
package com.belrorix.camerakit.internal

class DeferredSource(@JvmField val factory: Factory, @JvmField val key: Any?) {
    /** Makes the resource (a disposable, closeable or action) for a key. */
    fun interface Factory {
        fun create(key: Any?): Any?
    }
}
