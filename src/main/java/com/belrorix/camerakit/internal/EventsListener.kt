// Stands for the SDK's on-subscribe action of a completable source: it fills the emitter's slot.
package com.belrorix.camerakit.internal

interface EventsListener {
    fun onSubscribe(emitter: CompletableEmitterHandle)
}
