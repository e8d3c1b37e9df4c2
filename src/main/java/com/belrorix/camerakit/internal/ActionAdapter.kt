// Stands for the camera SDK's merged value actions; kind 1 holds a lens controller's latest frame, kind 4 keeps a fetched content in the store under its item.
package com.belrorix.camerakit.internal

class ActionAdapter(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : ValueConsumer {
    override fun accept(obj: Any?) {
        when (kind) {
            // Kind 1 keeps the latest sampled frame in the holder a lens controller reads.
            1 -> (first as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = obj
            4 -> (second as ContentStore).put(first as ContentItem, obj!!)
            else -> throw IllegalStateException("Unknown action kind $kind")
        }
    }
}
