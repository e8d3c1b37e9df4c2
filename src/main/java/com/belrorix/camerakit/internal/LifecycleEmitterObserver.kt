// Stands for the SDK's lifecycle observer that emits each lifecycle event to a subscriber.
package com.belrorix.camerakit.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleEmitterObserver(private val emitter: Emitter) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (!emitter.isDisposed) {
            emitter.emit(event)
        }
    }
}
