package com.belrorix.camerakit.internal

/**
 * Wraps [source]; kind 6 passes an item on only when it differs from the one before it, any other
 * kind passes every item on.
 */
class WrappedObservable(@JvmField val source: Observable3, @JvmField val kind: Int) : Observable3() {
    override fun subscribeActual(streamObserver: StreamObserver) {
        when (kind) {
            6 -> source.distinctUntilChanged().subscribe(streamObserver)
            else -> source.subscribe(streamObserver)
        }
    }
}
