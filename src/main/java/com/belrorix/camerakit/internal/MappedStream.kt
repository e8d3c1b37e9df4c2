package com.belrorix.camerakit.internal

/** Stands for the camera SDK's mapped stream (kind 0): each item of [source] goes through [mapper]. */
class MappedStream(
    @JvmField val source: Observable3,
    @JvmField val mapper: Function3,
    @JvmField val kind: Int,
) : Observable3() {
    override fun subscribeActual(observer: StreamObserver) {
        source.map(mapper).onEvent(observer)
    }
}
