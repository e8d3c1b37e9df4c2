// Stands for the SDK's task posted to a lens core's manager: kind 18 emits the manager to the subscriber
// that waits for it.
package com.belrorix.camerakit.internal

class EmitterTask(private val target: Any?, private val kind: Int) : GroupRepositoryProvider {
    override fun get(obj: Any?): Any? {
        val emitter = target as Emitter
        if (!emitter.isDisposed) {
            emitter.emit(obj)
        }
        return null
    }
}
