package com.belrorix.camerakit.internal

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * A lazy value that may be computed by more than one thread at once; the first result stored is
 * the one every caller gets.
 */
class FrameProcessor : LazyValue {
    @JvmField
    @Volatile
    var supplier: AbstractSupplier? = null

    @JvmField
    @Volatile
    var value: Any? = CameraKitFunctions.DEFAULT

    override fun getValue(): Any? {
        val current = value
        if (current !== CameraKitFunctions.DEFAULT) {
            return current
        }
        val initializer = supplier
        if (initializer != null) {
            val computed = (initializer as ValueProvider3).getValue2()
            if (UPDATER.compareAndSet(this, CameraKitFunctions.DEFAULT, computed)) {
                supplier = null
                return computed
            }
        }
        return value
    }

    private companion object {
        val UPDATER: AtomicReferenceFieldUpdater<FrameProcessor, Any> =
            AtomicReferenceFieldUpdater.newUpdater(FrameProcessor::class.java, Any::class.java, "value")
    }
}
