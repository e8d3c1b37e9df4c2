// Stands for the camera SDK's merged transformers bound to an owner (kind-chosen): kind 20 a media picker's state to its requests, kind 23 a media queue's item to its stream.
package com.belrorix.camerakit.internal

class BoundTransformer(@JvmField val owner: Any?, @JvmField val kind: Int) : Function3 {
    override fun apply(value: Any?): Any? = when (kind) {
        // The picker's current state is the request it makes.
        20 -> Observable3.just(value)
        // A queued item is a source; the queue merges them.
        23 -> Observable3.wrap(value as EventCallback)
        else -> throw IllegalStateException("Unknown transformer kind $kind")
    }
}
